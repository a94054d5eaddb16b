/*
 * Displays a ShippoAddress in a card. setAddress(String, ShippoAddress) stores the address, writes
 * the title and builds a name block and a multi-line address from the non-empty parts. It also
 * shows or hides the verified mark and the residential label. The card's action menu stays hidden
 * until a screen calls getActionMenu.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.dortevia.mobile.databinding.ComponentAddressCardBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.util.Util;
import com.google.android.material.card.MaterialCardView;

/**
 * A card showing a Shippo address (name, street, city, state, zip, country) under a title, with a mark when the
 * address is verified and a "residential" label.
 */
public class ShippoAddressCardComponent extends MaterialCardView {
    private ComponentAddressCardBinding binding;
    private ShippoAddress address;

    public ShippoAddressCardComponent(Context context) {
        super(context);
        init();
    }

    public ShippoAddressCardComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShippoAddressCardComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ComponentAddressCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.actionMenu.setVisibility(GONE);
    }

    public ShippoAddress getAddress() {
        return address;
    }

    /** The menu of the card's action button; shown once a screen asks for it. */
    public ActionMenuView getActionMenu() {
        // Asking for the menu is what makes it visible; screens that never ask show no action
        // button.
        binding.actionMenu.setVisibility(VISIBLE);
        return binding.actionMenu;
    }

    /** Shows an edited address under the same title. */
    public void setAddress(ShippoAddress address, boolean edited) {
        // Keeps the title already shown by reading it back from the label.
        setAddress(binding.lblTitle.getText().toString(), address);
    }

    public void setAddress(String title, ShippoAddress address) {
        this.address = address;
        binding.lblTitle.setText(title);
        // A null address empties both text blocks and hides the marks, but the title is still set.
        if (address == null) {
            binding.lblToName.setText("");
            binding.lblToAddress.setText("");
            binding.imgVerified.setVisibility(GONE);
            binding.chkResidential.setVisibility(GONE);
            return;
        }

        StringBuilder name = new StringBuilder(nonNull(address.getName()));
        // Example: name "N" and company "C" give "N" and "C" on two lines; a company that is empty
        // or equal to the name is left out.
        if (!Util.isEmpty(address.getCompany()) && !address.getCompany().equals(address.getName())) {
            if (name.length() > 0) {
                name.append('\n');
            }
            name.append(address.getCompany());
        }
        binding.lblToName.setText(name.toString());

        StringBuilder text = new StringBuilder();
        appendLine(text, address.getStreet1());
        appendLine(text, address.getStreet2());
        appendLine(text, address.getStreet3());
        // Example: city Reno, state NV and zip 89501 give "Reno, NV 89501"; without a city the
        // line is "NV 89501", and with only a zip it is just the zip.
        String state = Util.isEmpty(address.getState()) ? "" : address.getState();
        String cityLine = nonNull(address.getCity());
        if (!Util.isEmpty(state)) {
            cityLine = cityLine.isEmpty() ? state : cityLine + ", " + state;
        }
        if (!Util.isEmpty(address.getZip())) {
            cityLine = cityLine.isEmpty() ? address.getZip() : cityLine + " " + address.getZip();
        }
        appendLine(text, cityLine);
        appendLine(text, address.getCountry());
        binding.lblToAddress.setText(text.toString());

        binding.imgVerified.setVisibility(address.isVerified() ? VISIBLE : GONE);
        binding.chkResidential.setVisibility(address.isResidential() ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        if (binding != null) {
            // binding is null until init() runs after the super constructor, so a call made
            // earlier reaches only the card itself; the inflated root also gets the listener so
            // taps on the content reach it.
            binding.getRoot().setOnClickListener(listener);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static void appendLine(StringBuilder text, String line) {
        // Parts that Util.isEmpty rejects are skipped, and a newline goes only between lines, so
        // the text never starts or ends with one.
        if (Util.isEmpty(line)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
