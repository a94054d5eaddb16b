package com.dortevia.mobile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.fishbowl.FragmentTagConst;
import com.google.zxing.Result;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the screens of a module. It shows its title in the action bar of its activity, reaches the activity's
 * scanner ({@link FbModuleActivity}) and is told when the scanner opens or closes and when a scan comes in.
 */
public class FbModuleFragment extends Fragment {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String title;

    public FbModuleFragment() {
        // The screens add their own items to the activity's menu
        setHasOptionsMenu(true);
        // Every fragment will automatically register to receive our events
        if (FbGoApplication.Companion.getComponentLifecycleObserver() != null) {
            FbGoApplication.Companion.getComponentLifecycleObserver().registerLifecycle(getLifecycle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (title != null) {
            showTitle(title);
        }

        // Reopen the scanner when this screen had it open the last time
        FbModuleActivity activity = getModuleActivity();
        if (activity != null) {
            FragmentTagConst fragmentTagConst = FragmentTagConst.getConstFromTag(getClass());
            if (FragmentTagConst.hasScannerOpen(fragmentTagConst, requireContext()) && !activity.isScannerOpen()) {
                activity.showScanner();
            }
        }
        if (isScannerOpen()) {
            enableScanView(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    /**
     * Sets the title of this screen, shown in the action bar of its activity.
     */
    public void setTitle(String title) {
        this.title = title;
        if (isAdded()) {
            showTitle(title);
        }
    }

    public String getTitle() {
        return title;
    }

    private void showTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof FbModuleActivity) {
            ((FbModuleActivity) activity).setActionBarTitle(title);
        } else if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setTitle(title);
        } else if (activity != null) {
            activity.setTitle(title);
        }
    }

    protected CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * @return the module activity this screen is shown in, or null when it is shown elsewhere.
     */
    protected FbModuleActivity getModuleActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof FbModuleActivity ? (FbModuleActivity) activity : null;
    }

    public boolean isScannerOpen() {
        FbModuleActivity activity = getModuleActivity();
        return activity != null && activity.isScannerOpen();
    }

    public void hideScanner() {
        FbModuleActivity activity = getModuleActivity();
        if (activity != null) {
            activity.hideScanner();
        }
    }

    /**
     * Called when the activity's scanner opens or closes, so that the screen can show or hide the scan views of its
     * fields.
     */
    public void enableScanView(boolean enable) {
    }

    /**
     * Called by the activity when a scan comes in while this screen is shown.
     *
     * @param focusedView the view that had the focus
     * @param result      the scanned data
     * @param isUPC       whether the barcode is a UPC
     * @param isTextScan  whether the data came from the text scanner
     */
    public void onScanComplete(View focusedView, @NonNull Result result, boolean isUPC, boolean isTextScan) {
    }
}
