/*
 * Lists the parcel templates offered in a spinner, each with the token sent for it, the label
 * shown and its carrier. findByToken turns a stored token back into a constant, and
 * findByCarrierWithOwnPackaging builds the spinner list for one carrier, always headed by the
 * own-packaging choice.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shippo parcel templates (carrier packaging); Own_Packaging is the shipper's own box (no template).
 */
public enum ParcelTemplateConst implements SpinnerItem {

    /**
     * An empty token and a null carrier mark this choice, and findByToken falls back to it.
     */
    Own_Packaging("", "Own Packaging", null),

    USPS_FlatRateEnvelope("USPS_FlatRateEnvelope", "USPS Flat Rate Envelope", CarrierConst.USPS),
    USPS_FlatRateLegalEnvelope("USPS_FlatRateLegalEnvelope", "USPS Flat Rate Legal Envelope", CarrierConst.USPS),
    USPS_FlatRatePaddedEnvelope("USPS_FlatRatePaddedEnvelope", "USPS Flat Rate Padded Envelope", CarrierConst.USPS),
    USPS_SmallFlatRateBox("USPS_SmallFlatRateBox", "USPS Small Flat Rate Box", CarrierConst.USPS),
    USPS_MediumFlatRateBox1("USPS_MediumFlatRateBox1", "USPS Medium Flat Rate Box 1", CarrierConst.USPS),
    USPS_MediumFlatRateBox2("USPS_MediumFlatRateBox2", "USPS Medium Flat Rate Box 2", CarrierConst.USPS),
    USPS_LargeFlatRateBox("USPS_LargeFlatRateBox", "USPS Large Flat Rate Box", CarrierConst.USPS),

    FedEx_Envelope("FedEx_Envelope", "FedEx Envelope", CarrierConst.FEDEX),
    FedEx_Padded_Pak("FedEx_Padded_Pak", "FedEx Padded Pak", CarrierConst.FEDEX),
    FedEx_Pak_1("FedEx_Pak_1", "FedEx Pak", CarrierConst.FEDEX),
    FedEx_Box_Small_1("FedEx_Box_Small_1", "FedEx Small Box", CarrierConst.FEDEX),
    FedEx_Box_Medium_1("FedEx_Box_Medium_1", "FedEx Medium Box", CarrierConst.FEDEX),
    FedEx_Box_Large_1("FedEx_Box_Large_1", "FedEx Large Box", CarrierConst.FEDEX),
    FedEx_Tube("FedEx_Tube", "FedEx Tube", CarrierConst.FEDEX),

    UPS_Letter("UPS_Letter", "UPS Letter", CarrierConst.UPS),
    UPS_Express_Pak("UPS_Express_Pak", "UPS Express Pak", CarrierConst.UPS),
    UPS_Express_Tube("UPS_Express_Tube", "UPS Express Tube", CarrierConst.UPS),
    UPS_Express_Box_Small("UPS_Express_Box_Small", "UPS Express Box Small", CarrierConst.UPS),
    UPS_Express_Box_Medium("UPS_Express_Box_Medium", "UPS Express Box Medium", CarrierConst.UPS),
    UPS_Express_Box_Large("UPS_Express_Box_Large", "UPS Express Box Large", CarrierConst.UPS),
    UPS_Box_10kg("UPS_Box_10kg", "UPS Box 10kg", CarrierConst.UPS),
    UPS_Box_25kg("UPS_Box_25kg", "UPS Box 25kg", CarrierConst.UPS);

    /**
     * Every constant except Own_Packaging uses its own constant name as token.
     */
    private final String token;
    private final String name;
    /**
     * Null only for Own_Packaging, which keeps it out of every carrier filter.
     */
    private final CarrierConst carrierConst;

    ParcelTemplateConst(String token, String name, CarrierConst carrierConst) {
        this.token = token;
        this.name = name;
        this.carrierConst = carrierConst;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public CarrierConst getCarrierConst() {
        return carrierConst;
    }

    /**
     * The template of that token; an empty or unknown token is the shipper's own packaging.
     */
    public static ParcelTemplateConst findByToken(String token) {
        // Linear scan in declaration order. equals is called on the constant's token, so a null
        // argument matches nothing and also yields Own_Packaging. Example: "FedEx_Tube" returns
        // FedEx_Tube, while "" matches Own_Packaging itself.
        for (ParcelTemplateConst ptc : ParcelTemplateConst.values()) {
            if (ptc.getToken().equals(token)) {
                return ptc;
            }
        }
        return Own_Packaging;
    }

    /**
     * Own packaging followed by the templates of the given carrier.
     */
    public static List<ParcelTemplateConst> findByCarrierWithOwnPackaging(CarrierConst carrierConst) {
        List<ParcelTemplateConst> list = new ArrayList<>();
        list.add(Own_Packaging);
        for (ParcelTemplateConst ptc : ParcelTemplateConst.values()) {
            // The null check skips Own_Packaging, so it is never added twice, even when
            // carrierConst is null; a null carrier, or one with no templates, gives a list holding
            // Own_Packaging alone. Order follows declaration order, e.g. for USPS: own packaging,
            // then the seven USPS templates.
            if (ptc.getCarrierConst() != null && ptc.getCarrierConst() == carrierConst) {
                list.add(ptc);
            }
        }
        return list;
    }

    @Override
    public String getSpinnerItemName() {
        // The spinner shows the display label, not the token.
        return name;
    }
}
