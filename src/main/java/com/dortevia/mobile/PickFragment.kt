/*
 * Lets the user choose a pick by typing or scanning its number, or by tapping a row in a sortable
 * list, and then tells the hosting activity to load that order. refreshList fills pickSearchList
 * from the repository and feeds the adapter. loadOrder validates the text field and checks the
 * current selection, then the cached list, and only then queries the repository by number.
 * selectedPick is the shared state: row taps, refreshList and loadOrder all write it, and
 * getSelectedPick reads it. onCreateView must run before onViewCreated, which uses the stored
 * binding.
 */
package com.dortevia.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortevia.mobile.database.repository.PickRepository
import com.dortevia.mobile.databinding.FragmentSearchListBinding
import com.dortevia.mobile.ext.displaySnackbarError
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref
import com.dortevia.mobile.objects.general.SortConst
import com.dortevia.mobile.objects.pick.PickSearchItem
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.ui.OneTapDriver
import com.dortevia.mobile.ui.OneTapScanner
import com.dortevia.mobile.ui.OneTapScannerTarget
import com.dortevia.mobile.ui.adapter.PickAdapter
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.UtilKt
import com.dortevia.mobile.util.isEnterAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PickFragment : Hilt_PickFragment(), OneTapScanner {
    /**
     * Assigned at the end of onCreateView, so any access before that throws.
     */
    private lateinit var binding : FragmentSearchListBinding
    /**
     * Null until the first refresh succeeds, and elements may be null; loadOrder searches it as a
     * local cache and the sort listener re-sorts it.
     */
    private var pickSearchList: List<PickSearchItem?>? = null
    private var selectedPick: PickSearchItem? = null
    private lateinit var pickAdapter: PickAdapter
    /**
     * Receives barcodes through handle and passes them to the target registered in onCreateView.
     */
    private val oneTapDriver = OneTapDriver()

    @Inject lateinit var pickRepository: PickRepository
    @Inject lateinit var sfx : FbSoundEffects

    companion object {
        fun newInstance(): PickFragment { return PickFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambdas below capture this local binding, so they work before the field is assigned.
        val binding = FragmentSearchListBinding.inflate(inflater, container, false)

        // setup view
        binding.txtNumber.label = getString(R.string.pick)
        // Pressing enter in the field runs loadOrder with errorFeedback true.
        binding.txtNumber.doOnEnterKey { loadOrder(true) }

        // a scanned barcode fills the pick number and loads the order
        oneTapDriver.addTarget(binding.txtNumber as OneTapScannerTarget, true) {
            binding.txtNumber.setText(it.displayValue)
            loadOrder(true)
        }

        // Only the first barcode of each result is used, and the scanner hides after handling it.
        binding.barcodeScanner.barcodeResultListener = {
            it.first().let { barcode ->
                oneTapDriver.handle(barcode)
                binding.barcodeScanner.hide()
            }
        }

        this.binding = binding
        oneTapDriver.addFocusScapeGoat(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initialize recycler view component
        pickAdapter = PickAdapter { pick ->
            selectedPick = pick
            binding.txtNumber.setText(pick.num)
            binding.txtNumber.error = null
            (activity as? FlowListener)?.onFlowChanged(FlowListener.Action.LOAD_ORDER)
        }
        binding.fbRecyclerViewComponent.let { component ->
            component.setAdapter(pickAdapter, FbRecyclerViewTypeConst.PICK, false)
            component.sortComponent.setSortType(FishbowlPref.KEY_PICK_SORT)
            // A sort change re-sorts the cached list without fetching it again.
            component.sortComponent.setListener { pickAdapter.init(pickSearchList, it, false) }
            component.setOnRefreshListener { refreshList() }
            // Triggers the first load when the view is created.
            refreshList()
        }

        binding.btnOneTapScan.visibility = View.VISIBLE
        binding.barcodeScanner.lifecycleOwner = viewLifecycleOwner
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver)

        binding.txtNumber.requestFocus()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the activity's scan menu item; scanning on this screen goes through btnOneTapScan.
        menu.findItem(R.id.mniScan)?.isVisible = false
    }

    override fun enableScanView(enabled: Boolean) {
        binding.txtNumber.enableScan(enabled)
    }

    fun loadOrder(errorFeedback: Boolean) {
        // check form validation
        val txtPickNumber = binding.txtNumber
        when (txtPickNumber.isDataValid(false)) {
            // Invalid input clears the field and returns without a message; the return inside let
            // exits loadOrder.
            false -> binding.txtNumber.clear(false).let { return }
            true -> {}
        }

        // check if the selected pick is the same as the one that matches the text field
        if (selectedPick != null && selectedPick?.num.equals(txtPickNumber.string, ignoreCase = true)) {
            (requireActivity() as FlowListener).onFlowChanged(FlowListener.Action.LOAD_ORDER)
            // The field already names the selected pick, so there is nothing to look up.
            return
        }

        // search for text in the previously-loaded pick search list (R.id.txtNumber is validated to
        // be non-empty from the call to R.id.txtNumber.isDataValid, above)
        selectedPick = null
        // Matching ignores case, so typing "so-100" finds a cached "SO-100".
        selectedPick = searchList(txtPickNumber.string, pickSearchList)
        if (selectedPick != null) {
            (requireActivity() as FlowListener).onFlowChanged(FlowListener.Action.LOAD_ORDER)
            return
        } else if (pickSearchList != null && FishbowlSettings.getInt(context, FishbowlPref.KEY_PICK_ORDER_COUNT) != pickSearchList!!.size) {
            // the saved pick order count differs from the loaded list size; report the failed lookup
            val errorMsg = resources.getString(R.string.error_unable_to_find, resources.getString(R.string.object_pick))
            // The number was not in the cached list and the list size differs from the stored
            // count. When the sizes match, or nothing is cached, the code falls through to the
            // repository query instead.
            binding.txtNumber.clear(false)
            if (errorFeedback) UtilKt.displayErrorWithFeedback(binding.snackbarContainer, errorMsg, sfx)
            return
        }

        // load the pick list for the entered number
        pickRepository.loadPickList(txtPickNumber.string,
            object : FbSingleDisposableObserver<List<PickSearchItem?>>(context, parentFragmentManager) {
                // The number-filtered result is only searched; it replaces neither pickSearchList
                // nor the adapter's rows.
                override fun onSuccess(pickList: List<PickSearchItem?>) {
                    super.onSuccess(pickList)

                    // search for selected pick again
                    selectedPick = searchList(txtPickNumber.string, pickList)
                    if (selectedPick != null)
                        (requireActivity() as FlowListener).onFlowChanged(FlowListener.Action.LOAD_ORDER)
                    else {
                        // Unlike the cached-list branch, this call runs whatever errorFeedback is,
                        // and the flag is passed on to displaySnackbarError.
                        binding.snackbarContainer.displaySnackbarError(getString(R.string.error_unable_to_find,
                            getString(R.string.object_pick)), errorFeedback, sfx)
                        binding.txtNumber.clear(false)
                    }
                }
            }
        )
    }

    /**
     * Non-null after every path that fires LOAD_ORDER, because each of those paths sets a match
     * first.
     */
    fun getSelectedPick(): PickSearchItem? {
        return selectedPick
    }

    /*****************************************
     * Private helper methods
     */

    private fun refreshList() {
        // retrieve saved sort type
        val savedSortConst = SortConst.getConst(FishbowlSettings.getInt(context, FishbowlPref.KEY_PICK_SORT))

        // load the list of picks and update component UI
        pickRepository.loadPickList(
            object : FbSingleDisposableObserver<List<PickSearchItem?>>(context, parentFragmentManager) {
                override fun onSuccess(pickSearchItems: List<PickSearchItem?>) {
                    super.onSuccess(pickSearchItems)

                    // Every refresh drops the previous selection before the new list arrives.
                    resetForm()

                    pickSearchList = pickSearchItems
                    binding.fbRecyclerViewComponent.let { component ->
                        // update sort type and pick list then refresh
                        component.sortComponent.updateSort(savedSortConst)
                        // The saved sort is applied to the fresh list here, matching the sort
                        // control updated just above.
                        pickAdapter.init(pickSearchList, savedSortConst, true)

                        // re-initialize column headers
                        if (pickSearchItems.isNotEmpty()) {
                            // Header names are read only from the first item. An empty result
                            // skips this block, so the previous headers remain.
                            component.sortComponent.initColumn1(pickSearchList!![0]!!.getColumn1(context).name)
                            component.sortComponent.initColumn2(pickSearchList!![0]!!.getColumn2(context).name)
                            component.sortComponent.initColumn3(pickSearchList!![0]!!.getColumn3(context).name)
                        }
                    }
                }
            }
        )
    }

    private fun resetForm() {
        selectedPick = null
    }


    /**
     * Returns the first element whose num equals pickNum ignoring case, or null when the list is
     * null or nothing matches. Null elements never match, because a null num compared with a
     * non-null pickNum gives false.
     */
    fun searchList(pickNum: String, pickList: List<PickSearchItem?>?): PickSearchItem? {
        var matchingPick: PickSearchItem? = null
        if (pickList != null) {
            for (pick in pickList) {
                if (pick?.num.equals(pickNum, ignoreCase = true)) {
                    matchingPick = pick
                    break
                }
            }
        }
        return matchingPick
    }

    /* Extension method */
    private fun TextView.doOnEnterKey(onEnter: () -> Unit) {
        // Returns true for every action, so the listener consumes non-enter actions as well.
        setOnEditorActionListener { _, actionId, event ->
            if (event.isEnterAction(actionId)) {
                onEnter()
            }
            true
        }
    }
}
