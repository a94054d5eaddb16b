/*
 * Shows a bitmap full screen in a crop view where the user can rotate, flip and crop it, then
 * passes the cropped bitmap to an ImagePickerListener and closes. The static display method sets
 * the bitmap and listener fields and shows the dialog. onViewCreated builds the toolbar and menu
 * and loads the bitmap, and the crop-complete callback delivers the result. The view binding is
 * held from onCreateView until onDestroy.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.FragmentImagePreviewBinding;

public class ImagePreviewDialog extends FbDialogFragment {

    public static String TAG = "ImagePreviewDialog";
    private FragmentImagePreviewBinding binding;
    private Bitmap bitmap;
    private ImagePickerListener listener;

    /**
     * The bitmap and listener are stored in plain fields, not fragment arguments, before show is
     * called, so onViewCreated can read them.
     */
    public static ImagePreviewDialog display(Bitmap bitmap, FragmentManager fragmentManager, ImagePickerListener listener) {
        ImagePreviewDialog addPhotoDialog = new ImagePreviewDialog();
        addPhotoDialog.bitmap = bitmap;
        addPhotoDialog.listener = listener;
        addPhotoDialog.setFullScreen();
        addPhotoDialog.show(fragmentManager, TAG);
        return addPhotoDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key just dismisses the dialog and sends nothing to the listener.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImagePreviewBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        binding.appBarLayout.setVisibility(View.VISIBLE);
        toolbar.setTitle("Image");
        toolbar.setNavigationOnClickListener(view1 -> dismiss());
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        DrawableCompat.setTint(toolbar.getOverflowIcon(), getResources().getColor(R.color.white_color));
        toolbar.inflateMenu(R.menu.menu_image_edit);

        // Each menu item only changes the crop view and none of them closes the dialog; returning
        // false leaves the click unconsumed.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.ic_rotate_left_24)
                binding.cropImageView.rotateImage(-90);

            if (menuItem.getItemId() == R.id.ic_rotate_right_24)
                binding.cropImageView.rotateImage(90);

            if (menuItem.getItemId() == R.id.ic_flip_24_horizontally)
                binding.cropImageView.flipImageHorizontally();

            if (menuItem.getItemId() == R.id.ic_flip_24_vertically)
                binding.cropImageView.flipImageVertically();

            if (menuItem.getItemId() == R.id.crop_image_menu_crop)
                binding.cropImageView.croppedImageAsync(android.graphics.Bitmap.CompressFormat.JPEG, 90, 0, 0, com.canhub.cropper.CropImageView.RequestSizeOptions.NONE, null);

            return false;
        });
        binding.cropImageView.setOnCropImageCompleteListener((cropImageView, result) -> {
            // A crop with no bitmap is ignored and the dialog stays open; otherwise the listener
            // gets the bitmap before the dialog is dismissed.
            if (result.getBitmap() == null)
                return;

            listener.onDismiss(result.getBitmap());
            dismiss();
        });

        // With no bitmap, the crop view is left empty.
        if (bitmap != null)
            binding.cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so this fragment no longer holds the destroyed view hierarchy.
        binding = null;
    }

    /**
     * Receives the cropped bitmap; it is not called when the user leaves with back or the
     * toolbar's navigation button.
     */
    public interface ImagePickerListener {
        void onDismiss(Bitmap bitmap);
    }
}
