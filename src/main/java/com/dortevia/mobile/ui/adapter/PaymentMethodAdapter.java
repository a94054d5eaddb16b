/*
 * Lists payment methods by display name and shows a check mark on the one whose display name
 * equals the selected name given to the constructor. The list, the selected name and the listener
 * are set only in the constructor. A row click passes the listener the method at the holder's
 * current adapter position.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterSimpleListWithCheckBinding;
import com.dortevia.mobile.objects.payment.PaymentMethodBase;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;

import java.util.List;

public class PaymentMethodAdapter extends FbRecyclerViewAdapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    public interface PaymentMethodAdapterListener {
        void onClick(PaymentMethodBase paymentMethodBase);
    }

    private List<PaymentMethodBase> paymentMethodList;
    /**
     * Compared with each method's display name through equals. If it matches no display name, or
     * is null, no row is checked.
     */
    private String selectedPaymentMethod;
    private PaymentMethodAdapterListener listener;

    class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterSimpleListWithCheckBinding binding;

        PaymentMethodViewHolder(@NonNull AdapterSimpleListWithCheckBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        void setPaymentMethod(@NonNull PaymentMethodBase paymentMethod, boolean checked) {
            binding.txtTitle.setText(paymentMethod.getDisplayName());

            if (checked) {
                binding.selectedItem.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the mark's space in the layout, so the rows do not shift between
                // checked and unchecked states.
                binding.selectedItem.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reads the position at click time, so the listener gets the method
            // the row shows now, not the one it was created for.
            listener.onClick(paymentMethodList.get(getAdapterPosition()));
        }
    }

    public PaymentMethodAdapter(List<PaymentMethodBase> paymentMethods, String selectedPaymentMethod, PaymentMethodAdapterListener listener) {
        this.paymentMethodList = paymentMethods;
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        return new PaymentMethodViewHolder(AdapterSimpleListWithCheckBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder paymentMethodViewHolder, int i) {
        PaymentMethodBase paymentMethod = paymentMethodList.get(i);

        paymentMethodViewHolder.setPaymentMethod(paymentMethod, paymentMethod.getDisplayName().equals(selectedPaymentMethod));
    }

    @Override
    public int getItemCount() {
        return paymentMethodList.size();
    }
}
