/*
 * Builds a scrollable column of serial number fields, one per unit needed, and keeps their text
 * when the view or the process is recreated. The count and part tracking come in through the
 * arguments of newInstance. update() can change the count and lock or unlock the fields at any
 * time, with or without a view. While a view exists the typed text lives in the fields
 * (entryList). While it doesn't, the text lives in pendingSerialNumbers, filled by onDestroyView
 * or saved state and put back into the fields by onViewCreated; getSerialNumList reads whichever
 * of the two holds it.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortevia.mobile.databinding.FbSerialEntryBinding;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the serial number batch input ({@link SerialNumDialog}): a serial number field for each unit needed,
 * for one serial part tracking.
 */
public class SerialNumItemFragment extends Fragment {

    /**
     * Argument and saved-state keys; KEY_COUNT is used in both because update() can change the
     * count after the arguments were set.
     */
    private static final String KEY_COUNT = "count";
    private static final String KEY_PART_TRACKING = "partTracking";
    private static final String KEY_FRAGMENT_INDEX = "fragmentIndex";
    private static final String KEY_SERIAL_NUMBERS = "serialNumbers";

    private int count;
    private PartTracking partTracking;
    private int fragmentIndex;
    /**
     * Whether the current count is accepted; the fields are enabled only while this is true.
     */
    private boolean valid = true;
    /**
     * Kept so that fields added later by updateEntries get the same scan setting as the ones
     * already shown.
     */
    private boolean scanEnabled;

    private LinearLayout layoutEntries;
    /**
     * The shown fields in label order; empty whenever there is no view.
     */
    private final List<FbEditText> entryList = new ArrayList<>();
    /**
     * Typed text kept, in field order, while there is no view; emptied once it is put back into
     * fields.
     */
    private final List<String> pendingSerialNumbers = new ArrayList<>();

    public static SerialNumItemFragment newInstance(int count, PartTracking partTracking, int fragmentIndex) {
        SerialNumItemFragment fragment = new SerialNumItemFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_COUNT, count);
        args.putSerializable(KEY_PART_TRACKING, partTracking);
        args.putInt(KEY_FRAGMENT_INDEX, fragmentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public SerialNumItemFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            count = args.getInt(KEY_COUNT);
            partTracking = (PartTracking) args.getSerializable(KEY_PART_TRACKING);
            fragmentIndex = args.getInt(KEY_FRAGMENT_INDEX);
        }
        // The saved count wins over the argument count, since update() may have changed it after
        // creation.
        if (savedInstanceState != null) {
            count = savedInstanceState.getInt(KEY_COUNT, count);
            List<String> saved = savedInstanceState.getStringArrayList(KEY_SERIAL_NUMBERS);
            if (saved != null) {
                pendingSerialNumbers.addAll(saved);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is made in code: a full-size ScrollView around a vertical LinearLayout that
        // updateEntries fills.
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutEntries = new LinearLayout(requireContext());
        layoutEntries.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layoutEntries, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the new view with no fields so that updateEntries builds exactly count of them.
        entryList.clear();
        layoutEntries.removeAllViews();
        updateEntries();
        // Puts the kept text back in order and stops at the shorter list: with 4 kept values and a
        // count of 3, the fourth value is dropped.
        for (int i = 0; i < pendingSerialNumbers.size() && i < entryList.size(); i++) {
            entryList.get(i).setText(pendingSerialNumbers.get(i));
        }
        // Emptied so that getSerialNumList reads the fields from now on and the values are not
        // applied again to the next view.
        pendingSerialNumbers.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_COUNT, count);
        ArrayList<String> serialNumbers = new ArrayList<>();
        for (FbEditText entry : entryList) {
            serialNumbers.add(entry.getString());
        }
        outState.putStringArrayList(KEY_SERIAL_NUMBERS, serialNumbers);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Moves the typed text into pendingSerialNumbers before the fields go, so it lasts until
        // the next view and getSerialNumList can still read it meanwhile.
        for (FbEditText entry : entryList) {
            pendingSerialNumbers.add(entry.getString());
        }
        entryList.clear();
        // A null layout tells update() there is no view, so update() only stores the values and
        // onViewCreated builds the fields later.
        layoutEntries = null;
    }

    /**
     * Sets the number of serial numbers needed and whether that number is accepted; a number that is not accepted
     * locks the fields.
     */
    public void update(int count, boolean valid) {
        this.count = count;
        this.valid = valid;
        if (layoutEntries != null) {
            updateEntries();
        }
    }

    /**
     * Shows one serial number field per unit needed, keeping what was typed.
     */
    private void updateEntries() {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        while (entryList.size() < count) {
            FbSerialEntryBinding entryBinding = FbSerialEntryBinding.inflate(inflater, layoutEntries, false);
            FbEditText entry = entryBinding.txtSerialNumber;
            // Each inflated field gets its own id, because all of them come from one layout and
            // views sharing an id in one hierarchy would share saved state.
            entry.setId(View.generateViewId());
            String name = partTracking != null ? partTracking.getName() : "";
            // Labels are the part tracking name plus a 1-based position: the third field of a
            // tracking named "Lot" reads "Lot 3".
            entry.setLabel(name + " " + (entryList.size() + 1));
            entry.enableScan(scanEnabled);
            layoutEntries.addView(entryBinding.getRoot());
            entryList.add(entry);
        }
        // Surplus fields are removed from the end, so lowering the count from 5 to 3 drops fields
        // 5 and 4 and keeps the text of the first three.
        while (entryList.size() > count) {
            FbEditText entry = entryList.remove(entryList.size() - 1);
            layoutEntries.removeView(entry);
        }
        for (FbEditText entry : entryList) {
            entry.setEnabled(valid);
        }
    }

    /**
     * @return the serial numbers typed or scanned, in order, without the empty fields
     */
    public List<String> getSerialNumList() {
        List<String> serialNumList = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // With no view, the kept text is read instead of the fields.
        if (entryList.isEmpty()) {
            values.addAll(pendingSerialNumbers);
        } else {
            for (FbEditText entry : entryList) {
                values.add(entry.getString());
            }
        }
        // Values that Util.isEmpty reports as empty are skipped and the rest are trimmed: ["A1 ",
        // "", " B2"] gives ["A1", "B2"].
        for (String value : values) {
            if (!Util.isEmpty(value)) {
                serialNumList.add(value.trim());
            }
        }
        return serialNumList;
    }

    public PartTracking getPartTracking() {
        return partTracking;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    /**
     * Applies to the current fields now and, through scanEnabled, to any field added later.
     */
    public void enableScanView(boolean enable) {
        scanEnabled = enable;
        for (FbEditText entry : entryList) {
            entry.enableScan(enable);
        }
    }
}
