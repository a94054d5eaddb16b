/*
 * Edits one parcel's weight, dimensions and optional insurance in a full-screen dialog and hands
 * the changed parcel back through a listener. display stores the parcel and listener on the new
 * instance before showing it, and onViewCreated reads both, so the dialog must be opened through
 * display. The view is filled from the parcel, and a carton picker can overwrite the three
 * dimensions. The Done menu item validates the fields, writes them back into the same Parcel
 * object, calls the listener and closes.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.databinding.DialogShippoParcelEditBinding;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.LengthFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ParcelTemplateConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippingInsuranceProviderConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.Insurance;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.GenericListAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shippo parcel dimensions, weight and insurance.
 */
@AndroidEntryPoint
public class ShippoParcelEditDialog extends Hilt_ShippoParcelEditDialog {
    /**
     * The parcel being edited. The Done action writes into this same object, so the caller's
     * reference already holds the new values when onDismiss runs.
     */
    private Parcel parcel;
    /**
     * Called only after a successful Done; closing with the navigation icon dismisses without
     * calling it.
     */
    private ShippoParcelEditDialog.ShippoParcelEditListener listener;
    private DialogShippoParcelEditBinding binding;
    /**
     * Kept as fields because the Done handler turns the text shown in the currency and provider
     * fields back into items through these adapters.
     */
    private GenericList2Adapter<Currency> currencyAdapter;
    private GenericList2Adapter<ShippingInsuranceProviderConst> insuranceProviderAdapter;

    /**
     * Inject the repository.
     */
    @Inject
    ShipRepository shipRepository;

    /**
     * Display an edit dialog for a shippo parcel.
     *
     * @param parcel Parcel to be edited.
     * @param fragmentManager {@link FragmentManager}.
     * @param listener {@link ShippoParcelEditListener} to fire when dismissed.
     * @return A new {@link ShippoParcelEditDialog}.
     */
    public static ShippoParcelEditDialog display(final Parcel parcel, final FragmentManager fragmentManager, final ShippoParcelEditListener listener) {
        // Parcel and listener are set on the instance before show, so they are in place by the
        // time onViewCreated runs.
        final ShippoParcelEditDialog dialog = new ShippoParcelEditDialog();
        dialog.parcel = parcel;
        dialog.listener = listener;
        dialog.setFullScreen();
        dialog.setEnterDirection(DirectionConst.BOTTOM);
        dialog.show(fragmentManager, "ShippoParcelEditDialog");

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is applied in onCreate, before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding is kept in a field for the click handlers and listeners set up in
        // onViewCreated.
        binding = DialogShippoParcelEditBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //  Set up menu
        binding.toolbar.setTitle(parcel.getCartonName());
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        binding.toolbar.inflateMenu(R.menu.menu_done);
        // The handler returns true for every item, so menu clicks are consumed; only the Done item
        // does any work.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.menu_done) {
                //  Every field is validated so that each one shows its own error
                boolean isValid = binding.txtWeight.isDataValid(false, true);
                // The check sits on the left of && so that it still runs after an earlier failure.
                // With an invalid weight, isValid is already false, yet txtLength.isDataValid is
                // still called and can show its error; written as isValid && check, Java would
                // skip the call.
                isValid = binding.txtLength.isDataValid(false, true) && isValid;
                isValid = binding.txtWidth.isDataValid(false, true) && isValid;
                isValid = binding.txtHeight.isDataValid(false, true) && isValid;

                // The insurance amount is only checked while the insurance box is ticked;
                // otherwise the insurance inputs are not read at all.
                if(binding.chkUseInsurance.isChecked() && !binding.txtAmountInsured.isDataValid(false, true)) {
                    isValid = false;
                }

                if(isValid) {
                    parcel.setWeight(binding.txtWeight.getQuantity());
                    parcel.setLength(binding.txtLength.getQuantity());
                    parcel.setWidth(binding.txtWidth.getQuantity());
                    parcel.setHeight(binding.txtHeight.getQuantity());

                    // With the box unticked, any insurance already on the parcel is removed rather
                    // than kept.
                    if(binding.chkUseInsurance.isChecked() == false) {
                        parcel.getExtra().setInsurance(null);
                    } else {
                        final Insurance insurance = new Insurance();
                        // A new Insurance is built each time, so every value of an earlier
                        // insurance object is replaced.
                        insurance.setAmount(binding.txtAmountInsured.getMoney());

                        // The currency is looked up from the text the field currently shows, and
                        // only its code is stored on the insurance.
                        final Currency currency = currencyAdapter.getItem(binding.txtInsuranceCurrency.getText().toString());
                        insurance.setCurrency(currency.getCode());

                        insurance.setContent(binding.txtInsuredContents.getString());
                        insurance.setProvider(insuranceProviderAdapter.getItem(binding.txtInsuranceProvider.getText().toString()));

                        parcel.getExtra().setInsurance(insurance);
                    }

                    // The listener runs before dismiss, while the dialog and its binding are still
                    // live.
                    listener.onDismiss(parcel);

                    dismiss();
                }
            }

            return true;
        });

        // With zero not allowed, a 0 weight or dimension fails isDataValid, so Done cannot save
        // it.
        binding.txtWeight.setAllowZero(false);
        binding.txtLength.setAllowZero(false);
        binding.txtWidth.setAllowZero(false);
        binding.txtHeight.setAllowZero(false);

        final GenericListAdapter<ParcelTemplateConst> templateConstGenericListAdapter = new GenericListAdapter<>(getContext());
        templateConstGenericListAdapter.setList(Arrays.asList(ParcelTemplateConst.values()));

        // Values are shown as stored on the parcel. The unit labels below come from the parcel's
        // mass and distance units and no conversion is applied, so entered numbers are saved in
        // those same units.
        binding.txtWeight.setQuantity(parcel.getWeight());
        binding.txtLength.setQuantity(parcel.getLength());
        binding.txtWidth.setQuantity(parcel.getWidth());
        binding.txtHeight.setQuantity(parcel.getHeight());

        final WeightFieldConst weightUom = WeightFieldConst.findByShippoWeightCode(parcel.getMassUnit());
        binding.layoutTxtWeight.setSuffixText(weightUom.getAbbreviation());

        final LengthFieldConst distanceUom = LengthFieldConst.findByCode(parcel.getDistanceUnit());
        binding.lblDimensionUom.setText(distanceUom.getAbbreviation());

        //  Carton selection.
        binding.btnCartonType.setOnClickListener(v -> shipRepository.getCartonTypeList(new FbMaybeDisposableObserver<List<CartonType>>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(@NonNull List<CartonType> list) {
                super.onSuccess(list);
                // The chosen carton overwrites only length, width and height; the weight stays as
                // typed.
                CartonTypeDialog.display(list, getParentFragmentManager(), cartonType -> {
                    binding.txtLength.setQuantity(cartonType.getLength());
                    binding.txtWidth.setQuantity(cartonType.getWidth());
                    binding.txtHeight.setQuantity(cartonType.getHeight());
                });
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // When the carton load ends through onComplete instead of onSuccess, no picker is
                // shown and the user gets the carton type setup alert.
                Util.showAlertDialog(ShippoParcelEditDialog.this.getContext(), R.string.ship_carton_type_setup);
            }
        }));

        //  Insurance
        binding.layoutTxtAmountInsured.setEnabled(false);
        binding.layoutTxtInsuranceCurrency.setEnabled(false);
        binding.layoutTxtInsuredContents.setEnabled(false);
        binding.layoutTxtInsuranceProvider.setEnabled(false);

        // Registered before the saved insurance is restored below, so setChecked(true) there also
        // enables the four insurance inputs. Unticking disables them again but keeps their text.
        binding.chkUseInsurance.setOnCheckedChangeListener((button, isChecked) -> {
            binding.layoutTxtAmountInsured.setEnabled(isChecked);
            binding.layoutTxtInsuranceCurrency.setEnabled(isChecked);
            binding.layoutTxtInsuredContents.setEnabled(isChecked);
            binding.layoutTxtInsuranceProvider.setEnabled(isChecked);
        });

        currencyAdapter = new GenericList2Adapter<>(requireContext());
        // The list copies the repository map's values, and its order follows that map's iteration
        // order. The field defaults to the first entry.
        final List<Currency> currencyList = new ArrayList<>(CurrencyRepository.getCurrencyMap().values());
        currencyAdapter.setList(currencyList);
        binding.txtInsuranceCurrency.setAdapter(currencyAdapter);
        binding.txtInsuranceCurrency.setText(currencyList.get(0).getSpinnerItemName());

        insuranceProviderAdapter = new GenericList2Adapter<>(requireContext());
        final List<ShippingInsuranceProviderConst> providerList = Arrays.asList(ShippingInsuranceProviderConst.values());
        insuranceProviderAdapter.setList(providerList);
        binding.txtInsuranceProvider.setAdapter(insuranceProviderAdapter);
        // The provider field defaults to the first enum constant.
        binding.txtInsuranceProvider.setText(providerList.get(0).getSpinnerItemName());

        // Saved insurance overrides the defaults set above. The provider text is only replaced
        // when a provider was stored; otherwise the first provider stays shown.
        if(parcel.getExtra().getInsurance() != null) {
            binding.chkUseInsurance.setChecked(true);
            binding.txtAmountInsured.setMoney(parcel.getExtra().getInsurance().getAmount());
            binding.txtInsuranceCurrency.setText(parcel.getExtra().getInsurance().getCurrency());
            binding.txtInsuredContents.setText(parcel.getExtra().getInsurance().getContent());

            if(parcel.getExtra().getInsurance().getProvider() != null) {
                binding.txtInsuranceProvider.setText(parcel.getExtra().getInsurance().getProvider().getSpinnerItemName());
            }
        }
    }

    /**
     * Parcel edit listener.
     */
    public interface ShippoParcelEditListener {
        /**
         * The dialog has been dismissed.
         *
         * @param parcel The parcel that was edited.
         */
        void onDismiss(final Parcel parcel);
    }
}
