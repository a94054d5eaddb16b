/*
 * Form field for picking a deposit account: a read-only text box inside a text input layout,
 * filled with the only account if there is one, or from a dialog listing every account the
 * repository returns. The constructor inflates the layout and starts loading the accounts. The
 * host must then call init(FragmentManager, CompositeDisposable) so that the dialog and the lookup
 * in setDepositAccount have a fragment manager. A pick stores the account id and shows its name,
 * and validate flags the field while no name is shown.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.DepositAccountRepository;
import com.dortevia.mobile.databinding.TextViewToListComponentBinding;
import com.dortevia.mobile.objects.payment.DepositAccount;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.DepositAccountListDialogFragment;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class DepositAccountComponent extends Hilt_DepositAccountComponent {
    @Inject
    DepositAccountRepository depositAccountRepository;
    /**
     * Null until init(FragmentManager, CompositeDisposable) runs; it is used to show the list
     * dialog and by the lookup observer in setDepositAccount.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until findAll succeeds; the click listeners that read it are attached only in that same
     * callback.
     */
    private List<DepositAccount> depositAccountList;
    /**
     * Stays 0 until setDepositAccount or a dialog pick sets it.
     */
    private int selectedDepositAccountId;
    private TextViewToListComponentBinding binding;

    public DepositAccountComponent(Context context) {
        super(context);
        init();
    }

    public DepositAccountComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DepositAccountComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and calls the repository at once, so the injected repository
     * must already be set when it runs.
     */
    private void init() {
        binding = TextViewToListComponentBinding.inflate(android.view.LayoutInflater.from(getContext()), this, true);

        binding.layoutTxtValue.setHint(R.string.label_deposit_account);
        //Disable keyboard
        binding.txtValue.setInputType(InputType.TYPE_NULL);
        // A null key listener together with TYPE_NULL stops typing, so the field is filled only by
        // code.
        binding.txtValue.setKeyListener(null);
        binding.txtValue.setTextIsSelectable(false);
        // Focus from a first tap hides any soft keyboard that opened.
        binding.txtValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                Util.hideKeyboardFrom(getContext(), view);
        });

        depositAccountRepository.findAll(new FbSingleDisposableObserver<List<DepositAccount>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<DepositAccount> depositAccountList) {
                super.onSuccess(depositAccountList);
                DepositAccountComponent.this.depositAccountList = depositAccountList;
                // With exactly one account, its name is filled in and the dropdown icon is hidden,
                // so there is nothing to choose.
                if (DepositAccountComponent.this.depositAccountList.size() == 1) {
                    binding.txtValue.setText(DepositAccountComponent.this.depositAccountList.get(0).getName());
                    binding.layoutTxtValue.setEndIconVisible(false);
                }
                binding.layoutTxtValue.setEndIconOnClickListener(view -> {
                    openDepositAccountListDialog();
                });
                binding.txtValue.setOnClickListener(view -> {
                    // Only a tap on a field that already has focus opens the dialog: the first tap
                    // gives focus and the second opens it. With a single account the dialog never
                    // opens.
                    if (view.hasFocus() && DepositAccountComponent.this.depositAccountList.size() != 1) {
                        openDepositAccountListDialog();
                    }
                });
            }
        });
    }

    private void openDepositAccountListDialog() {
        // The current text is passed so the dialog can mark the shown account; the callback stores
        // the pick, shows its name and rechecks the field, which clears any error.
        DepositAccountListDialogFragment.display(fragmentManager, depositAccountList, binding.txtValue.getText().toString(),
                depositAccount -> {
                    selectedDepositAccountId = depositAccount.getId();
                    binding.txtValue.setText(depositAccount.getName());
                    validate();
                });
    }

    public void init(FragmentManager fragmentManager, CompositeDisposable compositeDisposable) {
        this.depositAccountRepository.setCompositeDisposable(compositeDisposable);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns the shown name, not the id; getSelectedDepositAccountId gives the id.
     */
    public String getDepositAccount() {
        return binding.txtValue.getText().toString();
    }

    public void setDepositAccount(int depositAccountId) {
        // The id is stored at once, while the name arrives later from the lookup; a null result
        // shows the use_default label instead.
        this.selectedDepositAccountId = depositAccountId;
        depositAccountRepository.findById(depositAccountId, new FbSingleDisposableObserver<DepositAccount>(getContext(), fragmentManager) {
            @Override
            public void onSuccess(@NonNull DepositAccount depositAccount) {
                super.onSuccess(depositAccount);
                if (depositAccount == null) {
                    binding.txtValue.setText(R.string.use_default);
                    return;
                }
                binding.txtValue.setText(depositAccount.getName());
            }
        });
    }

    public boolean validate() {
        if (Util.isEmpty(binding.txtValue.getText().toString())) {
            Drawable tenthDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_black_24dp, getContext().getTheme());
            // mutate gives this drawable its own state, so the red tint does not spread to other
            // users of the same icon.
            tenthDrawable.mutate();
            DrawableCompat.setTint(tenthDrawable, Color.RED);
            // setError with a drawable needs the bounds already set; the intrinsic size keeps the
            // icon at its natural size.
            tenthDrawable.setBounds(0, 0, tenthDrawable.getIntrinsicWidth(), tenthDrawable.getIntrinsicHeight());
            binding.txtValue.setError(getContext().getString(R.string.payment_deposit_acct_rq), tenthDrawable);
            // Moving focus to the field makes the error popup show.
            binding.txtValue.requestFocus();
            return false;
        }
        binding.txtValue.setError(null);
        return true;
    }

    public int getSelectedDepositAccountId() {
        return selectedDepositAccountId;
    }
}
