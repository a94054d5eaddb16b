/*
 * Lists the carriers the app can pick from. Each carrier has a numeric id, a lowercase token and a
 * display name that spinners show through SpinnerItem. Both lookups scan values() in declaration
 * order and return the first constant whose display name or token matches exactly, or null when
 * none does. A separate helper returns a fixed list holding UPS and FedEx.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

public enum CarrierConst implements SpinnerItem {

    /**
     * Arguments are id, token and display name. The token is the key matched by
     * findCarrierByToken, and the name is the string matched by findCarrierByName and shown to
     * users.
     */
    USPS(1, "usps", "USPS"),
    UPS(2, "ups", "UPS"),
    FEDEX(3, "fedex", "FedEx"),
    APC_POSTAL(4, "apc_postal", "APC Postal"),
    AUSTRALIA_POST(5, "australia_post", "Australia Post"),
    ARAMEX(6, "aramex", "Aramex"),
    ASENDIA_US(7, "asendia_us", "Asendia"),
    AXLEHIRE(8, "axlehire", "AxleHire"),
    BORDERGURU(9, "borderguru", "BorderGuru"),
    BOXBERRY(10, "boxberry", "Boxberry"),
    /**
     * findCarrierByName needs the whole display name including the parenthesis, so "Bring" alone
     * returns null.
     */
    BRING(11, "bring", "Bring (also used for Posten Norge)"),
    CANADA_POST(12, "canada_post", "Canada Post"),
    CDL(13, "cdl", "CDL"),
    CORREIOS_BR(14, "correios_br", "Correios Brazil"),
    CORREOS_ESPANA(15, "correos_espana", "Correos Espana"),
    COLLECT_PLUS(16, "collect_plus", "CollectPlus"),
    COURIERSPLEASE(17, "couriersplease", "CouriersPlease"),
    DEUTSCHE_POST(18, "deutsche_post", "Deutsche Post"),
    DHL_BENELUX(19, "dhl_benelux", "DHL Benelux"),
    DHL_GERMANY(20, "dhl_germany", "DHL Germany"),
    DHL_ECOMMERCE(21, "dhl_ecommerce", "DHL eCommerce"),
    DHL_EXPRESS(22, "dhl_express", "DHL Express"),
    DPD_GERMANY(23, "dpd_germany", "DPD Germany"),
    DPD_UK(24, "dpd_uk", "DPD UK"),
    ESTAFETA(25, "estafeta", "Estafeta"),
    FASTWAY_AUSTRALIA(26, "fastway_australia", "Fastway Australia"),
    GLS_DE(27, "gls_deutschland", "GLS Germany"),
    GLS_FR(28, "gls_france", "GLS France"),
    GLOBEGISTICS(29, "globegistics", "Globegistics"),
    GOPHR(30, "gophr", "Gophr"),
    GSO(31, "gso", "GSO"),
    HERMES_UK(32, "hermes_uk", "Hermes UK"),
    HONGKONG_POST(33, "hongkong_post", "HongKong Post"),
    LASERSHIP(34, "lasership", "Lasership"),
    MONDIAL_RELAY(35, "mondial_relay", "Mondial Relay"),
    NEW_ZEALAND_POST(36, "new_zealand_post", "New Zealand Post (also used for Pace and CourierPost)"),
    NEWGISTICS(37, "newgistics", "Newgistics"),
    NIPPON_EXPRESS(38, "nippon_express", "Nippon Express"),
    ONTRAC(39, "ontrac", "OnTrac"),
    ORANGEDS(40, "orangeds", "OrangeDS"),
    PARCEL(41, "parcel", "Parcel"),
    POSTI(42, "posti", "Posti"),
    PUROLATOR(43, "purolator", "Purolator"),
    RR_DONNELLEY(44, "rr_donnelley", "RR Donnelley"),
    RUSSIAN_POST(45, "russian_post", "Russian Post"),
    SENDLE(46, "sendle", "Sendle"),
    SKYPOSTAL(47, "skypostal", "SkyPostal"),
    STUART(48, "stuart", "Stuart"),
    YODEL(49, "yodel", "Yodel"),
    DHL_GERMANY_C2C(50, "dhl_germany_c2c", "DHL Germany C2C"),
    DPD(51, "dpd", "DPD"),
    GLS_US(52, "gls_us", "GLS US"),
    HERMES_GERMANY_B2C(52, "hermes_germany_b2c", "Hermes germany"),
    LSO(53, "lso", "LSO"),
    PARCELFORCE(54, "parcelforce", "Parcelforce"),
    PASSPORT(55, "passport", "Passport"),
    PCF(55, "pcf", "PCF"),
    ROYAL_MAIL(56, "royal_mail", "Royal Mail");

    private final int id;
    private final String token;
    private final String name;

    CarrierConst(int id, String token, String name) {
        this.id = id;
        this.name = name;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    /**
     * Case-sensitive exact match on the display name. "FedEx" returns FEDEX, while "fedex" or
     * "FEDEX" returns null. A null argument also ends in null, because equals(null) is false for
     * every constant.
     */
    public static CarrierConst findCarrierByName(final String carrierName) {
        for (CarrierConst cc : CarrierConst.values()) {
            if (cc.getSpinnerItemName().equals(carrierName)) {
                return cc;
            }
        }
        return null;
    }

    /**
     * Same scan over tokens: "dhl_express" returns DHL_EXPRESS, while "DHL Express" or null
     * returns null.
     */
    public static CarrierConst findCarrierByToken(final String token) {
        for (CarrierConst cc : CarrierConst.values()) {
            if (cc.getToken().equals(token)) {
                return cc;
            }
        }
        return null;
    }

    /**
     * Builds a new mutable list on each call, holding UPS then FEDEX. Callers may change it
     * without affecting later calls.
     */
    public static List<CarrierConst> getnonSenderEligibleCarriers() {
        List<CarrierConst> list = new ArrayList<>();
        list.add(UPS);
        list.add(FEDEX);
        return list;
    }

    /**
     * Spinners show the same string that getName returns.
     */
    @Override
    public String getSpinnerItemName() {
        return name;
    }
}
