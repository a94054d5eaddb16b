/*
 * Shows one part's on-hand inventory at one location, with its tracking details, and leads on to
 * the Move, Scrap/Consume and Cycle screens. When the navigation arguments carry an InvQty it is
 * drawn directly; otherwise separate repository lookups by location id, part number and tag ids
 * each fill in part of the screen as their callbacks arrive, in no fixed order. Those callbacks
 * store the location, quantity and InvQty in fields that the button listeners later read, and Move
 * and Scrap throw if tapped before the needed values are present. Tracking rows are built as icon,
 * label and value views added to a ConstraintLayout, with a barrier lining up all values after the
 * widest label.
 */
package com.dortevia.mobile

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.mobile.database.repository.InventoryRepository
import com.dortevia.mobile.database.repository.LocationRepository
import com.dortevia.mobile.database.repository.PartRepository
import com.dortevia.mobile.database.repository.PartTrackingRepository
import com.dortevia.mobile.databinding.FragmentPartInventoryAtLocationBinding
import com.dortevia.mobile.fishbowl.AccessRight
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.inventory.PartLocation
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.setup.PartTrackingLocation
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst
import com.dortevia.mobile.ui.PartViewDialog
import com.dortevia.mobile.ui.adapter.SerialBoxAdapter
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the repositories and connection below before onViewCreated runs.
 */
@AndroidEntryPoint
class PartInventoryAtLocationFragment : Hilt_PartInventoryAtLocationFragment() {
    /**
     * Set in onCreateView; every other method reads it, so none may run before the view exists.
     */
    lateinit var binding: FragmentPartInventoryAtLocationBinding

    @Inject
    lateinit var fishbowlConnection: FishbowlConnection

    @Inject
    lateinit var inventoryRepo: InventoryRepository

    @Inject
    lateinit var partRepository: PartRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var partTrackingRepository: PartTrackingRepository

    /**
     * Comes from the arguments or from the fetchInventory callback; it stays null when no
     * inventory row matches the location, and is only passed to the next screen when non-null.
     */
    private var invQty: InvQty? = null
    /**
     * Set only by the part lookup (InvQty path) or the location inventory lookup (other path);
     * Move and Scrap need it, Cycle does not.
     */
    private var qty: Quantity? = null
    /**
     * Fallback for the button listeners when the InvQty argument gives no location; filled from
     * the InvQty or from the findById callback.
     */
    private var location: Location? = null


    /**
     * Inflated without the container; the binding must exist before onViewCreated touches any
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPartInventoryAtLocationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only raises opacity for rights the user holds; enabling the buttons is left to
        // checkAccess, which runs once inventory data is in hand.
        if (fishbowlConnection.hasAccess(AccessRight.CYCLE)) {
            binding.btnCycle.alpha = 1f
        }

        if (fishbowlConnection.hasAccess(AccessRight.MOVE)) {
            binding.btnMove.alpha = 1f
        }

        if (fishbowlConnection.hasAccess(AccessRight.SCRAP)) {
            binding.btnScrap.alpha = 1f
        }

        // Only the label changes; the button opens the scrap destination either way.
        if (FishbowlSettings.getBoolean(context,
                FishbowlSettings.FishbowlPref.KEY_SCRAP_DISPLAY_AS_DEFAULT)
        ) {
            binding.btnScrap.text = getString(R.string.scrap_name)
        } else {
            binding.btnScrap.text = getString(R.string.consume_name)
        }

        setTitle(resources.getString(R.string.location_on_hand_inventory_title))

        // A non-null InvQty argument selects the direct path; without it the screen is built from
        // lookups.
        val args = PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).invQty
        if (args != null) {
            invQty = args
            // The field was just set from the non-null argument, so the non-null assertion holds
            // here.
            initFromInvQty(
                PartInventoryAtLocationFragmentArgs.fromBundle(
                    requireArguments()
                ).partNum, invQty!!
            )
        } else {
            val locationId: Int =
                PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).locationId
            val partNum =
                PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).partNum
            val tagIdList =
                PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).tagIdList
            initFromOther(locationId, partNum, tagIdList)
        }

        // Location is taken from the InvQty argument, then from the field; if neither is known
        // yet, for example a tap before the location lookup returns, this throws, and the same
        // goes for a null quantity.
        binding.btnMove.setOnClickListener { _ ->
            val action =
                PartInventoryAtLocationFragmentDirections.actionLocationPartTrackingFragmentToMoveFragment()
            action.setLocation(
                args?.location ?: location ?: throw UninitializedPropertyAccessException("location")
            )
            action.setPartNum(
                PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).partNum
            )
            action.setQty(qty ?: throw UninitializedPropertyAccessException("qty"))

            invQty?.let { action.setInvQty(it) }

            NavHostFragment.findNavController(this@PartInventoryAtLocationFragment)
                .navigate(action)
        }

        // Same resolution and failure rules as Move; the preference above affects only the label,
        // not this destination.
        binding.btnScrap.setOnClickListener {
            val action =
                PartInventoryAtLocationFragmentDirections.actionLocationPartTrackingFragmentToScrapFragment()
            action.setLocation(
                args?.location ?: location ?: throw UninitializedPropertyAccessException("location")
            )
            action.setPartNum(
                PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).partNum
            )
            action.setQty(qty ?: throw UninitializedPropertyAccessException("qty"))

            invQty?.let { action.setInvQty(it) }

            NavHostFragment.findNavController(this@PartInventoryAtLocationFragment)
                .navigate(action)
        }

        // Cycle passes no quantity, so it works as soon as a location is known.
        binding.btnCycle.setOnClickListener {
            val action =
                PartInventoryAtLocationFragmentDirections.actionLocationPartTrackingFragmentToCycleFragment()
            action.setLocation(
                args?.location ?: location ?: throw UninitializedPropertyAccessException("location")
            )
            action.setPartNum(
                PartInventoryAtLocationFragmentArgs.fromBundle(requireArguments()).partNum
            )

            invQty?.let { action.setInvQty(it) }

            NavHostFragment.findNavController(this@PartInventoryAtLocationFragment)
                .navigate(action)
        }
    }

    /**
     * Non-serial tracking items each get an icon, label and formatted value row; for serial
     * tracking, one label row is added per serial field and every serial box is listed as one line
     * in the recycler.
     */
    private fun initFromInvQty(partNum: String, invQty: InvQty) {
        binding.onHandInventoryLocation.text = invQty.location.fullName
        location = invQty.location
        if (invQty.tracking != null) {
            binding.onHandInventoryTrackingDetails.visibility = View.VISIBLE
            val barrier = binding.trackingValueBarrier
            // Items with serial boxes are left to the serial block below, since they have no
            // single value to show.
            invQty.tracking!!.trackingItemList
                .filter { it.serialBoxList.isEmpty() }
                .forEach { trackingItem ->
                    val trackingIcon = makeTrackingIcon(trackingItem.partTrackingType)
                    val trackingName = makeTrackingLabelView(
                        trackingItem.partTracking.name,
                        trackingIcon
                    )
                    // Each label joins the barrier so every value column starts after the widest
                    // label.
                    barrier.referencedIds = barrier.referencedIds + trackingName.id

                    // The icon is added before the label because makeTrackingIcon anchors each new
                    // icon below the last TextView already in the container.
                    binding.onHandInventoryTrackingDetails.addView(trackingIcon)
                    binding.onHandInventoryTrackingDetails.addView(trackingName)

                    val trackingValue = makeTrackingValueView(
                        getFormatted(
                            trackingItem.partTrackingType,
                            trackingItem.trackValue
                        ), barrier, trackingIcon
                    )
                    binding.onHandInventoryTrackingDetails.addView(trackingValue)
                }

            // Expects at least one item with serial boxes; first() throws if none has any.
            if (invQty.tracking!!.isTrackingSerial) {
                val item = invQty.tracking!!.trackingItemList
                    .filter { it.serialBoxList.isNotEmpty() }
                // Field labels come from the first box's serial numbers only, with no value view,
                // as values differ per box and are shown in the list instead.
                val serialBox = item.first().serialBoxList.first()
                serialBox.serialNumbers
                    .forEach { serialInfo ->
                        val trackingIcon =
                            makeTrackingIcon(serialInfo.partTracking.trackingType)
                        val trackingName = makeTrackingLabelView(
                            serialInfo.partTracking.name,
                            trackingIcon
                        )
                        barrier.referencedIds = barrier.referencedIds + trackingName.id
                        binding.onHandInventoryTrackingDetails.addView(trackingIcon)
                        binding.onHandInventoryTrackingDetails.addView(trackingName)
                    }

                // Each box becomes one line, its numbers joined by commas, so a box with numbers
                // A1 and B2 shows as "A1, B2".
                val trackingInfo = item.first().serialBoxList
                    .map { serialBox -> serialBox.serialNumbers.joinToString(", ") { it.number } }

                binding.trackingLocationList.layoutManager =
                    LinearLayoutManager(context)
                binding.trackingLocationList.adapter = SerialBoxAdapter()
                (binding.trackingLocationList.adapter as SerialBoxAdapter).setList(trackingInfo)
            }
        }

        // The quantity text waits for the part's UOM code, so qty stays null, and Move and Scrap
        // throw, until this lookup succeeds.
        partRepository.findPart(
            partNum,
            true,
            false,
            false,
            false,
            object : FbMaybeDisposableObserver<Part>(context, parentFragmentManager) {
                override fun onSuccess(part: Part) {
                    super.onSuccess(part)
                    binding.partInfoIcon.visibility = View.VISIBLE
                    binding.partInfoIcon.setOnClickListener {
                        PartViewDialog.display(childFragmentManager, { _ -> }, part)
                    }

                    binding.txtPartName.text = part.num
                    binding.txtDescription.text = part.description

                    val quantityText = resources.getString(
                        R.string.location_view_search_part_qty,
                        invQty.qtyOnHand.toString(), part.uom.code
                    )

                    // The quantity comes straight from the supplied InvQty rather than from a
                    // lookup.
                    qty = invQty.qtyOnHand
                    binding.txtQty.text = quantityText
                }
            }
        )

        // On this path the buttons are enabled right away, not after the part lookup.
        checkAccess()
    }

    /**
     * Date-type values are parsed and rewritten in short date form; values of other types come
     * back unchanged.
     */
    private fun getFormatted(type: PartTrackingTypeConst, value: String): String {
        var output = value
        if (type.isDate) {
            if (Util.parseDate(value) != null || Util.formatShortDate(
                    Util.parseDate(value)
                ) != null
            ) {
                output = Util.formatShortDate(
                    Util.parseDate(value)
                )!!
            }
        }
        return output
    }

    /**
     * Places the value after the barrier with a 16dp gap, vertically centred on its row's icon, in
     * bold; it is not added to the barrier, so it does not push other values.
     */
    private fun makeTrackingValueView(
        trackValue: String,
        barrier: Barrier,
        iconView: ImageView
    ): TextView {
        return TextView(context).apply {
            // A generated id lets the barrier and other views' constraints refer to this view.
            id = View.generateViewId()
            text = trackValue
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = barrier.id
                topToTop = iconView.id
                bottomToBottom = iconView.id
                marginStart = context.dipToPixels(16f).toInt()
            }
            setTypeface(typeface, Typeface.BOLD)
        }
    }

    /**
     * Sits 8dp right of its icon and is centred on it vertically; callers add its id to the
     * barrier.
     */
    private fun makeTrackingLabelView(label: String, icon: ImageView): TextView {
        return TextView(context).apply {
            // Without a real id the barrier's referenced ids could not point at this label.
            id = View.generateViewId()
            text = label
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = icon.id
                topToTop = icon.id
                bottomToBottom = icon.id
                marginStart = context.dipToPixels(8f).toInt()
            }
        }
    }

    /**
     * Starts each tracking row: the icon is pinned to the container's start edge and its top to
     * the row above.
     */
    private fun makeTrackingIcon(trackingType: PartTrackingTypeConst): ImageView {
        val trackingSerialIcon: Drawable? = ResourcesCompat.getDrawable(
            resources, trackingType.iconResource,
            context?.theme
        )
        // The top constraint is worked out now, before this icon is added, so it points at the
        // previous row; callers must add each row's views before making the next icon.
        return ImageView(context).apply {
            id = View.generateViewId()
            setImageDrawable(trackingSerialIcon)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                // Place below the last label, or below the last child if there is none
                topToBottom =
                    binding.onHandInventoryTrackingDetails.children.lastOrNull { it is TextView }?.id
                        ?: binding.onHandInventoryTrackingDetails.children.last().id
            }
        }
    }

    /**
     * Starts four independent lookups; each fills only its own part of the screen, and the buttons
     * rely on whichever fields have arrived.
     */
    private fun initFromOther(locationId: Int, partNum: String, tagIdList: Array<String>) {
        // Supplies the location that the buttons fall back on when there is no InvQty argument.
        locationRepository.findById(
            locationId,
            object : FbMaybeDisposableObserver<Location>(context, parentFragmentManager) {
                override fun onSuccess(location: Location) {
                    super.onSuccess(location)
                    binding.onHandInventoryLocation.text = location.fullName
                    this@PartInventoryAtLocationFragment.location = location
                }
            }
        )

        // Records are grouped by tracking name, and each group's type comes from its first record;
        // a group with exactly one record shows that value, for example a single lot, while a
        // group of three serial records shows only its label.
        partTrackingRepository.findAllPartTrackingByPartAndLocation(
            locationId, partNum, listOf(*tagIdList),
            object : FbMaybeDisposableObserver<List<PartTrackingLocation>>(
                context,
                parentFragmentManager
            ) {
                override fun onSuccess(partTrackingLocationList: List<PartTrackingLocation>) {
                    super.onSuccess(partTrackingLocationList)
                    val groupedTrackings = partTrackingLocationList.groupBy { it.trackingName }
                    val barrier: Barrier = binding.trackingValueBarrier
                    groupedTrackings.forEach { (trackingName, list) ->

                        val trackingType = list.first().trackTypeId
                        val trackingIcon =
                            makeTrackingIcon(PartTrackingTypeConst.getType(trackingType))
                        val trackingNameTextView = makeTrackingLabelView(trackingName, trackingIcon)
                        barrier.referencedIds = barrier.referencedIds + trackingNameTextView.id
                        binding.onHandInventoryTrackingDetails.addView(trackingIcon)
                        binding.onHandInventoryTrackingDetails.addView(trackingNameTextView)

                        if (list.size == 1) {
                            val trackingValue =
                                makeTrackingValueView(
                                    list.first().trackValue,
                                    barrier,
                                    trackingIcon
                                )
                            binding.onHandInventoryTrackingDetails.addView(trackingValue)
                        }
                    }
                }
            }
        )

        // Picks the inventory row whose location id matches; checkAccess runs even when none
        // matches, so the buttons can be enabled while invQty is null.
        inventoryRepo.fetchInventory(
            partNum,
            object : FbSingleDisposableObserver<List<InvQty>>(context, childFragmentManager) {
                override fun onSuccess(invQtyList: List<InvQty>) {
                    super.onSuccess(invQtyList)
                    val invQty = invQtyList.firstOrNull { it.location.id == locationId }
                    checkAccess()
                    this@PartInventoryAtLocationFragment.invQty = invQty
                    // Without a matching row or tracking data the tracking section is left as it
                    // is.
                    if (invQty?.tracking == null) {
                        return
                    }

                    binding.onHandInventoryTrackingDetails.visibility =
                        View.VISIBLE
                    // Uses the first item that has serial boxes; with none the list gets an empty
                    // list.
                    val trackingInfo = invQty.tracking!!.trackingItemList
                        .firstOrNull { !it.serialBoxList.isNullOrEmpty() }?.serialBoxList
                        ?.map { serialBox ->
                            serialBox.serialNumbers.joinToString(", ") {
                                it.number
                            }
                        }
                        ?: listOf()

                    binding.trackingLocationList.layoutManager =
                        LinearLayoutManager(context)
                    binding.trackingLocationList.adapter = SerialBoxAdapter()
                    (binding.trackingLocationList.adapter as SerialBoxAdapter).setList(trackingInfo)
                }
            }
        )

        // Here the part lookup only fills name and description; the quantity comes from the
        // location inventory lookup below.
        partRepository.findPart(
            partNum,
            true,
            false,
            false,
            false,
            object : FbMaybeDisposableObserver<Part>(context, parentFragmentManager) {
                override fun onSuccess(part: Part) {
                    super.onSuccess(part)
                    binding.partInfoIcon.visibility = View.VISIBLE
                    binding.partInfoIcon.setOnClickListener {
                        PartViewDialog.display(childFragmentManager, { _ -> }, part)
                    }

                    binding.txtPartName.text = part.num
                    binding.txtDescription.text = part.description
                }
            }
        )

        // The first entry with this part number sets qty and the quantity text; with no match both
        // stay unset, and Move and Scrap throw when tapped.
        inventoryRepo.findAllInventoryByLocation(
            locationId,
            object : FbMaybeDisposableObserver<List<PartLocation>>(context, parentFragmentManager) {
                override fun onSuccess(partLocations: List<PartLocation>) {
                    super.onSuccess(partLocations)
                    val totalQuantityOfPart = partLocations.firstOrNull() { it.partNum == partNum }

                    totalQuantityOfPart?.let {
                        val quantity = Quantity(totalQuantityOfPart.qty)
                        qty = quantity
                        val quantityText = resources.getString(
                            R.string.location_view_search_part_qty,
                            quantity.toString(), totalQuantityOfPart.uomCode
                        )

                        binding.txtQty.text = quantityText
                    }
                }
            }
        )
    }

    /**
     * Only ever enables buttons and never disables them, so running it on each path after data
     * loads cannot turn one off.
     */
    private fun checkAccess() {
        if (fishbowlConnection.hasAccess(AccessRight.CYCLE)) {
            binding.btnCycle.isEnabled = true
        }

        if (fishbowlConnection.hasAccess(AccessRight.MOVE)) {
            binding.btnMove.isEnabled = true
        }

        if (fishbowlConnection.hasAccess(AccessRight.SCRAP)) {
            binding.btnScrap.isEnabled = true
        }
    }
}
