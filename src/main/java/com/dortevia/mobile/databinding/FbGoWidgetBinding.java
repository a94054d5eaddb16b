/*
 * Holds typed references to the sixteen child views of the fb_go_widget layout, whose root is a
 * RelativeLayout, so callers reach each widget through a final field instead of repeated id
 * lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up every required
 * child by id in a fixed order. On the first one that is absent it throws a NullPointerException
 * naming that id's resource, so an instance that is built never holds a null field.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class FbGoWidgetBinding implements ViewBinding
{
    /**
     * Root of the inflated layout, kept private and reached only through getRoot, which returns it
     * typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnModule1;

    @NonNull
    public final ImageView btnModule2;

    @NonNull
    public final ImageView btnModule3;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final ImageView btnSettings;

    @NonNull
    public final LinearLayout btnWrapper;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final RelativeLayout layoutModules;

    @NonNull
    public final TextView lblModule1Count;

    @NonNull
    public final TextView lblModule2Count;

    @NonNull
    public final TextView lblModule3Count;

    @NonNull
    public final LinearLayout linModule2;

    @NonNull
    public final LinearLayout linModule3;

    @NonNull
    public final FrameLayout loadingPanel;

    @NonNull
    public final TextView txtError;

    /**
     * Private so that bind is the only way to build an instance; it stores each argument unchanged
     * and checks nothing itself, relying on bind to have rejected every missing view first.
     */
    private FbGoWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnModule1,
            @NonNull ImageView btnModule2, @NonNull ImageView btnModule3,
            @NonNull ImageView btnRefresh, @NonNull ImageView btnSettings,
            @NonNull LinearLayout btnWrapper, @NonNull ImageView imgError,
            @NonNull LinearLayout layoutError, @NonNull RelativeLayout layoutModules,
            @NonNull TextView lblModule1Count, @NonNull TextView lblModule2Count,
            @NonNull TextView lblModule3Count, @NonNull LinearLayout linModule2,
            @NonNull LinearLayout linModule3, @NonNull FrameLayout loadingPanel,
            @NonNull TextView txtError)
    {
        this.rootView = rootView;
        this.btnModule1 = btnModule1;
        this.btnModule2 = btnModule2;
        this.btnModule3 = btnModule3;
        this.btnRefresh = btnRefresh;
        this.btnSettings = btnSettings;
        this.btnWrapper = btnWrapper;
        this.imgError = imgError;
        this.layoutError = layoutError;
        this.layoutModules = layoutModules;
        this.lblModule1Count = lblModule1Count;
        this.lblModule2Count = lblModule2Count;
        this.lblModule3Count = lblModule3Count;
        this.linModule2 = linModule2;
        this.linModule3 = linModule3;
        this.loadingPanel = loadingPanel;
        this.txtError = txtError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the XML root are not resolved against any
     * container; same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static FbGoWidgetBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbGoWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The layout is always inflated detached, with parent used only to build matching layout
        // params. Attaching happens below through addView, so root stays the layout's own
        // RelativeLayout; inflating with attach true would return the parent instead and break the
        // cast in bind.
        View root = inflater.inflate(R.layout.fb_go_widget, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly and a null parent throws a NullPointerException.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all sixteen ids. The root itself is cast to
     * RelativeLayout only after every lookup succeeds, so a root of another type fails with
     * ClassCastException at that point, not earlier.
     */
    @NonNull
    public static FbGoWidgetBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below while id still holds the
        // id that failed, and only when all lookups succeed does the return inside the block run.
        missingId:
        {
            // The order of lookups decides only which missing view gets reported. For example, if
            // both btnModule1 and txtError are absent, the message names btnModule1 because it is
            // checked first.
            id = R.id.btnModule1;
            ImageView btnModule1 = ViewBindings.findChildViewById(rootView, id);
            if (btnModule1 == null)
            {
                break missingId;
            }

            id = R.id.btnModule2;
            ImageView btnModule2 = ViewBindings.findChildViewById(rootView, id);
            if (btnModule2 == null)
            {
                break missingId;
            }

            id = R.id.btnModule3;
            ImageView btnModule3 = ViewBindings.findChildViewById(rootView, id);
            if (btnModule3 == null)
            {
                break missingId;
            }

            id = R.id.btnRefresh;
            ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null)
            {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null)
            {
                break missingId;
            }

            // The resource id is btn_wrapper, with an underscore, while the field is btnWrapper,
            // so search the layout XML for btn_wrapper when tracing this view.
            id = R.id.btn_wrapper;
            LinearLayout btnWrapper = ViewBindings.findChildViewById(rootView, id);
            if (btnWrapper == null)
            {
                break missingId;
            }

            id = R.id.imgError;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null)
            {
                break missingId;
            }

            id = R.id.layoutError;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null)
            {
                break missingId;
            }

            id = R.id.layoutModules;
            RelativeLayout layoutModules = ViewBindings.findChildViewById(rootView, id);
            if (layoutModules == null)
            {
                break missingId;
            }

            id = R.id.lblModule1Count;
            TextView lblModule1Count = ViewBindings.findChildViewById(rootView, id);
            if (lblModule1Count == null)
            {
                break missingId;
            }

            id = R.id.lblModule2Count;
            TextView lblModule2Count = ViewBindings.findChildViewById(rootView, id);
            if (lblModule2Count == null)
            {
                break missingId;
            }

            id = R.id.lblModule3Count;
            TextView lblModule3Count = ViewBindings.findChildViewById(rootView, id);
            if (lblModule3Count == null)
            {
                break missingId;
            }

            id = R.id.linModule2;
            LinearLayout linModule2 = ViewBindings.findChildViewById(rootView, id);
            if (linModule2 == null)
            {
                break missingId;
            }

            id = R.id.linModule3;
            LinearLayout linModule3 = ViewBindings.findChildViewById(rootView, id);
            if (linModule3 == null)
            {
                break missingId;
            }

            id = R.id.loadingPanel;
            FrameLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (loadingPanel == null)
            {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null)
            {
                break missingId;
            }

            return new FbGoWidgetBinding((RelativeLayout) rootView, btnModule1, btnModule2,
                    btnModule3, btnRefresh, btnSettings, btnWrapper, imgError, layoutError,
                    layoutModules, lblModule1Count, lblModule2Count, lblModule3Count, linModule2,
                    linModule3, loadingPanel, txtError);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, so the exception shows a readable view name rather than a number.
        String missingId2 = rootView.getResources().getResourceName(id);
        // A layout that lacks, say, txtError ends here with a NullPointerException whose message
        // is the fixed prefix followed by that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
