/*
 * Shows a full-screen list of inventory groups so the user can choose one, and writes the choice
 * and the requested quantity back to a view model shared with the parent fragment. Instances come
 * only from display, which sets the enter direction and full-screen mode before showing.
 * onCreateView builds the adapter and keeps it in step with displayInvQty, and onViewCreated fills
 * the toolbar and footer from the view model's quantity and location. Tapping a row selects it
 * directly when it has enough available stock; otherwise the user chooses between keeping the
 * requested quantity and lowering it.
 */
package com.dortevia.mobile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.mobile.application.DirectionConst
import com.dortevia.mobile.databinding.DialogGroupTrackingSelectionBinding
import com.dortevia.mobile.objects.inventory.InvQty
import com.dortevia.mobile.ui.adapter.GroupTrackingSelectionAdapter
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.Util
import dagger.hilt.android.AndroidEntryPoint

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class GroupTrackingSelectionDialog private constructor() : BaseDialogFragment(),
    GroupTrackingSelectionAdapter.OnItemClickListener {

    /**
     * Scoped to the parent fragment so that it can read the selection and quantity after this
     * dialog closes. requireParentFragment throws when the dialog has no parent fragment, so
     * display must be given a fragment's child fragment manager.
     */
    private val viewModel: GroupTrackingSelectorViewModel by
    viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: DialogGroupTrackingSelectionBinding
    private lateinit var adapter: GroupTrackingSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGroupTrackingSelectionBinding.inflate(inflater, container, false)
        // The current selection is read once here to seed the adapter.
        adapter = GroupTrackingSelectionAdapter(requireContext(), viewModel.selectedInvQty.value, this)
        // Bound to the view lifecycle, so updates stop once the view is destroyed; the list may be
        // null.
        viewModel.displayInvQty.observe(viewLifecycleOwner) { data: List<InvQty>? ->
            adapter.setList(data)
        }
        binding.groupTrackingRecyclerView.adapter = adapter
        binding.groupTrackingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBarLayout.visibility = View.VISIBLE
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.title = getString(R.string.title_tracking_group_selection)
        // A non-zero quantity such as 5 puts "5" into the label; zero uses the generic wording.
        if (viewModel.quantity.value != Quantity.ZERO) {
            binding.footerSelectingItems.text = getString(
                R.string.lbl_selecting_quantity_parts, viewModel.quantity.value.toString())
        } else {
            binding.footerSelectingItems.text = getString(R.string.lbl_selecting_parts)
        }
        // A null location means no location filter, shown as all locations.
        binding.footerSelectedLocation.text = viewModel.location.value?.fullName
            ?: getString(R.string.lbl_all_locations)
        DrawableCompat.setTint(binding.toolbar.navigationIcon!!,
            ResourcesCompat.getColor(resources, R.color.white_color, null))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back calls dismiss instead of the default cancel, so the dialog closes even when it is
        // not cancelable.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onItemClick(invQty: InvQty) {
        // The requested quantity is rebuilt as a Quantity from its string. With 5 requested, a
        // group with 8 available is selected at once, while one with 3 opens the confirmation; a
        // zero request accepts any group with non-negative availability.
        if (invQty.qtyAvailable >= Quantity(viewModel.quantity.value.toString())) {
            viewModel.setSelectedInvQty(invQty)
            dismiss()
        } else {
            // Both buttons select the group, and each button's label names the quantity that
            // choice leaves.
            Util.showConfirmDialog(context,
                getString(R.string.lbl_insufficient_items),
                getString(R.string.lbl_selected_group_not_enough_inv),
                getString(R.string.lbl_select_and_maintain, viewModel.quantity.value.toString()),
                getString(R.string.lbl_select_and_adjust, invQty.qtyAvailable)
            ) { _: DialogInterface?, which: Int ->
                viewModel.setSelectedInvQty(invQty)
                // Positive keeps the requested quantity; otherwise it is lowered to what the group holds.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dismiss()
                } else {
                    // For example, requesting 5 from a group with 3 available sets the quantity to
                    // 3.
                    viewModel.quantity.value = invQty.qtyAvailable
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val TAG = "GroupTrackingSelectionDialog"

        /**
         * The private constructor makes this the only way to create the dialog. TAG is used as the
         * fragment tag, and the shown instance is returned.
         */
        fun display(
            fragmentManager: FragmentManager,
        ): GroupTrackingSelectionDialog {
            val ret = GroupTrackingSelectionDialog()
            ret.enterDirection = DirectionConst.LEFT
            ret.setFullScreen()
            ret.show(fragmentManager, TAG)
            return ret
        }
    }
}
