/*
 * Keeps an expandable layout, an indicator image and an optional saved preference in step. The
 * private constructor installs an expansion listener. Once the layout reaches fully expanded or
 * fully collapsed, that listener saves the state to the preference and notifies the callback. Each
 * public constructor then picks one indicator mode: either an arrow that rotates between 0 and -90
 * degrees, or a button that swaps between two tinted drawables. It takes the starting state from
 * the saved preference or else from the layout. Clicks toggle whichever indicator was set up, and
 * the layout opens or closes with it.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlSettings;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * This class is used for rotating an image and its expandable container.
 * This class can be used with any item that you want to expand, collapse, and rotate.
 */
public class ExpandableViewListener implements View.OnClickListener {

    public interface ExpandableListener {
        void onStatusListener(boolean isExpanded);
    }

    /**
     * Rotation is in degrees, and -90 turns the arrow a quarter turn counterclockwise when open.
     */
    private static final float CLOSED_ROTATION = 0;
    private static final float OPEN_ROTATION = -90f;

    private final ExpandableLayout expandableLayout;

    private ImageView rotateView;
    private ImageView btnView;

    private ExpandableListener listener;

    private Drawable activeDrawable;
    private Drawable inactiveDrawable;

    private ExpandableViewListener(ExpandableLayout expandableLayout, FishbowlSettings.FishbowlPref pref) {
        this.expandableLayout = expandableLayout;

        expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            // Intermediate states during the animation fall through both checks, so the preference
            // and the callback change only once the layout settles.
            if (ExpandableLayout.State.EXPANDED == state) {

                if (pref != null) {
                    FishbowlSettings.save(expandableLayout.getContext(), pref, true);
                }

                if (listener != null) {
                    listener.onStatusListener(true);
                }
            } else {
                if (ExpandableLayout.State.COLLAPSED == state) {

                    if (pref != null) {
                        FishbowlSettings.save(expandableLayout.getContext(), pref, false);
                    }

                    if (listener != null) {
                        listener.onStatusListener(false);
                    }
                }
            }
        });
    }

    public ExpandableViewListener(ExpandableLayout expandableLayout, ImageView arrowImageView,
                                  FishbowlSettings.FishbowlPref pref) {
        // Arrow mode leaves btnView and both drawables null, so clicks only rotate the arrow.
        this(expandableLayout, pref);

        this.rotateView = arrowImageView;

        if (pref != null) {
            final Context context = expandableLayout.getContext();
            // The starting state is applied without animation, and a given preference takes
            // priority over the layout's own expanded state.
            rotate(FishbowlSettings.getBoolean(context, pref), false);
        } else {
            rotate(expandableLayout.isExpanded(), false);
        }
    }

    public ExpandableViewListener(ExpandableLayout expandableLayout, ImageView actionBtn,
                                  @DrawableRes int activeDrawable, @DrawableRes int inactiveDrawable,
                                  FishbowlSettings.FishbowlPref pref, ExpandableListener listener) {
        this(expandableLayout, pref);

        this.btnView = actionBtn;

        final Context context = expandableLayout.getContext();
        // mutate() gives these drawables their own state, so tinting them does not recolor other
        // users of the same resource.
        this.activeDrawable = ResourcesCompat.getDrawable(context.getResources(), activeDrawable, context.getTheme()).mutate();
        this.inactiveDrawable = ResourcesCompat.getDrawable(context.getResources(), inactiveDrawable, context.getTheme()).mutate();

        if (pref != null) {
            final Context ctx = expandableLayout.getContext();
            setActive(FishbowlSettings.getBoolean(ctx, pref));
        } else if (expandableLayout.isExpanded()) {
            setActive(true);
        }

        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (rotateView != null) {
            // Each public constructor sets only one of rotateView and activeDrawable, so only one
            // of these branches runs per click. Either way, the target is the opposite of the
            // layout's current state.
            rotate(!expandableLayout.isExpanded(), true);
        }

        if (activeDrawable != null) {
            setActive(!expandableLayout.isExpanded());
        }
    }

    /**
     * expand true opens the layout and false closes it. animate chooses between a 300 ms eased
     * rotation with an animated layout change and an immediate jump. This requires rotateView, so
     * it only works in arrow mode.
     */
    public void rotate(final boolean expand, boolean animate) {
        final float rotation;

        if (expand) {

            if (animate) {
                rotation = OPEN_ROTATION;

                rotateView.animate()
                    .rotation(rotation)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(300)
                    .start();
                expandableLayout.expand();
            } else {
                rotateView.setRotation(OPEN_ROTATION);
                expandableLayout.expand(false);
            }
        } else {
            if (animate) {
                rotation = CLOSED_ROTATION;

                rotateView.animate()
                    .rotation(rotation)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(300)
                    .start();
                expandableLayout.collapse();
            } else {
                rotateView.setRotation(CLOSED_ROTATION);
                expandableLayout.collapse(false);
            }
        }
    }

    private void setActive(final boolean expand) {
        // True tints the active drawable with the accent color and opens the layout, and false
        // tints the inactive one grey and closes it. Both use the layout's default expand() and
        // collapse(), which includes the call made during construction.
        if (expand) {

            final Resources resources = btnView.getContext().getResources();
            DrawableCompat.setTint(activeDrawable, ResourcesCompat.getColor(resources,
                R.color.light_accent_color, btnView.getContext().getTheme()));
            btnView.setImageDrawable(activeDrawable);

            expandableLayout.expand();

        } else {

            final Resources resources = btnView.getContext().getResources();
            DrawableCompat.setTint(inactiveDrawable, ResourcesCompat.getColor(resources,
                R.color.icon_grey, btnView.getContext().getTheme()));
            btnView.setImageDrawable(inactiveDrawable);

            expandableLayout.collapse();
        }
    }
}
