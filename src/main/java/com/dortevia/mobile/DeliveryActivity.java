/*
 * Shows the delivery list in one fragment. When it is opened with a shipment number and the
 * LOAD_ORDER action, it also takes that shipment through delivery. A confirm dialog calls
 * takePicture, which asks for the camera permission if needed and then starts the camera.
 * onActivityResult decodes and rotates the photo, looks up the shipment to get its contact,
 * records the shipment as shipped with the photo, and refreshes the list. shipNum and
 * imageFilePath carry the pending delivery between these steps and are written to the saved state,
 * so a recreated activity can still finish it.
 */
package com.dortevia.mobile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The Delivery module: the shipments out for delivery ({@link DeliveryFragment}). Started from Pick or Pack with a
 * shipment number ({@link #KEY_SHIP_NUM}, {@link #SAVED_STATE} = LOAD_ORDER) it asks at once to confirm the delivery
 * of that shipment with a photo.
 */
@AndroidEntryPoint
public class DeliveryActivity extends Hilt_DeliveryActivity {
    /**
     * Extra that holds a FlowListener.Action; the photo prompt starts only for LOAD_ORDER together
     * with a shipment number.
     */
    public static final String SAVED_STATE = "saved_state";
    public static final String KEY_SHIP_NUM = "key_ship_num";
    /**
     * Saved-state key for imageFilePath, so the photo file can still be found when the camera
     * returns to a recreated activity.
     */
    private static final String KEY_IMAGE_FILE_PATH = "key_image_file_path";
    private static final String FRAG_DELIVERY = "frag_delivery";
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    // the request code Util.takePicture starts the camera with
    private static final int REQUEST_TAKE_PICTURE = 1888;

    @Inject
    ShipRepository shipRepository;

    private DeliveryFragment fragDelivery;
    private String shipNum;
    private String imageFilePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarTitle(R.string.delivery);

        // On restore the fragment manager has already re-added the list fragment, so it is found
        // by tag; the early return keeps the confirm dialog from opening again after a rotation.
        if (savedInstanceState != null) {
            fragDelivery = (DeliveryFragment) getSupportFragmentManager().findFragmentByTag(FRAG_DELIVERY);
            shipNum = savedInstanceState.getString(KEY_SHIP_NUM);
            imageFilePath = savedInstanceState.getString(KEY_IMAGE_FILE_PATH);
            return;
        }

        fragDelivery = DeliveryFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragDelivery, FRAG_DELIVERY);
        transaction.commit();

        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // Both checks must pass: a missing or different SAVED_STATE, or a blank shipment number,
        // opens only the list.
        if (extras != null && extras.containsKey(KEY_SHIP_NUM)
                && FlowListener.Action.LOAD_ORDER.equals(extras.getSerializable(SAVED_STATE))) {
            shipNum = extras.getString(KEY_SHIP_NUM);
            if (!Util.isEmpty(shipNum)) {
                DeliveryConfirmDialog.display(getSupportFragmentManager(), this::takePicture);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(KEY_SHIP_NUM, shipNum);
        outState.putString(KEY_IMAGE_FILE_PATH, imageFilePath);
        super.onSaveInstanceState(outState);
    }

    private void takePicture() {
        // Without the permission, the request is made here and onRequestPermissionsResult starts
        // the camera once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            // The returned path is where the camera writes the photo; onActivityResult reads the
            // file from this field.
            imageFilePath = Util.takePicture(this, "DeliveryActivity");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result array means the request was interrupted, and it is handled the same
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageFilePath = Util.takePicture(this, "DeliveryActivity");
            } else {
                Util.showMessage(this, "Camera permission denied");
            }
        }
    }

    /**
     * The photo of the shipment from {@link #KEY_SHIP_NUM} was taken: the shipment is delivered to its contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens for another request code, a cancelled camera, no pending shipment or no
        // photo path.
        if (requestCode != REQUEST_TAKE_PICTURE || resultCode != Activity.RESULT_OK
                || Util.isEmpty(shipNum) || imageFilePath == null) {
            return;
        }
        // A missing or unreadable file decodes to null, and the delivery then stops without a
        // message.
        Bitmap decoded = BitmapFactory.decodeFile(imageFilePath);
        if (decoded == null) {
            return;
        }
        final Bitmap bitmap = Util.rotateBitmap(decoded, imageFilePath);
        // Copied into a final local because the anonymous callbacks need an effectively final
        // value, and the field is cleared when the delivery completes.
        final String deliveredShipNum = shipNum;
        // The shipment is fetched only to get its contact; the ship call is nested in onSuccess,
        // so it waits for that lookup.
        shipRepository.findByNum(deliveredShipNum, new FbMaybeDisposableObserver<Ship>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull Ship ship) {
                super.onSuccess(ship);
                shipRepository.ship(deliveredShipNum, ship.getContact(), bitmap, new FbDisposableCompletableObserver(DeliveryActivity.this, getSupportFragmentManager()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Clearing the number stops a later camera result from delivering the same
                        // shipment a second time.
                        shipNum = null;
                        Util.showMessage(DeliveryActivity.this, getString(R.string.shipment_delivered, deliveredShipNum));
                        // The fragment may already be detached when this asynchronous callback
                        // runs.
                        if (fragDelivery != null && fragDelivery.isAdded()) {
                            fragDelivery.refreshList();
                        }
                    }
                });
            }
        });
    }
}
