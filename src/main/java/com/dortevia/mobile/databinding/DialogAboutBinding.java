/*
 * Holds one reference to each required view of the about dialog layout, so callers reach those
 * views without looking them up by id again. Both inflate methods end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up every child by id and builds
 * an instance only when all of them are found. The first absent view stops the search and raises a
 * NullPointerException that names that id. Every field is final, so a built instance keeps the
 * same views for its whole life.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

/**
 * Exposes thirteen child views plus the root; the constructor is private, so bind is the only way
 * to obtain an instance.
 */
public final class DialogAboutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose ConstraintLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblAppVersion;

  @NonNull
  public final TextView lblHowTo;

  @NonNull
  public final TextView lblMinFishbowlVersion;

  @NonNull
  public final TextView lblPort;

  /**
   * Unlike the other lbl fields this is an AppCompatButton; if the layout's view with this id is
   * some other class, bind fails with a ClassCastException, not the missing-view message.
   */
  @NonNull
  public final AppCompatButton lblReleaseNotes;

  @NonNull
  public final TextView lblSecure;

  @NonNull
  public final TextView lblServer;

  @NonNull
  public final TextView lblServerVersion;

  @NonNull
  public final TextView lblUser;

  @NonNull
  public final TextView lblWebPort;

  @NonNull
  public final LinearLayout linLayoutServerInfo;

  /**
   * Every argument has already been checked against null by bind, which is what makes the NonNull
   * field annotations hold.
   */
  private DialogAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView imageView, @NonNull TextView lblAppVersion, @NonNull TextView lblHowTo,
      @NonNull TextView lblMinFishbowlVersion, @NonNull TextView lblPort,
      @NonNull AppCompatButton lblReleaseNotes, @NonNull TextView lblSecure,
      @NonNull TextView lblServer, @NonNull TextView lblServerVersion, @NonNull TextView lblUser,
      @NonNull TextView lblWebPort, @NonNull LinearLayout linLayoutServerInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageView = imageView;
    this.lblAppVersion = lblAppVersion;
    this.lblHowTo = lblHowTo;
    this.lblMinFishbowlVersion = lblMinFishbowlVersion;
    this.lblPort = lblPort;
    this.lblReleaseNotes = lblReleaseNotes;
    this.lblSecure = lblSecure;
    this.lblServer = lblServer;
    this.lblServerVersion = lblServerVersion;
    this.lblUser = lblUser;
    this.lblWebPort = lblWebPort;
    this.linLayoutServerInfo = linLayoutServerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root.
   */
  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // while still returning the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break is the only path to the throw below; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblAppVersion;
      TextView lblAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblAppVersion == null) {
        break missingId;
      }

      id = R.id.lblHowTo;
      TextView lblHowTo = ViewBindings.findChildViewById(rootView, id);
      if (lblHowTo == null) {
        break missingId;
      }

      id = R.id.lblMinFishbowlVersion;
      TextView lblMinFishbowlVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblMinFishbowlVersion == null) {
        break missingId;
      }

      id = R.id.lblPort;
      TextView lblPort = ViewBindings.findChildViewById(rootView, id);
      if (lblPort == null) {
        break missingId;
      }

      id = R.id.lblReleaseNotes;
      AppCompatButton lblReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (lblReleaseNotes == null) {
        break missingId;
      }

      id = R.id.lblSecure;
      TextView lblSecure = ViewBindings.findChildViewById(rootView, id);
      if (lblSecure == null) {
        break missingId;
      }

      id = R.id.lblServer;
      TextView lblServer = ViewBindings.findChildViewById(rootView, id);
      if (lblServer == null) {
        break missingId;
      }

      id = R.id.lblServerVersion;
      TextView lblServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblServerVersion == null) {
        break missingId;
      }

      id = R.id.lblUser;
      TextView lblUser = ViewBindings.findChildViewById(rootView, id);
      if (lblUser == null) {
        break missingId;
      }

      id = R.id.lblWebPort;
      TextView lblWebPort = ViewBindings.findChildViewById(rootView, id);
      if (lblWebPort == null) {
        break missingId;
      }

      id = R.id.linLayoutServerInfo;
      LinearLayout linLayoutServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutServerInfo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast then assumes the layout root is
      // a ConstraintLayout.
      return new DialogAboutBinding((ConstraintLayout) rootView, btnClose, imageView, lblAppVersion,
          lblHowTo, lblMinFishbowlVersion, lblPort, lblReleaseNotes, lblSecure, lblServer,
          lblServerVersion, lblUser, lblWebPort, linLayoutServerInfo);
    }
    // getResourceName turns the int id into its resource name, so a missing btnClose is reported
    // as a name ending in id/btnClose rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
