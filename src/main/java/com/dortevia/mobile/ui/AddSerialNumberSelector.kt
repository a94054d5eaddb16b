/*
 * Shows a clickable row summarizing serial-number tracking for a part: the tracked names, a "count
 * of needed" label and a status icon. It also checks that the number of entered serial boxes
 * equals the required number. The box list lives in a SerialNumberSelectorViewModel found through
 * the view tree. addSerialBoxes mutates that list, and the observer registered on attach copies
 * each new value into serialBoxList and recomputes count and the labels. setChildFragmentManager
 * must be called before a click can open AddSerialNumberDialog, and isDataValid or validate report
 * count mismatches through an alert dialog.
 */
package com.dortevia.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.dortevia.mobile.AddSerialNumberDialog
import com.dortevia.mobile.R
import com.dortevia.mobile.databinding.ViewSerialNumberSelectorBinding
import com.dortevia.mobile.ext.SnackbarUtil
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst
import com.dortevia.mobile.objects.tracking.SerialBox
import com.dortevia.mobile.objects.tracking.TrackingItem
import com.dortevia.mobile.ui.validation.ValidationInterface
import com.dortevia.mobile.ui.validation.ValidationResult
import com.dortevia.mobile.ui.viewmodel.SerialNumberSelectorViewModel
import com.dortevia.mobile.util.Util

class AddSerialNumberSelector : ConstraintLayout, ValidationInterface {
    private val binding = ViewSerialNumberSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set only by the list-based init, which stores the same list instance cast to MutableList.
     */
    var partTrackingList: MutableList<PartTracking>? = null
    private lateinit var serialBoxList:List<SerialBox>
    /**
     * needed is the required number of serial boxes; count equals serialBoxList.size after the
     * last updateCount, and under the list-based init it stays at its old value until the
     * ViewModel list emits.
     */
    private var needed:Int = 0
    private var count:Int = 0
    /**
     * Resolved on first use from the view tree's store owner, so reading it before the view has
     * such an owner makes the !! throw.
     */
    private val viewModel:SerialNumberSelectorViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(SerialNumberSelectorViewModel::class.java)
    }
    private var childFragmentManager:FragmentManager? = null

    /**
     * Only acts for SERIAL_NUM tracking; it takes the boxes straight from the item and labels the
     * row with the first box's header, so the item must hold at least one box, and isCycle is not
     * read.
     */
    fun init(trackingItem: TrackingItem, needed: Int, isCycle:Boolean) {
        if (trackingItem.partTracking.trackingType !== PartTrackingTypeConst.SERIAL_NUM)
            return
        serialBoxList = trackingItem.serialBoxList
        count = trackingItem.serialBoxList.size
        this.needed = needed
        updateCount()
        val text = trackingItem.serialBoxList[0].header.joinToString(separator = ", ") { it.toString() }
        binding.textView.text = text
    }

    /**
     * Returns early on an empty list. It calls updateCountLabel rather than updateCount because
     * serialBoxList may not be assigned yet on this path. The click listener reads this.needed at
     * click time, so a later setNeeded changes what the dialog receives, and no dialog opens while
     * childFragmentManager is null.
     */
    fun init(serialPartTrackingList: List<PartTracking>, needed: Int, isCycle:Boolean?) {
        if(Util.isEmpty(serialPartTrackingList)) return
        partTrackingList = serialPartTrackingList as MutableList<PartTracking>
        this.needed = needed
        val text = serialPartTrackingList.joinToString(separator = ", ") { it.name.toString() }
        binding.textView.text = text
        updateCountLabel()

        binding.root.setOnClickListener {
            childFragmentManager?.let {
                AddSerialNumberDialog.display(it, serialPartTrackingList, this.needed, isCycle)
            }
        }
    }

    fun addSerialBoxes(listOfSerialBoxes: List<SerialBox>){
        // If the ViewModel holds no list yet, the safe call adds nothing.
        viewModel.primarySerialBoxListLiveData.value?.addAll(listOfSerialBoxes)
        // Mutating the list does not notify observers, so reassign the value to trigger them.
        viewModel.primarySerialBoxListLiveData.value = viewModel.primarySerialBoxListLiveData.value
    }

    /**
     * Stops at the first existing box whose checkDuplicates returns a non-blank message, shows
     * that message in a snackbar and returns true; the ViewModel list must already be set.
     */
    fun hasDuplicates(newSerialBox:SerialBox):Boolean {
        viewModel.primarySerialBoxListLiveData.value!!.forEach {
            val message = it.checkDuplicates(newSerialBox)
            if( ! message.isNullOrBlank()) {
                SnackbarUtil.showDismissableError(this, message)
                return true
            }
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing the store drops every ViewModel held by that owner, so the first read of the
        // lazy viewModel below gets a new instance; the observer then keeps serialBoxList and the
        // labels in step with it.
        findViewTreeViewModelStoreOwner()?.viewModelStore?.clear()
        viewModel.primarySerialBoxListLiveData.observe(findViewTreeLifecycleOwner()!!) {
            setSerialBoxList(it)
        }
    }

    fun isDataValid():Boolean {
        // Example: with needed 3, count 4 gives the too-many alert, count 2 the too-few alert, and
        // count 3 passes.
        if (count > needed) {
            handleError(R.string.error_too_many_count)
            return false
        }
        if (count < needed) {
            handleError(R.string.error_too_few_count)
            return false
        }
        return true
    }

    fun setNeeded(needed: Int) {
        this.needed = needed
        updateCount()
    }

    fun setChildFragmentManager(fragmentManager:FragmentManager?){
        childFragmentManager = fragmentManager
    }

    private fun setSerialBoxList(serialBoxList: List<SerialBox>) {
        this.serialBoxList = serialBoxList
        updateCount()
    }

    private fun updateCount() {
        count = serialBoxList.size
        updateCountLabel()
        updateErrorLabel()
    }

    private fun updateCountLabel() {
        binding.textLowerLabel.text = String.format(resources.getString(R.string.label_count_of), count, needed)
    }

    private fun updateErrorLabel() {
        // Three states: an exact match with a positive need shows the check icon; a need of zero
        // or less disables the row; otherwise, for example 2 of 3 boxes, the row stays clickable
        // with the error icon.
        if (serialBoxList.size == needed && needed > 0) {
            binding.root.isEnabled = true
            binding.alert.setImageResource(R.drawable.ic_check_circle_24dp_green)
            return
        }
        if(needed <= 0) {
            binding.root.isEnabled = false
            binding.root.isFocusable = true;
            binding.alert.setImageResource(R.drawable.ic_baseline_error_24)
        } else {
            //can't be false or click is not allowed.
            binding.root.isEnabled = true
            binding.root.isFocusable = true;
            binding.alert.setImageResource(R.drawable.ic_baseline_error_24)
        }
    }

    private fun handleError(errorMessageId: Int) {
        handleError(resources.getString(errorMessageId))
    }

    private fun handleError(errorMessage: String?) {
        if(errorMessage == null) return
        // The message string is formatted with the serial-numbers label and needed as its
        // arguments.
        Util.showAlertDialog(context, String.format(errorMessage, resources.getString(R.string.serial_numbers), needed))
    }

    /**
     * Returns the ViewModel's list itself rather than the serialBoxList field.
     */
    fun getSerialBoxList():List<SerialBox>{
        return viewModel.primarySerialBoxListLiveData.value as List<SerialBox>
    }

    /**
     * Applies the same count rules as isDataValid but returns them in a ValidationResult instead
     * of showing a dialog directly; the listener passes any error set on the result to
     * handleError, and only the mismatch cases set isValid and message here.
     */
    override fun validate(allowEmpty:Boolean, focusOnError:Boolean):ValidationResult{
        //todo refactor so this is part of the other validate method.
        val result = ValidationResult(listener = object: ValidationResult.ValidationResultListener {
            override fun setError(error: String?) {
                handleError(error)
            }
        })

        //TODO make this work with checking duplicates.
        if (count > needed) {
            result.isValid = false
            result.message = resources.getString(R.string.error_too_many_count)
        }
        else if (count < needed) {
            result.isValid = false
            result.message = resources.getString(R.string.error_too_few_count)
        }
        return result
    }
}
