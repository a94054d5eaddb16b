// Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (library not served by the registry).
// A plain viewer: show() opens a full-screen Dialog holding one ImageView, filled with the first image through the
// caller's loader; a tap on the image closes it. No swiping, zooming or transition animation.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {

    private final Builder<T> builder;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    private void show() {
        ImageView imageView = new ImageView(builder.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        if (!builder.images.isEmpty()) {
            builder.imageLoader.loadImage(imageView, builder.images.get(0));
        }
        Dialog dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static class Builder<T> {

        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        /** The view the image opens from (kept; no transition is drawn). */
        public Builder<T> withTransitionFrom(ImageView imageView) {
            this.transitionView = imageView;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.show();
            return viewer;
        }
    }
}
