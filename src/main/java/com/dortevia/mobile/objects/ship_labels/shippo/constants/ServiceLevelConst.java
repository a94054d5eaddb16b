/*
 * Defines a fixed catalogue of 240 shipping service levels, each pairing a numeric id, a
 * lower-case token, a display name and the CarrierConst it belongs to. Constants are grouped by
 * carrier, and ids run from 1 to 240 in declaration order with no gaps. Three static lookups scan
 * values() linearly: getByToken and getByName return the first exact match or null, and
 * getByCarrier collects every match into a new array in declaration order. Lookups stop at the
 * first match, so declaration order decides which constant is found when several entries share a
 * display name, as several here do.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set only in the constructor, so an entry's id, token, name and carrier
 * never change after the enum class is initialised. Moving an entry within the list changes its
 * ordinal() and can change which of several same-named entries getByName finds first, but it does
 * not change its id.
 */
public enum ServiceLevelConst {
    // ---------------------------------------------------------------------------------------------
    // Service Levels
    // ---------------------------------------------------------------------------------------------
    // USPS
    // ---------------------------------------------------------------------------------------------
    // FedEx
    // ---------------------------------------------------------------------------------------------
    // UPS
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // APC POST
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Asendia USA
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Australia Post
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // AxleHire
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Canada Post
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // CDL
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Couriers Please
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Purolator
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // DHL Express
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // DHL Ecommerce
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // DHL Germany
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Deutsche Post
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Fastway Australia
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Globegistics
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // GLS Deutschland / France
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // MONDIAL RELAY Pointrelais
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Parcelforce
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // RR DONNELLEY
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Sendle
    // ---------------------------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------------
    // Other
    // ---------------------------------------------------------------------------------------------

    // @formatter:off
    // ---------------------------------------------------------------------------------------------
    // USPS
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="USPS">
    USPS_PRIORITY                                                           (1,    "usps_priority",                                            "Priority Mail",                                            CarrierConst.USPS),
    /**
     * The USPS group holds ids 1 to 8, all with CarrierConst.USPS, so
     * getByCarrier(CarrierConst.USPS) returns these eight in this order. "Priority Mail" on the
     * entry above is also the name of NEWGISTICS_PRIORITY_MAIL (218), and because getByName stops
     * at the first match it returns USPS_PRIORITY for that text.
     */
    USPS_PRIORITY_EXPRESS                                                   (2,    "usps_priority_express",                                    "Priority Mail Express",                                    CarrierConst.USPS),
    /**
     * getByToken compares the whole token with String.equals, so "usps_first" matches only this
     * entry and not USPS_FIRST_CLASS_PACKAGE_INTERNATIONAL_SERVICE, even though that token starts
     * with the same text; case also counts, so "USPS_FIRST" returns null.
     */
    USPS_FIRST                                                              (3,    "usps_first",                                               "First Class Mail/Package",                                 CarrierConst.USPS),
    /**
     * "Parcel Select" is also the display name of NEWGISTICS_PARCEL_SELECT (217);
     * getByName("Parcel Select") reaches this id 4 entry first and returns it, leaving the later
     * entry reachable only by token or by carrier.
     */
    USPS_PARCEL_SELECT                                                      (4,    "usps_parcel_select",                                       "Parcel Select",                                            CarrierConst.USPS),
    /**
     * This display name is a full sentence, and getByName needs that whole sentence character for
     * character, including the final full stop, to find id 5; a shorter label such as "Media Mail"
     * returns null.
     */
    USPS_MEDIA_MAIL                                                         (5,    "usps_media_mail",                                          "Media Mail, only for existing Shippo customers with grandfathered Media Mail option.", CarrierConst.USPS),
    /**
     * "Priority Mail International" is shared with RR_DONNELLEY_PMI (213); a name lookup returns
     * this entry with id 6 because it is declared earlier.
     */
    USPS_PRIORITY_MAIL_INTERNATIONAL                                        (6,    "usps_priority_mail_international",                         "Priority Mail International",                              CarrierConst.USPS),
    USPS_PRIORITY_MAIL_EXPRESS_INTERNATIONAL                                (7,    "usps_priority_mail_express_international",                 "Priority Mail Express International",                      CarrierConst.USPS),
    /**
     * This is the last CarrierConst.USPS entry, so getByCarrier for that carrier ends its list
     * here at id 8.
     */
    USPS_FIRST_CLASS_PACKAGE_INTERNATIONAL_SERVICE                          (8,    "usps_first_class_package_international_service",           "First Class Package International",                       CarrierConst.USPS),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // FedEx
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="FedEx">
    FEDEX_GROUND                                                            (9,    "fedex_ground",                                             "FedEx Ground®",                                           CarrierConst.FEDEX),
    /**
     * The CarrierConst.FEDEX group runs from FEDEX_GROUND at id 9 through id 28, twenty entries in
     * all. Many display names carry the ® sign, and getByName compares exact characters, so
     * passing "FedEx Home Delivery" without the sign returns null rather than this entry.
     */
    FEDEX_HOME_DELIVERY                                                     (10,   "fedex_home_delivery",                                      "FedEx Home Delivery®",                                    CarrierConst.FEDEX),
    FEDEX_SMART_POST                                                        (11,   "fedex_smart_post",                                         "FedEx SmartPost®",                                        CarrierConst.FEDEX),
    FEDEX_2_DAY                                                             (12,   "fedex_2_day",                                              "FedEx 2Day®",                                             CarrierConst.FEDEX),
    /**
     * Tokens and display names vary independently: this token differs from the one above only by
     * its _am suffix, while the display name adds " A.M.", so each lookup must be given its own
     * exact form.
     */
    FEDEX_2_DAY_AM                                                          (13,   "fedex_2_day_am",                                           "FedEx 2Day® A.M.",                                        CarrierConst.FEDEX),
    FEDEX_EXPRESS_SAVER                                                     (14,   "fedex_express_saver",                                      "FedEx Express Saver®",                                    CarrierConst.FEDEX),
    FEDEX_STANDARD_OVERNIGHT                                                (15,   "fedex_standard_overnight",                                 "FedEx Standard Overnight®",                               CarrierConst.FEDEX),
    FEDEX_PRIORITY_OVERNIGHT                                                (16,   "fedex_priority_overnight",                                 "FedEx Priority Overnight®",                               CarrierConst.FEDEX),
    FEDEX_FIRST_OVERNIGHT                                                   (17,   "fedex_first_overnight",                                    "FedEx First Overnight®",                                  CarrierConst.FEDEX),
    FEDEX_FREIGHT_PRIORITY                                                  (18,   "fedex_freight_priority",                                   "FedEx Freight® Priority",                                 CarrierConst.FEDEX),
    FEDEX_NEXT_DAY_FREIGHT                                                  (19,   "fedex_next_day_freight",                                   "FedEx Next Day Freight",                                  CarrierConst.FEDEX),
    FEDEX_FREIGHT_ECONOMY                                                   (20,   "fedex_freight_economy",                                    "FedEx Freight® Economy",                                  CarrierConst.FEDEX),
    FEDEX_FIRST_FREIGHT                                                     (21,   "fedex_first_freight",                                      "FedEx First Freight",                                     CarrierConst.FEDEX),
    FEDEX_INTERNATIONAL_ECONOMY                                             (22,   "fedex_international_economy",                              "FedEx International Economy®",                            CarrierConst.FEDEX),
    FEDEX_INTERNATIONAL_PRIORITY                                            (23,   "fedex_international_priority",                             "FedEx International Priority®",                           CarrierConst.FEDEX),
    FEDEX_INTERNATIONAL_FIRST                                               (24,   "fedex_international_first",                                "FedEx International First®",                              CarrierConst.FEDEX),
    /**
     * This display name is identical to FEDEX_INTERNATIONAL_FIRST on the line above.
     * getByName("FedEx International First®") walks values() in declaration order and returns id
     * 24 first, so this id 25 entry is found only through
     * getByToken("fedex_europe_first_international_priority") or getByCarrier.
     */
    FEDEX_EUROPE_FIRST_INTERNATIONAL_PRIORITY                               (25,   "fedex_europe_first_international_priority",                "FedEx International First®",                              CarrierConst.FEDEX),
    FEDEX_INTERNATIONAL_PRIORITY_EXPRESS                                    (26,   "fedex_international_priority_express",                     "FedEx International Priority Express",                    CarrierConst.FEDEX),
    FEDEX_INTERNATIONAL_ECONOMY_FREIGHT                                     (27,   "fedex_international_economy_freight",                      "FedEx International Economy® Freight",                    CarrierConst.FEDEX),
    /**
     * Closes the FedEx block at id 28; getByCarrier(CarrierConst.FEDEX) returns the twenty
     * constants from id 9 to here in the order they appear.
     */
    FEDEX_INTERNATIONAL_PRIORITY_FREIGHT                                    (28,   "fedex_international_priority_freight",                     "FedEx International Priority® Freight",                   CarrierConst.FEDEX),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // UPS
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="UPS">
    UPS_STANDARD                                                            (29,   "ups_standard",                                             "Standard℠",                                               CarrierConst.UPS),
    /**
     * UPS entries take ids 29 to 44. "Ground" here is the earliest of five entries with that exact
     * display name, the others being PUROLATOR_GROUND (95), DHL_ECOMMERCE_GROUND (161),
     * ONTRAC_GROUND (220) and LSO_GROUND (232), so getByName("Ground") always returns this UPS
     * entry.
     */
    UPS_GROUND                                                              (30,   "ups_ground",                                               "Ground",                                                  CarrierConst.UPS),
    /**
     * UPS_STANDARD at id 29 uses "Standard℠" while PCF_STANDARD uses plain "Standard"; getByName
     * compares exact strings, so these two names never collide.
     */
    UPS_SAVER                                                               (31,   "ups_saver",                                                "Saver®",                                                  CarrierConst.UPS),
    UPS_3_DAY_SELECT                                                        (32,   "ups_3_day_select",                                         "Three-Day Select®",                                       CarrierConst.UPS),
    UPS_SECOND_DAY_AIR                                                      (33,   "ups_second_day_air",                                       "Second Day Air®",                                         CarrierConst.UPS),
    UPS_SECOND_DAY_AIR_AM                                                   (34,   "ups_second_day_air_am",                                    "Second Day Air A.M.®",                                    CarrierConst.UPS),
    UPS_NEXT_DAY_AIR                                                        (35,   "ups_next_day_air",                                         "Next Day Air®",                                           CarrierConst.UPS),
    UPS_NEXT_DAY_AIR_SAVER                                                  (36,   "ups_next_day_air_saver",                                   "Next Day Air Saver®",                                     CarrierConst.UPS),
    /**
     * The token ends in _early_am but the display name reads "Early A.M.®"; lookups by token and
     * by name each accept only their own spelling.
     */
    UPS_NEXT_DAY_AIR_EARLY_AM                                               (37,   "ups_next_day_air_early_am",                                "Next Day Air Early A.M.®",                                CarrierConst.UPS),
    UPS_MAIL_INNOVATIONS_DOMESTIC                                           (38,   "ups_mail_innovations_domestic",                            "Mail Innovations (domestic)",                             CarrierConst.UPS),
    UPS_SUREPOST                                                            (39,   "ups_surepost",                                             "Surepost",                                                CarrierConst.UPS),
    UPS_SUREPOST_LIGHTWEIGHT                                                (40,   "ups_surepost_lightweight",                                 "Surepost Lightweight",                                    CarrierConst.UPS),
    UPS_EXPRESS                                                             (41,   "ups_express",                                              "Express®",                                                CarrierConst.UPS),
    /**
     * "Express 12:00" appears only here; DHL_EXPRESS_EXPRESS_12_00_DOC uses "Express 12:00 Doc",
     * which String.equals treats as a different name, so getByName("Express 12:00") returns this
     * id 42.
     */
    UPS_EXPRESS_1200                                                        (42,   "ups_express_1200",                                         "Express 12:00",                                           CarrierConst.UPS),
    UPS_EXPRESS_PLUS                                                        (43,   "ups_express_plus",                                         "Express Plus®",                                           CarrierConst.UPS),
    /**
     * Last CarrierConst.UPS entry, id 44; "Expedited®" differs from DHL_ECOMMERCE_EXPEDITED's
     * plain "Expedited" by the ® sign, so each of the two names resolves to a single constant.
     */
    UPS_EXPEDITED                                                           (44,   "ups_expedited",                                            "Expedited®",                                              CarrierConst.UPS),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // APC POST
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="APC POST">
    APC_POSTAL_PARCELCONNECT_EXPEDITED                                      (45,   "apc_postal_parcelconnect_expedited",                       "parcelConnect Expedited",                                 CarrierConst.APC_POSTAL),
    /**
     * The CarrierConst.APC_POSTAL block runs from id 45 to 53. Its display names all start with a
     * lower-case "parcelConnect", and getByName is case-sensitive, so "ParcelConnect Priority"
     * returns null.
     */
    APC_POSTAL_PARCELCONNECT_PRIORITY                                       (46,   "apc_postal_parcelconnect_priority",                        "parcelConnect Priority",                                  CarrierConst.APC_POSTAL),
    APC_POSTAL_PARCELCONNECT_PRIORITY_DELCON                                (47,   "apc_postal_parcelconnect_priority_delcon",                 "parcelConnect Priority Delcon",                           CarrierConst.APC_POSTAL),
    APC_POSTAL_PARCELCONNECT_PRIORITY_PQW                                   (48,   "apc_postal_parcelconnect_priority_pqw",                    "parcelConnect Priority PQW",                              CarrierConst.APC_POSTAL),
    APC_POSTAL_PARCELCONNECT_BOOK_SERVICE                                   (49,   "apc_postal_parcelconnect_book_service",                    "parcelConnect Book Service",                              CarrierConst.APC_POSTAL),
    APC_POSTAL_PARCELCONNECT_STANDARD                                       (50,   "apc_postal_parcelconnect_standard",                        "parcelConnect Standard",                                  CarrierConst.APC_POSTAL),
    APC_POSTAL_PARCELCONNECT_EPMI                                           (51,   "apc_postal_parcelconnect_epmi",                            "parcelConnect ePMI",                                      CarrierConst.APC_POSTAL),
    APC_POSTAL_PARCELCONNECT_EPACKET                                        (52,   "apc_postal_parcelconnect_epacket",                         "parcelConnect ePacket",                                   CarrierConst.APC_POSTAL),
    /**
     * Final APC_POSTAL entry; getByCarrier(CarrierConst.APC_POSTAL) yields nine elements, ids 45
     * to 53.
     */
    APC_POSTAL_PARCELCONNECT_EPMEI                                          (53,   "apc_postal_parcelconnect_epmei",                           "parcelConnect ePMEI",                                     CarrierConst.APC_POSTAL),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Asendia USA
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Asendia USA">
    ASENDIA_US_PRIORITY_TRACKED                                             (54,   "asendia_us_priority_tracked",                              "Asendia USA Priority Tracked",                            CarrierConst.ASENDIA_US),
    /**
     * Asendia entries, ids 54 to 61, repeat the carrier in their display names, which keeps them
     * distinct from USPS names with the same wording such as "Priority Mail International".
     */
    ASENDIA_US_INTERNATIONAL_EXPRESS                                        (55,   "asendia_us_international_express",                         "Asendia USA International Express",                       CarrierConst.ASENDIA_US),
    ASENDIA_US_INTERNATIONAL_PRIORITY_AIRMAIL                               (56,   "asendia_us_international_priority_airmail",                "Asendia USA International Priority Airmail",              CarrierConst.ASENDIA_US),
    ASENDIA_US_INTERNATIONAL_SURFACE_AIRLIFT                                (57,   "asendia_us_international_surface_airlift",                 "Asendia USA International Surface Air Lift",              CarrierConst.ASENDIA_US),
    ASENDIA_US_PRIORITY_MAIL_INTERNATIONAL                                  (58,   "asendia_us_priority_mail_international",                   "Asendia USA Priority Mail International",                 CarrierConst.ASENDIA_US),
    ASENDIA_US_PRIORITY_MAIL_EXPRESS_INTERNATIONAL                          (59,   "asendia_us_priority_mail_express_international",           "Asendia USA Priority Mail Express International",         CarrierConst.ASENDIA_US),
    ASENDIA_US_EPACKET                                                      (60,   "asendia_us_epacket",                                       "Asendia USA International ePacket",                       CarrierConst.ASENDIA_US),
    /**
     * ASENDIA_US_OTHER closes the block at id 61; it is matched only by its exact token or name,
     * and an unknown token still makes getByToken return null rather than this entry.
     */
    ASENDIA_US_OTHER                                                        (61,   "asendia_us_other",                                         "Asendia USA Other Services (custom)",                     CarrierConst.ASENDIA_US),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Australia Post
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Australia Post">
    AUSTRALIA_POST_EXPRESS_POST                                             (62,   "australia_post_express_post",                              "Express Post",                                            CarrierConst.AUSTRALIA_POST),
    /**
     * CarrierConst.AUSTRALIA_POST owns ids 62 to 70; getByCarrier for it returns nine constants
     * starting with AUSTRALIA_POST_EXPRESS_POST above.
     */
    AUSTRALIA_POST_PARCEL_POST                                              (63,   "australia_post_parcel_post",                               "Parcel Post",                                             CarrierConst.AUSTRALIA_POST),
    AUSTRALIA_POST_PACK_AND_TRACK_INTERNATIONAL                             (64,   "australia_post_pack_and_track_international",               "Pack and Track International",                            CarrierConst.AUSTRALIA_POST),
    AUSTRALIA_POST_INTERNATIONAL_AIRMAIL                                    (65,   "australia_post_international_airmail",                     "International Airmail",                                   CarrierConst.AUSTRALIA_POST),
    AUSTRALIA_POST_EXPRESS_POST_INTERNATIONAL                               (66,   "australia_post_express_post_international",                "Express Post International",                              CarrierConst.AUSTRALIA_POST),
    AUSTRALIA_POST_EXPRESS_COURIER_INTERNATIONAL                            (67,   "australia_post_express_courier_international",             "Express Courier International",                           CarrierConst.AUSTRALIA_POST),
    /**
     * "International Express" is distinct from "Express Post International" two lines up;
     * getByName does no partial or word-order matching, so each must be passed in full.
     */
    AUSTRALIA_POST_INTERNATIONAL_EXPRESS                                    (68,   "australia_post_international_express",                     "International Express",                                   CarrierConst.AUSTRALIA_POST),
    AUSTRALIA_POST_INTERNATIONAL_STANDARD                                   (69,   "australia_post_international_standard",                    "International Standard",                                  CarrierConst.AUSTRALIA_POST),
    /**
     * Last Australia Post entry at id 70; AXLEHIRE_NEXT_DAY follows at id 71 as the only
     * CarrierConst.AXLEHIRE entry, so getByCarrier returns a one-element array for that carrier.
     */
    AUSTRALIA_POST_INTERNATIONAL_ECONOMY                                    (70,   "australia_post_international_economy",                     "International Economy",                                   CarrierConst.AUSTRALIA_POST),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // AxleHire
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="AxleHire">
    AXLEHIRE_NEXT_DAY                                                       (71,   "axlehire_next_day",                                        "Next Day",                                                CarrierConst.AXLEHIRE),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Canada Post
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Canada Post">
    CANADA_POST_REGULAR_PARCEL                                              (72,   "canada_post_regular_parcel",                               "Regular Parcel",                                          CarrierConst.CANADA_POST),
    /**
     * CDL_NEXT_DAY (83) and AXLEHIRE_NEXT_DAY (71) both use the display name "Next Day", so
     * getByName("Next Day") returns AXLEHIRE_NEXT_DAY. The CarrierConst.CANADA_POST block
     * continued here covers ids 72 to 82, eleven entries.
     */
    CANADA_POST_EXPEDITED_PARCEL                                            (73,   "canada_post_expedited_parcel",                             "Expedited Parcel",                                        CarrierConst.CANADA_POST),
    CANADA_POST_PRIORITY                                                    (74,   "canada_post_priority",                                     "Priority",                                                CarrierConst.CANADA_POST),
    CANADA_POST_XPRESSPOST                                                  (75,   "canada_post_xpresspost",                                   "Xpresspost",                                              CarrierConst.CANADA_POST),
    CANADA_POST_XPRESSPOST_INTERNATIONAL                                    (76,   "canada_post_xpresspost_international",                     "Xpresspost International",                                CarrierConst.CANADA_POST),
    CANADA_POST_XPRESSPOST_USA                                              (77,   "canada_post_xpresspost_usa",                               "Xpresspost USA",                                          CarrierConst.CANADA_POST),
    CANADA_POST_EXPEDITED_PARCEL_USA                                        (78,   "canada_post_expedited_parcel_usa",                         "Expedited Parcel USA",                                    CarrierConst.CANADA_POST),
    CANADA_POST_TRACKED_PACKET_USA                                          (79,   "canada_post_tracked_packet_usa",                           "Tracked Packet USA",                                      CarrierConst.CANADA_POST),
    CANADA_POST_SMALL_PACKET_USA_AIR                                        (80,   "canada_post_small_packet_usa_air",                         "Small Packet USA Air",                                    CarrierConst.CANADA_POST),
    CANADA_POST_TRACKED_PACKET_INTERNATIONAL                                (81,   "canada_post_tracked_packet_international",                 "Tracked Packet International",                            CarrierConst.CANADA_POST),
    /**
     * The token says small_packet while the display name says "Small Package"; getByName("Small
     * Packet International Air") therefore returns null, and only "Small Package International
     * Air" finds id 82.
     */
    CANADA_POST_SMALL_PACKET_INTERNATIONAL_AIR                              (82,   "canada_post_small_packet_international_air",               "Small Package International Air",                         CarrierConst.CANADA_POST),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // CDL
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="CDL">
    CDL_NEXT_DAY                                                            (83,   "cdl_next_day",                                             "Next Day",                                                CarrierConst.CDL),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Couriers Please
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Couriers Please">
    COURIERSPLEASE_DOMESTIC_PRIORITY_AUTH_TO_LEAVE                          (84,   "couriersplease_domestic_priority_auth_to_leave",           "Domestic Priority - Authority To Leave/POPPoints",        CarrierConst.COURIERSPLEASE),
    /**
     * The CarrierConst.COURIERSPLEASE block, ids 84 to 94, mostly pairs a service as an
     * _auth_to_leave entry and a _sign_required entry; getByToken needs the suffix, so
     * "couriersplease_domestic_priority" alone returns null.
     */
    COURIERSPLEASE_DOMESTIC_PRIORITY_SIGN_REQUIRED                          (85,   "couriersplease_domestic_priority_sign_required",           "Domestic Priority - Signature Required",                  CarrierConst.COURIERSPLEASE),
    /**
     * Display names here contain spaced hyphens and a slash, all of which getByName must match
     * exactly for these entries to be found.
     */
    COURIERSPLEASE_GOLD_DOMESTIC_AUTH_TO_LEAVE                              (86,   "couriersplease_gold_domestic_auth_to_leave",               "Gold Domestic - Authority To Leave/POPPoints",            CarrierConst.COURIERSPLEASE),
    COURIERSPLEASE_GOLD_DOMESTIC_SIGN_REQUIRED                              (87,   "couriersplease_gold_domestic_sign_required",               "Gold Domestic - Signature Required",                      CarrierConst.COURIERSPLEASE),
    COURIERSPLEASE_OFF_PEAK_AUTH_TO_LEAVE                                   (88,   "couriersplease_off_peak_auth_to_leave",                    "Off Peak - Authority To Leave/POPPoints",                 CarrierConst.COURIERSPLEASE),
    COURIERSPLEASE_OFF_PEAK_SIGN_REQUIRED                                   (89,   "couriersplease_off_peak_sign_required",                    "Off Peak - Signature Required",                           CarrierConst.COURIERSPLEASE),
    COURIERSPLEASE_PARCEL_AUTH_TO_LEAVE                                     (90,   "couriersplease_parcel_auth_to_leave",                      "Parcel - Authority To Leave",                             CarrierConst.COURIERSPLEASE),
    COURIERSPLEASE_PARCEL_SIGN_REQUIRED                                     (91,   "couriersplease_parcel_sign_required",                      "Parcel - Signature Required",                             CarrierConst.COURIERSPLEASE),
    /**
     * COURIERSPLEASE_ROAD_EXPRESS has no leave or signature variant, so it is the one entry in
     * this block whose token lacks both suffixes.
     */
    COURIERSPLEASE_ROAD_EXPRESS                                             (92,   "couriersplease_road_express",                              "Road Express",                                            CarrierConst.COURIERSPLEASE),
    COURIERSPLEASE_SATCHEL_AUTH_TO_LEAVE                                    (93,   "couriersplease_satchel_auth_to_leave",                     "Satchel - Authority To Leave",                            CarrierConst.COURIERSPLEASE),
    /**
     * Last Couriers Please entry at id 94; getByCarrier(CarrierConst.COURIERSPLEASE) returns
     * eleven constants.
     */
    COURIERSPLEASE_SATCHEL_SIGN_REQUIRED                                    (94,   "couriersplease_satchel_sign_required",                     "Satchel - Signature Required",                            CarrierConst.COURIERSPLEASE),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Purolator
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Purolator">
    PUROLATOR_GROUND                                                        (95,   "purolator_ground",                                         "Ground",                                                  CarrierConst.PUROLATOR),
    /**
     * CarrierConst.PUROLATOR holds ids 95 to 112, eighteen entries; PUROLATOR_GROUND at id 95
     * shares "Ground" with UPS_GROUND and so is never the result of getByName("Ground").
     */
    PUROLATOR_GROUND9_AM                                                    (96,   "purolator_ground9_am",                                     "Ground 9am",                                              CarrierConst.PUROLATOR),
    /**
     * Tokens glue the time to the word before it, as in ground1030_am, while display names write
     * "10:30am"; the two are independent strings and neither lookup converts one form to the
     * other.
     */
    PUROLATOR_GROUND1030_AM                                                 (97,   "purolator_ground1030_am",                                  "Ground 10:30am",                                          CarrierConst.PUROLATOR),
    PUROLATOR_GROUND_DISTRIBUTION                                           (98,   "purolator_ground_distribution",                            "Ground Distribution",                                     CarrierConst.PUROLATOR),
    PUROLATOR_GROUND_EVENING                                                (99,   "purolator_ground_evening",                                 "Ground Evening",                                          CarrierConst.PUROLATOR),
    PUROLATOR_GROUND_US                                                     (100,  "purolator_ground_us",                                      "Ground US",                                               CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS                                                       (101,  "purolator_express",                                         "Express",                                                 CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS9_AM                                                   (102,  "purolator_express9_am",                                    "Express 9am",                                             CarrierConst.PUROLATOR),
    /**
     * The token contains 1030 while the display name reads "Express 10am"; getByName("Express
     * 10:30am") therefore returns null and only "Express 10am" finds id 103.
     */
    PUROLATOR_EXPRESS1030_AM                                                (103,  "purolator_express1030_am",                                 "Express 10am",                                            CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_EVENING                                               (104,  "purolator_express_evening",                                "Express Evening",                                         CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_US                                                    (105,  "purolator_express_us",                                     "Express US",                                              CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_US9_AM                                                (106,  "purolator_express_us9_am",                                 "Express US 9am",                                          CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_US1030_AM                                             (107,  "purolator_express_us1030_am",                              "Express US 10:30am",                                      CarrierConst.PUROLATOR),
    /**
     * "12pm" in the display name goes with 1200 in the token;
     * getByToken("purolator_express_us1200") and getByName("Express US 12pm") both return id 108.
     */
    PUROLATOR_EXPRESS_US1200                                                (108,  "purolator_express_us1200",                                 "Express US 12pm",                                         CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_INTERNATIONAL                                         (109,  "purolator_express_international",                          "Express International",                                   CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_INTERNATIONAL9_AM                                     (110,  "purolator_express_international9_am",                      "Express International 9am",                               CarrierConst.PUROLATOR),
    PUROLATOR_EXPRESS_INTERNATIONAL1030_AM                                  (111,  "purolator_express_international1030_am",                   "Express International 10:30am",                           CarrierConst.PUROLATOR),
    /**
     * Last Purolator entry at id 112; the DHL Express block begins right after at id 113.
     */
    PUROLATOR_EXPRESS_INTERNATIONAL1200                                     (112,  "purolator_express_international1200",                      "Express International 12pm",                              CarrierConst.PUROLATOR),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // DHL Express
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="DHL Express">
    DHL_EXPRESS_DOMESTIC_EXPRESS_DOC                                        (113,  "dhl_express_domestic_express_doc",                         "Domestic Express Doc",                                    CarrierConst.DHL_EXPRESS),
    /**
     * CarrierConst.DHL_EXPRESS spans ids 113 to 134. Many services come as a _doc and _nondoc pair
     * with names ending in "Doc" or "NonDoc"; getByName is case-sensitive, and
     * DHL_EXPRESS_WORLDWIDE_NONDOC is written "Nondoc", so getByName("Express Worldwide NonDoc")
     * returns null.
     */
    DHL_EXPRESS_ECONOMY_SELECT_DOC                                          (114,  "dhl_express_economy_select_doc",                           "Economy Select Doc",                                      CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_WORLDWIDE_NONDOC                                            (115,  "dhl_express_worldwide_nondoc",                             "Express Worldwide Nondoc",                                CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_WORLDWIDE_DOC                                               (116,  "dhl_express_worldwide_doc",                                "Express Worldwide Doc",                                   CarrierConst.DHL_EXPRESS),
    /**
     * "Worldwide" here has no document suffix and is a separate entry from the two above; each of
     * the three resolves only by its own exact name.
     */
    DHL_EXPRESS_WORLDWIDE                                                   (117,  "dhl_express_worldwide",                                    "Worldwide",                                               CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_WORLDWIDE_EU_DOC                                            (118,  "dhl_express_worldwide_eu_doc",                             "Express Worldwide EU Doc",                                CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_BREAK_BULK_EXPRESS_DOC                                      (119,  "dhl_express_break_bulk_express_doc",                        "Break Bulk Express Doc",                                  CarrierConst.DHL_EXPRESS),
    /**
     * The token writes the time as 9_00 while the display name uses "9:00"; neither lookup
     * translates between these forms.
     */
    DHL_EXPRESS_EXPRESS_9_00_NONDOC                                         (120,  "dhl_express_express_9_00_nondoc",                          "Express 9:00 NonDoc",                                     CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_ECONOMY_SELECT_NONDOC                                       (121,  "dhl_express_economy_select_nondoc",                        "Economy Select NonDoc",                                   CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_BREAK_BULK_ECONOMY_DOC                                      (122,  "dhl_express_break_bulk_economy_doc",                       "Break Bulk Economy Doc",                                  CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EXPRESS_9_00_DOC                                            (123,  "dhl_express_express_9_00_doc",                             "Express 9:00 Doc",                                        CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EXPRESS_10_30_DOC                                           (124,  "dhl_express_express_10_30_doc",                            "Express 10:30 Doc",                                       CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EXPRESS_10_30_NONDOC                                        (125,  "dhl_express_express_10_30_nondoc",                         "Express 10:30 NonDoc",                                    CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EXPRESS_12_00_DOC                                           (126,  "dhl_express_express_12_00_doc",                            "Express 12:00 Doc",                                       CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EUROPACK_NONDOC                                             (127,  "dhl_express_europack_nondoc",                              "Europack NonDoc",                                         CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EXPRESS_ENVELOPE_DOC                                        (128,  "dhl_express_express_envelope_doc",                         "Express Envelope Doc",                                    CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_EXPRESS_12_00_NONDOC                                        (129,  "dhl_express_express_12_00_nondoc",                         "Express 12:00 NonDoc",                                    CarrierConst.DHL_EXPRESS),
    /**
     * This token and its name "Domestic Express 12:00" both differ from id 126's "Express 12:00
     * Doc", so the two 12:00 document services are told apart by token and by name alike.
     */
    DHL_EXPRESS_EXPRESS_12_DOC                                              (130,  "dhl_express_express_12_doc",                               "Domestic Express 12:00",                                  CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_WORLDWIDE_B2C_DOC                                           (131,  "dhl_express_worldwide_b2c_doc",                            "Express Worldwide (B2C) Doc",                             CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_WORLDWIDE_B2C_NONDOC                                        (132,  "dhl_express_worldwide_b2c_nondoc",                         "Express Worldwide (B2C) NonDoc",                          CarrierConst.DHL_EXPRESS),
    DHL_EXPRESS_MEDICAL_EXPRESS                                             (133,  "dhl_express_medical_express",                              "Medical Express",                                         CarrierConst.DHL_EXPRESS),
    /**
     * Last DHL Express entry at id 134; getByCarrier(CarrierConst.DHL_EXPRESS) returns twenty-two
     * constants.
     */
    DHL_EXPRESS_EXPRESS_EASY_NONDOC                                         (134,  "dhl_express_express_easy_nondoc",                          "Express Easy NonDoc",                                     CarrierConst.DHL_EXPRESS),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // DHL Ecommerce
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="DHL Ecommerce">
    DHL_ECOMMERCE_MARKETING_PARCEL_EXPEDITED                                (135,  "dhl_ecommerce_marketing_parcel_expedited",                 "Marketing Parcel Expedited",                              CarrierConst.DHL_ECOMMERCE),
    /**
     * The CarrierConst.DHL_ECOMMERCE block runs from id 135 to 162, and its display names are not
     * derived from the token wording. This entry's token is globalmail_business_ips but its name
     * is "Parcel International Expedited", so getByName("Parcel International Expedited") returns
     * this id 136 rather than DHL_ECOMMERCE_PARCEL_INTERNATIONAL_EXPEDITED (156).
     */
    DHL_ECOMMERCE_GLOBALMAIL_BUSINESS_IPS                                   (136,  "dhl_ecommerce_globalmail_business_ips",                    "Parcel International Expedited",                          CarrierConst.DHL_ECOMMERCE),
    /**
     * getByName("GlobalMail Business Standard") returns this entry, id 137, whose token is
     * dhl_ecommerce_parcel_international_direct, not DHL_ECOMMERCE_GLOBALMAIL_BUSINESS_STANDARD
     * (160). Code that maps names to tokens must go through the lookups rather than rebuild one
     * string from the other.
     */
    DHL_ECOMMERCE_PARCEL_INTERNATIONAL_DIRECT                               (137,  "dhl_ecommerce_parcel_international_direct",                "GlobalMail Business Standard",                            CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCELS_EXPEDITED_MAX                                     (138,  "dhl_ecommerce_parcels_expedited_max",                      "Parcels Expedited Max",                                   CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_BPM_GROUND                                                (139,  "dhl_ecommerce_bpm_ground",                                 "Bounded Printed Matter Ground",                           CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PRIORITY_EXPEDITED                                        (140,  "dhl_ecommerce_priority_expedited",                         "Priority Expedited",                                      CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_GLOBALMAIL_PACKET_IPA                                     (141,  "dhl_ecommerce_globalmail_packet_ipa",                      "GlobalMail Packet Priority",                              CarrierConst.DHL_ECOMMERCE),
    /**
     * getByToken("dhl_ecommerce_globalmail_packet_isal") returns this id 142, whose display name
     * is "GlobalMail Packet Standard"; the token and the name here use different words.
     */
    DHL_ECOMMERCE_GLOBALMAIL_PACKET_ISAL                                    (142,  "dhl_ecommerce_globalmail_packet_isal",                     "GlobalMail Packet Standard",                              CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_EASY_RETURN_PLUS                                          (143,  "dhl_ecommerce_easy_return_plus",                           "Easy Return Plus",                                        CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_MARKETING_PARCEL_GROUND                                   (144,  "dhl_ecommerce_marketing_parcel_ground",                    "Marketing Parcel Ground",                                 CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_FIRST_CLASS_PARCEL_EXPEDITED                              (145,  "dhl_ecommerce_first_class_parcel_expedited",               "First Class Parcel Expedited",                            CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_GLOBALMAIL_BUSINESS_PRIORITY                              (146,  "dhl_ecommerce_globalmail_business_priority",               "Parcel International Standard",                           CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCELS_EXPEDITED                                         (147,  "dhl_ecommerce_parcels_expedited",                          "Parcels Expedited",                                       CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_GLOBALMAIL_BUSINESS_ISAL                                  (148,  "dhl_ecommerce_globalmail_business_isal",                   "Parcel International Direct",                             CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCEL_PLUS_EXPEDITED_MAX                                 (149,  "dhl_ecommerce_parcel_plus_expedited_max",                  "Parcel Plus Expedited Max",                               CarrierConst.DHL_ECOMMERCE),
    /**
     * getByName("GlobalMail Packet IPA") lands here on id 150, token globalmail_packet_plus, while
     * getByName("GlobalMail Packet Plus") lands on DHL_ECOMMERCE_GLOBALMAIL_BUSINESS_STANDARD at
     * id 160.
     */
    DHL_ECOMMERCE_GLOBALMAIL_PACKET_PLUS                                    (150,  "dhl_ecommerce_globalmail_packet_plus",                     "GlobalMail Packet IPA",                                   CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCELS_GROUND                                            (151,  "dhl_ecommerce_parcels_ground",                             "Parcels Ground",                                          CarrierConst.DHL_ECOMMERCE),
    /**
     * "Expedited" without a trailing sign belongs to this entry alone, since UPS_EXPEDITED's name
     * ends with ®, so getByName("Expedited") returns id 152.
     */
    DHL_ECOMMERCE_EXPEDITED                                                 (152,  "dhl_ecommerce_expedited",                                  "Expedited",                                               CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCEL_PLUS_GROUND                                        (153,  "dhl_ecommerce_parcel_plus_ground",                         "Parcel Plus Ground",                                      CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCEL_INTERNATIONAL_STANDARD                             (154,  "dhl_ecommerce_parcel_international_standard",              "GlobalMail Business ISAL",                                CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_BPM_EXPEDITED                                             (155,  "dhl_ecommerce_bpm_expedited",                              "Bounded Printed Matter Expedited",                        CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCEL_INTERNATIONAL_EXPEDITED                            (156,  "dhl_ecommerce_parcel_international_expedited",             "GlobalMail Business IPA",                                 CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_GLOBALMAIL_PACKET_PRIORITY                                (157,  "dhl_ecommerce_globalmail_packet_priority",                 "GlobalMail Packet ISAL",                                  CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_EASY_RETURN_LIGHT                                         (158,  "dhl_ecommerce_easy_return_light",                          "Easy Return Light",                                       CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_PARCEL_PLUS_EXPEDITED                                     (159,  "dhl_ecommerce_parcel_plus_expedited",                      "Parcel Plus Expedited",                                   CarrierConst.DHL_ECOMMERCE),
    DHL_ECOMMERCE_GLOBALMAIL_BUSINESS_STANDARD                              (160,  "dhl_ecommerce_globalmail_business_standard",               "GlobalMail Packet Plus",                                  CarrierConst.DHL_ECOMMERCE),
    /**
     * "Ground" here repeats UPS_GROUND's display name, so getByName("Ground") returns id 30 and
     * never this id 161; getByToken("dhl_ecommerce_ground") or getByCarrier reach it instead.
     */
    DHL_ECOMMERCE_GROUND                                                    (161,  "dhl_ecommerce_ground",                                     "Ground",                                                  CarrierConst.DHL_ECOMMERCE),
    /**
     * Last DHL Ecommerce entry at id 162; getByCarrier(CarrierConst.DHL_ECOMMERCE) returns
     * twenty-eight constants in the order listed.
     */
    DHL_ECOMMERCE_GLOBALMAIL_PACKET_STANDARD                                (162,  "dhl_ecommerce_globalmail_packet_standard",                 "GlobalMail Business Parcel",                              CarrierConst.DHL_ECOMMERCE),
    // </editor-fold>

    //----------------------------------------------------------------------------------------------
    // DHL Germany
    //----------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="DHL Germany">
    DHL_GERMANY_EUROPAKET                                                   (163,  "dhl_germany_europaket",                                              "DHL Germany Europaket",                                   CarrierConst.DHL_GERMANY),
    /**
     * CarrierConst.DHL_GERMANY covers ids 163 to 168, six entries whose display names all repeat
     * the carrier prefix.
     */
    DHL_GERMANY_PAKET                                                       (164,  "dhl_germany_paket",                                                  "DHL Germany Paket",                                       CarrierConst.DHL_GERMANY),
    DHL_GERMANY_PAKET_CONNECT                                               (165,  "dhl_germany_paket_connect",                                          "DHL Germany Paket Connect",                               CarrierConst.DHL_GERMANY),
    DHL_GERMANY_PAKET_INTERNATIONAL                                         (166,  "dhl_germany_paket_international",                                    "DHL Germany Paket International",                         CarrierConst.DHL_GERMANY),
    DHL_GERMANY_PAKET_PRIORITY                                              (167,  "dhl_germany_paket_priority",                                         "DHL Germany Paket Priority",                              CarrierConst.DHL_GERMANY),
    /**
     * The token literal is followed by a space before its comma; that space lies outside the
     * quotes, so the token is "dhl_germany_paket_sameday" with no trailing blank.
     */
    DHL_GERMANY_PAKET_SAMEDAY                                               (168,  "dhl_germany_paket_sameday" ,                                         "DHL Germany Paket Sameday",                               CarrierConst.DHL_GERMANY),
    // </editor-fold>

    //----------------------------------------------------------------------------------------------
    // Deutsche Post
    //----------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Deutsche Post">
    DEUTSCHE_POST_POSTKARTE                                                 (169,  "deutsche_post_postkarte",                                            "Postkarte",                                               CarrierConst.DEUTSCHE_POST),
    /**
     * CarrierConst.DEUTSCHE_POST owns ids 169 to 178; getByCarrier for it returns ten entries from
     * DEUTSCHE_POST_POSTKARTE through DEUTSCHE_POST_WARENPOST_INTERNATIONAL_L in this order.
     */
    DEUTSCHE_POST_STANDARDBRIEF                                             (170,  "deutsche_post_standardbrief",                                        "Standardbrief",                                           CarrierConst.DEUTSCHE_POST),
    DEUTSCHE_POST_KOMPAKTBRIEF                                              (171,  "deutsche_post_kompaktbrief",                                         "Kompaktbrief",                                            CarrierConst.DEUTSCHE_POST),
    DEUTSCHE_POST_GROSSBRIEF                                                (172,  "deutsche_post_grossbrief",                                           "Grossbrief",                                              CarrierConst.DEUTSCHE_POST),
    DEUTSCHE_POST_MAXIBRIEF                                                 (173,  "deutsche_post_maxibrief",                                            "Maxibrief",                                               CarrierConst.DEUTSCHE_POST),
    /**
     * "Maxibrief Plus" and "Maxibrief" above are separate exact names; getByName does not match
     * prefixes, so "Maxibrief" returns id 173 only.
     */
    DEUTSCHE_POST_MAXIBRIEF_PLUS                                            (174,  "deutsche_post_maxibrief_plus",                                       "Maxibrief Plus",                                          CarrierConst.DEUTSCHE_POST),
    DEUTSCHE_POST_WARENPOST_INTERNATIONAL_XS                                (175,  "deutsche_post_warenpost_international_xs",                           "Warenpost International XS",                              CarrierConst.DEUTSCHE_POST),
    /**
     * The four Warenpost International entries differ only in their last token segment and name
     * letter, xs, s, m and l; getByToken("deutsche_post_warenpost_international_s") returns id 176
     * and not the XS entry, since the whole string is compared.
     */
    DEUTSCHE_POST_WARENPOST_INTERNATIONAL_S                                 (176,  "deutsche_post_warenpost_international_s",                            "Warenpost International S",                               CarrierConst.DEUTSCHE_POST),
    DEUTSCHE_POST_WARENPOST_INTERNATIONAL_M                                 (177,  "deutsche_post_warenpost_international_m",                            "Warenpost International M",                               CarrierConst.DEUTSCHE_POST),
    /**
     * Last Deutsche Post entry at id 178.
     */
    DEUTSCHE_POST_WARENPOST_INTERNATIONAL_L                                 (178,  "deutsche_post_warenpost_international_l",                            "Warenpost International L",                               CarrierConst.DEUTSCHE_POST),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Fastway Australia
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Fastway Australia">
    FASTWAY_AUSTRALIA_PARCEL                                                (179, "fastway_australia_parcel",                                         "Parcel",                                                  CarrierConst.FASTWAY_AUSTRALIA),
    /**
     * The CarrierConst.FASTWAY_AUSTRALIA block, ids 179 to 183, uses short names such as "Parcel"
     * and "Satchel"; no other entry has these exact names, so getByName returns these entries for
     * them.
     */
    FASTWAY_AUSTRALIA_SATCHEL                                               (180, "fastway_australia_satchel",                                        "Satchel",                                                 CarrierConst.FASTWAY_AUSTRALIA),
    FASTWAY_AUSTRALIA_BOX_SMALL                                             (181, "fastway_australia_box_small",                                      "Box Small",                                               CarrierConst.FASTWAY_AUSTRALIA),
    FASTWAY_AUSTRALIA_BOX_MEDIUM                                            (182, "fastway_australia_box_medium",                                     "Box Medium",                                              CarrierConst.FASTWAY_AUSTRALIA),
    /**
     * Last Fastway entry at id 183; getByCarrier(CarrierConst.FASTWAY_AUSTRALIA) returns five
     * constants.
     */
    FASTWAY_AUSTRALIA_BOX_LARGE                                             (183, "fastway_australia_box_large",                                      "Box Large",                                               CarrierConst.FASTWAY_AUSTRALIA),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Globegistics
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Globegistics">
    GLOBEGISTICS_PRIORITY_MAIL_EXPRESS_INTERNATIONAL                        (184, "globegistics_priority_mail_express_international",                     "Globegistics Priority Mail Express International",                     CarrierConst.GLOBEGISTICS),
    /**
     * CarrierConst.GLOBEGISTICS entries occupy ids 184 to 195; every display name begins with
     * "Globegistics", which keeps them apart from the USPS and Asendia names with the same
     * wording.
     */
    GLOBEGISTICS_PRIORITY_MAIL_INTERNATIONAL                                (185, "globegistics_priority_mail_international",                             "Globegistics Priority Mail International",                             CarrierConst.GLOBEGISTICS),
    /**
     * Tokens with and without the _pds suffix are separate entries, 184 and 186; getByToken
     * compares whole strings, so the shorter token never returns the longer one's entry.
     */
    GLOBEGISTICS_PRIORITY_MAIL_EXPRESS_INTERNATIONAL_PDS                    (186, "globegistics_priority_mail_express_international_pds",                 "Globegistics Priority Mail Express International PreSort Drop Ship",    CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_PRIORITY_MAIL_INTERNATIONAL_PDS                            (187, "globegistics_priority_mail_international_pds",                         "Globegistics Priority Mail International PreSort Drop Ship",            CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_EPACKET                                                    (188, "globegistics_epacket",                                                 "Globegistics ePacket",                                                 CarrierConst.GLOBEGISTICS),
    /**
     * The eCom entries from here to id 195 start their token with globegistics_ecom_ and their
     * name with "Globegistics eCom"; a lookup by either prefix alone returns null.
     */
    GLOBEGISTICS_ECOM_TRACKED_DDP                                           (189, "globegistics_ecom_tracked_ddp",                                        "Globegistics eCom Tracked DDP",                                         CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_ECOM_PACKET_DDP                                            (190, "globegistics_ecom_packet_ddp",                                         "Globegistics eCom Packet DDP",                                          CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_ECOM_PRIORITY_MAIL_INTERNATIONAL_DDP                       (191, "globegistics_ecom_priority_mail_international_ddp",                    "Globegistics eCom Priority Mail International DDP",                     CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_ECOM_PRIORITY_MAIL_EXPRESS_INTERNATIONAL_DDP               (192, "globegistics_ecom_priority_mail_express_international_ddp",            "Globegistics eCom Priority Mail Express International DDP",             CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_ECOM_EXTRA                                                 (193, "globegistics_ecom_extra",                                              "Globegistics eCom Extra",                                               CarrierConst.GLOBEGISTICS),
    GLOBEGISTICS_ECOM_INTERNATIONAL_PRIORITY_AIRMAIL                        (194, "globegistics_ecom_international_priority_airmail",                     "Globegistics eCom International Priority Airmail",                      CarrierConst.GLOBEGISTICS),
    /**
     * Last Globegistics entry at id 195; getByCarrier(CarrierConst.GLOBEGISTICS) returns twelve
     * constants.
     */
    GLOBEGISTICS_ECOM_INTERNATIONAL_SURFACE_AIRLIFT                         (195, "globegistics_ecom_international_surface_airlift",                      "Globegistics eCom International Surface Air Lift",                      CarrierConst.GLOBEGISTICS),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // GLS Deutschland / France
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="GLS Deutschland / France">
    GLS_DEUTSCHLAND_BUSINESS_PARCEL                                         (196, "gls_deutschland_business_parcel",                                      "Business Parcel",                                         CarrierConst.GLS_DE),
    /**
     * Both GLS entries use the display name "Business Parcel" but belong to different carriers,
     * CarrierConst.GLS_DE above and CarrierConst.GLS_FR here. getByName("Business Parcel") returns
     * the GLS_DE entry at id 196, so this id 197 entry is reached by token or by
     * getByCarrier(CarrierConst.GLS_FR).
     */
    GLS_FRANCE_BUSINESS_PARCEL                                              (197, "gls_france_business_parcel",                                           "Business Parcel",                                         CarrierConst.GLS_FR),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // MONDIAL RELAY Pointrelais
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="MONDIAL RELAY Pointrelais">
    MONDIAL_RELAY_POINTRELAIS                                               (198, "mondial_relay_pointrelais",                                            "Point Relais",                                            CarrierConst.MONDIAL_RELAY),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Parcelforce
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Parcelforce">
    PARCELFORCE_EXPRESS48                                                   (199, "parcelforce_express48",                                                "Express 48",                                              CarrierConst.PARCELFORCE),
    /**
     * CarrierConst.PARCELFORCE has three entries, ids 199 to 201. MONDIAL_RELAY_POINTRELAIS at id
     * 198 is the only CarrierConst.MONDIAL_RELAY entry, so getByCarrier returns a one-element
     * array for that carrier.
     */
    PARCELFORCE_EXPRESS24                                                   (200, "parcelforce_express24",                                                "Express 24",                                              CarrierConst.PARCELFORCE),
    /**
     * The token parcelforce_expressam runs the letters together while the display name is "Express
     * AM"; each lookup accepts only its own form.
     */
    PARCELFORCE_EXPRESSAM                                                   (201, "parcelforce_expressam",                                                "Express AM",                                              CarrierConst.PARCELFORCE),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // RR DONNELLEY
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="RR DONNELLEY">
    RR_DONNELLEY_DOMESTIC_ECONOMY_PARCEL                                    (202, "rr_donnelley_domestic_economy_parcel",                                 "Domestic Economy Parcel",                                 CarrierConst.RR_DONNELLEY),
    /**
     * CarrierConst.RR_DONNELLEY owns ids 202 to 214, thirteen entries whose names mix domestic and
     * international wording without a carrier prefix.
     */
    RR_DONNELLEY_DOMESTIC_PRIORITY_PARCEL                                   (203, "rr_donnelley_domestic_priority_parcel",                                "Domestic Priority Parcel",                                CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_DOMESTIC_PARCEL_BPM                                        (204, "rr_donnelley_domestic_parcel_bpm",                                     "Domestic Parcel BPM",                                     CarrierConst.RR_DONNELLEY),
    /**
     * This token repeats "priority" twice while the display name is "Domestic Priority Parcel
     * BPM"; getByToken needs the token exactly as written here to return id 205.
     */
    RR_DONNELLEY_PRIORITY_DOMESTIC_PRIORITY_PARCEL_BPM                      (205, "rr_donnelley_priority_domestic_priority_parcel_bpm",                   "Domestic Priority Parcel BPM",                            CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_PRIORITY_PARCEL_DELCON                                     (206, "rr_donnelley_priority_parcel_delcon",                                  "International Priority Parcel DelCon",                    CarrierConst.RR_DONNELLEY),
    /**
     * "DelCon" above and "NonDelcon" here differ in letter case inside the display names;
     * getByName is case-sensitive, so "International Priority Parcel NonDelCon" returns null.
     */
    RR_DONNELLEY_PRIORITY_PARCEL_NONDELCON                                  (207, "rr_donnelley_priority_parcel_nondelcon",                               "International Priority Parcel NonDelcon",                 CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_ECONOMY_PARCEL                                             (208, "rr_donnelley_economy_parcel",                                          "Economy Parcel Service",                                  CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_IPA                                                        (209, "rr_donnelley_ipa",                                                     "International Priority Airmail (IPA)",                   CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_COURIER                                                    (210, "rr_donnelley_courier",                                                 "International Courier",                                   CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_ISAL                                                       (211, "rr_donnelley_isal",                                                    "International Surface Air Lift (ISAL)",                  CarrierConst.RR_DONNELLEY),
    RR_DONNELLEY_EPACKET                                                    (212, "rr_donnelley_epacket",                                                 "e-Packet",                                                CarrierConst.RR_DONNELLEY),
    /**
     * "Priority Mail International" duplicates USPS_PRIORITY_MAIL_INTERNATIONAL's name, so
     * getByName returns id 6 for it; this id 213 entry is reached by
     * getByToken("rr_donnelley_pmi") or by carrier.
     */
    RR_DONNELLEY_PMI                                                        (213, "rr_donnelley_pmi",                                                     "Priority Mail International",                             CarrierConst.RR_DONNELLEY),
    /**
     * Last RR Donnelley entry at id 214; SENDLE_PARCEL follows at id 215 as the only
     * CarrierConst.SENDLE entry.
     */
    RR_DONNELLEY_EMI                                                        (214, "rr_donnelley_emi",                                                     "Express Mail International",                              CarrierConst.RR_DONNELLEY),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Sendle
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Sendle">
    SENDLE_PARCEL                                                           (215, "sendle_parcel",                                                          "Sendle Parcel",                                           CarrierConst.SENDLE),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Other
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Newgistics">
    NEWGISTICS_PARCEL_SELECT_LIGHTWEIGHT                                    (216, "newgistics_parcel_select_lightweight",                                   "Parcel Select Lightweight",                                CarrierConst.NEWGISTICS),
    /**
     * The CarrierConst.NEWGISTICS block, ids 216 to 219, reuses USPS display names for two
     * services, so getByName returns a USPS entry for "Parcel Select" and "Priority Mail" rather
     * than ids 217 and 218.
     */
    NEWGISTICS_PARCEL_SELECT                                                (217, "newgistics_parcel_select",                                               "Parcel Select",                                            CarrierConst.NEWGISTICS),
    NEWGISTICS_PRIORITY_MAIL                                                (218, "newgistics_priority_mail",                                               "Priority Mail",                                            CarrierConst.NEWGISTICS),
    /**
     * "First Class Mail" differs from USPS_FIRST's "First Class Mail/Package", so this name is
     * unique and getByName returns id 219 for it.
     */
    NEWGISTICS_FIRST_CLASS_MAIL                                             (219, "newgistics_first_class_mail",                                            "First Class Mail",                                         CarrierConst.NEWGISTICS),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // OnTrac
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="OnTrac">
    ONTRAC_GROUND                                                           (220, "ontrac_ground",                                                          "Ground",                                                   CarrierConst.ONTRAC),
    /**
     * CarrierConst.ONTRAC holds ids 220 to 222; ONTRAC_GROUND above is one of five entries named
     * "Ground" and is therefore never returned by getByName.
     */
    ONTRAC_SUNRISE_GOLD                                                     (221, "ontrac_sunrise_gold",                                                    "Sunrise Gold",                                             CarrierConst.ONTRAC),
    /**
     * "Sunrise" and "Sunrise Gold" are compared as whole strings, so getByName("Sunrise") returns
     * id 222 and not the Gold entry at 221.
     */
    ONTRAC_SUNRISE                                                          (222, "ontrac_sunrise",                                                         "Sunrise",                                                  CarrierConst.ONTRAC),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // LaserShip
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="LaserShip">
    LASERSHIP_ROUTED_DELIVERY                                               (223, "lasership_routed_delivery",                                              "Routed Delivery",                                          CarrierConst.LASERSHIP),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // Hermes_uk
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="Hermes_uk">
    HERMES_UK_PARCELSHOP                                                    (224, "hermes_uk_parcelshop",                                                   "ParcelShop",                                               CarrierConst.HERMES_UK),
    /**
     * LASERSHIP_ROUTED_DELIVERY at id 223 is the only CarrierConst.LASERSHIP entry; the
     * CarrierConst.HERMES_UK pair takes ids 224 and 225.
     */
    HERMES_UK_HOME_DELIVERY                                                 (225, "hermes_uk_home_delivery",                                                "Home Delivery",                                            CarrierConst.HERMES_UK),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // GLS US
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="GLS US">
    GLS_US_CPS                                                              (226, "gls_us_cps",                                                             "GSO Ground",                                               CarrierConst.GLS_US),
    /**
     * CarrierConst.GLS_US spans ids 226 to 231. Tokens use short three-letter codes while display
     * names are spelled out, so one cannot be built from the other; convert only through
     * getByToken or getByName.
     */
    GLS_US_EPS                                                              (227, "gls_us_eps",                                                             "Early Priority Overnight",                                 CarrierConst.GLS_US),
    GLS_US_ESS                                                              (228, "gls_us_ess",                                                             "Early Saturday Delivery",                                  CarrierConst.GLS_US),
    GLS_US_NPS                                                              (229, "gls_us_nps",                                                             "Noon Priority Overnight",                                  CarrierConst.GLS_US),
    GLS_US_PDS                                                              (230, "gls_us_pds",                                                             "Priority Overnight",                                       CarrierConst.GLS_US),
    /**
     * "Saturday Delivery" is shared with LSO_SATURDAY_DELIVERY (234); this entry at id 231 comes
     * first, so getByName("Saturday Delivery") returns GLS_US_SDS.
     */
    GLS_US_SDS                                                              (231, "gls_us_sds",                                                             "Saturday Delivery",                                        CarrierConst.GLS_US),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // LSO
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="LSO">
    LSO_GROUND                                                              (232, "lso_ground",                                                             "Ground",                                                   CarrierConst.LSO),
    /**
     * CarrierConst.LSO covers ids 232 to 237; LSO_GROUND above shares "Ground" with UPS_GROUND and
     * is not returned by a name lookup.
     */
    LSO_ECONOMY_NEXT_DAY                                                    (233, "lso_economy_next_day",                                                   "Economy Next Day",                                         CarrierConst.LSO),
    LSO_SATURDAY_DELIVERY                                                   (234, "lso_saturday_delivery",                                                  "Saturday Delivery",                                        CarrierConst.LSO),
    /**
     * "Second Day" is also PCF_SECOND_DAY's name; getByName("Second Day") returns this id 235
     * because the LSO block comes before PCF.
     */
    LSO_2ND_DAY                                                             (235, "lso_2nd_day",                                                            "Second Day",                                               CarrierConst.LSO),
    LSO_PRIORITY_NEXT_DAY                                                   (236, "lso_priority_next_day",                                                  "Priority Next Day",                                        CarrierConst.LSO),
    /**
     * Last LSO entry at id 237; getByCarrier(CarrierConst.LSO) returns six constants.
     */
    LSO_EARLY_OVERNIGHT                                                     (237, "lso_early_overnight",                                                    "Early Overnight",                                          CarrierConst.LSO),
    // </editor-fold>

    // ---------------------------------------------------------------------------------------------
    // PCF
    // ---------------------------------------------------------------------------------------------
    // <editor-fold defaultstate="collapsed" desc="PCF">
    PCF_STANDARD                                                            (238, "pcf_standard",                                                           "Standard",                                                 CarrierConst.PCF),
    /**
     * CarrierConst.PCF has the last three ids, 238 to 240; "Standard" and "Standard AM" are
     * distinct whole names, and UPS_STANDARD's "Standard℠" matches neither.
     */
    PCF_STANDARD_AM                                                         (239, "pcf_standard_am",                                                        "Standard AM",                                              CarrierConst.PCF),
    /**
     * PCF_SECOND_DAY ends the list at id 240, so values() has 240 elements and each lookup loop
     * below checks up to that many. Its name resolves to LSO_2ND_DAY instead, leaving
     * getByToken("pcf_second_day") as the name-independent way to reach it.
     */
    PCF_SECOND_DAY                                                          (240, "pcf_second_day",                                                         "Second Day",                                               CarrierConst.PCF),
    // </editor-fold>
    ;
    // @formatter:on

    private final int id;
    /**
     * In every entry listed above the token is the constant name in lower case, for example
     * USPS_FIRST has "usps_first"; since constant names are unique, tokens are unique too. The id
     * field above runs 1 to 240 in declaration order, so id equals ordinal() + 1, and this enum
     * reads it only through getId.
     */
    private final String token;
    /**
     * The display label that getByName compares; unlike token and id it is not unique, with
     * repeats such as "Ground", "Next Day" and "Business Parcel".
     */
    private final String name;
    /**
     * Groups entries for getByCarrier, which compares it with equals; getCarrier exposes it under
     * a shorter name than the field.
     */
    private final CarrierConst carrierConst;

    /**
     * Runs once per constant during enum initialisation with the four values from its declaration;
     * enum constructors are implicitly private, so no code can create service levels at run time.
     * No check is made on id or token uniqueness, so anyone adding entries must keep both distinct
     * for the lookups to stay unambiguous.
     */
    ServiceLevelConst(int id, String token, String name, CarrierConst carrierConst) {
        this.id = id;
        this.token = token;
        this.name = name;
        this.carrierConst = carrierConst;
    }

    /**
     * Returns a service level by it's token.
     */
    public static ServiceLevelConst getByToken(String token) {
        // values() returns a fresh copy of the constant array on each call, and the loop checks
        // entries in declaration order, so a missing token costs 240 string comparisons. Because
        // tokens are distinct, the first match is the only one.
        for (ServiceLevelConst slc : ServiceLevelConst.values()) {
            // The entry's token is the receiver, so a null argument fails every comparison instead
            // of throwing. Matching is exact with no trimming or case folding: "USPS_PRIORITY" and
            // " usps_priority" both find nothing.
            if (slc.getToken().equals(token)) {
                return slc;
            }
        }
        // Null means no entry carries that token; unrecognised input never throws, so callers have
        // to check the result before using it.
        return null;
    }

    /**
     * Returns a service level by it's name.
     */
    public static ServiceLevelConst getByName(String name) {
        // Returns on the first equal name, so for shared names the earliest constant wins:
        // "Ground" gives UPS_GROUND (30), "Next Day" gives AXLEHIRE_NEXT_DAY (71) and "Saturday
        // Delivery" gives GLS_US_SDS (231). Reordering the constants changes these results.
        for (ServiceLevelConst slc : ServiceLevelConst.values()) {
            // The entry's name is the receiver, so a null argument just fails each comparison and
            // the method returns null instead of throwing. Symbols such as ® and ℠ must be present
            // exactly as declared.
            if (slc.getName().equals(name)) {
                return slc;
            }
        }
        // Also reached for names that differ from a declared one only in case, spacing or a
        // trailing sign.
        return null;
    }

    /**
     * For the constants above this equals ordinal() + 1, for example 1 for USPS_PRIORITY and 240
     * for PCF_SECOND_DAY; unlike ordinal() it is a literal in each declaration and stays put if
     * entries are reordered.
     */
    public int getId() {
        return id;
    }

    /**
     * The label may be shared by several constants, so it does not round-trip:
     * getByName(FEDEX_EUROPE_FIRST_INTERNATIONAL_PRIORITY.getName()) returns
     * FEDEX_INTERNATIONAL_FIRST.
     */
    public String getName() {
        return name;
    }

    /**
     * getByCarrier calls this for each entry; GLS_DEUTSCHLAND_BUSINESS_PARCEL and
     * GLS_FRANCE_BUSINESS_PARCEL show that the carrier, not the name, is what separates entries
     * with equal names.
     */
    public CarrierConst getCarrier() {
        return carrierConst;
    }

    /**
     * Tokens are distinct per entry, so getByToken(x.getToken()) returns x for every constant,
     * which makes the token the value to store when a service level must be read back later.
     */
    public String getToken() {
        return token;
    }

    /**
     * Returns all service levels by a given carrier.
     */
    public static ServiceLevelConst[] getByCarrier(CarrierConst carrier) {
        // Collects into a list first because the number of entries per carrier is only known after
        // the scan; CarrierConst.USPS collects eight entries, ids 1 to 8, and CarrierConst.SENDLE
        // collects one.
        List<ServiceLevelConst> list = new ArrayList<>();
        // Walking values() in declaration order means the returned array keeps the order of the
        // enum listing, grouped blocks included.
        for (ServiceLevelConst slc : ServiceLevelConst.values()) {
            // equals is called on each entry's stored carrier with the argument, so a carrier that
            // no entry uses adds nothing and leaves the list empty.
            if (slc.getCarrier().equals(carrier)) {
                list.add(slc);
            }
        }
        // Passing a zero-length typed array makes toArray allocate a ServiceLevelConst[] of
        // exactly the list's size; a carrier with no entries gives an empty array, never null, and
        // each call returns a new array that the caller may change without affecting later calls.
        return list.toArray(new ServiceLevelConst[0]);
    }
}
