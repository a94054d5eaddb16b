/*
 * Shows the main device settings. The activity builds its preference fragment and hands it to the
 * inherited init. The fragment inflates pref_main_device and binds summaries for the
 * cache-locations-on-the-fly and print-from-device preferences. It makes the clear-cache
 * preference call GoDatabase.clearAllTables with an observer that shows a cache-cleared message
 * only after clearing completes. Returning true from that listener marks the click as handled, so
 * no further click handling runs.
 */
package com.dortevia.mobile.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.rxjava.FbDisposableObserver;
import com.dortevia.mobile.util.Util;

public class MainSettingsActivity extends AppCompatPreferenceActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(new DevicePreferenceFragment());
    }

    /**
     * main settings pane
     */
    public static class DevicePreferenceFragment extends PreferenceFragmentCompat
    {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.pref_main_device, rootKey);

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_CACHE_LOCATIONS_ON_FLY.getKey()));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_PRINT_FROM_DEVICE.getKey()));
            findPreference(FishbowlSettings.FishbowlPref.KEY_CLEAR_CACHE.getKey()).setOnPreferenceClickListener(preference -> {
                GoDatabase.clearAllTables(getContext(), new FbDisposableObserver<Void>(getContext()) {
                    @Override
                    public void onComplete() {
                        // The base completion runs first, and only then is the success message
                        // shown.
                        super.onComplete();
                        Util.showMessage(getContext(), R.string.cache_cleared);
                    }
                });
                return true;
            });
        }
    }
}
