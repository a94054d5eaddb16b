/*
 * Full-screen dialog listing BI reports in a recycler view through DashboardAdapter. Each report's
 * web view can hand its script to a full-screen web view, and the back button collapses that view
 * before it closes the dialog. onViewCreated builds the toolbar and the adapter and then calls
 * loadReports, which fetches the BI scripts and, only after they succeed, the reports, and gives
 * the reports to the adapter. Closing the reports chooser from the toolbar runs loadReports again.
 * display sets the static hasDisplayed flag that other code can read.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.database.repository.BiReportRepository;
import com.dortevia.mobile.database.repository.BiScriptRepository;
import com.dortevia.mobile.databinding.DialogDashboardBinding;
import com.dortevia.mobile.objects.bireport.BiReport;
import com.dortevia.mobile.objects.bireport.BiScript;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.adapter.DashboardAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The BI dashboard: the BI reports the user chose to show, each drawn by its BI script in a web view. A report can be
 * zoomed to the full screen; the toolbar's reports item chooses and orders the reports shown
 * ({@link ReportsDialogFragment}).
 */
@AndroidEntryPoint
public class DashboardDialogFragment extends Hilt_DashboardDialogFragment {

    /**
     * Tag under which display adds the dialog to the fragment manager.
     */
    public static final String TAG = "DashboardDialogFragment";

    /**
     * Whether the dashboard was shown in this run of the app (it shows itself once after login).
     */
    public static boolean hasDisplayed = false;

    /**
     * Source of the report list handed to the adapter.
     */
    @Inject
    BiReportRepository biReportRepository;
    /**
     * Its scripts are fetched first on every load; the reports are requested only after they
     * succeed.
     */
    @Inject
    BiScriptRepository biScriptRepository;

    private DialogDashboardBinding binding;
    /**
     * Created once in onViewCreated and kept across reloads; each load replaces its report list.
     */
    private DashboardAdapter dashboardAdapter;

    public static DashboardDialogFragment display(FragmentManager fragmentManager) {
        DashboardDialogFragment dashboardDialogFragment = new DashboardDialogFragment();
        dashboardDialogFragment.setFullScreen();
        dashboardDialogFragment.show(fragmentManager, TAG);
        // The flag becomes true as soon as display runs, whether or not the dialog stays open, and
        // nothing shown here resets it.
        hasDisplayed = true;
        return dashboardDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with the fragment's theme, overriding back so that a full-screen report
        // closes before the dashboard does.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // binding can be null once the view is destroyed, and then back simply dismisses.
                if (binding != null && binding.webviewFullScreen.isVisible()) {
                    binding.webviewFullScreen.collapse();
                } else {
                    dismiss();
                }
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.reports);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            DrawableCompat.setTint(navigationIcon, getResources().getColor(R.color.white_color));
        }

        // The reports item opens the report chooser; the dashboard is reloaded when it closes
        toolbar.inflateMenu(R.menu.menu_add);
        // The menu is shared: its add item is hidden here and its reports item shown.
        toolbar.getMenu().findItem(R.id.action_add).setVisible(false);
        MenuItem reportsItem = toolbar.getMenu().findItem(R.id.action_reports);
        reportsItem.setVisible(true);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_reports) {
                // The chooser's callback ignores the list it is given and reloads everything from
                // the repositories.
                ReportsDialogFragment.display(getParentFragmentManager(), biReportList -> loadReports());
                return true;
            }
            // Other items are left unhandled.
            return false;
        });

        // The full-screen web view starts hidden; the adapter's callback loads a script into it.
        binding.webviewFullScreen.setVisibility(View.GONE);

        // The adapter gets an empty list at first and the child fragment manager. Its callback
        // passes the script, the JS object, the sender and the root view to the full-screen web
        // view, with an empty callback as the last argument.
        dashboardAdapter = new DashboardAdapter(new ArrayList<>(), getChildFragmentManager(),
                (biScript, jsObject, sender) -> binding.webviewFullScreen.loadData(biScript, jsObject, sender, binding.getRoot(), () -> {
                }));
        // The adapter is attached before loadReports, so the report list has somewhere to go when
        // it arrives.
        binding.fbRecyclerViewComponent.setAdapter(dashboardAdapter, FbRecyclerViewTypeConst.DASHBOARD, false);

        // First load; later loads come from the reports chooser.
        loadReports();
    }

    /**
     * Loads the BI scripts, then the reports the user chose to show.
     */
    private void loadReports() {
        // Both requests use the parent fragment manager for the observer, and a failed script
        // request means the reports are never requested.
        biScriptRepository.getBiScript(new FbSingleDisposableObserver<List<BiScript>>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(@NonNull List<BiScript> biScripts) {
                super.onSuccess(biScripts);

                biReportRepository.getBiReports(true, new FbSingleDisposableObserver<List<BiReport>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull List<BiReport> biReports) {
                        super.onSuccess(biReports);
                        // The results arrive asynchronously, so the view may be gone by then; the
                        // adapter is updated only while the binding exists.
                        if (binding != null) {
                            dashboardAdapter.setBiReportList(biReports);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, which is why the back handler and loadReports
        // check it for null.
        binding = null;
    }
}
