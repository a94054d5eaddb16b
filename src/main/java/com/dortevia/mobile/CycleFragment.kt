/*
 * Runs the cycle-count screen: the user picks a part and a location, enters a counted quantity
 * with optional tracking, customer, class and note, and saves. Navigation arguments can lock the
 * part and location and supply existing tracking. The one-tap driver moves focus from part to
 * location to quantity, and each scanner result either adds one to the quantity when it matches
 * the current part or goes to the driver. A part change loads UOM conversions and rebuilds the
 * tracking panel. Saving runs cycleSaveButtonClickListener, then validateFields with
 * validationObserver, then makeCycleCountRequest, then inventoryEventRepository.cycleInventory.
 */
package com.dortevia.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.dortevia.mobile.database.repository.InventoryEventRepository
import com.dortevia.mobile.database.repository.SystemRepository
import com.dortevia.mobile.database.repository.UomRepository
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ext.displaySnackbarError
import com.dortevia.mobile.fishbowl.FishbowlConnection
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.request.rest.CycleInventoryRequest
import com.dortevia.mobile.objects.request.rest.InventoryAdjustmentClass
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.ui.OneTapDriver
import com.dortevia.mobile.ui.PartEditText
import com.dortevia.mobile.ui.QbClassPickerDialog
import com.dortevia.mobile.ui.validation.ValidationInterface
import com.dortevia.mobile.ui.validation.ValidationResultListener
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.UomUtil
import com.dortevia.mobile.util.toRESTTrackingItems
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CycleFragment : Hilt_CycleFragment() {

    @Inject
    lateinit var uomRepository: UomRepository

    @Inject
    lateinit var systemRepository: SystemRepository

    @Inject
    lateinit var inventoryEventRepository: InventoryEventRepository

    @Inject
    lateinit var sfx: FbSoundEffects

    @Inject
    lateinit var fishbowlConnection: FishbowlConnection

    private var invQtyFixed = false
    /**
     * True only when the arguments carry a part number; it locks the part field, keeps it out of
     * the one-tap targets, and forces the quantity target to be added even when isQtyAdjustAllowed
     * is false.
     */
    internal var partFixed = false
    /**
     * True only when the arguments carry a location; it locks the location field and keeps it out
     * of the one-tap targets.
     */
    private var locationFixed = false
    /**
     * Holds the part restored from saved state or captured in onSaveInstanceState; onViewCreated
     * rebuilds the tracking panel from it when it has tracking.
     */
    private var part: Part? = null
    /**
     * When set, its tracking is passed to every pnlTracking.init call made on a part change or
     * restore, but not to the one in resetForm.
     */
    private var fixedInvQty: InvQty? = null
    /**
     * Lazy, so the preference is read on first use, which needs a context; it decides txtQbClass
     * visibility and whether a class goes into the request.
     */
    private val isTrackingClasses by lazy {
        FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)
    }

    internal val oneTapDriver = OneTapDriver()

    /**
     * Quantity editing is allowed unless scan-each is on and adjust-qty is off. For example,
     * scanEach=true and adjustQty=false gives false, while scanEach=false gives true whatever
     * adjustQty is.
     */
    private val isQtyAdjustAllowed by lazy {
        val scanEach = FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_CYCLE_SCAN_EACH)
        val adjustQty = FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_CYCLE_ADJUST_QTY)
        !scanEach || adjustQty
    }

    /**
     * On success it advances the one-tap driver only if the part field is its current target. On
     * failure it clears the part field and shows a "part not found" snackbar with sound. Both post
     * their view work to the UI thread.
     */
    private val partValidationResultListener =
        object : ValidationResultListener {
            override fun onValidationSuccess() {
                binding?.txtPartComponent?.partEditText?.apply {
                    if (oneTapDriver.isTargeting(this)) {
                        activity?.runOnUiThread { oneTapDriver.selectNext() }
                    }
                }
            }

            override fun onValidationFailure() {
                binding?.txtPartComponent?.partEditText?.apply {
                    activity?.runOnUiThread {
                        this.clear(false, false)
                        val error = getString(
                            R.string.error_unable_to_find,
                            getString(R.string.object_part)
                        )
                        binding?.snackbarContainer?.displaySnackbarError(error, true, sfx)
                    }
                }
            }
        }

    /**
     * Same as the part listener, but for the location field, with a "location not found" message.
     */
    private val locationValidationResultListener =
        object : ValidationResultListener {
            override fun onValidationSuccess() {
                binding?.txtLocation?.locationEditText?.apply {
                    if (oneTapDriver.isTargeting(this)) {
                        activity?.runOnUiThread { oneTapDriver.selectNext() }
                    }
                }
            }

            override fun onValidationFailure() {
                binding?.txtLocation?.locationEditText?.apply {
                    activity?.runOnUiThread {
                        this.clear(false, false)
                        val error = getString(
                            R.string.error_unable_to_find,
                            getString(R.string.object_location)
                        )
                        binding?.snackbarContainer?.displaySnackbarError(error, true, sfx)
                    }
                }
            }
        }

    /**
     * Cleared whenever navigation arguments exist, together with disabling the UOM component in
     * onCreateView.
     */
    internal var autoEnableUom = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save_text, menu)

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The scan item is hidden on every menu preparation; the one-tap scan button set up in
        // onViewCreated is the scan control on this screen.
        menu.findItem(R.id.mniScan)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save starts the validate-then-submit chain. The superclass result is still returned
        // afterwards.
        if (item.itemId == R.id.action_save) {
            cycleSaveButtonClickListener.invoke()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setTitle(getString(R.string.cycle_name))
        binding = FragmentInventoryAdjustBinding.inflate(inflater, container, false)
        binding!!.also {
            // args is null when no argument bundle exists, as with newInstance, and then nothing
            // is locked. Any bundle disables the UOM component, even if it holds only some of the
            // values.
            val args: CycleFragmentArgs? = arguments?.let { bundle -> CycleFragmentArgs.fromBundle(bundle) }
            if (args != null) {
                autoEnableUom = false
                it.uomComponent.isEnabled = false
                if (args.location != null) {
                    locationFixed = true
                    binding!!.txtLocation.locationEditText.setLocation(args.location)
                }
                if (args.partNum!= null) {
                    partFixed = true
                    // Part validation starts here, before onViewCreated attaches the part change
                    // and validation listeners.
                    binding!!.txtPartComponent.partEditText.getFbEditText().setText(args.partNum)
                    binding!!.txtPartComponent.partEditText.validatePart()
                }
                if (args.invQty != null) {
                    invQtyFixed = true
                    fixedInvQty = args.invQty
                }
            }

            // Targets are added in the order part, location, quantity, which sets the one-tap
            // sequence; locked fields are skipped.
            if (!partFixed) {
                oneTapDriver.addTarget(it.txtPartComponent.partEditText, true, CycleFragmentOnCreateViewClosure1x1(it))
            }

            if (!locationFixed) {
                oneTapDriver.addTarget(
                    it.txtLocation.locationEditText,
                    false,
                    CycleFragmentOnCreateViewClosure1x2(it),
                )
            }

            // With a locked part the quantity target is always present, and partFixed is also its
            // second argument.
            if (isQtyAdjustAllowed || partFixed) {
                oneTapDriver.addTarget(it.txtQty, partFixed, CycleFragmentOnCreateViewClosure1x3(it, this))
            }
            // Only the first scanned value is used. If it equals the current part's number or UPC,
            // the quantity goes up by one (empty becomes 1, and 3 becomes 4); any other value goes
            // to the one-tap driver. The scanner is hidden after every result.
            it.barcodeScanner.barcodeResultListener = { values ->
                values.first().let { value ->
                    if (matchesPart(value.rawValue)) {
                        val qty = (it.txtQty.quantity?.add(1) ?: Quantity.ONE)
                        it.txtQty.setQuantity(qty)
                    } else {
                        oneTapDriver.handle(value)
                    }
                }
                it.barcodeScanner.hide()
            }
            // Restores the part saved by onSaveInstanceState so onViewCreated can rebuild its
            // tracking panel.
            savedInstanceState?.let { bundle ->
                if (bundle.containsKey(KEY_PART)) {
                    part = bundle.getSerializable(KEY_PART) as Part?
                }
            }
            oneTapDriver.addFocusScapeGoat(binding!!.root)
        }
        return binding!!.root
    }

    /**
     * Sets each input's lock and enabled state from the fixed flags, wires the change, validation
     * and focus listeners, restores tracking, and registers the back handler tied to the view
     * lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            txtPartComponent.partEditText.requestFocus()

            if (isTrackingClasses) {
                txtQbClass.visibility = View.VISIBLE
            } else {
                txtQbClass.visibility = View.GONE
            }

            // The cost row is always hidden on this screen.
            layoutCost.visibility = View.GONE

            pullToRefresh.setPtrHandler(CycleFragmentOnViewCreatedClosure1x1(this, this@CycleFragment))

            this.txtPartComponent.partEditText.let {
                it.fragmentManager = parentFragmentManager
                // A fixed part shows a lock that cannot be toggled, hides details and the chevron,
                // and disables text entry.
                if (partFixed) {
                    it.showLock()
                    it.disableLock()
                    it.hideDetails()
                    it.removeChevron()
                    it.getFbEditText().setEnabled(false, false)
                } else {
                    it.showLock()
                    it.showDetails()
                }

                // Each callback first returns if binding is null, so callbacks that arrive after
                // onDestroy do nothing.
                it.setChangeListener(object : PartEditText.OnPartChangeListener {
                    override fun onChange() {
                        if (binding == null) {
                            // in destroyed lifecycle
                            return
                        }

                        // With a part, it starts the async UOM conversion lookup and rebuilds
                        // tracking from the quantity needed in the selected UOM. Without a part,
                        // it clears the UOM list and the tracking panel.
                        if (txtPartComponent.partEditText.part != null) {
                            uomRepository.findAllConversions(
                                txtPartComponent.partEditText.part!!.uomId,
                                CycleFragmentOnViewCreatedOnChangeClosure1x2x1x1(
                                    this@CycleFragment, this@apply,
                                    it.context,
                                )
                            )
                            // Argument-supplied tracking pre-fills the panel; otherwise the panel
                            // starts empty.
                            if (fixedInvQty != null) {
                                pnlTracking.init(
                                    txtPartComponent.partEditText.part,
                                    UomUtil.getQtyNeeded(
                                        it.context,
                                        txtQty.quantity,
                                        uomComponent.selectedUom,
                                        txtPartComponent.partEditText.part,
                                    ),
                                    false,
                                    childFragmentManager,
                                    false,
                                    isScannerOpen(),
                                    true,
                                    fixedInvQty!!.tracking,
                                )
                            } else {
                                pnlTracking.init(
                                    txtPartComponent.partEditText.part,
                                    UomUtil.getQtyNeeded(
                                        it.context,
                                        txtQty.quantity,
                                        uomComponent.selectedUom,
                                        txtPartComponent.partEditText.part,
                                    ),
                                    false,
                                    childFragmentManager,
                                    false,
                                    isScannerOpen(),
                                    true,
                                    null,
                                )
                            }

                            // The scan-each preference is read fresh on each change, not cached
                            // like isQtyAdjustAllowed.
                            if (FishbowlSettings.getBoolean(
                                    it.context,
                                    FishbowlSettings.FishbowlPref.KEY_CYCLE_SCAN_EACH,
                                )
                            ) {
                                txtQty.setPart(
                                    txtPartComponent.partEditText.part,
                                    true
                                )
                            }
                        } else {
                            uomComponent.asyncClear()
                            pnlTracking.clearPanel()
                        }

                        // Runs in both branches, with a null UOM, so the inventory label always
                        // reflects the new part at the current location.
                        txtPartComponent.updateInventoryLabel(
                            txtLocation.locationEditText.location,
                            false,
                            compositeDisposable,
                            null,
                        )
                        // Each part change replaces the UOM listener. A new UOM refreshes the
                        // label, recomputes the tracking count needed, passes the UOM to the
                        // quantity field, and revalidates it.
                        uomComponent.setOnChangeListener { uom ->
                            txtPartComponent.updateInventoryLabel(
                                txtLocation.locationEditText.location,
                                false,
                                compositeDisposable,
                                uom,
                            )
                            pnlTracking.setNeeded(
                                UomUtil.getQtyNeeded(
                                    it.context,
                                    txtQty.quantity,
                                    uomComponent.selectedUom,
                                    txtPartComponent.partEditText.part,
                                ).count
                            )
                            txtQty.setUom(uom)
                            txtQty.isDataValid(true, false)
                        }
                    }

                    // Called on refresh. Without a part it clears UOMs and ends the
                    // pull-to-refresh at once; otherwise it reloads conversions for the part's
                    // UOM.
                    override fun onUpdated() {
                        if (binding == null) {
                            // in destroyed lifecycle
                            return
                        }

                        if (it.part == null) {
                            uomComponent.asyncClear()
                            pullToRefresh.refreshComplete()
                            return
                        }

                        uomRepository.findAllConversions(
                            it.part!!.uomId,
                            CycleFragmentOnViewCreatedOnUpdatedClosure1x2x1x1(
                                this@CycleFragment, it, this@apply,
                                it.context,
                            )
                        )
                    }
                })
                it.onValidationResultListener = partValidationResultListener
            }

            this.txtLocation.locationEditText.let {
                it.fragmentManager = parentFragmentManager
                // A fixed location is locked, cannot be searched, and cannot be edited.
                if (locationFixed) {
                    it.showLock()
                    it.disableLock()
                    it.setEnableLocationSearch(false)
                    it.removeChevron()
                    it.getFbEditText().setEnabled(false, false)
                } else {
                    it.showLock()
                }

                // A location change refreshes the part's inventory label using the currently
                // selected UOM.
                it.setListener { location ->
                    if (binding == null) {
                        // in destroyed lifecycle
                        return@setListener
                    }

                    txtPartComponent.updateInventoryLabel(
                        location,
                        false,
                        compositeDisposable,
                        uomComponent.selectedUom,
                    )
                }
                it.onValidationResultListener = locationValidationResultListener
            }

            this.txtQty.let {
                // Both arguments follow isQtyAdjustAllowed, so in scan-each mode without
                // adjust-qty the quantity changes only through barcode matches.
                it.setEnabled(
                    isQtyAdjustAllowed,
                    isQtyAdjustAllowed,
                )

                it.addTextChangedListener(CycleFragmentOnViewCreatedClosure1x4x1(this@apply, it))

                // The tracking count needed is recomputed only when focus leaves the quantity, not
                // on every keystroke; the UOM is then reapplied and the quantity revalidated.
                it.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        pnlTracking.setNeeded(
                            UomUtil.getQtyNeeded(
                                it.context,
                                txtQty.quantity,
                                uomComponent.selectedUom,
                                txtPartComponent.partEditText?.part,
                            ).count
                        )
                        txtQty.setUom(uomComponent.selectedUom)
                        txtQty.isDataValid(true, false)
                    }
                }
            }

            this.txtCustomer.let {
                it.fragmentManager = parentFragmentManager
                it.showLock()
            }

            this.txtQbClass.qbClassEditText.let {
                it.fragmentManager = parentFragmentManager
                it.showLock()
                // Opens the class picker seeded with the current text, and writes the chosen
                // class's name back into the field.
                it.setQbClassEditTextListener { _ ->
                    it.requestFocus()

                    QbClassPickerDialog.display(
                        it.getString(),
                        parentFragmentManager,
                    ) { qbClass ->
                        txtQbClass.setText(qbClass.name)
                    }
                }
            }


            // After a restore, a tracked part rebuilds its tracking panel, using the fixed
            // tracking when it exists.
            if (part?.hasTracking() == true) {
                if (fixedInvQty != null) {
                    pnlTracking.init(
                        part,
                        UomUtil.getQtyNeeded(
                            context,
                            txtQty.quantity,
                            uomComponent.selectedUom,
                            txtPartComponent.partEditText?.part,
                        ),
                        false,
                        childFragmentManager,
                        false,
                        isScannerOpen(),
                        true,
                        fixedInvQty!!.tracking,
                    )
                } else {
                    pnlTracking.init(
                        part,
                        UomUtil.getQtyNeeded(
                            context,
                            txtQty.quantity,
                            uomComponent.selectedUom,
                            txtPartComponent.partEditText?.part,
                        ),
                        false,
                        childFragmentManager,
                        false,
                        isScannerOpen(),
                        true,
                        null,
                    )
                }
            }

            this.btnOneTapScan.visibility = View.VISIBLE
            this.barcodeScanner.lifecycleOwner = viewLifecycleOwner
            // Links the scanner to the one-tap button and driver; results then come through
            // barcodeResultListener above.
            this.barcodeScanner.linkWith(this.btnOneTapScan, oneTapDriver)
        }

        // An open scanner preview is closed and the back press consumed. Otherwise this callback
        // disables itself before re-dispatching, because while it stays enabled onBackPressed
        // would call it again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val handled = handleBackPress()

                    if (!handled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            },
        )
    }

    /**
     * If no part was captured yet, it takes the part from the field, so the part survives
     * recreation even when it came only from user entry.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (part == null) {
            binding?.let {
                part = binding!!.txtPartComponent.partEditText.part
            }
        }

        part?.let {
            outState.putSerializable(KEY_PART, it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Always clears class, customer, note and location. An unlocked part also loses its tracking,
     * quantity and part. A locked part with a value gets quantity 1, an empty tracking panel
     * (fixed tracking is not reused) and a refreshed inventory label. Focus then returns to the
     * first one-tap target.
     */
    internal fun resetForm() {
        binding?.apply resetForm@{
            this.txtQbClass.qbClassEditText?.clear(false, false)
            this.txtCustomer.clear(false, false)
            this.txtNote.clear(true)

            if (!this.txtPartComponent.partEditText.isLocked) {
                this.pnlTracking.clearPanel()
                this.txtQty.clear(true)
            } else if (this.txtPartComponent.partEditText.part != null) {
                this.txtQty.setQuantity(Quantity.ONE)
                this.pnlTracking.init(
                    this.txtPartComponent.partEditText?.part,
                    UomUtil.getQtyNeeded(
                        this@CycleFragment.context,
                        this.txtQty.quantity,
                        this.uomComponent.selectedUom,
                        this.txtPartComponent.partEditText?.part,
                    ),
                    false,
                    childFragmentManager,
                    false,
                    isScannerOpen(),
                    true,
                    null,
                )
            }
            this.txtLocation.locationEditText.clear(true, false)

            if (!this.txtPartComponent.partEditText.isLocked) {
                this.txtPartComponent.partEditText.clear(true)
            }

            this.txtPartComponent.partEditText?.apply {
                if (this.isLocked) {
                    this@resetForm.txtPartComponent.updateInventoryLabel(
                        this@resetForm.txtLocation.locationEditText?.location,
                        true,
                        compositeDisposable,
                        this@resetForm.uomComponent.selectedUom,
                    )
                }
            }

            this@CycleFragment.oneTapDriver.selectFirstTarget()
        }
    }

    /**
     * Tracking's needed count is set from the current quantity and UOM before its validation
     * fields are collected, so tracking validates against the amount being saved. The full list
     * goes to validateFields with the observer.
     */
    private val cycleSaveButtonClickListener = {
        binding?.also { binding ->
            val validations: MutableList<ValidationInterface> = mutableListOf(
                binding.txtPartComponent.partEditText,
                binding.txtLocation.locationEditText,
                binding.txtQty
            )
            binding.pnlTracking.setNeeded(
                UomUtil.getQtyNeeded(
                    this@CycleFragment.context,
                    binding.txtQty.quantity,
                    binding.uomComponent.selectedUom,
                    binding.txtPartComponent.partEditText.part,
                ).count
            )
            validations.addAll(binding.pnlTracking.validationFields)
            validations.add(binding.txtLocation.locationEditText)
            systemRepository.validateFields(validations, validationObserver)
        }
    }

    /**
     * A getter, so each save gets a new observer object.
     */
    private val validationObserver
        get() = object : FbSingleDisposableObserver<Boolean>(
            this@CycleFragment.context,
            parentFragmentManager,
        ) {
            override fun onSuccess(isValid: Boolean) {
                // The superclass handling runs first; an invalid result stops here without sending
                // anything.
                super.onSuccess(isValid)
                if (!isValid) {
                    return
                }

                binding?.let {
                    val partId = it.txtPartComponent.partEditText.part?.id ?: 0
                    // Builds the request and submits it under the part's id, or 0 when the field
                    // has no part.
                    val request = makeCycleCountRequest(it)

                    inventoryEventRepository.cycleInventory(
                        partId,
                        request,
                        CycleFragmentValidationObserverOnSuccessClosure1x1x1(
                            this@CycleFragment,
                            this@CycleFragment.requireContext(),
                            parentFragmentManager,
                        ),
                    )
                }
            }

            // Converts the quantity from the selected UOM into the part's own UOM when a UOM is
            // selected. This requires a part, which validation checks first. Tracking, customer
            // and class are included only when present.
            private fun makeCycleCountRequest(binding: FragmentInventoryAdjustBinding): CycleInventoryRequest {
                val request = CycleInventoryRequest()
                request.location = com.dortevia.mobile.objects.request.rest.Location(binding.txtLocation.locationEditText.location.id)
                var qty = binding.txtQty.quantity
                if (binding.uomComponent.selectedUom != null) {
                    qty = UomUtil.convertQty(
                        this@CycleFragment.context,
                        qty,
                        binding.uomComponent.selectedUom.id,
                        binding.txtPartComponent.partEditText.part!!.uomId,
                    )
                }
                request.quantity = qty
                val trackingItems = binding.pnlTracking.getTracking().trackingItemList
                // A null or empty tracking list leaves trackingItems unset, not set to an empty
                // list.
                if (!trackingItems.isNullOrEmpty()) {
                    request.trackingItems = trackingItems.toRESTTrackingItems()
                }
                request.note = binding.txtNote.string
                val customer = binding.txtCustomer.customer
                if (customer != null) {
                    request.customer = com.dortevia.mobile.objects.request.rest.Customer(customer.id)
                }
                // A class is sent only when class tracking is on and the selected class exists and
                // is not named "None".
                if (this@CycleFragment.isTrackingClasses
                    && binding.txtQbClass.qbClass != null && "None" != binding.txtQbClass.qbClass.name
                ) {
                    request.inventoryAdjustmentClass =
                        InventoryAdjustmentClass(binding.txtQbClass.id)
                }
                return request
            }
        }

    /**
     * Returns false for a null scan value, when no binding or part exists, or when the value
     * differs from both the part number and the UPC.
     */
    private fun matchesPart(value: String?): Boolean {
        if (value == null) return false
        return binding?.txtPartComponent?.partEditText?.part?.let { part ->
            part.num == value || part.upc == value
        } ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Turns scanning on or off for every input and for the tracking panel.
     */
    override fun enableScanView(enable: Boolean) {
        binding?.apply {
            this.txtLocation.locationEditText?.enableScan(enable)
            this.txtPartComponent.partEditText?.enableScan(enable)
            this.txtQty.enableScan(enable)
            this.txtNote.enableScan(enable)
            this.txtCustomer.enableScan(enable)
            this.txtQbClass.qbClassEditText?.enableScan(enable)
            this.pnlTracking.enableScanView(enable)
        }
    }

    /**
     * Returns true only when it closed an open scanner preview.
     */
    private fun handleBackPress(): Boolean {
        if (binding?.barcodeScanner?.previewState == OneTapBarcodeScannerView.ScannerPreviewState.OPEN) {
            binding?.barcodeScanner?.hide()
            return true
        }
        return false
    }

    /**
     * Null before onCreateView and after onDestroy; every callback above checks it or uses safe
     * calls.
     */
    internal var binding: FragmentInventoryAdjustBinding? = null

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the part and onCreateView reads it
         * back.
         */
        private val KEY_PART = "key_part"

        /**
         * Creates the fragment with no arguments, so part, location and inventory quantity all
         * stay editable.
         */
        @JvmStatic fun newInstance(): CycleFragment {
            return CycleFragment()
        }
    }

}
