/*
 * Runs a screen for recording added inventory of one part at a location, with quantity, unit cost,
 * tracking, customer and note fields. Part, location and quantity are registered as one-tap
 * targets, so scans and successful validations move focus through them in that order, and a camera
 * scanner either bumps the quantity or hands the barcode to the one-tap driver. Picking a part
 * loads its UOM conversions, sets up the tracking panel and rescales the cost. Save collects the
 * form's validators and hands them to the system repository. When opened with a part number
 * argument, the part is locked, and leaving with unsaved edits asks for confirmation.
 */
package com.dortevia.mobile

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.dortevia.mobile.database.repository.InventoryEventRepository
import com.dortevia.mobile.database.repository.PartRepository
import com.dortevia.mobile.database.repository.SystemRepository
import com.dortevia.mobile.database.repository.UomRepository
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ext.displaySnackbarError
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.ui.OneTapDriver
import com.dortevia.mobile.ui.PartEditText
import com.dortevia.mobile.ui.validation.ValidationInterface
import com.dortevia.mobile.ui.validation.ValidationResultListener
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.Money
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.TextChangedAdapter
import com.dortevia.mobile.util.UomUtil
import com.dortevia.mobile.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for adding inventory of a part.
 */
@AndroidEntryPoint
class AddInventoryFragment : Hilt_AddInventoryFragment() {
    @Inject
    lateinit var sfx: FbSoundEffects
    @Inject
    lateinit var partRepository: PartRepository
    @Inject
    lateinit var inventoryEventRepository: InventoryEventRepository
    @Inject
    lateinit var uomRepository: UomRepository
    @Inject
    lateinit var systemRepository: SystemRepository

    /**
     * Cost per one unit of the part's own UOM; the cost field shows this times the selected UOM's
     * conversion factor.
     */
    private lateinit var unitCost: Money
    /**
     * Set in onCreateView and cleared in onDestroy; the listeners and callbacks check it for null
     * before touching views.
     */
    internal var binding: FragmentInventoryAdjustBinding? = null
    private lateinit var isModifiedWatcher: TextChangedAdapter
    private var part: Part? = null
    /**
     * Set when the screen is opened with a part number argument; it turns on the
     * confirm-before-leaving back handling.
     */
    private var fromNavGraph: Boolean = false
    /**
     * Read by navigateBack to put an extra sentence in front of the discard warning.
     */
    internal var hasAddedInventory: Boolean = false
    /**
     * Set to true by isModifiedWatcher on any edit of a watched field, and decides whether leaving
     * needs a confirmation.
     */
    internal var isModified: Boolean = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save_text, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The save menu may not hold a scan item, so the lookup can return null.
        val scan = menu.findItem(R.id.mniScan)
        if (scan != null) {
            scan.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save && binding != null) {

            // The null check just above makes this non-null for the rest of the save branch.
            val fb = binding!!

            // Fields to validate
            val validations: MutableList<ValidationInterface> = mutableListOf(
                    fb.txtPartComponent.partEditText,
                    fb.txtLocation.locationEditText,
                    fb.txtQty,
                    fb.txtCost
            )

            // Going back from the nav graph skips the validations and leaves the screen
            if (fromNavGraph && (item.itemId == android.R.id.home || item.itemId == R.id.menu_done)) {
                navigateBack()
                return true
            }

            // The tracking panel adds its own fields, so serial or lot entries are validated along
            // with the main form.
            validations.addAll(fb.pnlTracking.validationFields)
            validations.add(fb.txtPartComponent.partEditText)
            validations.add(fb.txtLocation.locationEditText)
            validations.add(fb.txtCost)

            // Customer is optional and is checked only when something has been typed into it.
            if (!fb.txtCustomer.string.isBlank()) {
                validations.add(fb.txtCustomer)
            }

            // The validation result arrives through validationObserver rather than as a return
            // value.
            this.systemRepository.validateFields(validations, this.validationObserver)

        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each read builds a fresh closure bound to the current context and fragment manager, so it
     * must only be read while the fragment is attached.
     */
    private val validationObserver: AddInventoryFragmentValidationObserverClosure
        get() = AddInventoryFragmentValidationObserverClosure(this, requireContext(), parentFragmentManager)

    /**
     * Leaves for the part search screen with reload set. With unsaved edits it shows a discard
     * dialog and navigates only when the positive button is chosen.
     */
    private fun navigateBack() {
        val navController = NavHostFragment.findNavController(this)

        if (isModified) {
            // Makes you say yes to dialog box to exit the page.
            var message = getString(R.string.msg_add_inventory_dirty_check)
            if (hasAddedInventory) {
                message = getString(R.string.msg_add_inventory_previous_dirty_check) + message
            }

            Util.showConfirmDialog(context, message, R.string.discard, R.string.btn_continue, DialogInterface.OnClickListener { _, i ->
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    navController.navigate(AddInventoryFragmentDirections
                            .actionAddInventoryFragmentToPartSearchFragment()
                            .setReload(true))
                }
            })
        } else {
            navController.navigate(AddInventoryFragmentDirections
                    .actionAddInventoryFragmentToPartSearchFragment()
                    .setReload(true))
        }
    }

    /**
     * Registers the one-tap targets in part, location, quantity order, which is the order
     * selectNext walks. Quantity joins only when isQtyAdjustAllowed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle(getString(R.string.add_inventory_name))

        binding = FragmentInventoryAdjustBinding.inflate(inflater, container, false)

        val fb = binding!!
        // The true flag is passed only for the part target, and a closure bound to the binding
        // handles its scans.
        oneTapDriver.addTarget(fb.txtPartComponent.partEditText, true, AddInventoryFragmentOnCreateViewClosure1x1(fb))
        oneTapDriver.addTarget(fb.txtLocation.locationEditText, handler = AddInventoryFragmentOnCreateViewClosure1x2(fb))

        if (isQtyAdjustAllowed) {
            oneTapDriver.addTarget(fb.txtQty, handler = AddInventoryFragmentOnCreateViewClosure1x3(fb, this))
        }

        // A scan that matches the chosen part's number or UPC adds one to the quantity. For
        // example, 3 becomes 4, and an empty quantity becomes 1. Any other barcode goes to the
        // one-tap driver, and the scanner closes after each result.
        fb.barcodeScanner.barcodeResultListener = { barcodes ->
            val value = barcodes.first().rawValue
            if (matchesPart(value)) {
                val qty = fb.txtQty.quantity
                fb.txtQty.quantity = qty?.add(1) ?: Quantity.ONE
            } else {
                oneTapDriver.handle(barcodes.first())
            }
            fb.barcodeScanner.hide()
        }

        // Restores the part saved by onSaveInstanceState; onViewCreated uses it to set up the
        // tracking panel.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_PART)) {
                part = savedInstanceState.getSerializable(KEY_PART) as Part?
            }
        }

        val root = binding!!.root
        // Gives focus a neutral place in the root view, so no input field has to keep it.
        oneTapDriver.addFocusScapeGoat(root)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { fb ->
            fb.txtPartComponent.partEditText.requestFocus()
            fb.txtQbClass.visibility = View.GONE

            // Created here, before any field or setPartCost attaches it, because it is lateinit
            // and attaching it earlier would throw.
            isModifiedWatcher = object : TextChangedAdapter() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    isModified = true
                }
            }

            fb.txtPartComponent.partEditText.fragmentManager = parentFragmentManager
            fb.txtPartComponent.partEditText.showLock()
            fb.txtPartComponent.partEditText.showDetails()
            // Runs whenever the chosen part changes. It loads the part's UOM conversions, shows or
            // hides the tracking label, and sizes the tracking panel with the quantity needed in
            // the selected UOM. Without a part it clears the UOM choice and the panel.
            fb.txtPartComponent.partEditText.setChangeListener(object : PartEditText.OnPartChangeListener {
                override fun onChange() {
                    // The callback can arrive after onDestroy has cleared the binding.
                    if (null == binding) {
                        return
                    }
                    if (fb.txtPartComponent.partEditText.part != null) {
                        uomRepository.findAllConversions(fb.txtPartComponent.partEditText.part!!.uomId, AddInventoryFragmentOnViewCreatedOnChangeClosure1x2x1(this@AddInventoryFragment, fb, requireContext()))

                        if (fb.txtPartComponent.partEditText.part!!.hasTracking()) {
                            fb.txtTrackingLabel.visibility = View.VISIBLE
                        } else {
                            fb.txtTrackingLabel.visibility = View.GONE
                        }

                        fb.pnlTracking.init(
                                fb.txtPartComponent.partEditText.part,
                                UomUtil.getQtyNeeded(context, fb.txtQty.quantity, fb.uomComponent.selectedUom, fb.txtPartComponent.partEditText.part),
                                false,
                                childFragmentManager,
                                false,
                                isScannerOpen,
                                false,
                                null)

                        // Scan each mode passes the part on to the quantity field
                        if (FishbowlSettings.getBoolean(context, FishbowlPref.KEY_ADD_INVENTORY_SCAN_EACH)) {
                            fb.txtQty.setPart(fb.txtPartComponent.partEditText.part, true)
                        }
                    } else {
                        fb.uomComponent.asyncClear()
                        fb.pnlTracking.clearPanel()
                    }

                    fb.txtPartComponent.updateInventoryLabel(fb.txtLocation.locationEditText.location, false, compositeDisposable, null)
                    // Registered again on every part change. A UOM switch refreshes the inventory
                    // label, the tracking count and the quantity's UOM. It also rescales an
                    // existing cost from the stored unitCost without fetching it again.
                    fb.uomComponent.setOnChangeListener { uom ->
                        fb.txtPartComponent.updateInventoryLabel(fb.txtLocation.locationEditText.location, false, compositeDisposable, uom)

                        fb.pnlTracking.setNeeded(UomUtil.getQtyNeeded(context, fb.txtQty.quantity, fb.uomComponent.selectedUom, fb.txtPartComponent.partEditText.part).count)

                        if (fb.txtQty.quantity != null) {
                            fb.txtQty.setUom(uom)
                            fb.txtQty.isDataValid(true, true)
                        }

                        if (fb.txtCost.money != null) {
                            setPartCost(fb.txtPartComponent.partEditText.part!!.num, false)
                        }
                    }
                }

                // Reloads UOM conversions for the current part when the part is refreshed without
                // being replaced.
                override fun onUpdated() {
                    if (null == binding) {
                        return
                    }
                    if (fb.txtPartComponent.partEditText.part == null) {
                        fb.uomComponent.asyncClear()
                        return
                    }

                    uomRepository.findAllConversions(fb.txtPartComponent.partEditText.part!!.uomId, AddInventoryFragmentOnViewCreatedOnUpdatedClosure1x2x1(this@AddInventoryFragment, fb, requireContext()))
                }

            })
            fb.txtPartComponent.partEditText.onValidationResultListener = partValidationResultListener
            if (arguments != null) {
                // An argument bundle means the screen was opened for a given part, so that part
                // number is filled in and validated at once.
                fb.txtPartComponent.partEditText.setText(AddInventoryFragmentArgs.fromBundle(requireArguments()).partNum)

                fb.txtPartComponent.partEditText.validatePart()

                // Locks the part to prevent changes
                fb.txtPartComponent.partEditText.isLocked = true
                fb.txtPartComponent.partEditText.isEnabled = false
                fb.txtPartComponent.partEditText.unLockable = false

                // Flag to indicate that we should do special back press handling.
                fromNavGraph = true
                // Sends back presses to navigateBack so the discard check runs.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBack()
                    }
                })
            }

            fb.txtLocation.locationEditText.fragmentManager = parentFragmentManager
            fb.txtLocation.locationEditText.showLock()
            fb.txtLocation.locationEditText.addTextChangedListener(isModifiedWatcher)
            fb.txtLocation.locationEditText.setListener { location -> fb.txtPartComponent.updateInventoryLabel(location, false, compositeDisposable, fb.uomComponent.selectedUom) }
            fb.txtLocation.locationEditText.onValidationResultListener = locationValidationResultListener

            // Both enabled flags follow isQtyAdjustAllowed, so in scan-each mode without quantity
            // adjustment the field cannot be edited.
            fb.txtQty.setEnabled(isQtyAdjustAllowed, isQtyAdjustAllowed)
            fb.txtQty.addTextChangedListener(AddInventoryFragmentOnViewCreatedClosure1x5x1(fb, fb.txtQty))

            // On leaving the field, the quantity is re-read in the selected UOM and validated
            // again.
            fb.txtQty.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    fb.txtQty.setUom(fb.uomComponent.selectedUom)
                    fb.txtQty.isDataValid(true, false)
                }
            }

            fb.pullToRefresh.setPtrHandler(AddInventoryFragmentOnViewCreatedClosure1x6(fb, this))

            // Default unit cost to current cost
            fb.txtCost.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && fb.txtCost.money != null) {
                    // Works on the absolute value. For example, entering -5 puts the previous
                    // unitCost back into the field as text, while unitCost becomes 5.
                    val currentCost = fb.txtCost.money.abs()
                    if (fb.txtCost.money.isNegative) {
                        fb.txtCost.setText(unitCost.toString())
                    }
                    unitCost = currentCost
                }
            }

            fb.txtCustomer.fragmentManager = parentFragmentManager
            fb.txtCustomer.showLock()

            // A part restored from saved state already has tracking data, so the panel is rebuilt
            // without waiting for a part change.
            if (part != null && part!!.hasTracking()) {
                fb.pnlTracking.init(part, UomUtil.getQtyNeeded(context, fb.txtQty.quantity, fb.uomComponent.selectedUom, fb.txtPartComponent.partEditText.part), false, childFragmentManager, false, isScannerOpen, false, null)
            }

            // This watcher is bound to the fragment and reacts to edits of the part text for
            // quantity and UOM handling.
            val qtyUomWatcher = AddInventoryFragmentOnViewCreatedPartEditTextWatcherClosure1x1(fb, this)
            fb.txtPartComponent.partEditText.addTextChangedListener(qtyUomWatcher)

            fb.txtQty.addTextChangedListener(isModifiedWatcher)

            fb.txtNote.addTextChangedListener(isModifiedWatcher)

            fb.txtCustomer.addTextChangedListener(isModifiedWatcher)

            fb.btnOneTapScan.visibility = View.VISIBLE
            fb.barcodeScanner.lifecycleOwner = viewLifecycleOwner
            fb.barcodeScanner.linkWith(fb.btnOneTapScan, oneTapDriver)
        }

        // The dispatcher tries the most recently added enabled callback first, so this one runs
        // before the nav graph callback. When the scanner is not open, it disables itself and
        // calls the activity's back handling, which goes on to the next enabled callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPress()) {
                    // fall back to default behavior
                    this.isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If no part was restored, the part currently in the field is saved, so a rebuilt screen
        // keeps the choice.
        if (null == part && binding != null) {
            part = binding!!.txtPartComponent.partEditText.part
        }

        if (null != part) {
            outState.putSerializable(KEY_PART, part)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * A valid part moves one-tap focus to the next target, but only if the part field is the
     * current target. A failure clears the field and shows a snackbar. UI work is posted with
     * runOnUiThread.
     */
    private val partValidationResultListener: ValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            if (binding == null || binding?.txtPartComponent == null || binding?.txtPartComponent?.partEditText == null) {
                return
            }

            if (oneTapDriver.isTargeting(binding!!.txtPartComponent.partEditText)) {
                val activity = activity
                activity?.runOnUiThread { oneTapDriver.selectNext() }
            }
        }

        override fun onValidationFailure() {
            if (binding == null || binding?.txtPartComponent == null || binding?.txtPartComponent?.partEditText == null) {
                return
            }

            val partTxt = binding!!.txtPartComponent.partEditText
            val activity = activity

            activity?.runOnUiThread {
                partTxt.clear(false, false)
                val msg = getString(R.string.error_unable_to_find, getString(R.string.object_part))
                binding?.snackbarContainer?.let { it.displaySnackbarError(msg, true, sfx) }
            }
        }
    }

    /**
     * Same handling as for the part, applied to the location field: a valid location moves focus
     * on, and a failure clears the field and shows a not-found error.
     */
    private val locationValidationResultListener: ValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            if (binding == null || binding?.txtLocation == null || binding?.txtLocation?.locationEditText == null) {
                return
            }

            if (oneTapDriver.isTargeting(binding!!.txtLocation.locationEditText)) {
                val activity = activity
                activity?.runOnUiThread { oneTapDriver.selectNext() }
            }

        }

        override fun onValidationFailure() {
            if (binding == null || binding?.txtLocation == null || binding?.txtLocation?.locationEditText == null) {
                return
            }

            val locationTxt = binding!!.txtLocation.locationEditText
            val activity = activity

            activity?.runOnUiThread {
                locationTxt.clear(false, false)
                val msg = getString(R.string.error_unable_to_find, getString(R.string.object_location))
                binding?.snackbarContainer?.let { it.displaySnackbarError(msg, true, sfx) }
            }
        }
    }

    /**
     * Sets the cost field for partNum. With fetchCost true, the cost comes from the repository and
     * becomes the new unitCost. With false, the stored unitCost is only rescaled for the selected
     * UOM.
     */
    internal fun setPartCost(partNum: String, fetchCost: Boolean) {
        if (null == binding) {
            return
        }

        val fb = binding!!
        val partCostObserver: FbMaybeDisposableObserver<Money> = object : FbMaybeDisposableObserver<Money>(context) {
            override fun onSuccess(cost: Money) {
                super.onSuccess(cost)

                // Converts one unit of the selected UOM into the part's UOM. For example, if this
                // gives 12, a unit cost of 2.50 is shown as 30.00.
                val uomMultiplierCurrentPart = UomUtil.convertQty(this@AddInventoryFragment.context, Quantity.ONE, fb.uomComponent.selectedUom.id, fb.txtPartComponent.partEditText.part!!.uomId)

                // Skip if the cost field already holds this cost
                val partCost: Money = cost.multiply(uomMultiplierCurrentPart)
                // Returning here leaves both the field and unitCost unchanged.
                if (fb.txtCost.money != null && fb.txtCost.money == partCost) {
                    return
                }

                if (fetchCost) {
                    unitCost = cost
                }

                fb.txtCost.money = unitCost.multiply(uomMultiplierCurrentPart)
                // The watcher is attached only after the value has been set, so filling in the
                // cost this way does not count as an edit.
                fb.txtCost.addTextChangedListener(isModifiedWatcher)
            }

            // A Maybe that completes without a value means no cost was found, so the field shows
            // zero.
            override fun onComplete() {
                super.onComplete()
                fb.txtCost.money = Money.ZERO
                fb.txtCost.addTextChangedListener(isModifiedWatcher)
            }
        }
        if (fetchCost) {
            partRepository.getPartCost(partNum, partCostObserver)
        } else {
            // Sends the stored unitCost through the same scaling path as a fetched cost.
            partCostObserver.onSuccess(unitCost)
        }
    }

    /**
     * Resets the form to prepare for a new entry.
     */
    internal fun resetForm() {
        if (binding == null) {
            return
        }

        val fb = binding!!

        fb.txtCustomer.clear(false, false)
        fb.txtNote.clear(true)

        // An unlocked part is cleared along with its tracking and quantity. A locked part stays,
        // and its quantity goes back to 1 with the tracking panel sized for it.
        if (!fb.txtPartComponent.partEditText.isLocked) {
            fb.pnlTracking.clearPanel()
            fb.pnlTracking.visibility = View.GONE
            fb.txtTrackingLabel.visibility = View.GONE
            fb.txtQty.clear(true)
        } else if (fb.txtPartComponent.partEditText.part != null) {
            fb.txtQty.quantity = Quantity.ONE
            fb.txtQty.requestFocus()
            fb.pnlTracking.init(fb.txtPartComponent.partEditText.part, UomUtil.getQtyNeeded(context, fb.txtQty.quantity, fb.uomComponent.selectedUom, fb.txtPartComponent.partEditText.part), false, childFragmentManager, false, isScannerOpen, false, null)
        }

        // The location is always cleared, so every new entry has to choose a location again.
        fb.txtLocation.locationEditText.clear(true, false)

        if (!fb.txtPartComponent.partEditText.isLocked) {
            fb.txtCost.clear(true)
            fb.txtPartComponent.partEditText.clear(true)
        }

        if (fb.txtPartComponent.partEditText.isLocked) {
            // For a locked part, the label is refreshed for the cleared location in the selected
            // UOM.
            fb.txtPartComponent.updateInventoryLabel(fb.txtLocation.locationEditText.location, true, compositeDisposable, fb.uomComponent.selectedUom)
        }

        // Sends one-tap focus back to the first target, the part, for the next entry.
        oneTapDriver.selectTarget(fb.txtPartComponent.partEditText)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Turns scanning on or off for every input, the tracking panel included. It does nothing once
     * the binding is gone.
     */
    override fun enableScanView(enable: Boolean) {
        val fb = binding ?: return

        fb.txtLocation.locationEditText.enableScan(enable)
        fb.txtPartComponent.partEditText.enableScan(enable)
        fb.txtQty.enableScan(enable)
        fb.txtCost.enableScan(enable)
        fb.txtNote.enableScan(enable)
        fb.txtCustomer.enableScan(enable)
        fb.pnlTracking.enableScanView(enable)
    }

    /**
     * Returns true only when it closed an open scanner preview, so the first back press just
     * closes the camera.
     */
    private fun handleBackPress(): Boolean {
        if (binding?.barcodeScanner?.previewState == OneTapBarcodeScannerView.ScannerPreviewState.OPEN) {
            binding?.barcodeScanner?.hide()
            return true
        }
        return false
    }

    internal val oneTapDriver: OneTapDriver = OneTapDriver()

    /**
     * A null barcode value or no chosen part never counts as a match.
     */
    private fun matchesPart(value: String?): Boolean {
        if (value == null) return false
        val part = binding?.txtPartComponent?.partEditText?.part
        return part?.let { it.num == value || it.upc == value } ?: false
    }

    companion object {
        private const val KEY_PART = "key_part"
        @JvmStatic fun newInstance(): AddInventoryFragment = AddInventoryFragment()
    }

    /**
     * Computed once on first use from two settings. It is false only when scan-each is on and
     * quantity adjustment is off, and every other combination gives true.
     */
    private val isQtyAdjustAllowed: Boolean by lazy {
        val isScanEach = FishbowlSettings.getBoolean(context, FishbowlPref.KEY_ADD_INVENTORY_SCAN_EACH)
        val isQtyScanAllowed = FishbowlSettings.getBoolean(context, FishbowlPref.KEY_ADD_INVENTORY_ADJUST_QTY)
        if (isScanEach && !isQtyScanAllowed) false else true
    }
}
