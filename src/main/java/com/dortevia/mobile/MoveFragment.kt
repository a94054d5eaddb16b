/*
 * Runs a screen that moves a quantity of a part from one location to another. Navigation arguments
 * can pin the part, source location, quantity and an inventory record; pinned fields are locked
 * and get no one-tap target, while unpinned ones take scanned barcodes in turn. Field listeners
 * push values into the view model's LiveData, and its observers feed part, inventory, location and
 * unit data back into the part label, tracking selector and UOM picker. Saving validates four
 * fields through the system repository, builds a MoveRequest, and sends it through the inventory
 * repository. On success it either pops back to the location item screen (part pinned) or resets
 * the form for the next move.
 */
package com.dortevia.mobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.dortevia.mobile.database.repository.UomConversionRepository
import com.dortevia.mobile.database.repository.UomRepository
import com.dortevia.mobile.databinding.FragmentInventoryAdjustBinding
import com.dortevia.mobile.ext.displaySnackbarError
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.request.MoveRequest
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.objects.uom.UomConversion
import com.dortevia.mobile.ui.GroupTrackingSelector
import com.dortevia.mobile.ui.OneTapDriver
import com.dortevia.mobile.ui.OneTapScanner
import com.dortevia.mobile.ui.PartEditText
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView
import com.dortevia.mobile.ui.validation.ValidationResultListener
import com.dortevia.mobile.ui.viewmodel.MoveFragmentViewModel
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.UomUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import javax.inject.Inject

/**
 * Implements OneTapScanner so enableScanView can switch scanning on or off for all four input
 * fields at once.
 */
@AndroidEntryPoint
class MoveFragment : Hilt_MoveFragment(), OneTapScanner {
    /**
     * Scoped to this fragment; its part, location, uom, partInventory and allInfo LiveData connect
     * the field listeners to the observers set up in onCreateView.
     */
    private val viewModel: MoveFragmentViewModel by viewModels()

    @Inject
    lateinit var sfx: FbSoundEffects
    @Inject
    lateinit var systemRepository: SystemRepository
    @Inject
    lateinit var inventoryRepository: InventoryRepository
    @Inject
    lateinit var uomRepository: UomRepository
    @Inject
    lateinit var uomConversionRepository: UomConversionRepository

    private lateinit var binding: FragmentInventoryAdjustBinding

    /**
     * Filled from the saved-state bundle under the companion keys when onCreateView gets a
     * non-null bundle.
     */
    private var part: Part? = null
    private var fromLocation: Location? = null
    private var toLocation: Location? = null
    /**
     * Both come only from navigation arguments: passedInQty seeds the tracking selector's needed
     * quantity, and fixedInvQty stands in for fetched inventory in the label and tracking
     * preselection when the part is pinned.
     */
    private var passedInQty: Quantity? = null
    private var fixedInvQty: InvQty? = null

    /**
     * Set only while reading navigation arguments, before any view is configured; they decide
     * which fields are locked, which get one-tap targets, and what happens after a successful
     * move.
     */
    private var partFixed = false
    private var locationFixed = false
    private var qtyPassedIn = false
    private var invQtyFixed = false

    /**
     * Holds the ordered scan targets; selectNext and selectFirstTarget walk them in the order
     * addTarget was called below.
     */
    private val oneTapDriver = OneTapDriver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle(resources.getString(R.string.move_name))

        binding = FragmentInventoryAdjustBinding.inflate(inflater, container, false)

        // Any argument bundle turns off UOM auto-enable and disables the UOM picker, even when
        // none of its four values is set.
        arguments?.let { MoveFragmentArgs.fromBundle(it) }?.let {
            autoEnableUom = false
            binding.uomComponent.isEnabled = false

            if (it.location != null) {
                locationFixed = true
                binding.txtLocation.locationEditText.location = it.location
            }

            if (it.partNum != null) {
                partFixed = true
                // Setting the text and validating resolves the number into a Part, whose change
                // then reaches the view model through the change listener added in onViewCreated.
                binding.txtPartComponent.partEditText.getFbEditText().setText(it.partNum)
                binding.txtPartComponent.partEditText.validatePart()
            }

            if (it.qty != null) {
                qtyPassedIn = true
                passedInQty = it.qty
                binding.txtQty.quantity = it.qty
            }

            if (it.invQty != null) {
                invQtyFixed = true
                fixedInvQty = it.invQty
            }
        }

        // A restored value is only read back when its key is present, so an absent key leaves the
        // field null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_PART)) {
                part = savedInstanceState.getSerializable(KEY_PART) as Part?
            }
            if (savedInstanceState.containsKey(KEY_LOCATION_FROM)) {
                fromLocation = savedInstanceState.getSerializable(KEY_LOCATION_FROM) as Location?
            }
            if (savedInstanceState.containsKey(KEY_LOCATION_TO)) {
                toLocation = savedInstanceState.getSerializable(KEY_LOCATION_TO) as Location?
            }
        }

        // Targets go in the order part, from location, to location, quantity; a pinned part or
        // location gets no target, so scans skip straight past it.
        if (!partFixed) {
            oneTapDriver.addTarget(binding.txtPartComponent.partEditText, true) {
                binding.txtPartComponent.partEditText.getFbEditText().setText(it.rawValue)
                binding.txtPartComponent.partEditText.validatePart()
            }
        }
        if (!locationFixed) {
            oneTapDriver.addTarget(binding.txtLocation.locationEditText, partFixed) {
                binding.txtLocation.locationEditText.getFbEditText().setText(it.rawValue)
            }
        }
        oneTapDriver.addTarget(binding.txtToLocation.locationEditText, locationFixed) {
            binding.txtToLocation.locationEditText.getFbEditText().setText(it.rawValue)
        }
        // On a scan into the quantity field it recomputes the quantity still needed in the
        // selected UOM; focus moves on only when that is above zero, so a zero or negative result
        // keeps quantity targeted.
        oneTapDriver.addTarget(binding.txtQty) {
            binding.txtQty.let { qtyEditText ->
                if (oneTapDriver.isTargeting(qtyEditText)) {
                    val selectedUom = binding.uomComponent.selectedUom

                    activity?.runOnUiThread {
                        val qtyNeeded = UomUtil.getQtyNeeded(qtyEditText.context, binding.txtQty.quantity, selectedUom, binding.txtPartComponent.partEditText.part)

                        binding.txtQty.isDataValid(true, true)

                        if (qtyNeeded > Quantity.ZERO) {
                            oneTapDriver.selectNext()
                        }
                    }
                }
            }
        }

        // Only the first barcode of a result is used. A value equal to the current part's number
        // or UPC adds one to the quantity instead of reloading the part (empty quantity becomes
        // ONE, 3 becomes 4); anything else goes to the currently targeted field. The scanner
        // closes after every result.
        binding.barcodeScanner.barcodeResultListener = { barcodes ->
            val barcode = barcodes.first()

            when {
                matchesPart(barcode.rawValue) -> { binding.txtQty.quantity = binding.txtQty.quantity?.add(1) ?: Quantity.ONE }
                else -> { oneTapDriver.handle(barcode) }
            }

            binding.barcodeScanner.hide()
        }

        oneTapDriver.addFocusScapeGoat(binding.root)

        // Inventory is fetched only for an unpinned part, because a pinned move uses fixedInvQty;
        // UOM conversions and tracking setup run for every non-null part.
        viewModel.part.observe(viewLifecycleOwner) { part ->
            if (part != null) {
                binding.txtPartComponent.partEditText.setPart(part)

                if (!partFixed) {
                    viewModel.fetchInventory(requireContext(), part)
                }

                viewModel.fetchUomConversions(part)

                binding.groupTracking.setPart(part)
            }
        }

        // One inventory list is shared by the tracking selector and the part component so both
        // show the same records.
        viewModel.partInventory.observe(viewLifecycleOwner) {
            binding.groupTracking.setInvQtyList(it)
            binding.txtPartComponent.invQtyList = it
        }

        viewModel.location.observe(viewLifecycleOwner) {
            binding.groupTracking.setLocation(it)
        }

        viewModel.uomList.observe(viewLifecycleOwner) { uomList ->
            binding.uomComponent.setUomList(uomList, false, autoEnableUom)
        }

        // The label is redrawn only when both the part and its inventory list are present; the
        // location and UOM in the inner triple may still be null.
        viewModel.allInfo.observe(viewLifecycleOwner) { allInfo ->
            val infoPart = allInfo?.first ?: return@observe
            val invQtyList = allInfo.second?.first ?: return@observe
            binding.txtPartComponent.setInventoryLabel(infoPart, invQtyList, allInfo.second?.second, allInfo.second?.third)
        }

        return binding.root
    }

    /**
     * Wires listeners and lock states after the view exists, using the flags onCreateView set from
     * the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtPartComponent.partEditText.requestFocus()
        binding.txtQbClass.visibility = View.GONE
        binding.layoutCost.visibility = View.GONE

        // A pinned part is locked, undetailed and disabled; an unpinned one keeps the lock toggle
        // and shows details.
        binding.txtPartComponent.partEditText.apply {
            fragmentManager = parentFragmentManager

            if (partFixed) {
                showLock()
                disableLock()
                hideDetails()
                removeChevron()
                getFbEditText().setEnabled(false, false)
            } else {
                showLock()
                showDetails()
            }

            // Each part change is pushed into the view model, which triggers the part observer;
            // clearing the part also clears the UOM list.
            setChangeListener(object : PartEditText.OnPartChangeListener {
                override fun onChange() {
                    viewModel.part.value = binding.txtPartComponent.partEditText.part

                    if (binding.txtPartComponent.partEditText.part != null) {
                        binding.txtQty.setPart(binding.txtPartComponent.partEditText.part, !partFixed)
                    } else {
                        binding.uomComponent.asyncClear()
                    }
                }

                // When an update leaves no part, the pull-to-refresh spinner is stopped here
                // because no refresh work will finish it.
                override fun onUpdated() {
                    if (binding.txtPartComponent.partEditText.part == null) {
                        binding.uomComponent.asyncClear()
                        binding.pullToRefresh.refreshComplete()
                    }
                }
            })

            onValidationResultListener = partValidationResultListener
        }

        binding.txtCustomer.showLock()

        binding.pullToRefresh.setPtrHandler(ptrHandler)

        // With a pinned part the label is built from the single fixedInvQty and assumes the part
        // is already set; otherwise the label fetches inventory for the current from location in
        // the new UOM.
        binding.uomComponent.setOnChangeListener {
            viewModel.uom.value = it

            if (partFixed) {
                binding.txtPartComponent.setInventoryLabel(binding.txtPartComponent.partEditText.part!!, listOf(fixedInvQty), binding.txtLocation.locationEditText.location, it)
            } else {
                binding.txtPartComponent.updateInventoryLabel(binding.txtLocation.locationEditText.location, false, compositeDisposable, it)
            }

            binding.txtQty.setUom(it)
            binding.txtQty.isDataValid(true, false)
        }

        // When quantity loses focus, the tracking selector's needed quantity and the field's UOM
        // are brought in line with what was typed.
        binding.txtQty.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val qtyNeeded = UomUtil.getQtyNeeded(context, binding.txtQty.quantity, binding.uomComponent.selectedUom, binding.txtPartComponent.partEditText.part)

                binding.groupTracking.setQtyNeeded(qtyNeeded)

                binding.txtQty.setUom(binding.uomComponent.selectedUom)
                binding.txtQty.isDataValid(true, false)
            }
        }
        // Recomputes the needed quantity on every edit so serial and lot selection tracks the
        // typed amount live.
        binding.txtQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.groupTracking.setQtyNeeded(UomUtil.getQtyNeeded(context, binding.txtQty.quantity, binding.uomComponent.selectedUom, binding.txtPartComponent.partEditText.part))
            }
        })

        binding.txtLocation.locationEditText.apply {
            fragmentManager = parentFragmentManager
            setHint(getString(R.string.label_from_location))
            if (locationFixed) {
                showLock()
                disableLock()
                setEnableLocationSearch(false)
                removeChevron()
                getFbEditText().setEnabled(false, false)
            } else {
                showLock()
            }
            // The chosen from location goes to the view model, whose observer hands it to the
            // tracking selector.
            setListener { viewModel.location.value = it }
            onValidationResultListener = fromLocationValidationResultListener
        }

        // No argument pins the destination, so its field is always shown and always gets its scan
        // target.
        binding.txtToLocation.apply {
            visibility = View.VISIBLE
            locationEditText.fragmentManager = parentFragmentManager
            locationEditText.showLock()
            locationEditText.onValidationResultListener = toLocationValidationResultListener
        }

        binding.groupTracking.apply {
            init(childFragmentManager)
            // An unchanged location returns early so the from-location text is not rewritten and
            // the same value is not posted again; a null location is ignored.
            setLocationListener(object : GroupTrackingSelector.LocationListener {
                override fun onChange(location: Location?) {
                    if (viewModel.location.value == location) {
                        return
                    }

                    location?.let {
                        viewModel.location.value = it
                        this@MoveFragment.binding.txtLocation.locationEditText.setText(it.fullName)
                    }
                }

            })
            setQuantityListener(object : GroupTrackingSelector.QuantityListener {
                override fun onChange(quantity: Quantity) {
                    this@MoveFragment.binding.txtQty.quantity = quantity
                }
            })

            // qtyPassedIn is only set together with passedInQty, so the non-null assertion holds
            // here.
            if (qtyPassedIn) {
                setQtyNeeded(passedInQty!!)
            }

            // Only a tracked inventory record is preselected; for serial tracking every serial box
            // is selected so the whole pinned record is moved.
            if (invQtyFixed && fixedInvQty?.tracking != null && fixedInvQty?.tracking?.isTrackingAny == true) {
                this.setSelectedInvQty(fixedInvQty!!)
                if (fixedInvQty?.tracking?.isTrackingSerial == true) {
                    selectAllSerialBoxes()
                }
            }
        }

        binding.txtCustomer.fragmentManager = parentFragmentManager

        binding.barcodeScanner.apply {
            lifecycleOwner = viewLifecycleOwner
            linkWith(binding.btnOneTapScan, oneTapDriver)
        }

        binding.btnOneTapScan.visibility = View.VISIBLE

        // An open scanner preview is closed first. Otherwise this callback disables itself before
        // redispatching, so the back press reaches the next handler instead of coming back here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPress()) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save_text, menu)
    }

    /**
     * The scan menu item is hidden because scanning goes through the one-tap button shown in
     * onViewCreated.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.mniScan)?.apply { isVisible = false }
    }

    /**
     * The save action runs the same validation path as the move click listener, passing a null
     * view.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            moveButtonClickListener.onClick(null)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true when the back press was used to close the scanner preview.
     */
    private fun handleBackPress(): Boolean {
        if (binding.barcodeScanner.previewState == OneTapBarcodeScannerView.ScannerPreviewState.OPEN) {
            binding.barcodeScanner.hide()
            return true
        }

        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (part == null) part = binding.txtPartComponent.partEditText.part else outState.putSerializable(KEY_PART, part!!)
        if (fromLocation == null) fromLocation = binding.txtLocation.locationEditText.location else outState.putSerializable(KEY_LOCATION_FROM, fromLocation!!)
        if (toLocation == null) toLocation = binding.txtToLocation.locationEditText.location else outState.putSerializable(KEY_LOCATION_TO, toLocation!!)
        super.onSaveInstanceState(outState)
    }

    /**
     * Switches the scan affordance on all four input fields together.
     */
    override fun enableScanView(enabled: Boolean) {
        binding.txtLocation.locationEditText.enableScan(enabled)
        binding.txtPartComponent.partEditText.enableScan(enabled)
        binding.txtQty.enableScan(enabled)
        binding.txtToLocation.locationEditText.enableScan(enabled)
    }

    /**
     * Read by the uomList observer; onCreateView sets it false whenever arguments are present.
     */
    private var autoEnableUom = true

    /**
     * Pull-to-refresh may start only when the part field has text and the scroll view is at its
     * top.
     */
    private val ptrHandler = object : PtrHandler {
        override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
            val length = binding.txtPartComponent.partEditText.getFbEditText().string.length

            return if (length > 0) {
                binding.scrollView.scrollY == 0
            } else false
        }

        // Refreshing re-caches the UOM data and stops the spinner once that completes.
        override fun onRefreshBegin(frame: PtrFrameLayout?) {
            uomRepository.cache(object : FbDisposableCompletableObserver(context, parentFragmentManager) {
                override fun onComplete() {
                    super.onComplete()
                    binding.pullToRefresh.refreshComplete()
                }
            })
        }
    }

    /**
     * Prepares the form for another move after success, clearing what was not pinned and keeping
     * locked values.
     */
    private fun resetForm() {
        binding.txtCustomer.clear(false, false)
        binding.txtNote.clear(true)
        if (!binding.txtToLocation.locationEditText.isLocked) {
            binding.txtToLocation.locationEditText.clear(false, false)
        }

        val partEditText = binding.txtPartComponent.partEditText

        // An unlocked part means quantity is cleared; a locked part that is set keeps the part and
        // resets quantity to one.
        if (!partEditText.isLocked) {
            binding.txtQty.clear(true)
        } else if (partEditText.part != null) {
            binding.txtQty.setQuantity(Quantity.ONE)
        }

        if (!partEditText.isLocked) {
            partEditText.clear(true)
        }

        if (!binding.txtLocation.locationEditText.isLocked) {
            binding.txtLocation.locationEditText.clear(true, false)
        }

        // These two clears run whatever the lock state, and their results decide what the tracking
        // selector resets and whether inventory is refetched.
        val locationCleared = binding.txtLocation.locationEditText.clear(true, false)
        val partCleared = partEditText.clear(true)

        // LiveData notifies observers even when the same value is set, so the part observer runs
        // again.
        if (!partCleared) {
            viewModel.part.value = viewModel.part.value // Fetch inventory for updated Location.
        }

        binding.groupTracking.clearQuantities(partCleared, locationCleared)

        // A locked part keeps its label, so it is refreshed for the current location and UOM.
        if (partEditText.isLocked) {
            binding.txtPartComponent.updateInventoryLabel(binding.txtLocation.locationEditText.location, true, compositeDisposable, binding.uomComponent.selectedUom)
        }

        // Focus returns to the first scan target, ready for the next barcode.
        oneTapDriver.selectFirstTarget()
    }

    /**
     * The four fields are checked together, and the result arrives in validationObserver.
     */
    private val moveButtonClickListener = View.OnClickListener {
        systemRepository.validateFields(mutableListOf<com.dortevia.mobile.ui.validation.ValidationInterface>(
                binding.txtLocation.locationEditText,
                binding.txtPartComponent.partEditText,
                binding.txtQty,
                binding.txtToLocation.locationEditText),
                validationObserver)
    }

    /**
     * A custom getter, so every save builds a fresh observer rather than reusing a disposed one;
     * moveObserver works the same way.
     */
    private val validationObserver : FbSingleDisposableObserver<Boolean> get() = object : FbSingleDisposableObserver<Boolean>(context, parentFragmentManager) {
        override fun onSuccess(isValid: Boolean) {
            super.onSuccess(isValid)

            // Invalid fields end the save here without sending a request.
            if (!isValid) return

            val request = MoveRequest()

            request.srcLocation = binding.txtLocation.locationEditText.location

            // The request carries the quantity in the part's own UOM; with no UOM selected the
            // typed quantity is sent unchanged.
            var moveQty = binding.txtQty.quantity

            if (binding.uomComponent.selectedUom != null) {
                moveQty = UomUtil.convertQty(context, moveQty, binding.uomComponent.selectedUom.id, binding.txtPartComponent.partEditText.part!!.uomId)
            }

            request.quantity = moveQty
            request.part = binding.txtPartComponent.partEditText.part
            request.destLocation = binding.txtToLocation.locationEditText.location
            request.tracking = binding.groupTracking.getTracking()

            // The result of the move reaches moveObserver.
            inventoryRepository.move(request, moveObserver)
        }
    }

    private val moveObserver : FbDisposableCompletableObserver get() = object : FbDisposableCompletableObserver(context, parentFragmentManager) {
        override fun onComplete() {
            super.onComplete()

            context?.toastShort(R.string.task_success)

            // A pinned part means the screen was opened for one record, so it pops back to the
            // location item screen and keeps that screen; otherwise the form is reset.
            if (partFixed) {
                findNavController().popBackStack(R.id.LocationItemViewFragment, false)
            } else {
                resetForm()
            }
        }
    }

    /**
     * Success advances the one-tap driver only if part is the current target; failure clears the
     * field and shows an error snackbar with sound. runOnUiThread posts the view work to the main
     * thread.
     */
    private val partValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            binding.txtPartComponent.partEditText?.let { editText ->
                if (oneTapDriver.isTargeting(editText)) {
                    activity?.runOnUiThread {
                        oneTapDriver.selectNext()
                    }
                }
            }
        }

        override fun onValidationFailure() {
            binding.txtPartComponent.partEditText?.let { editText ->
                activity?.runOnUiThread {
                    editText.clear(false, false)
                    val errorText = getString(R.string.error_unable_to_find, getString(R.string.object_part))
                    binding.snackbarContainer.displaySnackbarError(errorText, true, sfx)
                }
            }
        }
    }

    /**
     * Same success and failure handling as the part listener, applied to the from-location field.
     */
    private val fromLocationValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            binding.txtLocation.locationEditText?.let { editText ->
                if (oneTapDriver.isTargeting(editText)) {
                    activity?.runOnUiThread {
                        oneTapDriver.selectNext()
                    }
                }
            }
        }

        override fun onValidationFailure() {
            binding.txtLocation.locationEditText?.let { editText ->
                activity?.runOnUiThread {
                    editText.clear(false, false)
                    val errorText = getString(R.string.error_unable_to_find, getString(R.string.object_location))
                    binding.snackbarContainer.displaySnackbarError(errorText, true, sfx)
                }
            }
        }
    }

    /**
     * Same handling again for the destination field, using the location error text.
     */
    private val toLocationValidationResultListener = object : ValidationResultListener {
        override fun onValidationSuccess() {
            binding.txtToLocation.locationEditText?.let { editText ->
                if (oneTapDriver.isTargeting(editText)) {
                    activity?.runOnUiThread {
                        oneTapDriver.selectNext()
                    }
                }
            }
        }

        override fun onValidationFailure() {
            binding.txtToLocation.locationEditText?.let { editText ->
                activity?.runOnUiThread {
                    editText.clear(false, false)
                    val errorText = getString(R.string.error_unable_to_find, getString(R.string.object_location))
                    binding.snackbarContainer.displaySnackbarError(errorText, true, sfx)
                }
            }
        }
    }

    /**
     * A missing conversion returns the quantity unchanged.
     */
    fun Quantity.convert(uomConversion: UomConversion?): Quantity {
        return uomConversion?.convertTo(this) ?: this
    }

    /**
     * Unlike the overload above, a null UOM on either side gives ZERO rather than the original
     * quantity.
     */
    fun Quantity.convert(fromUom: Uom?, toUom: Uom?): Quantity {
        if (fromUom == null) {
            return Quantity.ZERO
        }

        if (toUom == null) {
            return Quantity.ZERO
        }

        return convert(uomConversionRepository.getUomConversion(fromUom.id, toUom.id))
    }

    /**
     * Matches the scanned value against the current part's number or UPC; with no part loaded
     * nothing matches.
     */
    private fun matchesPart(value: String?): Boolean {
        if (value == null) return false
        val part = binding.txtPartComponent.partEditText?.part
        return part != null && (part.num == value || part.upc == value)
    }

    /**
     * Bundle keys used by onCreateView and onSaveInstanceState.
     */
    companion object {
        private const val KEY_PART: String = "key_part"
        private const val KEY_LOCATION_FROM: String = "key_location_from"
        private const val KEY_LOCATION_TO: String = "key_location_to"

        /**
         * Creates the fragment with no arguments, so nothing is pinned and UOM auto-enable stays
         * on.
         */
        @JvmStatic
        fun newInstance(): MoveFragment {
            return MoveFragment()
        }

    }

}
