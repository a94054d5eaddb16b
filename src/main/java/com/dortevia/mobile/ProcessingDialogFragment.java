/*
 * Shows a dialog fragment whose optional title comes from its arguments, with a child view bound
 * through FragmentProcessingBinding. newInstance stores the title in the arguments and keeps the
 * listener in a field. onCreateDialog builds a dialog that has no title bar and ignores outside
 * touches. Its back key first notifies the listener, if one is set, and then dismisses.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.FragmentProcessingBinding;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.util.Util;

public class ProcessingDialogFragment extends FbDialogFragment {

	private static final String TITLE_PARAM = "title_param";

	public static final String DIALOG_TAG = "dialog_loading";

	private String title;

	FragmentProcessingBinding binding;

	ProcessingDialogFragmentListener listener;

	public ProcessingDialogFragment() {
		super(false);
	}

	public static ProcessingDialogFragment newInstance(String title) {
		return newInstance(title, null);
	}

	/**
	 * The title goes into the arguments bundle, which Android restores when the fragment is
	 * recreated. The listener is kept only in the field.
	 */
	public static ProcessingDialogFragment newInstance(String title, ProcessingDialogFragmentListener listener) {
		ProcessingDialogFragment fragment = new ProcessingDialogFragment();

		Bundle args = new Bundle();
		args.putString(TITLE_PARAM, title);
		fragment.setArguments(args);
		fragment.setEnterDirection(DirectionConst.NONE);
		fragment.setListener(listener);

		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Overriding onBackPressed on the dialog itself makes back call listener.onDismiss()
		// before dismiss(). With a null listener, back just dismisses.
		Dialog dialog = new Dialog(getActivity(), getTheme()) {
			@Override
			public void onBackPressed() {
				if (listener != null) {
					listener.onDismiss();
				}
				dismiss();
			}
		};
		if (dialog.getWindow() != null) {
			// requestFeature has to run before any content is set, and this freshly built dialog
			// has none yet.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		// A tap outside the dialog does nothing, so back is the only way to close it from the
		// user's side.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentProcessingBinding.inflate(inflater);
		View root = binding.getRoot();
		return root;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setCustomWidth(7);

		// Whenever arguments exist, which newInstance always ensures, this replaces any value
		// given to setTitle.
		if (getArguments() != null) {
			title = getArguments().getString(TITLE_PARAM);
		}

		// When Util.isEmpty reports the title empty, the text view is set to GONE, so it takes no
		// space instead of showing a blank line.
		if (Util.isEmpty(title)) {
			binding.txtProcessingTitle.setVisibility(View.GONE);
		} else {
			binding.txtProcessingTitle.setText(title);
		}
	}

	/**
	 * This only changes the field. onViewCreated overwrites it from the arguments when they are
	 * present.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public void setListener(ProcessingDialogFragment.ProcessingDialogFragmentListener listener) {
		this.listener = listener;
	}

	public interface ProcessingDialogFragmentListener {
		void onDismiss();
	}
}
