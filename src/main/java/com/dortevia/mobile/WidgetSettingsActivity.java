/*
 * Configures one home-screen widget: the module that each of its three tiles counts, and an update
 * frequency that all widgets share. The widget id comes from the intent, using either the widget
 * worker's extra or the standard app widget extra. It is passed to the preference fragment as an
 * argument and sent back as the result. The preference screen is built in code, and each module
 * key carries the widget id as a suffix, so each widget keeps its own choices. When the activity
 * finishes, a refresh broadcast goes to the widget provider.
 */
package com.dortevia.mobile;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.dortevia.mobile.application.widget.FbGoAppWidgetProvider;
import com.dortevia.mobile.databinding.SettingsActivityBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.services.FbGoWidgetWorker;

/**
 * The settings of a home-screen widget (its settings button, or its configuration when it is placed): the module
 * counted on each of its three tiles and how often the widgets refresh. Leaving it refreshes the widget.
 */
public class WidgetSettingsActivity extends AppCompatActivity {

    /**
     * The modules whose open orders the widget can count.
     */
    private static final AccessRight[] WIDGET_MODULES = {
            AccessRight.PICK, AccessRight.PACK, AccessRight.SHIP, AccessRight.PURCHASE_ORDER, AccessRight.RECEIVE,
            AccessRight.WORK_ORDER, AccessRight.SALES_ORDER, AccessRight.DELIVERY
    };

    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no id. The refresh broadcast then has no
     * id array, and the module keys end in that value.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivityBinding binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.main_settings_name);

        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            // The worker's key is checked first. Otherwise the standard extra is read, and a
            // missing value gives the invalid id.
            if (extras.containsKey(FbGoWidgetWorker.EXTRA_WIDGET_ID_ARRAY)) {
                appWidgetId = extras.getInt(FbGoWidgetWorker.EXTRA_WIDGET_ID_ARRAY, AppWidgetManager.INVALID_APPWIDGET_ID);
            } else {
                appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        }

        // A widget being placed is kept only when its configuration is done
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The result is set at once, so leaving with back still returns RESULT_OK with the id.
        setResult(RESULT_OK, result);

        // Only on first creation; after recreation the FragmentManager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, WidgetPreferenceFragment.newInstance(appWidgetId))
                    .commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing keeps rotations and temporary pauses from sending a refresh; only leaving
        // for good refreshes.
        if (isFinishing()) {
            refreshWidget(this, appWidgetId);
        }
    }

    /**
     * Asks the widget provider to refresh the widget and to reschedule its updates.
     */
    private static void refreshWidget(Context context, int appWidgetId) {
        // The intent names the provider class explicitly. Without a valid id it carries no id
        // array.
        Intent refreshIntent = new Intent(context, FbGoAppWidgetProvider.class);
        refreshIntent.setAction(FbGoAppWidgetProvider.ACTION_REFRESH);
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            refreshIntent.putExtra(FbGoWidgetWorker.EXTRA_WIDGET_ID_ARRAY, new int[]{appWidgetId});
        }
        context.sendBroadcast(refreshIntent);
    }

    /**
     * The widget's preferences: one module for each tile (kept per widget) and the update frequency.
     */
    public static class WidgetPreferenceFragment extends PreferenceFragmentCompat {
        private static final String KEY_APP_WIDGET_ID = "appWidgetId";

        /**
         * The id goes in the arguments so it survives fragment recreation.
         */
        static WidgetPreferenceFragment newInstance(int appWidgetId) {
            WidgetPreferenceFragment fragment = new WidgetPreferenceFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_APP_WIDGET_ID, appWidgetId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
            Context context = getPreferenceManager().getContext();
            // Falls back to the invalid id when there are no arguments.
            int appWidgetId = getArguments() != null ? getArguments().getInt(KEY_APP_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                    : AppWidgetManager.INVALID_APPWIDGET_ID;
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

            // entries holds the names shown and values holds the access names that are stored,
            // paired by index. Both follow the order of WIDGET_MODULES.
            String[] entries = new String[WIDGET_MODULES.length];
            String[] values = new String[WIDGET_MODULES.length];
            for (int i = 0; i < WIDGET_MODULES.length; i++) {
                entries[i] = context.getString(WIDGET_MODULES[i].getTextId());
                values[i] = WIDGET_MODULES[i].getAccessName();
            }

            FishbowlPref[] modulePrefs = {FishbowlPref.KEY_WIDGET_MODULE_1, FishbowlPref.KEY_WIDGET_MODULE_2, FishbowlPref.KEY_WIDGET_MODULE_3};
            // One list for each tile key. The titles count from 1, because i + 1 is passed.
            for (int i = 0; i < modulePrefs.length; i++) {
                ListPreference modulePreference = new ListPreference(context);
                // The widget id is appended to the key. For widget 17, tile 1 is stored under the
                // module-1 key followed by "17".
                modulePreference.setKey(modulePrefs[i].getKey() + appWidgetId);
                modulePreference.setTitle(context.getString(R.string.widget_module_title, i + 1));
                modulePreference.setDialogTitle(modulePreference.getTitle());
                modulePreference.setEntries(entries);
                modulePreference.setEntryValues(values);
                modulePreference.setDefaultValue(modulePrefs[i].getDefaultValue());
                modulePreference.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
                modulePreference.setIconSpaceReserved(false);
                screen.addPreference(modulePreference);
            }

            EditTextPreference frequencyPreference = new EditTextPreference(context);
            // This key has no widget suffix, so one frequency applies to every widget.
            frequencyPreference.setKey(FishbowlPref.KEY_WIDGET_UPDATE_FREQ.getKey());
            frequencyPreference.setTitle(R.string.widget_update_frequency);
            frequencyPreference.setDialogTitle(R.string.widget_update_frequency);
            frequencyPreference.setDefaultValue(FishbowlPref.KEY_WIDGET_UPDATE_FREQ.getDefaultValue());
            frequencyPreference.setSummaryProvider(EditTextPreference.SimpleSummaryProvider.getInstance());
            frequencyPreference.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_CLASS_NUMBER));
            // Only a positive integer is accepted. "15" passes, but "0", "-5", "abc" and a number
            // too large for an int are rejected, and a rejected value leaves the stored value
            // unchanged.
            frequencyPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                try {
                    return Integer.parseInt(newValue.toString()) > 0;
                } catch (NumberFormatException e) {
                    return false;
                }
            });
            frequencyPreference.setIconSpaceReserved(false);
            screen.addPreference(frequencyPreference);

            setPreferenceScreen(screen);
        }
    }
}
