/*
 * Runs a full-screen dialog for entering serial numbers for a list of PartTracking entries, with
 * one input row per entry, filling up to `needed` boxes. On create it copies the parent fragment's
 * ViewModel primary list into a temporary list. Adding, generating and swipe-deleting all change
 * that temporary list, and each change is pushed by reassigning the LiveData value so observers
 * refresh the footer, the remaining count and the RecyclerView. Boxes come either one at a time
 * from the typed fields, or, in generate mode, as a run whose numeric parts count up from the
 * typed ones. Save hands the temporary list back to the ViewModel, while back navigation discards
 * it, asking first when it differs from the primary; instances are made only through display,
 * because the constructor is private.
 */
package com.dortevia.mobile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.mobile.application.DirectionConst
import com.dortevia.mobile.databinding.DialogAddSerialNumberBinding
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.objects.tracking.SerialBox
import com.dortevia.mobile.objects.tracking.SerialNumber
import com.dortevia.mobile.ui.FbDialogFragment
import com.dortevia.mobile.ui.FbEditText
import com.dortevia.mobile.ui.adapter.ItemSwipeCallback
import com.dortevia.mobile.ui.components.AddSerialNumberAdapter
import com.dortevia.mobile.ui.viewmodel.SerialNumberSelectorViewModel
import com.dortevia.mobile.util.Quantity
import com.dortevia.mobile.util.Util
import com.dortevia.mobile.util.UtilKt
import com.google.android.material.textfield.TextInputLayout
import java.math.BigInteger

/**
 * Dialog to assist with the management of Serial Numbers
 */
class AddSerialNumberDialog private constructor(
    val serialPartTrackingList: List<PartTracking>,
    private val needed: Int,
    private val isCycle: Boolean?
) : FbDialogFragment() {
    /**
     * View binding; it is set in onCreateView and read by most methods, which therefore expect the
     * view to exist.
     */
    private var binding: DialogAddSerialNumberBinding? = null
    /**
     * Edit text of the first row; it carries the error messages for the add, duplicate and
     * over-limit cases.
     */
    private var firstSerialView: FbEditText? = null
    /**
     * Edit text of the last row; this row also owns the count field and the keyboard add action.
     */
    private var lastSerialView: FbEditText? = null
    private var countEditText: FbEditText? = null
    /**
     * Edit texts in the same order as serialPartTrackingList; this list is passed whole to add and
     * generate, so each SerialBox has one SerialNumber per row.
     */
    private var serialEditTextList: ArrayList<FbEditText>? = null
    /**
     * Row layouts in creation order; the generate-mode observer indexes them by the position of
     * the PartTracking in serialPartTrackingList.
     */
    private var serialConstraintLayoutList: ArrayList<ConstraintLayout>? = null
    private var countLayout: TextInputLayout? = null

    /**
     * Only the first row's add and generate buttons are stored here, so they are null until that
     * row is built.
     */
    private var addButton: ImageButton? = null
    private var generateButton: ImageButton? = null

    /**
     * Shared with the parent fragment, because onCreate scopes it to requireParentFragment().
     */
    var viewModel: SerialNumberSelectorViewModel? = null
    private var addSerialNumberAdapter: AddSerialNumberAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the row references, because onCreateView sets them again.
        firstSerialView = null
        lastSerialView = null

        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)


        // requireParentFragment throws unless this dialog is hosted by a parent fragment, so
        // display must be given that fragment's child FragmentManager.
        viewModel = ViewModelProvider(requireParentFragment())[SerialNumberSelectorViewModel::class.java]
        // The working list is a copy made by toMutableList, so edits stay apart from the primary
        // list until save. If the primary value is null, the working value is null as well.
        viewModel!!.temporarySerialBoxListLiveData.value = viewModel!!.primarySerialBoxListLiveData.value?.toMutableList()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAddSerialNumberBinding.inflate(inflater, container, false)
        // The footer lists the tracked parts, joined by ", " through
        // AddSerialNumberDialogOnCreateViewClosure.
        binding!!.footerSerials.text =
            serialPartTrackingList.joinToString(separator = ", ", transform = AddSerialNumberDialogOnCreateViewClosure)

        // Swipe to delete option
        val itemTouchHelper = ItemTouchHelper(object : ItemSwipeCallback(requireContext(), ItemTouchHelper.RIGHT) {
            // Swipe-right deletion; the adapter is built over the very list object that the
            // LiveData holds (see its construction below).
            override fun onDelete(position: Int) {
                addSerialNumberAdapter?.removeItem(position)
                // Resetting the same adapter makes the RecyclerView rebind all of its rows after
                // the removal.
                binding!!.serialRecyclerView.adapter = addSerialNumberAdapter
                // Ensure removal is reflected in the ViewModel
                viewModel?.temporarySerialBoxListLiveData?.value = viewModel?.temporarySerialBoxListLiveData?.value
            }
        })

        // The adapter and the LiveData share one list instance, so add and generate can append to
        // the LiveData value and the adapter then shows those items.
        addSerialNumberAdapter =
            AddSerialNumberAdapter(viewModel?.temporarySerialBoxListLiveData?.value as ArrayList<SerialBox>)
        binding!!.serialRecyclerView.also { recyclerView ->
            recyclerView.adapter = addSerialNumberAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }


        serialEditTextList = ArrayList()
        serialConstraintLayoutList = ArrayList()
        // Rows are added in list order. A single PartTracking is both first and last, so that one
        // row gets the buttons, the count field and the keyboard action.
        for (childPartTracking in serialPartTrackingList) {
            val isFirst = serialPartTrackingList.first() == childPartTracking
            val isLast = serialPartTrackingList.last() == childPartTracking
            binding!!.serialInput.addView(getTrackingConstraintLayout(childPartTracking, isFirst, isLast))
        }

        // Runs after every reassignment of the working list. For example, with needed 5 and 2
        // boxes, the count field shows 3 and the footer gets 2 and 5.
        viewModel?.temporarySerialBoxListLiveData!!.observe(viewLifecycleOwner) { list ->
            // Update the count in the footer and the count in the countEditText view.
            countEditText?.setText((needed - list.size).toString())
            binding?.footerCount?.text = String.format(resources.getString(R.string.lbl_of_added), list.size, needed)
            countEditText?.setText((needed - list.size).toString())
            addSerialNumberAdapter!!.notifyDataSetChanged()
        }

        // Generate mode shows the count field and changes every row hint to the generate-mode
        // text. Leaving generate mode hides the count field and restores the plain part names.
        viewModel?.isGenerateMode?.observe(viewLifecycleOwner) { isGenerateMode ->
            if (isGenerateMode) {
                countLayout?.visibility = View.VISIBLE
                serialPartTrackingList.forEachIndexed { index, childPartTracking ->
                    val constraintLayout = serialConstraintLayoutList!![index]
                    constraintLayout.findViewById<TextInputLayout>(R.id.serialNumberInputLayout)!!
                        .hint = getString(R.string.serial_generate_mode_first, childPartTracking.name)
                }
            } else {
                countLayout?.visibility = View.GONE
                serialPartTrackingList.forEachIndexed { index, childPartTracking ->
                    val constraintLayout = serialConstraintLayoutList!![index]
                    constraintLayout.findViewById<TextInputLayout>(R.id.serialNumberInputLayout)!!
                        .hint = childPartTracking.name
                }
            }
        }

        // The icons come from the ViewModel as resource ids and apply only to the first row's
        // buttons.
        viewModel?.addButtonIcon?.observe(viewLifecycleOwner) { resId ->
            addButton?.setImageResource(resId)
        }

        viewModel?.generateButtonIcon?.observe(viewLifecycleOwner) { resId ->
            generateButton?.setImageResource(resId)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.appBarLayout?.visibility = View.VISIBLE

        // The navigation icon goes through navigateBack and its discard check, and the save menu
        // item saves directly.
        binding!!.toolbar.setNavigationOnClickListener { navigateBack() }
        binding!!.toolbar.inflateMenu(R.menu.menu_save_text)
        // Returns true for every menu item, so all clicks are consumed whether or not they are
        // save.
        binding!!.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_save) {
                save()
            }
            true
        }

        // A null isCycle is treated like false and gets the add title.
        if (isCycle == true) {
            binding?.toolbar?.title = getString(R.string.title_set_serial_numbers)
        } else {
            binding?.toolbar?.title = getString(R.string.title_add_serial_numbers)
        }

        // Tints the navigation icon white; this needs a navigation icon on the toolbar, because of
        // the !! on it.
        DrawableCompat.setTint(
            binding?.toolbar?.navigationIcon!!,
            resources.getColor(R.color.white_color)
        )
    }

    /**
     * The Dialog is built by AddSerialNumberDialogOnCreateDialogClosure from this fragment, the
     * activity and the theme set in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AddSerialNumberDialogOnCreateDialogClosure(this, requireActivity(), theme)
    }

    /**
     * Leaves without asking when the working list matches the primary one. Otherwise it confirms
     * first, and only the positive button resets the working list and dismisses; a null viewModel
     * always leads to the confirm dialog.
     */
    internal fun navigateBack() {
        if (viewModel?.isTemporarySameAsPrimary() == true) {
            Util.hideKeyboardFrom(context, binding?.root)
            viewModel!!.resetTemporaryList()
            dismiss()
            return
        }

        Util.showConfirmDialog(
            context,
            getString(R.string.message_dialog_quit),
            getString(R.string.message_dialog_changes_wont_be_saved),
            R.string.message_discard_changes,
            R.string.no
        ) { _: DialogInterface, button: Int ->
            if (button == DialogInterface.BUTTON_POSITIVE) {
                Util.hideKeyboardFrom(context, binding?.root)
                viewModel!!.resetTemporaryList()
                dismiss()
            }
        }
    }

    /**
     * Inflates one input row for a PartTracking. The edit text's tag holds the PartTracking, and
     * getSerialBox and generateSerialBoxes later read it back.
     */
    private fun getTrackingConstraintLayout(
        partTracking: PartTracking,
        isFirst: Boolean,
        isLast: Boolean
    ): View {
        val inflater = LayoutInflater.from(binding?.root?.context)
        val constraintLayout = inflater.inflate(R.layout.serial_number_selection, null) as ConstraintLayout

        constraintLayout.findViewById<TextInputLayout>(R.id.serialNumberInputLayout)!!.hint = partTracking.name

        val editText = constraintLayout.findViewById<FbEditText>(R.id.serialNumberInput)!!
        editText.label = partTracking.name
        editText.tag = partTracking
        editText.gs1Code = partTracking.gs1Code
        serialEditTextList?.add(editText)
        serialConstraintLayoutList?.add(constraintLayout)

        if (isFirst) {
            firstSerialView = editText

            // Display button used to add serial numbers
            addButton = constraintLayout.findViewById(R.id.btnAddSerialNumbers)
            // The add button reads the whole row list when clicked, so it uses every row,
            // including rows added after this one.
            addButton!!.setOnClickListener {
                serialEditTextList?.let { list ->
                    addAction(list)
                }
            }

            // Display button used to generate serial numbers
            generateButton = constraintLayout.findViewById(R.id.btnGenerateSerialNumbers)
            // Flips the generate-mode flag, which the observer in onCreateView turns into
            // visibility and hint changes.
            generateButton!!.setOnClickListener {
                viewModel?.isGenerateMode?.let {
                    it.value = !viewModel?.isGenerateMode?.value!!
                }
            }

            addButton!!.visibility = View.VISIBLE
            generateButton!!.visibility = View.VISIBLE
        }

        if (isLast) {
            lastSerialView = editText

            countLayout = constraintLayout.findViewById(R.id.serialNumberCountLayout)
            countEditText = constraintLayout.findViewById(R.id.serialNumberCount)
            // The count field accepts digits only, which addAction then parses as an Int.
            countEditText!!.inputType = InputType.TYPE_CLASS_NUMBER

            // 42 is the custom action id reported for the "add" label
            editText.setImeActionLabel(resources.getString(R.string.button_add), 42)
            editText.imeOptions = EditorInfo.IME_ACTION_SEND
            // Any of the three triggers adds using all rows. The listener returns true for every
            // action, so the keyboard's own handling of other actions is consumed as well.
            editText.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == 42
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                ) {
                    addAction(serialEditTextList!!)
                }
                true
            }
        }

        return constraintLayout
    }

    /**
     * Dispatches on the generate-mode flag, and null counts as normal add. An empty or non-numeric
     * count becomes 0, which generateSerialNumbers rejects.
     */
    private fun addAction(serialEditTextList: List<FbEditText>) {
        val isGenerateMode = viewModel?.isGenerateMode?.value
        if (isGenerateMode != true) {
            addSerialNumber(serialEditTextList)
        } else {
            val count = countEditText?.text?.toString()?.toIntOrNull() ?: 0
            generateSerialNumbers(serialEditTextList, count)
        }
    }

    /**
     * Stops at the first existing box whose checkDuplicates result is non-empty, and shows that
     * result as the error on the first row.
     */
    private fun hasDuplicates(newSerialBox: SerialBox): Boolean {
        val list: MutableList<SerialBox> = viewModel?.temporarySerialBoxListLiveData?.value!!

        for (oldSerialBox: SerialBox in list) {
            val duplicateSerials = oldSerialBox.checkDuplicates(newSerialBox)
            if (!Util.isEmpty(duplicateSerials)) {
                firstSerialView!!.error = duplicateSerials

                return true
            }
        }
        return false
    }

    /**
     * Appends without the limit or duplicate checks used by add and generate, then reassigns the
     * value so the observers update the counts.
     */
    fun addSerialBoxes(listOfSerialBoxes: List<SerialBox>) {
        viewModel?.temporarySerialBoxListLiveData?.value?.addAll(listOfSerialBoxes)
        viewModel?.temporarySerialBoxListLiveData?.value = viewModel?.temporarySerialBoxListLiveData?.value
    }

    /**
     * generateSerialNumbers() - Generates a list of serial numbers using an increment of 1 starting with the
     * number provided.
     *
     * @param serialEditTextList Fields holding the numbers to start the increment with
     * @param amountRequested    The size of the list required
     */
    private fun generateSerialNumbers(serialEditTextList: List<FbEditText>, amountRequested: Int) {

        // Rejects zero and negative counts, and the message names the count field's hint.
        if (amountRequested <= 0) {
            countEditText?.error =
                String.format(resources.getString(R.string.error_less_than), countLayout?.hint.toString(), Quantity.ONE)
            countEditText?.requestFocus()
            return
        }

        // For example, with needed 10 and 7 boxes already present, allowed is 3, and a request for
        // 4 fails.
        val allowed = (needed - viewModel?.temporarySerialBoxListLiveData?.value!!.size)
        if (amountRequested > allowed) {
            countEditText?.error = getString(R.string.error_serial_count)
            return
        }

        // Valid?
        var valid = serialEditTextList.isNotEmpty()
        // Every row is checked without stopping early, so each field lacking a digit shows its own
        // error. For example, "A1" passes and "ABC" fails.
        for (childFbEditText in serialEditTextList) {
            val number = childFbEditText.text.toString()
            if (!Regex("[0-9]").containsMatchIn(number)) {
                childFbEditText.error = getString(R.string.error_serial_contain_number)
                valid = false
            }
        }

        if (valid) {
            // Logic to generate the list of serial numbers
            val serialBoxList: MutableList<SerialBox> = generateSerialBoxes(amountRequested, serialEditTextList)

            // A single generated box that is already present is refused inline with no dialog;
            // larger runs go through the confirm dialog below.
            if (serialBoxList.size == 1) {
                if (viewModel?.temporarySerialBoxListLiveData?.value!!.contains(serialBoxList.first())) {

                    firstSerialView?.error = "Duplicate serial number found in the list."
                    return
                }
            }

            // Separate out the duplicates
            val duplicates: MutableList<SerialBox> = ArrayList()
            // Duplicate detection here uses SerialBox equality through contains, not
            // checkDuplicates as addSerialNumber does.
            for (serialBox in serialBoxList) {
                if (viewModel?.temporarySerialBoxListLiveData?.value!!.contains(serialBox)) {
                    duplicates.add(serialBox)
                }
            }

            if (duplicates.size > 0) {
                // Only a positive answer adds the remaining boxes; a negative answer adds nothing.
                Util.showConfirmDialog(
                    context,
                    getString(R.string.serial_duplicate_numbers),
                    R.string.yes,
                    R.string.no
                ) { _: DialogInterface, button: Int ->
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        // Only add the none duplicates
                        serialBoxList.removeAll(duplicates)
                        // This appends to the shared list; the reassignment below then notifies
                        // the observers.
                        viewModel?.temporarySerialBoxListLiveData?.value!!.addAll(serialBoxList)
                        viewModel?.temporarySerialBoxListLiveData?.value = viewModel?.temporarySerialBoxListLiveData?.value!!

                        // Update the list
                        binding?.serialRecyclerView?.adapter?.let { adapter ->
                            val numberOfItems = viewModel?.temporarySerialBoxListLiveData?.value!!.size - serialBoxList.size
                            // The start index is the size before the append. For example, 4
                            // existing and 3 new boxes give a size of 7, so the index is 4.
                            adapter.notifyItemRangeInserted(
                                numberOfItems,
                                viewModel?.temporarySerialBoxListLiveData?.value!!.size
                            )
                        }
                    }
                }
            } else {
                // No duplicates found
                viewModel?.temporarySerialBoxListLiveData?.value!!.addAll(serialBoxList)
                // Reassigning the same list instance is what fires the observers after an in-place
                // addAll.
                viewModel?.temporarySerialBoxListLiveData?.value = viewModel?.temporarySerialBoxListLiveData?.value!!

                // Update the list
                binding?.serialRecyclerView?.adapter?.let { adapter ->
                    val numberOfItems = viewModel?.temporarySerialBoxListLiveData?.value!!.size - serialBoxList.size
                    adapter.notifyItemRangeInserted(numberOfItems, viewModel?.temporarySerialBoxListLiveData?.value!!.size)
                }
            }
        }
    }

    /**
     * Each field is split by parseSerialNum into a Triple. Box i takes each field's BigInteger
     * plus i and is rebuilt with the same first and third parts, so count 3 from a starting value
     * n gives n, n+1 and n+2.
     */
    private fun generateSerialBoxes(count: Int, initial: List<FbEditText>): MutableList<SerialBox> {
        val pre: MutableList<String?> = ArrayList()
        val num: MutableList<BigInteger> = ArrayList()
        val post: MutableList<String?> = ArrayList()
        val tag: MutableList<PartTracking> = mutableListOf()

        for (childFbEditText in initial) {
            // Fields that parseSerialNum returns null for add nothing to pre, num and post, but
            // their tag is still added.
            val enterSubSerialNum = UtilKt.parseSerialNum(childFbEditText.text.toString(), true)
            if (enterSubSerialNum != null) {
                pre.add(enterSubSerialNum.first)
                num.add(enterSubSerialNum.second)
                post.add(enterSubSerialNum.third)
            }
            tag.add(childFbEditText.tag as PartTracking)
        }

        val boxes = mutableListOf<SerialBox>()

        // Builds one SerialBox per step. Each box holds one SerialNumber per parsed field, in
        // field order.
        for (i in 0 until count) {
            val serialNumbers: MutableList<SerialNumber> = ArrayList(num.size)

            var idx = -1
            for (integer in num) {
                idx++

                val serialNumber = SerialNumber(
                    UtilKt.rebuildSerialNum(
                        Triple(
                            pre[idx],
                            integer.add(BigInteger.valueOf(i.toLong())),
                            post[idx]
                        )
                    )
                )
                // Each generated number is linked to the PartTracking of the field at the same
                // index.
                serialNumber.partTracking = tag[idx]

                serialNumbers.add(serialNumber)
            }

            val serialNumberList = SerialNumber.SerialNumberList()
            serialNumberList.serialNumber = serialNumbers

            val serialBox = SerialBox()
            serialBox.serialNumberList = serialNumberList

            boxes.add(serialBox)
        }

        return boxes
    }

    /**
     * addSerialNumber()
     *
     * @param serialEditTextList - List of serial number items
     */
    private fun addSerialNumber(serialEditTextList: List<FbEditText>) {
        // addSerialNumber checks the field rules, then the needed limit, then duplicates, and adds
        // the box only if all three pass.
        var valid = true

        // Check validation rules
        for (childFbEditText in serialEditTextList) {
            // Stops at the first field that fails isDataValid, leaving the rest unchecked.
            if (!childFbEditText.isDataValid(false)) {
                valid = false
                break
            }
        }

        if (valid) {
            // Have they requested too many items?
            if (viewModel?.temporarySerialBoxListLiveData?.value!!.size >= needed) {
                val errMsg = String.format(
                    resources.getString(R.string.error_too_many_count),
                    firstSerialView!!.label + "(s)",
                    needed
                )
                firstSerialView!!.error = errMsg
                firstSerialView!!.selectAll()
                valid = false
            }
        }

        // getSerialBox runs only after the field and limit checks pass, so hasDuplicates compares
        // a fully built box.
        if (valid) {
            // Build a new serial box
            val serialBox = getSerialBox(serialEditTextList)

            // Duplicates?
            valid = !hasDuplicates(serialBox)
            if (!valid) {
                firstSerialView!!.selectAll()
            }

            if (valid) {
                // Add to list
                firstSerialView!!.setError(null)
                // The box goes into the list the adapter shares, and the reassignment then updates
                // the footer and the count.
                viewModel?.temporarySerialBoxListLiveData?.value!!.add(serialBox)
                viewModel?.temporarySerialBoxListLiveData?.value = viewModel?.temporarySerialBoxListLiveData?.value!!

                binding?.serialRecyclerView?.adapter?.let { adapter ->
                    adapter.notifyItemInserted(binding?.serialRecyclerView?.adapter!!.itemCount)
                }

                // After a successful add, focus leaves the first field, and its text stays
                // selected.
                firstSerialView!!.isFocusableInTouchMode = true
                firstSerialView!!.clearFocus()
                firstSerialView!!.selectAll()
            }
        }
    }

    /**
     * Saves the working list as it is, even when it holds fewer than needed boxes, and then
     * closes.
     */
    private fun save() {
        viewModel?.setPrimaryToTemporaryList()
        dismiss()
    }

    /**
     * Builds one SerialBox from the typed text, with one SerialNumber per row taken from the row's
     * string and the PartTracking in its tag.
     */
    private fun getSerialBox(serialEditTextList: List<FbEditText>): SerialBox {
        val serialBox = SerialBox()

        val serialNumberList = SerialNumber.SerialNumberList()
        val serialNumbers: ArrayList<SerialNumber> = ArrayList()
        for (childFbEditText in serialEditTextList) {
            val serialNumber = SerialNumber()
            serialNumber.partTracking = childFbEditText.tag as PartTracking
            serialNumber.number = childFbEditText.string
            serialNumbers.add(serialNumber)
        }
        serialNumberList.serialNumber = serialNumbers
        serialBox.serialNumberList = serialNumberList

        return serialBox
    }

    companion object {
        private const val TAG = "AddSerialNumberDialog"

        /**
         * This is the only way to create the dialog. It sets the entry direction and full-screen
         * mode before show, and returns the instance so the caller can use methods such as
         * addSerialBoxes.
         */
        fun display(
            fragmentManager: FragmentManager,
            serialPartTrackingList: List<PartTracking>,
            needed: Int,
            isCycle: Boolean?
            ): AddSerialNumberDialog {
            val addSerialNumberDialog = AddSerialNumberDialog(serialPartTrackingList, needed, isCycle)
            addSerialNumberDialog.setEnterDirection(DirectionConst.LEFT)
            addSerialNumberDialog.setFullScreen()
            addSerialNumberDialog.show(fragmentManager, TAG)
            return addSerialNumberDialog
        }
    }
}
