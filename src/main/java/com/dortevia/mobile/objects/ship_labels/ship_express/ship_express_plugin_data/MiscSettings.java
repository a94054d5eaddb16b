/*
 * Groups assorted Ship Express options that Gson fills by reflection when the plugin settings JSON
 * is parsed, nesting further settings objects for reference fields, customs, units, return labels,
 * markup, quote dimensions, quick ship and batch shipping. It has no behaviour of its own: each
 * getter hands back the stored reference as is, so callers share, and can change, the same nested
 * objects. Missing object keys stay null and missing int or boolean keys stay 0 or false, so every
 * reader must handle those defaults.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.google.gson.annotations.SerializedName;

public class MiscSettings {

    private ReferenceFieldSettings referenceFieldSettings;
    /**
     * The JSON key is customsDeclarationSettings, the field name, even though the value is parsed
     * as an InternationalSettings.
     */
    private InternationalSettings customsDeclarationSettings;
    private UomSettings uomSettings;
    /**
     * Plain int code that reads as 0 when absent; this class gives it no meaning or range.
     */
    private int defaultShippingPart;
    private ReturnLabelSettings returnLabelSettings;
    /**
     * The JSON key is labelTypeEnum, not the Java field name, so renaming the field is harmless
     * but changing the annotation breaks parsing of stored settings.
     */
    @SerializedName("labelTypeEnum")
    private ShippingLabelType shippingLabelType;
    private MarkupSettings markupSettings;
    /**
     * Kept as a raw int rather than an enum, so parsing applies no range check and an absent key
     * gives 0.
     */
    private int shipmentStatusAfterLabelPurchase;
    /**
     * False unless the JSON explicitly sets it true.
     */
    private boolean pullCartonShippingCost;
    private QuoteDimensionsSettings quoteDimensionsSettings;
    private QuickShipSettings quickShipSettings;
    private BatchShippingSettings batchShippingSettings;

    /**
     * Optional free-text phone, null rather than an empty string when the key is missing.
     */
    private String alternatePhone;

    public ReferenceFieldSettings getReferenceFieldSettings() {
        return referenceFieldSettings;
    }

    public void setReferenceFieldSettings(ReferenceFieldSettings referenceFieldSettings) {
        this.referenceFieldSettings = referenceFieldSettings;
    }

    public InternationalSettings getCustomsDeclarationSettings() {
        return customsDeclarationSettings;
    }

    public void setCustomsDeclarationSettings(InternationalSettings customsDeclarationSettings) {
        this.customsDeclarationSettings = customsDeclarationSettings;
    }

    public UomSettings getUomSettings() {
        return uomSettings;
    }

    public void setUomSettings(UomSettings uomSettings) {
        this.uomSettings = uomSettings;
    }

    public int getDefaultShippingPart() {
        return defaultShippingPart;
    }

    public void setDefaultShippingPart(int defaultShippingPart) {
        this.defaultShippingPart = defaultShippingPart;
    }

    public ReturnLabelSettings getReturnLabelSettings() {
        return returnLabelSettings;
    }

    public void setReturnLabelSettings(ReturnLabelSettings returnLabelSettings) {
        this.returnLabelSettings = returnLabelSettings;
    }

    public ShippingLabelType getShippingLabelType() {
        return shippingLabelType;
    }

    public void setShippingLabelType(ShippingLabelType shippingLabelType) {
        this.shippingLabelType = shippingLabelType;
    }

    public MarkupSettings getMarkupSettings() {
        return markupSettings;
    }

    public void setMarkupSettings(MarkupSettings markupSettings) {
        this.markupSettings = markupSettings;
    }

    public int getShipmentStatusAfterLabelPurchase() {
        return shipmentStatusAfterLabelPurchase;
    }

    public void setShipmentStatusAfterLabelPurchase(int shipmentStatusAfterLabelPurchase) {
        this.shipmentStatusAfterLabelPurchase = shipmentStatusAfterLabelPurchase;
    }

    public boolean isPullCartonShippingCost() {
        return pullCartonShippingCost;
    }

    public void setPullCartonShippingCost(boolean pullCartonShippingCost) {
        this.pullCartonShippingCost = pullCartonShippingCost;
    }

    public QuoteDimensionsSettings getQuoteDimensionsSettings() {
        return quoteDimensionsSettings;
    }

    public void setQuoteDimensionsSettings(QuoteDimensionsSettings quoteDimensionsSettings) {
        this.quoteDimensionsSettings = quoteDimensionsSettings;
    }

    public QuickShipSettings getQuickShipSettings() {
        return quickShipSettings;
    }

    public void setQuickShipSettings(QuickShipSettings quickShipSettings) {
        this.quickShipSettings = quickShipSettings;
    }

    public BatchShippingSettings getBatchShippingSettings() {
        return batchShippingSettings;
    }

    public void setBatchShippingSettings(BatchShippingSettings batchShippingSettings) {
        this.batchShippingSettings = batchShippingSettings;
    }

    public String getAlternatePhone() {
        return alternatePhone;
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }
}
