/*
 * Turns scanned barcode data into GS1 application identifiers and pushes the values into the
 * screen's input views. parseCode128 checks a Code 128 byte array's checksum and maps each data
 * byte to text through the A, B or C code set tables. splitStringList breaks strings into single
 * characters, keeping "FNC 1" whole, which is the shape parse needs because it counts one
 * character per token. scanGs1 runs parse, then walks forward focus order from a starting view and
 * hands the values to serial number selectors, group tracking selectors, dialogs and edit texts.
 * The object shares gs1Map, built once at init, and foundSerialNumberSelector, which scanGs1
 * resets and getNextView sets.
 */
package com.dortevia.mobile.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.dortevia.mobile.AddSerialNumberDialog
import com.dortevia.mobile.SerialNumberSelectionDialog
import com.dortevia.mobile.objects.gs1.GS1
import com.dortevia.mobile.objects.gs1.GS1Const
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.objects.tracking.SerialBox
import com.dortevia.mobile.objects.tracking.SerialNumber
import com.dortevia.mobile.ui.AddSerialNumberSelector
import com.dortevia.mobile.ui.FbEditText
import com.dortevia.mobile.ui.GroupTrackingSelector
import com.dortevia.mobile.ui.TrackingEditPanel
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

object GS1Util {

    /**
     * Keyed by the AI digit string, so parse can test its growing AI prefix after each character;
     * if two constants share an ai, the later one in values() order wins.
     */
    private val gs1Map: MutableMap<String, GS1Const> = HashMap()
    /**
     * Reset at the start of each scanGs1 and set by getNextView, so the jump to a tracking panel's
     * selector happens at most once per scan.
     */
    private var foundSerialNumberSelector = false

    init {
        for (gsc in GS1Const.values()) {
            gs1Map[gsc.ai] = gsc
        }
    }

    private const val TAG = "GS1Util"

    /**
     * Runs a state machine over single-character tokens: unknownAi collects characters until they
     * match an AI key, then currentValueCount counts down from that AI's maxLength as value
     * characters arrive. A separator closes a variable-length value, and a fixed-length value
     * closes when the next token arrives after the count reaches 0. For an AI with maxLength 3
     * that does not need FNC1, the tokens "1","2","3" take the count 3→2→1→0, and the next token
     * emits "123". Any length rule that is broken makes the whole result null, never a partial
     * list.
     */
    @JvmStatic
    fun parse(parseList: List<String>?, checkFNC: Boolean): List<GS1>? {
        if (parseList == null)
            return null
        var currentAi: GS1? = null
        var currentValueCount = -1
        var currentAIValueBuilder = StringBuilder()
        var currentValueBuilder = StringBuilder()
        val output = ArrayList<GS1>()
        var unknownAi = true
        var i = 0
        while (i < parseList.size) {
            val token = parseList[i]
            // '\u001d' is the group separator (GS)
            val isFunctionCharacter = "FNC 1" == token || token.toCharArray()[0] == '\u001d'
            // With checkFNC set, the data must open with a separator, so a plain leading character
            // rejects the whole scan.
            if(!isFunctionCharacter && checkFNC && i == 0)
                return null
            // A separator ends the current value. Only minLength is checked here, because the
            // countdown has already stopped the value at maxLength.
            if("FNC 1" == token || token.toCharArray()[0] == '\u001d') {
                // value completed
                if (currentAi != null) {
                    if (currentValueBuilder.length < currentAi.gs1Const.minLength)
                        return null
                    currentAi.rawValue = currentValueBuilder.toString()
                    output.add(currentAi)
                    currentAi = null
                    currentValueCount = -1
                }
                currentAIValueBuilder = StringBuilder()
                currentValueBuilder = StringBuilder()
                unknownAi = true
            } else {
                // a fixed length value is complete,
                // so this token starts the next ai
                if (currentAi != null && !currentAi.gs1Const.requiresFNC1() && (currentValueCount == 0)) {
                    currentAi.rawValue = currentValueBuilder.toString()
                    output.add(currentAi)
                    currentValueBuilder = StringBuilder()
                    currentAIValueBuilder = StringBuilder()
                    currentAi = null
                    currentValueCount = -1
                    unknownAi = true
                }
                // The count can only be 0 here when the current AI needs FNC1 and has already
                // reached maxLength. Another character without a separator makes the input
                // invalid.
                if (currentValueCount == 0)
                    return null

                // AI prefixes grow one character at a time, for example "0" and then "01", and
                // each step is looked up. Characters that never match keep piling into the prefix
                // until a separator clears it.
                if(unknownAi) {
                    currentAIValueBuilder.append(token)
                    val ai = gs1Map[currentAIValueBuilder.toString()]
                    if (ai != null) {
                        currentAi = GS1(ai)
                        unknownAi = false
                        // For these AIs, the token right after the AI is read as the decimal
                        // precision digit. The pre-increment makes the loop skip it, so it never
                        // becomes part of the value; a non-numeric token throws
                        // NumberFormatException out of parse.
                        if (currentAi.gs1Const.hasDecimalPointPrecision()) {
                            val decimalPoint = parseList[++i]
                            currentAi.decimalPrecision = decimalPoint.toInt()
                        }
                        // The countdown starts at maxLength, and every value character lowers it
                        // by one.
                        currentValueCount = currentAi.gs1Const.maxLength
                    }
                } else {
                    currentValueBuilder.append(token)
                    currentValueCount -= 1
                }
            }
            i += 1
        }

        // End of input acts like a final separator. A fixed-length AI must be exactly full (count
        // 0), and every AI must reach minLength.
        if(currentAi != null) {
            if(!currentAi.gs1Const.requiresFNC1() && currentValueCount > 0) {
                return null
            }
            if(currentValueBuilder.length < currentAi.gs1Const.minLength) {
                return null
            }
            currentAi.rawValue = currentValueBuilder.toString()
            output.add(currentAi)
        }

        return output
    }

    /**
     * Byte 0 is the start code that picks the code set (103→A, 104→B, 105→C). The last two bytes
     * are the checksum and the stop character, and they are never decoded. A "CODE A/B/C" table
     * entry switches the set and emits nothing; every other entry is added as one string.
     */
    @JvmStatic
    fun parseCode128(code: ByteArray): List<String>? {
        if(!validateCode128Barcode(code))
            return null
        val code128list = ArrayList<String>()
        // The starting value is always replaced by byte 0 on the first loop pass.
        var currentMode = 103
        for (i in code.indices) {
            val value = code[i]
            if (i == 0)
                currentMode = value.toInt()
            else {
                // The checksum and stop bytes are skipped, and validateCode128Barcode has already
                // used the checksum.
                if (i == code.size - 1 || i == code.size - 2)
                    break
                var code128 = ""
                val codeA = Code128Util.codeAList
                val codeB = Code128Util.codeBList
                val codeC = Code128Util.codeCList
                var valid = true
                when(currentMode) {
                    103 -> code128 = codeA[value.toInt()]
                    104 -> code128 = codeB[value.toInt()]
                    105 -> code128 = codeC[value.toInt()]
                    else -> {
                        code128list.add(codeA[value.toInt()])
                        valid = false
                    }
                }
                if(valid) {
                    val switchMode = checkSwitchBranch(code128)
                    if (switchMode > 0) {
                        currentMode = switchMode
                    } else {
                        code128list.add(code128)
                    }
                }
            }
        }
        return code128list
    }

    /**
     * Returns the start code value of the code set named by a switch entry, or -1 when the entry
     * is ordinary data.
     */
    private fun checkSwitchBranch(code128: String): Int {
        when(code128) {
            "CODE A" -> return 103
            "CODE B" -> return 104
            "CODE C" -> return 105
        }
        return -1
    }

    /**
     * Computes the Code 128 checksum: the start value, plus each data value times its position,
     * modulo 103, compared with the second-to-last byte. For [104, 33, 34, 102, stop]: 104 + 33·1
     * + 34·2 = 205, and 205 % 103 = 102, so the check passes.
     */
    private fun validateCode128Barcode(inputBytes: ByteArray?): Boolean {
        if(inputBytes == null)
            return false
        var checkDigit = 0
        for (i in inputBytes.indices) {
            val value = inputBytes[i].toInt()
            if(i == 0)
                checkDigit += value
            else if(i == inputBytes.size - 1 || i == inputBytes.size - 2)
                break
            else
                checkDigit += value * i
        }
        val modulo = checkDigit % 103
        return inputBytes[inputBytes.size - 2] == modulo.toByte()
    }

    @JvmStatic
    fun splitStringList(stringList: List<String>) : List<String>? {
        if(Util.isEmpty(stringList)) return null
        val output = ArrayList<String>()
        for(s in stringList) {
            if("FNC 1" == s) {
                output.add(s)
                continue
            }
            val mutableStringList = s.split("")
            for(singleString in mutableStringList) {
                if(singleString.isNotEmpty())
                    output.add(singleString)
            }
        }
        return output
    }

    @JvmStatic
    fun formatDate(date: String?): String? {
        return try {
            val dateObj =
                SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(date)
            Util.formatShortDate(dateObj)
        } catch (exc: Exception) {
            null
        }
    }

    @JvmStatic
    fun formatISODate(date: String?): String? {
        return try {
            val dateObj =
                SimpleDateFormat("yyMMdd", Locale.getDefault()).parse(date)
            Util.formatDate(dateObj)
        } catch (exc: Exception) {
            null
        }
    }

    /**
     * Builds one column per PartTracking: the parsed values whose AI number equals its gs1Code,
     * kept in scan order. Transposing then turns the nth value of every column into the nth box.
     * For trackings with codes 21 and 10 and scans 21:x1, 21:x2, 10:L1, 10:L2, the result is boxes
     * [x1, L1] and [x2, L2].
     */
    private fun createSerialBoxList(partTrackingList: List<PartTracking>?, parsedList: List<GS1>) : List<SerialBox> {
        val serialNumberListList = ArrayList<List<SerialNumber>>()
        for(pt in partTrackingList!!) {
            val gsList: List<GS1> = parsedList.filter {
                it.gs1Const?.aiInt == pt.gs1Code
            }
            val serialNumberList = ArrayList<SerialNumber>()
            for(gs in gsList) {
                val serialNumber = SerialNumber()
                serialNumber.number = gs.rawValue
                serialNumber.partTracking = pt
                serialNumberList.add(serialNumber)
            }
            serialNumberListList.add(serialNumberList)
        }
        val serialBoxList = ArrayList<SerialBox>()
        val serialBoxedNumberList = UtilKt.transpose(serialNumberListList)
        for(serialNumbers in serialBoxedNumberList) {
            val serialBox = SerialBox()
            val serialNumberOuterList = SerialNumber.SerialNumberList()
            serialNumberOuterList.serialNumber = serialNumbers
            serialBox.serialNumberList = serialNumberOuterList
            serialBoxList.add(serialBox)
        }
        return serialBoxList
    }

    /**
     * Returns false when there is nothing to parse or parse rejects the data. Otherwise it visits
     * views in forward focus order until it reaches firstFocus again, or breaks early at an
     * AddSerialNumberDialog, and then calls the listener and returns true.
     */
    @JvmStatic
    fun scanGs1(listToParse: List<String>?,
                firstFocus: View, checkFNC: Boolean,
                listener: Gs1Listener?
    ): Boolean {
        var tempView: View? = firstFocus
        foundSerialNumberSelector = false
        if(Util.isEmpty(listToParse))
            return false
        val parsedList = parse(listToParse, checkFNC)
        if(Util.isEmpty(listToParse) || Util.isEmpty(parsedList))
            return false
        do {
            tempView = getNextView(tempView)
            // A serial number selector gets one box per scanned row, built from its own tracking
            // list. The dialog and edit text steps below are not run for it.
            if(tempView is AddSerialNumberSelector) {
                val ancestor = tempView
                val partTrackingList = ancestor.partTrackingList
                val serialBoxList = partTrackingList?.let {
                    parsedList?.let {
                            it1 -> createSerialBoxList(partTrackingList, it1)
                    }
                }
                if(serialBoxList != null)
                    ancestor.addSerialBoxes(serialBoxList)
            } else {
                if (tempView is GroupTrackingSelector) {

                    val ancestor = tempView

                    // Groups the raw values by the id of the PartTracking their AI maps to,
                    // keeping scan order, so a repeated AI adds several candidate numbers to one
                    // tracking.
                    val ptMap = LinkedHashMap<Int?, MutableList<String>>()

                    // create trackingIdToSerialNumbers
                    // { 11 : ["123"], 12 : ["123"], ... }
                    parsedList?.forEach {
                        val gsid = it?.gs1Const?.aiInt
                        val pt: PartTracking? = ancestor.viewModel.gs1ToPartTracking[gsid]
                        if(ptMap[pt?.id] != null) {
                            ptMap[pt!!.id]?.add(it!!.rawValue)
                        } else {
                            ptMap[pt!!.id] = mutableListOf(it!!.rawValue)
                        }
                    }

                    val part = ancestor.viewModel.part.value
                    val serialNumberTracking = part?.serialNumberTracking
                    // True only when the part is loaded and its serial tracking list is present
                    // but empty, which means the part is tracked by quantity and not by serial.
                    val noSerialNumbers = part != null && serialNumberTracking != null && serialNumberTracking.size == 0

                    // automatically select an item
                    if(!noSerialNumbers && ancestor.viewModel.selectedInvQty.value == null) {
                        // find the first tracking that matches the number list
                        var found = false
                        // Picks the first inventory quantity, in list order, that has any serial
                        // number matching a scanned value for the same tracking id. found stops
                        // later rows from being checked.
                        ancestor.viewModel.listInvQty.value?.forEach {
                            if(!found) {
                                val serialBoxList = it.tracking!!.serialTracking.serialBoxList
                                for (serialBox in serialBoxList) {
                                    if(found) break
                                    for (serialNumber in serialBox.serialNumbers) {
                                        val numbers =
                                            ptMap[serialNumber.partTracking.id]
                                        if (numbers != null && numbers.contains(serialNumber.number)) {
                                            ancestor.viewModel.setSelectedInvQty(it)
                                            found = true
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Read again after the auto-selection step, before it decides whether to mark
                    // serial items or match quantity rows.
                    val part2 = ancestor.viewModel.part.value
                    val serialNumberTracking2 = part2?.serialNumberTracking
                    val noSerialNumbers2 = part2 != null && serialNumberTracking2 != null && serialNumberTracking2.size == 0
                    if(!noSerialNumbers2) {
                        // select the matching serial number selection items
                        if(ancestor.viewModel.selectedInvQty.value != null) {
                            // Every list item whose box has any serial number matching a scanned
                            // value for that tracking is marked selected. Items that are already
                            // selected are never cleared.
                            ancestor.viewModel.primarySerialBoxItemListLiveData.value?.forEach { item ->
                                item.serialBox?.serialNumbers?.forEach {
                                    val numbers =
                                        ptMap[it.partTracking.id]
                                    if (numbers != null && numbers.contains(it.number)) {
                                        // set isSelected to true
                                        item.isSelected = true
                                    }
                                }
                            }
                        }
                    } else {
                        // serial number selection item is the QUANTITY item
                        // check to see if all pts records are found to select
                        ancestor.viewModel.listInvQty.value?.forEach { inventoryQty ->
                            var count = 0
                            // Every tracking item of the row is compared with the first scanned
                            // value for its tracking. When that value parses as a yyMMdd date, its
                            // formatted form is compared; otherwise the raw string is. A row
                            // matches only when all items agree, and each matching row is passed
                            // to setSelectedInvQty in turn.
                            inventoryQty.tracking!!.trackingItemList.forEach {
                                val ids = ptMap[it.partTracking.id]?.first()
                                val nulledCount = ids?.let { it1 -> formatISODate(it1) }
                                if(nulledCount != null) {
                                    if(nulledCount == it.trackValue) {
                                        count++
                                    }
                                } else {
                                    if(ids == it.trackValue) {
                                        count += 1
                                    }
                                }
                            }
                            if (count == inventoryQty.tracking!!.trackingItemList.size) {
                                ancestor.viewModel.setSelectedInvQty(inventoryQty)
                            }
                        }
                    }

                    // Fires the primary list again so observers see the isSelected changes made
                    // above.
                    ancestor.viewModel.refirePrimaryList()
                    // update quantity
                    if(ancestor.viewModel.quantity.value!! < ancestor.viewModel.primarySerialBoxItemListLiveData.value?.filter { it.isSelected }?.size!!)
                        ancestor.viewModel.quantity.setValue(Quantity(ancestor.viewModel.primarySerialBoxItemListLiveData.value?.filter { it.isSelected }?.size!!.toString()))
                }

                // get parent fragment
                val dialog = firstFocus.findFragment<Fragment>()
                // The fragment lookup starts from firstFocus, not tempView, so it runs for every
                // visited view that is not an AddSerialNumberSelector.
                if (dialog != null) {
                    if(dialog is AddSerialNumberDialog) {
                        // get part tracking list and serial number parsed list to create series of serial boxes/serial number quantities
                        val partTrackingListDialog = dialog.serialPartTrackingList
                        val serialDialogBoxList = partTrackingListDialog.let {
                                parsedList?.let { it1 -> createSerialBoxList(it, it1) }
                            }
                        serialDialogBoxList?.let {
                            dialog.addSerialBoxes(serialDialogBoxList)
                        }
                        // Ends the focus walk after the dialog has received its boxes, so those
                        // boxes are added only once per scan.
                        break
                    } else if (dialog is SerialNumberSelectionDialog) {
                        // Same grouping by tracking id as above, but mapped through the dialog's
                        // view model.
                        val ptMap = LinkedHashMap<Int?, MutableList<String>>()
                        // create trackingIdToSerialNumbers
                        // { 11 : ["123"], 12 : ["123"], ... }
                        parsedList?.forEach {
                            val gsid = it?.gs1Const?.aiInt
                            val pt: PartTracking? = dialog.viewModel?.gs1ToPartTracking?.get(gsid)
                            if(ptMap[pt?.id] != null) {
                                ptMap[pt!!.id]?.add(it!!.rawValue)
                            } else {
                                ptMap[pt!!.id] = mutableListOf(it!!.rawValue)
                            }
                        }

                        val part = dialog.viewModel?.part?.value
                        val serialNumberTracking = part?.serialNumberTracking
                        val noSerialNumbers = dialog.viewModel != null && part != null && serialNumberTracking != null && serialNumberTracking.size == 0

                        // select the SerialBox INSIDE the group
                        if(!noSerialNumbers && dialog.viewModel?.selectedInvQty?.value != null) {
                            // automatically search for / assign serial number

                            dialog.viewModel?.temporarySerialBoxItemListLiveData?.value?.forEach { item ->
                                item.serialBox?.serialNumbers?.forEach {
                                    val numbers =
                                        ptMap[it.partTracking.id]
                                    if (numbers != null && numbers.contains(it.number)) {
                                        // set isSelected to true
                                        item.isSelected = true
                                    }
                                }
                            }

                        }

                        // Fires the temporary list again so the dialog shows the new selections.
                        dialog.viewModel?.refireTemporaryList()
                    }
                }

                // An FbEditText with a gs1Code of 0 or more takes the value of every AI with that
                // number, so with repeats the last one scanned stays in the field.
                if(tempView is FbEditText) {
                    val editText = tempView
                    if(editText.gs1Code >= 0) {
                        parsedList?.forEach {
                            if(editText.gs1Code == it?.gs1Const?.aiInt) {
                                editText.setText(it.value)
                            }
                        }
                    }
                }

            }

        } while (firstFocus != tempView)

        // Runs only after a successful parse and a finished or broken focus walk.
        listener?.onFinish()
        return true
    }

    /**
     * Looks for a field inside a FrameLayout, inside a TextInputLayout, inside a ConstraintLayout.
     * Siblings two and three places after the TextInputLayout are checked for a visible
     * TrackingEditPanel or GroupTrackingSelector, and the walk jumps to that control instead of
     * the next focusable view. getChildAt returns null past the end, so the type checks simply
     * fail. Once the flag is set, later calls fall through to plain focusSearch.
     */
    private fun getNextView(startView: View?): View? {
        if(startView != null && !foundSerialNumberSelector) {
            // determine if item desired is one we want to skip over
            if(startView.parent is FrameLayout &&
                    startView.parent?.parent is TextInputLayout &&
                        startView.parent?.parent?.parent is ConstraintLayout) {
                val parentLayout = startView.parent?.parent?.parent as ViewGroup
                val textInputLayout = startView.parent?.parent as TextInputLayout
                val indexOfTextInputLayout = parentLayout.indexOfChild(textInputLayout)
                // serial number tracking?
                if(parentLayout.getChildAt(indexOfTextInputLayout + 2) is TrackingEditPanel
                    && parentLayout.getChildAt(indexOfTextInputLayout + 2).visibility == View.VISIBLE) {
                    val trackingPanel = startView.parent?.parent?.parent as ViewGroup
                    // set the next selection view to be the AddSerialNumberSelector
                    val editPanel = trackingPanel.getChildAt(indexOfTextInputLayout + 2) as TrackingEditPanel
                    foundSerialNumberSelector = true
                    // When the panel has no selector, the walk goes on in normal focus order, but
                    // the flag stays set.
                    return editPanel.addSerialNumberSelector ?: startView.focusSearch(View.FOCUS_FORWARD)
                }
                if(parentLayout.getChildAt(indexOfTextInputLayout + 3) is GroupTrackingSelector
                    && parentLayout.getChildAt(indexOfTextInputLayout + 3).visibility == View.VISIBLE) {
                    val trackingPanel = startView.parent?.parent?.parent as ViewGroup
                    // set the next selection view to be the GroupTrackingSelector
                    val editPanel = trackingPanel.getChildAt(indexOfTextInputLayout + 3) as GroupTrackingSelector
                    foundSerialNumberSelector = true
                    return editPanel
                }
            }
        }
        return startView?.focusSearch(View.FOCUS_FORWARD)
    }

    /**
     * Called by scanGs1 once it has finished distributing the values of a parsed scan.
     */
    interface Gs1Listener {
        fun onFinish()
    }
}
