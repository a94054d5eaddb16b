/*
 * A vertical panel that collects serial numbers for a tracked part and checks them against a
 * required count. The TrackingItem overload of init shows existing serial boxes read-only, while
 * the list overload builds one input field per PartTracking. In the editable mode, rows are added
 * one at a time from the fields (by button, IME action or the field's listener) or in bulk through
 * SerialNumDialog. Rows live in tblSerialNumbers, and count is kept in step with them and shown
 * against needed in lblCount. isDataValid and validate compare count with needed, table rows
 * survive save and restore through a Bundle, and setChildFragmentManager must be called before the
 * batch button is pressed.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.SerialNumDialog;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.objects.tracking.SerialBox;
import com.dortevia.mobile.objects.tracking.SerialNumber;
import com.dortevia.mobile.objects.tracking.TrackingItem;
import com.dortevia.mobile.ui.rowdata.RowData;
import com.dortevia.mobile.ui.rowdata.SerialNumberRowData;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.ui.views.FbImageButton;
import com.dortevia.mobile.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class SerialNumberListPanel extends LinearLayout implements ValidationInterface
{
    /**
     * Bundle keys: the default view state is wrapped under superState so it can be handed back to
     * the superclass after the table rows are read out.
     */
    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_SERIALS = "serials";

    /** Custom IME action id used for the "add" action on the last serial field. */
    private static final int IME_ACTION_ADD = 42;

    /**
     * One field per PartTracking, in list order, built only by the editable init; stays null if
     * only the TrackingItem init was used.
     */
    private List<FbEditText> serialEditTextList;
    /**
     * Target for error messages; null in read-only mode, which makes handleError fall back to an
     * alert dialog.
     */
    private FbEditText firstSerialView;

    private LinearLayout viewSerialEntry;
    private TextView lblCount;
    private FbImageButton btnAdd;
    private FbImageButton btnBatchInput;
    private FbTable tblSerialNumbers;

    /**
     * Required number of serial entries; count is how many rows the table currently holds.
     */
    private int needed;
    private int count;
    /**
     * Index of the selected table row, or -1 when none is selected.
     */
    private int selectedPosition = -1;
    /**
     * Row cap passed to the table's height calculation.
     */
    public final static int MAX_ROW_COUNT = 5;

    /**
     * Hosts SerialNumDialog; it must be set before the batch button is used.
     */
    private FragmentManager childFragmentManager;

    public SerialNumberListPanel(Context context)
    {
        super(context);
        init();
    }

    public SerialNumberListPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SerialNumberListPanel(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all constructors. Inflating with attachToRoot true adds the layout's children
     * directly to this panel.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.panel_serial_numbers, this, true);

        setOrientation(LinearLayout.VERTICAL);

        viewSerialEntry = layout.findViewById(R.id.layoutSerialEntry);
        lblCount = layout.findViewById(R.id.lblCount);
        btnAdd = layout.findViewById(R.id.btnAdd);
        btnBatchInput = layout.findViewById(R.id.btnBatchInput);

        FbImageButton btnRemove = layout.findViewById(R.id.btnRemove);
        // Acts only when a row is selected. count is decremented only if the table reports that a
        // row was removed, so count stays equal to the row count.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition >= 0) {
                    boolean removed = tblSerialNumbers.remove(selectedPosition);
                    if (removed) {
                        selectedPosition = -1;
                        count--;
                        updateCount();
                    }
                }
            }
        });

        tblSerialNumbers = layout.findViewById(R.id.tblSerialNumbers);
        // Toggles selection. For example, with selectedPosition 2, clicking row 2 calls
        // setSelected(false) and resets it to -1, while clicking row 3 selects that row and stores
        // 3.
        tblSerialNumbers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                view.setSelected(selectedPosition != position);
                if (view.isSelected()) {
                    selectedPosition = position;
                }
                else {
                    selectedPosition = -1;
                }
            }
        });
    }

    /**
     * Read-only mode: returns silently unless the tracking type is SERIAL_NUM, clears the entry
     * fields and hides the add and batch buttons. The serial box list must be non-empty, because
     * headers come from its first element and get(0) throws on an empty list.
     */
    public void init(TrackingItem trackingItem, int needed) {
        if (trackingItem.getPartTracking().getTrackingType() != PartTrackingTypeConst.SERIAL_NUM) {
            return;
        }

        viewSerialEntry.removeAllViews();
        btnAdd.setVisibility(View.GONE);
        btnBatchInput.setVisibility(View.GONE);

        // count starts at the number of existing boxes, so the label shows them as already filled.
        count = trackingItem.getSerialBoxList().size();
        this.needed = needed;
        updateCount();

        List<String> headers = trackingItem.getSerialBoxList().get(0).getHeader();
        tblSerialNumbers.init(headers, getContext());

        List<RowData> rowDataList = new ArrayList<>();
        for (SerialBox serialBox : trackingItem.getSerialBoxList()) {
            RowData rowData = new SerialNumberRowData(serialBox, false);
            rowDataList.add(rowData);
        }
        tblSerialNumbers.setTableData(rowDataList);
        tblSerialNumbers.setListViewHeightBasedOnChildren(MAX_ROW_COUNT);
    }

    /**
     * Editable mode: does nothing when Util.isEmpty reports the list empty. Otherwise it rebuilds
     * the fields, wires the add paths, resets count to 0 and empties the table.
     */
    public void init(final List<PartTracking> serialPartTrackingList, int needed, boolean showInputBatchBtn) {
        if (Util.isEmpty(serialPartTrackingList)) {
            return;
        }

        viewSerialEntry.removeAllViews();
        // Reset so the first field of this new set becomes the error target.
        firstSerialView = null;
        serialEditTextList = new ArrayList<>();
        for (PartTracking partTracking : serialPartTrackingList) {
            String label = partTracking.getAbbreviation();
            TextInputLayout textInputLayout = new TextInputLayout(getContext());
            String hint = String.format(getResources().getString(R.string.label_generic), label);
            textInputLayout.setHint(hint);
            // The PartTracking stored as the tag is read back by getSerialBox to pair each typed
            // number with its tracking type.
            FbEditText serialEditView = (FbEditText) LayoutInflater.from(textInputLayout.getContext()).inflate(R.layout.fb_serial_entry, null);

            serialEditView.setLabel(label);
            serialEditView.setTag(partTracking);
            serialEditView.setGs1Code(partTracking.getGs1Code());
            textInputLayout.addView(serialEditView);
            viewSerialEntry.addView(textInputLayout);

            serialEditTextList.add(serialEditView);

            if (firstSerialView == null) {
                firstSerialView = serialEditView;
            }
        }

        // Only the last field submits an entry, so the earlier fields are filled first.
        FbEditText lastEditText = serialEditTextList.get(serialEditTextList.size() - 1);

        lastEditText.setImeActionLabel(getResources().getString(R.string.button_add), IME_ACTION_ADD);
        lastEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        lastEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent)
            {
                // Adds on the custom id, on IME_ACTION_SEND, or on a hardware Enter key release.
                // It always returns true, so the event is consumed even when nothing is added.
                if (keyCode == IME_ACTION_ADD || keyCode == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    addSerialNumber(serialEditTextList);
                }
                return true;
            }
        });
        // FbEditText's own listener hook triggers the same add path.
        lastEditText.setListener(() -> {
            addSerialNumber(serialEditTextList);
        });

        btnAdd.setVisibility(View.VISIBLE);

        btnAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                addSerialNumber(serialEditTextList);
            }
        });

        btnBatchInput.setVisibility(showInputBatchBtn ? View.VISIBLE : View.GONE);
        btnBatchInput.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Remaining capacity. For example, with needed 5 and count 3, the dialog is opened
                // for 2 entries; with count 5, an alert is shown instead.
                int unfilledCount = SerialNumberListPanel.this.needed - count;
                if (unfilledCount <= 0) {
                    String msg = getContext().getString(R.string.error_no_serial_nums);
                    Util.showAlertDialog(getContext(), msg);

                    return;
                }

                String tag = "SerialNumDialog";

                // Entries confirmed in the dialog come back through addBatchSerialNumber.
                SerialNumDialog.display(unfilledCount, serialPartTrackingList, tag,
                        childFragmentManager, SerialNumberListPanel.this::addBatchSerialNumber);
            }
        });

        // Earlier rows are discarded, so count restarts from 0 together with the emptied table.
        this.count = 0;
        this.needed = needed;
        updateCount();

        // Column headers use the same formatted labels as the field hints.
        List<String> headers = new ArrayList<>();
        for (PartTracking partTracking : serialPartTrackingList) {
            headers.add(String.format(getResources().getString(R.string.label_generic), partTracking.getAbbreviation()));
        }

        tblSerialNumbers.init(headers, getContext());
        tblSerialNumbers.setTableData(new ArrayList<RowData>());
        tblSerialNumbers.setListViewHeightBasedOnChildren(MAX_ROW_COUNT);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putSerializable(KEY_SERIALS, new ArrayList<>(tblSerialNumbers.getTableData()));

        return bundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            if (tblSerialNumbers != null) {
                List<SerialNumberRowData> list  = (List<SerialNumberRowData>) bundle.getSerializable(KEY_SERIALS);
                if (list != null) {
                    tblSerialNumbers.setTableData(list);
                    tblSerialNumbers.setListViewHeightBasedOnChildren(MAX_ROW_COUNT);

                    this.count = list.size();
                    updateCount();
                }
            }

            state = bundle.getParcelable(KEY_SUPER_STATE);
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Refreshes the label so the shown target matches immediately.
     */
    public void setNeeded(int needed)
    {
        this.needed = needed;
        updateCount();
    }

    /**
     * Checks run in order: field validity, then capacity, then duplicates, and only then is the
     * row added. For example, with needed 3 and count 3, the first field shows
     * error_too_many_count formatted with its label and 3. This needs firstSerialView, which only
     * the editable init sets.
     */
    private void addSerialNumber(List<FbEditText> serialEditTextList)
    {
        for (FbEditText serialEditText : serialEditTextList) {
            if ( !serialEditText.isDataValid(false)) {
                return;
            }
        }

        if (count >= needed) {
            String fmt = getResources().getString(R.string.error_too_many_count);
            String msg = String.format(fmt, firstSerialView.getLabel(), needed);
            firstSerialView.setError(msg);
            firstSerialView.selectAll();

            return;
        }

        SerialBox serialBox = getSerialBox(serialEditTextList);

        if (hasDuplicates(serialBox)) {
            firstSerialView.selectAll();
            return;
        }

        firstSerialView.setError(null);

        RowData rowData = new SerialNumberRowData(serialBox, false);
        tblSerialNumbers.addTableData(rowData);

        // Height is recomputed only up to MAX_ROW_COUNT rows; once the table holds more, the call
        // is skipped.
        if (tblSerialNumbers.getTableData().size() <= MAX_ROW_COUNT) {
            tblSerialNumbers.setListViewHeightBasedOnChildren(MAX_ROW_COUNT);
        }

        count++;
        updateCount();

        // Clears focus and selects the first field's text, ready for the next entry.
        firstSerialView.setFocusableInTouchMode(true);
        firstSerialView.clearFocus();
        firstSerialView.selectAll();
    }

    /**
     * Batch entries are compared only with rows already in the table. If any match, a confirm
     * dialog lets the user add the rest without them, and cancelling adds nothing.
     */
    private void addBatchSerialNumber(List<SerialNumber.SerialNumberList> serialNumberListList)
    {
        if (Util.isEmpty(serialNumberListList)) {
            return;
        }

        final List<SerialBox> serialListBoxFromBatch = getSerialListBoxFromBatch(serialNumberListList);
        final List<SerialBox> duplicatesInBatch = getDuplicatesInBatch(serialListBoxFromBatch);

        if ( ! Util.isEmpty(duplicatesInBatch)) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        serialListBoxFromBatch.removeAll(duplicatesInBatch);
                        addTableData(serialListBoxFromBatch);
                    }
                }
            };

            Util.showConfirmDialog(getContext(), R.string.serial_duplicate_numbers,
                    R.string.btn_continue, R.string.cancel, listener);

            return;
        }

        addTableData(serialListBoxFromBatch);
    }

    /**
     * Adds every box as a row and increments count once per row, so count stays equal to the row
     * count.
     */
    private void addTableData(List<SerialBox> serialListBoxFromBatch) {
        for (SerialBox serialBox : serialListBoxFromBatch) {
            RowData rowData = new SerialNumberRowData(serialBox, false);
            tblSerialNumbers.addTableData(rowData);

            count++;
        }

        tblSerialNumbers.setListViewHeightBasedOnChildren(MAX_ROW_COUNT);

        updateCount();
    }

    /**
     * Stops at the first existing row whose checkDuplicates returns a non-empty string, and shows
     * that string as the error on the first field.
     */
    private boolean hasDuplicates(SerialBox serialBox) {
        for (RowData rowData : tblSerialNumbers.getTableData()) {
            SerialNumberRowData serialNumberRowData = (SerialNumberRowData) rowData;
            String dup = serialNumberRowData.getSerialBox().checkDuplicates(serialBox);
            if (! Util.isEmpty(dup)) {
                firstSerialView.setError(dup);

                return true;
            }
        }

        return false;
    }

    /**
     * Nested loop over existing rows and batch boxes. A box matching several rows is added to the
     * list more than once, and removeAll later drops every copy.
     */
    private List<SerialBox> getDuplicatesInBatch(List<SerialBox> boxList) {
        List<SerialBox> dups = new ArrayList<>();
        for (RowData rowData : tblSerialNumbers.getTableData()) {
            SerialNumberRowData serialNumberRowData = (SerialNumberRowData) rowData;

            for (SerialBox box : boxList) {
                if ( ! Util.isEmpty(serialNumberRowData.getSerialBox().checkDuplicates(box))) {
                    dups.add(box);
                }
            }
        }

        return dups;
    }

    /**
     * The format resource receives count first and needed second.
     */
    private void updateCount()
    {
        lblCount.setText(String.format(getResources().getString(R.string.label_count_of), count, needed));
    }

    /**
     * Builds one SerialNumber per field in field order, pairing the tagged PartTracking with the
     * field text.
     */
    private SerialBox getSerialBox(List<FbEditText> serialEditTextList)
    {
        SerialBox serialBox = new SerialBox();

        SerialNumber.SerialNumberList sn = new SerialNumber.SerialNumberList();
        ArrayList<SerialNumber> serialNumberList = new ArrayList<>();
        for (FbEditText serialEditText : serialEditTextList) {
            SerialNumber serialNumber = new SerialNumber();
            serialNumber.setPartTracking((PartTracking) serialEditText.getTag());
            serialNumber.setNumber(serialEditText.getString());
            serialNumberList.add(serialNumber);
        }

        sn.setSerialNumber(serialNumberList);
        serialBox.setSerialNumberList(sn);

        return serialBox;
    }

    /**
     * Wraps each returned list in its own new SerialBox, one box per batch entry.
     */
    private List<SerialBox> getSerialListBoxFromBatch(List<SerialNumber.SerialNumberList> serialNumberListList)
    {
        List<SerialBox> serialBoxList = new ArrayList<>();
        for (SerialNumber.SerialNumberList serialNumberList : serialNumberListList) {
            SerialBox serialBox = new SerialBox();
            serialBox.setSerialNumberList(serialNumberList);
            serialBoxList.add(serialBox);
        }

        return serialBoxList;
    }

    /**
     * Valid only when count equals needed exactly. Either mismatch reports its message through
     * handleError.
     */
    public boolean isDataValid()
    {
        if (count > needed) {
            handleError(R.string.error_too_many_count);

            return false;
        }

        if (count < needed) {
            handleError(R.string.error_too_few_count);

            return false;
        }

        return true;
    }

    private void handleError(int msgId)
    {
        handleError(getResources().getString(msgId));
    }

    /**
     * Fills the format with the first field's label and needed, and shows it on that field. In
     * read-only mode, the generic serial_numbers label is used in an alert instead. A null message
     * is ignored.
     */
    private void handleError(String msg) {
        if (msg == null) {
            return;
        }

        if (firstSerialView != null) {
            String errMsg = String.format(msg, firstSerialView.getLabel(), needed);
            firstSerialView.setError(errMsg);
            firstSerialView.selectAll();
        } else {
            String errMsg = String.format(msg, getResources().getString(R.string.serial_numbers), needed);
            Util.showAlertDialog(getContext(), errMsg);
        }
    }

    /**
     * Rebuilt from the table rows on each call, casting each row to SerialNumberRowData.
     */
    public List<SerialBox> getSerialBoxList()
    {
        List<SerialBox> serialBoxList = new ArrayList<>();
        for (RowData rowData : tblSerialNumbers.getTableData()) {
            SerialNumberRowData serialNumberRowData = (SerialNumberRowData) rowData;
            serialBoxList.add(serialNumberRowData.getSerialBox());
        }

        return serialBoxList;
    }

    public void setChildFragmentManager(FragmentManager childFragmentManager) {
        this.childFragmentManager = childFragmentManager;
    }

    /**
     * Returns null until the editable init has run.
     */
    public List<FbEditText> getFbEditTextList() {
        return serialEditTextList;
    }

    @Override
    public ValidationResult validate(boolean isSkipCurrentValue, boolean isSwipe) {
        ValidationResult validationResult = new ValidationResult(this::handleError);

        if (count > needed) {
            validationResult.setValid(false);
            validationResult.setMessage(getResources().getString(R.string.error_too_many_count));
        } else if (count < needed) {
            validationResult.setValid(false);
            validationResult.setMessage(getResources().getString(R.string.error_too_few_count));
        }

        return validationResult;
    }
}
