/*
 * Runs a scrap or consume form in which the user picks a location, part, quantity, tracking, note,
 * customer and class, then submits them as one scrap request. Navigation arguments can pin the
 * location, part, quantity and one inventory row. Pinned fields are locked, and they change the
 * order in which the one-tap scan driver steps through its targets. Field edits feed the view
 * model's live data for part, location and UOM, and its observers push inventory, UOM lists and
 * the inventory label back into the views. Saving validates the fields, converts the quantity and
 * sends the request. On success it either pops back to the location item screen or resets the form
 * for the next entry.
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dortevia.mobile.database.repository.InventoryRepository
import com.dortevia.mobile.database.repository.SystemRepository
import com.dortevia.mobile.database.repository.SystemRepositoryKt
import com.dortevia.mobile.database.repository.UomConversionRepository
import com.dortevia.mobile.database.repository.UomRepository
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ext.displaySnackbarError
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.request.ScrapInventoryRequest
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.setup.QbClass
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.objects.uom.UomConversion
import com.dortevia.mobile.ui.GroupTrackingSelector
import com.dortevia.mobile.ui.OneTapDriver
import com.dortevia.mobile.ui.PartEditText
import com.dortevia.mobile.ui.QbClassPickerDialog
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView
import com.dortevia.mobile.ui.validation.ValidationInterface
import com.dortevia.mobile.ui.validation.ValidationResultListener
import com.dortevia.mobile.ui.viewmodel.ScrapFragmentViewModel
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.UomUtil
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The flags below are set only in onCreateView, from the navigation arguments. onViewCreated, the
 * save handler and resetForm read them, so they must be set before any of those run.
 */
@AndroidEntryPoint
class ScrapFragment : Hilt_ScrapFragment() {
    //region fields

    @Inject
    lateinit var inventoryRepository: InventoryRepository

    @Inject
    lateinit var systemRepository: SystemRepository

    @Inject
    lateinit var systemRepositoryKt: SystemRepositoryKt

    @Inject
    lateinit var uomConversionRepository: UomConversionRepository

    @Inject
    lateinit var uomRepository: UomRepository

    @Inject
    lateinit var sfx: FbSoundEffects

    /**
     * The view model is scoped to this fragment. Its live data carries the part, location and UOM
     * between the edit fields and the observers registered in onCreateView.
     */
    private val viewModel: ScrapFragmentViewModel by viewModels()

    /**
     * The binding is created in onCreateView and nulled in onDestroy. Code that can run outside
     * that window reaches it through safe calls.
     */
    private var binding: FragmentInventoryAdjustBinding? = null

    /**
     * This holds only a part restored from saved state. onSaveInstanceState falls back to the part
     * edit text's part when this is null.
     */
    private var part: Part? = null

    /**
     * This is true only when the arguments carried a quantity, and then passedInQty is non-null.
     * That pairing lets onViewCreated use passedInQty!! when it sets the tracking selector's
     * needed quantity.
     */
    private var qtyPassedIn = false
    /**
     * When set, the location field is locked and never added as a one-tap target.
     */
    private var locationFixed = false
    /**
     * When set, the part field is locked and no inventory fetch is made for it. The quantity
     * target gets true as its middle argument, and a successful save pops back instead of
     * resetting the form.
     */
    private var partFixed = false
    /**
     * When set, fixedInvQty holds the argument's inventory row. That row drives the inventory
     * label and the preselected tracking in onViewCreated.
     */
    private var invQtyFixed = false

    private var passedInQty: Quantity? = null
    private var fixedInvQty: InvQty? = null

    /**
     * Quantity stays editable unless scan-each scrap is on and quantity adjusting is off. For
     * example, scan-each on with adjust off gives false, and every other combination gives true.
     * The value is computed once, on first read, so later changes to the settings do not reach
     * this fragment instance.
     */
    private val isQtyAdjustAllowed: Boolean by lazy {
        val isScanEachScrap = FishbowlSettings.getBoolean(
            context,
            FishbowlSettings.FishbowlPref.KEY_SCRAP_SCAN_EACH
        )
        val isAdjustQtyAllowed = FishbowlSettings.getBoolean(
            context,
            FishbowlSettings.FishbowlPref.KEY_SCRAP_ADJUST_QTY
        )
        !isScanEachScrap || isAdjustQtyAllowed
    }
    /**
     * This is cleared as soon as any arguments bundle is present. It is passed to setUomList so
     * the UOM control is not switched back on for pinned entries.
     */
    private var autoEnableUom = true

    /**
     * Targets are registered in onCreateView. Scans that do not match the current part are routed
     * here.
     */
    internal val oneTapDriver: OneTapDriver = OneTapDriver()

    /**
     * On success, the driver moves on only if the part field is its current target, so a part
     * typed by hand does not shift the scan focus. On failure, the field is cleared and an error
     * snackbar is shown. Both branches do their view work inside runOnUiThread.
     */
    private val partValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            binding?.txtPartComponent?.partEditText?.let { partEditText ->
                if (oneTapDriver.isTargeting(partEditText)) {
                    activity?.runOnUiThread {
                        oneTapDriver.selectNext()
                    }
                }
            }
        }

        override fun onValidationFailure() {
            binding?.txtPartComponent?.partEditText?.let { partEditText ->
                activity?.runOnUiThread {
                    partEditText.clear(false, false)

                    val msg = getString(R.string.error_unable_to_find, getString(R.string.object_part))
                    binding?.snackbarContainer?.let { container ->
                        container.displaySnackbarError(msg, true, sfx)
                    }
                }
            }
        }
    }
    /**
     * This mirrors the part listener for the location field: it advances the driver only when the
     * location field is targeted, and it clears the field with a snackbar on failure.
     */
    private val locationValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            binding?.txtLocation?.locationEditText?.let { locationEditText ->
                if (oneTapDriver.isTargeting(locationEditText)) {
                    activity?.runOnUiThread {
                        oneTapDriver.selectNext()
                    }
                }
            }
        }

        override fun onValidationFailure() {
            binding?.txtLocation?.locationEditText?.let { locationEditText ->
                activity?.runOnUiThread {
                    locationEditText.clear(false, false)

                    val msg = getString(R.string.error_unable_to_find, getString(R.string.object_location))
                    binding?.snackbarContainer?.let { container ->
                        container.displaySnackbarError(msg, true, sfx)
                    }
                }
            }
        }
    }

    //endregion

    //region Lifecycle

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The save menu supplies the action_save item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_save_text, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The scan menu item is hidden because scanning is done through the one-tap button and
        // scanner view on the form.
        menu.findItem(R.id.mniScan)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                // Location, part and quantity are always validated. The customer is validated only
                // when its text is non-blank, so an empty customer is allowed through.
                binding?.let { binding ->
                    val validatables = mutableListOf<ValidationInterface>(
                        binding.txtLocation.locationEditText,
                        binding.txtPartComponent.partEditText.getFbEditText(),
                        binding.txtQty
                    )
                    if (!binding.txtCustomer.string.isBlank()) {
                        validatables.add(binding.txtCustomer)
                    }

                    // The request is built only when every listed field passes. That is why part!!
                    // below relies on part validation having produced a part.
                    if (systemRepositoryKt.validateFields(validatables)) {
                        val request = ScrapInventoryRequest()
                        request.locationTagNum = binding.txtLocation.locationEditText.location.tagNum
                        request.partNum = binding.txtPartComponent.partEditText.part!!.num
                        // The entered quantity is passed to UomUtil.convertQty with the selected
                        // UOM id and the part's own UOM id. The converted result is what the
                        // request carries.
                        request.qty = UomUtil.convertQty(
                            context,
                            binding.txtQty.quantity,
                            binding.uomComponent.selectedUom.id,
                            binding.txtPartComponent.partEditText.part!!.uomId
                        )
                        // Tracking comes from the tracking selector, which was fed the part,
                        // location, inventory list and needed quantity earlier.
                        request.tracking = binding.groupTracking.getTracking()
                        request.note = binding.txtNote.string
                        // The customer name is sent only if the customer field resolved to a
                        // customer object. Typed text alone is not enough.
                        binding.txtCustomer.customer?.let { customer ->
                            request.customerName = customer.fullName
                        }

                        // The observer is built with the context and parent fragment manager.
                        // onComplete calls super first, then shows a toast and either navigates or
                        // resets.
                        inventoryRepository.scrap(request, object : FbDisposableCompletableObserver(context, parentFragmentManager) {
                            override fun onComplete() {
                                super.onComplete()

                                context?.let {
                                    it.toastShort(R.string.task_success)
                                }
                                // A pinned part means this screen was reached from the location
                                // item screen. popBackStack with false returns to that screen and
                                // keeps it on the stack.
                                if (partFixed) {
                                    this@ScrapFragment.findNavController()
                                        .popBackStack(R.id.LocationItemViewFragment, false)
                                } else {
                                    resetForm()
                                }
                            }
                        })
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title follows the display-as-default setting, choosing between the scrap and consume
        // names.
        if (FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_SCRAP_DISPLAY_AS_DEFAULT)) {
            setTitle(getString(R.string.scrap_name))
        } else {
            setTitle(getString(R.string.consume_name))
        }

        // Inflate the layout for this fragment
        binding = FragmentInventoryAdjustBinding.inflate(inflater, container, false)

        // Any arguments bundle disables the UOM control and its auto-enable, even when every
        // argument inside it is null.
        val args = arguments?.let { ScrapFragmentArgs.fromBundle(it) }
        args?.let {
            autoEnableUom = false
            binding!!.uomComponent.isEnabled = false

            if (args.location != null) {
                locationFixed = true
                binding!!.txtLocation.locationEditText.setLocation(args.location)
            }
            // The part number is written into the text field and validatePart is called, so the
            // part is looked up just as if it had been typed.
            if (args.partNum != null) {
                partFixed = true
                binding!!.txtPartComponent.partEditText.getFbEditText().setText(args.partNum)
                binding!!.txtPartComponent.partEditText.validatePart()
            }
            if (args.qty != null) {
                qtyPassedIn = true
                passedInQty = args.qty!!
                binding!!.txtQty.setQuantity(args.qty)
            }
            if (args.invQty != null) {
                invQtyFixed = true
                fixedInvQty = args.invQty
            }
        }

        // Only the part is restored. The other fields depend on their own views and the arguments.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_PART)) {
                part = savedInstanceState.getSerializable(KEY_PART) as Part?
            }
        }

        // Targets are added in the order part, location, quantity, and locked fields are skipped.
        // The middle argument is true for the part target, and for the quantity target only when
        // the part is fixed.
        binding!!.let { binding ->
            if (!partFixed) {
                oneTapDriver.addTarget(
                    binding.txtPartComponent.partEditText,
                    true,
                    ScrapFragmentOnCreateViewClosure1x1(binding)
                )
            }

            if (!locationFixed) {
                oneTapDriver.addTarget(
                    binding.txtLocation.locationEditText,
                    false,
                    ScrapFragmentOnCreateViewClosure1x2(binding)
                )
            }

            // The quantity becomes a scan target when it may be adjusted, or when the part is
            // fixed even if adjusting is off.
            if (isQtyAdjustAllowed || partFixed) {
                oneTapDriver.addTarget(
                    binding.txtQty,
                    partFixed,
                    ScrapFragmentOnCreateViewClosure1x3(binding, this)
                )
            }

            // Only the first barcode in the list is used. If its raw value equals the current
            // part's number or UPC, the quantity goes up by one: an empty quantity becomes ONE,
            // and 3 becomes 4. Any other value goes to the one-tap driver. The scanner is hidden
            // after every result.
            binding.barcodeScanner.barcodeResultListener = { barcodes: List<Barcode> ->
                val barcode = barcodes[0]
                // Scanning the current part again bumps the quantity by one
                if (matchesPart(barcode.rawValue)) {
                    val qty = binding.txtQty.quantity
                    val single = qty?.add(1) ?: Quantity.ONE
                    binding.txtQty.setQuantity(single)
                } else {
                    oneTapDriver.handle(barcode)
                }

                binding.barcodeScanner.hide()
            }

            // The root view is handed to the driver through addFocusScapeGoat.
            oneTapDriver.addFocusScapeGoat(binding.root)
        }

        //region Observers

        viewModel.part
            .observe(viewLifecycleOwner) { part ->
                part?.let {
                    // Each non-null part is pushed into the part field and the tracking selector,
                    // and its UOM conversions are loaded. A fixed part never triggers an inventory
                    // fetch from here.
                    binding!!.let { binding ->
                        binding.txtPartComponent.partEditText.setPart(part)
                        if (!partFixed) {
                            viewModel.fetchInventory(requireContext(), part)
                        }
                        viewModel.fetchUomConversions(part)
                        binding.groupTracking.setPart(part)
                    }
                }
            }
        // A single inventory list is shared by the tracking selector and the part component. A
        // null list is passed through as-is.
        viewModel.partInventory.observe(viewLifecycleOwner) { invQtyList: List<InvQty>? ->
            binding!!.let { binding ->
                binding.groupTracking.setInvQtyList(invQtyList)
                binding.txtPartComponent.invQtyList = invQtyList
            }
        }
        viewModel.location.observe(viewLifecycleOwner) { location: Location? ->
            binding!!.groupTracking.setLocation(location)
        }
        // The auto-enable flag is false for argument-driven entries, so a fresh UOM list does not
        // switch the control back on.
        viewModel.uomList.observe(viewLifecycleOwner) { uomList: List<Uom?>? ->
            binding!!.uomComponent.setUomList(uomList, false, autoEnableUom)
        }
        // allInfo nests the part, then a triple of inventory list, location and UOM. The label is
        // set only when both the part and the inventory list are non-null. The location and UOM
        // may still be null.
        viewModel.allInfo.observe(viewLifecycleOwner) { info ->
            info?.let {
                info.first?.let { part ->
                    info.second?.let { second ->
                        second.first?.let { invQtyList ->
                            binding!!.txtPartComponent.setInventoryLabel(
                                part,
                                invQtyList,
                                info.second?.second,
                                info.second?.third
                            )
                        }
                    }
                }
            }
        }

        //endregion

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cost section is hidden because a scrap takes no cost input.
        binding?.let { binding ->
            binding.layoutCost.visibility = View.GONE

            val partEditText = binding.txtPartComponent.partEditText
            partEditText.fragmentManager = parentFragmentManager
            // A fixed part is locked, with details, chevron and editing turned off. Otherwise the
            // lock is shown and the part details stay visible.
            if (partFixed) {
                partEditText.showLock()
                partEditText.disableLock()
                partEditText.hideDetails()
                partEditText.removeChevron()
                partEditText.getFbEditText().setEnabled(false, false)
            } else {
                partEditText.showLock()
                partEditText.showDetails()
            }
            // Every change is copied into the view model, which starts the part observer. With
            // scan-each scrap on, the quantity field is given the new part. When the part is
            // cleared, the UOM control is emptied instead.
            partEditText.setChangeListener(object : PartEditText.OnPartChangeListener {
                override fun onChange() {
                    viewModel.part.value = binding.txtPartComponent.partEditText.part
                    binding.txtPartComponent.partEditText.part?.let {
                        if (FishbowlSettings.getBoolean(
                            partEditText.context,
                            FishbowlSettings.FishbowlPref.KEY_SCRAP_SCAN_EACH
                        )) {
                            binding.txtQty.setPart(binding.txtPartComponent.partEditText.part, true)
                        }
                    } ?: run {
                        binding.uomComponent.asyncClear()
                    }
                }

                // An update that leaves no part clears the UOM and ends the pull-to-refresh
                // spinner, so a refresh with no part still finishes.
                override fun onUpdated() {
                    binding.txtPartComponent.partEditText.part ?: run {
                        binding.uomComponent.asyncClear()
                        binding.pullToRefresh.refreshComplete()
                    }
                }
            })
            partEditText.onValidationResultListener = partValidationResultListener

            // A UOM change updates the inventory label. With a fixed part it uses the pinned
            // inventory row. Otherwise it recomputes for the current location under
            // compositeDisposable. The quantity is then re-validated against the new UOM.
            binding.uomComponent.setOnChangeListener { uom: Uom? ->
                viewModel.uom.value = uom
                if (partFixed) {
                    binding.txtPartComponent.setInventoryLabel(
                        binding.txtPartComponent.partEditText.part!!,
                        listOf(fixedInvQty),
                        binding.txtLocation.locationEditText.location,
                        uom
                    )
                } else {
                    binding.txtPartComponent.updateInventoryLabel(
                        binding.txtLocation.locationEditText.location,
                        false,
                        compositeDisposable,
                        uom
                    )
                }
                binding.txtQty.setUom(uom)
                binding.txtQty.isDataValid(true, false)
            }

            binding.txtCustomer.fragmentManager = parentFragmentManager
            binding.txtCustomer.showLock()
            binding.txtQbClass.qbClassEditText.fragmentManager = parentFragmentManager
            binding.txtQbClass.qbClassEditText.showLock()
            // Picking a class writes the chosen class's name into the class field. The picker
            // opens with the field's current text.
            binding.txtQbClass.qbClassEditText
                ?.setQbClassEditTextListener { _ ->
                    QbClassPickerDialog.display(binding.txtQbClass.qbClassEditText.getString(), parentFragmentManager) { qbClass: QbClass ->
                        binding.txtQbClass.setText(qbClass.name)
                    }
                }

            binding.pullToRefresh.setPtrHandler(ScrapFragmentOnViewCreatedClosure1x4(binding, this))

            // Both arguments take the same flag, so a quantity that cannot be adjusted is fully
            // disabled.
            binding.txtQty.setEnabled(isQtyAdjustAllowed, isQtyAdjustAllowed)
            // When focus leaves the quantity field, the needed quantity is worked out from the
            // entered amount, the selected UOM and the part. It is then given to the tracking
            // selector, and the field is re-validated in that UOM.
            binding.txtQty.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val quantity: Quantity = UomUtil.getQtyNeeded(
                        context,
                        binding.txtQty.quantity,
                        binding.uomComponent.selectedUom,
                        binding.txtPartComponent.partEditText.part
                    )
                    binding.groupTracking.setQtyNeeded(quantity)
                    binding.txtQty.setUom(binding.uomComponent.selectedUom)
                    binding.txtQty.isDataValid(true, false)
                }
            }
            binding.txtQty.addTextChangedListener(ScrapFragmentOnViewCreatedClosure1x6(binding, this))

            val locationEditText = binding.txtLocation.locationEditText
            locationEditText.fragmentManager = parentFragmentManager
            if (locationFixed) {
                locationEditText.showLock()
                locationEditText.disableLock()
                locationEditText.setEnableLocationSearch(false)
                locationEditText.removeChevron()
                locationEditText.getFbEditText().setEnabled(false, false)
            } else {
                locationEditText.showLock()
            }
            // Location edits go to the view model, whose observer forwards them to the tracking
            // selector.
            locationEditText.setListener { location: Location? ->
                viewModel.location.setValue(location)
            }
            locationEditText.onValidationResultListener = locationValidationResultListener

            binding.barcodeScanner.lifecycleOwner = viewLifecycleOwner
            binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver)

            binding.groupTracking.init(childFragmentManager)
            // The equality check stops a loop when the location already came from the edit field.
            // A null location from the selector is ignored.
            binding.groupTracking.setLocationListener(object : GroupTrackingSelector.LocationListener {
                override fun onChange(location: Location?) {
                    if (viewModel.location.value == location) { // Skip if set elsewhere
                        return
                    }
                    location?.let {
                        viewModel.location.setValue(location)
                        binding.txtLocation.locationEditText.setText(location.fullName)
                    }
                }
            })
            binding.groupTracking.setQuantityListener(
                ScrapFragmentOnViewCreatedClosure1x8x2(binding, binding.groupTracking)
            )

            // A pinned inventory row is applied only when it tracks something. The passed-in
            // needed quantity is set first, then the row is selected. Serial tracking then has all
            // of its serial boxes selected.
            if (invQtyFixed) {
                if (fixedInvQty?.tracking != null && fixedInvQty?.tracking!!.isTrackingAny) {
                    if (qtyPassedIn) {
                        binding.groupTracking.setQtyNeeded(passedInQty!!)
                    }
                    binding.groupTracking.setSelectedInvQty(fixedInvQty!!)
                    if (fixedInvQty!!.tracking?.isTrackingSerial == true) {
                        binding.groupTracking.selectAllSerialBoxes()
                    }
                }
            }

            // Focus starts on the part field, and the one-tap scan button is made visible.
            binding.txtPartComponent.partEditText.requestFocus()
            binding.btnOneTapScan.visibility = View.VISIBLE
        }

        // The callback is tied to the view lifecycle. If handleBackPress does not consume the
        // press, the callback disables itself and re-dispatches it, so the default back behaviour
        // runs without looping back here.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!handleBackPress()) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A local copy shadows the field, so the field itself is not changed. When nothing was
        // restored, the part currently in the edit text is saved, and a null is stored if there is
        // none.
        var part = part
        if (part == null) {
            binding?.let { binding ->
                part = binding.txtPartComponent.partEditText.part
            }
        }
        outState.putSerializable(KEY_PART, part)
        super.onSaveInstanceState(outState)
    }

    //endregion

    //region Misc

    private fun resetForm() {
        // The class, customer and note are always cleared. A locked part keeps its part, so the
        // quantity resets to ONE and takes focus. Otherwise the quantity is cleared.
        binding?.let { binding ->
            binding.txtQbClass.qbClassEditText?.clear(false, false)
            binding.txtCustomer.clear(false, false)

            binding.txtNote.clear(true)
            if (binding.txtPartComponent.partEditText.isLocked) {
                if (binding.txtPartComponent.partEditText.part != null) {
                    binding.txtQty.setQuantity(Quantity.ONE)
                    binding.txtQty.requestFocus()
                }
            } else {
                binding.txtQty.clear(true)
            }

            // Both clear calls report whether anything was cleared. Locked fields may stay as they
            // are, and the tracking reset below depends on these results.
            val locationCleared: Boolean = binding.txtLocation.locationEditText.clear(
                true,
                false
            )
            val partCleared: Boolean = binding.txtPartComponent.partEditText.clear(true)
            // Setting the live data to its current value still notifies the observers. The part
            // observer then runs again and reloads inventory and conversions for the part that was
            // kept.
            if (!partCleared) {
                viewModel.part.setValue(viewModel.part.getValue())
            }
            binding.groupTracking.clearQuantities(partCleared, locationCleared)
            // With a locked part the inventory label is recomputed right away, since the scrap
            // just changed the stock shown for that part.
            if (binding.txtPartComponent.partEditText.isLocked) {
                binding.txtPartComponent.updateInventoryLabel(
                    binding.txtLocation.locationEditText.location,
                    true,
                    compositeDisposable,
                    binding.uomComponent.selectedUom
                )
            }

            // The driver restarts at its first target, ready for the next scan cycle.
            oneTapDriver.selectFirstTarget()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Scanning is switched on or off for the location, part, quantity, note and customer fields
     * together.
     */
    override fun enableScanView(enable: Boolean) {
        binding?.let { binding ->
            binding.txtLocation.locationEditText.enableScan(enable)
            binding.txtPartComponent.partEditText.enableScan(enable)
            binding.txtQty.enableScan(enable)
            binding.txtNote.enableScan(enable)
            binding.txtCustomer.enableScan(enable)
        }
    }

    /**
     * A null raw value never matches. Otherwise the current part must exist and its number or UPC
     * must equal the value exactly. For example, a scan of the part's UPC matches, while any other
     * value does not and goes to the driver.
     */
    private fun matchesPart(value: String?): Boolean {
        return if (value == null) {
            false
        } else {
            binding?.txtPartComponent?.partEditText?.part?.let { part ->
                part.num == value || part.upc == value
            } ?: false
        }
    }

    /**
     * This returns true only when the scanner preview is open, after hiding it. The back callback
     * uses the result to decide whether to let the default back run.
     */
    private fun handleBackPress(): Boolean {
        val state = binding?.barcodeScanner?.previewState
        return if (state == OneTapBarcodeScannerView.ScannerPreviewState.OPEN) {
            binding?.barcodeScanner?.hide()
            true
        } else {
            false
        }
    }

    //endregion

    //region Extensions

    fun Quantity.convert(uomConversion: UomConversion?): Quantity
            = uomConversion?.convertTo(this) ?: this

    fun Quantity.convert(fromUom: Uom?, toUom: Uom?): Quantity {
        if (fromUom == null) return Quantity.ZERO
        if (toUom == null) return Quantity.ZERO
        return this.convert(uomConversionRepository.getUomConversion(fromUom.id, toUom.id))
    }

    //endregion

    //region Companion

    companion object {
        /**
         * This key is shared by onSaveInstanceState and the restore in onCreateView.
         */
        private const val KEY_PART = "key_part"

        /**
         * It is created with no arguments, so no field is pinned and the UOM control keeps
         * auto-enable.
         */
        @JvmStatic fun newInstance(): ScrapFragment {
            return ScrapFragment()
        }
    }

    //endregion
}
