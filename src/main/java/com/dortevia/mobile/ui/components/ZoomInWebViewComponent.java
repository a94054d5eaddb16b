/*
 * Shows a report web view that grows out of a thumbnail to fill a container and shrinks back when
 * collapsed. loadData loads the report, keeps the dismiss listener and starts the zoom. The zoom
 * computes start and end rectangles and runs a parallel move-and-scale animation. It then binds
 * the collapse button to a reverse animation built from the same rectangles. The animator field
 * holds the animation in progress, so a new zoom or a collapse cancels it first, and collapse
 * takes the same path as tapping the button.
 */
package com.dortevia.mobile.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.bireport.BiScript;
import com.dortevia.mobile.objects.bireport.JsObject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ZoomInWebViewComponent extends Hilt_ZoomInWebViewComponent {

    private FbWebView webView;
    private ImageView btnCollapse;

    private Animator animator;
    private int shortAnimationDuration;
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {

        void onDismiss();
    }

    public ZoomInWebViewComponent(Context context) {
        super(context);

        init();
    }

    public ZoomInWebViewComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ZoomInWebViewComponent(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.zoom_component, this);

        webView = root.findViewById(R.id.fb_zoom_webview);
        btnCollapse = root.findViewById(R.id.btn_collapse_full_screen);

        // System short animation time in milliseconds, used for both directions.
        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void loadData(BiScript biScript, JsObject jsObject, View thumbView, View parentLayout, OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;

        webView.loadReport(biScript, jsObject);

        zoomImageFromThumb(thumbView, parentLayout);
    }

    private void zoomImageFromThumb(final View thumbView, View parentLayout) {
        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (animator != null) {
            animator.cancel();
        }

        // Calculate the starting and ending bounds for the zoomed-in view.
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view.
        thumbView.getGlobalVisibleRect(startBounds);
        // The end rectangle comes from the child with id parentLayout inside the given view, and
        // globalOffset receives that child's top-left position on screen.
        parentLayout.findViewById(R.id.parentLayout).getGlobalVisibleRect(finalBounds, globalOffset);

        // Shifting both rectangles by that offset measures them from the container's top-left
        // corner instead of the screen's.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;
        // Worked example: a 100x100 thumbnail and a 400x200 container compare ratio 2 against 1,
        // so startScale = 100/200 = 0.5. Then startWidth = 0.5 * 400 = 200 and deltaWidth = 50, so
        // the start rectangle widens to 200x100. That matches the container's shape, so scaling
        // alone fits one rectangle onto the other.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // Extend start bounds horizontally
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left = (int) (startBounds.left - deltaWidth);
            startBounds.right = (int) (startBounds.right + deltaWidth);
        } else {
            // Extend start bounds vertically
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top = (int) (startBounds.top - deltaHeight);
            startBounds.bottom = (int) (startBounds.bottom + deltaHeight);
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        thumbView.setAlpha(0f);
        setVisibility(View.VISIBLE);

        // Scaling about the top-left corner keeps the animated X and Y at the scaled view's
        // top-left, in line with the rectangles' left and top.
        setPivotX(0f);
        setPivotY(0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(this, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(this, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(this, View.SCALE_Y, startScale, 1f));
        set.setDuration(shortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Both end and cancel clear animator, so the field refers only to an animation still in
        // progress.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animator = null;
            }
        });
        set.start();
        animator = set;
        final float startScaleFinal = startScale;

        // Upon clicking the collapse button, zoom back down to the
        // original bounds and show the thumbnail again.
        btnCollapse.setOnClickListener(v -> {
            webView.clearReportView();

            // Cancelling an unfinished zoom stops it where it is. The reverse animation gives only
            // end values, so it runs from that current position back to the start rectangle.
            if (animator != null) {
                animator.cancel();
            }

            // Animate the four positioning/sizing properties in parallel,
            // back to their original values.
            AnimatorSet set1 = new AnimatorSet();
            set1.play(ObjectAnimator.ofFloat(this, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(this, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(this, View.SCALE_X, startScaleFinal))
                    .with(ObjectAnimator.ofFloat(this, View.SCALE_Y, startScaleFinal));
            set1.setDuration(shortAnimationDuration);
            set1.setInterpolator(new DecelerateInterpolator());
            // End and cancel both restore the thumbnail and hide this view, so an interrupted
            // collapse still leaves the thumbnail visible.
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    thumbView.setAlpha(1f);
                    ZoomInWebViewComponent.this.setVisibility(View.GONE);
                    animator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    thumbView.setAlpha(1f);
                    ZoomInWebViewComponent.this.setVisibility(View.GONE);
                    animator = null;
                }
            });
            set1.start();
            animator = set1;

            // The listener is called right after the collapse starts, not when it finishes.
            onDismissListener.onDismiss();
        });
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Before the first zoom, the button has no click listener, so this runs no collapse code.
     */
    public void collapse() {
        btnCollapse.performClick();
    }
}
