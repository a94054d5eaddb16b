/*
 * Shows the pickable items of a pick as a sorted list and lets the user choose one by typing or
 * scanning a part number, UPC or vendor part number, or by tapping a row. The chosen item is held
 * in selectedPickItem; validateData and searchList set it from the text field. pickItem(validate)
 * first saves an entered pick as started, then executePickItem either hands the item to the
 * activity's edit step or records it through pickItem(item, quantity, ...). That call updates the
 * pick and rebuilds the list. setPick may run before the view exists, so list and adapter setup
 * tolerate a missing binding and context.
 */
package com.dortevia.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.mobile.database.repository.PickRepository
import com.dortevia.mobile.databinding.FragmentPickItemListBinding
import com.dortevia.mobile.ext.SnackbarUtil
import com.dortevia.mobile.fishbowl.AccessRight
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref
import com.dortevia.mobile.fishbowl.FishbowlSettingsManager
import com.dortevia.mobile.objects.pick.Pick
import com.dortevia.mobile.objects.pick.PickItem
import com.dortevia.mobile.objects.pick.PickItemStatusConst
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.tracking.Tracking
import com.dortevia.mobile.objects.voice.VoiceService
import com.dortevia.mobile.ui.OneTapDriver
import com.dortevia.mobile.ui.adapter.PickItemAdapter
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.Util
import com.dortevia.mobile.util.UtilKt
import com.google.common.collect.ImmutableMap
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Item-list step of the pick flow. The host activity must implement FlowListener, and PickActivity
 * for the title update. Navigation to the item-edit step and to finishing the order goes through
 * that activity.
 */
@AndroidEntryPoint
class PickItemListFragment : Hilt_PickItemListFragment() {

    /**
     * Used to check if parts in the list are the same as when the
     * fragment was instantiated
     */
    private var originalPick: Pick? = null

    /**
     * Uses Kotlin != on Pick, so the result depends on Pick's equals, not on identity. It is read
     * after each pick to decide whether the action-bar title gets a leading asterisk.
     */
    val isModified: Boolean
        get() = pick != originalPick

    private lateinit var binding: FragmentPickItemListBinding

    /**
     * Public field for Java callers. Every method that reads it dereferences it with !!, so a pick
     * must be set before any pick action or notes menu item runs.
     */
    @JvmField
    var pick: Pick? = null

    /**
     * The item the next pick or edit acts on. It is set by a row tap, by searchList through
     * validateData, or by restored state, and cleared when an item is picked.
     */
    var selectedPickItem: PickItem? = null

    /**
     * Pick items that should be displayed in the list
     */
    var pickItemList: List<PickItem>? = null

    /**
     * Nullable because updatePickItemList can run before the view is created; initAdapter replaces
     * it with a new instance each time.
     */
    private var pickItemAdapter: PickItemAdapter? = null

    @Inject lateinit var fbAmplitude: FbAmplitude
    @Inject lateinit var fishbowlConnection: FishbowlConnection
    @Inject lateinit var pickRepository: PickRepository
    @Inject lateinit var sfx: FbSoundEffects
    @Inject lateinit var settings: FishbowlSettingsManager

    private val oneTapDriver = OneTapDriver()

    override fun onCreateOptionsMenu(
            menu: Menu,
            inflater: MenuInflater
    ) {
        // The order-notes entry goes into the overflow submenu when the save menu provides one,
        // and into the top-level menu otherwise.
        inflater.inflate(R.menu.menu_save_text, menu)
        menu.findItem(R.id.overflowMenu)?.let {
            inflater.inflate(R.menu.menu_order_notes, it.subMenu)
        } ?: let {
            inflater.inflate(R.menu.menu_order_notes, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val mnuScan = menu.findItem(R.id.mniScan)
        // The scan menu item is hidden here; scanning goes through the fragment's own scanner
        // button.
        mnuScan?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            // Finishing the order is left to the activity; the fragment only reports the action.
            R.id.action_save -> {
                (requireActivity() as FlowListener).onFlowChanged(FlowListener.Action.FINISH_ORDER)
            }
            R.id.action_open_order_notes -> {
                // Builds HTML text. With orders A and B it gives "<b>A: </b>noteA<br/><b>B:
                // </b>noteB<br/>"; with one order it gives just "noteA<br/>".
                val sb = StringBuilder()
                for (order in pick!!.orderList) {
                    // only show ID if there are more than one order
                    if (pick!!.orderList.size > 1) {
                        sb.append("<b>")
                            .append(order.orderNum)
                            .append(": </b>")
                    }
                    sb.append(order.note)
                        .append("<br/>")
                }
                val notes = sb.toString()
                Util.showMessageDialog(
                        context,
                        getString(R.string.order_notes),
                        notes.replace("\\n".toRegex(), "<br/>"),
                        true
                )
            }
        }

        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickItemListBinding.inflate(inflater, container, false)

        // Restores the selection written by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PICK_ITEM)) {
            selectedPickItem =
                    savedInstanceState.getSerializable(KEY_PICK_ITEM) as PickItem?
        }

        oneTapDriver.addTarget(
            binding.txtPart,
            handler = PickItemListFragmentOnCreateViewClosure1x1(binding, this)
        )
        // Only the first reported barcode is forwarded to the one-tap driver, and the scanner is
        // hidden after each result.
        binding.barcodeScanner.barcodeResultListener = { barcodes ->
            // OneTapScanner works with only 1 barcode
            val first: Barcode = barcodes[0]
            oneTapDriver.handle(first)
            binding.barcodeScanner.hide()
        }

        // create a back focus thief for oneTapScanner
        oneTapDriver.addFocusScapeGoat(binding.root)

        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the item-edit step only when validateData finds a match. The safe cast skips
        // navigation if the activity is not a FlowListener.
        binding.btnEdit.setOnClickListener {
            binding.txtPart.clear(false)
            if (!validateData()) return@setOnClickListener
            (requireActivity() as? FlowListener)
                    ?.onFlowChanged(FlowListener.Action.LOAD_ITEM)
        }

        // Enter on the part field triggers a validated pick. Returning true consumes every editor
        // action, not just Enter.
        binding.txtPart.setOnEditorActionListener { _, actionId, event ->
            if (UtilKt.isEnterAction(actionId, event)) {
                pickItem(true)
            }
            true
        }

        binding.btnPick.setOnClickListener { pickItem(true) }

        binding.listItems.layoutManager = LinearLayoutManager(context)

        // The adapter must exist before updatePickItemList so the list data is pushed into it.
        initAdapter()

        updatePickItemList()

        binding.barcodeScanner.lifecycleOwner = viewLifecycleOwner
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver)
        // Focus starts on the part field so typed or scanned input lands there.
        binding.txtPart.requestFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a non-null selection is saved; restore checks for the key.
        if (selectedPickItem != null) {
            outState.putSerializable(KEY_PICK_ITEM, selectedPickItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun enableScanView(enable: Boolean) {
        binding.txtPart.enableScan(enable)
    }

    /**
     * Called from newInstance before onCreateView, when the lateinit binding throws
     * UninitializedPropertyAccessException. That case is only logged, and the item list is still
     * rebuilt from the new pick.
     */
    fun setPick(pick: Pick?, originalPick: Pick?) {
        this.pick = pick
        this.originalPick = originalPick
        try {
            binding.txtPart.clear(false)
        } catch (e: UninitializedPropertyAccessException) {
            Timber.w("Set pick order before inflation. Views might not reflect the data correctly")
        }
        updatePickItemList()
    }

    fun pickItem(validate: Boolean) {
        // A pick still ENTERED is marked STARTED and saved first. The item is processed only from
        // the save's onComplete callback, so no item is picked until that save completes.
        if (Pick.Status.ENTERED.id == pick!!.statusId) {
            pick!!.statusId = Pick.Status.STARTED.id
            pickRepository.save(
                    pick,
                    object : FbDisposableCompletableObserver(context, parentFragmentManager) {
                        override fun onComplete() {
                            super.onComplete()
                            executePickItem(validate)
                        }
                    }
            )
        } else {
            executePickItem(validate)
        }
    }

    fun executePickItem(validate: Boolean) {
        // validate is false when a row tap already set selectedPickItem; otherwise the text field
        // must resolve to an item first.
        if (validate && !validateData()) return

        val showEditAlways = FishbowlSettings.getBoolean(
                context,
                FishbowlPref.KEY_PICK_SHOW_EDIT_ALWAYS
        )
        // Items with tracking, or any item when "show edit always" is on, go to the edit step
        // instead of being picked directly.
        if (selectedPickItem!!.hasTracking() || showEditAlways) {
            (activity as FlowListener).onFlowChanged(FlowListener.Action.LOAD_ITEM)
        } else {
            var complete: Boolean

            val canOverrideScanEach = fishbowlConnection.hasAccess(AccessRight.PICK_OVERRIDE_SCAN_EACH)
            // This local settings flag shadows the injected settings manager for the rest of this
            // block.
            val settings = settings.getScanEachPick()

            // With scan-each on and no override right, each confirmation picks one unit. For a
            // line of quantity 5 that means Quantity.ONE, not 5. Otherwise the line's full
            // quantity is picked.
            if (settings && !canOverrideScanEach) {
                SnackbarUtil.shortMessageDismissable(
                        binding.snackbarContainer,
                        resources.getString(
                                R.string.label_pick_1_amount,
                                selectedPickItem!!.part.num
                        )
                )
                complete = pickItem(
                        selectedPickItem,
                        Quantity.ONE,
                        selectedPickItem!!.tracking,
                        selectedPickItem!!.sourceLocation
                )
            } else {
                SnackbarUtil.shortMessageDismissable(
                        binding.snackbarContainer,
                        resources.getString(
                                R.string.label_pick_amount,
                                selectedPickItem!!.quantity.toString(),
                                selectedPickItem!!.part.num
                        )
                )
                complete = pickItem(
                        selectedPickItem,
                        selectedPickItem!!.quantity,
                        selectedPickItem!!.tracking,
                        selectedPickItem!!.sourceLocation
                )
            }

            // When the pick reports complete, the current user may be assigned, the result is
            // announced by voice, and the activity finishes the order.
            if (complete) {
                if (FishbowlSettings.getBoolean(
                                context,
                                FishbowlPref.KEY_PICK_ASSIGN_USER_ON_FINISH
                        )
                ) {
                    // assign the current user to the pick
                    pick!!.userName = FishbowlSettings.getString(context, FishbowlPref.KEY_USER)
                }
                VoiceService.speak(context, "Pick Completed", false)

                (requireActivity() as FlowListener).onFlowChanged(FlowListener.Action.FINISH_ORDER)
            }
            // Marks unsaved changes by prefixing the title, for example "* " + label + ":" + num.
            if (isModified) {
                (requireActivity() as PickActivity).setActionBarTitle(
                        "* " + requireContext().getString(R.string.label_pick_number) + ":" + pick!!.num
                )
            }
        }
    }

    /**
     * This method is called after the user changes display settings and the list
     * should be rebuilt.
     */
    fun updateDisplaySettings() {
        // A fresh adapter is created so it picks up the changed display settings before the data
        // is reloaded.
        initAdapter()
        updatePickItemList()
    }

    private fun initAdapter() {
        pickItemAdapter = PickItemAdapter(
                context,
                object : PickItemAdapter.PickItemListener {
                    // A tap makes the row the selection. With select-and-continue on, it picks
                    // right away without validation. Otherwise it copies the part number into the
                    // field and logs a manual-queue analytics event.
                    override fun itemClicked(item: PickItem) {
                        selectedPickItem = item

                        val autoPick = FishbowlSettings.getBoolean(
                                context,
                                FishbowlPref.KEY_SELECT_AND_CONTINUE
                        )
                        if (autoPick) {
                            pickItem(false)
                        } else {
                            if (selectedPickItem != null) {
                                binding.txtPart.setText(item.part.num)
                                fbAmplitude.log(
                                    module = FbAmplitude.Module.PICK,
                                    event = FbAmplitude.Event.PICK_ITEM_QUEUED_MANUAL,
                                    properties = ImmutableMap.of<String, String>(
                                        FbAmplitude.PropertyKey.PICK_NUMBER.string, pick!!.num,
                                        FbAmplitude.PropertyKey.PART_NUMBER.string, item.part.num
                                    )
                                )
                            }
                        }
                    }

                    // A long press skips picking and opens the edit step for that row.
                    override fun longClick(item: PickItem) {
                        selectedPickItem = item
                        (activity as FlowListener)
                                .onFlowChanged(FlowListener.Action.LOAD_ITEM)
                    }
                }
        )
        binding.listItems.adapter = pickItemAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        pickItemAdapter!!.clearListener()
    }

    fun pickItem(
            item: PickItem?,
            quantity: Quantity,
            originalTracking: Tracking?,
            originalLocation: Location?
    ): Boolean {
        // The selection is cleared first so the next scan starts a new search. The try covers
        // calls made before the view is inflated.
        selectedPickItem = null
        try {
            // Clear the text view but don't search for another barcode
            binding.txtPart.clear(false)
        } catch (e: UninitializedPropertyAccessException) {
            Timber.w("Binding wasn't initialized yet")
        }

        // Any item returned by PickItem.split for this quantity is added to the pick as a new
        // item; null adds nothing.
        val part = PickItem.split(item, quantity, originalTracking, originalLocation)
        if (part != null) pick!!.addPickItem(part)

        // The picked item is marked FINISHED, so searchList no longer returns it. item must be
        // non-null here.
        item!!.statusId = PickItem.Status.FINISHED.id

        // Rebuilt after the status change so the adapter and later searches see the new state.
        updatePickItemList()

        // check if all items have been picked
        for (pickItem in pickItemList!!) {
            if (pickItem.statusId != PickItem.Status.SHORT.id) {
                return false
            }
        }
        return true
    }

    /**
     * Checks to make sure required fields are not empty
     *
     * @return true if valid, false if invalid
     */
    fun validateData(): Boolean {
        // A field that fails its own validation returns false and leaves the current selection
        // untouched.
        if (!binding.txtPart.isDataValid(false)) return false

        // check if text matches selectedPickItem
        val searchText = binding.txtPart.string
        // Fast path, ignoring case: a field showing "abc-1" keeps a selection whose part number is
        // "ABC-1" without searching again.
        if (selectedPickItem != null &&
                selectedPickItem!!.part.num.equals(searchText, ignoreCase = true)) {
            return true
        }
        // Cleared before the search so a failed lookup leaves no stale selection.
        selectedPickItem = null
        selectedPickItem = searchList(searchText, binding.txtPart.isUPC)
        return selectedPickItem != null
    }

    /**
     * Looks through the list of PickItems for a part number or UPC code
     * that matches the text.
     *
     * @param value Text to search on
     * @param isUPC Flag signifying we should check for UPCs as well
     *
     * @return Pick selected
     */
    fun searchList(
            value: String,
            isUPC: Boolean
    ): PickItem? {
        // Builds the list on first use if no update has run yet.
        if (pickItemList == null) updatePickItemList()

        for (pickItem in pickItemList!!) {
            val part = pickItem.part
            // Matches the part number or UPC, ignoring case.
            var match = value.equals(part.num, ignoreCase = true) ||
                    value.equals(part.upc, ignoreCase = true)

            // if there there is still no match, and scanning, try adding 0 (zero) to the UPC
            if (!match && isUPC) {
                // For scanned codes a leading zero is also tried; for example "12345" is retried
                // as "012345".
                val zero = "0$value"
                match = zero.equals(part.num, ignoreCase = true) || zero.equals(part.upc, ignoreCase = true)
            }

            if (!match) {// If there is still no match
                // Last resort: any of the part's vendor part numbers, ignoring case.
                match = part.vendorPartNumberList.any { it.equals(value, ignoreCase = true) }
            }

            // Matching lines that are FINISHED or SHORT are skipped and the search goes on. When
            // one part appears on several lines, they are returned one by one in sort order.
            if (match) {
                // return first unpicked item
                if (pickItem.statusId != PickItemStatusConst.FINISHED.id &&
                        pickItem.statusId != PickItemStatusConst.SHORT.id
                ) {
                    return pickItem
                }
            }
        }

        // No open matching line: an error is shown with sound feedback and null is returned.
        val part = resources.getString(R.string.object_part)
        val error = resources.getString(R.string.error_unable_to_find, part)
        UtilKt.displayErrorWithFeedback(binding.snackbarContainer, error, sfx)
        return null
    }

    /**
     * This method sets the pickItemList based on
     * the pick's pickable items and should be called any time the
     * pickItemAdapter data changes
     */
    private fun updatePickItemList() {
        // With no pick, the previous list and adapter data stay as they are.
        if (pick == null) return

        val partList = ArrayList<PickItem>()
        for (pickItem in pick!!.itemList) {
            // Only pickable items are kept, sorted ascending by sortOrder; for example sort orders
            // 3, 1, 2 become 1, 2, 3.
            if (PickItem.Status.isPickable(pickItem.statusId)) partList.add(pickItem)
        }
        partList.sortWith(Comparator { lhs, rhs -> lhs.sortOrder.compareTo(rhs.sortOrder) })

        pickItemList = partList

        // Set data on adapter
        if (pickItemAdapter == null && context != null) {
            initAdapter()
        }
        pickItemAdapter?.init(pickItemList)
    }

    override fun onPause() {
        super.onPause()

        // Clear the text view but don't search for another barcode
        binding.txtPart.clear(false)
    }

    companion object {

        /**
         * Bundle key for the selected item saved across recreation.
         */
        private const val KEY_PICK_ITEM = "key_pick_item"

        @JvmStatic fun newInstance(
                pick: Pick?,
                originalPick: Pick?
        ): PickItemListFragment {
            val pickActivityFragment = PickItemListFragment()
            // Sets the pick before the view exists; setPick handles the missing binding.
            pickActivityFragment.setPick(pick, originalPick)
            return pickActivityFragment
        }
    }
}
