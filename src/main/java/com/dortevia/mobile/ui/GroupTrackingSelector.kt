/*
 * A compound view for choosing an inventory group (InvQty) of a tracked part and checking whether
 * that choice covers the needed quantity. The host pushes part, location, inventory list,
 * selection and quantity in through the setters, which write into the view model. init() then
 * observes the view model's LiveData, shows or hides the view and recomputes the status on each
 * change, and forwards location and quantity changes to the listeners. init() must run after the
 * view is attached to a lifecycle owner, because findViewTreeLifecycleOwner() is dereferenced with
 * !!. getTracking() reads back the chosen group and its selected serial boxes as a Tracking.
 */
package com.dortevia.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dortevia.mobile.GroupTrackingSelectionDialog
import com.dortevia.mobile.R
import com.dortevia.mobile.databinding.ViewGroupTrackingSelectorBinding
import com.dortevia.mobile.helper.SerialBoxItem
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.tracking.Tracking
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel
import com.dortevia.mobile.util.Quantity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupTrackingSelector : LinearLayout {
    /**
     * Inflated with attachToParent true, so the layout's children are added to this LinearLayout
     * as soon as the view is constructed.
     */
    internal val binding: ViewGroupTrackingSelectorBinding =
        ViewGroupTrackingSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved lazily through the delegate on first access, which is the first setter call or
     * init().
     */
    val viewModel: GroupTrackingSelectorViewModel by lazy(GroupTrackingSelectorViewModelClosure2(this))
    internal var alertIconId: Int by GroupTrackingSelectorSpecialInlinedObservableClosure(-1, this)
    internal var labelId: Int by GroupTrackingSelectorSpecialInlinedObservableClosure2(-1, this)
    /**
     * Starts as READY; determineSelectorStatus() is the only code here that assigns it afterwards.
     */
    private var status: GroupTrackingSelectorStatus by GroupTrackingSelectorSpecialInlinedObservableClosure3(
        GroupTrackingSelectorStatus.READY,
        this
    )
    /**
     * Set only by init(); the click handler dereferences it with !!, so a click before init()
     * throws a NullPointerException.
     */
    private var childFragmentManager: FragmentManager? = null
    /**
     * Each listener slot holds one listener; setting another replaces the previous one.
     */
    private var locationListener: LocationListener? = null
    private var quantityListener: QuantityListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Tapping the selector opens the group selection dialog in the host's child fragment
        // manager.
        binding.groupTrackingSelector.setOnClickListener {
            GroupTrackingSelectionDialog.display(childFragmentManager!!)
        }
    }

    /**
     * A new part resets everything derived from the old one: tracking setup, inventory list,
     * selected group and serial box lists. Passing an equal part returns early and keeps the
     * current selection.
     */
    fun setPart(part: Part) {
        if (part == viewModel.part.value) {
            return
        }
        viewModel.part.value = part
        viewModel.setupPartTracking(part)
        viewModel.setListInvQty(null)
        viewModel.setSelectedInvQty(null)
        viewModel.clearSerialBoxItemLists()
    }

    /**
     * A new location drops the selected group and serial box lists, but keeps the part and the
     * inventory list.
     */
    fun setLocation(location: Location?) {
        if (location == viewModel.location.value) {
            return // No action needed
        }
        viewModel.location.value = location
        viewModel.setSelectedInvQty(null)
        viewModel.clearSerialBoxItemLists()
    }

    fun setInvQtyList(invQtyList: List<InvQty>?) {
        if (invQtyList == viewModel.listInvQty) {
            return // No action needed
        }
        viewModel.setListInvQty(invQtyList)
    }

    /**
     * Besides storing the group, this marks the view model as preselected; the parameter is
     * non-null, so this cannot clear the selection.
     */
    fun setSelectedInvQty(invQty: InvQty) {
        if (invQty == viewModel.selectedInvQty.value) {
            return // No action needed
        }
        viewModel.setSelectedInvQty(invQty)
        viewModel.preselected = true
    }

    /**
     * Builds one SerialBoxItem per serial box of the selected group, all marked selected and keyed
     * by serialId. It does nothing when no group is selected.
     */
    fun selectAllSerialBoxes() {
        val selectedInvQty = viewModel.selectedInvQty.value ?: return
        val serialBoxItemList = selectedInvQty.tracking
            ?.serialTracking?.serialBoxList
            ?.map { serialBox ->
                SerialBoxItem(
                    serialBox = serialBox,
                    isSelected = true,
                    id = serialBox.serialId
                )
            }
        viewModel.setSerialBoxItemList(serialBoxItemList!!)
    }

    /**
     * The quantity observer only notifies the listener, so the status is recomputed here directly.
     */
    fun setQtyNeeded(quantity: Quantity) {
        if (viewModel.quantity.value == quantity) {
            return // No action needed
        }
        this.viewModel.quantity.value = quantity
        determineSelectorStatus()
    }

    /**
     * Runs in a fixed order: part, location, quantity and selection, then serial lists. For
     * example, clearQuantities(true, false) clears the part and its inventory list but keeps the
     * location.
     */
    fun clearQuantities(clearPart: Boolean, clearLocation: Boolean) {
        if (clearPart) {
            clearPart()
        }

        if (clearLocation) {
            clearLocation()
        }

        clearQuantities()
        viewModel.clearSerialBoxItemLists()
    }

    private fun clearPart() {
        viewModel.part.value = null
        viewModel.setListInvQty(null)
    }

    private fun clearLocation() {
        viewModel.location.value = null
    }

    private fun clearQuantities() {
        viewModel.quantity.value = Quantity.ZERO
        viewModel.setSelectedInvQty(null)
    }

    /**
     * Each removeObservers call before observe lets init() be called again without stacking
     * duplicate observers on the same owner.
     */
    fun init(childFragmentManager: FragmentManager) {
        this.childFragmentManager = childFragmentManager
        viewModel.primarySerialBoxItemListLiveData.removeObservers(findViewTreeLifecycleOwner()!!)
        viewModel.primarySerialBoxItemListLiveData.observe(findViewTreeLifecycleOwner()!!) {
            determineSelectorStatus()
        }

        viewModel.part.removeObservers(findViewTreeLifecycleOwner()!!)
        viewModel.part.observe(findViewTreeLifecycleOwner()!!) {
            // A null part is ignored, so clearing the part leaves the current visibility as it is.
            if (it == null) return@observe
            if (it.hasTracking()) {
                visibility = VISIBLE
                binding.textView.text = context.getString(R.string.lbl_select_tracking_group, it.num)
                determineSelectorStatus()
            } else {
                // An untracked part hides the view with INVISIBLE, which keeps its space;
                // determineSelectorStatus() uses GONE instead.
                visibility = INVISIBLE
            }
        }

        viewModel.location.removeObservers(findViewTreeLifecycleOwner()!!)
        viewModel.location.observe(findViewTreeLifecycleOwner()!!) {
            determineSelectorStatus()
        }

        viewModel.listInvQty.removeObservers(findViewTreeLifecycleOwner()!!)
        viewModel.listInvQty.observe(findViewTreeLifecycleOwner()!!) {
            determineSelectorStatus()
        }

        viewModel.selectedInvQty.removeObservers(findViewTreeLifecycleOwner()!!)
        viewModel.selectedInvQty.observe(findViewTreeLifecycleOwner()!!) { selectedInvQty ->
            if (selectedInvQty != null) { // A group has been selected
                // Keep the location in sync with the selected group.
                if (viewModel.location.value != selectedInvQty.location) {
                    // Writing the location here also fires the location observer, which recomputes
                    // the status once more.
                    viewModel.location.value = selectedInvQty.location
                }

                determineSelectorStatus()
                locationListener?.onChange(selectedInvQty.location)
                // We display the Group Serial Selector Panel if any group is selected.
                binding.groupTrackingPanel.visibility = VISIBLE
                // The serial panel shares the same child fragment manager, which may still be null
                // if it was never set.
                binding.groupTrackingPanel.init(childFragmentManager)
            } else { // No group is selected
                determineSelectorStatus()
            }
        }

        // Each quantity change reaches the listener as a new Quantity parsed from the value's
        // string form.
        viewModel.quantity.observe(findViewTreeLifecycleOwner()!!) { quantity ->
            quantityListener?.onChange(Quantity(quantity.toString()))
        }
    }

    /**
     * Checks run in a set order, and the first match wins. For a selected group with 5 available,
     * a need of 8 gives NOT_ENOUGH_IN_SELECTED_GROUP. A need of 0 passes the availability test and
     * gives QTY_MUST_BE_GREATER_THAN_ZERO. Otherwise, a non-serial group is READY, and a serial
     * group compares the count of selected boxes to the need.
     */
    private fun determineSelectorStatus() {
        // A missing part, or one without tracking, hides the view entirely, and the status stays
        // as it was.
        if (viewModel.part.value?.hasTracking() != true) {
            this.visibility = GONE
            return
        }

        val selectedInvQty = viewModel.selectedInvQty.value
        if (selectedInvQty != null) {
            val quantityNeeded = Quantity(viewModel.quantity.value.toString())
            if (selectedInvQty.qtyAvailable < quantityNeeded) {
                status = GroupTrackingSelectorStatus.NOT_ENOUGH_IN_SELECTED_GROUP
            } else if (quantityNeeded == Quantity.ZERO) {
                status = GroupTrackingSelectorStatus.QTY_MUST_BE_GREATER_THAN_ZERO
            } else if (!selectedInvQty.tracking!!.isTrackingSerial) {
                if (selectedInvQty.qtyAvailable >= quantityNeeded) {
                    status = GroupTrackingSelectorStatus.READY
                }
            } else {
                // Tracking by serial is being used
                val selectedSerialBoxes =
                    viewModel.primarySerialBoxItemListLiveData.value?.filter { it.isSelected }
                // Only items flagged isSelected are counted. For example, with 3 needed, 4
                // selected gives TOO_MANY_SELECTED and 2 gives NOT_ENOUGH_SELECTED.
                val numberOfSerialBoxesSelected = Quantity(selectedSerialBoxes?.size.toString())
                if (numberOfSerialBoxesSelected == quantityNeeded) {
                    status = GroupTrackingSelectorStatus.READY
                } else if (numberOfSerialBoxesSelected.compareTo(quantityNeeded) > 0) {
                    status = GroupTrackingSelectorStatus.TOO_MANY_SELECTED
                } else if (numberOfSerialBoxesSelected < quantityNeeded) {
                    status = GroupTrackingSelectorStatus.NOT_ENOUGH_SELECTED
                }
            }
        } else {
            // With no group selected, the status only says whether any inventory groups exist to
            // choose from.
            val listInvQty = viewModel.listInvQty.value
            val location = viewModel.location.value
            if (location != null && listInvQty != null) {
                listInvQty.filter {
                    it.location == location
                }
            }

            // A non-empty list means the user still has to pick a group; a null or empty list
            // means there is nothing to pick.
            status = if (listInvQty != null && listInvQty.isNotEmpty()) {
                GroupTrackingSelectorStatus.NO_TRACKING_GROUP_SELECTED
            } else {
                GroupTrackingSelectorStatus.NO_INVENTORY_AVAILABLE
            }
        }
    }

    /**
     * Returns null when no group is selected or the selected group has no trackingItemList.
     * Otherwise it returns a new Tracking that carries the selected group's trackingItemList.
     */
    fun getTracking(): Tracking? {
        if (viewModel.selectedInvQty.value != null) {
            if (viewModel.selectedInvQty.value!!.tracking!!.trackingItemList != null) {
                val trackingCopy = Tracking()
                trackingCopy.trackingItemList = viewModel.selectedInvQty.value
                    ?.tracking!!.trackingItemList

                // True when the part's serialNumberTracking is null or non-empty; only then are
                // the selected serial boxes attached.
                if (viewModel.part.value?.serialNumberTracking?.isEmpty() != true) {
                    // We are tracking serials, so get them.
                    val serialBoxList = viewModel.primarySerialBoxItemListLiveData
                        .value
                        ?.filter { it.isSelected }
                        ?.map { it.serialBox }

                    trackingCopy.serialTracking.serialBoxList = serialBoxList
                }

                return trackingCopy
            }
        }

        return null
    }

    fun setLocationListener(listener: LocationListener) {
        this.locationListener = listener
    }

    fun setQuantityListener(listener: QuantityListener) {
        this.quantityListener = listener
    }

    /**
     * Called with the selected group's location each time a non-null group is selected after
     * init().
     */
    interface LocationListener {
        fun onChange(location: Location?)
    }

    /**
     * Receives every quantity the view model holds once init() has registered the observer.
     */
    interface QuantityListener {
        fun onChange(quantity: Quantity)
    }

    /**
     * Pairs each status with an icon and a label resource; READY uses the green check icon and
     * every other status shares the error icon.
     */
    internal enum class GroupTrackingSelectorStatus(val iconId: Int, val labelId: Int) {
        READY(R.drawable.ic_check_circle_24dp_green, R.string.lbl_inventory_ready),
        NOT_ENOUGH_SELECTED(R.drawable.ic_baseline_error_24, R.string.lbl_not_enough_selected),
        TOO_MANY_SELECTED(R.drawable.ic_baseline_error_24, R.string.lbl_too_many_selected),
        NO_TRACKING_GROUP_SELECTED(
            R.drawable.ic_baseline_error_24,
            R.string.lbl_no_tracking_group_selected
        ),
        NOT_ENOUGH_IN_SELECTED_GROUP(
            R.drawable.ic_baseline_error_24,
            R.string.lbl_not_enough_available_in_selected_group
        ),
        NO_INVENTORY_AVAILABLE(R.drawable.ic_baseline_error_24, R.string.part_no_inventory),
        QTY_MUST_BE_GREATER_THAN_ZERO(
            R.drawable.ic_baseline_error_24,
            R.string.lbl_qty_must_be_greater_than_zero
        )
    }
}
