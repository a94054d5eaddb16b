/*
 * Full-screen dialog fragment that searches products and hands the chosen one back to a caller.
 * display() builds the dialog, stores the listener and shows it. onViewCreated wires the toolbar,
 * the four search fields and the advanced-search toggle, then runs a first search. Each search
 * builds a request from the current field text. On success it installs a new adapter whose
 * selection callback calls the listener and then dismisses. The view binding is shared by these
 * steps and is dropped in onDestroy.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.databinding.DialogProductSearchBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.request.GetProductListRequest;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.LightProduct;
import com.dortevia.mobile.ui.adapter.ProductSearchAdapter;
import com.dortevia.mobile.util.UtilKt;

import java.util.List;

import javax.inject.Inject;

public class ProductSearchDialog extends Hilt_ProductSearchDialog {

    @Inject
    ProductRepository productRepository;

    /**
     * Tag under which display() adds the dialog to the fragment manager.
     */
    public static String TAG ="ProductSearchDialog";

    public interface ProductSearchListener {
        void onDismiss(LightProduct product);
    }

    /**
     * Receives the selected product; it is set only inside display(), before show().
     */
    private ProductSearchListener listener;

    private DialogProductSearchBinding binding;


    /**
     * Listener, entry direction and full-screen mode are set before show(), so they are in place
     * when the fragment later builds its dialog and views.
     */
    public static ProductSearchDialog display(FragmentManager fragmentManager, ProductSearchListener listener) {
        ProductSearchDialog dialog = new ProductSearchDialog();
        dialog.setProductSearchListener(listener);
        dialog.setEnterDirection(DirectionConst.LEFT);
        dialog.setFullScreen();
        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back handling is overridden so a back press closes the dialog without ever calling the
        // listener; no product is reported in that case.
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog, because DialogFragment applies it
        // when it builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment attaches the
        // returned root itself.
        binding = DialogProductSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.lbl_product_lookup_dialog_title);
        toolbar.setNavigationOnClickListener(v -> ProductSearchDialog.this.dismiss());

        // setTint needs a drawable, so the toolbar in the layout must supply both a navigation
        // icon and an overflow icon.
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        DrawableCompat.setTint(toolbar.getOverflowIcon(), getResources().getColor(R.color.white_color));


        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // All four fields get the same listener. Pressing search or enter in any of them runs one
        // search that uses every field's text.
        binding.txtProductNum.setOnEditorActionListener(getSearchListener());
        binding.txtDescription.setOnEditorActionListener(getSearchListener());
        binding.txtPartNum.setOnEditorActionListener(getSearchListener());
        binding.txtCustomerPartNum.setOnEditorActionListener(getSearchListener());

        // The toggle shows or hides the advanced panel and swaps between the minus and plus icons.
        // When it reports the panel collapsed, focus returns to the product number field.
        binding.btnAdvanceSearch.setOnClickListener(new ExpandableViewListener(
                binding.pnlAdvancedSearch,
                binding.btnAdvanceSearch,
                R.drawable.ic_magnifying_minus,
                R.drawable.ic_magnifying_plus,
                FishbowlSettings.FishbowlPref.KEY_PRODUCT_SEARCH_LIST_EXPANDED,
                isExpanded->{
                    if(!isExpanded){
                        binding.txtProductNum.requestFocus();
                    }
                }));

        // Runs once with the fields as the layout leaves them, so the list is filled before the
        // user types anything.
        executeSearch();
    }

    private TextView.OnEditorActionListener getSearchListener(){
        return (v, actionId, event) -> {
            // Returning true consumes the action, so the keyboard's default handling is skipped.
            // Any other action returns false and passes through.
            if(actionId == EditorInfo.IME_ACTION_SEARCH||(UtilKt.INSTANCE.isEnterAction(actionId,event))){
                executeSearch();
                return true;
            }
            return false;
        };
    }

    private void executeSearch(){
        // Every field is sent whether empty or not, and active-only is always true.
        GetProductListRequest request = new GetProductListRequest();
        request.setProductNum(binding.txtProductNum.getString());
        request.setProductDescription(binding.txtDescription.getString());
        request.setPartNum(binding.txtPartNum.getString());
        request.setCustomerPartNumber(binding.txtCustomerPartNum.getString());
        request.setShowActive(true);
        // super.onSuccess runs first so the base observer's own handling is kept.
        productRepository.searchProduct(request,new FbSingleDisposableObserver<List<LightProduct>>(this.getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(List<LightProduct> lightProductList) {
                super.onSuccess(lightProductList);
                // For example, a result list of 3 products formats the count label with 3.
                binding.txtNumFound.setText(getResources().getString(R.string.lbl_product_found_num,lightProductList.size()));
                // Each search replaces the adapter instead of updating it. On selection the
                // listener is called before dismiss(), so the caller gets the product while the
                // dialog is still showing.
                ProductSearchAdapter adapter = new ProductSearchAdapter(lightProductList, product -> {
                    listener.onDismiss(product);
                    ProductSearchDialog.this.dismiss();
                });
                binding.list.setAdapter(adapter);
            }
        });
    }

    private void setProductSearchListener(ProductSearchListener listener){
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the inflated views once the fragment is destroyed.
        binding = null;
    }
}
