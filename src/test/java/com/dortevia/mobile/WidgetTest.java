/*
 * Drives the home-screen widget's provider and its WorkManager jobs under Robolectric. The test
 * logs in with remember on, then drops the session so the widget must log in by itself. It binds a
 * widget id, broadcasts an update and polls until the tagged jobs have finished and the tiles show
 * counts. It then changes the first tile in the settings screen, adds work on the server and
 * presses refresh. Last, it makes the stored password wrong to reach the error tile. updated and
 * count serve as the polling conditions.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.WorkManager;

import com.dortevia.mobile.application.widget.FbGoAppWidgetProvider;
import com.dortevia.mobile.services.FbGoWidgetWorker;
import com.dortevia.mobile.ui.MainMenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget counts the open work of the modules chosen in its settings, logging in again by itself. */
public class WidgetTest extends AppTest {

    @Test
    public void countsOpenWorkOfItsModulesAndRefreshes() throws Exception {
        start();
        click(main, R.id.chkRemember);
        typeLogin("admin", "admin");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof MainMenuFragment);
        settle();
        // Clearing the session here means the non-null session asserted after the first update can
        // only come from the widget's own login with the remembered credentials.
        main.fishbowlConnection.clearSession();

        // placed on the home screen, wide enough for three tiles: Pick, Pack and Ship
        AppWidgetManager manager = AppWidgetManager.getInstance(main);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = 27;
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300);
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(main, FbGoAppWidgetProvider.class), options);
        main.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(main, FbGoAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // updated alone is not enough, since it is also true before any job is queued; waiting for
        // the third tile's count as well makes sure an update has actually shown.
        waitFor(() -> updated() && !count(widgets.getViewFor(id), R.id.lblModule3Count).isEmpty());
        assertNotNull(main.fishbowlConnection.getSession());

        // its settings put Purchase Order on the first tile
        ActivityController<WidgetSettingsActivity> settings = Robolectric.buildActivity(WidgetSettingsActivity.class,
                new Intent(main, WidgetSettingsActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings);
        ((ListPreference) screen.findPreference("widgetModule1_" + id)).setValue("Purchase Order");
        settings.get().finish();
        settings.pause().stop().destroy();
        settle();
        // Purchase orders below status 60 are what the first tile must count once its module
        // changes; the other two tiles are read as baselines for the refresh.
        String po = value("SELECT COUNT(*) FROM po WHERE statusId < 60").toString();
        waitFor(() -> updated() && po.equals(count(widgets.getViewFor(id), R.id.lblModule1Count)));
        String pack = count(widgets.getViewFor(id), R.id.lblModule2Count);
        String ship = count(widgets.getViewFor(id), R.id.lblModule3Count);

        // new work on the server shows after the refresh button
        PackTest.shipment(2701, 10);
        PackTest.shipment(2702, 20);
        exec("INSERT INTO po (id, num, statusId, vendorId, buyerId, locationGroupId) VALUES (2701, 'W-2701', 20, 1, 1, 1)");
        widgets.getViewFor(id).findViewById(R.id.btnRefresh).performClick();
        settle();
        // The order added at status 20 and the two shipments should raise each tile by exactly one
        // over the captured values.
        waitFor(() -> updated() && String.valueOf(Integer.parseInt(po) + 1).equals(count(widgets.getViewFor(id), R.id.lblModule1Count)));
        assertEquals(Integer.parseInt(pack) + 1, Integer.parseInt(count(widgets.getViewFor(id), R.id.lblModule2Count)));
        assertEquals(Integer.parseInt(ship) + 1, Integer.parseInt(count(widgets.getViewFor(id), R.id.lblModule3Count)));

        // a remembered password that the server now refuses shows the error tile
        exec("UPDATE sysuser SET userPwd = SHA2('changed', 256) WHERE userName = 'admin'");
        try {
            main.fishbowlConnection.clearSession();
            widgets.getViewFor(id).findViewById(R.id.btnRefresh).performClick();
            settle();
            waitFor(() -> updated() && "Tap to log in".equals(count(widgets.getViewFor(id), R.id.txtError)));
            assertEquals("", count(widgets.getViewFor(id), R.id.lblModule1Count));
        } finally {
            // Restores the admin password even when a check fails, so later tests can still log
            // in.
            exec("UPDATE sysuser SET userPwd = SHA2('admin', 256) WHERE userName = 'admin'");
        }
    }

    /** Whether the widget's updates have all run. */
    private boolean updated() {
        try {
            // allMatch on an empty list is true, so this also reports true while no work tagged
            // with the worker's class name exists.
            return WorkManager.getInstance(main).getWorkInfosByTag(FbGoWidgetWorker.class.getName()).get().stream()
                    .allMatch(work -> work.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The count a tile shows, or "" while it shows none. */
    private static String count(View widget, int label) {
        TextView count = widget == null ? null : widget.findViewById(label);
        if (count == null) return "";
        // Walks from the label up through every View ancestor; a label hidden by any of them
        // counts as showing nothing.
        for (View view = count; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getVisibility() != View.VISIBLE) return "";
        }
        return count.getText().toString();
    }
}
