/*
 * Keeps the app's settings in Android's default SharedPreferences, keyed by a fixed catalogue of
 * named entries. Each catalogue entry pairs a storage key with a default written as a string and a
 * Java type. The write path takes an arbitrary object, turns it into text, parses that text back
 * into the entry's type and stores it with the matching typed putter. The read helpers return the
 * stored value or the parsed default, and most of them fall back to a second storage form when the
 * first read fails. Every save and the bulk logging method also copy values into Crashlytics
 * custom keys, except for the server and password entries.
 */
package com.dortevia.mobile.fishbowl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dortevia.mobile.objects.general.SortConst;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import timber.log.Timber;

public class FishbowlSettings {

    /**
     * Catalogue of every setting. Each constant carries its SharedPreferences key, its default
     * value written as text, the class that decides how the value is stored and parsed, and a
     * global flag. Lookups by key string scan the constants in declaration order and compare
     * without regard to case, so the first constant whose key matches wins.
     */
    public enum FishbowlPref {

        /**
         * Columns are: stored key, textual default, value type, global flag. Defaults stay strings
         * even for Integer and Boolean entries and are parsed at read time, so an Integer default
         * must be valid for Integer.parseInt or the typed readers will throw.
         */
        KEY_DEBUG_MESSAGES                     ("useDebugMessages",                     "false",               Boolean.class,  false),
        KEY_MENU_COLUMNS                       ("menuColumnsNum",                       "2",                   Integer.class,  false),
        /**
         * The server entry and the password entry are the two that save and logFishbowlSettingList
         * keep out of Crashlytics custom keys.
         */
        KEY_SERVER                             ("server",                               "",                    String.class,   false),
        KEY_PORT                               ("port",                                 "28192",               Integer.class,  false),
        KEY_WEB_PORT                           ("webPort",                              "80",                  Integer.class,  false),
        KEY_SECURE_CONNECTION                  ("secureConnection",                     "false",               Boolean.class,  false),
        KEY_USER                               ("username",                             "admin",               String.class,   false),
        KEY_PASSWORD                           ("password",                             "",                    String.class,   false),
        KEY_LOGGED_IN_USER_ID                  ("loggedInUserId",                       "0",                   Integer.class,  false),
        KEY_LOGGED_IN_USER_NAME                ("loggedInUserName",                     "",                    String.class,   false),
        KEY_VERSION_CODE                       ("versionNumber",                        "0",                   Integer.class,  false),
        /**
         * These Boolean entries have an empty default. Boolean.valueOf and Boolean.parseBoolean
         * return true only for "true" (ignoring case), so an empty or any other default reads as
         * false.
         */
        KEY_REMEMBER_CREDENTIALS               ("rememberCredentials",                  "",                    Boolean.class,  false),
        KEY_FINGER_PRINT_LOGIN                 ("fingerprintLogin",                     "",                    Boolean.class,  false),
        KEY_SELECT_AND_CONTINUE                ("continueOnTap",                        "",                    Boolean.class,  false),
        KEY_CACHE_LOCATIONS_ON_FLY             ("cacheLocationsOnFly",                  "false",               Boolean.class,  false),
        KEY_PRINT_FROM_DEVICE                  ("printFromDevice",                      "false",               Boolean.class,  false),
        KEY_CREATE_ZEBRA_DATA_WEDGE            ("createDataWedgeProfile",               "true",                Boolean.class,  false),

        KEY_ADD_QTY_1                          ("addQty1",                              "1",                   Integer.class,  true),
        KEY_ADD_QTY_2                          ("addQty2",                              "5",                   Integer.class,  true),
        KEY_ADD_QTY_3                          ("addQty3",                              "10",                  Integer.class,  true),
        KEY_ADD_INVENTORY_SCAN_EACH            ("addInventoryScanEach",                 "false",               Boolean.class,  true),
        KEY_ADD_INVENTORY_ADJUST_QTY           ("addInventoryAdjustQuantity",           "false",               Boolean.class,  true),
        KEY_TRACKS_QB_CLASS                    ("trackingQbClasses",                    "false",               Boolean.class,  true),
        KEY_HOME_COUNTRY                       ("homeCountry",                          "1",                   Integer.class,  true),
        KEY_CYCLE_SCAN_EACH                    ("cycleScanEach",                        "false",               Boolean.class,  true),
        KEY_CYCLE_ADJUST_QTY                   ("cycleAdjustQuantity",                  "false",               Boolean.class,  true),
        KEY_DELIVERY_ORDER_COUNT               ("deliveryOrderCount",                   "99",                  Integer.class,  false),
        KEY_PART_UPDATE_PRODUCT_UPC            ("partUpdateProductUpc",                 "true",                Boolean.class,  true),
        KEY_PART_UPDATE_PRODUCT_IMAGE          ("partUpdateProductImage",               "true",                Boolean.class,  true),
        KEY_PART_ADV_SEARCH_EXPANDED           ("partAdvanceSearchExpanded",            "true",                Boolean.class,  true),
        KEY_PART_ITEM_COUNT                    ("partOrderCount",                       "99",                  Integer.class,  true),
        KEY_PART_SELECTED_TAB                  ("partSelectedTab",                      "General",             String.class,   true),
        KEY_PART_DETAIL_EXPANDED               ("partDetailExpanded",                   "true",                Boolean.class,  true),
        KEY_PART_PRODUCT_EXPANDED              ("partProductExpanded",                  "true",                Boolean.class,  true),
        KEY_PART_CUSTOM_FIELD_EXPANDED         ("partCustomFieldExpanded",              "true",                Boolean.class,  true),
        KEY_PART_BOM_EXPANDED                  ("partBomExpanded",                      "true",                Boolean.class,  true),
        KEY_PART_MEMO_EXPANDED                 ("partMemoExpanded",                     "true",                Boolean.class,  true),
        KEY_PART_EDIT_DETAIL_EXPANDED          ("partEditDetailExpanded",               "true",                Boolean.class,  true),
        KEY_PART_EDIT_PRODUCT_EXPANDED         ("partEditProductExpanded",              "true",                Boolean.class,  true),
        KEY_PART_EDIT_CUSTOM_FIELD_EXPANDED    ("partEditCustomFieldExpanded",          "true",                Boolean.class,  true),
        KEY_PART_EDIT_VENDOR_EXPANDED          ("partEditVendorExpanded",               "true",                Boolean.class,  true),
        KEY_PART_EDIT_PROMPT_INITIAL_INVENTORY ("partEditPromptInitialInventory",       "true",                Boolean.class,  true),
        KEY_PRODUCT_SEARCH_LIST_EXPANDED       ("productSearchListExpanded",            "false",               Boolean.class,  false),
        KEY_PACK_PRINT                         ("packPrinting",                         "Prompt",              String.class,   false),
        KEY_PACK_ORDER_COUNT                   ("packOrderCount",                       "99",                  Integer.class,  false),
        KEY_PACK_SHOW_EDIT_ALWAYS              ("packShowEditAlways",                   "false",               Boolean.class,  true),
        KEY_PACK_SCAN_EACH                     ("packScanEach",                         "false",               Boolean.class,  true),
        KEY_PACK_ADJUST_QTY                    ("packAdjustQuantity",                   "false",               Boolean.class,  true),
        KEY_SHIP_PRINT                         ("shipPrinting",                         "Prompt",              String.class,   false),
        KEY_PICK_ORDER_COUNT                   ("pickOrderCount",                       "99",                  Integer.class,  false),
        KEY_PICK_SHOW_SLOT                     ("pickShowSlot",                         "false",               Boolean.class,  false),
        KEY_PICK_SHOW_NOTES                    ("pickShowNotes",                        "false",               Boolean.class,  false),
        KEY_PICK_SHOW_EDIT_ALWAYS              ("pickShowEditAlways",                   "false",               Boolean.class,  true),
        KEY_PICK_SHOW_ONLY_IN_PROGRESS         ("pickShowOnlyInProgress",               "false",               Boolean.class,  true),
        KEY_PICK_SHOW_ONLY_ASSIGNED            ("pickShowOnlyAssignedPicks",            "false",               Boolean.class,  true),
        KEY_PICK_SHOW_ONLY_ENTIRELY_FULFILLABLE("pickShowOnlyEntirelyFulfillable",      "false",               Boolean.class,  true),
        KEY_PICK_SCAN_EACH                     ("pickScanEach",                         "false",               Boolean.class,  true),
        KEY_PICK_ADJUST_QTY                    ("pickAdjustQuantity",                   "false",               Boolean.class,  true),
        KEY_PICK_ASSIGN_USER_ON_FINISH         ("assignPickUserOnFinish",               "false",               Boolean.class,  true),

        /**
         * Sort defaults are the id of SortConst.COL_1_ASC turned into a string when the enum
         * initialises. Because the type is Integer, readers parse that id back into an int.
         */
        KEY_PICK_SORT                          ("pickSort",                             String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_PACK_SORT                          ("packSort",                             String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_PART_SORT                          ("partSort",                             String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_SHIP_SORT                          ("shipSort",                             String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_DELIVERY_SORT                      ("deliverySort",                         String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_RECEIVE_SORT                       ("receiveSort",                          String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_WO_SORT                            ("workOrderSort",                        String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_SO_SORT                            ("salesOrderSort",                       String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_PO_SORT                            ("purchaseOrderSort",                    String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_SHIP_LABEL_SORT                    ("shipLabelSort",                        String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),
        KEY_LOCATION_SORT                      ("locationSort",                         String.valueOf(SortConst.COL_1_ASC.getId()),       Integer.class,  true),

        KEY_CLEAR_CACHE                        ("clearCache",                           "clearCache",          Boolean.class,  true),
        KEY_RECEIVE_ORDER_COUNT                ("receiveOrderCount",                    "99",                  Integer.class,  false),
        KEY_RECEIVE_SHOW_EDIT_ALWAYS           ("receiveShowEditAlways",                "false",               Boolean.class,  true),
        KEY_RECEIVE_SCAN_EACH                  ("receiveScanEach",                      "false",               Boolean.class,  true),
        KEY_RECEIVE_ADJUST_QTY                 ("receiveAdjustQuantity",                "false",               Boolean.class,  true),
        KEY_SCANNER_HOLD_TO_SCAN               ("holdToScan",                           "false",               Boolean.class,  true),
        KEY_SCANNER_TYPE                       ("scannerType",                          "1",                   Integer.class,  true),
        KEY_TEXT_SCAN_LINE                     ("textScanLine",                         "false",               Boolean.class,  true),
        KEY_SCRAP_DISPLAY_AS_DEFAULT           ("scrapDisplayAsDefault",                "true",                Boolean.class,  true),
        KEY_SCRAP_SCAN_EACH                    ("scrapScanEach",                        "false",               Boolean.class,  true),
        KEY_SCRAP_ADJUST_QTY                   ("scrapAdjustQuantity",                  "false",               Boolean.class,  true),
        KEY_SHIP_ORDER_COUNT                   ("shipOrderCount",                       "99",                  Integer.class,  false),
        KEY_SHIP_INCLUDE_ENTERED               ("shipIncludeEntered",                   "false",               Boolean.class,  true),
        KEY_PO_ORDER_COUNT                     ("purchaseOrderCount",                   "99",                  Integer.class,  true),
        KEY_WO_ORDER_COUNT                     ("woOrderCount",                         "99",                  Integer.class,  false),
        KEY_WO_SHOW_ALL_OPEN                   ("woShowAllOpen",                        "false",               Boolean.class,  true),
        KEY_WO_INSTRUCTIONS_NAME               ("BOMInstructionsName",                  "Instructions",        String.class,   true),
        KEY_WO_DETAILS_EXPANDED                ("woMaterialDetailExpanded",             "true",                Boolean.class,  true),
        KEY_SALES_ORDER_COUNT                  ("salesOrderCount",                      "99",                  Integer.class,  false),
        KEY_SALES_ORDER_CUSTOMER               ("defaultCustomerName",                  "",                    String.class,   false),
        KEY_VOICE_NAME                         ("voiceName",                            "",                    String.class,   false),
        KEY_VOICE_LOCALE                       ("voiceLocale",                          "",                    String.class,   false),
        KEY_VOICE_PICK_ENABLE                  ("voicePickEnable",                      "false",               Boolean.class,  false),
        KEY_VOICE_SPELL_OUT_PART_NUMBERS       ("voiceSpellOut",                        "true",                Boolean.class,  false),
        KEY_VOICE_DETAILED                     ("voiceDetail",                          "false",               Boolean.class,  false),
        KEY_VOICE_QUANTITY                     ("voiceQuantity",                        "false",               Boolean.class,  false),
        KEY_VOICE_SPEED                        ("voiceSpeed",                           "100",                 Integer.class,  false),
        KEY_NAVIGATION_PACK                    ("packingNavigation",                    "search",              String.class,   false),
        KEY_NAVIGATION_PICK                    ("pickingNavigation",                    "search",              String.class,   false),
        KEY_BI_REPORT_DISPLAY_ON_LOGIN         ("biReportDisplayOnLogin",               "true",                Boolean.class,  true),
        KEY_MOVE_FRAG_HAS_SCANNER_OPEN         ("moveFragmentHasScannerOpen",           "false",               Boolean.class,  true),
        KEY_ADD_INVENTORY_FRAG_HAS_SCANNER_OPEN("addInventoryFragmentHasScannerOpen",   "false",               Boolean.class,  true),
        KEY_PICK_ITEM_EDIT_FRAG_HAS_SCANNER_OPEN("pickItemEditFragmentHasScannerOpen",  "false",               Boolean.class,  true),
        KEY_RECEIVE_ITEM_EDIT_FRAG_HAS_SCANNER_OPEN("receiveItemEditFragmentHasScannerOpen","false",            Boolean.class,  true),
        KEY_SCRAP_FRAG_HAS_SCANNER_OPEN        ("scrapFragmentHasScannerOpen",          "false",               Boolean.class,  true),
        KEY_CYCLE_COUNT_FRAG_HAS_SCANNER_OPEN  ("cycleCountFragmentHasScannerOpen",    "false",               Boolean.class,  true),
        KEY_PART_ADD_FRAG_HAS_SCANNER_OPEN     ("partAddFragmentHasScannerOpen",        "false",               Boolean.class,  true),
        KEY_PART_SEARCH_FRAG_HAS_SCANNER_OPEN  ("partSearchFragmentHasScannerOpen",     "false",               Boolean.class,  true),

        // ----- Payment Processor Settings -----
        KEY_PAYMENT_PROCESSOR                  ("paymentProcessor",                     "",                    String.class,   false),
        KEY_CARD_CONNECT_MERCHANT_ID           ("cardConnectMerchId",                   "",                    String.class,   false),
        KEY_DEVICE_MAC_ADDRESS                 ("deviceMacAddress",                     "",                    String.class,   false),
        KEY_DEVICE_NAME                        ("deviceName",                           "",                    String.class,   false),
        KEY_DEVICE_BEEP                        ("deviceBeep",                           "false",               Boolean.class,  false),
        KEY_USE_CARD_CONNECT_PROD_END_POINTS   ("useCardConnectProdEndpoints",          "false",               Boolean.class,  false),

        // ----- Payment Required Settings -----
        KEY_CARD_REQUIRE_ADDRESS               ("cCRequiredAddress",                    "false",               Boolean.class,  false),
        KEY_CARD_REQUIRE_CITY                  ("cCRequiredCity",                       "false",               Boolean.class,  false),
        KEY_CARD_REQUIRE_COUNTRY_CODE          ("cCRequiredCountryCode",                "false",               Boolean.class,  false),
        KEY_CARD_REQUIRE_NAME_ON_CARD          ("cCRequiredNameOnCard",                 "false",               Boolean.class,  false),
        KEY_CARD_REQUIRE_POSTAL_CODE           ("cCRequiredPostalCode",                 "false",               Boolean.class,  false),
        KEY_CARD_REQUIRE_SECURITY_CODE         ("cCRequiredSecurityCode",               "false",               Boolean.class,  false),
        KEY_CARD_REQUIRE_VALIDATE_CC_NUMBERS   ("validateCCNumbers",                    "false",               Boolean.class,  false),

        // ----- Location settings  -----
        KEY_LOCATION_VIEW_EXPANDED             ("locationViewExpanded",                 "false",               Boolean.class,  false),
        KEY_LOCATION_LIST_EXPANDED             ("locationListExpanded",                 "false",               Boolean.class,  false),

        // ----- Widget settings  -----
        KEY_WIDGET_UPDATE_FREQ                 ("widgetUpdateFrequency",                "60",                  Integer.class,  false),
        /**
         * These keys end in an underscore because they are meant to be combined with the suffix
         * overloads of save and getString. For example, suffix "7" gives the stored key
         * "widgetModule1_7".
         */
        KEY_WIDGET_MODULE_1                    ("widgetModule1_",                       "Pick",                String.class,   false),
        KEY_WIDGET_MODULE_2                    ("widgetModule2_",                       "Pack",                String.class,   false),
        KEY_WIDGET_MODULE_3                    ("widgetModule3_",                       "Ship",                String.class,   false),

        // ----- Ship Express JSON settings  -----
        KEY_SHIP_EXPRESS_SETTINGS              ("ShipExpressPluginData",                "{}",                  String.class,   false),
        KEY_SHIP_LABEL_ADDRESS_VERIFY          ("shipLabelAddressVerify",               "false",               Boolean.class,  true),

        // ----- Sales/Purchase Order Expandable Sections -----
        KEY_SALE_ORDER_ORDER_DETAILS_EXPANDED("soOrderDetails", "true", Boolean.class, true),
        KEY_SALE_ORDER_ITEMS_EXPANDED("soItems", "true", Boolean.class, true),
        KEY_SALE_ORDER_CUSTOM_FIELD_EXPANDED("soCustomFieldExpanded", "true", Boolean.class, true),
        KEY_SALE_ORDER_PAYMENTS_EXPANDED("soPayments", "true", Boolean.class, true),
        KEY_PURCHASE_ORDER_ORDER_DETAILS_EXPANDED("poOrderDetails", "true", Boolean.class, true),
        KEY_PURCHASE_ORDER_ITEMS_EXPANDED("poItems", "true", Boolean.class, true),
        KEY_PURCHASE_ORDER_CUSTOM_FIELD_EXPANDED("poCustomFieldExpanded", "true", Boolean.class, true);

        /**
         * Base key in SharedPreferences. The suffix overloads append text to it, while
         * getPreference(Context, String) and remove use it unchanged.
         */
        private String key;
        /**
         * Always text, whatever the type. convertValue and the typed readers parse it when nothing
         * usable is stored.
         */
        private String defaultValue;
        /**
         * Picks the branch in convertValue, save and getPreference. Integer, Boolean, Float and
         * Long get typed storage, and any other class falls through to string storage.
         */
        private Class type;
        /**
         * Read only through isGlobal. Nothing else in this class consults it.
         */
        private boolean global;


        FishbowlPref(String key, String defaultValue, Class type, boolean global){
            this.key = key;
            this.defaultValue = defaultValue;
            this.type = type;
            this.global = global;
        }

        public String getDefaultValue(){
            return defaultValue;
        }

        public String getKey(){
            return key;
        }

        public Class getType(){
            return type;
        }

        public boolean isGlobal(){
            return global;
        }

        /**
         * Parses a raw string into this entry's type. For Integer, Float and Long, a value that
         * won't parse is replaced by the parsed default, so for KEY_PORT, "abc" gives 28192.
         * Boolean never fails: anything other than "true" (ignoring case) gives false. Any other
         * type returns the input string unchanged.
         */
        public Object convertValue(String value){
            Object val = value;

            // ----- Check for Integer -----
            if(Integer.class == getType()){
                try {
                    val = Integer.valueOf(value);
                }catch(NumberFormatException nfe){
                    // This fallback parses the default too, so it throws NumberFormatException if
                    // the default itself isn't numeric.
                    val = Integer.valueOf(getDefaultValue());
                }
            }
            // ----- Check for Boolean -----
            else if(Boolean.class == getType()){
                // No try block is needed here because Boolean.valueOf never throws; null or any
                // other text gives false.
                val = Boolean.valueOf(value);
            }
            // ----- Check for Float -----
            else if(Float.class == getType()){
                try {
                    val = Float.valueOf(value);
                }catch(NumberFormatException nfe){
                    val = Float.valueOf(getDefaultValue());
                }
            }
            // ----- Check for Long -----
            else if(Long.class == getType()){
                try {
                    val = Long.valueOf(value);
                }catch(NumberFormatException nfe){
                    val = Long.valueOf(getDefaultValue());
                }
            }
            // Holds either the parsed wrapper or, for String entries, the original argument.
            return val;
        }


        /**
         * Returns the default text of the first constant whose key equals the argument, ignoring
         * case, or "" when none does. A null key throws NullPointerException, since
         * equalsIgnoreCase is called on it.
         */
        public static String getDefaultValue(String key){
            for (FishbowlPref pref : FishbowlPref.values()) {
                if(key.equalsIgnoreCase(pref.getKey())){
                    return pref.getDefaultValue();
            }
        }
            return "";
        }

        /**
         * Same case-insensitive scan as getDefaultValue(String), but returns the constant itself.
         * It returns null when no key matches, so callers that go on to use the result need a key
         * that is in the catalogue.
         */
        public static FishbowlPref getPreference(String key) {
            for (FishbowlPref pref : FishbowlPref.values()) {
                if(key.equalsIgnoreCase(pref.getKey())){
                    return pref;
            }
        }
            return null;
        }
    }

    /**
     * Saves under the base key with no suffix.
     */
    public static void save(Context context, FishbowlPref preference, Object obj) {
        save(context, preference, "", obj);
    }

    /**
     * Stores obj under the entry's key plus preferenceSuffix, in the form chosen by the entry's
     * type. obj must be non-null because its toString is used both for Crashlytics and for
     * parsing. For Integer, Float and Long entries, text that won't parse throws
     * NumberFormatException before anything is written. For example, KEY_MENU_COLUMNS with 3 does
     * putInt("menuColumnsNum", 3).
     */
    public static void save(Context context, FishbowlPref preference, String preferenceSuffix, Object obj) {
        // The suffix is appended as is, so an empty suffix means the base key.
        String key = preference.getKey() + preferenceSuffix;
        Class className = preference.getType();

        // Only the key name goes into the Crashlytics log line, so this step runs for every entry,
        // including server and password.
        FirebaseCrashlytics.getInstance().log("FishbowlSettings: Saving PreferenceKey=" + key);
        // ---- Don't report Server or password values ----
        if (preference != FishbowlPref.KEY_SERVER && preference != FishbowlPref.KEY_PASSWORD) {
            // The check just before this line compares enum constants rather than key strings, so
            // a suffixed key built from the server or password entry is still left out.
            FirebaseCrashlytics.getInstance().setCustomKey(key, obj.toString());
        }

        // A fresh editor for each call. Nothing is written until apply runs at the end.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        if (Integer.class == className) {
            // The value goes through its string form, so an Integer, a String such as "5" or any
            // object whose toString is numeric is accepted.
            editor.putInt(key, Integer.valueOf(obj.toString()));
        } else if (Boolean.class == className) {
            // For Boolean entries, any text other than "true" (ignoring case) is stored as false
            // rather than rejected.
            editor.putBoolean(key, Boolean.valueOf(obj.toString()));
        } else if (Float.class == className) {
            editor.putFloat(key, Float.valueOf(obj.toString()));
        } else if (Long.class == className) {
            editor.putLong(key, Long.valueOf(obj.toString()));
        } else {
            // String entries and any other class are stored with putString, so their reads must
            // use getString or the String branch.
            editor.putString(key, obj.toString());
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after this call sees the new value.
        editor.apply();
    }

    /**
     * Reads a setting by key string and returns it boxed in the entry's type. The catalogue lookup
     * ignores case, but the stored value is read under the caller's exact string. An unknown key
     * leaves pref null, and the getType call below then throws NullPointerException. Each typed
     * branch first tries the typed getter and, if the value was stored as a string, parses that
     * string instead.
     */
    public static Object getPreference(Context context, String key){
        FishbowlPref pref = FishbowlPref.getPreference(key);
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        if (Integer.class == pref.getType()) {
            try {
                // The default is parsed before the read. The typed getter throws
                // ClassCastException when the key holds a string rather than an int, and that case
                // is handled in the catch below.
                return pm.getInt(key, Integer.parseInt(pref.getDefaultValue()));
            } catch (ClassCastException | NumberFormatException ignored) {
                try {
                    // Handles a value stored as text: for example, a stored "4" returns 4, and
                    // text that won't parse falls through to the default.
                    return Integer.valueOf(pm.getString(key, pref.getDefaultValue()));
                } catch (NumberFormatException ignored2) {
                    // Last resort: the parsed default, so a corrupt stored string never reaches
                    // the caller.
                    return Integer.parseInt(pref.getDefaultValue());
                }
            }
        } else if (Boolean.class == pref.getType()) {
            try {
                // A Boolean stored as a string makes getBoolean throw ClassCastException, which
                // sends the read to the string parse below.
                return pm.getBoolean(key, Boolean.parseBoolean(pref.getDefaultValue()));
            } catch (ClassCastException ignored) {
                // No further fallback is needed here, because Boolean.valueOf can't throw.
                return Boolean.valueOf(pm.getString(key, pref.getDefaultValue()));
            }
        } else if (Float.class == pref.getType()) {
            try {
                return pm.getFloat(key, Float.parseFloat(pref.getDefaultValue()));
            } catch (ClassCastException | NumberFormatException ignored) {
                try {
                    return Float.valueOf(pm.getString(key, pref.getDefaultValue()));
                } catch (NumberFormatException ignored2) {
                    return Float.parseFloat(pref.getDefaultValue());
                }
            }
        } else if (Long.class == pref.getType()) {
            try {
                return pm.getLong(key, Long.parseLong(pref.getDefaultValue()));
            } catch (ClassCastException | NumberFormatException ignored) {
                try {
                    return Long.valueOf(pm.getString(key, pref.getDefaultValue()));
                } catch (NumberFormatException ignored2) {
                    return Long.parseLong(pref.getDefaultValue());
                }
            }
        } else {
            // String entries read directly. A non-string stored under the key makes getString
            // throw ClassCastException, which isn't caught.
            return pm.getString(key, pref.getDefaultValue());
        }
    }

    /**
     * Returns the raw stored text or the entry's default text. It suits only keys that hold
     * strings, because getString throws ClassCastException when the stored value is an int or
     * boolean.
     */
    public static String getString(Context context, FishbowlPref preference) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(preference.getKey(), preference.getDefaultValue());
    }

    /**
     * Reads the suffixed key but falls back to the base entry's default. For example,
     * KEY_WIDGET_MODULE_2 with any suffix not yet saved returns "Pack".
     */
    public static String getString(Context context, FishbowlPref preference, String preferenceSuffix) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(preference.getKey() + preferenceSuffix, preference.getDefaultValue());
    }

    /**
     * Tries the string form first and the int form second, the reverse of getPreference's order,
     * so it reads both forms. Stored text that won't parse, such as "abc" or "", gives 0, not the
     * entry's default. When nothing is stored, the default text is parsed, so KEY_PORT gives
     * 28192.
     */
    public static int getInt(Context context, FishbowlPref preference) {
        int value;
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // getString throws ClassCastException if save stored this entry with putInt, which
            // leads to the int read below.
            value = Integer.valueOf(pm.getString(preference.getKey(), preference.getDefaultValue()));
        } catch (ClassCastException e) {
            // Reached only when the value is already an int, so the parsed default matters only if
            // the key vanished in between.
            value = pm.getInt(preference.getKey(), Integer.valueOf(preference.getDefaultValue()));
        } catch (NumberFormatException nfe) {
            value = 0;
        }
        return value;
    }

    /**
     * Reads the string form first and falls back to the boolean form. Catching every Exception
     * makes a putBoolean-stored value take the second read. A stored string other than "true"
     * (ignoring case) gives false, and a missing key gives the parsed default.
     */
    public static boolean getBoolean(Context context, FishbowlPref preference){
        boolean value;
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            value = Boolean.valueOf(pm.getString(preference.getKey(), preference.getDefaultValue()));
        } catch (Exception e) {
            // Runs when getString fails because the value is a real boolean.
            value = pm.getBoolean(preference.getKey(), Boolean.valueOf(preference.getDefaultValue()));
        }
        return value;
    }

    /**
     * Resolves the key string through the case-insensitive catalogue lookup. An unknown key gives
     * null, and the overload below then throws NullPointerException.
     */
    public static void remove(Context context, String preference) {
        remove(context, FishbowlPref.getPreference(preference));
    }

    /**
     * Deletes only the entry's base key. Values saved with a suffix stay, because the suffix isn't
     * part of getKey.
     */
    public static void remove(Context context, FishbowlPref preference) {
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pm.edit();
        // Once removed, the getters return the entry's default again.
        editor.remove(preference.getKey());
        editor.apply();
    }

    /**
     * Wipes every key in the default SharedPreferences file, including suffixed keys and any key
     * written outside this catalogue. Afterwards every reader here returns defaults.
     */
    public static void clear(Context context) {
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pm.edit();
        // clear and apply together remove all entries in memory at once and on disk in the
        // background.
        editor.clear();
        editor.apply();
    }

    /**
     * ---- This method will log all current Fishbowl settings except server and password
     * @param context   Context
     */
    public static void logFishbowlSettingList(Context context){
        // Goes through everything actually stored, so suffixed keys and keys not in the catalogue
        // are included, while entries never saved are absent. The server and password exclusion
        // compares exact key strings, unlike save, which compares enum constants. Each remaining
        // value is written as a Crashlytics custom key and as a Timber debug line.
        SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
        for(Map.Entry<String, ?> entry : pm.getAll().entrySet()){
            // ---- Don't log Server or password ----
            if(!entry.getKey().equals(FishbowlPref.KEY_SERVER.getKey()) && !entry.getKey().equals(FishbowlPref.KEY_PASSWORD.getKey())) {
                // Custom keys overwrite earlier ones of the same name, so this step refreshes
                // whatever save recorded before.
                FirebaseCrashlytics.getInstance().setCustomKey(entry.getKey(), entry.getValue().toString());
                Timber.d("getFishbowlSettingList: KEY=" + entry.getKey() + " & VALUE=" + entry.getValue().toString());
            }
        }
    }
}
