/*
 * Hosts the part screens in one fragment container and switches between a search view and an
 * add-part form according to a FlowListener.Action state. Menu items, back navigation and
 * onFlowChanged all lead to loadSearch, addPart or savePart. loadSearch and addPart swap the
 * container fragment and record currentState. savePart sends the add form's part and checked
 * tracking types to the part repository, together with allTrackingList, and on success returns to
 * search. allTrackingList is fetched when the activity is first created and is carried across
 * recreation in the saved-state bundle, as is the add fragment instance, so a recreated activity
 * reuses the same form.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.FragmentTagConst;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.util.Util;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * An activity for managing and adding FB Parts.
 *
 */
@AndroidEntryPoint
public class PartActivity extends Hilt_PartActivity implements FlowListener {

    /**
     * Fragment-manager tag under which the search fragment is placed in the container.
     */
    private static final String FRAG_VIEW = "frag_part";

    /**
     * Bundle keys for the tracking list and for currentState.
     */
    private static final String KEY_ALL_TRACKING_LIST = "allTrackingList";
    private static final String SAVED_STATE = "saved_state";

    /**
     * Injected by Hilt during super.onCreate, so they are usable only after that call in onCreate.
     */
    @Inject PartRepository partRepository;
    @Inject PartTrackingRepository partTrackingRepository;

    /**
     * The screen currently shown. It starts at LOAD_SEARCH so a fresh activity opens on search,
     * and navigateBack reads it to choose between returning to search and finishing.
     */
    private FlowListener.Action currentState = FlowListener.Action.LOAD_SEARCH;
    private PartViewFragment fragPartView;
    private PartAddFragment fragPartAdd;

    /**
     * Tracking types used by savePart. The repository result replaces this list asynchronously, so
     * until the fetch in onCreate completes it is the empty list created here.
     */
    private List<PartTracking> allTrackingList = new ArrayList<PartTracking>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On recreation the fragment manager restores the container's fragment itself, so only the
        // state, the add-form reference and the tracking list are read back. onFlowChanged is not
        // called, which keeps the restored fragment in place.
        if (savedInstanceState != null) {
            currentState = (FlowListener.Action) savedInstanceState.getSerializable(SAVED_STATE);

            // The key exists only when onSaveInstanceState found the add fragment attached.
            if (savedInstanceState.containsKey(FragmentTagConst.PART_ADD_FRAGMENT.getTag())) {
                fragPartAdd = (PartAddFragment) getSupportFragmentManager().getFragment(savedInstanceState, FragmentTagConst.PART_ADD_FRAGMENT.getTag());
            }

            if (savedInstanceState.containsKey(KEY_ALL_TRACKING_LIST)) {
                allTrackingList = (ArrayList<PartTracking>) savedInstanceState.getSerializable(KEY_ALL_TRACKING_LIST);
            }
        } else {
            // Runs only on first creation; the recreated path takes the list from the bundle
            // instead.
            partTrackingRepository.getAllPartTracking(false, new FbSingleDisposableObserver<List<PartTracking>>(this, getSupportFragmentManager()) {
                @Override
                public void onSuccess(List<PartTracking> partTrackingList) {
                    super.onSuccess(partTrackingList);

                    allTrackingList = partTrackingList;
                }
            });

            // Shows the initial screen, which is search because currentState still has its default
            // value.
            onFlowChanged(currentState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putFragment requires the fragment to be attached to this manager, hence the isAdded
        // check.
        if (fragPartAdd != null && fragPartAdd.isAdded()) {
            getSupportFragmentManager().putFragment(outState, FragmentTagConst.PART_ADD_FRAGMENT.getTag(), fragPartAdd);
        }

        if (allTrackingList != null) {
            // Copied into an ArrayList so the stored value is Serializable whatever List type the
            // repository returned.
            outState.putSerializable(KEY_ALL_TRACKING_LIST, new ArrayList<>(allTrackingList));
        }

        outState.putSerializable(SAVED_STATE, currentState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The hardware back button follows the same rules as the toolbar home button.
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                break;
            case R.id.action_add:
                // Goes through onFlowChanged rather than addPart directly, so any open scanner is
                // hidden first.
                onFlowChanged(Action.LOAD_ITEM);
                break;
            case R.id.action_reports:
                DashboardDialogFragment.display(getSupportFragmentManager());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * From the add form (LOAD_ITEM or FINISH_PART), back returns to search; from search, or any
     * other state, it closes the activity.
     */
    private void navigateBack() {
        hideScanner();

        switch (currentState) {
            case LOAD_ITEM:
            case FINISH_PART:
                loadSearch();
                break;
            case LOAD_SEARCH:
            default:
                finish();
        }
    }

    /**
     * Makes changes in the fragment flow
     *
     * @param action - the desired behavior
     */
    public void onFlowChanged(Action action) {
        hideScanner();

        switch (action) {
            case LOAD_ITEM:
                addPart();
                break;
            case FINISH_PART:
                savePart();
                break;
            case LOAD_SEARCH:
            default:
                loadSearch();
                break;
        }
    }

    /**
     * Switches frame view to Part Search UI
     */
    public void loadSearch() {
        // A single search fragment instance is reused across switches.
        if (fragPartView == null) {
            fragPartView = PartViewFragment.newInstance();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragPartView, PartActivity.FRAG_VIEW);
        // commitAllowingStateLoss lets the switch run even after state has been saved, for example
        // when the save callback arrives late. The change is then not kept if the activity is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();

        setActionBarTitle(R.string.part_name);
        currentState = FlowListener.Action.LOAD_SEARCH;
    }

    /**
     * Switches the frame view to the Add Part UI
     */
    public void addPart() {
        if (fragPartAdd == null) {
            fragPartAdd = PartAddFragment.newInstance();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragPartAdd, FragmentTagConst.PART_ADD_FRAGMENT.getTag());
        // Plain commit throws IllegalStateException if it is called after onSaveInstanceState.
        fragmentTransaction.commit();

        setActionBarTitle(R.string.part_name);
        currentState = FlowListener.Action.LOAD_ITEM;
    }

    /**
     * Saves the part and returns to the Search UI
     */
    private void savePart() {
        if (fragPartAdd == null) {
            fragPartAdd = PartAddFragment.newInstance();
        }

        // On completion the saved message shows the part number, the form is reset, and the
        // reference is dropped so the next addPart creates a new fragment. The flow then returns
        // to search.
        partRepository.savePart(fragPartAdd.getPart(), null, null, fragPartAdd.getTrackingList(), allTrackingList, new FbDisposableCompletableObserver(this, getSupportFragmentManager()) {
            @Override
            public void onComplete() {
                super.onComplete();

                Util.showMessage(PartActivity.this, String.format(getString(R.string.part_saved), fragPartAdd.getPart().getNum()));
                if (fragPartAdd != null) {
                    fragPartAdd.resetForm();
                }
                fragPartAdd = null;
                onFlowChanged(FlowListener.Action.LOAD_SEARCH);
            }
        });
    }

    @Override
    public void onScanComplete(View view, final Result scanResult, final boolean displayResult, final boolean isFromBarcodeFieldScan) {
        // Scans go to the search fragment while it is attached, with isFromBarcodeFieldScan forced
        // to false. Otherwise the superclass handles them.
        if (fragPartView != null && fragPartView.isAdded()) {
            fragPartView.onScanComplete(view, scanResult, displayResult, false);
        } else {
            super.onScanComplete(view, scanResult, displayResult, isFromBarcodeFieldScan);
        }
    }
}
