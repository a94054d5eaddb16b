/*
 * Binds the part-view screen. inflate loads fragment_part_view, and bind resolves nine entries
 * beneath a ConstraintLayout root. Eight are plain views: the app bar, toolbar, search input,
 * TabLayout, ViewPager2, barcode scanner, its floating button and a snackbar container. The ninth,
 * partHeader, is an included layout exposed as a nested ViewPartHeaderDetailsBinding instead of a
 * raw View. bind fails on the first missing id, so every field of a returned binding is set.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.scanner.OneTapBarcodeScannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final OneTapBarcodeScannerView barcodeScanner;

  @NonNull
  public final FloatingActionButton btnOneTapScan;

  /**
   * Typed as the nested binding that bind builds from the header view, so the raw header View is
   * not kept as a field here.
   */
  @NonNull
  public final ViewPartHeaderDetailsBinding partHeader;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FbEditText txtSearch;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull OneTapBarcodeScannerView barcodeScanner,
      @NonNull FloatingActionButton btnOneTapScan,
      @NonNull ViewPartHeaderDetailsBinding partHeader,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull FbEditText txtSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barcodeScanner = barcodeScanner;
    this.btnOneTapScan = btnOneTapScan;
    this.partHeader = partHeader;
    this.snackbarContainer = snackbarContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtSearch = txtSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. A true attachToParent needs a non-null parent, and
    // attaching happens before bind, so the root stays attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_part_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, with id set before each one, so a break leaves id on the first
    // view not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      OneTapBarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_scan;
      FloatingActionButton btnOneTapScan = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapScan == null) {
        break missingId;
      }

      id = R.id.partHeader;
      // Found as a plain View because its contents are bound by ViewPartHeaderDetailsBinding.bind
      // on the next step rather than here.
      View partHeader = ViewBindings.findChildViewById(rootView, id);
      if (partHeader == null) {
        break missingId;
      }
      // Built before the remaining checks. If a later view is missing, this nested binding is
      // discarded and only the later id is reported. Any exception from the nested bind propagates
      // from this call rather than from the message below.
      ViewPartHeaderDetailsBinding binding_partHeader = ViewPartHeaderDetailsBinding.bind(partHeader);

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      FbEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the nested binding in partHeader's slot. The root cast needs a ConstraintLayout
      // root, or it throws ClassCastException.
      return new FragmentPartViewBinding((ConstraintLayout) rootView, appBarLayout, barcodeScanner,
          btnOneTapScan, binding_partHeader, snackbarContainer, tabLayout, toolbar, txtSearch,
          viewPager);
    }
    // Names the first missing view. For example, if the header resolved but no tabLayout exists,
    // id holds R.id.tabLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
