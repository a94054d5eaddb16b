/*
 * Shows deposit accounts as a tappable list and puts a check mark on the row whose account name
 * matches the name given at construction. The selected name never changes after construction. A
 * tap only reports the tapped account to the listener and does not move the check mark.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterSimpleListWithCheckBinding;
import com.dortevia.mobile.objects.payment.DepositAccount;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;

import java.util.List;

public class DepositAccountAdapter extends FbRecyclerViewAdapter<DepositAccountAdapter.DepositAccountViewHolder> {

    private List<DepositAccount> depositAccountList;
    /**
     * Compared with each account's name during binding; because equals is called on the account
     * name, a null here matches no row.
     */
    private String selectedDepositAccount;
    private DepositAccountAdapterListener listener;


    /**
     * Called with the account shown in the row that was tapped.
     */
    public interface DepositAccountAdapterListener {
        void onClick(DepositAccount depositAccount);
    }

    public DepositAccountAdapter(List<DepositAccount> depositAccountList, String selectedDepositAccount, DepositAccountAdapterListener listener) {
        this.depositAccountList = depositAccountList;
        this.selectedDepositAccount = selectedDepositAccount;
        this.listener = listener;
    }

    @Override
    public DepositAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DepositAccountViewHolder(AdapterSimpleListWithCheckBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DepositAccountViewHolder holder, int position) {
        DepositAccount depositAccount = depositAccountList.get(position);
        // The comparison is exact and case-sensitive, and every account with a matching name gets
        // a check mark. For example, two rows both named "Main" are both checked when the selected
        // name is "Main".
        holder.setDepositAccount(depositAccount, depositAccount.getName().equals(selectedDepositAccount));
    }

    @Override
    public int getItemCount() {
        return depositAccountList.size();
    }

    class DepositAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private AdapterSimpleListWithCheckBinding binding;

        DepositAccountViewHolder(@NonNull AdapterSimpleListWithCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target, and the listener is set once per holder here
            // rather than on each bind.
            binding.getRoot().setOnClickListener(this);
        }

        void setDepositAccount(DepositAccount depositAccount, boolean selectedAccount) {
            binding.txtTitle.setText(depositAccount.getName());
            // INVISIBLE hides the check mark but keeps its space in the layout.
            if (selectedAccount)
                binding.selectedItem.setVisibility(View.VISIBLE);
            else
                binding.selectedItem.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the account returned is the one
            // currently bound to this row.
            listener.onClick(depositAccountList.get(getAdapterPosition()));
        }
    }
}
