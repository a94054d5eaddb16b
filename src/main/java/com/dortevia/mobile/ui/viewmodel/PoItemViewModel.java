/*
 * Holds one purchase order item as a success event for observers, plus its purchase order and a
 * list of validators; callers set all of these, and nothing is loaded here.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.ui.validation.ValidationInterface;

import java.util.ArrayList;
import java.util.List;

public class PoItemViewModel extends BaseViewModel {
    private final MutableLiveData<LiveDataEvent<PurchaseOrderItem>> poItemLiveData = new MutableLiveData<>();
    private PurchaseOrder po;
    /**
     * Returned by reference, so callers add and remove validators on this same list.
     */
    private final List<ValidationInterface> validationInterfaceList = new ArrayList<>();

    public PoItemViewModel(Application app) {
        super(app);
    }

    public LiveData<LiveDataEvent<PurchaseOrderItem>> getPoItem() {
        return poItemLiveData;
    }

    /**
     * The item is set before the order is stored, so an observer that reacts synchronously to the
     * item sees the previous po from getPo.
     */
    public void setPoItem(PurchaseOrderItem poItem, PurchaseOrder po) {
        poItemLiveData.setValue(LiveDataEvent.success(poItem));
        this.po = po;
    }

    public PurchaseOrder getPo() {
        return po;
    }

    public List<ValidationInterface> getValidationInterfaceList() {
        return validationInterfaceList;
    }
}
