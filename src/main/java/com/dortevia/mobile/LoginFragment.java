/*
 * Runs the sign-in screen: it restores the saved server, ports, secure flag and username from
 * preferences, then signs in through the injected server interface. When the view is created it
 * first drops any open session. It then wires the advanced panel, the remember-me checkbox, the
 * fingerprint icon and the overflow menu. Unless setFromLogout was called, it may sign in at once
 * with stored credentials, either directly or after a biometric prompt. Typed sign-in goes through
 * login, which checks the fields and applies connection settings, and stored sign-in goes through
 * autoLogin; both end in executeLogin, whose observer saves credentials and tells the hosting
 * activity on a compatible response.
 */
package com.dortevia.mobile;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentLoginBinding;
import com.dortevia.mobile.ext.StringUtil;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlServerInterface;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.request.LoginRequest;
import com.dortevia.mobile.objects.response.CompatibleResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.settings.MainSettingsActivity;
import com.dortevia.mobile.util.BiometricUtils;
import com.dortevia.mobile.util.ColorUtil;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

@AndroidEntryPoint
public class LoginFragment extends Hilt_LoginFragment {

  /**
   * Set in onCreateView and read by the listeners and response callbacks below to get and mark the
   * form fields.
   */
  private FragmentLoginBinding binding;
  /**
   * Holds the session and the host, port and secure flag; login writes these before any request is
   * sent, and the menu setup asks it for access rights.
   */
  @Inject
  FishbowlConnection fishbowlConnection;
  @Inject
  FishbowlServerInterface fishbowlServer;
  @Inject
  SystemRepository systemRepository;

  /**
   * Built in onViewCreated and set to null in onDestroy; initBiometricPrompt reads it only when
   * its delayed task runs.
   */
  private BiometricPrompt biometricPrompt;
  /**
   * False by default; once true, onViewCreated skips automatic sign-in, so setFromLogout must be
   * called before the view is created.
   */
  private boolean fromLogout;

  public static LoginFragment newInstance() {
    return new LoginFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The root is not attached here; the returned view is attached to the container by the
    // fragment machinery.
    binding = FragmentLoginBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Clear out any open session.
    fishbowlServer.logoutOthers(getCompositeDisposable());
    // The logout call is tied to this fragment's composite disposable; the local session is
    // cleared right after it.
    fishbowlConnection.clearSession();

    ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(
          new ColorDrawable(ColorUtil.getThemeColor(getContext(), R.attr.colorPrimary)));
      actionBar.hide();
    }

    final String server = FishbowlSettings.getString(getContext(),
        FishbowlSettings.FishbowlPref.KEY_SERVER).trim();
    // An empty saved server opens the advanced panel so the server field is visible and can be
    // filled in.
    if (!Util.isEmpty(server)) {
      binding.txtServer.setText(server);
    } else {
      binding.pnlAdvancedLogin.setVisibility(View.VISIBLE);
      binding.btnAdvancedLogin.setText(getString(R.string.advanced_login_open));
    }

    // Toggles the panel; the button label follows the new state, using the open text when the
    // panel is shown and the closed text when it is hidden.
    binding.btnAdvancedLogin.setOnClickListener(v -> {
      if (binding.pnlAdvancedLogin.getVisibility() == View.VISIBLE) {
        binding.pnlAdvancedLogin.setVisibility(View.GONE);
        binding.btnAdvancedLogin.setText(getString(R.string.advanced_login_closed));
      } else {
        binding.pnlAdvancedLogin.setVisibility(View.VISIBLE);
        binding.btnAdvancedLogin.setText(getString(R.string.advanced_login_open));
      }
    });

    // Fingerprint login enabled
    final boolean isFingerprintLogin =
        FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_FINGER_PRINT_LOGIN)
            && FishbowlSettings.getBoolean(getContext(),
            FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS);

    // Ports are shown as numbers from preferences; login parses them back and uses defaults when
    // the text is not a number.
    final int port = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_PORT);
    binding.txtPort.setText(String.valueOf(port));

    final int webPort = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_WEB_PORT);
    binding.txtWebPort.setText(String.valueOf(webPort));

    binding.chkSecureConnection.setChecked(FishbowlSettings.getBoolean(getContext(),
        FishbowlSettings.FishbowlPref.KEY_SECURE_CONNECTION));

    // Set default text value
    binding.txtUsername.setText(
        FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_USER));
    binding.chkRemember.setChecked(FishbowlSettings.getBoolean(getContext(),
        FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS));
    // Only unchecking while fingerprint login is on asks for confirmation. Checking the box, or
    // unchecking it with fingerprint off, saves nothing here; the remember flag is stored only
    // after a successful sign-in.
    binding.chkRemember.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (!isChecked
          && FishbowlSettings.getBoolean(getContext(),
          FishbowlSettings.FishbowlPref.KEY_FINGER_PRINT_LOGIN)) {
        Util.showConfirmDialog(getContext(), R.string.warning_remember_my_login,
            R.string.btn_continue, R.string.cancel,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Re-checking fires this listener again with isChecked true, which the condition
                // above ignores, so no second dialog appears.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                  binding.chkRemember.setChecked(true);
                }

                // Continue turns off both remember and fingerprint preferences and removes the
                // fingerprint icon from the password field.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  FishbowlSettings.save(getContext(),
                      FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS, false);
                  FishbowlSettings.save(getContext(),
                      FishbowlSettings.FishbowlPref.KEY_FINGER_PRINT_LOGIN, false);
                  showBiometricButton(false);
                }
              }
            });
      }
    });

    binding.txtPassword.setOnEditorActionListener((tv, i, event) -> {
      // Enter on the password field submits the form, and returning true consumes the key event.
      if (UtilKt.INSTANCE.isEnterAction(i, event)) {
        login();
        return true;
      }
      return false;
    });

    // The icon needs both preferences on and a supported SDK level.
    if (isFingerprintLogin && BiometricUtils.isSdkVersionSupported()) {
      showBiometricButton(true);
    }

    binding.btnLogin.setOnClickListener(v -> login());

    focusBestField();
    checkPermissions();

    // The prompt delivers its callbacks on this executor's single background thread, so autoLogin
    // after a successful scan runs there rather than on the main thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    biometricPrompt = new BiometricPrompt(requireActivity(), executor,
        new BiometricPrompt.AuthenticationCallback() {
          @Override
          public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Only success is overridden; errors and cancellations reach the base callback, whose
            // methods do nothing, and the form stays up for manual entry.
            autoLogin();
          }
        });

    // Automatic sign-in needs the remember box checked as restored from preferences and no
    // preceding logout. With fingerprint login on and a supported SDK it waits for a scan;
    // otherwise it signs in at once with the stored pair.
    if (binding.chkRemember.isChecked() && !fromLogout) {
      if (BiometricUtils.isSdkVersionSupported() && isFingerprintLogin) {
        initBiometricPrompt();
      } else {
        autoLogin();
      }
    }

    // Popup menu is using the compat layout so need to wrap the menu builder into a MenuPopupHelper
    final PopupMenu popupMenu =
        new PopupMenu(requireContext(), binding.btnMenu);
    popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());

    // Hide the settings item without device settings access
    if (!fishbowlConnection.hasAccess(AccessRight.SETTINGS_DEVICE)
        && fishbowlConnection.getSession() != null) {
      // Reached only when a session exists and lacks the device-settings right; a null session
      // keeps the settings item whatever hasAccess returns.
      popupMenu.getMenu().removeItem(R.id.action_settings);
    }

    // Using a compat layout so need to force the menu icons to show
    final MenuPopupHelper menuHelper =
        new MenuPopupHelper(requireContext(), (MenuBuilder) popupMenu.getMenu(),
            binding.btnMenu);
    menuHelper.setForceShowIcon(true);

    // Listens to item selections.
    popupMenu.setOnMenuItemClickListener(item -> {
      // About and settings are handled and consumed; any other item returns false and is left to
      // default handling.
      if (R.id.action_about == item.getItemId()) {
        AboutDialogFragment.display(getParentFragmentManager());
        return true;
      } else if (R.id.action_settings == item.getItemId()) {
        startActivity(new Intent(getContext(), MainSettingsActivity.class));
        return true;
      }

      return false;
    });
    // Shown through the helper, not popupMenu.show, so the forced icons take effect.
    binding.btnMenu.setOnClickListener(v -> menuHelper.show());
  }

  /**
   * Adds a fingerprint icon at the end of the password field and a touch handler for it, or
   * removes both.
   */
  private void showBiometricButton(boolean show) {
    if (show) {
      binding.txtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          R.drawable.ic_fingerprint_white_24dp, 0);
      binding.txtPassword.setOnTouchListener((v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Touch released over the fingerprint drawable at the right end
          if (event.getRawX() >= (binding.txtPassword.getRight() - binding.txtPassword.getCompoundDrawables()[2].getBounds().width())) {
            // With no fingerprints enrolled, a dialog asks the user to set them up instead of
            // starting the prompt.
            if (BiometricUtils.isFingerprintAvailable(getContext())) {
              initBiometricPrompt();
            } else {
              MaterialAlertDialogBuilder builder =
                  new MaterialAlertDialogBuilder(getContext());
              builder.setTitle("No fingerprints available");
              builder.setMessage("Set up fingerprints on device");
              builder.setNegativeButton("Dismiss", (dialog, which) -> dialog.dismiss());
              builder.show();
            }

            // Consumes the release so the field does not handle this touch as well.
            return true;
          }
        }
        // Every other touch passes to the field for normal editing.
        return false;
      });
    } else {
      binding.txtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      // Clearing the listener stops icon taps from opening the prompt once the icon is gone.
      binding.txtPassword.setOnTouchListener(null);
    }
  }

  /**
   * Posts authenticate 100 ms later on a Handler bound to the calling thread's looper; the task
   * reads biometricPrompt only when it runs.
   */
  private void initBiometricPrompt() {
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        biometricPrompt.authenticate(
            new BiometricPrompt.PromptInfo.Builder().setTitle("Fingerprint Authentication")
                .setNegativeButtonText("Cancel").build());
      }
    }, 100);
  }

  public void setFromLogout() {
    this.fromLogout = true;
  }

  /**
   * Focuses the first empty field in the order username, password, server, port; the web port is
   * not checked, and if all four are filled focus is left unchanged.
   */
  private void focusBestField() {
    if (Util.isEmpty(binding.txtUsername.getString())) {
      binding.txtUsername.requestFocus();
    } else if (Util.isEmpty(binding.txtPassword.getString())) {
      binding.txtPassword.requestFocus();
    } else if (Util.isEmpty(binding.txtServer.getString())) {
      binding.txtServer.requestFocus();
    } else if (Util.isEmpty(binding.txtPort.getString())) {
      binding.txtPort.requestFocus();
    }
  }

  /**
   * Every check runs before returning, so each missing or invalid field shows its error at once;
   * only a fully valid form saves settings and sends the typed credentials.
   */
  private void login() {
    boolean isValid = true;
    if (Util.isEmpty(binding.txtUsername.getString())) {
      binding.txtUsername.setError(R.string.username_required);
      isValid = false;
    }
    if (Util.isEmpty(binding.txtPassword.getString())) {
      binding.txtPassword.setError(R.string.password_required);
      isValid = false;
    }
    if (Util.isEmpty(binding.txtServer.getString())) {
      binding.txtServer.setError(R.string.server_required);
      isValid = false;
    } else if (!StringUtil.INSTANCE.isValidUrl(binding.txtServer.getText().toString().trim())) {
      binding.txtServer.setError(R.string.server_invalid);
      isValid = false;
    }
    // Only the exact text "0" is rejected; an empty field passes and falls back to the default web
    // port below.
    if ("0".equals(binding.txtWebPort.getString())) {
      binding.txtWebPort.setError(R.string.web_port_greater_0);
      isValid = false;
    }
    if (!isValid) {
      return;
    }

    final String server = binding.txtServer.getText().toString().trim();
    // The server is saved and applied before the request, so it stays saved even when the sign-in
    // then fails.
    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SERVER, server);
    fishbowlConnection.setHost(server);

    int port = 0;
    try {
      // This port is only stored; the connection's port is set from the web port below.
      port = Integer.parseInt(binding.txtPort.getText().toString());
      FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_PORT, port);
    } catch (NumberFormatException e) {
      // Text that is not a number, such as an empty field, is replaced by the preference's
      // default, parsed from its string form.
      port = Integer.parseInt(FishbowlSettings.FishbowlPref.KEY_PORT.getDefaultValue());
      FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_PORT, port);
    }

    int webPort = 0;
    try {
      webPort = Integer.parseInt(binding.txtWebPort.getText().toString());
    } catch (NumberFormatException e) {
      webPort = Integer.parseInt(FishbowlSettings.FishbowlPref.KEY_WEB_PORT.getDefaultValue());
    }
    // Saved after either branch, so the stored web port is always a parsed number.
    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_WEB_PORT, webPort);
    fishbowlConnection.setPort(webPort);

    final boolean secureConnection = binding.chkSecureConnection.isChecked();
    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SECURE_CONNECTION,
        secureConnection);
    fishbowlConnection.setSecure(secureConnection);

    executeLogin(new LoginRequest(binding.txtUsername.getText().toString(),
        binding.txtPassword.getText().toString()));
  }

  /**
   * Sends the request with an observer that handles the result; also used by autoLogin and by the
   * certificate retry below.
   */
  private void executeLogin(LoginRequest loginRequest) {

    String server = binding.txtServer.getString().trim();
    int webPort = binding.txtWebPort.getInt();
    boolean secure = binding.chkSecureConnection.isChecked();

    FbMaybeDisposableObserver<CompatibleResponse> fbObserver =
        new FbMaybeDisposableObserver<CompatibleResponse>(getContext(), getParentFragmentManager()) {
          @Override
          public void onSuccess(CompatibleResponse o) {
            super.onSuccess(o);
            // An incompatible server only shows the version message; nothing is saved and the
            // activity is not notified.
            if (!o.isCompatible()) {
              Util.showAlertDialog(LoginFragment.this.getContext(), FbiMessage.VERSION_DIFFERENT.getMessage());
              return;
            }

            // Update the licence type
            fishbowlConnection.getSession().setLicenseType(o.getLicenseType());

            // If the fragment is no longer attached to an activity when the response arrives,
            // nothing is saved and no flow change is sent.
            if (getActivity() != null) {
              // Credentials are saved only when both fields hold text. After autoLogin the
              // password field is usually empty, so the stored pair is left as it was.
              if (!Util.isEmpty(binding.txtUsername.getText().toString())
                  && !Util.isEmpty(binding.txtPassword.getText().toString())) {
                FishbowlSettings.save(LoginFragment.this.getContext(), FishbowlSettings.FishbowlPref.KEY_USER,
                    binding.txtUsername.getText().toString());
                FishbowlSettings.save(LoginFragment.this.getContext(), FishbowlSettings.FishbowlPref.KEY_PASSWORD,
                    binding.txtPassword.getText().toString());
              }
              // Saved on every success, even when the credentials above were skipped; the cast
              // requires the host activity to implement FlowListener.
              FishbowlSettings.save(LoginFragment.this.getContext(),
                  FishbowlSettings.FishbowlPref.KEY_REMEMBER_CREDENTIALS,
                  binding.chkRemember.isChecked());
              ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOGIN_SUCCESS);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Order matters: SSLHandshakeException and SocketTimeoutException both extend
            // IOException, so they must be tested before the IOException branch.
            if (e instanceof SSLHandshakeException) {
              Util.showConfirmDialog(LoginFragment.this.getContext(),
                  getString(R.string.error_certificate_validation), android.R.string.yes,
                  R.string.cancel, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                      // Yes resends the same request with a new observer; in this branch
                      // super.onError is never called.
                      executeLogin(loginRequest);
                    }
                  });
            } else if (e instanceof SocketTimeoutException) {
              super.onError(e);
            } else if (e instanceof IOException) {
              // Other I/O failures reach the base handler wrapped, keeping only their message.
              super.onError(new FishbowlException(e.getMessage()));
            } else {
              super.onError(e);
              // Any other error also selects the password so it can be retyped at once.
              binding.txtPassword.selectAll();
            }
          }
        };

    String username = loginRequest.getUserName();
    String password = loginRequest.getPassword();
    fishbowlServer.login(username, password,
        fbObserver, getCompositeDisposable());
  }

  /**
   * Sends the stored pair; an empty stored password stops here, while the username is not checked.
   */
  private void autoLogin() {
    String username = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_USER);
    String password = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_PASSWORD);
    if (Util.isEmpty(password)) {
      return;
    }
    executeLogin(new LoginRequest(username, password));
  }

  private void checkPermissions() {
    // below 23 the permissions are auto granted and not requested
    if (Build.VERSION.SDK_INT < 23) {
      return;
    }

    String[] permissionList = {
        Manifest.permission.CAMERA, Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    boolean requestPermissions = false;
    // Stops at the first missing permission, then requests the whole list with request code 0.
    for (String permission : permissionList) {
      if (ContextCompat.checkSelfPermission(getActivity(), permission)
          != PackageManager.PERMISSION_GRANTED) {
        requestPermissions = true;
        break;
      }
    }
    if (requestPermissions) {
      ActivityCompat.requestPermissions(getActivity(), permissionList, 0);
    }
  }

  @Override
  public void enableScanView(boolean enable) {

  }

  @Override
  public void onDestroy() {
    // Drops the prompt, which was built with the activity, before the fragment is destroyed.
    biometricPrompt = null;
    super.onDestroy();
  }
}
