/*
 * Binds the sort_component layout, which nests four sort_button_component instances. Each is found
 * by ID as a plain View and wrapped by SortButtonComponentBinding.bind, so this binding holds a
 * binding for every column. The root LinearLayout is exposed both through getRoot and as
 * linLayoutSort. A missing column throws a NullPointerException with the column's ID, while a
 * column present but lacking imgSort or txtColumn throws from the nested bind with that inner ID
 * instead.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class SortComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the first column; its getRoot is the view found under btnColumn1.
   */
  @NonNull
  public final SortButtonComponentBinding btnColumn1;

  @NonNull
  public final SortButtonComponentBinding btnColumn2;

  @NonNull
  public final SortButtonComponentBinding btnColumn3;

  @NonNull
  public final SortButtonComponentBinding btnColumn4;

  @NonNull
  public final LinearLayout linLayoutSort;

  private SortComponentBinding(@NonNull LinearLayout rootView,
      @NonNull SortButtonComponentBinding btnColumn1,
      @NonNull SortButtonComponentBinding btnColumn2,
      @NonNull SortButtonComponentBinding btnColumn3,
      @NonNull SortButtonComponentBinding btnColumn4, @NonNull LinearLayout linLayoutSort) {
    this.rootView = rootView;
    this.btnColumn1 = btnColumn1;
    this.btnColumn2 = btnColumn2;
    this.btnColumn3 = btnColumn3;
    this.btnColumn4 = btnColumn4;
    this.linLayoutSort = linLayoutSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btnColumn1;
      // Typed as View because the class of the nested root is checked by the nested bind, which
      // casts it to LinearLayout.
      View btnColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (btnColumn1 == null) {
        break missingId;
      }
      // The nested bind runs before the next column is looked up, so a column 1 missing imgSort is
      // reported even if btnColumn2 is also absent.
      SortButtonComponentBinding btnColumn1Binding = SortButtonComponentBinding.bind(btnColumn1);

      id = R.id.btnColumn2;
      View btnColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (btnColumn2 == null) {
        break missingId;
      }
      SortButtonComponentBinding btnColumn2Binding = SortButtonComponentBinding.bind(btnColumn2);

      id = R.id.btnColumn3;
      View btnColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (btnColumn3 == null) {
        break missingId;
      }
      SortButtonComponentBinding btnColumn3Binding = SortButtonComponentBinding.bind(btnColumn3);

      id = R.id.btnColumn4;
      View btnColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (btnColumn4 == null) {
        break missingId;
      }
      SortButtonComponentBinding btnColumn4Binding = SortButtonComponentBinding.bind(btnColumn4);

      // Same object as rootView, taken after all four columns are bound; a root of another class
      // throws ClassCastException here.
      LinearLayout linLayoutSort = (LinearLayout) rootView;

      // Reached only when all four columns and their inner views were found.
      return new SortComponentBinding((LinearLayout) rootView, btnColumn1Binding, btnColumn2Binding,
          btnColumn3Binding, btnColumn4Binding, linLayoutSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
