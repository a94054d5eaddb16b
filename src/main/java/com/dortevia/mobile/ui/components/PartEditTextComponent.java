/*
 * Part entry field that shows beneath it the on-hand quantity of the chosen part at a location,
 * converted to a chosen unit of measure. The server connection supplies the on-hand inventory
 * access check, and the repository supplies inventory rows; both are injected fields.
 * updateInventoryLabel compares the location, part number and unit with those from the last
 * update, reuses the cached invQtyList for the same part, and otherwise fetches inventory and
 * caches the result. Both setInventoryLabel overloads sum the quantities at the location, or at
 * all locations when it is null, then format the label and fade it in.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.databinding.PartEditTextComponentBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class PartEditTextComponent extends Hilt_PartEditTextComponent {

    PartEditTextComponentBinding binding;
    @Inject FishbowlConnection fishbowlConnection;
    public List<InvQty> invQtyList;
    @Inject InventoryRepository inventoryRepository;

    /**
     * These hold the location, part number and unit from the last label update and are compared
     * against the next call to skip redundant work.
     */
    Location oldLocation;
    String oldPartNum;
    Uom oldUom;
    /**
     * When false, updateInventoryLabel leaves the label alone.
     */
    boolean isInventoryLabelVisible = true;

    public PartEditTextComponent(Context context) {
        super(context);
        init(null);
    }

    public PartEditTextComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PartEditTextComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        binding = PartEditTextComponentBinding.bind(inflate(getContext(), R.layout.part_edit_text_component, this));

        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PartEditTextComponent);
            // Index 0 is the hint for the part field.
            binding.txtPart.setHint(a.getString(0));
            a.recycle();
        }

        // In the layout editor the injected connection is not used, so the method stops here.
        if(isInEditMode())
            return;
        // fishbowlConnection must already be injected when init runs, because the constructors
        // call this method.
        if(!fishbowlConnection.hasAccess(AccessRight.PART_VIEW_ON_HAND_INVENTORY)) {
            binding.txtPart.hideLowerLabel();
        }

    }

    /**
     * Hides the label whatever the argument is. Passing true only re-enables updates, and a later
     * update shows the label again through showLowerLabel.
     */
    public void setInventoryLabelVisible(boolean visible){
        isInventoryLabelVisible = visible;
        binding.txtPart.hideLowerLabel();
    }

    public PartEditText getPartEditText() {
        return binding.txtPart;
    }

    public void updateInventoryLabel(Location location, boolean forceUpdate, CompositeDisposable compositeDisposable, Uom uom) {
        if(fishbowlConnection.hasAccess(AccessRight.PART_VIEW_ON_HAND_INVENTORY) && isInventoryLabelVisible) {
            // Any of these triggers a refresh: a null location, a forced update, a location
            // different from the last one, no part, a different part number, or a different Uom
            // instance. The Uom check compares references, so an equal but separate object also
            // counts. For example, the same part and location with the same Uom object and no
            // force does nothing.
            if (location == null || forceUpdate ||
                    !(location.equals(oldLocation)) ||
                    binding.txtPart.getPart() == null ||
                    !(binding.txtPart.getPart().getNum().equals(oldPartNum)) ||
                    oldUom != uom) {

                oldUom = uom;

                // With no part, oldPartNum is reset so the next part counts as new. The label is
                // hidden and set to the retrieving text for when it is next shown; oldLocation is
                // not updated in this branch.
                if (binding.txtPart.getPart() == null) {
                    oldPartNum = "";
                    binding.txtPart.hideLowerLabel();
                    binding.txtPart.setLowerLabelText(getResources().getString(R.string.lbl_retrieving_inventory_information));
                    return;
                }

                oldLocation = location;

                binding.txtPart.showLowerLabel();

                // The cache is reused only when the update is not forced, Util.isEmpty reports the
                // list non-empty, and the part number matches the last one. Otherwise the
                // inventory is fetched again.
                if (!forceUpdate && !Util.isEmpty(invQtyList)) {
                    if (binding.txtPart.getPart().getNum().equals(oldPartNum)) {
                        // Same part as before: reuse the cached inventory list
                        setInventoryLabel(invQtyList, location, uom);
                        return;
                    }
                }

                // With no unit, nothing is fetched and the shown label keeps its previous text,
                // although oldUom and oldLocation are already updated.
                if (uom == null) return;
                if (getPartEditText().getPart() == null) return;

                // onStart fades the label as the request begins. onSuccess replaces the cache and
                // rebuilds the label with the location and unit captured when this call was made.
                inventoryRepository.fetchInventory(binding.txtPart.getPart().getNum(), new FbSingleDisposableObserver<List<InvQty>>(getContext()) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        fadeIn();
                    }

                    @Override
                    public void onSuccess(List<InvQty> response) {
                        super.onSuccess(response);
                        invQtyList = response;
                        setInventoryLabel(response, location, uom);
                    }
                });
            }
        }
    }

    /**
     * The part must not be null, because its number is read first. For example, with rows of 5 at
     * A and 3 at B, location A gives 5, null gives 8, and a location with no rows gives 0.
     */
    public void setInventoryLabel(Part part, List<InvQty> invQtyList, Location location, Uom uom) {
        oldPartNum = part.getNum();
        Quantity total = Quantity.ZERO;
        for (InvQty invQty : invQtyList) {
            Quantity qty = invQty.getQtyOnHand();
            if (uom != null) {
                qty = UomUtil.convertQty(getContext(), qty, part.getUomId(), uom.getId());
            }

            // Each row's location must not be null, because equals is called on it.
            if (invQty.getLocation().equals(location)) {
                total = total.add(qty);
            } else if (location == null)
                total = total.add(qty);
        }

        // The label's format arguments are the total, the chosen unit's code (or the part's own
        // unit code when no unit is given), and the location's full name (or "All").
        binding.txtPart.setLowerLabelText(getResources().getString(R.string.lbl_on_hand_inventory, total.toString(), uom != null ? uom.getCode() : part.getUom().getCode(), location != null ? location.getFullName() : "All"));
        fadeIn();
    }

    /**
     * Works like the public overload but uses the part currently in the field. Unit conversion is
     * skipped when there is no part.
     */
    private void setInventoryLabel(List<InvQty> invQtyList, Location location, Uom uom) {
        if (binding.txtPart.getPart() != null) {
            oldPartNum = binding.txtPart.getPart().getNum();
        }

        Quantity total = Quantity.ZERO;
        for (InvQty invQty : invQtyList) {
            Quantity qty = invQty.getQtyOnHand();
            if (uom != null && binding.txtPart.getPart() != null) {
                qty = UomUtil.convertQty(getContext(), qty, binding.txtPart.getPart().getUomId(), uom.getId());
            }

            if (invQty.getLocation().equals(location)) {
                total = total.add(qty);
            } else if (location == null)
                total = total.add(qty);
        }

        binding.txtPart.setLowerLabelText(getResources().
                    getString(R.string.lbl_on_hand_inventory,
                            total.toString(),
                            uom == null ? binding.txtPart.getPart().getUom().getCode() : uom.getCode(),
                            location != null ? location.getFullName() : "All"));
        fadeIn();
    }

    /**
     * Only alpha is animated, over 700 ms. Visibility itself is controlled through showLowerLabel
     * and hideLowerLabel.
     */
    private void fadeIn() {
        binding.txtPart.getLowerLabel().setAlpha(0f);
        binding.txtPart.getLowerLabel().animate()
                .alpha(1f)
                .setDuration(700);
    }
}
