/*
 * Lets the user pick serial boxes for a part in a full-screen dialog by editing a temporary copy
 * of the selection. The copy lives in the parent fragment's GroupTrackingSelectorViewModel.
 * onCreate copies the primary list into the temporary one. Every later change (row checkbox, typed
 * serial search, deselect all, select needed) flips isSelected on temporary items and then calls
 * refireTemporaryList, so the observer set up in onCreateView redraws the counts and the adapter.
 * Save copies the temporary list back to the primary one, while back navigation drops it and asks
 * for confirmation when the two differ.
 */
package com.dortevia.mobile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.mobile.application.DirectionConst
import com.dortevia.mobile.databinding.DialogSerialNumberSelectionBinding
import com.dortevia.mobile.ext.SnackbarUtil
import com.dortevia.mobile.helper.SerialBoxItem
import com.dortevia.mobile.ui.FbDialogFragment
import com.dortevia.mobile.ui.components.SerialNumberSelectionAdapter
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.Util
import java.util.Locale

/**
 * The constructor is private, so instances come only from display in the companion object.
 */
class SerialNumberSelectionDialog private constructor() : FbDialogFragment(), SerialNumberSelectionAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and read with !! afterwards, so the listeners below assume the view
     * exists.
     */
    private var binding: DialogSerialNumberSelectionBinding? = null
    var viewModel: GroupTrackingSelectorViewModel? = null
    private var adapter: SerialNumberSelectionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)

        // Scoped to the parent fragment so this dialog shares state with it; requireParentFragment
        // throws unless the dialog is hosted by a fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(GroupTrackingSelectorViewModel::class.java)

        // Builds new SerialBoxItem objects so that toggling selection here leaves the primary
        // items untouched; each entry must have a non-null serialBox or the !! throws.
        val temporarySerialBoxItemList = viewModel?.primarySerialBoxItemListLiveData?.value?.map {
            SerialBoxItem(it.serialBox!!, it.isSelected, it.serialBox!!.serialId)
        }
        viewModel!!.setTemporaryList(temporarySerialBoxItemList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSerialNumberSelectionBinding.inflate(inflater, container, false)

        binding!!.primarySerialNumberTextLayout.hint = viewModel?.part?.value?.primaryTracking?.name
        binding!!.footerSerials.text = viewModel?.part?.value?.serialNumberTracking?.joinToString(", ", transform = SerialNumberSelectionDialogOnCreateViewClosure1x1)

        adapter = SerialNumberSelectionAdapter(this)
        binding!!.serialRecyclerView.adapter = adapter
        binding!!.serialRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // custom action id for the search label
        binding!!.primarySerialNumber.setImeActionLabel(resources.getString(R.string.button_search), 42)
        binding!!.primarySerialNumber.imeOptions = EditorInfo.IME_ACTION_SEND
        // The handler returns true for every action, so the editor consumes all of them, not only
        // the search ones.
        binding!!.primarySerialNumber.setOnEditorActionListener { _, actionId, event ->
            if (actionId == 42 ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                event != null &&
                event.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_UP) {
                selectSerialNumber()
            }
            true
        }

        // With 3 of 10 items selected and a required count of 5, the footer gets "3", "10" and
        // "5"; the adapter receives a mutable copy of the list in the same order.
        viewModel?.temporarySerialBoxItemListLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding!!.footerCount.text = getString(R.string.lbl_selected_of_available_required,
                    it.filter { it.isSelected }.size.toString(),
                    it.size.toString(),
                    viewModel?.quantity?.value?.count.toString())
                adapter?.setList(it.toMutableList())
            }
        })

        // Pushes the current temporary list once so the footer and rows fill as soon as the view
        // exists.
        viewModel?.refireTemporaryList()

        binding!!.btnDeselectAll.setOnClickListener {
            // Items are changed in place, which LiveData does not report by itself, so the list is
            // refired after every such change.
            viewModel?.temporarySerialBoxItemListLiveData?.value?.forEach { it.isSelected = false }
            viewModel?.refireTemporaryList()
        }

        binding!!.btnSelectSerialNumbers.setOnClickListener {
            selectSerialNumber()
        }

        binding!!.btnSelectNeeded.setOnClickListener {
            // Tops up to the required count: with 5 required and 2 selected, needed is 3, and the
            // first three unselected items in list order get selected.
            if (Quantity(viewModel?.temporarySerialBoxItemListLiveData?.value!!.filter { it.isSelected }.size.toString()) < Quantity(viewModel!!.quantity.value?.count!!.toString())) {
                // count up until required
                var needed = viewModel?.quantity?.value?.subtract(viewModel?.temporarySerialBoxItemListLiveData?.value!!.filter { it.isSelected }.size)!!

                viewModel?.temporarySerialBoxItemListLiveData?.value?.forEach {
                    if (needed >= Quantity.ONE && !it.isSelected) {
                        it.isSelected = true
                        needed = needed.subtract(Quantity.ONE)
                    }
                }
            }

            // Trims down to the required count after any top-up: with 2 required and 5 selected,
            // removed is 3, and the last three selected items are cleared; reversed gives a new
            // list holding the same item objects, so the changes apply to them.
            if (Quantity(viewModel?.temporarySerialBoxItemListLiveData?.value!!.filter { it.isSelected }.size.toString()) > Quantity(viewModel!!.quantity.value?.count!!.toString())) {
                // count down until required
                var removed = Quantity(viewModel?.temporarySerialBoxItemListLiveData?.value!!.filter { it.isSelected }.size.toString()).subtract(viewModel!!.quantity.value?.count!!)

                viewModel?.temporarySerialBoxItemListLiveData?.value!!.reversed().forEach {
                    if (removed != Quantity.ZERO && it.isSelected) {
                        it.isSelected = false
                        removed = removed.subtract(Quantity.ONE)
                    }
                }
            }

            viewModel?.refireTemporaryList()
        }

        return binding!!.root
    }

    /**
     * Compares case-insensitively with Locale.ROOT and selects every box holding a matching
     * number; it never deselects, and it shows an error snackbar only when no box matches.
     */
    private fun selectSerialNumber() {
        // check serials
        var found = false

        viewModel?.temporarySerialBoxItemListLiveData?.value?.forEach {
            it.serialBox?.serialNumbers?.forEach { serial ->
                if (serial.number.lowercase(Locale.ROOT) == binding?.primarySerialNumber!!.text.toString().lowercase(Locale.ROOT)) {
                    found = true
                    it.isSelected = true
                }
            }
        }

        if (!found) {
            SnackbarUtil.showDismissableError(binding?.snackbarContainer!!, getString(R.string.lbl_no_serial_found))
        }

        viewModel?.refireTemporaryList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            appBarLayout.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener {
                navigateBack()
            }
            toolbar.inflateMenu(R.menu.menu_save_text)
            toolbar.setOnMenuItemClickListener { item: MenuItem ->
                if (item.itemId == R.id.action_save) {
                    save()
                }
                true
            }

            toolbar.title = getString(R.string.title_manage_serial_selection)

            val color = ContextCompat.getColor(requireContext(), R.color.white_color)
            // The toolbar must already have a navigation icon, otherwise the !! throws before
            // tinting.
            val drawable = toolbar.navigationIcon!!
            DrawableCompat.setTint(drawable, color)
        }
    }

    /**
     * Supplies the dialog built with the host activity and this fragment's theme, which onCreate
     * set to FullScreenDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SerialNumberSelectionDialogOnCreateDialogClosure(this, requireActivity(), theme)
    }

    /**
     * Dismisses at once when the temporary list matches the primary one; otherwise only the
     * positive confirm button dismisses. Either way the temporary changes are not copied back.
     */
    internal fun navigateBack() {
        if (viewModel?.isTemporarySameAsPrimary() == true) {
            Util.hideKeyboardFrom(context, binding?.root)
            dismiss()
        } else {

            Util.showConfirmDialog(
                context,
                getString(R.string.message_dialog_quit),
                getString(R.string.message_dialog_changes_wont_be_saved),
                R.string.message_discard_changes,
                R.string.no,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Util.hideKeyboardFrom(context, binding?.root)
                        dismiss()
                    }
                })
        }
    }

    /**
     * position indexes the temporary list directly, which works because the adapter holds its
     * items in the same order.
     */
    override fun onItemClick(position: Int, isChecked: Boolean) {
        viewModel?.temporarySerialBoxItemListLiveData?.value?.get(position)?.isSelected = isChecked
        viewModel?.refireTemporaryList()
    }

    private fun save() {
        // The only path that writes the temporary selection back to the primary list.
        viewModel?.setPrimaryListFromTemporary()
        dismiss()
    }

    companion object {
        private const val TAG = "SerialNumberSelectionDialog"

        /**
         * Sets the left enter direction and full-screen mode before showing, then returns the
         * dialog under TAG.
         */
        fun display(fragmentManager: FragmentManager): SerialNumberSelectionDialog {
            val dialog = SerialNumberSelectionDialog().apply {
                this.setEnterDirection(DirectionConst.LEFT)
                setFullScreen()
            }

            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

}
