/*
 * Drives the form for one sales order line item, reading the order, the item and a caller-chosen
 * item type from the fragment arguments. onViewCreated fills the fields from the item and the
 * order, then setupListeners wires reactions to product, quantity and price edits. Choosing a
 * product loads its UOM choices, description, class, tax and price; the price comes from the
 * product list price or from a customer price lookup, is scaled to the selected UOM and is
 * converted into the order's currency. Unit and total price are kept consistent by recomputing one
 * from the other when a field loses focus, and credit returns force negative amounts.
 * getPagerValidationList and setSoItemDetailsInfo read the live binding, so they need the view to
 * exist; binding is cleared in onDestroy, and some callbacks return early when it is null.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.FragmentSalesOrderItemDetailsBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.ProductEditText;
import com.dortevia.mobile.ui.QbClassPickerDialog;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SalesOrderItemDetailsFragment extends Hilt_SalesOrderItemDetailsFragment
{

  /**
   * Bundle keys that createInstance writes and onViewCreated reads back; both sides must use the
   * same constants.
   */
  private static final String KEY_SALES_ORDER = "key_sales_order";
  private static final String KEY_SALES_ORDER_ITEM = "key_sales_order_item";
  private static final String KEY_SALES_ORDER_ITEM_TYPE = "key_sales_order_item_type";

  /**
   * Parent order; supplies the currency code and rate, customer name, default class and tax rate
   * name, and the item count used to number new lines.
   */
  private SalesOrder salesOrder;
  /**
   * Item being edited; a line number of 0 marks a new item, and setSoItemDetailsInfo replaces this
   * reference and writes the form into it.
   */
  private SalesOrderItem soItem;
  /**
   * Item type passed by the caller; it decides whether the miscellaneous switch is shown, which
   * products validation rejects, whether prices are forced negative, and the type id saved on the
   * item.
   */
  private SalesOrderItem.Type type;

  /**
   * Only created in the non-US tax branch of onViewCreated, so it stays null when Util.isUs is
   * true.
   */
  private TaxRateAdapter taxRateAdapter;
  /**
   * Read once from FishbowlSettings in onViewCreated; controls whether the class field is shown,
   * validated and saved.
   */
  private boolean trackingQbClasses;

  /**
   * Injected repositories; every lookup below delivers its result later through an observer
   * callback, not as a return value.
   */
  @Inject
  ProductRepository productRepository;
  @Inject
  UomRepository uomRepository;
  @Inject
  QbClassRepository qbClassRepository;
  @Inject
  TaxRateRepository taxRateRepository;

  /**
   * Set in onCreateView and cleared in onDestroy; callbacks that can arrive late check it for null
   * before touching views.
   */
  private FragmentSalesOrderItemDetailsBinding binding;

  /**
   * Packs the order, item and type as serializable arguments; onViewCreated dereferences the order
   * and the item, so both must be supplied.
   */
  public static SalesOrderItemDetailsFragment createInstance(SalesOrder order, SalesOrderItem item, SalesOrderItem.Type type)
  {
    SalesOrderItemDetailsFragment fragment = new SalesOrderItemDetailsFragment();
    Bundle args = new Bundle();
    args.putSerializable(KEY_SALES_ORDER, order);
    args.putSerializable(KEY_SALES_ORDER_ITEM, item);
    args.putSerializable(KEY_SALES_ORDER_ITEM_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment machinery attaches the returned root view itself.
    binding = FragmentSalesOrderItemDetailsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // Each value is read only if its key is present, so a missing key leaves that field null.
    if (getArguments() != null)
    {
      if (getArguments().containsKey(KEY_SALES_ORDER))
      {
        salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
      }
      if (getArguments().containsKey(KEY_SALES_ORDER_ITEM))
      {
        soItem = (SalesOrderItem) getArguments().getSerializable(KEY_SALES_ORDER_ITEM);
      }
      if (getArguments().containsKey(KEY_SALES_ORDER_ITEM_TYPE))
      {
        type = (SalesOrderItem.Type) getArguments().getSerializable(KEY_SALES_ORDER_ITEM_TYPE);
      }
    }

    // The setting is cached in a field so later methods see the same value this form was built
    // with.
    trackingQbClasses = FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS);

    final SwitchCompat chkMiscellaneous = binding.chkMiscellaneous;

    // Drop-ship items cannot be switched to Misc.
    if (type == SalesOrderItem.Type.DROP_SHIP)
    {
      chkMiscellaneous.setVisibility(View.GONE);
    }
    else
    {
      chkMiscellaneous.setVisibility(View.VISIBLE);
    }
    final ProductEditText txtProductNum = binding.txtProductNum;
    txtProductNum.removeLockedIcon();
    // Toggling swaps the product lookup field for a free-text field and carries the typed text
    // across. When checked, price fields are enabled because no product limits them, and the UOM
    // picker is filled with every active UOM. When unchecked, the product is cleared and
    // revalidated from the copied text, and price fields follow that product's kit rules.
    chkMiscellaneous.setOnCheckedChangeListener((buttonView, isChecked) ->
    {
      FbEditText txtMiscProductNum = binding.txtMiscProductNum;
      if (isChecked)
      {
        binding.layoutTxtProductNum.setVisibility(View.GONE);
        binding.layoutTxtMiscProductNum.setVisibility(View.VISIBLE);
        txtMiscProductNum.setText(txtProductNum.getEditableText());
        txtMiscProductNum.requestFocus();
        enablePriceFields(null);

        // A free-text item has no product UOM, so the full active list is offered instead of a
        // product's conversions.
        uomRepository.findAllActive(new FbMaybeDisposableObserver<List<Uom>>(getContext())
        {
          @Override
          public void onSuccess(List<Uom> list)
          {
            super.onSuccess(list);
            binding.uomComponent.clear();
            binding.uomComponent.setUomList(list, false);
          }
        });
      }
      else
      {
        binding.layoutTxtMiscProductNum.setVisibility(View.GONE);
        binding.layoutTxtProductNum.setVisibility(View.VISIBLE);
        // Clearing the product before copying text makes validateProduct resolve the product from
        // the new text rather than keep an old one.
        binding.txtProductNum.setProduct(null);
        txtProductNum.setText(txtMiscProductNum.getEditableText());
        txtProductNum.requestFocus();
        txtProductNum.validateProduct();
        enablePriceFields(txtProductNum.getProduct());
      }
    });

    txtProductNum.setFragmentManager(getParentFragmentManager());
    // Defaults for a new item: quantity one and zero prices in the order's currency; the
    // existing-item branch below overwrites them.
    binding.txtQty.setQuantity(Quantity.ONE);
    binding.txtUnitPrice.setMoney(new Money(0L, salesOrder.getCurrencyCode()));
    binding.txtTotalPrice.setMoney(new Money(0L, salesOrder.getCurrencyCode()));

    final QbClassLookupComponent txtQbClass = binding.txtQbClass;
    txtQbClass.getQbClassEditText().removeLock();
    // Track QB classes
    if (trackingQbClasses)
    {
      txtQbClass.setVisibility(View.VISIBLE);
    }
    else
    {
      txtQbClass.setVisibility(View.GONE);
    }

    // Taxable/Tax
    FbCheckBox chkTaxable = binding.chkTaxable;
    // US mode uses a single taxable checkbox; otherwise the user picks a named tax rate from the
    // SO order type's rates, starting with the order's rate name or "None" when the order has
    // none.
    if (Util.isUs(getContext()))
    {
      chkTaxable.setVisibility(View.VISIBLE);
      binding.layoutTxtTax.setVisibility(View.GONE);
    }
    else
    {
      chkTaxable.setVisibility(View.GONE);
      binding.layoutTxtTax.setVisibility(View.VISIBLE);
      taxRateAdapter = new TaxRateAdapter(getContext());
      taxRateAdapter.setTaxRateList(taxRateRepository.findAllByOrderType(OrderTypeConst.SO));
      binding.txtTax.setAdapter(taxRateAdapter);
      if (!Util.isEmpty(salesOrder.getTaxRateName()))
      {
        binding.txtTax.setText(salesOrder.getTaxRateName());
      }
      else
      {
        binding.txtTax.setText("None");
      }
    }

    // The note is filled for both new and existing items, before the early return below.
    binding.txtNote.setText(soItem.getNote());
    // Set the listeners.
    txtQbClass.getQbClassEditText().setQbClassEditTextListener(v ->
    {
      txtQbClass.getQbClassEditText().requestFocus();
      // Opens the picker seeded with the current text; a choice writes the class name and clears
      // any error on the field.
      QbClassPickerDialog.display(txtQbClass.getQbClassEditText().getString(),
          getParentFragmentManager(),
          qbClass ->
          {
            txtQbClass.setText(qbClass.getName());
            txtQbClass.getQbClassEditText().getFbEditText().setError(null);
          });
    });

    // A new item only needs focus and listeners, so the return skips all the existing-item
    // population that follows.
    if (soItem.getLineNumber() == 0) // We are adding a New item.
    {
      binding.txtProductNum.requestFocus();
      setupListeners();
      return;
    }
    else
    {
      // For an existing item the miscellaneous state is derived from its type and then locked, so
      // it cannot switch between product and free text.
      chkMiscellaneous.setChecked(type == SalesOrderItem.Type.MISC_SALE || type == SalesOrderItem.Type.MISC_CREDIT);
      chkMiscellaneous.setEnabled(false);

      if (chkMiscellaneous.isChecked())
      {
        binding.txtMiscProductNum.requestFocus();
      }
      // The product number is set while the field is still enabled, then focus moves to the
      // description and the field is locked so the product cannot be changed.
      if (type == SalesOrderItem.Type.SALE
          || type == SalesOrderItem.Type.CREDIT_RETURN
          || type == SalesOrderItem.Type.KIT)
      {
        binding.txtProductNum.requestFocus();
        txtProductNum.setText(soItem.getProductNumber());
        binding.txtDescription.requestFocus();
        txtProductNum.setEnabled(false);
        txtProductNum.setFocusable(false);
        binding.txtDescription.selectAll();
        enablePriceFields(txtProductNum.getProduct());
      }
      else
      {
        binding.txtMiscProductNum.setText(soItem.getProductNumber());
        enablePriceFields(null);
      }

      binding.txtDescription.setText(soItem.getDescription());
      binding.txtQty.setQuantity(soItem.getQuantity());
      final MoneyEditText txtUnitPrice = binding.txtUnitPrice;
      final MoneyEditText txtTotalPrice = binding.txtTotalPrice;
      // With no order currency code the home-currency prices are shown; otherwise the
      // getMcUnitPrice and getMcTotalPrice values are shown.
      if (Util.isEmpty(salesOrder.getCurrencyCode()))
      {
        txtUnitPrice.setMoney(soItem.getUnitPrice());
        txtTotalPrice.setMoney(soItem.getTotalPrice());
      }
      else
      {
        txtUnitPrice.setMoney(soItem.getMcUnitPrice());
        txtTotalPrice.setMoney(soItem.getMcTotalPrice());
      }
      if (trackingQbClasses)
      {
        txtQbClass.setText(soItem.getQbClassName());
      }
      if (Util.isUs(getContext()))
      {
        chkTaxable.setChecked(soItem.isTaxable());
      }
      else
      {
        binding.txtTax.setText(soItem.getTaxName());
      }

      // Listeners are attached only after the fields are filled, so loading the saved values does
      // not trigger product lookups or price prompts.
      setupListeners();
    }

    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Loads the given UOM and its conversions into the UOM picker.
   *
   * @param productUomCode code of the product's UOM
   * @param setUomCode flag indicating whether to select the item's UOM (or the product's UOM)
   */
  public void loadUomList(String productUomCode, boolean setUomCode)
  {

    // Two chained lookups: the product's UOM by code, then its conversions by that UOM's id.
    uomRepository.findByCode(productUomCode, new FbMaybeDisposableObserver<Uom>(getContext())
    {
      @Override
      public void onSuccess(Uom uom)
      {
        super.onSuccess(uom);
        uomRepository.findAllConversions(uom.getId(), new FbMaybeDisposableObserver<List<Uom>>(SalesOrderItemDetailsFragment.this.getContext())
        {
          @Override
          public void onSuccess(List<Uom> list)
          {
            super.onSuccess(list);
            // The base UOM is put first, ahead of its conversions, so it is always one of the
            // choices.
            list.add(0, uom);
            // The change listener is removed before the list is replaced so repopulating does not
            // prompt for a price change; it is attached again afterwards.
            binding.uomComponent.clearChangeListener();
            binding.uomComponent.setUomList(list, false);
            // The item's saved UOM wins over the product's UOM, so reopening an item keeps its
            // unit.
            if (setUomCode)
            {
              String uomCode;
              if (soItem.getUomCode() != null)
              {
                uomCode = soItem.getUomCode();
              }
              else
              {
                uomCode = productUomCode;
              }
              binding.uomComponent.setUomCode(uomCode);
            }

            // The quantity field is told the selected UOM so it can interpret the entered quantity
            // in that unit.
            binding.txtQty.setUom(binding.uomComponent.getSelectedUom());
            // Each later UOM change offers a price refresh and updates the quantity field's unit.
            binding.uomComponent.setOnChangeListener((newUomId) ->
            {
              promptPriceChange();
              binding.txtQty.setUom(newUomId);
            });
          }

          // Handles the conversion lookup finishing without a list: only the base UOM is offered,
          // with the same listener setup as the success path.
          @Override
          public void onComplete()
          {
            super.onComplete();
            binding.uomComponent.clearChangeListener();
            binding.uomComponent.setUomList(Collections.singletonList(uom), false);

            binding.txtQty.setUom(binding.uomComponent.getSelectedUom());
            binding.uomComponent.setOnChangeListener(newUomId ->
            {
              promptPriceChange();
              binding.txtQty.setUom(newUomId);
            });
          }
        });
      }
    });
  }

  /**
   * Builds the checks the pager runs, all on index 0. Product checks apply only to
   * non-miscellaneous items: the product field itself, plus a rule rejecting shipping and kit
   * products for drop-ship and credit-return types. If a product is both shipping and kit, the kit
   * message is set last and replaces the shipping one.
   */
  public List<PagerValidation> getPagerValidationList()
  {
    List<PagerValidation> list = new ArrayList<>();
    if (!binding.chkMiscellaneous.isChecked())
    {
      final ProductEditText txtProductNum = binding.txtProductNum;
      list.add(new PagerValidation(txtProductNum, 0));
      list.add(new PagerValidation((v, index) ->
      {
        ValidationResult result = new ValidationResult(txtProductNum::setError);
        if (txtProductNum.getProduct() != null && txtProductNum.getProduct().getTypeId() == Part.Type.SHIPPING.getId())
        {
          if (type == SalesOrderItem.Type.DROP_SHIP)
          {
            result.setValid(false);
            result.setMessage(String.format(getString(R.string.error_cannot_drop_ship), "Shipping"));
          }
          else if (type == SalesOrderItem.Type.CREDIT_RETURN)
          {
            result.setValid(false);
            result.setMessage(String.format(getString(R.string.error_cannot_credit_return), "Shipping"));
          }
        }

        if (txtProductNum.getProduct() != null && txtProductNum.getProduct().isKitFlag())
        {
          if (type == SalesOrderItem.Type.DROP_SHIP)
          {
            result.setValid(false);
            result.setMessage(String.format(getString(R.string.error_cannot_drop_ship), "Kit"));
          }
          else if (type == SalesOrderItem.Type.CREDIT_RETURN)
          {
            result.setValid(false);
            result.setMessage(String.format(getString(R.string.error_cannot_credit_return), "Kit"));
          }
        }
        return result;
      }, 0));
    }
    list.add(new PagerValidation(binding.txtDescription, 0));
    final QuantityEditText txtQty = binding.txtQty;
    // A focused field has not lost focus yet, so its focus listener has not recalculated; it is
    // done here so the validated prices match the entered quantity.
    if (txtQty.hasFocus())
    {
      txtQty.setUom(binding.uomComponent.getSelectedUom());
      recalculateTotalPrice();
    }
    list.add(new PagerValidation(txtQty, 0));
    final MoneyEditText txtUnitPrice = binding.txtUnitPrice;
    final MoneyEditText txtTotalPrice = binding.txtTotalPrice;
    // Same reason for the price fields: the focused one is the user's latest edit, so the other is
    // derived from it.
    if (txtUnitPrice.hasFocus())
    {
      recalculateTotalPrice();
    }
    else if (txtTotalPrice.hasFocus())
    {
      recalculateUnitPrice();
    }
    list.add(new PagerValidation(txtUnitPrice, 0));
    list.add(new PagerValidation(txtTotalPrice, 0));
    if (trackingQbClasses)
    {
      list.add(new PagerValidation(binding.txtQbClass.getQbClassEditText(), 0));
    }
    return list;
  }

  //  ============== PRIVATE METHODS ===================

  /**
   * Setup the listeners for the edit texts and check boxes
   */
  private void setupListeners()
  {
    final ProductEditText txtProductNum = binding.txtProductNum;
    // Runs when the resolved product changes. A null product clears the UOM picker. The same
    // product as the saved item is ignored so an existing item's edited values are not reset.
    // Shipping and kit products invalid for drop-ship or credit-return get an error and return
    // before description, price, class and tax are filled.
    txtProductNum.setChangeListener(() ->
    {
      // The change can be reported after onDestroy, when there are no views left to update.
      if (binding == null)
      {
        return;
      }
      Product product = txtProductNum.getProduct();
      if (product == null)
      {
        binding.uomComponent.clear();
        return;
      }
      if (soItem != null && product.getNum().equals(soItem.getProductNumber()))
      {
        return;
      }
      // Show product pop-up if it has product notes in it.
      if (!Util.isEmpty(product.getNote()))
      {
        Util.showMessageDialog(getContext(), getString(R.string.so_item_product_info), product.getNote(), false);
      }
      // Starts loading the product's UOMs asynchronously and asks for the item's or the product's
      // UOM to be selected.
      loadUomList(product.getUom().getCode(), true);

      // Shipping items cannot be drop-shipped or credited.
      if (product.getTypeId() == Part.Type.SHIPPING.getId())
      {
        if (type == SalesOrderItem.Type.DROP_SHIP)
        {
          txtProductNum.setError(String.format(getString(R.string.error_cannot_drop_ship), "Shipping"));
          return;
        }
        else if (type == SalesOrderItem.Type.CREDIT_RETURN)
        {
          txtProductNum.setError(String.format(getString(R.string.error_cannot_credit_return), "Shipping"));
          return;
        }
      }
      else if (product.isKitFlag())
      {
        // Kits can't be drop-shipped or credited.
        if (type == SalesOrderItem.Type.DROP_SHIP)
        {
          txtProductNum.setError(String.format(getString(R.string.error_cannot_drop_ship), "Kit"));
          return;
        }
        else if (type == SalesOrderItem.Type.CREDIT_RETURN)
        {
          txtProductNum.setError(String.format(getString(R.string.error_cannot_credit_return), "Kit"));
          return;
        }
      }

      // Set the default description.
      binding.txtDescription.setText(product.getDescription());
      binding.txtDescription.setError(null);

      // Update the price
      updatePrice(salesOrder.getCustomerName(), product, getQuantityInProductUom());

      // Use the product's default QB Class, otherwise the SO's.
      if (trackingQbClasses)
      {
        // A positive default class id means the product has its own class, which is looked up;
        // otherwise the order's class name is used if present.
        if (product.getDefaultQbClassId() > 0)
        {
          qbClassRepository.findById(product.getDefaultQbClassId(), new FbMaybeDisposableObserver<QbClass>(getContext())
          {
            @Override
            public void onSuccess(QbClass qbClass)
            {
              super.onSuccess(qbClass);
              binding.txtQbClass.setText(qbClass.getName());
              binding.txtQbClass.getQbClassEditText().getFbEditText().setError(null);
            }
          });
        }
        else if (!Util.isEmpty(salesOrder.getQbClassName()))
        {
          binding.txtQbClass.setText(salesOrder.getQbClassName());
          binding.txtQbClass.getQbClassEditText().getFbEditText().setError(null);
        }
      }

      if (Util.isUs(getContext()))
      {
        // Using the product taxable flag.
        binding.chkTaxable.setChecked(product.isTaxableFlag());
      }
      else
      {
        // Use the product tax rate when the SO has none.
        if (Util.isEmpty(salesOrder.getTaxRateName()) && !Util.isEmpty(product.getTaxRateName()))
        {
          binding.txtTax.setText(product.getTaxRateName());
        }
      }

      // Called last so kit products that carry no price of their own end with zeroed, disabled
      // price fields.
      enablePriceFields(product);
    });

    final QuantityEditText txtQty = binding.txtQty;
    // On focus loss with a changed quantity, the quantity is reapplied in the selected UOM, a
    // customer price refresh is offered and the total is recomputed. A null original counts as a
    // change when a quantity is now present.
    txtQty.setOnFocusChangeListener((v, hasFocus) ->
    {
      Quantity originalQty = txtQty.getQtyOriginal();
      Quantity newQty = txtQty.getQuantity();
      if (!hasFocus && (originalQty == null && newQty != null
          || newQty != null && !originalQty.equals(newQty)))
      {
        txtQty.setQuantity(newQty);
        txtQty.setUom(binding.uomComponent.getSelectedUom());
        // The dialog answer arrives later; the total is recomputed now with the current unit
        // price, and again through setUnitPrice if the user accepts.
        promptPriceChange();
        recalculateTotalPrice();
      }
    });

    // Leaving a price field derives the other one, so whichever field was edited last wins.
    binding.txtUnitPrice.setOnFocusChangeListener((v, hasFocus) ->
    {
      if (!hasFocus)
      {
        recalculateTotalPrice();
      }
    });

    binding.txtTotalPrice.setOnFocusChangeListener((v, hasFocus) ->
    {
      if (!hasFocus)
      {
        recalculateUnitPrice();
      }
    });
  }

  /**
   * Price fields are disabled for a kit that does not specify its own price or is not grouped; a
   * null product, as for miscellaneous items, leaves them enabled. Disabled fields are reset to
   * Money.ZERO. For example, a grouped kit with a specified price stays editable.
   */
  private void enablePriceFields(Product product)
  {
    boolean enabled = true;
    if (product != null && product.isKitFlag() && !product.isSpecifyKitPrice())
    {
      enabled = false;
    }
    // Ungrouped kits have no price of their own.
    if (enabled && product != null && product.isKitFlag() && !product.isKitGrouped())
    {
      enabled = false;
    }

    final MoneyEditText txtUnitPrice = binding.txtUnitPrice;
    final MoneyEditText txtTotalPrice = binding.txtTotalPrice;
    txtUnitPrice.setEnabled(enabled);
    txtTotalPrice.setEnabled(enabled);
    if (!enabled)
    {
      txtUnitPrice.setMoney(Money.ZERO);
      txtTotalPrice.setMoney(Money.ZERO);
    }
  }

  /**
   * Offers a price refresh only for product items with a named customer that is not new; otherwise
   * updatePrice would use the list price anyway, so no prompt is shown.
   */
  private void promptPriceChange()
  {
    final String customer = salesOrder.getCustomerName();
    if (!binding.chkMiscellaneous.isChecked()
        && !Util.isEmpty(customer)
        && !salesOrder.isNewCustomer())
    {
      new MaterialAlertDialogBuilder(requireActivity())
          .setMessage(R.string.update_price)
          .setPositiveButton(android.R.string.yes, (dialog, which) ->
          {
            // Product and quantity are read when the user confirms, not when the dialog opened,
            // and the binding may be gone by then.
            if (binding != null)
            {
              updatePrice(customer,
                  binding.txtProductNum.getProduct(),
                  getQuantityInProductUom());
            }
          })
          .setNegativeButton(android.R.string.no, null)
          .show();
    }
  }

  /**
   * Returns the entered quantity expressed in the product's UOM for price lookups; an empty or
   * zero quantity is treated as one, and no conversion is made until both a product and a selected
   * UOM exist.
   */
  private Quantity getQuantityInProductUom()
  {
    Quantity qty = binding.txtQty.getQuantity();
    if (qty == null || qty.isZero())
    {
      qty = Quantity.ONE;
    }
    Product product = binding.txtProductNum.getProduct();
    Uom uom = binding.uomComponent.getSelectedUom();
    if (product != null && uom != null)
    {
      qty = uom.convertTo(qty, product.getUomId());
    }
    return qty;
  }

  /**
   * Derives the unit price from the total. A null or zero quantity is treated as one so the
   * division is defined. The shown total is rounded, but the unit price is divided from the
   * unrounded total; for example, a total of 10.00 and quantity 4 gives a unit price of 2.50.
   * Credit returns force the total negative first.
   */
  private void recalculateUnitPrice()
  {
    Quantity qty = binding.txtQty.getQuantity();
    if (qty == null || qty.equals(Quantity.ZERO))
    {
      qty = Quantity.ONE;
    }
    Money totalPrice = binding.txtTotalPrice.getMoney();
    if (totalPrice == null)
    {
      totalPrice = Money.ZERO;
    }
    if (type == SalesOrderItem.Type.CREDIT_RETURN)
    {
      totalPrice = totalPrice.abs().negate();
    }
    binding.txtTotalPrice.setMoney(totalPrice.round());
    Money unitPrice = totalPrice.divide(qty);
    binding.txtUnitPrice.setMoney(unitPrice);
  }

  /**
   * Derives the total from the unit price; only a null quantity becomes one, so a zero quantity
   * gives a zero total. For example, unit 2.50 times quantity 4 gives 10.00; for a credit return
   * the unit becomes -2.50 and the total -10.00.
   */
  private void recalculateTotalPrice()
  {
    Quantity qty = binding.txtQty.getQuantity();
    if (qty == null)
    {
      qty = Quantity.ONE;
    }
    Money unitPrice = binding.txtUnitPrice.getMoney();
    if (unitPrice == null)
    {
      unitPrice = Money.ZERO;
    }
    if (type == SalesOrderItem.Type.CREDIT_RETURN)
    {
      unitPrice = unitPrice.abs().negate();
    }
    binding.txtUnitPrice.setMoney(unitPrice);
    Money totalPrice = unitPrice.multiply(qty);
    binding.txtTotalPrice.setMoney(totalPrice.round());
  }

  /**
   * Without a customer, or for a new customer, the product list price is used; otherwise the
   * customer price is looked up. The price is multiplied by the quantity one selected unit
   * converts to in the product's UOM, so if one selected unit equals 12 product units, a price of
   * 1.00 becomes 12.00.
   */
  private void updatePrice(final String customer, Product product, Quantity qty)
  {
    if (product == null)
    {
      return;
    }
    if (Util.isEmpty(customer) || salesOrder.isNewCustomer())
    {
      Money price = product.getPrice();
      Quantity costQty = Quantity.ONE;
      if (binding.uomComponent.getSelectedUom() != null)
      {
        costQty = UomUtil.convertQty(getContext(),
            Quantity.ONE,
            binding.uomComponent.getSelectedUom().getId(),
            product.getUom().getId());
      }
      setUnitPrice(price.multiply(costQty));
    }
    else
    {
      // Look up the price from the customer.
      lookupPrice(salesOrder.getCustomerName(), product, qty);
    }
  }

  /**
   * Asks the repository for the customer price at the given quantity; a failure shows its message
   * on the unit price field instead of changing the price.
   */
  private void lookupPrice(final String customer, final Product product, Quantity qty)
  {
    // Get customer price
    productRepository.getProductPrice(customer, product.getNum(), qty, new FbSingleDisposableObserver<Money>(getContext())
    {
      @Override
      public void onSuccess(Money price)
      {
        super.onSuccess(price);
        Quantity costQty = Quantity.ONE;
        if (binding.uomComponent.getSelectedUom() != null)
        {
          costQty = UomUtil.convertQty(SalesOrderItemDetailsFragment.this.getContext(),
              Quantity.ONE,
              binding.uomComponent.getSelectedUom().getId(),
              product.getUom().getId());
        }
        setUnitPrice(price.multiply(costQty));
      }

      @Override
      public void onError(Throwable e)
      {
        super.onError(e);
        binding.txtUnitPrice.setError(e.getMessage());
      }
    });
  }

  /**
   * Single entry point for applying a home-currency price: forces it negative for credit returns,
   * converts it into the order's currency when one is set, then recomputes the total.
   */
  private void setUnitPrice(Money newPrice)
  {
    Money unitPrice = newPrice;
    if (type == SalesOrderItem.Type.CREDIT_RETURN)
    {
      unitPrice = unitPrice.abs().negate();
    }
    if (!Util.isEmpty(salesOrder.getCurrencyCode()))
    {
      unitPrice = Util.convertFromHomeCurrency(unitPrice, salesOrder.getCurrencyRate());
      unitPrice.setCurrencyCode(salesOrder.getCurrencyCode());
    }
    binding.txtUnitPrice.setMoney(unitPrice);
    recalculateTotalPrice();
  }

  /**
   * Zero when there is no item, otherwise the quantity the item held before editing.
   */
  public Quantity getOriginalQuantity()
  {
    if (soItem == null)
    {
      return Quantity.ZERO;
    }
    return soItem.getQuantity();
  }

  /**
   * Writes the form back into the given item. Miscellaneous SALE items become MISC_SALE, shipping
   * products become SHIPPING, and CREDIT_RETURN splits into MISC_CREDIT or CREDIT_RETURN; types
   * with no case keep their id. A non-miscellaneous kit product then overrides the type with KIT.
   * Prices in the fields are in the order's currency, so home-currency copies are stored as the
   * main prices and the field values as the Mc prices.
   */
  public void setSoItemDetailsInfo(final SalesOrderItem soItem)
  {
    this.soItem = soItem;

    // Item Type
    final SwitchCompat chkMiscellaneous = binding.chkMiscellaneous;
    switch (type)
    {
      case SALE:
        if (chkMiscellaneous.isChecked())
        {
          soItem.setItemTypeId(SalesOrderItem.Type.MISC_SALE.getId());
        }
        else
        {
          if (binding.txtProductNum.getProduct().getTypeId() == Part.Type.SHIPPING.getId())
          {
            soItem.setItemTypeId(SalesOrderItem.Type.SHIPPING.getId());
          }
          else
          {
            soItem.setItemTypeId(SalesOrderItem.Type.SALE.getId());
          }
        }
        break;
      case CREDIT_RETURN:
        if (chkMiscellaneous.isChecked())
        {
          soItem.setItemTypeId(SalesOrderItem.Type.MISC_CREDIT.getId());
        }
        else
        {
          soItem.setItemTypeId(SalesOrderItem.Type.CREDIT_RETURN.getId());
        }
        break;
      case DROP_SHIP:
        soItem.setItemTypeId(SalesOrderItem.Type.DROP_SHIP.getId());
        break;
    }
    // Item Status
    soItem.setStatusId(SalesOrderItem.Status.ENTERED.getId());

    // Line Number.
    if (soItem.getLineNumber() == 0)
    {
      soItem.setLineNumber(salesOrder.getItemList().size() + 1);
    }

    final ProductEditText txtProductNum = binding.txtProductNum;
    if (!chkMiscellaneous.isChecked() && txtProductNum.getProduct().isKitFlag())
    {
      soItem.setItemTypeId(SalesOrderItem.Type.KIT.getId());
      soItem.setShowItemFlag(true);

    }

    // Product Number
    if (chkMiscellaneous.isChecked())
    {
      soItem.setProductNumber(binding.txtMiscProductNum.getString());
    }
    else
    {
      soItem.setProductNumber(txtProductNum.getProduct().getNum());
    }

    // Description
    soItem.setDescription(binding.txtDescription.getString());

    // Quantity
    soItem.setQuantity(binding.txtQty.getQuantity());
    if (binding.uomComponent.getSelectedUom() != null)
    {
      soItem.setUomCode(binding.uomComponent.getSelectedUom().getCode());
    }

    // Prices
    Money unitPrice = binding.txtUnitPrice.getMoney();
    Money totalPrice = binding.txtTotalPrice.getMoney();
    // Only a foreign currency needs converting; without a currency code the field values are
    // stored as the home prices unchanged.
    if (!Util.isEmpty(salesOrder.getCurrencyCode()))
    {
      unitPrice = Util.convertToHomeCurrency(unitPrice, salesOrder.getCurrencyRate());
      unitPrice.setCurrencyCode(null);
      totalPrice = Util.convertToHomeCurrency(totalPrice, salesOrder.getCurrencyRate());
      totalPrice.setCurrencyCode(null);

      soItem.setMcUnitPrice(binding.txtUnitPrice.getMoney());
      soItem.setMcTotalPrice(binding.txtTotalPrice.getMoney());
    }
    soItem.setUnitPrice(unitPrice);
    soItem.setTotalPrice(totalPrice);

    // QB Class
    if (trackingQbClasses)
    {
      soItem.setQbClassName(binding.txtQbClass.getQbClassEditText().getString());
    }

    // Tax
    if (Util.isUs(getContext()))
    {
      soItem.setTaxable(binding.chkTaxable.isChecked());
    }
    else
    {
      // The tax rate is found in the adapter by the name shown in the tax field.
      soItem.setTaxRate(taxRateAdapter.getItem(binding.txtTax.getText().toString()));
    }

    // Note
    soItem.setNote(binding.txtNote.getString());
  }

  public Product getProduct()
  {
    return binding.txtProductNum.getProduct();
  }

  public TaxRateAdapter getTaxRateAdapter()
  {
    return taxRateAdapter;
  }

  /**
   * Resolves the selected tax rate from the tax field's text through the adapter, so it depends on
   * the non-US branch having created the adapter.
   */
  public TaxRate getCboTaxRate()
  {
    return taxRateAdapter.getItem(binding.txtTax.getText().toString());
  }

  /**
   * Clearing binding lets late callbacks and dialog actions detect that the views are gone.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    binding = null;
  }

  /**
   * Turns scanning on or off for every scannable input, including the class field's inner edit
   * text.
   */
  @Override
  public void enableScanView(boolean enable)
  {
    final FragmentSalesOrderItemDetailsBinding binding = this.binding;
    binding.txtMiscProductNum.enableScan(enable);
    binding.txtProductNum.enableScan(enable);
    binding.txtDescription.enableScan(enable);
    binding.txtQty.enableScan(enable);
    binding.txtUnitPrice.enableScan(enable);
    binding.txtTotalPrice.enableScan(enable);
    binding.txtQbClass.getQbClassEditText().enableScan(enable);
  }
}
