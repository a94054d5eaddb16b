/*
 * Full-screen dialog, entering from the bottom, that edits a ShipCarton in place. It loads the
 * carton's weight, length, width and height into quantity fields; on Done it validates all four,
 * writes them back into the carton, tells the listener and dismisses. The carton type button
 * fetches the carton types from the ship repository, and the type picked in CartonTypeDialog
 * overwrites the three dimension fields while the weight stays as typed. The carton and the
 * listener are set only by display, so the dialog has to be shown through it.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.databinding.DialogCartonEditBinding;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.util.Util;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Edits a carton of a shipment being packed: its weight and its dimensions, which a carton type can fill in.
 */
@AndroidEntryPoint
public class CartonEditDialog extends Hilt_CartonEditDialog {

    /**
     * Supplies the carton type list for the carton type button.
     */
    @Inject
    ShipRepository shipRepository;

    /**
     * Edited in place: the caller sees the new values through its own reference, and they are
     * written only after Done passes validation.
     */
    private ShipCarton shipCarton;
    /**
     * May be null; it is checked before it is called.
     */
    private CartonEditListener listener;
    private DialogCartonEditBinding binding;

    /**
     * Sets the carton and listener on the new instance before show, so they are in place when
     * onViewCreated runs.
     */
    public static CartonEditDialog display(ShipCarton shipCarton, FragmentManager fragmentManager, CartonEditListener listener) {
        final CartonEditDialog dialog = new CartonEditDialog();
        dialog.shipCarton = shipCarton;
        dialog.listener = listener;
        dialog.setFullScreen();
        dialog.setEnterDirection(DirectionConst.BOTTOM);
        dialog.show(fragmentManager, "CartonEditDialog");
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCartonEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An instance that was not created through display, for example one restored by the
        // fragment manager, has no carton, so it closes at once.
        if (shipCarton == null) {
            dismiss();
            return;
        }

        binding.toolbar.setTitle(getString(R.string.carton_name, String.valueOf(shipCarton.getNumber())));
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        // The navigation icon can be absent; it is tinted white only when present.
        if (binding.toolbar.getNavigationIcon() != null) {
            DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        }
        binding.toolbar.inflateMenu(R.menu.menu_done);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_done) {
                // Every field is validated so that each one shows its own error
                boolean isValid = binding.txtWeight.isDataValid(false, true);
                // The field check comes before && so it always runs. Example: with the weight
                // invalid, isValid is already false, but length, width and height are still
                // checked and each shows its own error.
                isValid = binding.txtLength.isDataValid(false, true) && isValid;
                isValid = binding.txtWidth.isDataValid(false, true) && isValid;
                isValid = binding.txtHeight.isDataValid(false, true) && isValid;

                if (isValid) {
                    // The carton is updated before the listener is called, so the listener reads
                    // the new values.
                    shipCarton.setWeight(binding.txtWeight.getQuantity());
                    shipCarton.setLength(binding.txtLength.getQuantity());
                    shipCarton.setWidth(binding.txtWidth.getQuantity());
                    shipCarton.setHeight(binding.txtHeight.getQuantity());

                    if (listener != null) {
                        listener.onDismiss();
                    }
                    dismiss();
                }
            }
            // Every menu item is reported as handled, including items other than Done.
            return true;
        });

        binding.txtWeight.setQuantity(shipCarton.getWeight());
        binding.txtLength.setQuantity(shipCarton.getLength());
        binding.txtWidth.setQuantity(shipCarton.getWidth());
        binding.txtHeight.setQuantity(shipCarton.getHeight());

        // The weight unit suffix is shown only when the carton has one; the single dimension label
        // uses the length unit for length, width and height.
        if (shipCarton.getWeightUom() != null) {
            binding.layoutTxtWeight.setSuffixText(shipCarton.getWeightUom().getCode());
        }
        binding.lblDimensionUom.setText(shipCarton.getLengthUom().getCode());

        // A carton type fills in the dimensions
        binding.btnCartonType.setOnClickListener(v -> shipRepository.getCartonTypeList(new FbMaybeDisposableObserver<List<CartonType>>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(@NonNull List<CartonType> list) {
                super.onSuccess(list);
                // Only the three dimensions are copied from the chosen type; the carton itself is
                // not changed until Done.
                CartonTypeDialog.display(list, getParentFragmentManager(), cartonType -> {
                    binding.txtLength.setQuantity(cartonType.getLength());
                    binding.txtWidth.setQuantity(cartonType.getWidth());
                    binding.txtHeight.setQuantity(cartonType.getHeight());
                });
            }

            @Override
            public void onComplete() {
                super.onComplete();
                Util.showAlertDialog(CartonEditDialog.this.getContext(), R.string.ship_carton_type_setup);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; the listeners above go through it and must not run
        // after this point.
        binding = null;
    }

    /**
     * Told when the carton was changed.
     */
    public interface CartonEditListener {
        /**
         * Called after the edited values are written into the carton and before the dialog
         * dismisses.
         */
        void onDismiss();
    }
}
