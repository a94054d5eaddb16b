/*
 * Checks how login settings are read from the default shared preferences. With nothing stored, the
 * port, web port and secure flag read as 28192, 80 and false. Once values are stored, a string
 * such as "8080" is read back as a number, and a typed int or boolean is read as stored.
 */
package com.dortevia.mobile.fishbowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FishbowlSettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void loginSettingsFallBackToTheirDefaultsAndReadPreferenceScreenStrings() {
        assertEquals(28192, FishbowlSettings.getInt(context, FishbowlPref.KEY_PORT));
        assertEquals(80, FishbowlSettings.getInt(context, FishbowlPref.KEY_WEB_PORT));
        assertFalse(FishbowlSettings.getBoolean(context, FishbowlPref.KEY_SECURE_CONNECTION));

        // preference screens store text; a typed int or boolean is read too
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(FishbowlPref.KEY_WEB_PORT.getKey(), "8080")
                .putInt(FishbowlPref.KEY_PORT.getKey(), 2900)
                .putBoolean(FishbowlPref.KEY_SECURE_CONNECTION.getKey(), true)
                .putString(FishbowlPref.KEY_MENU_COLUMNS.getKey(), "three")
                .commit();
        assertEquals(8080, FishbowlSettings.getInt(context, FishbowlPref.KEY_WEB_PORT));
        assertEquals(2900, FishbowlSettings.getInt(context, FishbowlPref.KEY_PORT));
        assertTrue(FishbowlSettings.getBoolean(context, FishbowlPref.KEY_SECURE_CONNECTION));
        // Text that is not a number, here "three", reads as 0 rather than failing.
        assertEquals(0, FishbowlSettings.getInt(context, FishbowlPref.KEY_MENU_COLUMNS));
        // getPreference looks up the raw key and must return the Integer 8080, since assertEquals
        // compares it as an object with the boxed int.
        assertEquals(8080, FishbowlSettings.getPreference(context, "webPort"));
    }
}
