/*
 * Lists payments with alternating row backgrounds. When the list is empty, the adapter reports one
 * placeholder row bound with a null payment. That row hides date, method and amount and shows a
 * "no payments" message in the info field. An empty currency code shows amounts as stored.
 * Otherwise each amount is converted from the home currency with the given rate, tagged with the
 * code and rounded. setPaymentList replaces the list and rebinds every row.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    /**
     * Set only by the constructor. An empty code turns off conversion, and the rate is then
     * unused.
     */
    private String currencyCode;
    private double currencyRate;

    /**
     * Starts empty rather than null, so getItemCount and the placeholder row work before
     * setPaymentList is called.
     */
    private List<Payment> paymentList = new ArrayList<>();

    public PaymentAdapter(String currencyCode, double currencyRate) {
        this.currencyCode = currencyCode;
        this.currencyRate = currencyRate;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        return new PaymentViewHolder(layoutInflater.inflate(R.layout.adapter_payment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder paymentViewHolder, int i) {
        View rootView = paymentViewHolder.rootView;

        // Even positions get the light background and odd ones the light blue: position 0 is
        // light, 1 is blue, 2 is light.
        if (i % 2 == 0) {
            rootView.setBackgroundColor(rootView.getResources().getColor(R.color.light_background_color));
        } else {
            rootView.setBackgroundColor(rootView.getResources().getColor(R.color.light_blue_color));
        }

        // With an empty list, position 0 is the placeholder row and gets null.
        paymentViewHolder.setPayment(!paymentList.isEmpty() ? paymentList.get(i) : null);
    }

    @Override
    public int getItemCount() {
        int size = paymentList.size();

        // Reports one row for an empty list so the placeholder message has a row to appear in.
        if (size == 0) {
            return 1;
        }

        return size;
    }

    public void setPaymentList(List<Payment> paymentList) {
        // The reference is stored without copying, and notifyDataSetChanged rebinds every row,
        // including the switch between the placeholder and real rows.
        this.paymentList = paymentList;

        notifyDataSetChanged();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView txtPaymentDate, txtPaymentMethod, txtAmount, txtInfo;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.txtPaymentDate = itemView.findViewById(R.id.txtPaymentDate);
            this.txtPaymentMethod = itemView.findViewById(R.id.txtPaymentMethod);
            this.txtAmount = itemView.findViewById(R.id.txtPaymentAmount);
            this.txtInfo = itemView.findViewById(R.id.txtPaymentInfo);
        }

        public void setPayment(Payment payment) {
            if (payment == null) {
                // The info field stays visible because it carries the "no payments" message.
                setVisibility(View.GONE);
                txtInfo.setText(rootView.getResources().getString(R.string.no_payments));
            } else {
                // Restores the three fields in case this recycled holder last showed the
                // placeholder.
                setVisibility(View.VISIBLE);

                if (payment.getPaymentDate() != null) {
                    txtPaymentDate.setText(Util.formatShortDate(payment.getPaymentDate()));
                }
                txtPaymentMethod.setText(payment.getPaymentMethod());

                // Process payment amount
                Money amount = payment.getAmount();
                // An empty code prints the stored amount. Otherwise the amount is converted with
                // currencyRate, relabelled with currencyCode and rounded before it is shown.
                if (Util.isEmpty(currencyCode)) {
                    txtAmount.setText(amount.toString());
                } else {
                    Money convertedAmount = Util.convertFromHomeCurrency(amount, currencyRate);
                    convertedAmount.setCurrencyCode(currencyCode);

                    txtAmount.setText(convertedAmount.round().toString());
                }

                String info = payment.getInfo();

                if (payment.getExpirationDate() != null) {
                    // When an expiration date exists, it is appended after " exp - " to the
                    // payment's info text.
                    info += " exp - " + Util.formatExpirationDate(payment.getExpirationDate());
                }

                txtInfo.setText(info);
            }
        }

        private void setVisibility(int visibility) {
            txtPaymentDate.setVisibility(visibility);
            txtPaymentMethod.setVisibility(visibility);
            txtAmount.setVisibility(visibility);
        }
    }
}
