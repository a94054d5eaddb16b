/*
 * Stores and reads the scan-each-pick flag in the app's default shared preferences.
 */
package com.dortevia.mobile.fishbowl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref.KEY_PICK_SCAN_EACH

class FishbowlSettingsManager(private val context: Context) {

    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    /**
     * Created once on first use and reused for every write.
     */
    private val preferenceEditor: SharedPreferences.Editor by lazy { preferences.edit() }

    fun setScanEachPick(value: Boolean) {
        preferenceEditor.putBoolean(KEY_PICK_SCAN_EACH.key, value)
        // commit writes synchronously on the calling thread.
        preferenceEditor.commit()
    }

    fun getScanEachPick(): Boolean {
        // The unset default is parsed strictly, so a default other than "true" or "false" throws.
        return preferences.getBoolean(KEY_PICK_SCAN_EACH.key, KEY_PICK_SCAN_EACH.defaultValue.toBooleanStrict())
    }
}
