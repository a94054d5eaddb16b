/*
 * Exercises login and what follows it against the test server. This covers a failed and then
 * remembered login that fills the local cache, the partial licence's module checks and menu
 * editing, and logout. It also covers the silent re-login after a token has ended, the settings
 * screens and About. status posts a logout with a bearer token and returns the HTTP code; the
 * tests use it both to end a token and to check whether it has ended. screen reads the fragment in
 * the main container, and preferences finds the preference fragment of a settings activity.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.settings.MainSettingsActivity;
import com.dortevia.mobile.ui.MainMenuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Logging in through to the main menu, the menu, logging out, the silent re-login, settings and About. */
public class LoginTest extends AppTest {

    private Fragment screen() {
        // Returns null before any fragment is attached; the callers test it with instanceof, which
        // is false for null.
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    @Test
    public void aWrongPasswordKeepsTheLoginScreenAndTheRightOneBuildsTheCache() throws Exception {
        start();
        typeLogin("admin", "wrong");
        // A wrong password keeps LoginFragment in place and shows the server's message in a
        // dialog.
        waitFor(() -> dialogMessage() != null);
        assertEquals("Invalid user name or password.", dialogMessage());
        assertTrue(screen() instanceof LoginFragment);

        // Ticking Remember before the second attempt is what lets the later login screen log in
        // without any input.
        click(main, R.id.chkRemember);
        type(main, R.id.txtPassword, "admin");
        click(main, R.id.btnLogin);
        waitFor(() -> screen() instanceof MainMenuFragment);
        // A successful login fills the local database with locations, active units and countries.
        GoDatabase db = GoDatabase.getDatabase(main);
        assertTrue(db.getLocationDao().findAll().stream().anyMatch(l -> "Stock 100".equals(l.getName())));
        assertFalse(db.getUomDao().findAllActive().isEmpty());
        assertFalse(db.getCountryDao().findAll().isEmpty());

        // remembered: the next login screen logs in by itself
        main.onFlowChanged(FlowListener.Action.LOGIN_WIDGET);
        settle();
        waitFor(() -> screen() instanceof MainMenuFragment);
        assertEquals("admin", FishbowlSettings.getString(main, FishbowlPref.KEY_USER));
    }

    @Test
    public void thePartialLicenceOpensOnlyPartAndTheMenuKeepsItsLayout() throws Exception {
        login();
        // The licence lets only Part open, so Move shows a permission toast and starts no
        // activity.
        click(tile("Move"));
        assertEquals(main.getString(R.string.error_module_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        click(tile("Part"));
        // Part starts the generic module activity with the part navigation graph in its extras.
        Intent part = shadowOf(main).getNextStartedActivity();
        assertEquals(FbModuleActivity.class.getName(), part.getComponent().getClassName());
        assertEquals(R.xml.nav_graph_part, part.getIntExtra(FbModuleActivity.KEY_NAV_GRAPH, 0));

        // a widget tile's intent meets the same check
        main.onNewIntent(new Intent(FlowListener.Action.LAUNCH_PICK.toString()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // long press: edit mode; hide Move, two columns, done
        tile("Move").performLongClick();
        settle();
        click(tile("Move").findViewById(R.id.btnVisibility));
        shadowOf(main).clickMenuItem(R.id.col_2);
        shadowOf(main).clickMenuItem(R.id.menu_done);
        settle();
        assertEquals(2, FishbowlSettings.getInt(main, FishbowlPref.KEY_MENU_COLUMNS));
        waitFor(() -> GoDatabase.getDatabase(main).getMainMenuItemDao().findAll().stream()
                .anyMatch(item -> "Move".equals(item.getModuleName()) && !item.isActive()));
    }

    @Test
    public void logOutEndsTheToken() throws Exception {
        login();
        // The key is captured before logout because the session then becomes null; the direct
        // logout with that key must answer 401 once the app has ended it.
        String token = main.fishbowlConnection.getSession().getTicket().getKey();
        shadowOf(main).clickMenuItem(R.id.action_logout);
        waitFor(() -> screen() instanceof LoginFragment && main.fishbowlConnection.getSession() == null);
        waitFor(() -> status(token) == 401);
    }

    @Test
    public void anEndedTokenLogsInAgainSilentlyAndRetries() throws Exception {
        login();
        String token = main.fishbowlConnection.getSession().getTicket().getKey();
        // The first direct logout ends the token with 200 and the second confirms it with 401, so
        // the app's session now holds an ended token without knowing it.
        assertEquals(200, status(token));
        assertEquals(401, status(token));
        // LOGIN_SUCCESS makes the app load the menu again with the ended token; a new token and no
        // error dialog show that the refused call was retried after a silent login.
        main.onFlowChanged(FlowListener.Action.LOGIN_SUCCESS);
        waitFor(() -> screen() instanceof MainMenuFragment && main.fishbowlConnection.getSession() != null
                && !token.equals(main.fishbowlConnection.getSession().getTicket().getKey()));
        assertEquals(null, dialogMessage());
    }

    @Test
    public void theSettingsScreensKeepTheirPreferencesAndClearingTheCacheEmptiesIt() throws Exception {
        login();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // The menu item only records an intent, so the settings activity is started here from it;
        // clicking pickShowSlot turns that setting on.
        preferences(startActivity(shadowOf(main).getNextStartedActivity())).findPreference("pickShowSlot").performClick();
        assertTrue(FishbowlSettings.getBoolean(main, FishbowlPref.KEY_PICK_SHOW_SLOT));

        GoDatabase db = GoDatabase.getDatabase(main);
        assertFalse(db.getLocationDao().findAll().isEmpty());
        // The main settings screen is started directly; clearing the cache empties the location
        // and unit tables and then shows a toast, which is read after settle.
        PreferenceFragmentCompat before = preferences(startActivity(new Intent(main, MainSettingsActivity.class)));
        before.findPreference("printFromDevice").performClick();
        assertTrue(FishbowlSettings.getBoolean(main, FishbowlPref.KEY_PRINT_FROM_DEVICE));
        before.findPreference("clearCache").performClick();
        waitFor(() -> db.getLocationDao().findAll().isEmpty() && db.getUomDao().findAllActive().isEmpty());
        settle();
        assertEquals(main.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first PreferenceFragmentCompat among the activity's fragments, and fails the
     * test if there is none.
     */
    private static PreferenceFragmentCompat preferences(Activity activity) {
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat) return (PreferenceFragmentCompat) fragment;
        }
        throw new AssertionError("no preferences");
    }

    @Test
    public void aboutShowsTheAppAndServerVersions() throws Exception {
        login();
        shadowOf(main).clickMenuItem(R.id.action_about);
        settle();
        AboutDialogFragment about = (AboutDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AboutDialogFragment.TAG);
        TextView server = about.requireView().findViewById(R.id.lblServerVersion);
        // Only the version numbers are matched, so the labels around them may change.
        assertTrue(server.getText().toString().contains("20.5.1"));
        TextView app = about.requireView().findViewById(R.id.lblAppVersion);
        assertTrue(app.getText().toString().contains("6.7.0"));
    }

    /** The HTTP status of a logout with the token (200 ends it; 401: it had ended). */
    private static int status(String token) {
        try {
            // Posts to the test server's port outside the app, so the app's own session object is
            // left untouched.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server().port() + "/api/logout").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            return connection.getResponseCode();
        } catch (Exception e) {
            // A connection failure fails the test instead of returning a status code.
            throw new AssertionError(e);
        }
    }
}
