/*
 * Lets a user find an open shipment by typing, scanning or tapping it, confirm its delivery, take
 * a photo and send that photo to ShipRepository. refreshList loads the shipment list into the
 * adapter and the sort header. loadOrder resolves the number in the text field through searchList,
 * first against that cached list and then against the repository, and then opens the confirm
 * dialog. Confirming checks the camera permission and calls Util.takePicture, which records
 * imageFilePath. onActivityResult decodes that file and ships selectedShipment, then refreshes the
 * list. selectedShipment and imageFilePath are the state shared across these steps, and they are
 * saved in the instance state so the flow survives recreation while the camera is open.
 */
package com.dortevia.mobile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.databinding.FragmentShipBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.ship.Ship.Status;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.ShipAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import javax.inject.Inject;

public class DeliveryFragment extends Hilt_DeliveryFragment {

    /**
     * Request code sent with the camera permission prompt in openDeliveryConfirmDialog.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Bundle keys that onSaveInstanceState writes and onViewCreated reads, so the chosen shipment
     * and the photo path outlive recreation.
     */
    private static final String KEY_SELECTED_SHIPMENT = "key_selected_shipment";
    private static final String KEY_IMAGE_FILE_PATH = "key_image_file_path";
    private ShipAdapter shipAdapter;
    /**
     * List cached from the last successful refreshList; loadOrder falls back to the adapter's
     * sorted list while this is still null, and the sort listener rebuilds the adapter from it.
     */
    private List<ShipmentSearch> shipSearchList;
    private FragmentShipBinding binding;
    /**
     * Shipment last tapped or matched; resetForm clears it on every refresh, and onActivityResult
     * reads its ship number and ship-to.
     */
    private ShipmentSearch selectedShipment;
    /**
     * Path returned by Util.takePicture; onActivityResult decodes the photo from it, so it must be
     * kept until the camera returns.
     */
    private String imageFilePath;
    @Inject FbSoundEffects sfx;
    @Inject ShipRepository shipRepository;
    OneTapDriver oneTapDriver = new OneTapDriver ();

    public static DeliveryFragment newInstance() {
        DeliveryFragment fragment = new DeliveryFragment ();
        return fragment;
    }

    @Override
    public void onAttach (@NonNull Context context) {
        super.onAttach (context);
        // Locks the host activity to portrait as soon as the fragment is attached.
        getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShipBinding.inflate (inflater, container, false);
        // A scanned value goes into the number field and runs loadOrder, just as typing and
        // pressing Enter do; returning null satisfies the listener's return type.
        oneTapDriver.addTarget (binding.txtNumber, true, barcode -> {
            binding.txtNumber.setText (barcode.getDisplayValue());
            loadOrder();
            return null;
        });
        binding.barcodeScanner.barcodeResultListener = barcodeList -> {
            // Only the first barcode in the result is used, so the list is expected to be
            // non-empty; the scanner is hidden after each result.
            Barcode barcode = barcodeList.get (0);
            oneTapDriver.handle (barcode);
            binding.barcodeScanner.hide();
            return null;
        };
        oneTapDriver.addFocusScapeGoat (binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState (@NonNull Bundle outState) {
        // Only non-null values are written; onViewCreated checks containsKey, so a missing key
        // leaves the field as it is.
        if (selectedShipment != null) {
            outState.putSerializable (KEY_SELECTED_SHIPMENT, selectedShipment);
        }
        if (imageFilePath != null) {
            outState.putString (KEY_IMAGE_FILE_PATH, imageFilePath);
        }
        super.onSaveInstanceState (outState);
    }

    @Override
    public void onPrepareOptionsMenu (@NonNull Menu menu) {
        super.onPrepareOptionsMenu (menu);

        // Hides the scan menu item on this screen; the null check covers menus that do not contain
        // it.
        MenuItem mniScan = menu.findItem (R.id.mniScan);
        if (mniScan != null) {
            mniScan.setVisible (false);
        }
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Restore saved state
        if (savedInstanceState != null) {
            // Restored before the adapter and the list load, so a selection made before recreation
            // is still there when onActivityResult runs.
            if (savedInstanceState.containsKey (KEY_SELECTED_SHIPMENT))
                selectedShipment = (ShipmentSearch) savedInstanceState.getSerializable (KEY_SELECTED_SHIPMENT);
            if (savedInstanceState.containsKey (KEY_IMAGE_FILE_PATH))
                imageFilePath = savedInstanceState.getString (KEY_IMAGE_FILE_PATH);
        }

        // Focus the number field and load the order on enter
        binding.txtNumber.requestFocus ();
        // Enter runs loadOrder; returning true consumes every editor action, including those that
        // are not Enter.
        binding.txtNumber.setOnEditorActionListener ( (v, actionId, event) -> {
            if (UtilKt.INSTANCE.isEnterAction (actionId, event))
                loadOrder ();
            return true;
        });

        // Create button listener
        binding.btnShip.setContentDescription (getResources ().getText (R.string.button_deliver));
        binding.btnShip.setOnClickListener (v -> loadOrder ());

        // Create adapter listener
        shipAdapter = new ShipAdapter (selectedShipment -> {
            this.selectedShipment = selectedShipment;
            if (FishbowlSettings.getBoolean (getContext(), FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                openDeliveryConfirmDialog ();
            } else if (this.selectedShipment != null) {
                binding.txtNumber.setText (selectedShipment.getShipNumber());
            }
        });

        binding.barcodeScanner.lifecycleOwner = getViewLifecycleOwner();
        // Ties the scanner to the view lifecycle and links it with the one-tap button and driver.
        binding.barcodeScanner.linkWith (binding.btnOneTapScan, oneTapDriver);

        // Enable RecyclerView
        FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
        fbRecyclerViewComponent.setAdapter (shipAdapter, FbRecyclerViewTypeConst.DELIVERY, false);
        fbRecyclerViewComponent.getSortComponent().setSortType (FishbowlPref.KEY_DELIVERY_SORT);
        // A sort change rebuilds the adapter from the cached list, passing false where refreshList
        // passes true.
        fbRecyclerViewComponent.getSortComponent().setListener (sc -> shipAdapter.init (shipSearchList, sc, false));
        fbRecyclerViewComponent.setOnRefreshListener (this::refreshList);

        // Loads the list every time the view is created, which also clears any restored selection
        // once the load succeeds.
        refreshList ();
    }

    /**
     * Order of checks: field validity, then the current selection, then the cached list, then a
     * repository query; each step that finds a shipment opens the dialog and returns.
     */
    public void loadOrder () {
        final FbEditText txtShipNumber = binding.txtNumber;
        if (!txtShipNumber.isDataValid (false)) {
            // select the contents of the field with invalid data
            binding.txtNumber.selectAll ();
            return;
        } else {
            // Re-entering the number of the shipment that is already selected, case-insensitively,
            // skips the search.
            if (selectedShipment != null && selectedShipment.getShipNumber ().equalsIgnoreCase (txtShipNumber.getString())) {
                openDeliveryConfirmDialog ();
                return;
            }
        }

        // Cleared before searching so that a failed lookup leaves no stale selection behind.
        selectedShipment = null;

        // Search the loaded ship list for the shipment
        if (shipSearchList == null) {
            shipSearchList = shipAdapter.getSortedShipSearchList ();
        }

        selectedShipment = searchList (txtShipNumber.getString(), shipSearchList);
        if (selectedShipment != null) {
            openDeliveryConfirmDialog ();
            return;
        }

        // Check if the stored order count differs from the list size
        if (FishbowlSettings.getInt (getContext(), FishbowlPref.KEY_DELIVERY_ORDER_COUNT) != shipSearchList.size ()) {
            String shipNumber = binding.txtNumber.getString ();
            String errorMsg = getString (R.string.error_unable_to_find, getString (R.string.object_ship).toLowerCase()) + " " + shipNumber;
            UtilKt.INSTANCE.displayErrorWithFeedback (binding.snackbarContainer, errorMsg, sfx);

            binding.txtNumber.clear (false);
            return;
        }

        // Packed shipments only, unless the include-entered setting widens the search to all open
        // ones; refreshList uses the same rule.
        Status status = Status.PACKED;
        if (FishbowlSettings.getBoolean (getContext(), FishbowlPref.KEY_SHIP_INCLUDE_ENTERED)) {
            status = Status.ALL_OPEN;
        }

        // The first character is looked up as an order type short code and the rest is the number,
        // so for "X1234" the type is found by "X" and the search number is "1234".
        shipRepository.loadShipList (null, status, OrderTypeConst.getConstShort (txtShipNumber.getString().substring (0,1)).getId(), txtShipNumber.getString().substring (1),
                new FbSingleDisposableObserver<List<ShipmentSearch>> (getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess (List<ShipmentSearch> shipmentSearchList) {
                super.onSuccess (shipmentSearchList);
                // The repository result is matched with the same rules as the cache: ship number
                // first, then numeric ID.
                selectedShipment = searchList (txtShipNumber.getString(), shipmentSearchList);
                if (selectedShipment != null) {
                    openDeliveryConfirmDialog ();
                } else {
                    String shipNumber = binding.txtNumber.getString ();
                    String orderType = getString (R.string.object_ship).toLowerCase();
                    String errorMsg = getString (R.string.error_unable_to_find, orderType) + " " + shipNumber;
                    UtilKt.INSTANCE.displayErrorWithFeedback (binding.snackbarContainer, errorMsg, sfx);

                    binding.txtNumber.clear (false);
                }
            }
        });
    }

    /**
     * Clears the field before showing the dialog. On confirm, without camera permission it asks
     * for it and the photo is taken in onRequestPermissionsResult; with permission it takes the
     * photo at once.
     */
    public void openDeliveryConfirmDialog () {
        binding.txtNumber.clear (false);
        DeliveryConfirmDialog.display (getParentFragmentManager (), () -> {
            if (ActivityCompat.checkSelfPermission (getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions (new String[]{ Manifest.permission.CAMERA }, MY_CAMERA_PERMISSION_CODE);
            } else {
                imageFilePath = Util.takePicture (this, "DeliveryFragment");
            }
        });
    }

    @Override
    public void onDestroy () {
        super.onDestroy ();
        // binding is dropped here, and resetForm checks for null because repository callbacks can
        // still arrive afterwards.
        binding = null;
    }

    public ShipmentSearch getSelectedShipment () {
        return selectedShipment;
    }

    /**
     * Loads every shipment (type -1, no number) with the delivery order count key. On success it
     * clears the selection, caches the list, reapplies the saved sort, rebuilds the adapter and
     * names the four sort columns from the first entry; the column names are skipped for an empty
     * list.
     */
    public void refreshList () {
        Status status = Status.PACKED;
        if (FishbowlSettings.getBoolean (getContext(), FishbowlPref.KEY_SHIP_INCLUDE_ENTERED)) {
            status = Status.ALL_OPEN;
        }

        shipRepository.loadShipList (FishbowlPref.KEY_DELIVERY_ORDER_COUNT, status, -1, null, new FbSingleDisposableObserver<List<ShipmentSearch>> (getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess (List<ShipmentSearch> shipmentSearchList) {
                super.onSuccess (shipmentSearchList);
                resetForm ();
                SortConst sc = SortConst.getConst (FishbowlSettings.getInt (getContext(), FishbowlPref.KEY_DELIVERY_SORT));
                DeliveryFragment.this.shipSearchList = shipmentSearchList;
                binding.fbRecyclerViewComponent.getSortComponent ().updateSort (sc);
                shipAdapter.init (DeliveryFragment.this.shipSearchList, sc, true);
                if (!Util.isEmpty (shipSearchList)) {
                    binding.fbRecyclerViewComponent.getSortComponent ().initColumn1 (shipSearchList.get (0).getColumn1 (getContext ()).getName ());
                    binding.fbRecyclerViewComponent.getSortComponent ().initColumn2 (shipSearchList.get (0).getColumn2 (getContext ()).getName ());
                    binding.fbRecyclerViewComponent.getSortComponent ().initColumn3 (shipSearchList.get (0).getColumn3 (getContext ()).getName ());
                    binding.fbRecyclerViewComponent.getSortComponent ().initColumn4 (shipSearchList.get (0).getColumn4 (getContext ()).getName ());
                }
            }
        });
    }

    private void resetForm () {
        if (binding == null)
            return;
        selectedShipment = null; // Clear selected shipment
    }

    /**
     * Returns null for a null or empty list or when nothing matches. An exact, case-insensitive
     * ship-number match wins before an ID match, so "42" picks a shipment numbered "42" over one
     * whose ID is 42. Text that is not numeric skips the ID pass through the caught
     * NumberFormatException.
     */
    public ShipmentSearch searchList (String shipNum, List<ShipmentSearch> shipmentSearchList) {
        if (Util.isEmpty (shipmentSearchList)) return null;

        // Check ship number
        for (ShipmentSearch shipment : shipmentSearchList) {
            if (shipment.getShipNumber ().equalsIgnoreCase (shipNum)) return shipment;
        }

        // Check for ship ID
        try {
            int shipId = Integer.parseInt (shipNum);
            for (ShipmentSearch shipment : shipmentSearchList) {
                // The null check avoids unboxing a missing ID before the == comparison with the
                // int.
                if (shipment.getShipId() != null && shipment.getShipId() == shipId) return shipment;
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    @Override public void enableScanView (boolean b) {
        // Switches scan mode on the number field.
        binding.txtNumber.enableScan(b);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        // An empty grantResults counts as denied; on a grant the photo is taken right away.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Util.showMessage (getContext(), "Camera permission granted");
            imageFilePath = Util.takePicture (this, "DeliveryFragment");
        } else {
            Util.showMessage (getContext(), "Camera permission denied");
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Only request code 1888 with RESULT_OK is handled; any other result leaves the selection
        // as it is and sends nothing.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            String shipNum = selectedShipment.getShipNumber ();
            Bitmap bitmap = BitmapFactory.decodeFile (imageFilePath);
            // A file that cannot be decoded ends the flow silently, without any call to the
            // repository.
            if (bitmap == null) return;
            bitmap = Util.rotateBitmap (bitmap, imageFilePath);
            // Sends the ship number, ship-to and rotated photo. On completion it shows the
            // delivered message with the number and reloads the list, which also clears the
            // selection through resetForm.
            shipRepository.ship (shipNum, selectedShipment.getShipTo(), bitmap, new FbDisposableCompletableObserver (getContext(), getParentFragmentManager()) {
                @Override
                public void onComplete () {
                    super.onComplete ();
                    Util.showMessage (getContext(), String.format (getContext().getString (R.string.shipment_delivered), shipNum));
                    refreshList();
                }
            });
        }
    }
}
