/*
 * Shows one location's details and the parts stocked there as a grouped, searchable list that
 * holds its data and scroll position when the user navigates away and back. onViewCreated reads
 * the location id and any saved scroll state from the fragment's arguments and loads the location
 * record into the header views. It fills the part list from a fresh inventory query or from lists
 * already cached in the arguments. Tapping a group opens tracking for it, or, for a tracked part
 * with several groups, fetches inventory and opens a selection dialog. onPause and onResume also
 * read and write the arguments bundle, which is the state these callbacks share.
 */
package com.dortevia.mobile

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.mobile.database.repository.InventoryRepository
import com.dortevia.mobile.database.repository.LocationRepository
import com.dortevia.mobile.databinding.FragmentLocationViewItemBinding
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.objects.inventory.PartLocation
import com.dortevia.mobile.objects.inventory.PartLocationGroup
import com.dortevia.mobile.objects.inventory.createPartLocationGroupList
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.setup.LocationTypeConst
import com.dortevia.mobile.ui.ExpandableViewListener
import com.dortevia.mobile.ui.adapter.PartLocationGroupAdapter
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel
import com.dortevia.mobile.util.Util
import com.dortevia.mobile.util.UtilKt
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocationItemViewFragment : Hilt_LocationItemViewFragment() {

    /**
     * Inflated in onCreateView and read with !! everywhere else, so it must be set before
     * onViewCreated, onResume or onPause run.
     */
    var binding: FragmentLocationViewItemBinding? = null
    /**
     * Stays -1 when the fragment has no arguments, and the lookups below are still called with
     * that value.
     */
    var locationId = -1
    private var adapter: PartLocationGroupAdapter? = null
    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance;
     * requireParentFragment throws if this is resolved while the fragment is not nested in another
     * fragment.
     */
    val viewModel: GroupTrackingSelectorViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Layout state from the list's LinearLayoutManager, written to the arguments in onPause and
     * read back here.
     */
    private var recyclerViewLayout: Parcelable? = null

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var inventoryRepository: InventoryRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationViewItemBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so no state from an earlier view is reused when there are no arguments.
        recyclerViewLayout = null
        if (arguments != null) {
            locationId = LocationItemViewFragmentArgs.fromBundle(requireArguments()).locationId
            // Null on a first visit, before onPause has stored anything.
            recyclerViewLayout = requireArguments().getParcelable(KEY_RECYCLER_LAYOUT)
        }
        binding!!.btnExpand.setOnClickListener(
            ExpandableViewListener(
                binding!!.viewExpandableContainer,
                binding!!.btnExpand,
                FishbowlSettings.FishbowlPref.KEY_LOCATION_VIEW_EXPANDED
            )
        )
        adapter = PartLocationGroupAdapter()
        adapter!!.setOnItemClickListener(object : PartLocationGroupAdapter.OnItemClickListener {
            override fun onItemClick(partLocationGroup: PartLocationGroup) {
                // Caches the adapter's current filtered groups before navigating, so the cached
                // branch below can show the same filtered view on return; the cast fails if the
                // adapter holds some other List type.
                requireArguments().putParcelableArrayList(
                    KEY_FILTERED_PART_LIST,
                    adapter!!.filteredPartLocationGroupList as ArrayList<PartLocationGroup?>
                )
                // With exactly one group there is nothing to choose, so navigation goes straight
                // to tracking with that group's tag ids and location; groups with no entries, or
                // untracked ones with several, do nothing.
                if (partLocationGroup.groups.size == 1) {
                    NavHostFragment.findNavController(this@LocationItemViewFragment).navigate(
                        LocationItemViewFragmentDirections.actionLocationItemViewFragmentToLocationPartTrackingFragment(
                            partLocationGroup.partNum!!,
                            partLocationGroup.groups
                                .first()
                                .tagIdList!!
                                .toTypedArray()
                        ).setLocationId(partLocationGroup.locationId!!)
                    )
                } else if (partLocationGroup.hasTracking == java.lang.Boolean.TRUE && partLocationGroup.groups.size > 1) {
                    // Without a part number there is nothing to fetch, so the click is ignored.
                    val partNum = partLocationGroup.partNum ?: return
                    inventoryRepository.fetchInventory(partNum, object : FbSingleDisposableObserver<List<InvQty>>(context, childFragmentManager) {
                            override fun onSuccess(invQtyList: List<InvQty>) {
                                super.onSuccess(invQtyList)
                                // Keeps only rows at this group's location; with inventory at
                                // locations 3, 5 and 3 and a locationId of 3, two rows go to the
                                // dialog.
                                val invQtyFiltered = invQtyList.filter { it.location.id == partLocationGroup.locationId }
                                val invQtyArrFiltered = invQtyFiltered.toTypedArray()
                                NavHostFragment.findNavController(this@LocationItemViewFragment).navigate(
                                    LocationItemViewFragmentDirections
                                        .actionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog(
                                            invQtyArrFiltered
                                        )
                                        .setPartNum(partLocationGroup.partNum!!)
                                )
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }
                        }
                    )
                }
            }
        })
        // LinearLayoutManager holds restored state until its next layout, so restoring before any
        // adapter is attached still takes effect; a null state is ignored.
        val linearLayoutManager = LinearLayoutManager(context).apply {
            onRestoreInstanceState(recyclerViewLayout)
        }
        binding!!.partList.layoutManager = linearLayoutManager
        // If the Maybe completes empty, onSuccess is not called and the header views stay blank.
        locationRepository.findById(locationId, object : FbMaybeDisposableObserver<Location>(context, parentFragmentManager) {
            override fun onSuccess(location: Location) {
                super.onSuccess(location)
                title = resources.getString(R.string.location_view_title, location.groupName, location.name)
                binding!!.txtName.text = location.name
                binding!!.txtDescription.text = location.description
                binding!!.txtType.text = LocationTypeConst.getConstantName(location.typeId)
                binding!!.txtLocationGroup.text = location.groupName
                binding!!.txtNumber.text = location.tagNum.toString()
                binding!!.chkAvailable.isChecked = location.isAvailable
                binding!!.chkActive.isChecked = location.isActive
                binding!!.chkPickable.isChecked = location.isPickable
                binding!!.chkReceivable.isChecked = location.isReceivable
            }
        })
        // A freshly inflated view has no adapter yet, so one of the two loading paths below runs.
        if (binding!!.partList.adapter == null) {
            // No cached parts: query the location's inventory, cache the result in the arguments,
            // then group it and attach the adapter once the query returns.
            if (requireArguments().getParcelableArrayList<PartLocation?>(KEY_PART_LIST) == null) {
                inventoryRepository.findAllInventoryByLocation(locationId, object : FbMaybeDisposableObserver<List<PartLocation>>(context) {
                        override fun onSuccess(partLocations: List<PartLocation>) {
                            super.onSuccess(partLocations)
                            // Caching here lets a later onViewCreated rebuild the list without a
                            // query; the cast fails if the repository returns a List that is not
                            // an ArrayList.
                            requireArguments().putParcelableArrayList(KEY_PART_LIST, partLocations as ArrayList<PartLocation?>)
                            val partLocationGroupList = createPartLocationGroupList(partLocations)
                            adapter!!.setPartLocationGroupList(partLocationGroupList)
                            binding!!.partList.adapter = adapter
                        }
                    }
                )
            } else {
                // Cached path: rebuilds the groups from the stored parts and reapplies the
                // filtered list stored on item click; the !! on that list throws if no click
                // stored one.
                val partLocations = requireArguments().getParcelableArrayList<PartLocation?>(KEY_PART_LIST)!!
                val partLocationGroupList = createPartLocationGroupList(partLocations)
                adapter!!.setPartLocationGroupList(partLocationGroupList)
                val filteredPartLocations = requireArguments().getParcelableArrayList<PartLocationGroup>(KEY_FILTERED_PART_LIST)!!
                adapter!!.filteredPartLocationGroupList = filteredPartLocations
                binding!!.partList.adapter = adapter
            }
        }
        // Each edit runs the adapter's filter on the whole current text, not just the changed
        // characters.
        binding!!.txtPartSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val filter = adapter!!.filter
                filter.filter(binding!!.txtPartSearch.text)
            }
        })
        // Search or Enter hides the keyboard; returning true consumes the action, and false leaves
        // other keys to default handling.
        binding!!.txtPartSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            val isEnter = actionId == EditorInfo.IME_ACTION_SEARCH || UtilKt.isEnterAction(actionId, event)
            if (isEnter) {
                Util.hideKeyboardFrom(context, binding!!.root)
            }
            isEnter
        }
    }

    /**
     * Refetches only when the adapter is already attached and parts are cached, which is the
     * cached path of onViewCreated. It refreshes the list from the repository and updates the
     * cache.
     */
    override fun onResume() {
        super.onResume()
        if (binding!!.partList.adapter != null) {
            if (requireArguments().getParcelableArrayList<PartLocation?>(KEY_PART_LIST) != null) {
                inventoryRepository.findAllInventoryByLocation(locationId, object : FbMaybeDisposableObserver<List<PartLocation>>(context, childFragmentManager) {
                        override fun onSuccess(partLocations: List<PartLocation>) {
                            super.onSuccess(partLocations)
                            requireArguments().putParcelableArrayList(KEY_PART_LIST, partLocations as ArrayList<PartLocation?>)
                            val partLocationGroupList = createPartLocationGroupList(partLocations)
                            adapter!!.setPartLocationGroupList(partLocationGroupList)
                            binding!!.partList.adapter = adapter
                        }
                    }
                )
            }
        }
    }

    /**
     * Stores the scroll state in the arguments so onViewCreated can restore it when the view is
     * rebuilt; with no layout manager there is nothing to save.
     */
    override fun onPause() {
        super.onPause()
        if (binding!!.partList.layoutManager == null) {
            return
        }
        val parcelable = binding!!.partList.layoutManager!!.onSaveInstanceState()
        // A fragment created without arguments gets a new bundle holding only the layout state.
        if (arguments == null) {
            val args = Bundle()
            args.putParcelable(KEY_RECYCLER_LAYOUT, parcelable)
            arguments = args
        } else {
            requireArguments().putParcelable(KEY_RECYCLER_LAYOUT, parcelable)
        }
    }

    /**
     * Keys into the arguments bundle, which keeps the part lists and scroll state for as long as
     * this fragment instance lives, even after its view is destroyed.
     */
    companion object {
        private const val KEY_PART_LIST = "key_part_list"
        private const val KEY_FILTERED_PART_LIST = "key_filtered_part_list"
        private const val KEY_RECYCLER_LAYOUT = "key_recycler_layout"
    }
}
