/*
 * Dialog fragment that shows a LoadingComponent with optional dismiss and action buttons. Each
 * setter stores its value in a field and also pushes it to the views when the binding exists, so
 * it can be called before or after the dialog is shown. onViewCreated replays the stored values
 * once the views exist and starts the animation. display builds, configures and shows an instance
 * in one call. setError switches to an error animation and text with a single button that closes
 * the dialog, and dismissWith plays a final animation and hands its end to the caller's listener.
 */
package com.dortevia.mobile.ui.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.DialogLoadingBinding;
import com.dortevia.mobile.ui.FbDialogFragment;

public class LoadingDialog extends FbDialogFragment {

    /**
     * TAG is used as the fragment tag when the dialog is shown.
     */
    private static final String TAG = "LoadingDialog";
    private DialogLoadingBinding binding;

    /**
     * These fields hold the configuration until the view exists, because onViewCreated reapplies
     * them to the new binding.
     */
    private int lottieAnimationSrc;
    private String title;
    private String subtitle;
    private String actionLabel;
    private View.OnClickListener dismissClickListener;
    private View.OnClickListener actionClickListener;

    public static LoadingDialog display(FragmentManager fragmentManager, int animationSrc, String txtTitle) {
        return display(fragmentManager, animationSrc, txtTitle, null);
    }

    public static LoadingDialog display(FragmentManager fragmentManager, int animationSrc, String title, String subtitle) {
        LoadingDialog loadingDialog = new LoadingDialog();

        loadingDialog.setLottieAnimationSrc(animationSrc);
        loadingDialog.setTitle(title);
        // A null subtitle is simply not stored. onViewCreated still passes the stored value, null
        // or not, to the component, which makes the subtitle visible.
        if(subtitle != null)
            loadingDialog.setSubtitle(subtitle);
        // show commits its fragment transaction asynchronously. The binding is therefore still
        // null on return, and the setters above have only stored their values.
        loadingDialog.show(fragmentManager, TAG);
        return loadingDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DialogLoadingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The animation resource is applied before playAnimation so that the correct animation
        // fades in. The button listeners are applied last.
        setLottieAnimationSrc(lottieAnimationSrc);
        setTitle(title);
        setSubtitle(subtitle);
        binding.loadingComponent.playAnimation();
        // A null dismiss listener leaves the dismiss button as it is laid out, whereas a null
        // action listener hides the action button.
        setOnDismissListener(dismissClickListener);
        setOnActionListener(actionLabel, actionClickListener);
    }

    public void setTitle(String title){
        this.title = title;

        if(binding != null)
            binding.loadingComponent.setTitle(title);
    }

    public void setTitle(int res) {
        // Fragment.getString needs an attached context, so this overload throws if it is called
        // before the dialog is added.
        this.title = getString(res);

        if(binding != null)
            binding.loadingComponent.setTitle(res);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;

        if(binding != null)
            binding.loadingComponent.setSubtitle(subtitle);
    }

    public void setSubtitle(int res) {
        this.subtitle = getString(res);
        if(binding != null)
            binding.loadingComponent.setSubtitle(res);
    }

    /**
     * Not stored: before the view exists this call has no effect, and onViewCreated's setSubtitle
     * makes the subtitle visible again.
     */
    public void hideSubtitle() {
        if(binding != null)
            binding.loadingComponent.hideSubtitle();
    }

    private void setLottieAnimationSrc(int lottieAnimationSrc) {
        this.lottieAnimationSrc = lottieAnimationSrc;

        if(binding != null)
            binding.loadingComponent.setAnimationResource(lottieAnimationSrc);
    }

    /**
     * Only a non-null listener shows the button. Passing null does not hide it; hideDismissButton
     * does that.
     */
    public void setOnDismissListener(View.OnClickListener onClick) {
        this.dismissClickListener = onClick;

        if(binding != null) {
            if (onClick != null) {
                binding.btnDismiss.setVisibility(View.VISIBLE);
                binding.btnDismiss.setOnClickListener(onClick);
            }
        }
    }

    /**
     * Unlike the dismiss setter, a null listener here hides the action button and clears its click
     * listener.
     */
    public void setOnActionListener(String actionLabel, View.OnClickListener onClick) {
        this.actionClickListener = onClick;
        this.actionLabel = actionLabel;

        if(binding != null) {
            if (onClick != null) {
                binding.btnAction.setText(actionLabel);
                binding.btnAction.setVisibility(View.VISIBLE);
            }else{
                binding.btnAction.setVisibility(View.GONE);
            }
            binding.btnAction.setOnClickListener(onClick);
        }
    }

    /**
     * Not stored, so if the view is recreated, onViewCreated shows the button again when a dismiss
     * listener is stored.
     */
    public void hideDismissButton() {
        if(binding != null) {
            binding.btnDismiss.setVisibility(View.GONE);
        }
    }

    public void hideActionButton() {
        if(binding != null) {
            binding.btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * The view must exist, because binding is used without a null check.
     */
    public void dismissWith(int lottieAnimationSrc, LoadingComponent.LoadingComponentListener listener) {
       binding.loadingComponent.endAnimationWith(lottieAnimationSrc, listener);
    }

    /**
     * Hides both buttons, sets the texts, and plays the error animation once. It then shows
     * exactly one closing button: the action button labelled btnLabel when one is given, otherwise
     * the dismiss button. The view must exist.
     */
    public void setError(String title, String subtitle, String btnLabel){
        binding.btnDismiss.setVisibility(View.GONE);
        binding.btnAction.setVisibility(View.GONE);
        setTitle(title);
        setSubtitle(subtitle);
        // replayAnimation sets the repeat count to 0, so the error animation plays once even if an
        // endless repeat came from attributes.
        binding.loadingComponent.setAnimationResource(R.raw.error);
        binding.loadingComponent.replayAnimation();

        if(btnLabel != null) {
            setOnActionListener(btnLabel, (view) -> dismiss());
        }else{
            setOnDismissListener((view) -> dismiss());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the binding is cleared here, the setters that check it only store their values.
        binding = null;
    }
}
