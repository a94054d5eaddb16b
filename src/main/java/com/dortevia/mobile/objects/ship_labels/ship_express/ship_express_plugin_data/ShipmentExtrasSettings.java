/*
 * Carries optional shipment extras parsed from the settings JSON: retail rates, Saturday delivery,
 * insurance, signature confirmation, dry ice, alcohol and return flags, plus the currency. Each is
 * an independent field filled by Gson reflection, and the class enforces no link between a switch
 * and the values it might govern, so a true flag can come with a zero amount or a null enum.
 * Booleans default to false, doubles to 0.0 and object fields to null when their keys are absent.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.SignatureConfirmationConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAlcohol;
import com.dortevia.mobile.util.Money;

public class ShipmentExtrasSettings {

    private boolean useRetailRates;
    private boolean saturdayDelivery;
    private boolean useInsurance;
    /**
     * Insurance amounts come in two types: defaultInsuranceAmount is a bare double, while
     * insureWhenGreaterThan is a Money; nothing here stops useDefaultInsuranceAmount and
     * useSuggestedInsuranceAmount from both being true.
     */
    private boolean useDefaultInsuranceAmount;
    private double defaultInsuranceAmount;
    private boolean useSuggestedInsuranceAmount;
    /**
     * The JSON key is signatureConfirmationEnum; it is separate from the boolean
     * isSignatureConfirmation, and nothing keeps the two in agreement.
     */
    private SignatureConfirmationConst signatureConfirmationEnum;
    private boolean containsDryIce;
    /**
     * Bare double with no unit of its own; dryIceWeightUom is stored beside it as a separate
     * field.
     */
    private double dryIceWeight;
    private WeightFieldConst dryIceWeightUom;
    private boolean containsAlcohol;
    /**
     * Nested enum from ShippoAlcohol, read from the JSON key alcoholRecipientEnum.
     */
    private ShippoAlcohol.RecipientTypeConst alcoholRecipientEnum;
    /**
     * These fields keep the is prefix, so Gson reads the JSON keys isReturn,
     * isSignatureConfirmation and isUsePriceInsurance, while the setters drop it as setReturn,
     * setSignatureConfirmation and setUsePriceInsurance.
     */
    private boolean isReturn;
    private boolean isSignatureConfirmation;
    private Currency currency;
    /**
     * Money threshold that is null when absent, so callers must check it before comparing.
     */
    private Money insureWhenGreaterThan;
    private boolean isUsePriceInsurance;

    public boolean isUseRetailRates() {
        return useRetailRates;
    }

    public void setUseRetailRates(boolean useRetailRates) {
        this.useRetailRates = useRetailRates;
    }

    public boolean isSaturdayDelivery() {
        return saturdayDelivery;
    }

    public void setSaturdayDelivery(boolean saturdayDelivery) {
        this.saturdayDelivery = saturdayDelivery;
    }

    public boolean isUseInsurance() {
        return useInsurance;
    }

    public void setUseInsurance(boolean useInsurance) {
        this.useInsurance = useInsurance;
    }

    public boolean isUseDefaultInsuranceAmount() {
        return useDefaultInsuranceAmount;
    }

    public void setUseDefaultInsuranceAmount(boolean useDefaultInsuranceAmount) {
        this.useDefaultInsuranceAmount = useDefaultInsuranceAmount;
    }

    public double getDefaultInsuranceAmount() {
        return defaultInsuranceAmount;
    }

    public void setDefaultInsuranceAmount(double defaultInsuranceAmount) {
        this.defaultInsuranceAmount = defaultInsuranceAmount;
    }

    public boolean isUseSuggestedInsuranceAmount() {
        return useSuggestedInsuranceAmount;
    }

    public void setUseSuggestedInsuranceAmount(boolean useSuggestedInsuranceAmount) {
        this.useSuggestedInsuranceAmount = useSuggestedInsuranceAmount;
    }

    public SignatureConfirmationConst getSignatureConfirmationEnum() {
        return signatureConfirmationEnum;
    }

    public void setSignatureConfirmationEnum(SignatureConfirmationConst signatureConfirmationEnum) {
        this.signatureConfirmationEnum = signatureConfirmationEnum;
    }

    public boolean isContainsDryIce() {
        return containsDryIce;
    }

    public void setContainsDryIce(boolean containsDryIce) {
        this.containsDryIce = containsDryIce;
    }

    public double getDryIceWeight() {
        return dryIceWeight;
    }

    public void setDryIceWeight(double dryIceWeight) {
        this.dryIceWeight = dryIceWeight;
    }

    public WeightFieldConst getDryIceWeightUom() {
        return dryIceWeightUom;
    }

    public void setDryIceWeightUom(WeightFieldConst dryIceWeightUom) {
        this.dryIceWeightUom = dryIceWeightUom;
    }

    public boolean isContainsAlcohol() {
        return containsAlcohol;
    }

    public void setContainsAlcohol(boolean containsAlcohol) {
        this.containsAlcohol = containsAlcohol;
    }

    public ShippoAlcohol.RecipientTypeConst getAlcoholRecipientEnum() {
        return alcoholRecipientEnum;
    }

    public void setAlcoholRecipientEnum(ShippoAlcohol.RecipientTypeConst alcoholRecipientEnum) {
        this.alcoholRecipientEnum = alcoholRecipientEnum;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public boolean isSignatureConfirmation() {
        return isSignatureConfirmation;
    }

    public void setSignatureConfirmation(boolean signatureConfirmation) {
        isSignatureConfirmation = signatureConfirmation;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Money getInsureWhenGreaterThan() {
        return insureWhenGreaterThan;
    }

    public void setInsureWhenGreaterThan(Money insureWhenGreaterThan) {
        this.insureWhenGreaterThan = insureWhenGreaterThan;
    }

    public boolean isUsePriceInsurance() {
        return isUsePriceInsurance;
    }

    public void setUsePriceInsurance(boolean usePriceInsurance) {
        isUsePriceInsurance = usePriceInsurance;
    }
}
