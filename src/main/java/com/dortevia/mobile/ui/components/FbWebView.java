/*
 * View that shows BI reports as HTML in a WebView, with a loading animation over it while the page
 * loads. loadReport builds the page from a BiScript, gives the page's JavaScript a JsObject under
 * the name "android" and loads the HTML as base64 data. showLoading must be called first for the
 * animation to cover the load. The static helpers check whether the device WebView is new enough
 * and whether the current session may see dashboards. Each instance registers itself as a
 * lifecycle listener and clears its disposables in onDestroy.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.BuildConfig;
import com.dortevia.mobile.R;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.database.repository.BiScriptRepository;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.bireport.BiReport;
import com.dortevia.mobile.objects.bireport.BiScript;
import com.dortevia.mobile.objects.bireport.JsObject;
import com.dortevia.mobile.services.LifecycleListener;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

@AndroidEntryPoint
public class FbWebView extends Hilt_FbWebView implements LifecycleListener {

    /**
     * Major Chrome version of the device WebView, cached by isCompatible and shared by all
     * instances; 0 means it has not been read or was not found.
     */
    private static int DEVICE_WEB_VIEW_VERSION = 0;
    @Inject
    FishbowlConnection fishbowlConnection;
    @Inject
    BiScriptRepository biScriptRepository;
    private CompositeDisposable compositeDisposable;
    private WebView webView;
    private LoadingComponent loading;
    private JsObject jsObject;
    private BiScript biScript;

    public FbWebView(@NonNull Context context) {
        super(getFixedContext(context));
        init();
    }

    public FbWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init();
    }

    public FbWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init();
    }

    /**
     * Only on API 21 and 22 is the view built on a context with a fresh, empty Configuration;
     * other versions use the given context.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        FbGoApplication.Companion.getComponentLifecycleObserver().registerLifeCycleListener(this);

        View root = inflate(getContext(), R.layout.fb_web_view, this);
        webView = root.findViewById(R.id.webview);
        loading = root.findViewById(R.id.loading);

        // JavaScript must be enabled for the report scripts and the "android" bridge to run.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void showLoading() {
        webView.setVisibility(GONE);
        // Progress below 100 shows and plays the animation; at 100 the loading view cross-fades to
        // the page.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                if (progress < 100) {
                    loading.setVisibility(VISIBLE);
                    loading.playAnimation();
                } else {
                    loading.crossFadeWith(webView);
                }
            }
        });
    }

    public void loadReport(BiReport report, FragmentManager fragmentManager) {
        biScript = biScriptRepository.findById(report.getBiScriptId());
        // Without a matching script nothing is loaded, and the previous page and bridge stay.
        if (biScript == null) return;

        jsObject = new JsObject(getContext(), fragmentManager, biScript, fishbowlConnection);
        webView.addJavascriptInterface(jsObject, "android");
        String html = biScript.getFullHtml(biScriptRepository, report.getParams());
        // Base64 stops characters such as # and % in the HTML from being read as URL syntax by
        // loadData; getBytes uses Android's default UTF-8, which matches the declared charset.
        webView.loadData(Base64.encodeToString(html.getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");
    }

    /**
     * Takes a ready bridge without storing it, so getJsObject still returns the one from the
     * BiReport overload; no report params are passed.
     */
    public void loadReport(BiScript biScript, JsObject jsObject) {
        this.biScript = biScript;
        webView.addJavascriptInterface(jsObject, "android");
        String html = biScript.getFullHtml(biScriptRepository, null);
        webView.loadData(Base64.encodeToString(html.getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");
    }

    public BiScript getBiScript() {
        return biScript;
    }

    public JsObject getJsObject() {
        return jsObject;
    }

    public void clearReportView() {
        loading.cancelAnimation();
        webView.loadUrl("about:blank");
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    /**
     * Requires the com.google.android.webview package, then parses the major version from the user
     * agent and compares it with BuildConfig.MIN_WEB_VIEW_VERSION. For example,
     * "Chrome/96.0.4664.45" gives 96. A user agent with no Chrome token leaves 0, so the check
     * fails and runs again on the next call.
     */
    public static boolean isCompatible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.webview", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        if (DEVICE_WEB_VIEW_VERSION == 0) {
            Pattern regex = Pattern.compile("Chrome/(\\d+(?:.\\d+)*)");
            // A throwaway WebView is built only to read the user agent; once a version is found it
            // is not built again.
            Matcher m = regex.matcher(new WebView(getFixedContext(context)).getSettings().getUserAgentString());
            if (m.find()) {
                DEVICE_WEB_VIEW_VERSION = Integer.parseInt(m.group(1).split("\\.")[0]);
            }
        }

        return DEVICE_WEB_VIEW_VERSION >= BuildConfig.MIN_WEB_VIEW_VERSION;
    }

    public static boolean hasPermission(FishbowlConnection fishbowlConnection) {
        // True only with a session and either DASHBOARD access or the user name admin; hasAccess
        // is asked before the session is checked.
        return (fishbowlConnection.hasAccess(AccessRight.DASHBOARD) || (fishbowlConnection.getSession() != null && fishbowlConnection.getSession().getUserName().equals("admin"))) && fishbowlConnection.getSession() != null;
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
    }
}
