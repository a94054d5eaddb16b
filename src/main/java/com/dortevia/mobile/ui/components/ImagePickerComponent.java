/*
 * Compound view that inflates its own layout and shows either a supplied bitmap or a camera
 * placeholder drawable in its image view. Passing null to setImage shows the placeholder, the same
 * as calling clearImage.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.ImagePickerComponentBinding;

public class ImagePickerComponent extends LinearLayoutCompat {

    ImagePickerComponentBinding binding;

    public ImagePickerComponent(@NonNull Context context) {
        super(context);
        init();
    }

    public ImagePickerComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePickerComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as the root attaches the layout's children to it and returns
        // it, which bind then maps to the binding. Every constructor calls this, so binding is set
        // before any setter can run.
        binding = ImagePickerComponentBinding.bind(inflate(getContext(), R.layout.image_picker_component, this));
    }

    public void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            clearImage();
            return;
        }
        binding.imageViewPart.setImageBitmap(bitmap);
    }

    public void clearImage() {
        binding.imageViewPart.setImageResource(R.drawable.camera_large);
    }
}
