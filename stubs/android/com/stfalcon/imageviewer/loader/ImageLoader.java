// Stand-in for the image loader callback of StfalconImageViewer (com.stfalcon.imageviewer, not served by the
// registry). The app passes ImageView::setImageBitmap.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {

    void loadImage(ImageView imageView, T image);
}
