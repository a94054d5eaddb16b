/*
 * Text field that turns typed text into a Uom. lookUpUom searches the repository by code, then by
 * name; on success it replaces the text with the unit's code and loads its conversions.
 * isDataValid wraps the lookup and calls the change listener only when the resolved unit differs
 * from before. When focus is lost and the text no longer matches the current unit's code, the
 * field validates itself and allows an empty value. setUom and clear change the unit without
 * notifying the listener.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

public class UomEditText extends Hilt_UomEditText {

    private Uom uom;
    private OnUomChangeListener changeListener;

    @Inject
    UomRepository uomRepository;

    @Inject
    UomConversionRepository uomConversionRepository;

    private FragmentManager fragmentManager;

    public UomEditText(Context context) {
        super(context);

        init();
    }

    public UomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public UomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                    // Focus-on-error is switched off during this check and then restored, and the
                    // lookup is skipped when the text already matches the current unit's code.
                    if(uom == null || !uom.getCode().equalsIgnoreCase(getString())) {
                        boolean isErrorSet = isFocusOnError();
                        setFocusOnError(false);
                        isDataValid(true);
                        setFocusOnError(isErrorSet);
                    }
                }
            }
        });
    }

    public void setChangeListener(OnUomChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    public Uom getUom() {
        return uom;
    }

    @Override
    public void clear(boolean isFocusEnabled) {
        super.clear(isFocusEnabled);
        uom = null;
    }

    /**
     * The listener fires when a unit appears where there was none, or when the previous unit is
     * replaced or lost. Example: the field holds ea, the user types xyz, both searches return
     * null, uom becomes null, and onChange is called.
     */
    @Override
    public boolean isDataValid(boolean allowEmpty) {
        Uom origUom = uom;
        boolean result = lookUpUom(allowEmpty);
        if(changeListener != null && ((origUom == null && uom != null) || (origUom != null && !origUom.equals(uom)))) {
            changeListener.onChange();
        }
        return result;
    }

    /**
     * Uses the same lookup but does not allow empty text and does not notify the change listener.
     */
    public void setUom(String uomCode) {
        setText(uomCode);
        lookUpUom(false);
    }

    /**
     * Empty text returns true without touching uom when allowEmpty is set; otherwise it sets a
     * required error. A failed search leaves uom null and sets a not-found error.
     */
    private boolean lookUpUom(boolean allowEmpty) {
        // -- Validity check
        if(allowEmpty && Util.isEmpty(getString())) {
            return true;
        } else if(!allowEmpty && Util.isEmpty(getString())) {
            setError(R.string.error_required);
            return false;
        }

        uom = uomRepository.findByCode(getString());
        if(uom == null) {
            uom = uomRepository.findByName(getString());
        }

        if(uom == null) {
            setError(R.string.error_not_found);
            return false;
        }

        setError(null);
        // After a name match, the text becomes the unit's code, so a later focus loss finds the
        // text matching and skips the lookup.
        setText(uom.getCode());

        // -- Retrieving the UOM conversions...
        uom.setConversionList(uomConversionRepository.findAll(uom.getId()));

        return true;
    }

    public interface OnUomChangeListener {
        void onChange();
    }
}
