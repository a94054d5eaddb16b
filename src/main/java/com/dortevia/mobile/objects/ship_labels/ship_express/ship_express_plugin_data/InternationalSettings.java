/*
 * Groups the settings applied to international shipments: enum choices for non-delivery handling,
 * contents type, incoterm and the EelPfcConst value; free text for the disclaimer, shipper email,
 * tax type and tax number; a flag for address validation; and two reference mappings onto sales
 * order fields. Every field is a plain value with a getter and setter and no validation, and any
 * field absent from the parsed JSON stays null, or false for the flag.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.ContentTypeConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.EelPfcConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.IncotermConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.NonDeliveryOptionConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.SalesOrderFieldConst;
import com.google.gson.annotations.SerializedName;

public class InternationalSettings {

    /**
     * The enum-typed settings are null when the JSON omits them, so readers must allow for an
     * unset choice.
     */
    private NonDeliveryOptionConst nonDeliveryOption;
    private ContentTypeConst contentsType;
    private String disclaimer;
    private IncotermConst incoterm;
    /**
     * Defaults to false when the JSON omits it.
     */
    private boolean allowInternationalAddressValidation;
    private String shipperEmail;
    private EelPfcConst eelPfcEnum;
    /**
     * Bound to the JSON key "importerReference" rather than the field name; the MappingField is
     * typed to SalesOrderFieldConst, so its choices come from sales order fields.
     */
    @SerializedName("importerReference")
    private ReferenceFieldSettings.MappingField<SalesOrderFieldConst> salesOrderImportRef;
    /**
     * Bound to "exporterReference", with the same sales order field typing as the importer
     * reference.
     */
    @SerializedName("exporterReference")
    private ReferenceFieldSettings.MappingField<SalesOrderFieldConst> salesOrderExportRef;
    /**
     * Tax type and tax number are free strings, and nothing here checks that they are set
     * together.
     */
    private String taxType;
    private String taxNumber;

    public NonDeliveryOptionConst getNonDeliveryOption() {
        return nonDeliveryOption;
    }

    public void setNonDeliveryOption(NonDeliveryOptionConst nonDeliveryOption) {
        this.nonDeliveryOption = nonDeliveryOption;
    }

    public ContentTypeConst getContentsType() {
        return contentsType;
    }

    public void setContentsType(ContentTypeConst contentsType) {
        this.contentsType = contentsType;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }


    public IncotermConst getIncoterm() {
        return incoterm;
    }

    public void setIncoterm(IncotermConst incoterm) {
        this.incoterm = incoterm;
    }

    public boolean isAllowInternationalAddressValidation() {
        return allowInternationalAddressValidation;
    }

    public void setAllowInternationalAddressValidation(boolean allowInternationalAddressValidation) {
        this.allowInternationalAddressValidation = allowInternationalAddressValidation;
    }

    public String getShipperEmail() {
        return shipperEmail;
    }

    public void setShipperEmail(String shipperEmail) {
        this.shipperEmail = shipperEmail;
    }

    public EelPfcConst getEelPfcEnum() {
        return eelPfcEnum;
    }

    public void setEelPfcEnum(EelPfcConst eelPfcEnum) {
        this.eelPfcEnum = eelPfcEnum;
    }

    public ReferenceFieldSettings.MappingField<SalesOrderFieldConst> getSalesOrderImportRef() {
        return salesOrderImportRef;
    }

    public void setSalesOrderImportRef(ReferenceFieldSettings.MappingField<SalesOrderFieldConst> salesOrderImportRef) {
        this.salesOrderImportRef = salesOrderImportRef;
    }

    public ReferenceFieldSettings.MappingField<SalesOrderFieldConst> getSalesOrderExportRef() {
        return salesOrderExportRef;
    }

    public void setSalesOrderExportRef(ReferenceFieldSettings.MappingField<SalesOrderFieldConst> salesOrderExportRef) {
        this.salesOrderExportRef = salesOrderExportRef;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }
}
