/*
 * Binds the eleven child views of the login layout to typed final fields under a ScrollView root.
 * inflate creates the view tree, attaches it to a parent if asked, and passes it to bind. bind
 * resolves each ID in declaration order and throws on the first view it cannot find. A returned
 * binding therefore never holds a null field. The two checkboxes use different classes, and
 * callers must use the declared types.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as a TextView despite its prefix, so only TextView members are available here without a
   * cast.
   */
  @NonNull
  public final TextView btnAdvancedLogin;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final AppCompatCheckBox chkRemember;

  @NonNull
  public final FbCheckBox chkSecureConnection;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so any cast or assignment
   * elsewhere must use the androidx class.
   */
  @NonNull
  public final GridLayout pnlAdvancedLogin;

  @NonNull
  public final FbEditText txtPassword;

  @NonNull
  public final FbEditText txtPort;

  @NonNull
  public final FbEditText txtServer;

  @NonNull
  public final FbEditText txtUsername;

  @NonNull
  public final FbEditText txtWebPort;

  /**
   * The constructor is reachable only from bind, after every argument has been checked for null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnAdvancedLogin,
      @NonNull AppCompatButton btnLogin, @NonNull ImageButton btnMenu,
      @NonNull AppCompatCheckBox chkRemember, @NonNull FbCheckBox chkSecureConnection,
      @NonNull GridLayout pnlAdvancedLogin, @NonNull FbEditText txtPassword,
      @NonNull FbEditText txtPort, @NonNull FbEditText txtServer, @NonNull FbEditText txtUsername,
      @NonNull FbEditText txtWebPort) {
    this.rootView = rootView;
    this.btnAdvancedLogin = btnAdvancedLogin;
    this.btnLogin = btnLogin;
    this.btnMenu = btnMenu;
    this.chkRemember = chkRemember;
    this.chkSecureConnection = chkSecureConnection;
    this.pnlAdvancedLogin = pnlAdvancedLogin;
    this.txtPassword = txtPassword;
    this.txtPort = txtPort;
    this.txtServer = txtServer;
    this.txtUsername = txtUsername;
    this.txtWebPort = txtWebPort;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that layout params come from it while
    // attaching stays under this method's control. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // This keeps the last attempted ID, which the code after the labelled block turns into a
    // resource name for the error.
    int id;
    missingId: {
      id = R.id.btnAdvancedLogin;
      // Each lookup below follows the same pattern: store the ID, search rootView's descendants,
      // and leave the block on null. The order decides which missing view is reported when several
      // are absent.
      TextView btnAdvancedLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.chkRemember;
      AppCompatCheckBox chkRemember = ViewBindings.findChildViewById(rootView, id);
      if (chkRemember == null) {
        break missingId;
      }

      id = R.id.chkSecureConnection;
      FbCheckBox chkSecureConnection = ViewBindings.findChildViewById(rootView, id);
      if (chkSecureConnection == null) {
        break missingId;
      }

      id = R.id.pnlAdvancedLogin;
      GridLayout pnlAdvancedLogin = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdvancedLogin == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      FbEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPort;
      FbEditText txtPort = ViewBindings.findChildViewById(rootView, id);
      if (txtPort == null) {
        break missingId;
      }

      id = R.id.txtServer;
      FbEditText txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      FbEditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtWebPort;
      FbEditText txtWebPort = ViewBindings.findChildViewById(rootView, id);
      if (txtWebPort == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentLoginBinding((ScrollView) rootView, btnAdvancedLogin, btnLogin, btnMenu,
          chkRemember, chkSecureConnection, pnlAdvancedLogin, txtPassword, txtPort, txtServer,
          txtUsername, txtWebPort);
    }
    // The message carries the full resource name of the first missing view, for example ending in
    // id/txtPort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
