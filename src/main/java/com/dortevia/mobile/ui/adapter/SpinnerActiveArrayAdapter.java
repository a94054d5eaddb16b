/*
 * Spinner adapter over three fixed labels, Active, Inactive and All, plus a header row at position
 * 0 that cannot be selected. getCount adds one for the header, and getItem moves every other
 * position down by one, so position 2 returns "Inactive" and position 0 returns null. In the
 * drop-down, the header rotates its arrow and sends a back press when tapped.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterItemHeaderBinding;
import com.dortevia.mobile.databinding.AdapterItemTypeBinding;

public class SpinnerActiveArrayAdapter extends ArrayAdapter<String> {

    public SpinnerActiveArrayAdapter(Context context) {
        // Passes resource id 0 because every row is built from view bindings, not from
        // ArrayAdapter's default layout.
        super(context, 0, new String[]{"Active", "Inactive", "All"});
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItemTypeBinding binding;
        if (convertView != null)
            binding = AdapterItemTypeBinding.bind(convertView);
        else
            binding = AdapterItemTypeBinding.inflate(LayoutInflater.from(getContext()));

        // getItem returns null at position 0, so that position leaves the title and arrow as they
        // are.
        String item = getItem(position);
        if (item != null) {
            binding.txtTitle.setText(item);
            binding.btnArrow.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            AdapterItemHeaderBinding headerBinding = AdapterItemHeaderBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_header, parent, false));
            // Rotates the header arrow by 180 degrees over 200 ms each time the header row is
            // created.
            headerBinding.btnArrow.animate().rotation(180f).setDuration(200).start();
            headerBinding.getRoot().setOnClickListener(view -> {
                View decorView = parent.getRootView();
                // Sends a BACK key down and then key up to the root view of the drop-down's
                // parent, which makes a complete back press.
                decorView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                decorView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            });
            return headerBinding.getRoot();
        } else {
            AdapterItemTypeBinding binding;
            if (convertView != null)
                binding = AdapterItemTypeBinding.bind(convertView);
            else
                binding = AdapterItemTypeBinding.inflate(LayoutInflater.from(getContext()));

            String item = getItem(position);
            if (item != null)
                binding.txtTitle.setText(item);

            return binding.getRoot();
        }
    }

    @Override
    public String getItem(int position) {
        if (position == 0)
            return null;
        else
            return super.getItem(position - 1);
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling position 0 keeps the header from being chosen.
        if (position == 0)
            return false;
        else
            return true;
    }
}
