/*
 * Loading indicator that wraps a Lottie animation view with a title, a subtitle and an optional
 * action button. It starts hidden, and init applies the XML attributes for title, animation,
 * scale, speed, repeat and the image-to-title margin. playAnimation shows the view and fades in
 * the animation, starting Lottie playback once that fade ends; it also fades in the title and
 * subtitle when they have text. cancelAnimation hides everything with GONE so that the next
 * playAnimation fades the parts in again. endAnimationWith swaps in a final animation, plays it
 * once and reports its end through LoadingComponentListener.
 */
package com.dortevia.mobile.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieDrawable;
import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.LoadingComponentBinding;
import com.dortevia.mobile.util.Util;

public class LoadingComponent extends LinearLayout {

    LoadingComponentBinding binding;

    public LoadingComponent(Context context) {
        super(context);
        init(null);
    }

    public LoadingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadingComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The view stays hidden until playAnimation makes it visible.
        setVisibility(GONE);
        binding = LoadingComponentBinding.bind(inflate(getContext(), R.layout.loading_component, this));

        // In the layout editor, attribute handling and Util calls are skipped, so the preview
        // shows only the inflated layout.
        if(isInEditMode())
            return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingComponent);
        // Index 5 is the title resource, and 0 means unset. The title is left INVISIBLE rather
        // than VISIBLE because fadeIn skips views that are already VISIBLE; this way playAnimation
        // fades it in.
        int titleId = a.getResourceId(5, 0);
        if(titleId != 0) {
            binding.txtTitle.setText(titleId);
            binding.txtTitle.setVisibility(INVISIBLE);
        }
        // hasValue keeps the layout's own animation when index 1 is absent, instead of setting
        // resource 0.
        if(a.hasValue(1))
            binding.animationView.setAnimation(a.getResourceId(1, 0));

        // Scale (index 2) and speed (index 3) both default to 1, which leaves the animation view
        // unchanged.
        float scale = a.getFloat(2, 1f);
        binding.animationView.setScaleX(scale);
        binding.animationView.setScaleY(scale);

        float speed = a.getFloat(3, 1f);
        binding.animationView.setSpeed(speed);

        // Index 0 turns on endless repeat; when it is false, the repeat count is left as it is.
        boolean repeat = a.getBoolean(0, false);
        if(repeat)
            binding.animationView.setRepeatCount(LottieDrawable.INFINITE);

        // Index 4 is a margin in dp, converted to pixels here. Zero leaves the animation view's
        // XML layout params untouched.
        int margin = Util.convertDpToPx(getResources(), a.getInteger(4, 0));
        if(margin != 0)
            setMarginBetweenImageTitle(margin);

        a.recycle();
    }

    /**
     * Plays lottie animation and fades in the title & subtitle
     */
    public void playAnimation() {
        setVisibility(VISIBLE);
        // Lottie playback starts only from the end of this 500 ms fade. If the animation view is
        // already VISIBLE, fadeIn returns early without attaching the listener, so this call does
        // not start playback.
        fadeIn(binding.animationView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.animationView.playAnimation();
            }
        });
        // The text fields are faded in only when they contain text. An empty title or subtitle
        // keeps its current visibility.
        if(!Util.isEmpty(binding.txtTitle.getText().toString()))
            fadeIn(binding.txtTitle, null);
        if(!Util.isEmpty(binding.txtSubtitle.getText().toString()))
            fadeIn(binding.txtSubtitle, null);
    }

    private void fadeIn(View textView, AnimatorListenerAdapter adapterListener) {

        // Does not fade in if the view is already visible
        if (textView.getVisibility() == VISIBLE) {
            return;
        }

        // Alpha is reset to 0 before the view becomes visible, so the fade starts from fully
        // transparent with no flash of the old alpha.
        textView.setAlpha(0f);
        textView.setVisibility(VISIBLE);

        // A null listener clears any listener left on this view's animator by an earlier call.
        textView.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(adapterListener);
    }

    /**
     * Cancels lottie animation & animations for title and subtitle
     */
    public void cancelAnimation() {
        // GONE, rather than INVISIBLE, on each child lets a later playAnimation pass fadeIn's
        // visibility check and fade them in again.
        setVisibility(GONE);
        binding.animationView.setVisibility(GONE);
        binding.txtTitle.setVisibility(GONE);
        binding.txtSubtitle.setVisibility(GONE);
        binding.animationView.cancelAnimation();
        binding.txtTitle.clearAnimation();
        binding.txtSubtitle.clearAnimation();
    }

    /**
     * Fades in the given view (unless it is already visible) and hides this component at once,
     * without waiting for the fade.
     */
    public void crossFadeWith(View view) {
        fadeIn(view, null);
        setVisibility(GONE);
    }

    /**
     * Sets only the text. Visibility is unchanged, so an INVISIBLE title still fades in on
     * playAnimation.
     */
    public void setTitle(int resId) {
        binding.txtTitle.setText(resId);
    }

    /**
     * Making the title VISIBLE here means a later playAnimation shows it at once, without a fade,
     * because fadeIn skips visible views.
     */
    public void setTitle(String title) {
        binding.txtTitle.setVisibility(VISIBLE);
        binding.txtTitle.setText(title);
    }

    public void setSubtitle(int resId) {
        binding.txtSubtitle.setText(resId);
    }

    /**
     * Like setTitle(String), this makes the subtitle VISIBLE, even for a null or empty string.
     */
    public void setSubtitle(String subtitle) {
        binding.txtSubtitle.setVisibility(VISIBLE);
        binding.txtSubtitle.setText(subtitle);
    }

    public void setButtonAction(int resId, OnClickListener onClickListener){
        binding.btnAction.setVisibility(VISIBLE);
        binding.btnAction.setText(resId);
        binding.btnAction.setOnClickListener(onClickListener);
    }

    public void hideSubtitle() {
        binding.txtSubtitle.setVisibility(GONE);
    }

    public void setAnimationResource(int animation) {
        binding.animationView.setAnimation(animation);
    }

    /**
     * Replaces the animation view's layout params with wrap-content ones that carry only a top
     * margin. Any size or other margins set in XML are not kept.
     */
    public void setMarginBetweenImageTitle(int margin) {

        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );

        lp.setMargins(0, margin, 0, 0);
        binding.animationView .setLayoutParams(lp);
    }

    /**
     * The final animation plays once, because the repeat count is 0. When it ends, the listener is
     * called from Lottie's animator callback, so the listener must not be null.
     */
    public void endAnimationWith(int animation, LoadingComponentListener listener) {
        binding.animationView.setAnimation(animation);
        binding.animationView.setRepeatCount(0);
        binding.animationView.playAnimation();
        binding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.onAnimationEnd();
            }
        });
    }

    /**
     * Plays the current animation once from the start. LoadingDialog.setError calls this right
     * after swapping in the error resource.
     */
    public void replayAnimation() {
        binding.animationView.setRepeatCount(0);
        binding.animationView.playAnimation();
    }

    public interface LoadingComponentListener {
        void onAnimationEnd();
    }
}
