/*
 * Builds the add-part form with part number, description, UPC, unit of measure, a create-product
 * flag, an image and a checkbox for each tracking type. Tracking types are loaded from
 * PartTrackingRepository into the panel when the view is created and again on pull to refresh.
 * PartCheckExistTask checks the part number against the server when the field loses focus, and
 * again inside validateData, which waits for the answer. On save the fields are copied into a new
 * Part and the checked tracking types are collected, and PartSaveObserver receives the repository
 * result. PartActivity instead reads getPart and getTrackingList for its own save path. The camera
 * result is decoded, downscaled and kept as a Base64 PNG for the part image.
 */
package com.dortevia.mobile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.FragmentPartAddFormBinding;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.request.PartGetRequest;
import com.dortevia.mobile.objects.response.PartGetResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.tasks.FishbowlTask;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.ImageActivity;
import com.dortevia.mobile.ui.adapter.SpinnerUomArrayAdapter;
import com.dortevia.mobile.ui.viewmodel.PartViewModel;
import com.dortevia.mobile.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * A fragment containing a part form UI.
 *
 */
@AndroidEntryPoint
public class PartAddFragment extends Hilt_PartAddFragment {

    /**
     * Bundle keys for the form fields that survive recreation.
     */
    private static final String KEY_PART = "part";
    private static final String KEY_IMAGE_FILE_PATH = "imageFilePath";
    private static final String KEY_IMAGE_ENCODING = "encodedImage";
    private static final String KEY_TRACKING = "tracking";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_UPC = "upc";
    private static final String KEY_UOM = "uom";
    private static final String KEY_CHK_CREATE_PRODUCT = "chkCreateProduct";

    /**
     * Identifies the ImageActivity result in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 1001;

    /**
     * View binding. It is set to null in onDestroy, so asynchronous callbacks check it before
     * touching views.
     */
    private FragmentPartAddFormBinding binding;

    /**
     * Set to a fresh Part in onViewCreated and to a filled Part on each save attempt.
     * PartSaveObserver reads its number after the save.
     */
    Part part;
    /**
     * File path returned by ImageActivity. It is kept in the bundle so the preview can be decoded
     * again after recreation.
     */
    private String imageFilePath;
    /**
     * Base64 PNG of the most recently decoded image. getImageBitmap sets it as a side effect, and
     * it is copied into the part on save.
     */
    private String encodedImage;
    /**
     * Tracking types checked by the user. It is restored from the bundle and sent with the save.
     */
    private List<PartTracking> trackingList = new ArrayList<>();
    /**
     * Passed to savePart as the full tracking list. It is emptied every time the panel is rebuilt.
     */
    private List<PartTracking> allPartTrackingList = new ArrayList<>();
    @Inject FishbowlConnection fishbowlConnection;
    @Inject PartRepository partRepository;
    @Inject PartTrackingRepository partTrackingRepository;
    @Inject UomRepository uomRepository;

    /**
     * Shared at activity scope; PartSaveObserver clears its search response after a save.
     */
    PartViewModel viewModel;

    public static PartAddFragment newInstance() {
        return new PartAddFragment();
    }

    public Part getPart() {
        return part;
    }

    public List<PartTracking> getTrackingList() {
        return trackingList;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // create ViewModel
        binding = FragmentPartAddFormBinding.inflate(inflater, container, false);

        // Scoping to the activity lets other fragments of the same activity share this view model.
        // SavedStateViewModelFactory gives it a SavedStateHandle, and null means no default
        // arguments.
        ViewModelProvider owner = new ViewModelProvider(requireActivity(),
                new SavedStateViewModelFactory(requireActivity().getApplication(), requireActivity(), null));
        viewModel = owner.get(PartViewModel.class);

        // The request starts before the views are restored. Its result rebuilds the panel through
        // setPartTrackingInfo, which returns early if the binding is already cleared.
        partTrackingRepository.getAllPartTracking(false, new FbSingleDisposableObserver<List<PartTracking>>(getContext()) {
            @Override
            public void onSuccess(List<PartTracking> partTrackingList) {
                super.onSuccess(partTrackingList);
                setPartTrackingInfo(partTrackingList);
            }
        });

        // Only text, spinner position, image path and checked tracking are restored here. The
        // image preview is rebuilt from the path in onViewCreated.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_IMAGE_FILE_PATH)) {
                imageFilePath = savedInstanceState.getString(KEY_IMAGE_FILE_PATH);
            }

            if (savedInstanceState.containsKey(KEY_PART)) {
                binding.txtPart.setText(savedInstanceState.getString(KEY_PART));
            }

            if (savedInstanceState.containsKey(KEY_DESCRIPTION)) {
                binding.txtDescription.setText(savedInstanceState.getString(KEY_DESCRIPTION));
            }

            if (savedInstanceState.containsKey(KEY_UPC)) {
                binding.txtUpc.setText(savedInstanceState.getString(KEY_UPC));
            }

            if (savedInstanceState.containsKey(KEY_UOM)) {
                binding.spinnerUom.setSelection(savedInstanceState.getInt(KEY_UOM));
            }

            if (savedInstanceState.containsKey(KEY_TRACKING)) {
                trackingList = (ArrayList<PartTracking>) savedInstanceState.getSerializable(KEY_TRACKING);
            }
        }

        return binding.getRoot();
    }

    /**
     * Rebuilds the tracking panel. removeAllViews keeps a refresh from adding duplicates. A list
     * judged empty by Util.isEmpty produces one label; otherwise each type gets a checkbox
     * carrying the PartTracking as its tag, and the save handler reads that tag back.
     */
    private void setPartTrackingInfo(List<PartTracking> partTrackingList) {

        if (binding == null) {
            return;
        }
        binding.pnlTracking.removeAllViews();

        if (Util.isEmpty(partTrackingList)) {
            TextView noTrackingTextView = new TextView(getContext());
            noTrackingTextView.setText(getResources().getString(R.string.lbl_no_tracking_available));
            binding.pnlTracking.addView(noTrackingTextView);
        } else {
            for (PartTracking item : partTrackingList) {
                CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.fb_checkbox, null);
                checkBox.setText(item.getName());
                checkBox.setTag(item);
                binding.pnlTracking.addView(checkBox);
            }
        }
        allPartTrackingList.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-null part from the start lets the image picker, which returns when part is null,
        // work before any save.
        part = new Part();


        FbEditText txtPart = binding.txtPart;
        txtPart.requestFocus();
        txtPart.setOnFocusChangeListener((v, hasFocus) -> {
            // Check if a part exists only if part has lost focus and part number has user input
            if (hasFocus == false && !Util.isEmpty(txtPart.getString())) {
                // The task runs in the background and, in onPostExecute, marks the field as
                // duplicate if the server returns a part.
                new PartCheckExistTask(getContext(), getFragmentManager(), PartAddFragment.this).execute(txtPart.getString());
            }
        });

        SpinnerUomArrayAdapter uomAdapter = new SpinnerUomArrayAdapter(getContext(), uomRepository.findAllActive(), true);
        binding.spinnerUom.setAdapter(uomAdapter);

        // The permission is only checked, never requested; without it the user gets a message and
        // no camera.
        binding.imagePicker.setOnClickListener(v -> {
            if (part == null)
                return;

            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager
                    .PERMISSION_GRANTED) {
                Util.showMessage(getContext(), R.string.error_no_camera);
                return;
            }

            // The current part image is written to a temporary file, and its path is sent to
            // ImageActivity with the newPart flag. The result returns in onActivityResult under
            // CAMERA_REQUEST_CODE.
            String tempImageFilePath = Util.saveBitmapToTempStorage(getContext(), part.getImageBitmap());
            Intent cameraIntent = new Intent(getContext(), ImageActivity.class);
            cameraIntent.putExtra("partImage", tempImageFilePath);
            cameraIntent.putExtra("newPart", true);
            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        });

        binding.btnSave.setOnClickListener(v -> {
            // validateData waits for the server duplicate check, so this click handler blocks
            // until it returns.
            if (validateData() == false) {
                return;
            }

            // A new Part on every click, so values from an earlier attempt are not carried over.
            part = new Part();
            part.setNum(txtPart.getString());
            part.setDescription(binding.txtDescription.getString());
            part.setUpc(binding.txtUpc.getString());
            part.setUom((Uom) binding.spinnerUom.getSelectedItem());
            part.setSellable(binding.chkCreateProduct.isChecked());

            // The image is attached only once getImageBitmap has produced an encoding.
            if (encodedImage != null) {
                part.setImage(encodedImage);
            }

            LinearLayout pnlTracking = binding.pnlTracking;
            // Walks the panel children. The instanceof test skips the "no tracking" label shown
            // when no types exist.
            for (int i = 0; i < pnlTracking.getChildCount(); i++) {
                if (pnlTracking.getChildAt(i) instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) pnlTracking.getChildAt(i);
                    if (checkBox.isChecked()) {
                        PartTracking partTracking = (PartTracking) checkBox.getTag();
                        if (partTracking != null) {
                            // A checked serial-number type with any UOM other than id 1 stops the
                            // whole save with a message, and nothing reaches the repository.
                            if (partTracking.getTrackingType() == PartTrackingTypeConst.SERIAL_NUM) {
                                // only when UOM: each (ID: 1)
                                Uom uom = (Uom) binding.spinnerUom.getSelectedItem();
                                if (uom.getId() != 1) {
                                    Util.showMessage(getActivity(), "Cannot add serial numbers unless the part UOM is each.");
                                    return;
                                }
                            }
                        }
                        trackingList.add(partTracking);
                    }
                }
            }

            // save and update PartViewModel
            partRepository.savePart(part, null, null, trackingList, allPartTrackingList,
                    new PartSaveObserver(this, getContext(), getParentFragmentManager()));
        });


        // update tracking types on pull to refresh
        binding.pullToRefresh.setLastUpdateTimeRelateObject(this);
        // A refresh passes true to the repository, unlike the false used at view creation, and
        // ends the refresh animation after the panel is rebuilt.
        binding.pullToRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                partTrackingRepository.getAllPartTracking(true, new FbSingleDisposableObserver<List<PartTracking>>(getContext()) {
                    @Override
                    public void onSuccess(List<PartTracking> partTrackingList) {
                        super.onSuccess(partTrackingList);
                        setPartTrackingInfo(partTrackingList);
                        binding.pullToRefresh.refreshComplete();
                    }
                });
            }
        });

        // Restores the preview from an image path recovered in onCreateView; with no path this
        // receives null.
        binding.imagePicker.setImage(getImageBitmap());
    }

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public PartAddFragment() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (imageFilePath != null) {
            outState.putString(KEY_IMAGE_FILE_PATH, imageFilePath);
        }
        if (binding.txtPart.getString() != null) {
            outState.putString(KEY_PART, binding.txtPart.getString());
        }

        if (binding.txtDescription.getString() != null) {
            outState.putString(KEY_DESCRIPTION, binding.txtDescription.getString());
        }

        if (binding.txtUpc.getString() != null) {
            outState.putString(KEY_UPC, binding.txtUpc.getString());
        }

        // Stores the position, not the UOM itself, so the restore depends on the adapter keeping
        // the same order.
        outState.putInt(KEY_UOM, binding.spinnerUom.getSelectedItemPosition());

        if (allPartTrackingList != null) {
            // The cast holds because trackingList always starts as an ArrayList and is restored
            // from one.
            outState.putSerializable(KEY_TRACKING, (ArrayList<PartTracking>) trackingList);
        }

        outState.putBoolean(KEY_CHK_CREATE_PRODUCT, binding.chkCreateProduct.isSelected());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the form unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case CAMERA_REQUEST_CODE:

                if (data == null)
                    return;

                // An empty or missing path from ImageActivity leaves the current image in place.
                imageFilePath = data.getStringExtra("partImageFilePath");

                if (Util.isEmpty(imageFilePath))
                    return;

                // Decoding also refreshes encodedImage, so a save after this picks up the new
                // photo.
                Bitmap imageBitmap = getImageBitmap();
                if (imageBitmap != null) {
                    binding.imagePicker.setImage(imageBitmap);
                }

                File imageFile = new File(imageFilePath);
                // deleteOnExit removes the file only when the VM exits normally, so imageFilePath
                // stays decodable for later recreation.
                imageFile.deleteOnExit();
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Resets the form and removes the part image (if set)
     */
    public void resetForm() {
        // Clears the visible fields and the preview.
        binding.imagePicker.clearImage();
        binding.txtUpc.clear(false);
        binding.spinnerUom.setSelection(0);
        binding.txtDescription.clear(false);
        binding.txtPart.clear(true);
        binding.chkCreateProduct.setChecked(false);
    }

    /**
     * Returns the bitmap to be used for the part image.
     *
     * @return A bitmap for the part's image
     */
    private Bitmap getImageBitmap() {
        // Without a path, returns null and leaves encodedImage as it was.
        if (Util.isEmpty(imageFilePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, options);

        // Calculate inSampleSize
        options.inSampleSize = Util.calculateInSampleSize(options, 412, 412);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);
        if (bitmap == null) {
            return null;
        }

        bitmap = Util.rotateBitmap(bitmap, imageFilePath);

        //Store image as encoded string
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            return null;
        }

        return bitmap;
    }

    /**
     * Validates that all entered data is valid and does not contain any conflicting information (i.e. duplicate part numbers).
     *
     * @return True if all data is valid, false otherwise
     */
    public boolean validateData() {
        // Every check runs before returning, so each invalid field shows its own error at once.
        boolean valid = true;

        FbEditText txtDescription = binding.txtDescription;
        if (!txtDescription.isDataValid(false)) {
            valid = false;
        }

        FbEditText txtPart = binding.txtPart;
        if (!txtPart.isDataValid(false)) {
            valid = false;
        }

        if (!Util.isEmpty(txtPart.getString())) {
            // get() blocks the calling thread until the background lookup finishes. The task's
            // onPostExecute may also mark the field.
            PartCheckExistTask checkExistTask = new PartCheckExistTask(getContext(), getFragmentManager(), this);
            checkExistTask.execute(txtPart.getString());
            try {
                PartGetResponse existResponse = checkExistTask.get().getResult();
                // A null or unsuccessful response leaves the field untouched, so a failed lookup
                // alone does not block the save.
                if (existResponse != null && FbiMessage.isSuccess(existResponse)) {
                    if (existResponse.getPart() != null) {
                        txtPart.setError(R.string.error_duplicate);
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Check if part already exists
        if (txtPart.getError() != null) {
            valid = false;
        }

        return valid;
    }

    /**
     * A task to check if the part already exists in Fishbowl.
     *
     */
    public class PartCheckExistTask extends FishbowlTask<String, PartGetResponse> {

        /**
         * Used only to decide whether the alert dialog can be shown.
         */
        Fragment fragment;

        public PartCheckExistTask(Context context, FragmentManager fragmentManager, Fragment fragment) {
            super(context, fragmentManager);
            // Runs with no processing dialog, so focus-loss checks happen without interrupting the
            // user.
            setShowProcessingDialog(false);

            this.fragment = fragment;
        }

        @Override
        protected AsyncTaskResult<PartGetResponse> doInBackground(String... params) {
            // Only the first parameter is read.
            String partNumber = params[0];

            FbiJson fbiJson = new FbiJson();
            fbiJson.setPartGetRequest(new PartGetRequest(partNumber, false));

            PartGetResponse partGetResponse = null;
            try {
                partGetResponse = (PartGetResponse) fishbowlConnection.processRequest(fbiJson, PartGetResponse.class);
            } catch (FishbowlException fe) {
                // The exception is wrapped in the result; onPostExecute returns without changes
                // when an error is present.
                return new AsyncTaskResult<>(fe);
            }

            return new AsyncTaskResult<>(partGetResponse);
        }

        @Override
        protected void onPostExecute(AsyncTaskResult<PartGetResponse> asyncTaskResult) {

            if (asyncTaskResult.getError() != null) {
                return;
            }

            PartGetResponse response = asyncTaskResult.getResult();
            if (response == null) {
                return;
            }

            // A duplicate is signalled only by a successful response that contains a part. The
            // alert needs a visible fragment, while the field error needs only a live binding.
            if (FbiMessage.isSuccess(response)) {
                if (response.getPart() != null) {
                    if (fragment != null && fragment.isVisible()) {
                        Util.showAlertDialog(getContext(), PartAddFragment.this.getResources().getString(R.string.error_unique_part));

                    }
                    if (binding != null) {
                        binding.txtPart.setFocusOnError(false);
                        binding.txtPart.setError(R.string.error_duplicate);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared here rather than in onDestroyView. Callbacks test for null before
        // using it.
        binding = null;
    }

    @Override
    public void enableScanView(boolean scanEnable) {
        // Turns scanning on or off together for the three text fields that accept scanned input.
        binding.txtPart.enableScan(scanEnable);
        binding.txtDescription.enableScan(scanEnable);
        binding.txtUpc.enableScan(scanEnable);
    }
}
