/*
 * Shows a full-screen dialog with the app's version name and a release-notes label that, when
 * tapped, fetches the notes and opens them in a web view dialog. When the injected connection has
 * a session, it also shows the saved server address, port, web port, secure flag, the session's
 * user name and the server version read from the puffer. display creates and shows the dialog,
 * onCreateView inflates the binding, onViewCreated fills it, and onDestroyView clears it.
 */
package com.dortevia.mobile;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.database.GoPuffer;
import com.dortevia.mobile.database.repository.VersionRepository;
import com.dortevia.mobile.databinding.DialogAboutBinding;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * About the app: its version, the release notes and, when logged in, the server the app talks to and its version.
 */
@AndroidEntryPoint
public class AboutDialogFragment extends Hilt_AboutDialogFragment {

    /**
     * Tag under which display adds the dialog to the fragment manager, so callers can find the
     * shown instance by it.
     */
    public static final String TAG = "AboutDialogFragment";

    @Inject
    GoPuffer puffer;
    @Inject
    FishbowlConnection fishbowlConnection;

    private DialogAboutBinding binding;

    /**
     * Creates the dialog, marks it full-screen and shows it with TAG before returning it, so the
     * returned fragment has already been handed to the manager.
     */
    public static AboutDialogFragment display(FragmentManager fragmentManager) {
        AboutDialogFragment aboutDialogFragment = new AboutDialogFragment();
        aboutDialogFragment.setFullScreen();
        aboutDialogFragment.show(fragmentManager, TAG);
        return aboutDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that the full-screen theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = DialogAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.lblAppVersion.setText(getString(R.string.about_app_version, getAppVersion()));

        // The minimum server version is not known to this build and there is no help page.
        binding.lblMinFishbowlVersion.setVisibility(View.GONE);
        binding.lblHowTo.setVisibility(View.GONE);

        binding.lblReleaseNotes.setText(R.string.release_notes);
        // Each tap builds a new repository with the fragment's composite disposable; only a
        // successful result opens the web view dialog, with the notes as its content.
        binding.lblReleaseNotes.setOnClickListener(v ->
                new VersionRepository(getContext(), getCompositeDisposable()).getReleaseNotes(true, new FbMaybeDisposableObserver<String>(getContext()) {
                    @Override
                    public void onSuccess(String releaseNotes) {
                        // The base observer's onSuccess runs before the dialog is opened.
                        super.onSuccess(releaseNotes);
                        Util.showWebViewDialog(getContext(), getString(R.string.release_notes), releaseNotes);
                    }
                }));

        // The server the app is connected to is shown once logged in.
        if (fishbowlConnection.getSession() == null) {
            binding.linLayoutServerInfo.setVisibility(View.GONE);
        } else {
            binding.linLayoutServerInfo.setVisibility(View.VISIBLE);
            // The server, both ports and the secure flag come from the saved settings, not from
            // the session; only the user name is read from the session.
            binding.lblServer.setText(getString(R.string.about_server, FishbowlSettings.getString(getContext(), FishbowlPref.KEY_SERVER)));
            binding.lblPort.setText(getString(R.string.about_port, String.valueOf(FishbowlSettings.getInt(getContext(), FishbowlPref.KEY_PORT))));
            binding.lblWebPort.setText(getString(R.string.about_web_port, String.valueOf(FishbowlSettings.getInt(getContext(), FishbowlPref.KEY_WEB_PORT))));
            // The secure flag is shown as the localized yes or no string, not as true or false.
            binding.lblSecure.setText(getString(R.string.about_secure,
                    getString(FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_SECURE_CONNECTION) ? R.string.yes : R.string.no)));
            binding.lblUser.setText(getString(R.string.about_user, fishbowlConnection.getSession().getUserName()));
            String serverVersion = puffer.getServerVersionBlocking();
            // A null server version is shown as an empty value rather than the text "null".
            binding.lblServerVersion.setText(getString(R.string.about_server_version, serverVersion == null ? "" : serverVersion));
        }
    }

    /**
     * Looks up this package's own PackageInfo and returns its version name; a null name or a
     * failed lookup both give an empty string, so the label always formats.
     */
    private String getAppVersion() {
        try {
            PackageInfo packageInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view because the fragment can outlive its view, and no
        // code should reach old views after this point.
        binding = null;
    }
}
