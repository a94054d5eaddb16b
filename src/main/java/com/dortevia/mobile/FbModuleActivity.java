package com.dortevia.mobile;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.databinding.ActivityNavGraphBinding;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FragmentTagConst;
import com.dortevia.mobile.ui.components.ScannerComponent;
import com.dortevia.mobile.ui.scanner.ScannerInterface;
import com.dortevia.mobile.ui.scanner.ScannerListener;
import com.dortevia.mobile.util.Util;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The activity of a module. It owns the camera scanner at the bottom of the screen (opened and closed from the scan
 * item of the action bar), hands the scans to the screen that is shown ({@link FbModuleFragment}), and sets the
 * action bar title.
 * <p>
 * The module activities (Move, Scrap, Pick...) extend it and show their own screens in {@code R.id.fragment_container}.
 * Started as itself it hosts a module's navigation graph: the graph resource is given in {@link #KEY_NAV_GRAPH}, the
 * other extras are the arguments of the graph's start screen.
 */
@AndroidEntryPoint
public class FbModuleActivity extends Hilt_FbModuleActivity implements ScannerListener {

    /**
     * Extra: the navigation graph resource (R.navigation...) shown when this activity is started as itself.
     */
    public static final String KEY_NAV_GRAPH = "key_nav_graph";

    // the request code the scanners answer to when the camera permission is given
    private static final int REQUEST_CAMERA = 55121;

    @Inject
    protected FishbowlConnection fishbowlConnection;

    /**
     * Screens add their calls here; they are disposed only when this activity is destroyed.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ScannerComponent scannerComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only when started as FbModuleActivity itself. Subclasses set their own layout after
        // calling this method.
        if (getClass() == FbModuleActivity.class) {
            // host of a module's navigation graph
            ActivityNavGraphBinding binding = ActivityNavGraphBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // 0 means no graph was given, and the host is then left without a start screen.
            int graphId = getIntent().getIntExtra(KEY_NAV_GRAPH, 0);
            NavController navController = getNavController();
            if (graphId != 0 && navController != null) {
                navController.setGraph(graphId, getIntent().getExtras());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the Zebra scanner's data goes to this screen
        FbGoApplication.Companion.getZebraDataWedgeScanner(getApplicationContext()).setContext(this, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a scanner left open is touched: its camera is released while paused and its preview
        // is restarted in onPostResume.
        ScannerComponent scanner = getScannerComponent();
        if (scanner != null && scanner.isOpen()) {
            scanner.getScanner().releaseResources();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        ScannerComponent scanner = getScannerComponent();
        if (scanner != null && scanner.isOpen()) {
            scanner.getScanner().startPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending calls so that their callbacks do not reach a destroyed activity.
        compositeDisposable.clear();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    // Action bar ------------------------------------------------------------------------------------------------------

    public void setActionBarTitle(int titleId) {
        setActionBarTitle(getString(titleId));
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // With no action bar in the theme, the window title is used instead.
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.mniScan) {
            toggleScanner();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = getNavController();
        // navigateUp is false at the graph's start screen or when there is no graph. Up then acts
        // as Back and always counts as handled.
        if (navController != null && navController.navigateUp()) {
            return true;
        }
        onBackPressed();
        return true;
    }

    /**
     * @return the navigation controller when this activity hosts a navigation graph, else null
     */
    @Nullable
    protected NavController getNavController() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (host instanceof NavHostFragment) {
            return ((NavHostFragment) host).getNavController();
        }
        return null;
    }

    // Scanner ---------------------------------------------------------------------------------------------------------

    /**
     * @return the scanner of this activity's layout, or null when the layout has none
     */
    @Nullable
    public ScannerComponent getScannerComponent() {
        // The scanner view is looked up and cached on the first call that finds it, so the state
        // listener is set only once. A layout without a scanner is looked up again on every call.
        if (scannerComponent == null) {
            scannerComponent = findViewById(R.id.fragment_scanner);
            if (scannerComponent != null) {
                scannerComponent.setScanStateListener(state -> onScannerStateChanged(state == ScannerInterface.ScannerState.OPEN));
            }
        }
        return scannerComponent;
    }

    /**
     * Reads only the cached field, so it stays false until getScannerComponent has found the
     * scanner.
     */
    public boolean isScannerOpen() {
        return scannerComponent != null && scannerComponent.isOpen();
    }

    public void showScanner() {
        ScannerComponent scanner = getScannerComponent();
        // Does nothing for a layout without a scanner or for a scanner that is already open.
        if (scanner == null || scanner.isOpen()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The scanner is not shown here. The answer comes to onRequestPermissionsResult, which
            // hands it to the scanner.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        scanner.getScanner().show();
    }

    public void hideScanner() {
        if (isScannerOpen()) {
            scannerComponent.getScanner().hide();
        }
    }

    public void toggleScanner() {
        if (isScannerOpen()) {
            hideScanner();
        } else {
            showScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is handed to the scanner, including the results of subclasses
        // that call this method first.
        ScannerComponent scanner = getScannerComponent();
        if (scanner != null) {
            scanner.getScanner().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The scanner opened or closed: the shown screens show or hide their scan views and remember the state.
     */
    private void onScannerStateChanged(boolean open) {
        for (FbModuleFragment fragment : getShownModuleFragments()) {
            fragment.enableScanView(open);
            FragmentTagConst.saveScannerPreference(FragmentTagConst.getConstFromTag(fragment.getClass()), open, this);
        }
        // Rebuilds the menu so the scan item matches the new state.
        invalidateOptionsMenu();
    }

    @Override
    public void invokeScanMenuItem() {
        // the scanner was closed from its own button
        invalidateOptionsMenu();
    }

    @Override
    public void onDismissComplete() {
        invalidateOptionsMenu();
    }

    /**
     * A scan came in: the focus moves on from the filled field (which looks its value up as it loses the focus), and
     * the shown screens get it.
     */
    @Override
    public void onScanComplete(View focusedView, Result result, boolean upcCode, boolean manualEntry) {
        Util.moveFocus(focusedView, View.FOCUS_FORWARD);
        for (FbModuleFragment fragment : getShownModuleFragments()) {
            fragment.onScanComplete(focusedView, result, upcCode, manualEntry);
        }
    }

    /**
     * @return the module screens shown now (in the fragment container or in the navigation host)
     */
    protected List<FbModuleFragment> getShownModuleFragments() {
        List<FbModuleFragment> shown = new ArrayList<>();
        // Screens inside a navigation host are the host's children, so they are looked up one
        // level down. Hidden screens, such as those on the back stack, are left out.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof FbModuleFragment && child.isVisible()) {
                        shown.add((FbModuleFragment) child);
                    }
                }
            } else if (fragment instanceof FbModuleFragment && fragment.isVisible()) {
                shown.add((FbModuleFragment) fragment);
            }
        }
        return shown;
    }
}
