/*
 * Lists GS1 application identifiers as enum constants. Each constant pairs its prefix string with
 * the lower and upper bounds for the length of its data, a flag for an implied decimal position
 * and a flag for whether the field needs FNC1. The enum holds no logic and no changing state. The
 * private constructor sets every value once, and the getters read it back, so code that splits or
 * builds GS1 data can look a constant up and check a field against it. Prefixes have two, three or
 * four characters, as in "00", "310" and "7001", so code reading raw data cannot assume one prefix
 * width.
 */
package com.dortevia.mobile.objects.gs1;

/**
 * values() returns the constants in declaration order, and ordinal() follows that order, so moving
 * or inserting an entry changes the number of every constant after it.
 */
public enum GS1Const {
    /**
     * Fixed-length entries such as this one have equal minimum and maximum, here 18 and 18, and
     * requiresFNC1 false. Every entry with requiresFNC1 false in this table has min equal to max,
     * but the reverse does not hold, as 7040, 8006 and 8026 show.
     */
    SERIAL_SHIPPING_CONTAINER                               ("00", 18, 18, false, false), //SSCC – Serial Shipping Container Code
    GTIN_14                                                 ("01", 14, 14, false, false),
    NUMBER_OF_CONTAINERS                                    ("02", 14, 14, false, false),
    /**
     * Variable-length entries give a minimum of 1 and a maximum, here 20 characters, and set
     * requiresFNC1. Their end cannot be found from the length alone when another field follows.
     */
    BATCH_NUMBER                                            ("10", 1, 20, false, true),

    /**
     * The date entries from 11 to 17 all take exactly six characters, with no decimal flag and no
     * FNC1 requirement.
     */
    PRODUCTION_DATE                                         ("11", 6, 6, false, false),
    DUE_DATE                                                ("12", 6, 6, false, false),
    PACKAGING_DATE                                          ("13", 6, 6, false, false),
    BEST_BEFORE_DATE                                        ("15", 6, 6, false, false),
    SELL_BY_DATE                                            ("16", 6, 6, false, false),
    EXPIRATION_DATE                                         ("17", 6, 6, false, false),

    /**
     * Data length is fixed at two, so a field with prefix "20" spans four characters in total.
     */
    PRODUCT_VARIANT                                         ("20", 2, 2, false, false),
    SERIAL_NUMBER                                           ("21", 1, 20, false, true),
    HIBCC_QUANTITY_DATE_BATCH_AND_LINK                      ("22", 1, 20, false, true),
    LOT_NUMBER                                              ("235", 1, 28, false, true),

    ADDITIONAL_PRODUCT_IDENTIFICATION                       ("240", 1, 30, false, true),
    CUSTOMER_PART_NUMBER                                    ("241", 1, 30, false, true),
    MADE_TO_ORDER_VARIATION_NO_242                          ("242", 1, 6, false, true),
    PACKAGING_COMPONENT_NUMBER                              ("243", 1, 20, false, true),
    SECONDARY_SERIAL_NUMBER                                 ("250", 1, 30, false, true),
    REFERENCE_TO_SOURCE_ENTITY                              ("251", 1, 30, false, true),
    GLOBAL_DOCUMENT_TYPE_IDENTIFIER                         ("253", 1, 30, false, true),
    GLN_EXTENSION_COMPONENT                                 ("254", 1, 20, false, true),
    GLOBAL_COUPON_NUMBER                                    ("255", 1, 25, false, true),

    /**
     * Prefix "30" has two characters, while the measurement block below starts at "310"; each
     * measurement constant carries its own three-character prefix.
     */
    VARIABLE_COUNT_OF_ITEMS                                 ("30", 1, 8, false, true),

    // Measurements: fixed six digit values with a decimal point position
    PRODUCT_NET_WEIGHT_IN_KG                                ("310", 6, 6, true, false),
    /**
     * Every entry from 310 to 369 has six-character data with hasDecimalPointPrecision true and
     * requiresFNC1 false. The decimal position itself is not one of the constant's fields, so
     * scaling the six digits needs it from the data being read.
     */
    PRODUCT_LENGTH_1ST_DIMENSION_IN_METERS                  ("311", 6, 6, true, false),
    PRODUCT_LENGTH_2ND_DIMENSION_IN_METERS                  ("312", 6, 6, true, false),
    PRODUCT_LENGTH_3RD_DIMENSION_IN_METERS                  ("313", 6, 6, true, false),
    PRODUCT_AREA_IN_SQUARE_METERS                           ("314", 6, 6, true, false),
    PRODUCT_VOLUME_IN_LITERS                                ("315", 6, 6, true, false),
    PRODUCT_VOLUME_IN_CUBIC_METERS                          ("316", 6, 6, true, false),
    PRODUCT_NET_WEIGHT_IN_POUNDS                            ("320", 6, 6, true, false),
    PRODUCT_LENGTH_1ST_DIMENSION_IN_INCHES                  ("321", 6, 6, true, false),
    PRODUCT_LENGTH_1ST_DIMENSION_IN_FEET                    ("322", 6, 6, true, false),
    PRODUCT_LENGTH_1ST_DIMENSION_IN_YARDS                   ("323", 6, 6, true, false),
    PRODUCT_WIDTH_DIAMETER_2ND_DIMENSION_IN_INCHES          ("324", 6, 6, true, false),
    PRODUCT_WIDTH_DIAMETER_2ND_DIMENSION_IN_FEET            ("325", 6, 6, true, false),
    PRODUCT_WIDTH_DIAMETER_2ND_DIMENSION_IN_YARDS           ("326", 6, 6, true, false),
    PRODUCT_DEPTH_THICKNESS_3RD_DIMENSION_IN_INCHES         ("327", 6, 6, true, false),
    PRODUCT_DEPTH_THICKNESS_3RD_DIMENSION_IN_FEET           ("328", 6, 6, true, false),
    PRODUCT_DEPTH_THICKNESS_3RD_DIMENSION_IN_YARDS          ("329", 6, 6, true, false),
    CONTAINER_GROSS_WEIGHT_KG                               ("330", 6, 6, true, false),
    CONTAINER_LENGTH_1ST_DIMENSION                          ("331", 6, 6, true, false),
    CONTAINER_WIDTH_DIAMETER_2ND_DIMENSION_METERS           ("332", 6, 6, true, false),
    CONTAINER_DEPTH_THICKNESS_3RD_DIMENSION_METERS          ("333", 6, 6, true, false),
    CONTAINER_AREA_SQUARE_METERS                            ("334", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_LITERS                           ("335", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_CUBIC_METERS                     ("336", 6, 6, true, false),
    CONTAINER_GROSS_KG_SQUARE_METER                         ("337", 6, 6, true, false),
    CONTAINER_GROSS_WEIGHT_POUNDS                           ("340", 6, 6, true, false),
    CONTAINER_LENGTH_1ST_DIMENSION_IN_INCHES                ("341", 6, 6, true, false),
    CONTAINER_LENGTH_1ST_DIMENSION_IN_FEET                  ("342", 6, 6, true, false),
    CONTAINER_LENGTH_1ST_DIMENSION_IN_YARDS                 ("343", 6, 6, true, false),
    CONTAINER_WIDTH_DIAMETER_2ND_DIMENSION_IN_INCHES        ("344", 6, 6, true, false),
    CONTAINER_WIDTH_DIAMETER_2ND_DIMENSION_IN_FEET          ("345", 6, 6, true, false),
    CONTAINER_WIDTH_DIAMETER_2ND_DIMENSION_IN_YARDS         ("346", 6, 6, true, false),
    CONTAINER_DEPTH_THICKNESS_HEIGHT_3RD_DIMENSION_IN_INCHES("347", 6, 6, true, false),
    CONTAINER_DEPTH_THICKNESS_HEIGHT_3RD_DIMENSION_IN_FEET  ("348", 6, 6, true, false),
    CONTAINER_DEPTH_THICKNESS_HEIGHT_3RD_DIMENSION_IN_YARDS ("349", 6, 6, true, false),
    PRODUCT_AREA_SQUARE_INCHES                              ("350", 6, 6, true, false),
    PRODUCT_AREA_SQUARE_FEET                                ("351", 6, 6, true, false),
    PRODUCT_AREA_SQUARE_YARDS                               ("352", 6, 6, true, false),
    CONTAINER_AREA_SQUARE_INCHES                            ("353", 6, 6, true, false),
    CONTAINER_AREA_SQUARE_FEET                              ("354", 6, 6, true, false),
    CONTAINER_AREA_SQUARE_AREA                              ("355", 6, 6, true, false),
    NET_WEIGHT_TROY_OUNCES                                  ("356", 6, 6, true, false),
    PRODUCT_VOLUME_QUARTS                                   ("360", 6, 6, true, false),
    PRODUCT_VOLUME_GALLONS                                  ("361", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_QUARTS                           ("362", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_GALLONS                          ("363", 6, 6, true, false),
    PRODUCT_VOLUME_CUBIC_INCHES                             ("364", 6, 6, true, false),
    PRODUCT_VOLUME_CUBIC_FEET                               ("365", 6, 6, true, false),
    PRODUCT_VOLUME_CUBIC_YARDS                              ("366", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_CUBIC_INCHES                     ("367", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_CUBIC_FEET                       ("368", 6, 6, true, false),
    CONTAINER_GROSS_VOLUME_CUBIC_YARDS                      ("369", 6, 6, true, false),

    NUMBER_UNITS_CONTAINED                                  ("37", 1, 8, false, true),
    /**
     * The monetary entries 390 to 394 are the only ones in the table with both the decimal flag
     * and requiresFNC1 set, and their data lengths vary, here from 1 to 15.
     */
    AMOUNT_PAYABLE_OR_COUPON_VALUE_LOCAL_CURRENCY           ("390", 1, 15, true, true),
    /**
     * The minimum is 4 rather than 1, so a value of fewer than four characters falls outside this
     * entry's bounds; the same holds for 393, with a maximum of 18 for both.
     */
    AMOUNT_PAYABLE_ISO_CURRENCY_CODE                        ("391", 4, 18, true, true),
    AMOUNT_PAYABLE_SINGLE_MONETARY_AREA                     ("392", 1, 15, true, true),
    AMOUNT_PAYABLE_VARIABLE_MEASURE                         ("393", 4, 18, true, true),
    PERCENTAGE_DISCOUNT_OF_COUPON                           ("394", 1, 4, true, true),

    CUSTOMER_PURCHASE_ORDER_NUMBER                          ("400", 1, 30, false, true),
    GLOBAL_ID_CONSIGNMENT                                   ("401", 1, 30, false, true),
    GLOBAL_SHIPMENT_ID                                      ("402", 1, 17, false, true),
    ROUTING_CODE                                            ("403", 1, 30, false, true),

    /**
     * The location entries 410 to 417 all take exactly 13 characters and need no FNC1.
     */
    SHIP_TO_DELIVER_TO_LOCATION_CODE                        ("410", 13, 13, false, false),
    BILL_TO_INVOICE_LOCATION_CODE                           ("411", 13, 13, false, false),
    PURCHASE_FROM_LOCATION_CODE                             ("412", 13, 13, false, false),
    SHIP_FOR_DELIVER_FOR_FORWARD_TO_GLOBAL_LOCATION_NUM     ("413", 13, 13, false, false),
    ID_OF_PHYSICAL_LOCATION_GLOBAL_ID_NUM                   ("414", 13, 13, false, false),

    GLOBAL_LOCATION_NUM_INVOICING_PARTY                     ("415", 13, 13, false, false),
    GLN_OF_PRODUCTION_SERVICE_LOCATION                      ("416", 13, 13, false, false),
    PARTY_GLN                                               ("417", 13, 13, false, false),


    /**
     * The entries 420 to 427 are variable length with differing maxima, from 3 for several country
     * fields up to 20 here.
     */
    PURCHASE_TO_DELIVER_TO_POSTAL_CODE_SINGLE               ("420", 1, 20, false, true),
    PURCHASE_TO_DELIVER_TO_POSTAL_CODE_MULTIPLE             ("421", 1, 12, false, true),
    COUNTRY_ORIGIN_TRADE_ITEM                               ("422", 1, 3, false, true),
    COUNTRY_INITIAL_PROCESSING                              ("423", 1, 12, false, true),
    COUNTRY_PROCESSING                                      ("424", 1, 3, false, true),
    COUNTRY_DISASSEMBLY                                     ("425", 1, 12, false, true),

    COUNTRY_COVERING_FULL_PROCESS_CHAIN                     ("426", 1, 3, false, true),
    COUNTRY_SUBDIVISION_ORIGIN                              ("427", 1, 3, false, true),

    /**
     * The four-character prefixes start here; "7001" takes data of 1 to 13 characters.
     */
    NATO_STOCK_NUM                                          ("7001", 1, 13, false, true),
    UN_ECE_MEAT_CARCASSES_CUTS_CLASSIFICATION               ("7002", 1, 30, false, true),
    EXPIRATION_DATE_TIME                                    ("7003", 1, 10, false, true),
    ACTIVE_POTENCY                                          ("7004", 1, 4, false, true),
    CATCH_AREA                                              ("7005", 1, 12, false, true),
    FIRST_FREEZE_DATE                                       ("7006", 1, 6, false, true),
    /**
     * The minimum is 6 and the maximum is 12, a range rather than the fixed six of the dates
     * above, so this entry is flagged for FNC1.
     */
    HARVEST_DATE                                            ("7007", 6, 12, false, true),
    SPECIES_FOR_FISHERY_PURPOSES                            ("7008", 1, 3, false, true),
    FISHING_GEAR_TYPE                                       ("7009", 1, 10, false, true),
    PRODUCTION_METHOD                                       ("7010", 1, 2, false, true),

    REFURBISHMENT_LOT_ID                                    ("7020", 1, 20, false, true),
    FUNCTIONAL_STATUS                                       ("7021", 1, 20, false, true),
    REVISION_STATUS                                         ("7022", 1, 20, false, true),
    GLOBAL_INDIVIDUAL_ASSET_ID_OF_ASSEMBLY                  ("7023", 1, 30, false, true),

    /**
     * The three-character prefix "703" sits among four-character ones such as "7023" and "7040",
     * so a string lookup must match the whole prefix and not only its first characters.
     */
    NUMBER_PROCESSOR_ISO_COUNTRY_CODE                       ("703", 4, 30, false, true),
    /**
     * The length is fixed at four yet requiresFNC1 is still set, so equal bounds alone do not
     * decide the flag.
     */
    GS1_UIC_EXENTION_1_IMPORTER_INDEX                       ("7040", 4, 4, false, true),

    NATIONAL_HEALTH_CARE_REIMBURSEMENT_NUM_GERMANY_PZN      ("710", 1, 20, false, true),//AI Germany PZN
    NATIONAL_HEALTH_CARE_REIMBURSEMENT_NUM_FRANCE_CIP       ("711", 1, 20, false, true),//AI France CIP
    NATIONAL_HEALTH_CARE_REIMBURSEMENT_NUM_SPAIN_CN         ("712", 1, 20, false, true),//AI Spain CN
    NATIONAL_HEALTH_CARE_REIMBURSEMENT_NUM_BRASIL_DRN       ("713", 1, 20, false, true),//AI Brasil DRN
    NATIONAL_HEALTH_CARE_REIMBURSEMENT_NUM_PORTUGAL_AIM     ("714", 1, 20, false, true),//AI Portugal AIM

    CERTIFICATION_REF                                       ("723", 1, 28, false, true),
    PROTOCOL_ID                                             ("7240", 1, 20, false, true),
    ROLL_PRODUCTS_WIDTH_LENGTH_CORE_DIAMETER                ("8001", 1, 14, false, true),
    ELECTRONIC_SERIAL_NUMBER_CELL_PHONE                     ("8002", 1, 20, false, true),
    UPC_EAN_NUMBER_AND_SERIAL_NUMBER_OF_RETURNABLE_ASSET    ("8003", 1, 30, false, true),
    UPC_EAN_SERIAL_ID                                       ("8004", 1, 30, false, true),
    PRICE_PER_UNIT_MEASURE                                  ("8005", 1, 6, false, true),
    /**
     * Like 8026 below, the minimum and maximum are both 18 while requiresFNC1 is true.
     */
    ID_INDIVIDUAL_TRADE_ITEM_PRICE                          ("8006", 18, 18, false, true),
    INTERNATIONAL_BANK_ACCOUNT_NUMBER                       ("8007", 1, 34, false, true),
    DATE_TIME_PRODUCTION                                    ("8008", 8, 12, false, true),
    OPTICALLY_READABLE_SENSOR_INDICATOR                     ("8009", 1, 50, false, true),
    COMPONENT_PART_ID                                       ("8010", 1, 30, false, true),
    COMPONENT_PART_ID_SERIAL_NUMBER                         ("8011", 1, 12, false, true),
    SOFTWARE_VERSION                                        ("8012", 1, 20, false, true),
    GLOBAL_MODEL_NUMBER                                     ("8013", 1, 30, false, true),
    GLOBAL_SERVICE_RELATION_NUMBER_PROVIDER                 ("8017", 1, 18, false, true),
    GLOBAL_SERVICE_RELATION_NUMBER_RECIPIENT                ("8018", 1, 18, false, true),
    SERVICE_RELATION_INSTANCE_NUMBER                        ("8019", 1, 10, false, true),
    PAYMENT_SLIP_REF_NUM                                    ("8020", 1, 25, false, true),
    ID_PIECES_TRADE_ITEM                                    ("8026", 18, 18, false, true),// different from ID_INDIVIDUAL_TRADE_ITEM_PRICE
    /**
     * A maximum of 70 characters is the largest in the table; 50 for 8009 is the next largest.
     */
    COUPON_EXTENDED_CODE_NUMBER_SYSTEM_AND_OFFER           ("8110", 1, 70, false, true),
    POSITIVE_OFFER_FILE_COUPON_CODE_ID_US                   ("8110", 1, 70, false, true),
    LOYALTY_POINTS_OF_COUPON                                ("8111", 1, 4, false, true),
    POSITIVE_OFFER_FILE_COUPON_CODE_ID_USA                  ("8112", 1, 70, false, true),
    EXTENDED_PACKAGING_URL                                  ("8200", 1, 70, false, true),

    // Internally / mutually agreed values
    MUTUALLY_AGREED_BETWEEN_TRADING_PARTNERS                ("90", 1, 30, false, true),
    /**
     * Entries 91 to 99 share the bounds 1 to 30 and the same flags as 90 above.
     */
    COMPANY_INTERNAL_INFORMATION_1                          ("91", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_2                          ("92", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_3                          ("93", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_4                          ("94", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_5                          ("95", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_6                          ("96", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_7                          ("97", 1, 30, false, true),
    COMPANY_INTERNAL_INFORMATION_8                          ("98", 1, 30, false, true),
    /**
     * The semicolon ends the constant list, which a Java enum requires before its fields,
     * constructor and methods.
     */
    COMPANY_INTERNAL_INFORMATION_9                          ("99", 1, 30, false, true);


    // GS1 application identifier prefix
    private String ai;
    /**
     * The smallest accepted data length in characters, not counting the prefix, as the 14 for
     * GTIN_14 shows; it is at least 1 in every entry.
     */
    private int minLength;
    /**
     * The largest data length; it equals minLength for fixed fields, for example 6 and 6 for the
     * dates and 13 and 13 for the location codes.
     */
    private int maxLength;
    /**
     * True for the measurement block 310 to 369 and the monetary block 390 to 394, and false for
     * every other entry.
     */
    private boolean hasDecimalPointPrecision;
    /**
     * Read through requiresFNC1(). It is false only on entries where minLength equals maxLength,
     * but true also on some fixed-length ones.
     */
    private boolean requiresFNC1;

    /**
     * Enum constructors can only be private and run once per constant when the enum class loads.
     * The fields are not declared final, but nothing in the enum writes them after this point.
     */
    private GS1Const(String ai, int minLength, int maxLength, boolean hasDecimalPointPrecision, boolean requiresFNC1) {
        this.ai = ai;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.hasDecimalPointPrecision = hasDecimalPointPrecision;
        this.requiresFNC1 = requiresFNC1;

    }

    /**
     * Returns the prefix as text with its leading zeros kept, e.g. "00" and "01", which is the
     * form that matches the characters in the data.
     */
    public String getAi() {
        return ai;
    }

    /**
     * Integer.parseInt drops leading zeros, so "00" gives 0 and "02" gives 2, while "703" gives
     * 703 and "7003" gives 7003. The number loses the prefix length, so rebuilding or matching
     * text should use getAi(). Every ai in the table is all digits, so parseInt does not throw
     * NumberFormatException for any constant.
     */
    public int getAiInt() {
        return Integer.parseInt(ai);
    }

    /**
     * A data length n fits an entry when getMinLength() <= n <= getMaxLength(); for BATCH_NUMBER
     * that is 1 <= n <= 20.
     */
    public int getMinLength() {
        return minLength;
    }

    /**
     * For fixed-length entries this returns the same number as getMinLength(), so an exact-length
     * check needs only one of the two.
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * True only for the 310 to 369 and 390 to 394 entries. The position of the decimal point is
     * not returned here, only whether one applies.
     */
    public boolean hasDecimalPointPrecision() {
        return hasDecimalPointPrecision;
    }

    /**
     * In GS1 data a variable-length field is ended by FNC1 when another field follows. A builder
     * can use this flag to decide whether to emit that separator after the value, and a parser can
     * use it to decide whether to scan for it instead of counting characters.
     */
    public boolean requiresFNC1() {
        return requiresFNC1;
    }
}
