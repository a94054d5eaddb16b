/*
 * Builds the general device settings screen. The activity creates one DevicePreferenceFragment and
 * passes it to the inherited init. When the launching intent's action is "actionSettings", it also
 * asks the fragment to scroll to the first widget-module preference. The fragment inflates
 * pref_general_device, binds summaries through
 * AppCompatPreferenceActivity.bindPreferenceSummaryToValue, and attaches listeners that save
 * choices through FishbowlSettings and refresh summaries at once. The payment processor entry
 * opens a gateway fragment and then a CardConnect setup fragment, both through navigateTo. The
 * injected fishbowlConnection must already be set when onCreatePreferences runs, because it
 * decides whether the initial-inventory preference stays on screen.
 */
package com.dortevia.mobile.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SeekBarPreference;

import com.dortevia.mobile.CustomerSearchDialogFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.VoiceSearchDialog;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.voice.VoiceService;
import com.dortevia.mobile.ui.CardConnectSetupFragment;
import com.dortevia.mobile.ui.PaymentGatewayFragment;
import com.dortevia.mobile.util.BiometricUtils;
import com.dortevia.mobile.util.ColorUtil;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class GeneralSettingsActivity extends Hilt_GeneralSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DevicePreferenceFragment prefFragment = new DevicePreferenceFragment();
        init(prefFragment);

        // Comparing against the literal means a null intent action simply skips the scroll and
        // does not throw.
        if ("actionSettings".equals(getIntent().getAction()))
            prefFragment.scrollToPreference(FishbowlSettings.FishbowlPref.KEY_WIDGET_MODULE_1.getKey());

    }

    /**
     * main settings pane
     */
    @AndroidEntryPoint
    public static class DevicePreferenceFragment extends Hilt_GeneralSettingsActivity_DevicePreferenceFragment
    {

        /**
         * Filled in by injection before the preferences are created; it is read only for the
         * initial-inventory access check.
         */
        @Inject
        FishbowlConnection fishbowlConnection;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflation must come first, because every findPreference call below looks up keys in
            // this hierarchy and returns null if it has not been loaded.
            setPreferencesFromResource(R.xml.pref_general_device, rootKey);

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS.getKey()));
            final Preference fingerPrintPreference = findPreference(FishbowlSettings.FishbowlPref.KEY_FINGER_PRINT_LOGIN.getKey());
            if (fingerPrintPreference != null) {
                // Fingerprint login starts enabled only when remembering credentials is saved as
                // true, since it relies on stored credentials.
                fingerPrintPreference.setEnabled(FishbowlSettings.getBoolean(getActivity(), FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS));
            }

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(fingerPrintPreference);
            final Preference rememberCredentials = findPreference(FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS.getKey());
            if (rememberCredentials != null)
                rememberCredentials.setOnPreferenceClickListener(preference -> {
                    // The saved value is re-read on each click, so the fingerprint row follows the
                    // setting as it is at that moment.
                    boolean rememberCredentialsValue = FishbowlSettings.getBoolean(getActivity(), FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS);
                    if (fingerPrintPreference != null) {
                        fingerPrintPreference.setEnabled(rememberCredentialsValue);
                    }
                    // Returning false leaves the click unconsumed, so the preference's normal
                    // click handling still runs.
                    return false;
                });

            // if fingerprint login is not supported, remove the preference
            if (! BiometricUtils.isSdkVersionSupported() || ! BiometricUtils.isHardwareSupported(getContext())) {
                // The null check covers layouts where the fingerprint preference is absent, in
                // which case there is nothing to remove.
                if (fingerPrintPreference != null) {
                    getPreferenceScreen().removePreference(fingerPrintPreference);
                }
            }

            final EditTextPreference salesOrderCount = (EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_COUNT.getKey());
            // The cast and getIcon call expect both order-count preferences to exist with an icon;
            // the icon is tinted grey.
            DrawableCompat.setTint(salesOrderCount.getIcon(), getResources().getColor(R.color.icon_grey));
            final EditTextPreference poOrderCount = (EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_PO_ORDER_COUNT.getKey());
            DrawableCompat.setTint(poOrderCount.getIcon(), getResources().getColor(R.color.icon_grey));

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(rememberCredentials);
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE.getKey()));
            // setNumericType returns the same preference, or null, so it can be passed straight to
            // the summary binding while the edit field is limited to number input.
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_PART_ITEM_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_PICK_ORDER_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_PACK_ORDER_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_SHIP_ORDER_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_RECEIVE_ORDER_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_WO_ORDER_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType((EditTextPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_DELIVERY_ORDER_COUNT.getKey())));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType(salesOrderCount));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(setNumericType(poOrderCount));
            final Preference paymentProcessor = findPreference(FishbowlSettings.FishbowlPref.KEY_PAYMENT_PROCESSOR.getKey());
            // Replaces the icon with a scaled bitmap made from the current icon, the theme's
            // colorPrimaryDark and a 100 by 100 size.
            paymentProcessor.setIcon(BitmapUtils.getScaledBitmapFromVectorDrawable(getContext(), paymentProcessor.getIcon(), ColorUtil.getThemeColor(requireContext(), R.attr.colorPrimaryDark), 100, 100));
            // The click opens the gateway fragment, and that fragment's listener then opens the
            // CardConnect setup. Both go on the back stack, so Back steps out one screen at a
            // time. Returning true marks the click as handled.
            paymentProcessor.setOnPreferenceClickListener(preference -> {
                final PaymentGatewayFragment paymentGatewayFragment = new PaymentGatewayFragment();
                paymentGatewayFragment.setPaymentGatewayListener(() -> {
                    final CardConnectSetupFragment cardConnectSetupFragment = new CardConnectSetupFragment();
                    navigateTo(cardConnectSetupFragment);
                });

                navigateTo(paymentGatewayFragment);

                return true;
            });

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_SLOT.getKey()));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_NOTES.getKey()));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_SHIP_LABEL_ADDRESS_VERIFY.getKey()));
            Preference partEditPromptForInitialInventory = findPreference(FishbowlSettings.FishbowlPref.KEY_PART_EDIT_PROMPT_INITIAL_INVENTORY.getKey());
            PreferenceCategory otherSettings = (PreferenceCategory)findPreference("otherSettings");
            // Without the PART_ADD_INITIAL_INVENTORY right, the preference is removed from the
            // "otherSettings" category instead of being bound.
            if (fishbowlConnection.hasAccess(AccessRight.PART_ADD_INITIAL_INVENTORY))
                AppCompatPreferenceActivity.bindPreferenceSummaryToValue(partEditPromptForInitialInventory);
            else
                otherSettings.removePreference(partEditPromptForInitialInventory);

            final Preference soCustomerPreference = findPreference(FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER.getKey());
            soCustomerPreference.setIcon(BitmapUtils.getScaledBitmapFromVectorDrawable(getContext(), soCustomerPreference.getIcon(), ColorUtil.getThemeColor(requireContext(), R.attr.colorPrimaryDark), 100, 100));
            String soCustomer = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER);
            // Shows only the text after the last colon. For example, a stored "C100:North Depot"
            // displays "North Depot", while a value with no colon is shown whole.
            soCustomerPreference.setSummary(soCustomer.contains(":")?soCustomer.substring(soCustomer.lastIndexOf(":") + 1):soCustomer);
            soCustomerPreference.setOnPreferenceClickListener(preference -> {
                // The customer is read at click time rather than captured earlier, so a clear or
                // edit made since the screen opened is seen.
                String customer = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER);
                // With no saved customer the search opens at once. Otherwise a dialog offers
                // Clear, which is the positive button, or Edit.
                if (Util.isEmpty(customer))
                    displayCustomerSearch(soCustomerPreference, customer);
                else
                    Util.showConfirmDialog(getContext(), R.string.clear_default_customer, R.string.button_clear, R.string.btn_edit, (dialog, which) -> {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            // Clearing saves an empty string and blanks the summary, which is the
                            // same empty state the check above tests for.
                            FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER, "");
                            soCustomerPreference.setSummary("");
                        } else {
                            displayCustomerSearch(soCustomerPreference, customer);
                        }
                    });

                return true;
            });

            final PreferenceCategory voiceSettings = (PreferenceCategory) findPreference("categoryVoice");
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_VOICE_PICK_ENABLE.getKey()));
            final Preference soVoicePreference = findPreference(FishbowlSettings.FishbowlPref.KEY_VOICE_NAME.getKey());
            soVoicePreference.setIcon(BitmapUtils.getScaledBitmapFromVectorDrawable(getContext(), soVoicePreference.getIcon(), ColorUtil.getThemeColor(requireContext(), R.attr.colorPrimaryDark), 100, 100));
            final String voice = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_VOICE_NAME);
            // An empty saved voice means the default voice, so its label is shown in place of a
            // blank summary.
            soVoicePreference.setSummary("".equals(voice)?getContext().getString(R.string.lbl_default_voice):voice);
            soVoicePreference.setOnPreferenceClickListener(preference -> {
                String current = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_VOICE_NAME);
                // This mirrors the customer flow: with no voice saved the search opens directly;
                // otherwise the positive button reverts to the default voice and the other button
                // opens the search.
                if (Util.isEmpty(current))
                    displayVoiceSearch(soVoicePreference, current);
                else
                    Util.showConfirmDialog(getContext(), R.string.what_would_you_like_to_do, R.string.btn_use_default, R.string.btn_change_voice, (dialog, which) -> {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_VOICE_NAME, "");
                            soVoicePreference.setSummary(getContext().getString(R.string.lbl_default_voice));
                            // Besides saving the empty name, the voice service is told to switch
                            // now, so the change takes effect without a restart.
                            VoiceService.useDefaultVoice();
                        } else {
                            displayVoiceSearch(soVoicePreference, current);
                        }
                    });

                return true;
            });

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_VOICE_SPELL_OUT_PART_NUMBERS.getKey()));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_VOICE_DETAILED.getKey()));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_VOICE_QUANTITY.getKey()));

            final SeekBarPreference speedPreference = (SeekBarPreference) findPreference(FishbowlSettings.FishbowlPref.KEY_VOICE_SPEED.getKey());
            speedPreference.setIcon(BitmapUtils.getScaledBitmapFromVectorDrawable(getContext(), speedPreference.getIcon(), ColorUtil.getThemeColor(requireContext(), R.attr.colorPrimaryDark), 100, 100));
            // The summary shows the stored value followed by a percent sign.
            speedPreference.setSummary(speedPreference.getValue() + "%");
            speedPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                Integer value = (Integer) newValue;

                // snap the speed to the nearest multiple of 25
                int incrementByFive = (int) Math.round(value / 25.0) * 25;
                // The snapped speed is saved and applied before the sample phrase is spoken, so
                // the sample plays at the new speed.
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_VOICE_SPEED, incrementByFive);
                VoiceService.setSpeed(incrementByFive);
                VoiceService.speak(getContext(), "This will be the speed of the announcement", true);

                // A snapped value of 0 is labelled "1%" rather than "0%".
                String updateSummary = incrementByFive == 0?"1%":incrementByFive + "%";
                speedPreference.setSummary(updateSummary);

                // If snapping changed the value, for example 37 to 25, the slider is set to 25
                // directly and the raw 37 is rejected by returning false. When the value is
                // already a multiple of 25, returning true lets it be stored as it is.
                if (incrementByFive != value) {
                    speedPreference.setValue(incrementByFive);

                    // this will update preference value to our value
                    return false;
                }

                return true;
            });

            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_NAVIGATION_PACK.getKey()));
            AppCompatPreferenceActivity.bindPreferenceSummaryToValue(findPreference(FishbowlSettings.FishbowlPref.KEY_NAVIGATION_PICK.getKey()));

        }

        private void displayCustomerSearch(Preference soCustomerPreference, String customer) {
            // The callback gets the combined number-and-name string. The full string is saved,
            // while the summary shows only the part after the last colon, matching how
            // onCreatePreferences formats it.
            CustomerSearchDialogFragment.display(customer, getParentFragmentManager(), customerNumAndName -> {
                soCustomerPreference.setSummary(customerNumAndName.contains(":")?customerNumAndName.substring(customerNumAndName.lastIndexOf(":") + 1):customerNumAndName);
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_CUSTOMER, customerNumAndName);
            });
        }

        private void displayVoiceSearch(Preference soVoicePreference, String currentVoice) {
            VoiceSearchDialog.display(currentVoice, getParentFragmentManager(), (voiceName, voiceLocale) -> {
                // An empty voice name leaves the saved name, locale and summary unchanged.
                if (Util.isEmpty(voiceName))
                    return;

                soVoicePreference.setSummary(voiceName);
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_VOICE_NAME, voiceName);
                // Only the country of the chosen locale is stored, alongside the voice name.
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_VOICE_LOCALE, voiceLocale.getCountry());
            });
        }

        private void navigateTo(final Fragment newFragment) {
            // Replaces the whole activity content area with the new fragment and records the step
            // on the back stack, so Back returns to this settings list.
            getParentFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(android.R.id.content, newFragment).addToBackStack(null).commit();
        }

        /**
         * Limits the edit field to a single line when its dialog binds; a null preference is
         * passed through unchanged.
         */
        private EditTextPreference setStringType(EditTextPreference value) {
            if (value == null)
                return null;
            value.setOnBindEditTextListener(TextView::setSingleLine);
            return value;
        }

        /**
         * Switches the bound edit field to numeric input so only numbers can be typed; a null
         * preference is passed through so chained calls do not fail here.
         */
        private EditTextPreference setNumericType(EditTextPreference value) {
            if (value == null)
                return null;
            value.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_CLASS_NUMBER));
            return value;
        }

        @Override
        public void onResume() {
            if (getActivity() != null)
                getActivity().setTitle(R.string.main_settings_name);

            // The voice service is initialized on every resume with the application context, so it
            // is ready before any voice preference is used.
            VoiceService.init(getActivity().getApplicationContext());

            // Any voice search dialog still showing when the screen resumes is dismissed.
            Fragment voiceSearch = getParentFragmentManager().findFragmentByTag(VoiceSearchDialog.TAG);
            if (voiceSearch != null)
                ((VoiceSearchDialog) voiceSearch).dismiss();

            super.onResume();
        }

        @Override
        public void scrollToPreference(String preferenceKey) {
            super.scrollToPreference(preferenceKey);
        }
    }
}
