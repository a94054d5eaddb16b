/*
 * A compound view for editing a postal address, made up of name, street, city, postal code,
 * country and state dropdowns, and a residential checkbox. Each of the three setAddress overloads
 * fills the fields from its own address type. getOrderAddress and getShippoAddress read the fields
 * back. Country and state lists arrive asynchronously from the injected repositories. A text
 * watcher on the country field keeps the state dropdown filtered to the recognised country and
 * defaults it to that country's first state. init calls the repositories from the constructor, so
 * it depends on the superclass constructor having already injected them.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.StateRepository;
import com.dortevia.mobile.databinding.PanelAddressBinding;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.services.LifecycleListener;
import com.dortevia.mobile.ui.adapter.CountryAdapter;
import com.dortevia.mobile.ui.adapter.StateAdapter;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OrderAddressPanel extends Hilt_OrderAddressPanel implements LifecycleListener {

    public OrderAddressPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OrderAddressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderAddressPanel(Context context) {
        super(context);
        init();
    }

    /**
     * Backs every field access after init; it stays null in the layout editor, where init returns
     * before inflating.
     */
    private PanelAddressBinding binding;
    private CountryAdapter countryAdapter;
    @Inject
    CountryRepository countryRepository;
    /**
     * Created in init and cleared in onDestroy.
     */
    CompositeDisposable compositeDisposable;
    @Inject
    StateRepository stateRepository;
    private StateAdapter stateAdapter;

    /**
     * Runs from every constructor, so the panel is wired the same way however it is inflated.
     */
    private void init() {
        // Created before the edit-mode check so that onDestroy has a non-null composite even in
        // the layout editor.
        compositeDisposable = new CompositeDisposable();
        // In the layout editor the panel stays empty: nothing is inflated and no repository is
        // called.
        if (isInEditMode()) {
            return;
        }

        // Passing this as the parent attaches the inflated views directly to the panel.
        binding = PanelAddressBinding.inflate(LayoutInflater.from(getContext()), this);

        binding.layoutTxtAddressName.setVisibility(GONE);
        binding.pnlAddressInfo.setVisibility(GONE);
        // Runs on every change to the country text, including the setText calls in the setAddress
        // methods.
        binding.txtCountry.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Text that matches no country, such as a partly typed name, gives null and leaves
                // the state field alone.
                Country country = countryAdapter.getItem(binding.txtCountry.getText().toString());
                if (country == null) {
                    return;
                }
                binding.layoutTxtState.setEnabled(!Util.isEmpty(country.getName()));
                // States are reloaded only when the country actually changes, so re-entering the
                // same country keeps the chosen state.
                if (country.getId() != stateAdapter.getCountryId()) {
                    // The state map requested in init may not have arrived yet. In that case it is
                    // fetched here, then attached, filtered and defaulted.
                    if (stateAdapter.getStateMap() == null) {
                        stateRepository.getStateMap(new FbMaybeDisposableObserver<Map<Integer, List<State>>>(getContext()) {
                            @Override
                            public void onSuccess(@NonNull Map<Integer, List<State>> stateMap) {
                                super.onSuccess(stateMap);
                                stateAdapter.setStateMap(stateMap);
                                binding.txtState.setAdapter(stateAdapter);
                                stateAdapter.setCountryId(country.getId());
                                // Picks the first state of the newly chosen country as the
                                // default.
                                binding.txtState.setText(stateAdapter.getStateList().get(0).getCode());
                            }
                        });
                    } else {
                        stateAdapter.setCountryId(country.getId());
                        binding.txtState.setText(stateAdapter.getStateList().get(0).getCode());
                    }
                }
            }
        });

        // The watcher above dereferences countryAdapter and stateAdapter; both are assigned before
        // init returns.
        countryAdapter = new CountryAdapter(getContext());
        // The adapter is attached to the dropdown only once the list has arrived, so suggestions
        // appear after loading.
        countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Country> countryList) {
                super.onSuccess(countryList);
                countryAdapter.setCountryList(countryList);
                binding.txtCountry.setAdapter(countryAdapter);
            }
        });

        stateAdapter = new StateAdapter(getContext());
        stateRepository.getStateMap(new FbMaybeDisposableObserver<Map<Integer, List<State>>>(getContext()) {
            @Override
            public void onSuccess(@NonNull Map<Integer, List<State>> stateMap) {
                super.onSuccess(stateMap);
                stateAdapter.setStateMap(stateMap);
                binding.txtState.setAdapter(stateAdapter);
            }
        });
        // State entry stays disabled until the watcher recognises a country with a non-empty name.
        binding.layoutTxtState.setEnabled(false);
    }

    /**
     * A null address clears the fields instead. An error is removed only when a non-empty value is
     * set, so an empty name keeps any existing validation error.
     */
    public void setAddress(OrderAddress address) {
        if (address == null) {
            clear();
            return;
        }
        binding.txtName.setText(address.getName());
        if (!Util.isEmpty(address.getName())) {
            binding.txtName.setError(null);
        }
        binding.txtStreet.setText(address.getAddress());
        if (!Util.isEmpty(address.getAddress())) {
            binding.txtStreet.setError(null);
        }
        binding.txtCity.setText(address.getCity());
        binding.txtPostalCode.setText(address.getZip());
        // The country list is fetched again so the country text can be matched once the adapter
        // has data.
        countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Country> countryList) {
                super.onSuccess(countryList);
                countryAdapter.setCountryList(countryList);
                // This setText runs the watcher, which may default the state. The nested callback
                // then replaces that default with the address's own state when the adapter finds
                // it.
                binding.txtCountry.setText(address.getCountry());
                stateRepository.getStateMap(new FbMaybeDisposableObserver<Map<Integer, List<State>>>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull Map<Integer, List<State>> stateMap) {
                        super.onSuccess(stateMap);
                        stateAdapter.setStateMap(stateMap);
                        // The state adapter is filtered by the country the field now resolves to,
                        // not by the raw value from the address.
                        stateAdapter.setCountryId(countryAdapter.getItem(binding.txtCountry.getText().toString()).getId());
                        State state = stateAdapter.getItem(address.getState());
                        if (state != null) {
                            binding.txtState.setText(state.getCode());
                        }
                    }
                });
            }
        });
    }

    public void setAddress(ShippoAddress address) {
        if (address == null) {
            clear();
            return;
        }
        binding.txtName.setText(address.getName());
        if (!Util.isEmpty(address.getName())) {
            binding.txtName.setError(null);
        }
        // Joins the street lines with newlines and skips empty extras, e.g. "12 Main St", "Unit
        // 4", "" gives "12 Main St\nUnit 4".
        binding.txtStreet.setText(String.format("%s%s%s",
                address.getStreet1(),
                !Util.isEmpty(address.getStreet2()) ? "\n" + address.getStreet2() : "",
                !Util.isEmpty(address.getStreet3()) ? "\n" + address.getStreet3() : ""));
        // The error is cleared based on the combined street text, not only on street1.
        if (!Util.isEmpty(binding.txtStreet.getString())) {
            binding.txtStreet.setError(null);
        }
        binding.txtCity.setText(address.getCity());
        binding.txtPostalCode.setText(address.getZip());
        countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Country> countryList) {
                super.onSuccess(countryList);
                countryAdapter.setCountryList(countryList);
                // The country is matched by its code, or by its name when the code is empty. The
                // field always shows the matched country's code.
                binding.txtCountry.setText(countryAdapter.getItem(
                        Util.isEmpty(address.getCountry()) ? address.getCountryName() : address.getCountry(),
                        countryList).getCode());
                stateRepository.getStateMap(new FbMaybeDisposableObserver<Map<Integer, List<State>>>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull Map<Integer, List<State>> stateMap) {
                        super.onSuccess(stateMap);
                        stateAdapter.setStateMap(stateMap);
                        stateAdapter.setCountryId(countryAdapter.getItem(binding.txtCountry.getText().toString()).getId());
                        // The state is matched by its code, falling back to the state name when
                        // the code is empty.
                        binding.txtState.setText(stateAdapter.getItem(
                                !Util.isEmpty(address.getState()) ? address.getState() : address.getStateName()).getCode());
                    }
                });
            }
        });
        // Set immediately, without waiting for the country and state lookups above.
        binding.chkResidential.setChecked(address.isResidential());
    }

    /**
     * Built from getOrderAddress, so it reads the fields in exactly the same way.
     */
    public ShippoAddress getShippoAddress() {
        return new ShippoAddress(getOrderAddress());
    }

    /**
     * Country and state are filled in only when the field text matches an adapter item; otherwise
     * they stay unset. The country is stored by name and the state by code, each alongside its
     * object.
     */
    public OrderAddress getOrderAddress() {
        OrderAddress address = new OrderAddress();
        address.setName(binding.txtName.getString());
        address.setAddress(binding.txtStreet.getString());
        address.setCity(binding.txtCity.getString());
        address.setZip(binding.txtPostalCode.getString());
        Country country = countryAdapter.getItem(binding.txtCountry.getText().toString());
        if (country != null) {
            address.setCountry(country.getName());
            address.setCountryObject(country);
        }
        State state = stateAdapter.getItem(binding.txtState.getText().toString());
        if (state != null) {
            address.setState(state.getCode());
            address.setStateObject(state);
        }
        address.setResidential(binding.chkResidential.isChecked());

        return address;
    }

    /**
     * Unlike the other overloads there is no null check. The state map is not fetched here, so
     * state lookup uses whatever the state adapter already holds.
     */
    public void setAddress(Address address) {
        binding.txtName.setText(address.getAttn());
        if (!Util.isEmpty(address.getAttn())) {
            binding.txtName.setError(null);
        }
        binding.txtStreet.setText(address.getStreet());
        if (!Util.isEmpty(address.getStreet())) {
            binding.txtStreet.setError(null);
        }
        binding.txtCity.setText(address.getCity());
        binding.txtPostalCode.setText(address.getZip());
        Country country = address.getCountry();
        countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Country> countryList) {
                super.onSuccess(countryList);
                if (country != null) {
                    Country selectedCountry = countryAdapter.getItem(
                            country.getCode() != null ? country.getCode() : country.getName(), countryList);
                    binding.txtCountry.setText(selectedCountry.getCode());
                    stateAdapter.setCountryId(selectedCountry.getId());
                }
                State selectedState = address.getState();
                if (selectedState != null) {
                    // An id of 0 counts as "no id", so the state is then looked up by its code
                    // instead.
                    if (selectedState.getId() != 0) {
                        binding.txtState.setText(stateAdapter.getItemByStateId(selectedState.getId()).getCode());
                    } else {
                        binding.txtState.setText(stateAdapter.getItem(selectedState.getCode()).getCode());
                    }
                }
            }
        });
    }

    public boolean isDataValid(boolean fullValidation) {
        if (fullValidation) {
            // every field is validated, no short-circuit
            return binding.txtName.isDataValid(false)
                    & binding.txtStreet.isDataValid(false)
                    & binding.txtCity.isDataValid(false)
                    & binding.txtPostalCode.isDataValid(false);
        } else {
            // Passes if either street or name is valid. || stops after a valid street, so name is
            // then not checked.
            return binding.txtStreet.isDataValid(false) || binding.txtName.isDataValid(false);
        }
    }

    /**
     * The country and state dropdowns and the checkbox are not affected.
     */
    public void enableScanView(boolean enable) {
        binding.txtAddressName.enableScan(enable);
        binding.txtName.enableScan(enable);
        binding.txtStreet.enableScan(enable);
        binding.txtCity.enableScan(enable);
        binding.txtPostalCode.enableScan(enable);
    }

    @Override
    public void onDestroy() {
        // clear() disposes the contained subscriptions but leaves the composite usable.
        compositeDisposable.clear();

    }

    /**
     * Resets the text fields and the state text. The country and the residential checkbox keep
     * their values.
     */
    public void clear() {
        binding.txtAddressName.clear(false);
        binding.txtName.clear(false);
        binding.txtStreet.clear(false);
        binding.txtCity.clear(false);
        binding.txtPostalCode.clear(false);
        binding.txtState.setText("");
    }

    /**
     * Only name and street take part in pager validation, both tagged with the given page index.
     */
    public List<PagerValidation> getPagerValidationList(int pageIndex) {
        List<PagerValidation> list = new ArrayList<>();
        list.add(new PagerValidation(binding.txtName, pageIndex));
        list.add(new PagerValidation(binding.txtStreet, pageIndex));
        return list;
    }

    /**
     * GONE hides the checkbox without reserving its space.
     */
    public void enableResidentialCheckBox(boolean enable) {
        if (enable) {
            binding.chkResidential.setVisibility(VISIBLE);
        } else {
            binding.chkResidential.setVisibility(GONE);
        }
    }
}
