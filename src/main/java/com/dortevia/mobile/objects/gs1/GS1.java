/*
 * Turns a raw GS1 value into display text according to its constant. Amounts with a currency code
 * become money strings, and dates go through GS1Util.formatDate. Two constants drop a fixed
 * prefix, and other values are read as numbers scaled by decimalPrecision. applyDecimalPrecision
 * yields null for non-numeric input, which getValue handles case by case. Both equals and toString
 * compute getValue.
 */
package com.dortevia.mobile.objects.gs1;

import android.os.Build;

import com.dortevia.mobile.BuildConfig;
import com.dortevia.mobile.util.GS1Util;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;

import java.util.Currency;
import java.util.Objects;

/**
 * Holds a GS1 constant, its raw value and the decimal precision to apply to that value, if available.
 */
public class GS1 {

	private GS1Const gs1Const;
	private String rawValue;
	/**
	 * The number of implied decimal places; it is 0 when a constructor without it is used, which
	 * leaves the number unscaled.
	 */
	private int decimalPrecision;

	public GS1(GS1Const gs1Const) {
		this.gs1Const = gs1Const;
	}

	public GS1(GS1Const gs1Const, String rawValue) {
		this.gs1Const = gs1Const;
		this.rawValue = rawValue;
	}

	public GS1(GS1Const gs1Const, String rawValue, int decimalPrecision) {
		this.gs1Const = gs1Const;
		this.rawValue = rawValue;
		this.decimalPrecision = decimalPrecision;
	}

	public GS1Const getGs1Const() {
		return gs1Const;
	}

	public void setGs1Const(GS1Const gs1Const) {
		this.gs1Const = gs1Const;
	}

	public String getRawValue() {
		return rawValue;
	}

	public void setRawValue(String rawValue) {
		this.rawValue = rawValue;
	}

	public int getDecimalPrecision() {
		return decimalPrecision;
	}

	public void setDecimalPrecision(int decimalPrecision) {
		this.decimalPrecision = decimalPrecision;
	}

	public String getValue() {
		// gs1Const must be set, since switching on a null enum throws a NullPointerException.
		switch (this.gs1Const) {
			case AMOUNT_PAYABLE_ISO_CURRENCY_CODE:
			case AMOUNT_PAYABLE_VARIABLE_MEASURE:
				// The first three characters hold a numeric currency code and the rest the amount,
				// e.g. raw 84012345 with precision 2 gives code 840 and quantity 123.45.
				String currencyCode = rawValue.substring(0, 3);
				Quantity quantity = applyDecimalPrecision(rawValue.substring(3));
				if (quantity == null) {
					return null;
				}
				// The currency lookup runs on API level 24 (N) and above, or whenever
				// BuildConfig.IS_TESTING is true; otherwise only the scaled amount is returned.
				if (BuildConfig.IS_TESTING.get() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					for (Currency currency : Currency.getAvailableCurrencies()) {
						try {
							// If no currency has that numeric code, the loop ends and the break
							// leads to null; a non-numeric code throws on every pass and is
							// skipped each time.
							if (currency.getNumericCode() == Integer.parseInt(currencyCode)) {
								return new Money(quantity.toStringNoGrouping(), currency.getSymbol()).toString();
							}
						} catch (NumberFormatException ignored) {
						}
					}
				} else {
					return quantity.toStringStorageValue();
				}
				break;

			case EXPIRATION_DATE:
			case PACKAGING_DATE:
			case PRODUCTION_DATE:
			case SELL_BY_DATE:
			case DUE_DATE:
			case BEST_BEFORE_DATE:
			case FIRST_FREEZE_DATE:
				return GS1Util.formatDate(this.rawValue);

			case HARVEST_DATE:
				// Six characters format as one date and twelve as a range of two dates; any other
				// length returns null.
				if (rawValue.length() == 6) {
					return GS1Util.formatDate(rawValue);
				} else if (rawValue.length() == 12) {
					return GS1Util.formatDate(rawValue.substring(0, 6)) + " - " + GS1Util.formatDate(rawValue.substring(6));
				}
				break;

			case NUMBER_PROCESSOR_ISO_COUNTRY_CODE:
				return this.rawValue.substring(3);

			case GS1_UIC_EXENTION_1_IMPORTER_INDEX:
				return this.rawValue.substring(1);

			default:
				// Zero or non-numeric input returns the raw text unchanged, e.g. 00000 stays
				// 00000, while 01234 with precision 2 becomes 12.34 before toStringStorageValue
				// formats it.
				final Quantity value = applyDecimalPrecision(this.rawValue);
				if (value == null || Quantity.ZERO.equals(value)) {
					return this.rawValue;
				} else {
					return value.toStringStorageValue();
				}
		}
		return null;
	}

	/**
	 * Parses inputValue and divides it by ten decimalPrecision times, e.g. 12345 with precision 3
	 * gives 12.345; a NumberFormatException from the Quantity constructor gives null.
	 */
	private Quantity applyDecimalPrecision(String inputValue) {
		Quantity quantity;
		try {
			quantity = new Quantity(inputValue);
		} catch (NumberFormatException e) {
			return null;
		}
		for (int i = 0; i < decimalPrecision; i++) {
			quantity = quantity.divide(10D);
		}
		return quantity;
	}

	@Override
	public String toString() {
		// Calls getValue, so printing runs the same parsing and currency lookup.
		return "\nGS1{" +
				"gs1Const=" + gs1Const +
				", rawValue='" + rawValue + '\'' +
				", value=" + getValue() +
				", decimalPrecision=" + decimalPrecision +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GS1 gs1 = (GS1) o;
		// Compares the computed value as well as the fields, so each equals call repeats the
		// getValue parsing for both objects.
		return decimalPrecision == gs1.decimalPrecision
				&& gs1Const == gs1.gs1Const
				&& Objects.equals(rawValue, gs1.rawValue)
				&& Objects.equals(getValue(), gs1.getValue());
	}

	@Override
	public int hashCode() {
		// Leaves out the computed value, which is derived from these hashed fields, so equal
		// objects still hash alike.
		return Objects.hash(gs1Const, rawValue, decimalPrecision);
	}

}
