/*
 * Holds typed references to the dialog_shippo_verify_address layout: two
 * ShippoAddressCardComponent cards and a toolbar under a LinearLayout root. inflate builds the
 * layout and hands it to bind. bind checks the three children in order and throws on the first one
 * missing, so an instance has all three fields non-null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.ShippoAddressCardComponent;

public final class DialogShippoVerifyAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShippoAddressCardComponent shippoAddressCurrent;

    @NonNull
    public final ShippoAddressCardComponent shippoAddressValidated;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, and called only from bind once all three children have been found.
     */
    private DialogShippoVerifyAddressBinding(@NonNull LinearLayout rootView, @NonNull ShippoAddressCardComponent shippoAddressCurrent, @NonNull ShippoAddressCardComponent shippoAddressValidated, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.shippoAddressCurrent = shippoAddressCurrent;
        this.shippoAddressValidated = shippoAddressValidated;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShippoVerifyAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null viewGroup, because addView is called on it
     * directly after inflating with attachToRoot set to false.
     */
    @NonNull
    public static DialogShippoVerifyAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_shippo_verify_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogShippoVerifyAddressBinding bind(@NonNull View view) {
        // shippoAddressCurrent and shippoAddressValidated share one class, so swapping their IDs
        // in the layout would still bind without error. Only the IDs tell the two cards apart. i
        // names the lookup in progress for the error message.
        int i = R.id.shippoAddressCurrent;
        ShippoAddressCardComponent shippoAddressCardComponent = (ShippoAddressCardComponent) ViewBindings.findChildViewById(view, R.id.shippoAddressCurrent);
        if (shippoAddressCardComponent != null) {
            i = R.id.shippoAddressValidated;
            ShippoAddressCardComponent shippoAddressCardComponent2 = (ShippoAddressCardComponent) ViewBindings.findChildViewById(view, R.id.shippoAddressValidated);
            if (shippoAddressCardComponent2 != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root cast to LinearLayout throws ClassCastException if the layout root
                    // is another type.
                    return new DialogShippoVerifyAddressBinding((LinearLayout) view, shippoAddressCardComponent, shippoAddressCardComponent2, toolbar);
                }
            }
        }
        // Reports the first missing child by resource name, taken from the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
