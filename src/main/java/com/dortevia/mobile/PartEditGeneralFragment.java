/*
 * Edits the general fields of a part and, optionally, the product created alongside it, keeping a
 * shared view model in step with every change. When the first part arrives from the view model,
 * the fragment fills the fields and wires the listeners, and each edit writes into the held Part
 * or Product and re-emits it. Part number and description are copied into the product fields until
 * the user fills those in, governed by two flags. An image can come from the camera, the gallery
 * or the current picture; it passes through a preview dialog and is stored on the part as Base64
 * JPEG. isValid checks the part fields, and the product fields only while their layouts are
 * enabled.
 */
package com.dortevia.mobile;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dortevia.mobile.databinding.FragmentPartEditGeneralBinding;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.setup.UomConst;
import com.dortevia.mobile.objects.setup.UomTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.ImagePreviewDialog;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.validation.Validatable;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PartEditViewModel;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.camera.BitmapUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PartEditGeneralFragment extends FbModuleFragment implements Validatable {

    private FragmentPartEditGeneralBinding binding;
    private PartEditViewModel viewModel;
    /**
     * Part being edited, assigned from the first part the view model delivers; the listeners
     * change it in place and re-emit it.
     */
    private Part part;
    /**
     * Latest product delivered by the view model; the product field listeners write into it.
     */
    private Product product;
    /**
     * Part number as first loaded, used to skip the uniqueness lookup when the number has not
     * changed; while it is empty the lookup always runs.
     */
    private String originalPartNum;
    /**
     * Last scaled bitmap handed to the image editor; the "current image" option prefers it over
     * the part's stored image.
     */
    private Bitmap bitmap;
    /**
     * Content URI the camera writes to; the capture callback reads the picture back from it.
     */
    private Uri uri;
    // Whether edits to the part number/description are copied into the product number/description.
    // Set back to true once the corresponding product field is emptied.
    private boolean shouldEditProductNum = true;
    private boolean shouldEditProductDesc = true;

    public PartEditGeneralFragment() {
    }

    /**
     * onViewCreated reads viewModel immediately, so the fragment has to be built through this
     * constructor.
     */
    public PartEditGeneralFragment(PartEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPartEditGeneralBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer removes itself on its first delivery, so the fields are filled and the
        // listeners attached once per view; later values on this live data neither refill the
        // fields nor stack further listeners.
        viewModel.getPartLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Part>() {
            @Override
            public void onChanged(Part part) {
                viewModel.getPartLiveData().removeObserver(this);
                PartEditGeneralFragment.this.part = part;
                originalPartNum = part.getNum();

                setImage(part.getImageBitmap());
                binding.txtPartNumber.setText(part.getNum());
                binding.txtPartDescription.setText(part.getDescription());
                binding.txtPartUpc.setText(part.getUpc());
                binding.txtPartType.setText(PartTypeConst.getConst(part.getTypeId()).getSpinnerItemName());

                binding.imgPanel.setOnClickListener(v -> {
                    // The dialog reports a position, so the order here fixes the switch below: 0
                    // is camera, 1 is gallery, and 2 exists only when the part already has an
                    // image.
                    List<String> options = new ArrayList<>();
                    options.add(getString(R.string.img_select_camera));
                    options.add(getString(R.string.img_select_gallery));
                    Bitmap currentImage = part.getImageBitmap();
                    if (currentImage != null) {
                        options.add(getString(R.string.img_select_current));
                    }
                    new MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.img_select_title)
                            .setItems(options.toArray(new String[0]), (dialog, which) -> {
                                switch (which) {
                                    case 0: {
                                        // Camera
                                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                            takePicture();
                                        } else {
                                            requestPermission.launch(Manifest.permission.CAMERA);
                                        }
                                    }
                                    break;
                                    case 1: {
                                        // Gallery
                                        viewGallery.launch("image/*");
                                    }
                                    break;
                                    case 2: {
                                        // Current image
                                        displayImageEdit((bitmap != null) ? bitmap : currentImage);
                                    }
                                    break;
                                }
                            }).show();

                });

                binding.txtPartUpc.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        part.setUpc(s.toString());
                        viewModel.emitPart(part);
                    }
                });

                // An id of 0 marks a new part. An existing part keeps its number, type and UOM
                // locked and hides the product panel; unchecking the box also disables the product
                // fields through the checkbox listener when it was checked.
                if (part.getId() != 0) {
                    // Existing part
                    binding.layoutTxtPartNum.setEnabled(false);
                    binding.pnlProduct.setVisibility(View.GONE);
                    binding.chkCreateProduct.setChecked(false);
                    binding.uomComponent.setEnabled(false);
                    binding.layoutTxtPartType.setEnabled(false);
                } else {
                    // New part
                    binding.uomComponent.setEnabled(true);
                }

                List<PartTypeConst> partTypeListConst = PartTypeConst.getPartTypeListConst();
                binding.txtPartType.setAdapter(new GenericList2Adapter<>(requireContext(), partTypeListConst));
                // Example: picking LABOR sets productEnabled to false, shows the warning with the
                // type name coloured, disables the checkbox and the product fields, limits the UOM
                // picker to time units and selects hour.
                binding.txtPartType.setOnItemClickListener((parent, view1, position, id) -> {
                    PartTypeConst ptc = partTypeListConst.get(position);
                    part.setTypeId(ptc.getId());

                    boolean productEnabled = !PartTypeConst.OVERHEAD.equals(ptc)
                            && !PartTypeConst.LABOR.equals(ptc)
                            && !PartTypeConst.INTERNAL_USE.equals(ptc)
                            && !PartTypeConst.CAPITAL.equals(ptc);
                    if (!productEnabled) {
                        final String partType = ptc.getSpinnerItemName();
                        final String message = getString(R.string.part_edit_product_disabled_warning, partType);
                        SpannableString string = new SpannableString(message);
                        // The colour span covers the first occurrence of the type name inside the
                        // formatted warning message.
                        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.info))
                                , message.indexOf(partType)
                                , message.indexOf(partType) + partType.length()
                                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.txtProductWarning.setText(string);
                        binding.txtProductWarning.setVisibility(View.VISIBLE);
                    } else {
                        binding.txtProductWarning.setVisibility(View.GONE);
                    }

                    // Enable the product checkbox/fields according to part type selection.
                    binding.chkCreateProduct.setEnabled(productEnabled);
                    enableProductFields(productEnabled);

                    // Set the UOM for certain part types.
                    switch (ptc) {
                        // SERVICE clears any type filter left by an earlier choice before it
                        // selects hour.
                        case SERVICE:
                            binding.uomComponent.setUomTypeFilter(null);
                            binding.uomComponent.setUomCode(UomConst.HOUR.getCode());
                            break;
                        case LABOR:
                            binding.uomComponent.setUomTypeFilter(UomTypeConst.TIME);
                            binding.uomComponent.setUomCode(UomConst.HOUR.getCode());
                            break;
                        // SHIPPING only disables the picker and keeps whatever filter and UOM were
                        // already set.
                        case SHIPPING:
                            binding.uomComponent.setEnabled(false);
                            break;
                        // Every other type clears the filter and falls back to each.
                        default:
                            binding.uomComponent.setUomTypeFilter(null);
                            binding.uomComponent.setUomCode(UomConst.EACH.getCode());
                            break;
                    }

                    // Emitted after the UOM change so the view model sees the new type id.
                    viewModel.emitPart(part);
                });
            }
        });

        // The callback reads part, which the part observer above assigns.
        viewModel.getUomListLiveData().observe(getViewLifecycleOwner(), new FbObserver<List<Uom>>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(List<Uom> uomList) {
                super.onSuccess(uomList);
                binding.uomComponent.setUomList(uomList, false, false);
                // Selects the part's current UOM and publishes it before the change listener
                // exists.
                binding.uomComponent.setUomCode(part.getUom().getCode(), false);
                viewModel.emitSelectedUom(part.getUom());

                // Installed after the initial selection, so each later pick updates the part and
                // the selected-UOM stream together.
                binding.uomComponent.setOnChangeListener(uom -> {
                    part.setUom(uom);
                    viewModel.emitPart(part);
                    viewModel.emitSelectedUom(uom);
                });
            }
        });

        viewModel.getProductLiveData().observe(getViewLifecycleOwner(), product -> {
            PartEditGeneralFragment.this.product = product;
        });

        // Leaving a non-empty part number stops copying it into the product number, rechecks a
        // filled product number when a product is being created, and then checks the part number
        // for uniqueness.
        binding.txtPartNumber.setOnFocusChangeListener((view1, hasFocus) -> {
            // no longer auto-fill product number from part number
            if (!hasFocus && !Util.isEmpty(binding.txtPartNumber.getString())) {
                shouldEditProductNum = false;

                if (binding.chkCreateProduct.isChecked() && !Util.isEmpty(binding.txtProductNum.getString())) {
                    validateProduct();
                }

                // check uniqueness unless the number is unchanged
                if (Util.isEmpty(originalPartNum) || !originalPartNum.equals(binding.txtPartNumber.getString())) {
                    viewModel.checkIfPartExists(binding.txtPartNumber.getString(),
                            new FbMaybeDisposableObserver<Part>(getContext(), getParentFragmentManager()) {
                                @Override
                                public void onSuccess(Part partExists) {
                                    super.onSuccess(partExists);
                                    binding.txtPartNumber.setError(R.string.error_duplicate, false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // not found
                                    part.setNum(binding.txtPartNumber.getString());
                                }
                            });
                } else {
                    part.setNum(binding.txtPartNumber.getString());
                    viewModel.emitPart(part);
                }
            }
        });

        // Each edit updates and emits the part. While copying is still on and the checkbox is
        // ticked, it also overwrites the product number, whose own listener then clears that
        // field's error.
        binding.txtPartNumber.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                part.setNum(binding.txtPartNumber.getString());
                viewModel.emitPart(part);

                // Populate part number on product number if it has not been edited
                if (shouldEditProductNum && binding.chkCreateProduct.isChecked()) {
                    binding.txtProductNum.setText(binding.txtPartNumber.getString());
                }
            }
        });

        // The copy flag is cleared only once the product description holds text. The part
        // description is stored on every focus change, whether focus is gained or lost.
        binding.txtPartDescription.setOnFocusChangeListener((view12, hasFocus) -> {
            // no longer auto-fill product description from part description
            if (!hasFocus && !Util.isEmpty(binding.txtProductDescription.getString())) {
                shouldEditProductDesc = false;
            }

            part.setDescription(binding.txtPartDescription.getString());
            viewModel.emitPart(part);
        });

        // Setting the product description text here also fires the product description listener,
        // which writes the same text into the product and emits it.
        binding.txtPartDescription.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (shouldEditProductDesc && binding.chkCreateProduct.isChecked()) {
                    binding.txtProductDescription.setText(binding.txtPartDescription.getString());
                    // With no product received yet, the method returns here; the focus listener
                    // above still copies the description into the part.
                    if (product == null) return;
                    product.setDescription(binding.txtProductDescription.getString());
                    viewModel.emitProduct(product);
                }

                part.setDescription(binding.txtPartDescription.getString());
                viewModel.emitPart(part);
            }
        });

        // When focus leaves the part UPC while a product is being created, the part UPC fills the
        // product UPC only if that is empty; a UPC the user typed there is never overwritten.
        binding.txtPartUpc.setOnFocusChangeListener((view13, hasFocus) -> {
            if (binding.chkCreateProduct.isChecked() && !hasFocus) {
                // If the product upc is not entered, use the part upc
                if (Util.isEmpty(binding.txtProductUpc.getString())) {
                    binding.txtProductUpc.setText(binding.txtPartUpc.getString());
                    product.setUpc(binding.txtProductUpc.getString());
                    viewModel.emitProduct(product);
                }
            }
            viewModel.emitPart(part);
        });

        // The product number is checked when focus leaves it, not on each keystroke.
        binding.txtProductNum.setOnFocusChangeListener((view14, hasFocus) -> {
            if (!hasFocus) {
                validateProduct();
            }
        });

        // A second listener on the part number; it clears the duplicate error as soon as the text
        // changes.
        binding.txtPartNumber.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                binding.txtPartNumber.setError(null);
            }
        });

        binding.txtProductNum.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Emptying the product number turns copying back on, so the next part number edit
                // refills it.
                if (Util.isEmpty(s.toString())) {
                    // empty field, populate from part number
                    shouldEditProductNum = true;
                }
                binding.txtProductNum.setError(null);
            }
        });

        binding.txtProductDescription.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the product description turns copying back on in the same way.
                if (Util.isEmpty(s.toString())) {
                    // empty field, populate from part description
                    shouldEditProductDesc = true;
                }
                if (product == null) return;
                product.setDescription(s.toString());
                viewModel.emitProduct(product);
            }
        });

        binding.txtProductUpc.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                product.setUpc(s.toString());
                viewModel.emitProduct(product);
            }
        });

        binding.txtProductSku.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                product.setSku(s.toString());
                viewModel.emitProduct(product);
            }
        });

        binding.txtProductPrice.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Price is read through the field's money parser rather than from the raw text.
                product.setPrice(binding.txtProductPrice.getMoney());
                viewModel.emitProduct(product);
            }
        });

        // enableProductFields also sets the create-product value, so the flag is set twice with
        // the same value.
        binding.chkCreateProduct.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enableProductFields(isChecked);
            viewModel.getCreateProductLiveData().setValue(isChecked);
        });

    }

    /**
     * Publishes whether a product will be created and enables or disables every product input.
     * Errors are cleared when disabling, since isValid skips disabled fields and a leftover error
     * would stay on screen.
     */
    private void enableProductFields(boolean enabled) {
        viewModel.getCreateProductLiveData().setValue(enabled);
        if (!enabled) {
            binding.txtProductNum.setError(null);
            binding.txtProductDescription.setError(null);
        }
        binding.layoutTxtProductNum.setEnabled(enabled);
        binding.layoutTxtProductDescription.setEnabled(enabled);
        binding.layoutTxtProductUpc.setEnabled(enabled);
        binding.layoutTxtProductSku.setEnabled(enabled);
        binding.layoutTxtProductPrice.setEnabled(enabled);
    }

    private void validateProduct() {
        // An empty product number is not looked up while the checkbox is enabled; when a part type
        // has disabled the checkbox, the lookup runs anyway.
        if (binding.chkCreateProduct.isEnabled() && Util.isEmpty(binding.txtProductNum.getString())) {
            return;
        }

        // The lookup's result parameter shadows the product field; onSuccess shows the duplicate
        // error only while the checkbox is enabled, and onError treats the number as new and
        // stores it in the held product.
        viewModel.checkIfProductExists(binding.txtProductNum.getString(), new FbMaybeDisposableObserver<Product>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(Product product) {
                super.onSuccess(product);
                if (binding.chkCreateProduct.isEnabled()) {
                    binding.txtProductNum.setError(R.string.error_duplicate, false);
                }
            }

            @Override
            public void onError(Throwable ignore) {
                // new product, use this number
                product.setNum(binding.txtProductNum.getText().toString());
                viewModel.emitProduct(product);
            }
        });
    }


    private void displayImageEdit(Bitmap currentImage) {
        // Nothing happens without an image, for example when the part has none.
        if (currentImage == null) return;

        Bitmap scaledEditBitmap;
        // The longer side gets the bound of 1024: a 4000x3000 picture becomes resize(image, 1024,
        // 3000), while a 3000x4000 one becomes resize(image, 3000, 1024).
        if (currentImage.getWidth() > currentImage.getHeight()) {
            scaledEditBitmap = BitmapUtils.resize(currentImage, 1024, currentImage.getHeight());
        } else {
            scaledEditBitmap = BitmapUtils.resize(currentImage, currentImage.getWidth(), 1024);
        }
        // Kept so that the "current image" option reopens this scaled bitmap.
        bitmap = scaledEditBitmap;

        ImagePreviewDialog.display(scaledEditBitmap, getParentFragmentManager(), croppedBitmap -> {
            setImage(croppedBitmap);
            try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                // The cropped result is stored as JPEG at quality 90; Base64.DEFAULT wraps the
                // encoded text with line breaks.
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                part.setImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                viewModel.emitPart(part);
            } catch (IOException e) {
                Timber.e(e);
            }
        });
    }

    /**
     * With no bitmap, the placeholder is shown and both image views are hidden; otherwise the
     * image is shown above a blurred copy of itself.
     */
    private void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            binding.imgPlaceholder.setVisibility(View.VISIBLE);
            binding.imgPart.setVisibility(View.GONE);
            binding.imgBlur.setVisibility(View.GONE);
        } else {
            binding.imgPlaceholder.setVisibility(View.GONE);
            binding.imgPart.setVisibility(View.VISIBLE);
            binding.imgBlur.setVisibility(View.VISIBLE);
            binding.imgPart.setImageBitmap(bitmap);
            binding.imgBlur.setImageBitmap(BitmapUtils.blur(getContext(), bitmap));
        }
    }

    private void takePicture() {
        File photoFile;
        try {
            // The capture file is created in the public pictures folder, and in the app's private
            // files folder if that fails.
            photoFile = File.createTempFile("temp", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            try {
                photoFile = File.createTempFile("temp", ".jpg", requireActivity().getFilesDir());
            } catch (IOException ex) {
                Timber.d(ex);
                photoFile = null;
            }
        }
        // The URI is kept in a field because the capture callback only receives a success flag.
        uri = Util.getFileUri(getContext(), photoFile);
        takePicture.launch(uri);
    }

    /**
     * Launchers are registered as field initializers because registration has to happen while the
     * fragment is being created, before it starts.
     */
    private final ActivityResultLauncher<Uri> takePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
                // A failed or cancelled capture, or a missing binding, is ignored.
                if (success && binding != null) {
                    Bitmap picture;
                    try {
                        picture = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
                    } catch (IOException e) {
                        Timber.e(e);
                        return;
                    }
                    displayImageEdit(picture);
                }
            });

    private final ActivityResultLauncher<String> viewGallery = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        // GetContent yields a null URI when the user backs out without choosing an image.
        if (binding == null || uri == null) return;
        Bitmap picture;
        try {
            picture = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
        } catch (IOException e) {
            Timber.e(e);
            return;
        }
        displayImageEdit(picture);
    });

    private final ActivityResultLauncher<String> requestPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Once permission is granted, the capture starts straight away; a denial only
                // shows a message.
                if (isGranted) {
                    Util.showMessage(getContext(), getString(R.string.camera_granted));
                    takePicture();
                } else {
                    Util.showMessage(getContext(), getString(R.string.camera_denied));
                }
            });

    @Override
    public boolean isValid() {
        // The non-short-circuit &= runs every isDataValid call even after a failure, so each field
        // is checked. Product fields count only while their layouts are enabled: with the product
        // disabled, those two terms are true.
        boolean isValid = true;
        isValid &= binding.txtPartNumber.isDataValid(false);
        isValid &= binding.txtPartDescription.isDataValid(false);
        isValid &= !binding.layoutTxtProductNum.isEnabled() || binding.txtProductNum.isDataValid(false);
        isValid &= !binding.layoutTxtProductDescription.isEnabled() || binding.txtProductDescription.isDataValid(false);
        return isValid;
    }
}
