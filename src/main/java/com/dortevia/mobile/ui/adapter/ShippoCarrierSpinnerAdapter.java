/*
 * Feeds a spinner with carrier accounts, each row showing the carrier name, its logo loaded by
 * Glide and an account label. setList must run before getIndex or any view is built, since those
 * read the list with no null check. Until then, getCount, getItem and getItemId report an empty
 * spinner. Drop-down rows are built the same way as the closed view and are then zebra striped.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterSpinnerShippoCarrierBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoCarrierAccount;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst;
import com.dortevia.mobile.ui.FbRecyclerView;

import java.util.List;

public class ShippoCarrierSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ShippoCarrierAccount> shippoCarrierAccountList;
    /**
     * Size of the list at the moment setList ran; getCount compares it with the current size.
     */
    private int originalListSize;

    public ShippoCarrierSpinnerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<ShippoCarrierAccount> shippoCarrierAccountList) {
        this.shippoCarrierAccountList = shippoCarrierAccountList;
        // The adapter keeps the caller's list itself, so changes made to it after this call are
        // seen here.
        originalListSize = shippoCarrierAccountList.size();
        notifyDataSetChanged();
    }

    /***
     * Find the position based on the account name.
     * @param defaultName name
     * @return position to select, 0 if not found.
     */
    public int getIndex(String defaultName) {
        for (int i = 0; i < shippoCarrierAccountList.size(); i++) {
            String accountName = shippoCarrierAccountList.get(i).getAccountName();
            // Matching ignores case and skips accounts with no name. The first match wins, so
            // duplicate names resolve to the earliest.
            if (accountName != null && accountName.equalsIgnoreCase(defaultName)) {
                return i;
            }
        }
        // Falling back to 0 means an unknown name selects the first account; a miss is not
        // signalled.
        return 0;
    }

    /***
     * Find the position based on the carrier.
     * @param carrierConst carrier const
     * @return position to select, 0 if not found.
     */
    public int getIndex(CarrierConst carrierConst) {
        for (int i = 0; i < shippoCarrierAccountList.size(); i++) {
            // Calling equals on the argument lets accounts whose carrier is null simply fail to
            // match, but carrierConst itself must be non-null.
            if (carrierConst.equals(shippoCarrierAccountList.get(i).getCarrierConst())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        if (shippoCarrierAccountList == null) {
            return 0;
        }
        // For example, setList with 4 accounts and one account appended afterwards gives a list of
        // 5, and the spinner shows 4 rows.
        if (originalListSize != shippoCarrierAccountList.size()) {
            return shippoCarrierAccountList.size() - 1; // list changed since setList: leave out the last item
        }
        return shippoCarrierAccountList.size();
    }

    @Override
    public ShippoCarrierAccount getItem(int position) {
        if (shippoCarrierAccountList == null) {
            return null;
        }
        return shippoCarrierAccountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (shippoCarrierAccountList == null) {
            return 0;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    private View buildView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on each call, so every row view is built fresh.
        AdapterSpinnerShippoCarrierBinding binding = AdapterSpinnerShippoCarrierBinding.inflate(inflater, parent, false);

        ShippoCarrierAccount carrierAccount = shippoCarrierAccountList.get(position);

        binding.txtCarrierName.setText(carrierAccount.getCarrierConst().getSpinnerItemName());

        Context context = binding.getRoot().getContext();
        // A spinning progress ring in the accent colour fills the logo slot until Glide finishes
        // loading the carrier image.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setColorSchemeColors(ResourcesCompat.getColor(context.getResources(), R.color.light_accent_color, context.getTheme()));
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        Glide.with(binding.getRoot())
                .load(carrierAccount.getCarrierImageUrl())
                .placeholder(circularProgressDrawable)
                .into(binding.imgCarrier);

        // Accounts flagged as Shippo's own get a label built from the carrier name instead of
        // their account name.
        if (carrierAccount.isShippoAccount()) {
            binding.txtAccountName.setText("Shippo " + carrierAccount.getCarrierConst().getSpinnerItemName());
        } else {
            binding.txtAccountName.setText(carrierAccount.getAccountName());
        }

        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = buildView(position, convertView, parent);
        // Striping is applied by position to drop-down rows only; the closed view from getView is
        // left as built.
        FbRecyclerView.Companion.applyZebraStriping(position, convertView);
        return convertView;
    }
}
