/*
 * Full-screen dialog for editing a Shippo shipment's extras: retail rates, Saturday delivery,
 * insurance, dry ice, alcohol, cash on delivery and signature confirmation. display() stores the
 * extras object and the listener before showing the dialog. onViewCreated fills the drop-downs
 * with defaults, wires each checkbox to enable its group of fields, and then calls
 * setShipmentExtras so stored values replace those defaults. The toolbar's done item first
 * validates every checked section, then writes the form into the same extras object, passes it to
 * the listener and dismisses. The navigation icon dismisses without touching the object or calling
 * the listener.
 */
package com.dortevia.mobile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.DialogShippoExtrasEditBinding;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipExpressPluginData;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.CurrencyConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippingInsuranceProviderConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.SignatureConfirmationConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.DryIce;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.Insurance;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShipmentExtras;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAlcohol;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoCod;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ShippoExtrasEditDialog extends FbDialogFragment
{

    /**
     * Callback that receives the edited extras; only the done handler in this class calls it,
     * after all checks pass.
     */
    public interface ShippoExtrasEditListener
    {
        void onDismiss(ShipmentExtras shipmentExtras_);
    }

    private DialogShippoExtrasEditBinding binding;
    /**
     * Edited in place: the done handler writes into this instance, so the object the caller passed
     * to display() changes as well as being handed to the listener.
     */
    private ShipmentExtras shipmentExtras;
    private ShippoExtrasEditListener listener;

    /**
     * Kept as fields because the done handler turns each drop-down's shown text back into its list
     * item through these adapters.
     */
    private GenericList2Adapter<Currency> currencyAdapter;
    private GenericList2Adapter<ShippingInsuranceProviderConst> insuranceProviderAdapter;
    private GenericList2Adapter<WeightFieldConst> dryIceWeightAdapter;
    private GenericList2Adapter<ShippoAlcohol.RecipientTypeConst> recipientTypeAdapter;
    private GenericList2Adapter<CurrencyConst> codCurrencyAdapter;
    private GenericList2Adapter<ShippoCod.PaymentMethodConst> paymentMethodAdapter;
    private GenericList2Adapter<SignatureConfirmationConst> signatureAdapter;

    /**
     * Both fields are set before show() because onViewCreated, which runs once the fragment
     * transaction executes, reads shipmentExtras and listener.
     */
    public static ShippoExtrasEditDialog display(ShipmentExtras shipmentExtras_, FragmentManager fragmentManager_,
                                                 ShippoExtrasEditListener listener_)
    {
        ShippoExtrasEditDialog dlg = new ShippoExtrasEditDialog();
        dlg.shipmentExtras = shipmentExtras_;
        dlg.listener = listener_;
        dlg.setFullScreen();;
        dlg.setEnterDirection(DirectionConst.BOTTOM);
        dlg.show(fragmentManager_, "ShippoExtrasEditDialog");
        return dlg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance_)
    {
        super.onCreate(savedInstance_);
        // setStyle is applied in onCreate, before the dialog window is built, which is when the
        // full-screen theme can take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater_, @Nullable ViewGroup container_, @Nullable Bundle savedInstanceState_)
    {
        binding = DialogShippoExtrasEditBinding.inflate(inflater_);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view_, @Nullable Bundle savedInstanceState_)
    {
        super.onViewCreated(view_, savedInstanceState_);

        binding.toolbar.setTitle("Extras");
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        Drawable navIcon = binding.toolbar.getNavigationIcon();
        DrawableCompat.setTint(navIcon, getResources().getColor(R.color.white_color));
        binding.toolbar.inflateMenu(R.menu.menu_done);
        // Only the done item does any work, and every path returns true, so the menu event is
        // always consumed.
        binding.toolbar.setOnMenuItemClickListener(item_ ->
        {
            if(item_.getItemId() == R.id.menu_done)
            {
                // Every check in this block returns early before anything is written to
                // shipmentExtras, so a failed check leaves the object exactly as it was.
                if (binding.chkUseInsurance.isChecked())
                {
                    if (!binding.txtAmountInsured.isDataValid(false, true))
                    {
                        return true;
                    }
                }

                Quantity dryIceKgWeight = null;
                if (binding.chkContainsDryIce.isChecked())
                {
                    if (!binding.txtDryIceWeight.isDataValid(false, true))
                    {
                        return true;
                    }

                    // The chosen unit is found by mapping the drop-down's shown text to a
                    // WeightFieldConst, then looking up its abbreviation in the repository's unit
                    // map; kilogram is looked up the same way.
                    Uom uomDryIce = UomRepository.Companion.getUomMap()
                            .get(dryIceWeightAdapter.getItem(binding.txtDryIceWeightUom.getText().toString())
                                    .getAbbreviation());

                    Uom uomKG = UomRepository.Companion.getUomMap().
                            get(WeightFieldConst.KILOGRAM.getAbbreviation());

                    // If either unit is missing, no conversion is possible, so the save is blocked
                    // with an alert rather than storing dry ice without a kilogram weight.
                    if (uomDryIce == null || uomKG == null)
                    {
                        Util.showAlertDialog(getContext(), "No conversion found for KG");
                        return true;
                    }

                    // The conversion happens during validation so that a failure still stops
                    // before saving; the result is reused when DryIce is built below.
                    dryIceKgWeight = UomUtil.convertQty(getContext(), binding.txtDryIceWeight.getQuantity(), uomDryIce.getId(), uomKG.getId());
                }

                if (binding.chkCod.isChecked())
                {
                    if (!binding.txtCodAmount.isDataValid(false, true))
                    {
                        return true;
                    }
                }

                // A checked signature box with NONE still selected is rejected with an error on
                // that field, because NONE means no confirmation type was picked.
                if(binding.chkSignatureConfirm.isChecked()
                        && SignatureConfirmationConst.NONE.getSpinnerItemName().equals(binding.txtSignatureConfirm.getText().toString()))
                {
                    binding.layoutTxtSignatureConfirm.setError("Required Signature Confirmation Type");
                    return true;
                }

                // From here the form is valid. Each section stores either a newly built object or
                // null when its checkbox is off, so unchecking a section clears what was saved for
                // it before.
                shipmentExtras.setRequestRetailRates(binding.chkRetailRates.isChecked());
                shipmentExtras.setSaturdayDelivery(binding.chkSaturdayDelivery.isChecked());

                if(!binding.chkUseInsurance.isChecked())
                    shipmentExtras.setInsurance(null);
                else
                {
                    // Insurance stores the currency's code rather than its shown name, and the
                    // provider as the enum item behind the shown text.
                    Insurance ins = new Insurance();
                    ins.setAmount(binding.txtAmountInsured.getMoney());
                    ins.setCurrency(currencyAdapter.getItem(binding.txtInsuranceCurrency.getText().toString()).getCode());
                    ins.setContent(binding.txtInsuredContents.getString());
                    ins.setProvider(insuranceProviderAdapter.getItem(binding.txtInsuranceProvider.getText().toString()));
                    shipmentExtras.setInsurance(ins);
                }

                if (!binding.chkContainsDryIce.isChecked())
                    shipmentExtras.setDryIce(null);
                else
                {
                    // DryIce keeps both the weight as typed, with its unit, and the kilogram value
                    // computed during validation. For example, 10 entered in a non-kilogram unit
                    // keeps 10 as the display weight, while the kilogram field holds the converted
                    // figure.
                    DryIce dryIce = new DryIce();
                    dryIce.setContainsDryIce(true);
                    dryIce.setDisplayWeight(binding.txtDryIceWeight.getQuantity());
                    dryIce.setKgWeight(dryIceKgWeight);
                    dryIce.setUom(dryIceWeightAdapter.getItem(binding.txtDryIceWeightUom.getText().toString()));
                    shipmentExtras.setDryIce(dryIce);
                }

                if (!binding.chkContainsAlcohol.isChecked())
                    shipmentExtras.setAlcohol(null);
                else
                {
                    ShippoAlcohol alcohol = new ShippoAlcohol();
                    alcohol.setContainsAlcohol(true);
                    alcohol.setRecipientTypeConst(recipientTypeAdapter.getItem(binding.txtRecipientType.getText().toString()));
                    shipmentExtras.setAlcohol(alcohol);
                }

                if (!binding.chkCod.isChecked())
                {
                    shipmentExtras.setCod(null);
                }
                else
                {
                    ShippoCod cod = new ShippoCod();
                    cod.setAmount(binding.txtCodAmount.getMoney());
                    // The COD currency is stored as the ISO code of the chosen CurrencyConst.
                    cod.setCurrency(codCurrencyAdapter.getItem(binding.txtCodCurrency.getText().toString()).getIsoCode());
                    cod.setPaymentMethod(paymentMethodAdapter.getItem(binding.txtCodPaymentMethod.getText().toString()));
                    shipmentExtras.setCod(cod);
                }

                if(!binding.chkSignatureConfirm.isChecked())
                {
                    shipmentExtras.setSignatureConfirmation(null);
                }
                else
                {
                    // NONE cannot reach this line, because the earlier check rejects it whenever
                    // the box is checked.
                    shipmentExtras.setSignatureConfirmation(signatureAdapter.getItem(binding.txtSignatureConfirm.getText().toString()));
                }

                // The listener is notified before dismissing and receives the same instance that
                // was just edited.
                listener.onDismiss(shipmentExtras);
                dismiss();
            }

            return true;
        });

        // Every optional group starts disabled. The checkbox listeners below enable them, and
        // setShipmentExtras later checks the boxes of sections that already hold data.
        binding.layoutTxtAmountInsured.setEnabled(false);
        binding.layoutTxtInsuranceCurrency.setEnabled(false);
        binding.layoutTxtInsuredContents.setEnabled(false);
        binding.layoutTxtInsuranceProvider.setEnabled(false);

        binding.layoutTxtDryIceWeight.setEnabled(false);
        binding.layoutTxtDryIceWeightUom.setEnabled(false);

        binding.layoutTxtRecipientType.setEnabled(false);

        binding.layoutTxtCodAmount.setEnabled(false);
        binding.layoutTxtCodCurrency.setEnabled(false);
        binding.layoutTxtCodPaymentMethod.setEnabled(false);

        binding.layoutTxtSignatureConfirm.setEnabled(false);


        // Registered before setShipmentExtras runs, so its setChecked(true) calls fire these
        // listeners and enable the matching fields.
        binding.chkUseInsurance.setOnCheckedChangeListener((buttonView_, isChecked_) ->
        {
            binding.layoutTxtAmountInsured.setEnabled(isChecked_);
            binding.layoutTxtInsuranceCurrency.setEnabled(isChecked_);
            binding.layoutTxtInsuredContents.setEnabled(isChecked_);
            binding.layoutTxtInsuranceProvider.setEnabled(isChecked_);
        });

        currencyAdapter = new GenericList2Adapter<>(getContext());
        // Built from the values of the repository's currency map; the first entry in the map's
        // iteration order becomes the default. An empty map would throw on get(0).
        final var currencyList = new ArrayList<>(CurrencyRepository.getCurrencyMap().values());
        currencyAdapter.setList(currencyList);
        binding.txtInsuranceCurrency.setAdapter(currencyAdapter);
        binding.txtInsuranceCurrency.setText(currencyList.get(0).getSpinnerItemName());

        // SHIPSURANCE is the default provider here and also the fallback that setShipmentExtras
        // writes into stored insurance that has no provider.
        insuranceProviderAdapter = new GenericList2Adapter<>(getContext());
        insuranceProviderAdapter.setList(Arrays.asList(ShippingInsuranceProviderConst.values()));
        binding.txtInsuranceProvider.setAdapter(insuranceProviderAdapter);
        binding.txtInsuranceProvider.setText(ShippingInsuranceProviderConst.SHIPSURANCE.getSpinnerItemName());

        dryIceWeightAdapter = new GenericList2Adapter<>(getContext());
        // Units are sorted by their shown name, so the default is the alphabetically first name
        // rather than the enum's first constant.
        final List<WeightFieldConst> uomAbbreviationList = Arrays.stream(WeightFieldConst.values())
                .sorted(
                        Comparator.comparing(WeightFieldConst::getSpinnerItemName)
                ).collect(Collectors.toList());

        dryIceWeightAdapter.setList(uomAbbreviationList);
        binding.txtDryIceWeightUom.setAdapter(dryIceWeightAdapter);
        binding.txtDryIceWeightUom.setText(uomAbbreviationList.get(0).getSpinnerItemName());

        binding.chkContainsDryIce.setOnCheckedChangeListener((buttonView_, isChecked_) ->
        {
            binding.layoutTxtDryIceWeight.setEnabled(isChecked_);
            binding.layoutTxtDryIceWeightUom.setEnabled(isChecked_);
        });

        recipientTypeAdapter = new GenericList2Adapter<>(getContext());
        recipientTypeAdapter.setList(Arrays.asList(ShippoAlcohol.RecipientTypeConst.values()));
        binding.txtRecipientType.setAdapter(recipientTypeAdapter);

        binding.chkContainsAlcohol.setOnCheckedChangeListener((buttonView_, isChecked_) ->
                binding.layoutTxtRecipientType.setEnabled(isChecked_));
        // The recipient type defaults to LICENSEE until stored alcohol data replaces it.
        binding.txtRecipientType.setText(ShippoAlcohol.RecipientTypeConst.LICENSEE.getSpinnerItemName());

        binding.chkCod.setOnCheckedChangeListener((buttonView_, isChecked_) ->
        {
            binding.layoutTxtCodAmount.setEnabled(isChecked_);
            binding.layoutTxtCodCurrency.setEnabled(isChecked_);
            binding.layoutTxtCodPaymentMethod.setEnabled(isChecked_);
        });

        codCurrencyAdapter = new GenericList2Adapter<>(getContext());
        codCurrencyAdapter.setList(Arrays.asList(CurrencyConst.values()));
        binding.txtCodCurrency.setAdapter(codCurrencyAdapter);
        // COD defaults to USD here and to SECURED_FUNDS below, until stored COD data replaces
        // them.
        binding.txtCodCurrency.setText(CurrencyConst.USD.getSpinnerItemName());

        paymentMethodAdapter = new GenericList2Adapter<>(getContext());
        paymentMethodAdapter.setList(Arrays.asList(ShippoCod.PaymentMethodConst.values()));
        binding.txtCodPaymentMethod.setAdapter(paymentMethodAdapter);
        binding.txtCodPaymentMethod.setText(ShippoCod.PaymentMethodConst.SECURED_FUNDS.getSpinnerItemName());

        binding.chkSignatureConfirm.setOnCheckedChangeListener((buttonView_, isChecked_)
                -> binding.layoutTxtSignatureConfirm.setEnabled(isChecked_));

        signatureAdapter = new GenericList2Adapter<>(requireContext());
        signatureAdapter.setList(Arrays.asList(SignatureConfirmationConst.values()));
        binding.txtSignatureConfirm.setAdapter(signatureAdapter);
        // Starts at NONE, which the done handler treats as no selection while the box is checked.
        binding.txtSignatureConfirm.setText(SignatureConfirmationConst.NONE.getSpinnerItemName());

        // Runs last so that stored values overwrite every default set above.
        setShipmentExtras(shipmentExtras);
    }

    /**
     * Copies stored values into the form, so binding must already exist and this only works once
     * the view has been created. A null argument returns at once and keeps the current object.
     * Sections with no stored data keep their defaults.
     */
    public void setShipmentExtras(ShipmentExtras shipmentExtras_)
    {
        if(shipmentExtras_ == null)
            return;

        shipmentExtras = shipmentExtras_;

        binding.chkRetailRates.setChecked(shipmentExtras.isRequestRetailRates());
        binding.chkSaturdayDelivery.setChecked(shipmentExtras.isSaturdayDelivery());

        if(shipmentExtras.getInsurance() != null)
        {
            binding.chkUseInsurance.setChecked(true);
            binding.txtAmountInsured.setMoney(shipmentExtras.getInsurance().getAmount());
            binding.txtInsuranceCurrency.setText(shipmentExtras.getInsurance().getCurrency());
            binding.txtInsuredContents.setText(shipmentExtras.getInsurance().getContent());

            // Insurance without a provider gets SHIPSURANCE written into the stored object itself,
            // not just into the field.
            if (shipmentExtras.getInsurance().getProvider() == null)
            {
                shipmentExtras.getInsurance().setProvider(ShippingInsuranceProviderConst.SHIPSURANCE);
            }

            binding.txtInsuranceProvider.setText(shipmentExtras.getInsurance().getProvider().getSpinnerItemName());
        }
        else
        {
            // With no stored insurance, the currency default comes from the plugin's
            // shipment-extras settings when one is configured, replacing the repository's first
            // currency.
            Currency currency = ShipExpressPluginData.getSettings(getContext())
                    .getMainSettings().getShipmentExtrasSettings().getCurrency();

            if (currency != null)
            {
                binding.txtInsuranceCurrency.setText(currency.getSpinnerItemName());
            }

        }

        if(shipmentExtras.getDryIce() != null)
        {
            // Dry ice and alcohol restore their checkbox from the stored flag, whereas insurance
            // and COD force it on whenever an object is present.
            binding.chkContainsDryIce.setChecked(shipmentExtras.getDryIce().isContainsDryIce());
            binding.txtDryIceWeight.setQuantity(shipmentExtras.getDryIce().getDisplayWeight());
        }

        if(shipmentExtras.getAlcohol() != null)
        {
            binding.chkContainsAlcohol.setChecked(shipmentExtras.getAlcohol().isContainsAlcohol());
            binding.txtRecipientType.setText(shipmentExtras.getAlcohol().getRecipientTypeConst().getSpinnerItemName());
        }

        if (shipmentExtras.getCod() != null)
        {
            binding.chkCod.setChecked(true);
            binding.txtCodAmount.setMoney(shipmentExtras.getCod().getAmount());
            binding.txtCodCurrency.setText(shipmentExtras.getCod().getCurrency());
            binding.txtCodPaymentMethod.setText(shipmentExtras.getCod().getPaymentMethod().getSpinnerItemName());
        }

        // A stored NONE is treated like no signature: the box stays unchecked and the field keeps
        // its NONE default.
        if (shipmentExtras.getSignatureConfirmation() != null
                && !shipmentExtras.getSignatureConfirmation().equals(SignatureConfirmationConst.NONE))
        {
            binding.chkSignatureConfirm.setChecked(true);
            binding.txtSignatureConfirm.setText(shipmentExtras.getSignatureConfirmation().getSpinnerItemName());
        }
    }

    /**
     * Replaces the listener given to display(); the done handler calls whichever listener was set
     * last.
     */
    public void setListener(ShippoExtrasEditListener listener_)
    {
        listener = listener_;
    }
}
