/*
 * Shows a part's picture and lets the user take a new one with the camera. The picture is then
 * handed back or uploaded. The starting path, part number and new-part flag come from the intent,
 * or from saved state after recreation. The photo comes back through onActivityResult, which
 * decodes it into bitmap and sets modified. saveImage then either returns the file path to the
 * caller for a new part, or sends a Base64 JPEG to the part repository and closes once that
 * completes.
 */
package com.dortevia.mobile.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ImageActivity extends Hilt_ImageActivity {

  private static final String TAG = ImageActivity.class.getSimpleName();

  public static final String NEW_PART = "newPart";
  public static final String PART_NUM = "partNum";

  public static final String PART_IMAGE = "partImage";
  public static final String PART_IMAGE_FILE_PATH = "partImageFilePath";
  public static final String PART_SAVE_IMAGE_ACCESS = "saveImageAccess";

  @Inject FishbowlConnection fishbowlConnection;
  @Inject PartRepository partRepository;
  private CompositeDisposable compositeDisposable;
  private boolean newPart;
  private FbImageView partImageView;
  private Bitmap bitmap;
  private String partNum;
  private String imageFilePath;
  /**
   * This is true only when the user holds PART_SAVE_PICTURE and the device has a camera. It gates
   * both menu actions.
   */
  private boolean saveImageAccess;
  /**
   * Set on any OK activity result. When it is set, the up button asks whether to save before
   * leaving.
   */
  private boolean modified;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image);
    compositeDisposable = new CompositeDisposable();
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    partImageView = findViewById(R.id.imgPart);
    // After recreation, values come from the bundle and the image file is not decoded again.
    // Bitmap and modified are not restored.
    if (savedInstanceState != null) {
      imageFilePath = savedInstanceState.getString(PART_IMAGE_FILE_PATH);
      saveImageAccess = savedInstanceState.getBoolean(PART_SAVE_IMAGE_ACCESS);
      partNum = savedInstanceState.getString(PART_NUM);
      newPart = savedInstanceState.getBoolean(NEW_PART);
    } else {
      saveImageAccess = fishbowlConnection.hasAccess(AccessRight.PART_SAVE_PICTURE) &&
          getApplicationContext().getPackageManager()
              .hasSystemFeature(PackageManager.FEATURE_CAMERA);
      imageFilePath = getIntent().getStringExtra(PART_IMAGE);
      partNum = getIntent().getStringExtra(PART_NUM);
      newPart = getIntent().getBooleanExtra(NEW_PART, false);

      if (!Util.isEmpty(imageFilePath)) {
        try {
          // The path names a file in the app's private storage, opened with openFileInput. A
          // missing file only logs a stack trace and leaves the view empty.
          final Bitmap image = BitmapFactory.decodeStream(getApplicationContext().openFileInput(imageFilePath));
          partImageView.setImageBitmap(image);
        } catch (final FileNotFoundException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    outState.putString(PART_IMAGE_FILE_PATH, imageFilePath);
    outState.putBoolean(PART_SAVE_IMAGE_ACCESS, saveImageAccess);
    outState.putString(PART_NUM, partNum);
    outState.putBoolean(NEW_PART, newPart);
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    super.onCreateOptionsMenu(menu);
    final MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.image_menu, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(final Menu menu) {
    final MenuItem cameraItem = menu.findItem(R.id.btnCamera);
    final MenuItem saveItem = menu.findItem(R.id.btnSave);
    // For a new part the save action reads "done", because saveImage finishes without uploading.
    if (newPart) {
      saveItem.setTitle(R.string.done);
    }

    if (!saveImageAccess) {
      Drawable cameraButton = ResourcesCompat.getDrawable(getResources(),
          R.drawable.ic_photo_camera_white_24dp, getTheme());
      // mutate keeps the grey tint from spreading to other users of the shared camera drawable.
      cameraButton = cameraButton.mutate();
      cameraButton.setColorFilter(getResources().getColor(R.color.light_grey_color), PorterDuff.Mode.SRC_IN);
      cameraItem.setIcon(cameraButton);

      SpannableString sb = new SpannableString(getString(R.string.save));
      if (newPart) {
        sb = new SpannableString(getString(R.string.done));
      }
      // The span covers the whole title, from 0 to its length, so the save text looks disabled.
      // The item stays tappable and shows the access error instead.
      sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_grey_color)), 0, sb.length(), 0);
      saveItem.setTitle(sb);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // Camera button clicked
    if (item.getItemId() == R.id.btnCamera) {
      if (!saveImageAccess) {
        Util.showAlertDialog(this, getString(R.string.error_save_part_picture_access));
        return true;
      } else {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, the tap is consumed and nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
          return true;
        } else {
          // The returned path is kept so onActivityResult can decode the captured file from it.
          // The code then falls through to the save check, which this item ID doesn't match, and
          // on to super.
          imageFilePath = Util.takePicture(this, TAG);
        }
      }
    }

    if (item.getItemId() == R.id.btnSave) {
      if (!saveImageAccess) {
        Util.showAlertDialog(this, getString(R.string.error_save_part_picture_access));
        return true;
      } else if (saveImage()) {
        return true;
      }
    }

    return super.onOptionsItemSelected(item);
  }

  private boolean saveImage() {
    // If nothing was captured, the activity closes without setting a result.
    if (bitmap == null) {
      finish();
      return true;
    }
    final Intent returnIntent = new Intent();
    returnIntent.putExtra(PART_IMAGE_FILE_PATH, imageFilePath);
    // The result is set before the upload, so the path reaches the caller whenever the activity
    // finishes.
    setResult(RESULT_OK, returnIntent);
    if (!newPart) {
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // The photo is compressed as JPEG at quality 90. It is then Base64 encoded with flag 0, the
      // default, which adds line breaks, before going to the repository.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
      final boolean updateProductImage = FishbowlSettings
          .getBoolean(getApplicationContext(), FishbowlSettings.FishbowlPref.KEY_PART_UPDATE_PRODUCT_IMAGE);

      partRepository.savePartImage(partNum, Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0),
          updateProductImage, new FbDisposableCompletableObserver(this, getSupportFragmentManager()) {
            @Override
            public void onComplete() {
              super.onComplete();
              final String successful = String.format(getString(R.string.save_success), getString(R.string.object_image));
              Util.showMessage(getApplicationContext(), successful);
              // For an existing part, the screen closes only after the upload completes, not when
              // saveImage returns.
              finish();
            }
          });

      return false;
    } else {
      finish();
    }
    return false;
  }


  @Override
  public boolean onSupportNavigateUp() {
    if (modified) {
      Util.showConfirmDialog(this, R.string.changed_not_saved, R.string.save, R.string.discard, (dialog, which) -> {
        // The positive button saves. The negative button discards and goes back. Any other button
        // does nothing.
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            saveImage();
            break;

          case DialogInterface.BUTTON_NEGATIVE:
            onBackPressed();
            break;
        }
      });
    } else {
      onBackPressed();
    }
    return true;
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // modified is set before the request code is checked, so any OK result counts as a change.
    modified = true;
    if (requestCode == 1888) {
      // Only request code 1888 is decoded, with 1280 and 720 passed to decodeImageFile. A null
      // bitmap returns early and skips the super call.
      bitmap = BitmapUtils.decodeImageFile(imageFilePath, 1280, 720);
      if (bitmap == null) {
        return;
      }
      // Apply the orientation stored with the image file
      bitmap = Util.rotateBitmap(bitmap, imageFilePath);
      partImageView.setImageBitmap(bitmap);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // clear disposes current subscriptions but leaves the container usable if the activity starts
    // again.
    compositeDisposable.clear();
  }
}
