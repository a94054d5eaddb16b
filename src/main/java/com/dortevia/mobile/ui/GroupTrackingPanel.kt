/*
 * A panel that shows the tracking data of the inventory quantity selected in a shared view model,
 * and lets the user pick serial numbers through a dialog. On construction it inflates its layout
 * and sets up an expandable list of selected serial boxes. After init is given a fragment manager,
 * and only if a quantity is already selected, it observes the selected quantity, the requested
 * quantity and the serial box list. It then rebuilds the tracking rows and the "selected of
 * available" label when they change. init reads the view-tree lifecycle owner, so the panel must
 * already be attached to a window when init is called.
 */
package com.dortevia.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortevia.mobile.R
import com.dortevia.mobile.SerialNumberSelectionDialog
import com.dortevia.mobile.databinding.ViewGroupTrackingPanelBinding
import com.dortevia.mobile.helper.SerialBoxItem
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst
import com.dortevia.mobile.objects.tracking.Tracking
import com.dortevia.mobile.objects.tracking.TrackingItem
import com.dortevia.mobile.ui.adapter.SerialBoxAdapter
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.Util

import java.text.SimpleDateFormat
import java.util.Locale

class GroupTrackingPanel : ConstraintLayout {
    internal val binding: ViewGroupTrackingPanelBinding
    /**
     * Built on first access by the given initializer, so the view model is not looked up during
     * construction.
     */
    val viewModel: GroupTrackingSelectorViewModel by lazy(GroupTrackingPanelViewModelClosure2(this))
    private var listener: LocationListener? = null
    private var quantityListener: QuantityListener? = null

    /**
     * Null until init runs; the selected-quantity observer opens the serial dialog only when this
     * is set.
     */
    internal var childFragmentManager: FragmentManager? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        // The last argument attaches the inflated layout to this panel, so the binding's views
        // become its children.
        binding = ViewGroupTrackingPanelBinding.inflate(LayoutInflater.from(context), this, true)

        binding.apply {
            binding.lblSelectedSerialNums.setOnClickListener(
                ExpandableViewListener(
                    binding.layoutSelectedSerialNums,
                    binding.selectedSerialNumsChevron,
                    null
                )
            )

            binding.selectedSerialNums.layoutManager = LinearLayoutManager(context)
            // Filled by the serial box observer in init with one string per selected box.
            binding.selectedSerialNums.adapter = SerialBoxAdapter()
        }
    }

    /**
     * Returns null when no quantity is selected; otherwise returns a new Tracking holding the same
     * item list object as the selected quantity, not a copy. The selected quantity's tracking must
     * be non-null here.
     */
    fun getTracking(): Tracking? {
        return viewModel.selectedInvQty.value?.let { invQty ->
            Tracking().apply {
                trackingItemList = invQty.tracking!!.trackingItemList
            }
        }
    }

    fun init(childFragmentManager: FragmentManager) {
        this.childFragmentManager = childFragmentManager

        // Everything below runs only if a quantity is already selected; otherwise init only stores
        // the fragment manager and observes nothing.
        viewModel.selectedInvQty.value?.let { invQty ->
            viewModel.selectedInvQty.removeObserver(selectedInvQtyObserver)
            viewModel.selectedInvQty.observe(findViewTreeLifecycleOwner()!!, selectedInvQtyObserver)

            viewModel.quantity.observe(findViewTreeLifecycleOwner()!!) { quantity ->
                viewModel.selectedInvQty.value?.let {
                    // Non-serial quantities show the requested quantity against the available one.
                    // Serial quantities show the number of selected boxes, the available quantity
                    // and the required count, e.g. "3", "10", "5" for 3 selected boxes, 10
                    // available and a count of 5.
                    if (it.tracking?.serialTracking == null) {
                        binding.selectedAmount.text = context.getString(
                            R.string.lbl_selected_of,
                            quantity.toString(),
                            viewModel.selectedInvQty.value!!.qtyAvailable.toString()
                        )
                    } else {
                        binding.selectedAmount.text = context.getString(
                            R.string.lbl_selected_of_available_required,
                            viewModel.primarySerialBoxItemListLiveData.value?.filter { it.isSelected }?.size.toString(),
                            viewModel.selectedInvQty.value!!.qtyAvailable.toString(),
                            viewModel.quantity.value?.count.toString()
                        )
                    }
                }
            }

            // Applies only to serial-tracked quantities. It refreshes the selected-serial list and
            // the label whenever the box selection changes.
            viewModel.primarySerialBoxItemListLiveData.observe(findViewTreeLifecycleOwner()!!) { serialBoxItemList ->
                viewModel.selectedInvQty.value?.let { selectedInvQty ->
                    if (selectedInvQty.tracking?.isTrackingSerial() == true) {
                        val selectedItems = serialBoxItemList.filter { it.isSelected }
                        (binding.selectedSerialNums.adapter as SerialBoxAdapter).setList(selectedItems.map {
                            // todo: nicer format.
                            it.serialBox?.serialNumbers?.joinToString { sn ->
                                sn.number
                            } ?: ""
                        })

                        viewModel.selectedInvQty.value?.let {
                            binding.selectedAmount.text = context.getString(
                                R.string.lbl_selected_of_available_required,
                                selectedItems.size.toString(),
                                viewModel.selectedInvQty.value!!.qtyAvailable.toString(),
                                viewModel.quantity.value?.count.toString()
                            )
                        }
                    }
                }
            }

            binding.btnManageSerialNumbers.setOnClickListener {
                // Uses the fragment manager passed to init, not the field.
                SerialNumberSelectionDialog.display(childFragmentManager)
            }
        }
    }

    fun setLocation(location: Location) {
        // Assigning value goes through LiveData.setValue, so this must be called on the main
        // thread.
        viewModel.location.value = location
    }

    fun setListener(listener: LocationListener) {
        this.listener = listener
    }

    fun setQuantityListener(listener: QuantityListener) {
        this.quantityListener = listener
    }

    /**
     * Lazy so that the same instance is passed to observe and to both removeObserver calls.
     */
    internal val selectedInvQtyObserver: Observer<InvQty> by lazy {
        Observer<InvQty> { invQty ->
            invQty?.let {
                // Clears earlier rows so that a new delivery does not duplicate them.
                binding.trackingGroupList.removeAllViews()
                // Items without serial boxes get a name/value row. Items with boxes get one
                // name-only row per serial number of their first box, and only that first box is
                // read.
                invQty.tracking?.trackingItemList?.forEach { trackingItem ->
                    if (trackingItem.serialBoxList.isEmpty()) {
                        addTrackingItem(binding.trackingGroupList, trackingItem)
                    } else if (trackingItem.serialBoxList.isNotEmpty()) {
                        trackingItem.serialBoxList.first().serialNumberList?.serialNumber?.forEach { serialNumber ->
                            addSerialTrackingItem(
                                binding.trackingGroupList,
                                serialNumber.partTracking
                            )
                        }
                    }
                }
                // The selected quantity must carry tracking at this point.
                if (invQty.tracking!!.isTrackingSerial()) {
                    binding.btnManageSerialNumbers.visibility = VISIBLE
                    binding.serialNumberSelectionContainer.visibility = VISIBLE
                    // When nothing was preselected, every serial box of the serial tracking is
                    // offered unselected and keyed by its serialId. The dialog then opens if init
                    // has supplied a fragment manager.
                    if (!viewModel.preselected) {
                        viewModel.setSerialBoxItemList(viewModel.selectedInvQty.value?.tracking?.serialTracking?.serialBoxList?.map {
                            SerialBoxItem(it, false, it.serialId)
                        } ?: emptyList())
                        childFragmentManager?.let { fm ->
                            SerialNumberSelectionDialog.display(fm)
                        }
                    }
                } else {
                    binding.btnManageSerialNumbers.visibility = GONE
                    binding.serialNumberSelectionContainer.visibility = GONE
                }
            }
            // The observer removes itself after one delivery, so each init call renders a single
            // selected-quantity value.
            viewModel.selectedInvQty.removeObserver(selectedInvQtyObserver)
        }
    }

    internal fun addTrackingItem(parent: LinearLayout, trackingItem: TrackingItem) {
        // Builds one horizontal row with the name first and then the value. Both have weight 1
        // with zero width, so they split the row equally.
        val container = LinearLayout(parent.context)
        container.orientation = LinearLayout.HORIZONTAL

        val value = TextView(parent.context)
        value.text = trackingItem.trackValue
        value.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)

        val name = TextView(parent.context)
        name.text = trackingItem.partTracking.name
        name.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)

        val type = trackingItem.partTracking.trackingType
        when (type) {
            PartTrackingTypeConst.DATE,
            PartTrackingTypeConst.DATE_EXPIRE -> {
                // Date values must match the pattern "yyyy-MM-dd'T'HH:mm:ss".
                // SimpleDateFormat.parse throws ParseException on text it cannot parse, and
                // Util.formatShortDate then replaces the raw text.
                val valueDate = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                ).parse(value.text.toString())
                value.text = Util.formatShortDate(valueDate)
            }
            else -> {
            }
        }

        // The tracking type's icon goes on the start side of the name.
        name.setCompoundDrawablesWithIntrinsicBounds(
            type.iconResource,
            0,
            0,
            0
        )
        container.addView(name)
        container.addView(value)
        parent.addView(container)
    }

    /**
     * Serial tracking rows show only the tracking name with a barcode icon and no value.
     */
    internal fun addSerialTrackingItem(parent: LinearLayout, partTracking: PartTracking) {
        val trackingNameView = TextView(parent.context)
        trackingNameView.text = partTracking.name
        // If the drawable cannot be loaded, the name is shown without an icon.
        ResourcesCompat.getDrawable(
            trackingNameView.context.resources,
            R.drawable.ic_barcode_scan, null
        )?.let {
            // Tints the barcode icon with the icon_grey colour before it is set on the name.
            it.setTint(
                ResourcesCompat.getColor(
                    trackingNameView.context.resources,
                    R.color.icon_grey, null
                )
            )
            trackingNameView.setCompoundDrawablesWithIntrinsicBounds(
                it,
                null,
                null,
                null
            )
        }

        val container = LinearLayout(parent.context)
        container.addView(trackingNameView)
        parent.addView(container)
    }

    /**
     * An implementation is stored by setListener.
     */
    interface LocationListener {
        fun onChange(location: Location)
    }

    /**
     * An implementation is stored by setQuantityListener.
     */
    interface QuantityListener {
        fun onChange(quantity: Quantity)
    }
}
