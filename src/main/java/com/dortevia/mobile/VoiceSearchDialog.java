/*
 * Lists the device's text-to-speech voices in a searchable full-screen dialog and reports the
 * chosen one to a callback. display() creates the fragment, keeps the preselected voice name in
 * its arguments and shows it. onViewCreated connects the toolbar SearchView to the adapter's
 * filter and builds the VoiceAdapter with that name. The back key and the toolbar navigation
 * button both end in dismissWithSelection, which reads the adapter's current choice before
 * closing.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.VoiceAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.Locale;

/**
 * Full-screen list of the text-to-speech voices of the device. Tapping a voice speaks with it; closing the list
 * hands the chosen voice to the caller.
 */
public class VoiceSearchDialog extends FbDialogFragment {

    public static final String TAG = "VoiceSearchDialog";

    /**
     * Argument key for the voice name marked as chosen when the list opens; the stored value may
     * be null.
     */
    private static final String KEY_SELECTED_VOICE_NAME = "selectedVoiceName";

    private DialogListBinding binding;
    /**
     * Set only by display() and not kept in the arguments, so after the fragment is recreated it
     * is null and closing reports nothing.
     */
    private OnDismissListener listener;
    /**
     * Null until onViewCreated builds it, which dismissWithSelection checks for.
     */
    private VoiceAdapter voiceAdapter;

    public static VoiceSearchDialog display(String selectedVoiceName, FragmentManager fragmentManager,
                                            OnDismissListener listener) {
        VoiceSearchDialog voiceSearchDialog = new VoiceSearchDialog();
        voiceSearchDialog.listener = listener;
        voiceSearchDialog.setEnterDirection(DirectionConst.LEFT);
        voiceSearchDialog.setFullScreen();

        Bundle extras = new Bundle();
        extras.putString(KEY_SELECTED_VOICE_NAME, selectedVoiceName);
        voiceSearchDialog.setArguments(extras);

        voiceSearchDialog.show(fragmentManager, TAG);
        return voiceSearchDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog runs, because getTheme() there
        // returns it.
        setStyle(STYLE_NORMAL, R.style.SearchFullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back is rerouted so that it reports the choice the same way the navigation button does,
        // instead of only cancelling.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissWithSelection();
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String selectedVoiceName = getArguments() != null ? getArguments().getString(KEY_SELECTED_VOICE_NAME) : null;

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.btn_change_voice);
        toolbar.inflateMenu(R.menu.search);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Without the maximum width the expanded SearchView would not span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both a submit and each text change filter the list; returning false leaves the
        // SearchView's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                voiceAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                voiceAdapter.getFilter().filter(s);
                return false;
            }
        });

        toolbar.setNavigationOnClickListener(v -> dismissWithSelection());
        // The toolbar may have no navigation icon, in which case there is nothing to tint.
        if (toolbar.getNavigationIcon() != null) {
            DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        }

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        voiceAdapter = new VoiceAdapter(getContext(), selectedVoiceName);
        binding.list.setAdapter(voiceAdapter, FbRecyclerViewTypeConst.VOICE, true);
    }

    /**
     * Hands the voice chosen in this list (if any) to the caller and closes the list.
     */
    private void dismissWithSelection() {
        // Reports only when a listener was given, the view was built and a voice is chosen; in
        // every case the dialog still closes.
        if (listener != null && voiceAdapter != null && voiceAdapter.getSelectedVoice() != null) {
            Voice voice = voiceAdapter.getSelectedVoice();
            listener.onDismiss(voice.getName(), voice.getLocale());
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding refers to views that no longer exist after this point.
        binding = null;
    }

    /**
     * Receives the name and locale of the chosen voice; it is not called when nothing was chosen.
     */
    public interface OnDismissListener {
        void onDismiss(String voiceName, Locale voiceLocale);
    }
}
