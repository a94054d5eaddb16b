/*
 * Maps system property name strings to constants, with INVALID as the fallback for any name not
 * listed.
 */
package com.dortevia.mobile.objects;

public enum SystemPropertyConst {
	PROP_COMPANY_NAME("Company Name"),
	PROP_SHORT_DATE_NAME("DateFormatShort"),
	PROP_EVNT_SHORT_DATE_NAME("EVNT ShortDate"),
	PROP_BOM_INSTRUCTION_NAME("BOMInstructionsName"),
	PROP_DEFAULT_CARRIER_ID("DefaultCarrierId"),
	PROP_TRACKS_QB_CLASSES("Acct TrackingClasses"),
	PROP_HOME_COUNTRY("HomeCountry"),
	PROP_PICK_ASSIGN_USER_ON_FINISH("assignPickUserOnFinish"),
	PROP_SHIP_PRINT_LIST("PrintPackingList"),
	PROP_SHIP_PRINT_LIST_SHIP("PrintPackingListOnShip"),
	PROP_CARD_REQUIRE_ADDRESS("CCRequiredAddress"),
	PROP_CARD_REQUIRE_CITY("CCRequiredCity"),
	PROP_CARD_REQUIRE_COUNTRY_CODE("CCRequiredCountryCode"),
	PROP_CARD_REQUIRE_NAME_ON_CARD("CCRequiredNameOnCard"),
	PROP_CARD_REQUIRE_POSTAL_CODE("CCRequiredPostalCode"),
	PROP_CARD_REQUIRE_SECURITY_CODE("CCRequiredSecurityCode"),
	PROP_CARD_REQUIRE_VALIDATE_CC_NUMBERS("ValidateCCNumbers"),
	INVALID("Invalid");
	
	private String name;

	SystemPropertyConst(String propertyName) {
		name = propertyName;
	}

	public String getName() {
		return name;
	}

	/**
	 * Scans every constant in declaration order and compares exact, case-sensitive names. For
	 * example, "HomeCountry" gives PROP_HOME_COUNTRY, while "homecountry" or null gives INVALID,
	 * because equals(null) is false. getConst("Invalid") also returns INVALID, since that constant
	 * carries that name.
	 */
	public static SystemPropertyConst getConst(String propertyName) {
		for (SystemPropertyConst spc : SystemPropertyConst.values()) {
			if(spc.name.equals(propertyName)) {
				return spc; 
			}
		}

		return SystemPropertyConst.INVALID;
	}
}
