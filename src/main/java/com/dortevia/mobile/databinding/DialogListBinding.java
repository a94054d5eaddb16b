/*
 * Binds the dialog_list layout, rooted in a LinearLayout, to a Toolbar and two list views: a
 * FbRecyclerViewComponent under list and a plain RecyclerView under simple_list. Both lists are
 * required. bind throws unless the layout contains list, simple_list and toolbar, checked in that
 * order, and reports the first ID it does not find.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FbRecyclerViewComponent list;

  @NonNull
  public final RecyclerView simpleList;

  @NonNull
  public final Toolbar toolbar;

  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull FbRecyclerViewComponent list,
      @NonNull RecyclerView simpleList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.simpleList = simpleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself; attachment, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the ID under test at each step. If list is found but simple_list is not, the break
    // leaves id as R.id.simple_list and toolbar is never searched.
    missingId: {
      id = R.id.list;
      FbRecyclerViewComponent list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.simple_list;
      RecyclerView simpleList = ViewBindings.findChildViewById(rootView, id);
      if (simpleList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogListBinding((LinearLayout) rootView, list, simpleList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
