/*
 * Shows the main menu as a grid of access-right tiles through MainMenuAdapter and turns taps into
 * FlowListener actions on the hosting activity after checking the session and the license. On view
 * creation it reads the column count, may create a Zebra DataWedge profile, may show the dashboard
 * dialog, requests release notes, and wires the adapter, grid layout and drag helper together. The
 * adapter's edit mode decides the options menu, and there a done item and column choices are
 * offered; a column choice is saved and the grid is rebuilt. The session is written to instance
 * state and put back into the connection when the view is recreated.
 */
package com.dortevia.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.DashboardDialogFragment;
import com.dortevia.mobile.FlowListener;
import com.dortevia.mobile.R;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.VersionRepository;
import com.dortevia.mobile.databinding.FragmentMainMenuBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSession;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.LicenseType;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.ui.adapter.ItemTouchHelperCallback;
import com.dortevia.mobile.ui.adapter.MainMenuAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.ui.components.FbWebView;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

@AndroidEntryPoint
public class MainMenuFragment extends Hilt_MainMenuFragment
{
    /**
     * Bundle key for the serialized session, written in onSaveInstanceState and read in
     * onCreateView.
     */
    private static final String KEY_SESSION = "key_session";

    @Inject
    SystemRepository systemRepository;
    @Inject
    FishbowlConnection fishbowlConnection;

    private FragmentMainMenuBinding binding;
    private MainMenuAdapter mainMenuAdapter;
    /**
     * Read from settings in onViewCreated, changed by updateColumn, and read by the span lookup
     * each time the grid lays out.
     */
    private int columnCount;
    /**
     * Shared with the version repository and the adapter, and cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private ItemTouchHelper touchHelper;

    public static MainMenuFragment newInstance()
    {
        return new MainMenuFragment();
    }

    public MainMenuFragment()
    {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Without this call the options menu callbacks below would not be invoked for this
        // fragment.
        setHasOptionsMenu(true);
        binding = FragmentMainMenuBinding.inflate(getLayoutInflater());

        // The saved session is put back before any tap can be handled, so that after recreation
        // the null-session check in onClick does not log the user out.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SESSION))
        {
            FishbowlSession savedSession = (FishbowlSession) savedInstanceState.getSerializable(KEY_SESSION);
            fishbowlConnection.setSession(savedSession);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        columnCount = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_MENU_COLUMNS);
        compositeDisposable = new CompositeDisposable();

        // Create the Zebra DataWedge profile when the setting asks for it
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CREATE_ZEBRA_DATA_WEDGE))
        {
            FbGoApplication.Companion.getZebraDataWedgeScanner(getContext()).createProfile();
        }

        // The dashboard is shown only when the setting is on, the web view is usable and
        // permitted, the activity was started with ACTION_MAIN, no dialog with that tag already
        // exists, and the static flag says it has not been shown.
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_BI_REPORT_DISPLAY_ON_LOGIN) &&
                FbWebView.isCompatible(requireContext()) && FbWebView.hasPermission(fishbowlConnection) &&
                Intent.ACTION_MAIN.equals(requireActivity().getIntent().getAction()) &&
                getParentFragmentManager().findFragmentByTag("DashboardDialogFragment") == null &&
                !DashboardDialogFragment.hasDisplayed)
        {
            DashboardDialogFragment.display(getParentFragmentManager());
        }

        // On success the returned text is shown in a web view dialog titled with the release notes
        // string.
        new VersionRepository(getContext(), compositeDisposable).getReleaseNotes(false, new FbMaybeDisposableObserver<String>(getContext())
        {
            @Override
            public void onSuccess(String s)
            {
                Util.showWebViewDialog(MainMenuFragment.this.getContext(), MainMenuFragment.this.getString(R.string.release_notes), s);
            }
        });

        // The span lookup reads mainMenuAdapter only at layout time, and the adapter is assigned
        // before it is attached below.
        binding.mainMenuList.setLayoutManager(getGridLayoutManager());

        MainMenuAdapter.MainMenuAdapterListener listener = new MainMenuAdapter.MainMenuAdapterListener()
        {
            @Override
            public void onClick(AccessRight accessRight)
            {
                // Check if session is still alive
                if (fishbowlConnection.getSession() == null)
                {
                    Util.showMessage(getContext(), FbiMessage.FBI_CONNECTION_LOST.getMessage());
                    ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOGOUT);
                }
                // Check if it is allowed to access the call depending on license type
                else if (accessRight != AccessRight.PART && fishbowlConnection.getSession().getLicenseType() == LicenseType.PARTIAL)
                {
                    Util.showMessage(getContext(), getString(R.string.error_module_permission));
                }
                else
                {
                    ((FlowListener) requireActivity()).onFlowChanged(accessRight.getAction());
                }
            }

            @Override
            public void onTouch(RecyclerView.ViewHolder holder)
            {
                // touchHelper is assigned below, before the adapter is attached, so it exists
                // before any tile can be touched.
                touchHelper.startDrag(holder);
            }

            @Override
            public void toggleEditMode()
            {
                // Rebuild the options menu for the new edit mode
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onError(Throwable e)
            {
                Timber.e(e, "update: setting ERROR");
                binding.mainMenuList.displayError(R.string.lbl_main_menu_error_title, R.string.lbl_main_menu_error_subtitle);
            }

            @Override
            public void listUpdate()
            {
                int itemCount = mainMenuAdapter.getItemCount();
                // When the list is empty, an action button is offered that switches on edit mode
                // and rebuilds the menu so items can be added.
                if (itemCount == 0)
                {
                    binding.mainMenuList.setActionButton(R.string.btn_edit_menu_items, view ->
                    {
                        mainMenuAdapter.enableEditMode(true);
                        binding.mainMenuList.updateView(mainMenuAdapter.getItemCount(), false);
                        requireActivity().invalidateOptionsMenu();
                    });
                }

                binding.mainMenuList.updateView(itemCount, false);
            }
        };

        mainMenuAdapter = new MainMenuAdapter(getContext(), compositeDisposable, columnCount, listener, systemRepository);

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mainMenuAdapter, false, false);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.mainMenuList.getRecyclerView());

        binding.mainMenuList.setAdapter(mainMenuAdapter, FbRecyclerViewTypeConst.MAIN_MENU, true);
    }

    public GridLayoutManager getGridLayoutManager()
    {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // When the items don't fill the last row, stretch the last item
                // over the remaining columns of that row.
                switch (columnCount)
                {
                    case 3:
                        // Example with 3 columns: 7 items give remainder 1, so position 6 spans
                        // all 3 columns; 8 items give remainder 2, so position 7 spans 2 and fills
                        // the row next to position 6.
                        int remainder = mainMenuAdapter.getItemCount() % 3;
                        if (remainder != 0)
                        {
                            if (mainMenuAdapter.getItemCount() - 1 == position)
                            {
                                return remainder == 1 ? 3 : 2;
                            }
                        }
                        break;

                    case 2:
                        // Example with 2 columns: 5 items make position 4 span both columns.
                        if (mainMenuAdapter.getItemCount() % 2 != 0)
                        {
                            if (mainMenuAdapter.getItemCount() - 1 == position)
                            {
                                return 2;
                            }
                        }
                        break;

                }
                // Every other position, and every column count besides 2 and 3, takes a single
                // span.
                return 1;
            }
        });

        return layoutManager;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        // The adapter is null until onViewCreated runs; in edit mode the default menu is cleared
        // and replaced by the done and column menus.
        if (mainMenuAdapter != null && mainMenuAdapter.isEditMode())
        {
            menu.clear();
            inflater.inflate(R.menu.menu_done, menu);
            inflater.inflate(R.menu.menu_select_main_menu_columns, menu);
        }
        else
        {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        if (mainMenuAdapter.isEditMode())
        {
            // The column items exist only in the edit-mode menu; a saved count outside 1 to 3
            // leaves none of them checked.
            switch (FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_MENU_COLUMNS))
            {
                case 1:
                    menu.findItem(R.id.col_1).setChecked(true);
                    break;

                case 2:
                    menu.findItem(R.id.col_2).setChecked(true);
                    break;

                case 3:
                    menu.findItem(R.id.col_3).setChecked(true);
                    break;
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Handle item selection
        if (mainMenuAdapter != null && id == R.id.menu_done)
        {
            // Leaving edit mode and invalidating the menu makes onCreateOptionsMenu fall back to
            // the default menu.
            mainMenuAdapter.enableEditMode(false);
            getActivity().invalidateOptionsMenu();
        }

        if (id == R.id.col_1)
        {
            updateColumn(1);
        }
        else if (id == R.id.col_2)
        {
            updateColumn(2);
        }
        else if (id == R.id.col_3)
        {
            updateColumn(3);
        }

        // The result always comes from the superclass, even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        FishbowlSession session = fishbowlConnection.getSession();
        // A null session is not saved, so onCreateView finds no key and leaves the connection as
        // it is.
        if (session != null)
        {
            outState.putSerializable(KEY_SESSION, session);
        }
        super.onSaveInstanceState(outState);
    }

    private void updateColumn(int noOfColumns)
    {
        // The count is saved first, then a new grid is built with it, the adapter's span is
        // updated, and all tiles are rebound.
        FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_MENU_COLUMNS, noOfColumns);
        columnCount = noOfColumns;
        binding.mainMenuList.setLayoutManager(getGridLayoutManager());
        mainMenuAdapter.setSpan(noOfColumns);
        mainMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy()
    {
        // This disposes every pending subscription added to the shared container, including the
        // release-note request.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
