/*
 * Full-screen dialog for entering a new vendor's name, payment terms, ship terms and address, and
 * saving it. display() builds the dialog with the private constructor that carries the dismissal
 * listener. onViewCreated wires the toolbar: save validates the input, builds a Vendor, saves it
 * through VendorRepository, then reports the name to the listener and closes. Both terms dropdowns
 * are filled asynchronously from their repositories, and the first entry of each is preselected.
 * Back press and the navigation icon both go through dismissWithCheck, which asks for confirmation
 * when isModified reports unsaved input.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.ShipTermsRepository;
import com.dortevia.mobile.database.repository.VendorRepository;
import com.dortevia.mobile.databinding.FragmentVendorCreateBinding;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.objects.setup.ShipTerms;
import com.dortevia.mobile.ui.FbDialogFragment;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Full screen dialog for creating a new vendor.
 */
@AndroidEntryPoint
public class VendorCreateDialogFragment extends Hilt_VendorCreateDialogFragment {

  /**
   * Used as the fragment tag when display() shows the dialog.
   */
  public static final String TAG = "VendorCreateDialogFragment";

  private FragmentVendorCreateBinding binding;
  @Inject VendorRepository vendorRepository;
  @Inject PaymentTermsRepository paymentTermsRepository;
  @Inject ShipTermsRepository shipTermsRepository;
  private GenericList2Adapter<PaymentTerms> paymentTermsAdapter;
  private GenericList2Adapter<ShipTerms> shipTermsAdapter;
  /**
   * Set only by the private constructor; the public no-argument constructor leaves it null.
   */
  private OnDismissListener listener;

  public static VendorCreateDialogFragment display(FragmentManager fragmentManager,
                                    OnDismissListener listener) {
    VendorCreateDialogFragment vcdf = new VendorCreateDialogFragment(listener);
    vcdf.setEnterDirection(DirectionConst.LEFT);
    vcdf.setFullScreen();
    vcdf.show(fragmentManager, TAG);
    return vcdf;
  }

  public VendorCreateDialogFragment() {
  }

  private VendorCreateDialogFragment(OnDismissListener listener) {
    super(false);
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(0, R.style.FullScreenDialog);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Back press asks before discarding unsaved changes
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        dismissWithCheck();
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentVendorCreateBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    Toolbar toolbar = binding.toolbar;
    toolbar.setTitle(R.string.lbl_vendor_create);
    toolbar.inflateMenu(R.menu.menu_save_text);

    toolbar.setNavigationOnClickListener(v -> dismissWithCheck());

    toolbar.setOnMenuItemClickListener(item -> {
      // The vendor is built only for the save action and only when validation passes. The listener
      // returns true for every item, so all menu clicks count as handled.
      if (item.getItemId() == R.id.action_save && validate()) {
        final Vendor vendor = new Vendor();
        vendor.setName(binding.txtVendor.getString());
        vendor.setPaymentTerms(binding.txtPaymentTerms.getText().toString());
        vendor.setShipTerms(binding.txtShipTerms.getText().toString());
        // Each new vendor is created with the fixed status "Normal".
        vendor.setStatus("Normal");
        // The vendor gets exactly one address, taken from the address panel, in a single-element
        // list.
        vendor.setAddressList(Collections.singletonList(binding.pnlVendorAddress.getAddress()));

        vendorRepository.save(vendor, new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
          @Override
          public void onComplete() {
            super.onComplete();
            // The listener gets the saved name before the dialog closes.
            listener.onDismiss(vendor.getName());
            dismiss();
          }
        });
      }
      return true;
    });

    DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

    // When the vendor field loses focus, its text is copied into the address name and the contact
    // name, but only into whichever of the two is empty. For example, if the address name is blank
    // and the contact name is already filled, only the address name takes the vendor text.
    binding.txtVendor.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) {
        if (Util.isEmpty(binding.pnlVendorAddress.getAddressName())) {
          binding.pnlVendorAddress.setAddressName(binding.txtVendor.getString());
        }

        if (Util.isEmpty(binding.pnlVendorAddress.getName())) {
          binding.pnlVendorAddress.setName(binding.txtVendor.getString());
        }
      }
    });

    // fill ship terms spinner
    shipTermsAdapter = new GenericList2Adapter<>(requireContext());
    // findAll only starts the query, so the adapter is attached below while still empty and
    // receives its list once onSuccess runs.
    shipTermsRepository.findAll(new FbSingleDisposableObserver<List<ShipTerms>>(getContext()) {
      @Override
      public void onSuccess(@NonNull List<ShipTerms> shipTermsList) {
        super.onSuccess(shipTermsList);
        shipTermsAdapter.setList(shipTermsList);
        // An empty result leaves the field's text as it was.
        if (!shipTermsList.isEmpty()) {
          binding.txtShipTerms.setText(shipTermsList.get(0).getSpinnerItemName());
        }
      }
    });

    binding.txtShipTerms.setAdapter(shipTermsAdapter);

    // fill payment terms spinner
    paymentTermsAdapter = new GenericList2Adapter<>(requireContext());
    paymentTermsRepository.findAll(new FbSingleDisposableObserver<List<PaymentTerms>>(getContext()) {
      @Override
      public void onSuccess(@NonNull List<PaymentTerms> paymentTermList) {
        super.onSuccess(paymentTermList);
        paymentTermsAdapter.setList(paymentTermList);
        if (!paymentTermList.isEmpty()) {
          binding.txtPaymentTerms.setText(paymentTermList.get(0).getSpinnerItemName());
        }
      }
    });

    binding.txtPaymentTerms.setAdapter(paymentTermsAdapter);
  }

  private void dismissWithCheck() {
    // With unsaved input, the dialog closes only when the user picks the positive (discard)
    // button; cancel leaves it open.
    if (isModified()) {
      Util.showConfirmDialog(getContext(), R.string.changed_not_saved, R.string.discard, R.string.cancel
          , (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
              dismiss();
            }
          });
    } else {
      dismiss();
    }
  }

  public boolean validate() {
    // Both checks run before the result is chosen, so each field can flag its own error. The
    // expression equals vendor && vendorAddress: a valid name with an invalid address gives false,
    // and an invalid name gives false whatever the address.
    boolean vendor = binding.txtVendor.isDataValid(false);
    boolean vendorAddress = binding.pnlVendorAddress.isDataValid();

    return !vendor ? vendor : vendorAddress;
  }

  public boolean isModified() {
    // Here true means the name is empty. The form counts as modified when the name has text or the
    // address panel reports a change.
    boolean vendor = Util.isEmpty(binding.txtVendor.getString());
    boolean vendorAddress = binding.pnlVendorAddress.isModified();

    return !vendor || vendorAddress;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding once the view is gone.
    binding = null;
  }

  /**
   * Receives the name of the vendor just saved.
   */
  public interface OnDismissListener {
    void onDismiss(String vendor);
  }

}
