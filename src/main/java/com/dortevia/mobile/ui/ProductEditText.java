package com.dortevia.mobile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Util;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Product number field with a chevron on the right that opens the product search dialog.
 * validate() resolves the typed text to a Product and keeps it in product, which getProduct()
 * returns.
 */
public class ProductEditText extends Hilt_ProductEditText {

    @Inject
    ProductRepository productRepository;
    @Inject
    SystemRepository systemRepository;
    private FragmentManager fragmentManager;
    private Product product;

    public interface OnProductChangeListener {
        void onChange();
    }
    private OnProductChangeListener changeListener;

    public ProductEditText(Context context) {
        super(context);
        init();
    }

    public ProductEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all constructors. It sets plain text input, draws the chevron, makes a chevron tap
     * open the search dialog, and makes losing focus run validation.
     */
    private void init(){
        final ProductEditText self = this;
        setInputType(InputType.TYPE_CLASS_TEXT);
        setChevron();
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The chevron is the right compound drawable, and getTotalPaddingRight() includes
                // it. A release at or beyond that edge is treated as a tap on the chevron.
                if (event.getRawX() >= (getRight() - getTotalPaddingRight())) {
                    // Any earlier error is cleared before the dialog opens, so it does not stay up
                    // during the search.
                    self.setError(null);
                    ProductSearchDialog.display(getFragmentManager(), product -> {
                        // This listener is responsible for the on change, since it is more specific
                        // than the "catch all" on change listener.
                        self.setText(product.getNum());
                        // -- Set the product and trigger any pending tasks.
                        self.validateProduct();
                    });
                }
            }
            // Returning false does not consume the touch, so normal EditText handling such as
            // focus and cursor placement still runs.
            return false;
        });
        setOnFocusChangeListener((v, hasFocus) -> {
            // If the focus is going away, we need validate that the product number is valid.
            if (!hasFocus) {
                validateProduct();
            }
        });
    }

    /**
     * Runs this field's validation through systemRepository and then notifies changeListener. It
     * notifies every time no product was resolved. Otherwise it notifies only when the resolved
     * product differs from the one held before the call.
     */
    public void validateProduct() {

        // Captured before validation, because validate() replaces product and the comparison below
        // needs the earlier value.
        Product oldProduct = product;
        systemRepository.validateFieldsOption(Collections.singletonList(new ValidationOption(this, true, false)), new FbSingleDisposableObserver<Boolean>(getContext(), getFragmentManager()){
            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // We've got a product field, so run validation now.
                // validate() will do two things for us:
                // 1) See if the string in the field is a product num or not. If it's invalid, throw an error
                // 2) If it IS valid, set the product element.
                if(product==null){
                    if(changeListener!=null){
                        changeListener.onChange();
                    }
                    return;
                }
                // Rewrites the text with the resolved product's number, so the shown text matches
                // the cached product.
                setText(product.getNum());
                if(changeListener!=null&&(oldProduct==null || !oldProduct.equals(product))){
                    changeListener.onChange();
                }
            }
        });
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The chevron is applied again after state restore, the same way as in init().
        setChevron();
    }

    /**
     * Only the right compound drawable is replaced, and the left, top and bottom ones are kept.
     * The 5dp padding is converted to pixels for the screen density.
     */
    private void setChevron(){
        Drawable chevron = VectorDrawableCompat.create(getResources(), R.drawable.ic_chevron_right_black_24dp, null);
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],getCompoundDrawables()[1],chevron,getCompoundDrawables()[3]);
        setCompoundDrawablePadding(Util.convertDpToPx(getResources(), 5f));
    }

    public void setChangeListener(OnProductChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Both the search dialog and the validation observer use this manager, so it has to be set
     * before a chevron tap or validateProduct().
     */
    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * This should only be called if validate is executed prior.
     */
    public Product getProduct() {
        return product;
    }

    /**
     * The cached product is dropped as well, so getProduct() does not return a record for text
     * that is gone.
     */
    @Override
    public void clear(boolean requestFocus) {
        super.clear(requestFocus);
        this.product = null;
    }

    /**
     * Empty text with allowEmpty is valid and clears product. Empty text without allowEmpty fails
     * with the required message. Any other text is looked up, and product is set only when a
     * record is found.
     */
    @Override
    public ValidationResult validate(boolean allowEmpty, boolean focusOnError) throws FishbowlException {
        // On error, the result shows it on this field and moves focus here only when focusOnError
        // is true.
        ValidationResult result =  new ValidationResult(i -> setError(i, focusOnError));
        if(allowEmpty&&Util.isEmpty(getString())){
            product = null;
            result.setValid(true);
            return result;
        }else if(!allowEmpty&&Util.isEmpty(getString())){
            result.setValid(false);
            result.setMessage(getContext().getString(R.string.error_required,getLabel()));
        }else {

            // We have some text, so see if we got a product record or not.
            // If we have a product record, the product number is valid.
            // Otherwise, set an error so the user knows the product number they entered is invalid.
            Product prod;

            try {
                // blockingGet() blocks the calling thread until the lookup finishes. An empty
                // Maybe yields null, which is the not-found case below.
                prod = productRepository.getProductMaybe(getString(), false, isUPC()).blockingGet();
            } catch (RuntimeException t) {
                // Lookup failures arrive as RuntimeException. product is cleared so a failed
                // lookup never leaves the previous record in place.
                product = null;
                SystemRepository.handleValidationException(getContext(),t,result,getString());
                return result;
            }

            if (prod == null) {
                product = null;
                result.setValid(false);
                result.setMessage(getContext().getString(R.string.error_not_found, getLabel()));
            } else {
                // -- Set this product.
                product = prod;
                result.setValid(true);
            }
        }
        return result;
    }

    /**
     * Sets the cached product only. The text is not changed and changeListener is not called.
     */
    public void setProduct(Product product) {
        this.product = product;
    }
}
