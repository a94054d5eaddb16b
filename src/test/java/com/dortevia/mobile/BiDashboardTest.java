/*
 * Drives the BI dashboard from end to end after an admin login. A second widget report is seeded
 * and a System WebView package and user agent are registered. The test then checks the first
 * widget's loaded page and calls its JsObject bridge from a background thread. It opens and closes
 * full screen, and reorders and hides a report in the reports dialog. The list helper reaches the
 * RecyclerView inside each dialog's FbRecyclerViewComponent, so the dashboard and the reports
 * dialog are inspected the same way. The final assertions read BiReportHelper rows back from
 * GoDatabase to confirm the stored order and visibility.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.objects.bireport.BiReportHelper;
import com.dortevia.mobile.objects.bireport.JsObject;
import com.dortevia.mobile.ui.adapter.BiReportAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;

import java.util.concurrent.CompletableFuture;

/** The BI dashboard after login: the server's widgets, their JavaScript bridge, full screen and the reports dialog. */
public class BiDashboardTest extends AppTest {

    /**
     * The widget's HTML must embed exactly this text, because the test first finds the runQuery
     * call in the page and then runs the same query through the bridge.
     */
    private static final String QUERY = "SELECT num, description FROM part ORDER BY num";

    /**
     * Works for any DialogFragment whose layout holds an FbRecyclerViewComponent; requireView
     * throws if the dialog's view does not exist yet, so callers wait for the fragment first.
     */
    private RecyclerView list(DialogFragment dialog) {
        return ((FbRecyclerViewComponent) dialog.requireView().findViewById(R.id.fb_recycler_view_component)).getRecyclerView();
    }

    @Test
    public void theDashboardShowsTheServersWidgetsRunsTheirScriptsAndKeepsTheChosenReports() throws Exception {
        // Adds a second widget report with id 2101, so the dashboard shows two rows and the
        // reports dialog has a row to reorder against report 1.
        exec("INSERT INTO bireport (id, biScriptId, name, description, widget) VALUES (2101, 1, 'Stock Detail', 'Second widget', TRUE)");
        // a device with a recent System WebView
        PackageInfo webView = new PackageInfo();
        // The installed package and the default user agent override together make up the WebView
        // that the app sees on this device.
        webView.packageName = "com.google.android.webview";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15) Chrome/120.0.6099.43 Mobile Safari/537.36");

        start();
        main.setIntent(new Intent(Intent.ACTION_MAIN));
        typeLogin("admin", "admin");
        // The dashboard opens by itself after login, so the test waits for the fragment by tag
        // before casting it, and then waits for both widget rows to be laid out.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DashboardDialogFragment.TAG) != null);
        DashboardDialogFragment dashboard = (DashboardDialogFragment) main.getSupportFragmentManager().findFragmentByTag(DashboardDialogFragment.TAG);
        waitFor(() -> list(dashboard).getChildCount() == 2);
        View widget = list(dashboard).getChildAt(0);
        assertEquals("Stock Summary", ((TextView) widget.findViewById(R.id.txtName)).getText().toString());

        // the page's script calls the bridge (off the main thread, as the WebView does), which runs its query on the server
        FbWebView fbWebView = widget.findViewById(R.id.fb_webview);
        WebView page = fbWebView.findViewById(R.id.webview);
        // The page is loaded as Base64 data, so the last load data is decoded before it is
        // searched for the bridge call.
        String html = new String(Base64.decode(shadowOf(page).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(html, html.contains("android.runQuery(\"" + QUERY + "\")"));
        JsObject js = fbWebView.getJsObject();
        // The bridge runs on another thread, and the test waits on isDone rather than blocking on
        // get at once, which leaves the main thread free to make progress.
        CompletableFuture<String> rows = CompletableFuture.supplyAsync(() -> js.runQuery(QUERY));
        waitFor(rows::isDone);
        // Only the leading fields of the BB-100 row are matched, so the description value itself
        // may be anything.
        assertTrue(rows.get(), rows.get().contains("{\"num\":\"BB-100\",\"description\":"));
        // its LoadSORq goes to the server too: a missing order is answered with the server's error message
        CompletableFuture<String> order = CompletableFuture.supplyAsync(() -> js.runApiRequest("LoadSORq", "{\"LoadSORq\":{\"Number\":\"BI-404\"}}"));
        // Order BI-404 does not exist on the server, so completion alone is not enough; the test
        // also waits for the dialog that carries the server's error.
        waitFor(() -> order.isDone() && dialogMessage() != null);

        // full screen
        click(widget.findViewById(R.id.btn_full_screen));
        View fullScreen = dashboard.requireView().findViewById(R.id.webview_full_screen);
        assertTrue(fullScreen.isShown());
        // Back on the dashboard dialog leaves full screen without closing the dashboard, which the
        // next assertion checks.
        dashboard.requireDialog().onBackPressed();
        settle();
        assertFalse(fullScreen.isShown());

        // the reports dialog: drag Stock Summary below Stock Detail and hide it
        ((Toolbar) dashboard.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_reports, 0);
        settle();
        ReportsDialogFragment reports = (ReportsDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ReportsDialogFragment.TAG_REPORTS_DIALOG);
        waitFor(() -> list(reports).getChildCount() == 2);
        ((BiReportAdapter) list(reports).getAdapter()).onItemMove(0, 1);
        settle();
        click(list(reports).getChildAt(1));
        // Closing the reports dialog with back applies the changes: one widget remains, report 1
        // is stored hidden at sort order 1, and report 2101 at sort order 0.
        reports.requireDialog().onBackPressed();
        waitFor(() -> list(dashboard).getChildCount() == 1);
        assertEquals("Stock Detail", ((TextView) list(dashboard).getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        BiReportHelper summary = GoDatabase.getDatabase(main).getBiReportHelperDao().findByBiReportId(1);
        assertFalse(summary.isShow());
        assertEquals(1, summary.getSortOrder());
        assertEquals(0, GoDatabase.getDatabase(main).getBiReportHelperDao().findByBiReportId(2101).getSortOrder());
    }
}
