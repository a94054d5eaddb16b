/*
 * Shows a full-screen dialog that lists deposit accounts and reports the one the user taps.
 * display builds the fragment, puts the account list and the current account name into the
 * arguments bundle, and shows it. onViewCreated reads them back to build the adapter, whose
 * selection callback passes the chosen account to the listener and closes the dialog. The listener
 * is held only in a field and not in the arguments, so it has to be set through display before the
 * view is created.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.objects.payment.DepositAccount;
import com.dortevia.mobile.ui.adapter.DepositAccountAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog listing the deposit accounts to choose from.
 */
public class DepositAccountListDialogFragment extends FbDialogFragment {

    private static final String TAG_DEPOSIT_ACCT_DIALOG_FRAGMENT = "depositAccountListDialogFragment";
    private static final String KEY_DEPOSIT_ACCT_LIST = "depositAccountList";
    private static final String KEY_CURRENT_DEPOSIT_ACCT = "currentDepositAccount";

    private DepositAccountListListener listener;
    private DialogListBinding binding;

    public static DepositAccountListDialogFragment display(FragmentManager fm,
        List<DepositAccount> depositAccountList, String currentDepositAccount,
        DepositAccountListListener listener) {

        DepositAccountListDialogFragment dialogFragment = new DepositAccountListDialogFragment();
        dialogFragment.setDepositAccountListListener(listener);

        dialogFragment.setEnterDirection(DirectionConst.LEFT);
        dialogFragment.setFullScreen();

        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because the bundle stores parcelable lists only as
        // an ArrayList.
        bundle.putParcelableArrayList(KEY_DEPOSIT_ACCT_LIST, new ArrayList<>(depositAccountList));
        bundle.putString(KEY_CURRENT_DEPOSIT_ACCT, currentDepositAccount);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, TAG_DEPOSIT_ACCT_DIALOG_FRAGMENT);

        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back dismisses the dialog directly, whether or not it is cancelable, instead of the
        // default cancel-on-back handling.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is applied in onCreate, before onCreateDialog builds the Dialog
        // with getTheme(), so the new theme is the one used.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so onViewCreated can reach the toolbar and the list, and
        // it is nulled again in onDestroyView.
        binding = DialogListBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.title_deposit_accounts);
        toolbar.setNavigationOnClickListener((v) -> dismiss());

        final Drawable navIconDrawable = toolbar.getNavigationIcon();
        DrawableCompat.setTint(navIconDrawable, getResources().getColor(R.color.white_color));

        final Drawable navOverflowDrawable = toolbar.getOverflowIcon();
        DrawableCompat.setTint(navOverflowDrawable, getResources().getColor(R.color.white_color));

        Bundle arguments = getArguments();
        // Without arguments, as when the fragment was not made through display, no adapter is set
        // and the list stays empty.
        if (arguments != null) {
            DepositAccountAdapter adapter = new DepositAccountAdapter(
                arguments.getParcelableArrayList(KEY_DEPOSIT_ACCT_LIST),
                arguments.getString(KEY_CURRENT_DEPOSIT_ACCT),
                (value) -> {
                    // The listener runs before dismiss, so it receives the chosen account while
                    // the dialog is still showing.
                    listener.onDismiss(value);
                    dismiss();
                });

            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.list.setAdapter(adapter, FbRecyclerViewTypeConst.DEPOSIT_ACCOUNTS, true);
        }
    }

    private void setDepositAccountListListener(DepositAccountListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no references to destroyed views between
        // onDestroyView and any later onCreateView.
        binding = null;
    }

    public interface DepositAccountListListener {
        void onDismiss(DepositAccount account);
    }
}
