/*
 * Provides a form view for entering an address, with country and state pick lists, a residential
 * check box and contact fields. init inflates the layout and fills the country and state adapters
 * from static caches shared by every panel, then replaces that data with what CountryRepository
 * and StateRepository deliver. A watcher on the country field switches the state adapter to the
 * chosen country. setAddress fills the fields and resolves country, then state, through nested
 * repository callbacks. getAddress reads every field back into a new Address.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.StateRepository;
import com.dortevia.mobile.databinding.PanelAddressBinding;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.AddressInformation;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.services.LifecycleListener;
import com.dortevia.mobile.ui.adapter.CountryAdapter;
import com.dortevia.mobile.ui.adapter.StateAdapter;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <b>public class AddressPanel</b>
 * <p/>
 * Advanced address entry panel, featuring state pick list and residential address check box
 *
 */

public class AddressPanel extends Hilt_AddressPanel implements LifecycleListener {
    /**
     * Maps country name to code and is filled by setCountryList; if a name repeats, the last code
     * wins.
     */
    private static final Map<String, String> countryCodeMap = new HashMap<>();
    /**
     * Static caches set from outside and shared by all panels. They seed new adapters before
     * repository data arrives and may still be null when a panel is built.
     */
    private static List<Country> countryList;
    private static Map<Integer, List<State>> stateMap;

    CompositeDisposable compositeDisposable;

    @Inject CountryRepository countryRepository;
    @Inject StateRepository stateRepository;

    private CountryAdapter countryAdapter;
    private StateAdapter stateAdapter;
    private PanelAddressBinding binding;

    public AddressPanel(Context context) {
        super(context);
        init();
    }

    public AddressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    /*Functions*/

    private void init() {
        // Created before the edit-mode return so onDestroy always finds it.
        compositeDisposable = new CompositeDisposable();

        // In the layout editor preview the panel stops here, so no binding, listeners or
        // repository calls are set up in that mode.
        if (isInEditMode()) {
            return;
        }

        FbGoApplication.Companion.getComponentLifecycleObserver().registerLifeCycleListener(this);

        binding = PanelAddressBinding.inflate(LayoutInflater.from(getContext()), this);

        binding.txtCountry.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Looks up the typed text in the adapter. Text that matches no country yields null
                // and leaves the state field as it is.
                Country country = countryAdapter.getItem(binding.txtCountry.getText().toString());

                if (country == null) {
                    return;
                }

                // The state field is enabled only when the chosen country has a non-empty name.
                binding.layoutTxtState.setEnabled(!Util.isEmpty(country.getName()));

                // Only a change of country resets the state: the adapter switches to that
                // country's states and the field is preset to the first one's code. Retyping the
                // same country keeps the chosen state.
                if (country.getId() != stateAdapter.getCountryId()) {
                    stateAdapter.setCountryId(country.getId());
                    binding.txtState.setText(stateAdapter.getStateList().get(0).getCode());
                }
            }
        });

        countryAdapter = new CountryAdapter(getContext());
        // Seeded from the static cache so the list is usable before the repository answers; the
        // callbacks below replace it.
        countryAdapter.setCountryList(getCountryList());
        binding.txtCountry.setAdapter(countryAdapter);

        stateAdapter = new StateAdapter(getContext());
        stateAdapter.setStateMap(getStateMap());
        binding.txtState.setAdapter(stateAdapter);
        // Stays disabled until the country watcher finds a country.
        binding.layoutTxtState.setEnabled(false);
        binding.chkResidential.setVisibility(VISIBLE);

        // Both repository callbacks run asynchronously and overwrite the adapter data. The lists
        // are not written back to the static caches.
        countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
            @Override
            public void onSuccess(List<Country> countries) {
                super.onSuccess(countries);
                countryAdapter.setCountryList(countries);
            }
        });

        stateRepository.getStateMap(new FbMaybeDisposableObserver<Map<Integer, List<State>>>(getContext()) {
            @Override
            public void onSuccess(Map<Integer, List<State>> integerListMap) {
                super.onSuccess(integerListMap);
                stateAdapter.setStateMap(integerListMap);
            }
        });
    }

    public String getAddressName() {
        return binding.txtAddressName.getString();
    }

    public void setAddressName(String name) {
        binding.txtAddressName.setError(null);
        binding.txtAddressName.setText(name);
    }

    public String getName() {
        return binding.txtName.getString();
    }

    public void setName(String name) {
        binding.txtName.setError(null);
        binding.txtName.setText(name);
    }

    /**
     * Text fields are filled at once, but country and state are set only after the country list
     * and then the state map arrive. If the address has no country, the country and state fields
     * are left untouched.
     */
    public void setAddress(Address address) {
        binding.txtName.setText(address.getAttn());
        binding.txtStreet.setText(address.getStreet());
        binding.txtCity.setText(address.getCity());
        binding.txtPostalCode.setText(address.getZip());
        Country country = address.getCountry();

        if (country != null) {
            countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
                @Override
                public void onSuccess(List<Country> countries) {
                    super.onSuccess(countries);
                    // Matches the address's country by name against the freshly loaded list.
                    Country selectedCountry = countryAdapter.getItem(country.getName(), countries);
                    // Setting this text can fire the country watcher, which may preset the first
                    // state. The inner callback runs later and sets the address's own state over
                    // it.
                    binding.txtCountry.setText(selectedCountry.getCode());

                    stateRepository.getStateMap(new FbMaybeDisposableObserver<Map<Integer, List<State>>>(AddressPanel.this.getContext()) {
                        @Override
                        public void onSuccess(Map<Integer, List<State>> integerListMap) {
                            super.onSuccess(integerListMap);
                            stateAdapter.setStateMap(integerListMap);
                            // The country is set on the adapter before the state code is looked up
                            // in it.
                            stateAdapter.setCountryId(selectedCountry.getId());

                            String stateCode = address.getState().getCode();
                            binding.txtState.setText(stateAdapter.getItem(stateCode).getCode());
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a new Address on every call, always marked as the default main-office address.
     */
    public Address getAddress() {
        Address address = new Address();
        address.setName(binding.txtAddressName.getString());
        address.setAttn(binding.txtName.getString());
        address.setStreet(binding.txtStreet.getString());
        address.setCity(binding.txtCity.getString());
        // The state and country objects come from the adapters, looked up by the field text.
        address.setState(stateAdapter.getItem(binding.txtState.getText().toString()));
        address.setZip(binding.txtPostalCode.getString());
        address.setCountry(countryAdapter.getItem(binding.txtCountry.getText().toString()));
        address.setType(Address.Type.MAIN_OFFICE);
        address.setResidential(binding.chkResidential.isChecked());
        address.setDefaultFlag(true);

        // A contact entry is added for each non-empty field, labelled with the address name. For
        // example, a filled main number and email with the rest empty give two entries, in the
        // order main, email.
        List<AddressInformation> addressInformationList = new ArrayList<>();

        if (!Util.isEmpty(binding.txtMainNumber.getString()))
            addressInformationList.add(new AddressInformation(binding.txtAddressName.getString(), binding.txtMainNumber.getString(), AddressInformation.Type.MAIN, true));

        if (!Util.isEmpty(binding.txtFax.getString()))
            addressInformationList.add(new AddressInformation(binding.txtAddressName.getString(), binding.txtFax.getString(), AddressInformation.Type.FAX, true));

        if (!Util.isEmpty(binding.txtMobileNumber.getString()))
            addressInformationList.add(new AddressInformation(binding.txtAddressName.getString(), binding.txtMobileNumber.getString(), AddressInformation.Type.MOBILE, true));

        if (!Util.isEmpty(binding.txtOther.getString()))
            addressInformationList.add(new AddressInformation(binding.txtAddressName.getString(), binding.txtOther.getString(), AddressInformation.Type.OTHER, true));

        if (!Util.isEmpty(binding.txtEmailAddress.getString()))
            addressInformationList.add(new AddressInformation(binding.txtAddressName.getString(), binding.txtEmailAddress.getString(), AddressInformation.Type.EMAIL, true));

        address.setAddressInformationList(addressInformationList);

        return address;
    }

    /**
     * @return whether the address panel has valid data
     */
    public boolean isDataValid() {
        // The && chain stops at the first failing check, so later fields are not checked once one
        // fails. The country check only tests for empty text.
        return binding.txtAddressName.isDataValid(false) && binding.txtName.isDataValid(false) && binding.txtStreet.isDataValid(false) && isCountryValid();
    }

    private boolean isCountryValid() {
        if ("".equals(binding.txtCountry.getText().toString())) {
            // The error is set on the country layout and names the country field in the
            // required-field message.
            binding.layoutTxtCountry.setError(getResources().getString(R.string.error_required, getContext().getString(R.string.country)));
            return false;
        }

        return true;
    }

    /**
     * setStateMap and setCountryList fill the static caches that new panels read; they do not
     * update the adapters of panels already built.
     */
    public static void setStateMap(Map<Integer, List<State>> stateMap) {
        AddressPanel.stateMap = stateMap;
    }

    public static List<Country> getCountryList() {
        return countryList;
    }

    public static void setCountryList(List<Country> countries) {
        AddressPanel.countryList = countries;

        // Records each country's name against its code for getCountryCode.
        for (Country country : countries) {
            countryCodeMap.put(country.getName(), country.getCode());
        }
    }

    public static String getCountryCode(String countryName) {
        // Returns null for a name that never passed through setCountryList.
        return countryCodeMap.get(countryName);
    }

    public static Map<Integer, List<State>> getStateMap() {
        return stateMap;
    }


    /**
     * Enables bar code scan views to be turned on or off
     *
     * @param enable - true to enables scan view, false to disable scan view
     */
    public void enableScanView(boolean enable) {
        // Only these four fields are affected; the address name, country, state and contact fields
        // keep their scan setting.
        binding.txtName.enableScan(enable);
        binding.txtStreet.enableScan(enable);
        binding.txtCity.enableScan(enable);
        binding.txtPostalCode.enableScan(enable);
    }

    /* Functions of LifecycleListener */
    @Override
    public void onDestroy() {
        // Called through the lifecycle listener registered in init; it clears the subscriptions
        // held by the panel.
        compositeDisposable.clear();
    }

    public boolean isModified() {
        // True only when all five fields are non-empty. For example, a form filled in except for
        // the postal code returns false.
        return !Util.isEmpty(binding.txtAddressName.getString())
                && !Util.isEmpty(binding.txtName.getString())
                && !Util.isEmpty(binding.txtStreet.getString())
                && !Util.isEmpty(binding.txtCity.getString())
                && !Util.isEmpty(binding.txtPostalCode.getString());
    }
}
