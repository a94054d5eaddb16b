/*
 * Provides a quantity input that can switch to scan-each mode, where scanning a code that matches
 * the current part or ship item adds one to the count instead of the user typing it.
 * setFishbowlPreferences reads the settings and picks the mode. setPart or setShipItem sets what a
 * scan must match, and initScanEach resets the count. processScanEach runs when Enter or
 * DPad-center is pressed. qtyOriginal and qtyScanned hold the expected count and the running
 * count, and they survive view recreation through the saved state. isDataValid, validate and
 * isIntegralValid check, in that order, for a missing value, a negative value, zero, a
 * whole-number unit and a unit-conversion multiple, and they report through setError.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.ext.StringUtil;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.ship.ShipItem;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class QuantityEditText extends Hilt_QuantityEditText {

    @Inject
    UomRepository uomRepository;

    @Inject
    FishbowlConnection fishbowlConnection;

    /**
     * When true, the field counts scans instead of taking the typed value as the quantity.
     */
    private boolean scanEach;
    /**
     * This is the quantity the long-press hint shows. setQuantity keeps the requested amount here
     * even while the text shows the scan-each starting value.
     */
    private Quantity qtyOriginal;
    private boolean scanIncrement = true;
    private boolean qtyAdjust;
    private Part part;
    private ShipItem shipItem;
    /**
     * The running count in scan-each mode, which is also updated by single-character edits.
     */
    private Quantity qtyScanned;
    private Uom uom;

    /**
     * When false, isDataValid and validate reject a quantity of zero or less.
     */
    private boolean allowZero = true;

    public QuantityEditText(Context context) {
        super(context);
        init();
    }

    public QuantityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuantityEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setSelectAllOnFocus(true);
        setSingleLine(true);

        // Starts as a decimal number field. The listener allows a decimal point but no sign, so a
        // minus cannot be typed.
        setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setKeyListener(DigitsKeyListener.getInstance(false, true));

        // Returning false when there is no non-zero original quantity lets the default long-press
        // handling run.
        setOnLongClickListener(view -> {
            if (qtyOriginal != null && !qtyOriginal.isZero()) {
                Resources resources = getContext().getResources();

                String s = resources.getString(R.string.quantity_needed, qtyOriginal.toString());
                Util.showMessage(getContext(), s);
                return true;
            }

            return false;
        });

        addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only an edit that changes the length by exactly one updates qtyScanned; for
                // example, typing "4" after "3" gives count-before = 1. Replacing the whole text
                // with a value of the same length leaves qtyScanned unchanged.
                boolean singleCharChange = Math.abs(count - before) == 1;

                if (singleCharChange) {
                    qtyScanned = getQuantity();
                }

                // Any edit clears a shown error, including edits made by setText inside this
                // class.
                setError(null);
            }
        });
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // Only the two quantities, part and shipItem are saved. The scan-mode flags and uom are
        // not part of this state.
        QuantityEditTextSavedState state = new QuantityEditTextSavedState(superState);

        state.setQtyOriginal(qtyOriginal);
        state.setPart(part);
        state.setShipItem(shipItem);
        state.setQtyScanned(qtyScanned);

        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // State that was not saved by this class goes straight to the parent unchanged.
        if (!(state instanceof QuantityEditTextSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        QuantityEditTextSavedState ss = (QuantityEditTextSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        qtyOriginal = ss.getQtyOriginal();
        part = ss.getPart();
        shipItem = ss.getShipItem();
        qtyScanned = ss.getQtyScanned();
    }

    public void setFishbowlPreferences(FishbowlSettings.FishbowlPref scanEachProperty, FishbowlSettings.FishbowlPref qtyAdjustpreference, boolean scanIncrement) {
        qtyAdjust = FishbowlSettings.getBoolean(getContext(), qtyAdjustpreference);
        scanEach = FishbowlSettings.getBoolean(getContext(), scanEachProperty);
        this.scanIncrement = scanIncrement;

        // On the pick screen, a user with the pick-override right gets a normal quantity field,
        // because both scan-each and adjustment are turned off.
        if (FishbowlSettings.FishbowlPref.KEY_PICK_SCAN_EACH.equals(scanEachProperty)) {
            if (fishbowlConnection.hasAccess(AccessRight.PICK_OVERRIDE_SCAN_EACH)) {
                scanEach = false;
                qtyAdjust = false;
            }
        }

        if (scanEach && !qtyAdjust) {

            // Scanned codes can contain letters, which the digits-only listener would reject, so
            // the field switches to plain text input.
            setRawInputType(InputType.TYPE_CLASS_TEXT);
            setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
            setOnKeyListener((view, keyCode, event) -> {
                // Only the key-down event is handled and consumed. The matching key-up is left
                // alone, so one press runs processScanEach once.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                                || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    processScanEach();
                    return true;
                }

                return false;
            });
        }

        // With scan-each on and quantity adjustment off, the quantity is only changed by scanning
        if (scanEach && !qtyAdjust && !isScanModeEnabled()) {
            setEnabled(false, scanIncrement);
        }
    }


    @Override
    public void enableScan(boolean enabled) {
        super.enableScan(enabled);

        setError(null);

        // Outside scan-each mode, the enabled state is left as the parent set it.
        if (!scanEach) {
            return;
        }

        if (enabled && !qtyAdjust) {
            setEnabled(this.scanIncrement);
        } else {
            setEnabled(this.qtyAdjust, this.scanIncrement);
        }
    }

    public void setShipItem(ShipItem shipItem) {
        this.shipItem = shipItem;
        // Choosing a new ship item restarts the count through initScanEach.
        initScanEach();
    }

    public void setPart(Part part, Boolean initScanEach) {
        this.part = part;

        if (initScanEach) {
            initScanEach();
        }
    }

    /**
     * shipItem and uom are not reset here, so they stay in force until they are replaced.
     */
    @Override
    public void clear(boolean forceClear) {
        part = null;
        qtyOriginal = null;
        qtyScanned = null;

        super.clear(forceClear);
    }

    /**
     * Sets both quantities to ONE and shows ONE, so the first matching scan after a reset makes
     * the count two.
     */
    private void initScanEach() {
        qtyScanned = Quantity.ONE;
        qtyOriginal = Quantity.ONE;
        setText(qtyScanned.toString());
        setError(null);
    }

    /**
     * The "Processing Scan" tag marks the field while this runs, and every return path clears it.
     * The method returns true when the text was handled as a scan (a match, or a rejected
     * non-numeric code) and false when the text is empty or numeric. Example: with qtyScanned at
     * 3, scanning the part number gives 4, and the text is selected so the next scan overwrites
     * it.
     */
    public boolean processScanEach() {
        setTag("Processing Scan");

        String s = getString();
        if (Util.isEmpty(getString())) {
            setTag(null);
            return false;
        }

        // && binds tighter than ||, so this reads as (part set and code matches part) or (ship
        // item set and code matches ship item).
        if (part != null && isPartNum(s)
                || shipItem != null && isShipItem(s)) {

            if (qtyScanned == null) {
                qtyScanned = Quantity.ZERO;
            }

            qtyScanned = qtyScanned.add(Quantity.ONE);
            qtyOriginal = qtyScanned;
            setText(qtyScanned.toString());
            selectAll();
            setError(null);
            setTag(null);
            return true;
        }

        // Text that is neither a match nor a number counts as a wrong scan. The error message
        // depends on which target is set.
        if (!StringUtil.INSTANCE.isNumeric(s)) {

            if (part != null) {
                setError(R.string.error_scan_each);
            } else if (shipItem != null) {
                setError(R.string.error_scan_each_product);
            } else {
                setError(R.string.error_scan_each_default);
            }

            // The previous count is put back instead of the scanned code, or the text is emptied
            // when no count exists yet.
            if (qtyScanned == null && qtyOriginal == null) {
                selectAll();
                setText(null);
            } else {
                selectAll();
                setText((qtyScanned == null ? qtyOriginal : qtyScanned).toString());
            }

            setTag(null);
            return true;
        }

        setError(null);

        // Numeric text counts as a typed quantity. It is written back in Quantity's own format and
        // returns false, so the caller treats it as a normal value.
        qtyScanned = getQuantity();
        setText(qtyScanned.toString());
        setTag(null);
        return false;

    }

    /**
     * Matches ignore case and are tried against the product number, then the UPC, then the SKU.
     */
    private boolean isShipItem(String string) {
        if (shipItem.getProductNum().equalsIgnoreCase(string)) {
            return true;
        }

        if (shipItem.getUpc().equalsIgnoreCase(string)) {
            return true;
        }

        if (shipItem.getSku().equalsIgnoreCase(string)) {
            return true;
        }

        return false;
    }

    /**
     * Matches ignore case and are tried against the part number, then a non-empty UPC, then each
     * vendor part number. An empty vendor list means no match.
     */
    private boolean isPartNum(String s) {
        if (part.getNum().equalsIgnoreCase(s)) {
            return true;
        }

        if (!Util.isEmpty(part.getUpc()) && part.getUpc().equalsIgnoreCase(s)) {
            return true;
        }

        if (Util.isEmpty(part.getVendorPartNumberList())) {
            return false;
        }

        for (String sku : part.getVendorPartNumberList()) {
            if (sku.equalsIgnoreCase(s)) {
                return true;
            }
        }

        return false;
    }

    public void setQuantity(String quantity) {
        setQuantity(new Quantity(quantity));
    }

    /**
     * In scan-each mode the requested amount is kept only as qtyOriginal, while the text starts at
     * ONE for counting up.
     */
    public void setQuantity(Quantity quantity) {
        qtyOriginal = quantity;

        if (!scanEach) {
            setText(quantity.toString());
        } else {
            setText(Quantity.ONE.toString());
        }
    }

    @Nullable
    public Quantity getQuantity() {
        if (Util.isEmpty(getString())) {
            return null;
        }

        return new Quantity(getString());
    }

    public Quantity getQtyOriginal() {
        return qtyOriginal;
    }

    public void setQtyOriginal(Quantity qtyOriginal) {
        this.qtyOriginal = qtyOriginal;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    /**
     * Empty text counts as 0 instead of failing.
     */
    public int getCount() {
        Quantity q = getQuantity();
        if (q == null) return 0;
        return q.getCount();
    }

    public void setError(int resId, Quantity qty) {
        // The resource string must take the field label and then the quantity, in that order.
        setError(String.format(getResources().getString(resId), getLabel(), qty.toString()));
        maybeRequestFocus();
    }

    @Override
    public boolean isDataValid(boolean mayBeEmpty, boolean checkVal) {
        if (getQuantity() == null && mayBeEmpty) {
            return true;
        } else if (getQuantity() == null) {
            setError(R.string.error_required, checkVal);
            return false;
        } else if (getQuantity().isNegative()) {
            setError(R.string.error_negative, checkVal);
            return false;
        } else if (!allowZero && getQuantity().lessThanOrEqualTo(Quantity.ZERO)) {
            setError(R.string.error_must_be_greater_than_zero, checkVal);
            return false;
        } else if (getQuantity() != null && uom == null) {
            setError(null);
            return true;
        }

        ValidationResult isIntegralValid = isIntegralValid(uom, checkVal);
        if (getQuantity() != null && isIntegralValid.isValid()) {
            // A positive result from checkConversion means the quantity is not a valid multiple
            // for the unit, and that number appears in the message. checkVal decides whether focus
            // moves to the field.
            double conversion = UomUtil.checkConversion(getContext(), uom.getConversionList(), getQuantity(), uom.getId());
            if (conversion > 0) {
                setError(getContext().getString(R.string.error_qty_multiple, String.valueOf(conversion)));
                if (checkVal) requestFocus();
                return false;
            }
            setError(null);
            return true;
        }
        // Shows the whole-number or required error held by the failed result.
        isIntegralValid.setError();
        return false;
    }

    /**
     * A null part passes. The unit is looked up by the part's uom id, and a missing unit is
     * treated as whole-number. So a part whose unit cannot be found rejects "2.5", and the error
     * is shown with focus.
     */
    public boolean isIntegralValid(Part part) {
        if (part == null) {
            return true;
        } else {
            Uom uom = null;

            if (part.getUom() == null || part.getUomId() > 0) {
                uom = uomRepository.findById(part.getUomId());
            }

            ValidationResult isIntegralValid = isIntegralValid(uom == null || uom.isIntegral(), true);
            isIntegralValid.setError();
            return isIntegralValid.isValid();
        }
    }

    private ValidationResult isIntegralValid(Uom uom) {
        if (uom == null) {
            return new ValidationResult(null);
        }

        return isIntegralValid(uom.isIntegral(), false);
    }

    /**
     * The field's focus-on-error flag is changed only for the length of this check and is then put
     * back to its earlier value.
     */
    private ValidationResult isIntegralValid(Uom uom, boolean setFocusOnError) {
        boolean isFocusOnError = isFocusOnError();
        setFocusOnError(setFocusOnError);
        ValidationResult isIntegralValid = isIntegralValid(uom);
        setFocusOnError(isFocusOnError);
        return isIntegralValid;
    }

    public ValidationResult isIntegralValid(boolean isIntegral, boolean setFocusOnError) {
        // The result reports its message through setError with the focus choice given here.
        ValidationResult isIntegralValid = new ValidationResult(s -> {
            setError(s, setFocusOnError);
        });

        if (getQuantity() == null) {
            setValidationResultError(isIntegralValid, R.string.error_required);
        } else if (isIntegral && !getQuantity().isIntegral()) {
            setValidationResultError(isIntegralValid, R.string.error_integral);
        }

        return isIntegralValid;
    }

    public boolean isGreaterThanZero() {
        if (getQuantity() == null) {
            setError(R.string.error_required);
            return false;
        } else if (getQuantity().lessThanOrEqualTo(Quantity.ZERO)) {
            // The message names ONE as the lower bound, so zero and smaller values fail with it.
            setError(R.string.error_less_than, Quantity.ONE);
            return false;
        }

        return true;
    }

    public void setAllowZero(boolean allowZero) {
        this.allowZero = allowZero;
    }

    @Override
    public ValidationResult validate(boolean mayBeEmpty, boolean setFocusOnError) {
        ValidationResult validationResult = new ValidationResult(s -> {
            setError(s, true);
        });

        Quantity quantity = getQuantity();

        if (quantity == null && mayBeEmpty) {
            return validationResult;
        } else if (quantity == null) {
            validationResult.setValid(false);
            validationResult.setMessage(getResources().getString(R.string.error_required, getLabel()));
            return validationResult;
        } else if (!allowZero && getQuantity().lessThanOrEqualTo(Quantity.ZERO)) {
            validationResult.setValid(false);
            validationResult.setMessage(getResources().getString(R.string.error_must_be_greater_than_zero, getLabel()));
            return validationResult;
        } else if (quantity.isNegative()) {
            validationResult.setValid(false);
            validationResult.setMessage(getResources().getString(R.string.error_negative, getLabel()));
            return validationResult;
        } else if (getQuantity() != null && uom == null) {
            return validationResult;
        }


        // This runs with focus-on-error on, and a conversion failure is recorded on the result
        // that is returned, not shown at once.
        ValidationResult integralValidationResult = isIntegralValid(uom, true);
        if (getQuantity() != null && integralValidationResult.isValid()) {
            double conversion = UomUtil.checkConversion(getContext(), uom.getConversionList(), getQuantity(), uom.getId());
            if (conversion > 0) {
                setValidationResultError(validationResult, getResources().getString(R.string.error_qty_multiple, String.valueOf(conversion)));
            }

            return validationResult;
        }

        // The listener is replaced, so this result also shows its error with focus, the same way
        // the other failures do.
        integralValidationResult.setValidationResultListener(s -> setError(s, true));
        return integralValidationResult;
    }
}
