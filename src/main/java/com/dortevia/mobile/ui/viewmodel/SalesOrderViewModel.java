/*
 * Holds the sales order screens' saved state handle and a shared list of pager validators, which
 * callers fill and read through getPagerValidationList.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.dortevia.mobile.ui.validation.PagerValidation;

import java.util.ArrayList;
import java.util.List;

public class SalesOrderViewModel extends BaseViewModel {
    /**
     * Key name for the sales order id in the saved state.
     */
    public static final String KEY_SO_ID = "key_so_id";
    private final SavedStateHandle savedStateHandle;

    private final List<PagerValidation> pagerValidationList = new ArrayList<>();

    public SalesOrderViewModel(
            Application application,
            SavedStateHandle savedStateHandle) {
        super(application);
        this.savedStateHandle = savedStateHandle;
    }

    public List<PagerValidation> getPagerValidationList() {
        return pagerValidationList;
    }
}
