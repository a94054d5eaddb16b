/*
 * Builds a vertical list of input rows, one per tracking field of a part or of an existing
 * tracking record, then reads those rows back to validate them and to build a Tracking. Each init
 * overload clears the panel, decides whether it is visible, and calls addTrackingItem for each
 * field. addTrackingItem picks a view by tracking type, tags it with its PartTracking and appends
 * it to trackingViewList. isDataValid, getTracking, setNeeded and validationFields all walk that
 * list and branch on the tag's type, so every row must carry its PartTracking tag. Text and date
 * inputs are also collected in fbEditTextList so that enableScanView can switch scanning on all of
 * them together.
 */
package com.dortevia.mobile.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.dortevia.mobile.R
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.tracking.PartTracking
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.CHECK_BOX
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.COUNT
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.DATE
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.DATE_EXPIRE
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.MONEY
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.QUANTITY
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.SERIAL_NUM
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst.TEXT
import com.dortevia.mobile.objects.tracking.Tracking
import com.dortevia.mobile.objects.tracking.TrackingItem
import com.dortevia.mobile.ui.validation.ValidationInterface
import com.dortevia.mobile.util.Quantity
import com.google.android.material.textfield.TextInputLayout
import java.util.Objects

class TrackingEditPanel : LinearLayout {
    private var childFragmentManager: FragmentManager? = null
    /**
     * Assigned by addTrackingItem whenever it builds a serial-number row that has no stored
     * TrackingItem.
     */
    var addSerialNumberSelector: AddSerialNumberSelector? = null

    /**
     * Rows in the order they were added, each tagged with its PartTracking. clearPanel replaces
     * this list with a new empty one.
     */
    var trackingViewList: MutableList<View> = ArrayList()
    /**
     * Text fields from inflated rows and the inner text fields of date pickers. enableScanView
     * works on these.
     */
    private val fbEditTextList: MutableList<FbEditText> = ArrayList()

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Does nothing in the layout preview. Otherwise the panel starts vertical and hidden until a
     * public init finds tracking to show.
     */
    private fun init() {
        if (isInEditMode) {
            return
        }

        orientation = VERTICAL
        visibility = View.GONE
    }

    /**
     * Shorthand for the main overload: it always prefers primary tracking, passes false for the
     * batch button and forwards the optional tracking record.
     */
    fun init(
        part: Part?, needed: Quantity, fragmentManager: FragmentManager?, addScanView: Boolean,
        isCycle: Boolean?, tracking: Tracking? = null
    ) {
        this.init(part, needed, true, fragmentManager, false, addScanView, isCycle, tracking = tracking)
    }

    /**
     * If usePrimary is set and the part has primary tracking, only that one field is shown.
     * Otherwise the non-serial fields come from the given record (read-only) or from the part's
     * tracking list (editable), and then one serial-number row is appended.
     */
    fun init(
        part: Part?,
        needed: Quantity,
        usePrimary: Boolean,
        fragmentManager: FragmentManager?,
        showInputBatchBtn: Boolean,
        addScanView: Boolean,
        isCycle: Boolean?,
        tracking: Tracking?
    ) {
        if (isInEditMode) {
            return
        }
        // Clearing first means that calling init again replaces the rows instead of adding to
        // them.
        clearPanel()
        childFragmentManager = fragmentManager

        // The != true test covers both a null part and a part without tracking; in either case the
        // panel hides.
        if (part?.hasTracking() != true) {
            visibility = GONE
            return
        }
        visibility = VISIBLE


        // Only serialized parts get a serial list. When it is null, neither branch below appends a
        // serial row.
        val serialPartTrackingList = if (part.isSerialized) {
            part.serialNumberTracking
        } else {
            null
        }

        // The primary field gets no TrackingItem, so it stays editable. If its type is SERIAL_NUM,
        // it becomes an AddSerialNumberSelector fed with the serial list.
        if (usePrimary && part.hasPrimaryTracking()) {
            addTrackingItem(
                part.primaryTracking,
                null,
                needed,
                serialPartTrackingList,
                isCycle
            )
        } else {
            // Serial number tracking is added last, after all other tracking fields
            if (tracking != null) {
                val trackingItemList = tracking.trackingItemList
                for (trackingItem in trackingItemList) {
                    // Serial items from the record are skipped here. The serial row appended below
                    // has no TrackingItem, so it is an AddSerialNumberSelector even when a record
                    // is given.
                    if (trackingItem.partTracking.trackingType == SERIAL_NUM) {
                        continue
                    }
                    addTrackingItem(
                        trackingItem.partTracking,
                        trackingItem,
                        needed,
                        null,
                        isCycle
                    )
                }
                if (serialPartTrackingList != null
                    && serialPartTrackingList.isNotEmpty()
                ) {
                    // The first PartTracking gives the row its tag and type; the full list goes to
                    // the selector.
                    addTrackingItem(
                        serialPartTrackingList[0],
                        null,
                        needed,
                        serialPartTrackingList,
                        isCycle
                    )
                }
            } else {
                val trackingArrayList = part.partTrackingList
                for (trackingTemp in trackingArrayList) {
                    if (trackingTemp.trackingType == SERIAL_NUM) {
                        continue
                    }
                    addTrackingItem(trackingTemp, null, needed, null, isCycle)
                }
                if (serialPartTrackingList != null
                    && serialPartTrackingList.isNotEmpty()
                ) {
                    addTrackingItem(
                        serialPartTrackingList[0],
                        null,
                        needed,
                        serialPartTrackingList,
                        isCycle
                    )
                }
            }
        }
        // Runs after all rows are built because it walks the fields collected while they were
        // built.
        enableScanView(addScanView)
    }

    /**
     * Shows an existing record read-only. Every item, serial numbers included, is passed with its
     * TrackingItem, so text fields are disabled and serials appear as a SerialNumberListPanel.
     * childFragmentManager keeps whatever an earlier init set.
     */
    fun init(
        tracking: Tracking?,
        needed: Quantity,
        showInputBatchBtn: Boolean,
        addScanView: Boolean,
        isCycle: Boolean?
    ) {
        clearPanel()
        // A null record, or one where isTrackingAny is false, hides the panel.
        if (tracking == null || !tracking.isTrackingAny) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val trackingItemList = tracking.trackingItemList
        for (trackingItem in trackingItemList) {
            addTrackingItem(
                trackingItem.partTracking,
                trackingItem,
                needed,
                null,
                isCycle
            )
        }
        enableScanView(addScanView)
    }

    fun clearPanel() {
        removeAllViews()
        trackingViewList = ArrayList()
    }

    /**
     * Forwards the count only to the first SERIAL_NUM row and then stops. If there is no serial
     * row, nothing changes.
     */
    fun setNeeded(needed: Int) {
        for (trackingView in trackingViewList) {
            // Rows added by addTrackingItem always carry this tag, so the cast holds for them.
            val partTracking = trackingView.tag as PartTracking
            if (partTracking.trackingType == SERIAL_NUM) {
                if (trackingView is AddSerialNumberSelector) {
                    trackingView.setNeeded(needed)
                }
                if (trackingView is SerialNumberListPanel) {
                    trackingView.setNeeded(needed)
                }
                break
            }
        }
    }

    /**
     * A non-null trackingItem means the stored value is shown and editing is disabled. Types not
     * matched below fall back to the plain text layout.
     */
    private fun addTrackingItem(
        partTracking: PartTracking, trackingItem: TrackingItem?, needed: Quantity,
        serialPartTrackingList: List<PartTracking>?, isCycle: Boolean?
    ) {
        val trackingConstraintLayout: View = when (partTracking.trackingType) {
            TEXT -> getTrackingConstraintLayout(partTracking, trackingItem, R.layout.tracking_item_text)
            QUANTITY -> getTrackingConstraintLayout(partTracking, trackingItem, R.layout.tracking_item_quantity)
            // With no stored item, a selector lets the user enter serials up to needed.count. With
            // a stored item, a list panel shows the recorded serials.
            SERIAL_NUM -> if (trackingItem == null) {
                val addSerialNumberSelector = AddSerialNumberSelector(context)
                addSerialNumberSelector.setChildFragmentManager(childFragmentManager)
                addSerialNumberSelector.init(serialPartTrackingList ?: emptyList(), needed.count, isCycle)
                this.addSerialNumberSelector = addSerialNumberSelector
                addSerialNumberSelector
            } else {
                val serialNumberListPanel = SerialNumberListPanel(context)
                serialNumberListPanel.setChildFragmentManager(childFragmentManager)
                serialNumberListPanel.init(trackingItem, needed.count)
                serialNumberListPanel
            }
            COUNT -> getTrackingConstraintLayout(partTracking, trackingItem, R.layout.tracking_item_count)
            MONEY -> getTrackingConstraintLayout(partTracking, trackingItem, R.layout.tracking_item_money)
            // The label and GS1 code go on the inner text field. A stored value is set and the
            // whole picker is disabled, and its text field joins the scan list.
            DATE -> {
                FbDatePicker(context).apply {
                    setLabel(partTracking.name)
                    this.txtDate.setGs1Code(partTracking.gs1Code)
                    if (trackingItem != null) {
                        val date = trackingItem.trackValue
                        this.setDate(date)
                        this.isEnabled = false
                    }
                    fbEditTextList.add(this.txtDate)
                }
            }
            DATE_EXPIRE -> FbDatePicker(context).apply {
                this.setIconExpiration()
                setLabel(partTracking.name)
                this.txtDate.setGs1Code(partTracking.gs1Code)
                if (trackingItem != null) {
                    val date = trackingItem.trackValue
                    this.setDate(date)
                    isEnabled = false
                }
                fbEditTextList.add(this.txtDate)
            }
            // Checkbox rows are not added to fbEditTextList, so enableScanView never touches them.
            // Tapping the label toggles the box.
            CHECK_BOX -> {
                val inflater = LayoutInflater.from(rootView.context)
                val constraintLayout = inflater.inflate(R.layout.tracking_item_checkbox, null) as ConstraintLayout
                val checkBox: FbCheckBox = constraintLayout.findViewById(R.id.checkbox)!!
                if (trackingItem != null) {
                    checkBox.checked = trackingItem.trackValue
                    checkBox.isEnabled = false
                }
                val txtInputLayout: TextView = constraintLayout.findViewById(R.id.txtInputLayout)!!
                txtInputLayout.text = partTracking.name
                txtInputLayout.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
                constraintLayout
            }
            else -> getTrackingConstraintLayout(partTracking, trackingItem, R.layout.tracking_item_text)
        }
        // Each row gets a new generated id. Later lookups by R.id run inside each row, so rows
        // inflated from the same layout do not clash.
        trackingConstraintLayout.id = View.generateViewId()
        // This tag is what every other method branches on.
        trackingConstraintLayout.tag = partTracking
        addView(trackingConstraintLayout)
        trackingViewList.add(trackingConstraintLayout)
    }

    /**
     * Layout r must contain a TextInputLayout with id txtInputLayout and an FbEditText with id
     * txtTrackingData; otherwise the !! lookups throw. Because it is inflated with a null root,
     * the XML root's layout attributes are dropped and addView applies default LinearLayout
     * params.
     */
    @SuppressLint("InflateParams")
    private fun getTrackingConstraintLayout(
        partTracking: PartTracking,
        trackingItem: TrackingItem?,
        r: Int
    ): View {
        val inflater = LayoutInflater.from(context)
        val constraintLayout = inflater.inflate(r, null) as ConstraintLayout
        val txtInputLayout: TextInputLayout = constraintLayout.findViewById(R.id.txtInputLayout)!!
        txtInputLayout.hint = partTracking.name
        val editText: FbEditText = constraintLayout.findViewById(R.id.txtTrackingData)!!
        editText.setLabel(partTracking.name)
        editText.setGs1Code(partTracking.gs1Code)
        if (trackingItem != null) {
            editText.setText(trackingItem.trackValue)
            editText.isEnabled = false
        }
        fbEditTextList.add(editText)
        return constraintLayout
    }

    /**
     * Checks rows in order and returns false at the first invalid one. Checkbox rows and types not
     * listed never fail. Example: for rows [TEXT, SERIAL_NUM], the text is checked, then the
     * serial row ends the loop.
     */
    fun isDataValid(): Boolean {
        for (trackingView in trackingViewList) {
            val partTracking = trackingView.tag as PartTracking
            when (partTracking.trackingType) {
                TEXT, MONEY, QUANTITY, COUNT -> {
                    val textInputLayout: TextInputLayout = trackingView.findViewById(R.id.txtInputLayout)!!
                    // Assumes the TextInputLayout wraps the txtTrackingData FbEditText, as in the
                    // layouts used by getTrackingConstraintLayout.
                    val editText = textInputLayout.editText as FbEditText
                    if (!editText.isDataValid(false)) {
                        return false
                    }
                }
                DATE, DATE_EXPIRE -> if (!(trackingView as FbDatePicker).isDataValid(false)) {
                    return false
                }
                // Because the loop stops here, rows after a serial row are not checked. The
                // part-based init places the serial row last, but the record-based init keeps the
                // record's order.
                SERIAL_NUM -> {
                    // A valid serial number view ends the check
                    if (trackingView is AddSerialNumberSelector) {
                        if (!trackingView.isDataValid()) {
                            return false
                        }
                        break
                    }
                    if (trackingView is SerialNumberListPanel) {
                        if (!trackingView.isDataValid()) {
                            return false
                        }
                        break
                    }
                }
                else -> {}
            }
        }
        return true
    }

    /**
     * Makes one TrackingItem per row in row order, including rows of unlisted types, which carry
     * only partTracking. An empty panel yields a Tracking with an empty list.
     */
    fun getTracking(): Tracking {
        val trackingItemList: MutableList<TrackingItem> = ArrayList()
        for (trackingView in trackingViewList) {
            val trackingItem = TrackingItem()
            trackingItemList.add(trackingItem)
            val partTracking = trackingView.tag as PartTracking
            trackingItem.partTracking = partTracking
            when (partTracking.trackingType) {
                TEXT, MONEY, QUANTITY, COUNT -> {
                    val editText = trackingView.findViewById<FbEditText>(R.id.txtTrackingData)
                    // requireNonNull throws a NullPointerException if the field's text is null,
                    // instead of storing "null".
                    trackingItem.trackValue = Objects.requireNonNull(editText!!.text).toString()
                }
                DATE, DATE_EXPIRE -> {
                    val datePicker = trackingView as FbDatePicker
                    // The false argument is passed through as isDataValid does; the value is the
                    // picker's date as text.
                    trackingItem.trackValue = datePicker.getDateString(false)
                }
                SERIAL_NUM -> {
                    if (trackingView is AddSerialNumberSelector) {
                        trackingItem.serialBoxList = trackingView.getSerialBoxList()
                    }
                    if (trackingView is SerialNumberListPanel) {
                        trackingItem.serialBoxList = trackingView.serialBoxList
                    }
                }
                CHECK_BOX -> {
                    val checkBox: FbCheckBox = trackingView.findViewById(R.id.checkbox)!!
                    trackingItem.trackValue = Objects.requireNonNull(checkBox.checked)
                }
                else -> {}
            }
        }
        val tracking = Tracking()
        tracking.trackingItemList = trackingItemList
        return tracking
    }

    /**
     * Applies to every collected text and date field, whether it is editable or disabled.
     */
    fun enableScanView(enabled: Boolean) {
        for (editText in fbEditTextList) {
            editText.enableScan(enabled)
        }
    }

    /**
     * Checkbox rows are left out. Serial rows are added as the view itself. Inflated text rows add
     * their inner FbEditText. Any other view is cast directly and must implement
     * ValidationInterface, or a ClassCastException is thrown.
     */
    val validationFields: List<ValidationInterface>
        get() {
            val validationFields: MutableList<ValidationInterface> = ArrayList()
            for (v in trackingViewList) {
                val partTracking = v.tag as PartTracking
                if (partTracking.trackingType == CHECK_BOX) {
                    continue
                }
                if (partTracking.trackingType == SERIAL_NUM) {
                    validationFields.add(v as ValidationInterface)
                    continue
                }
                if (v is ConstraintLayout) {
                    val txtInputLayout: TextInputLayout = v.findViewById(R.id.txtInputLayout)!!
                    val editText = txtInputLayout.editText as FbEditText
                    validationFields.add(editText)
                    continue
                }
                validationFields.add(v as ValidationInterface)
            }
            return validationFields
        }
}
