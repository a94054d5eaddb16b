/*
 * Binds the fb_web_view layout by inflating it straight into a required parent and then looking up
 * its loading component and WebView beneath that parent, so the binding's root is the parent
 * itself. A missing child stops bind with a NullPointerException naming the id; otherwise both
 * fields are set and non-null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.LoadingComponent;

public final class FbWebViewBinding implements ViewBinding
{
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingComponent loading;

    @NonNull
    public final WebView webview;

    private FbWebViewBinding(@NonNull View rootView, @NonNull LoadingComponent loading,
            @NonNull WebView webview)
    {
        this.rootView = rootView;
        this.loading = loading;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FbWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent)
    {
        // parent is checked first because the layout is inflated into it and bound against it, and
        // no overload here inflates without one.
        if (parent == null)
        {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.fb_web_view, parent);
        return bind(parent);
    }

    @NonNull
    public static FbWebViewBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // loading is looked up before webview, so if both are absent the message names loading.
        missingId:
        {
            id = R.id.loading;
            LoadingComponent loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null)
            {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null)
            {
                break missingId;
            }

            // rootView is kept as a plain View, so bind works on any container holding both ids,
            // including one that did not come from inflate.
            return new FbWebViewBinding(rootView, loading, webview);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
