/*
 * Shows a shipment's cartons as a list whose first carton holds the unpacked items, and lets the
 * user move items from it into a chosen carton by typing, scanning or tapping. Text in the product
 * field is matched against the unpacked carton by validateData and searchList. packShipItem then
 * hands the item, its source carton and the carton named in the carton picker to PackActivity. The
 * item list, carton picker and carrier pickers are built in onViewCreated and share the ship
 * object, whose carton list is synced from the list adapter before packing and when read through
 * getShip. The ship, selected item and selected carton are saved to and restored from the
 * instance-state bundle.
 */
package com.dortevia.mobile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.CarrierServiceRepository;
import com.dortevia.mobile.databinding.FragmentPackItemListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.CarrierService;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.objects.ship.ShipItem;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.CarrierServiceAdapter;
import com.dortevia.mobile.ui.adapter.CartonAdapter;
import com.dortevia.mobile.ui.adapter.GenericList2Adapter;
import com.dortevia.mobile.ui.adapter.HeaderItemDecoration;
import com.dortevia.mobile.ui.adapter.ItemSwipeCallback;
import com.dortevia.mobile.ui.adapter.ItemTouchHelperCallback;
import com.dortevia.mobile.ui.adapter.PackItemAdapter;
import com.dortevia.mobile.ui.adapter.PackItemAdapterKt;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import javax.inject.Inject;

public class PackItemListFragment extends Hilt_PackItemListFragment {

    // String KEYs for saving and restoring data
    private static final String KEY_SHIP = "key_ship";
    private static final String KEY_SHIP_ITEM = "key_ship_item";
    private static final String KEY_CARTON = "key_carton";

    /**
     * Carton type passed to both the list adapter and the carton picker; it is set only through
     * newInstance.
     */
    private CartonType defaultCartonType;
    private FragmentPackItemListBinding binding;

    /**
     * Carrier choices for the carrier picker; this stays null with the two-argument newInstance,
     * and then the carrier picker gets no adapter.
     */
    private List<Carrier> carriers;

    @Inject
    CarrierRepository carrierRepository;

    @Inject
    FbSoundEffects sfx;

    @Inject
    FbAmplitude fbAmplitude;
    
    private GenericList2Adapter<Carrier> carrierAdapter;
    private CarrierServiceAdapter carrierServiceAdapter;
    private CartonAdapter cartonAdapter;
    private PackItemAdapterKt packItemAdapter;
    /**
     * Scan-each mode, read from settings in onViewCreated: each pack moves a quantity of one, and
     * a serial-tracked item whose quantity is not one goes to the item editor instead.
     */
    private boolean scanEach;
    
    private final OneTapDriver oneTapDriver = new OneTapDriver();

    private Ship ship;
    /**
     * Carton currently named in the carton picker or chosen as a list header; callers read it
     * through getSelectedCartonHeader.
     */
    private ShipCarton selectedCartonHeader;
    /**
     * Source carton for the next pack; after each pack it goes back to the first carton in the
     * list, the unpacked one.
     */
    private ShipCarton selectedCarton;
    /**
     * Item chosen by tapping, searching or restoring; it is cleared after packing, after items are
     * moved and when the list is reloaded.
     */
    private ShipItem selectedShipItem;

    /**
     * This variant also supplies the carriers that fill the carrier picker.
     */
    public static PackItemListFragment newInstance(Ship ship, CartonType defaultCartonType,
            List<Carrier> carriers) {
        PackItemListFragment fragment = newInstance(ship, defaultCartonType);
        fragment.carriers = carriers;
        return fragment;
    }

    public static PackItemListFragment newInstance(Ship ship,
            CartonType defaultCartonType) {
        PackItemListFragment fragment = new PackItemListFragment();
        fragment.setShip(ship);
        fragment.defaultCartonType = defaultCartonType;
        return fragment;
    }

    public void setShip(final Ship ship) {
        this.ship = ship;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pack, menu);
        MenuItem parentMenuItem = menu.findItem(R.id.overflowMenu);
        // When the pack menu has no overflow item, the parent menu is inflated to provide one,
        // because the save menu is added to that item's submenu.
        if (parentMenuItem == null) {
            inflater.inflate(R.menu.menu_parent, menu);
            parentMenuItem = menu.findItem(R.id.overflowMenu);
        }
        inflater.inflate(R.menu.menu_save, parentMenuItem.getSubMenu());

        MenuItem saveItem = menu.findItem(R.id.action_save);
        MenuItemCompat.setIconTintList(saveItem,
                ColorStateList.valueOf(getResources().getColor(R.color.light_accent_color)));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem mniScan = menu.findItem(R.id.mniScan);
        if (mniScan != null) {
            mniScan.setVisible(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPackItemListBinding.inflate(inflater, container, false);

        // Restored values replace those set by newInstance. A key is missing when its value was
        // null at save time, and the field then keeps its current value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SHIP)) {
                ship = (Ship) savedInstanceState.getSerializable(KEY_SHIP);
            }
            if (savedInstanceState.containsKey(KEY_SHIP_ITEM)) {
                selectedShipItem = (ShipItem) savedInstanceState.getSerializable(KEY_SHIP_ITEM);
            }
            if (savedInstanceState.containsKey(KEY_CARTON)) {
                selectedCarton = (ShipCarton) savedInstanceState.getSerializable(KEY_CARTON);
            }
        }

        // A barcode delivered to the product field fills it in and runs a validated pack that is
        // logged as a scan.
        oneTapDriver.addTarget(binding.txtProduct, true, barcode -> {
            binding.txtProduct.setText(barcode.getDisplayValue());
            packShipItem(true, true);
            return null;
        });

        // In-app barcode capture and processing.
        binding.barcodeScanner.barcodeResultListener = barcodes -> {
            // Only the first barcode of a capture is used, and the scanner closes after passing it
            // to the driver.
            final Barcode barcode = barcodes.get(0);
            oneTapDriver.handle(barcode);
            binding.barcodeScanner.hide();
            return null;
        };

        oneTapDriver.addFocusScapeGoat(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * With validateData true the product field is first resolved to an unpacked item; with false
     * the caller must already have set selectedShipItem. fromScan only chooses which analytics
     * event is logged.
     */
    public void packShipItem(boolean validateData, boolean fromScan) {

        // The ship is synced with the list first, so the activity receives the current carton
        // contents.
        ship.setCartonList(packItemAdapter.getShipCartonList(false));
        if (validateData && !validateData()) {
            binding.txtProduct.clear(false);
            return;
        }

        // Some items go to the item editor instead of being packed: a serial-tracked item whose
        // shipped quantity is not one while scan-each is on, or any item while the
        // always-show-edit setting is on. Example: a serial item with quantity 3 in scan-each mode
        // opens the editor rather than packing one unit.
        if ((selectedShipItem.getTracking().isTrackingSerial() &&
                !selectedShipItem.getQuantityShipped().equals(Quantity.ONE) && scanEach) ||
                FishbowlSettings.getBoolean(getContext(),
                        FishbowlSettings.FishbowlPref.KEY_PACK_SHOW_EDIT_ALWAYS)) {
            ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ITEM);
            binding.txtProduct.clear(false);
            return;
        }

        // A null ship or part number is logged as the text "null", because ImmutableMap does not
        // accept null values.
        fbAmplitude.log(
                FbAmplitude.Module.PACK,
                fromScan ? FbAmplitude.Event.PACK_ITEM_QUEUED_SCAN : FbAmplitude.Event.PACK_ITEM_QUEUED_MANUAL,
                ImmutableMap.of(
                        FbAmplitude.PropertyKey.PACK_NUMBER.getString(),
                        ship.getShipNum() == null ? "null" : ship.getShipNum(),
                        FbAmplitude.PropertyKey.PART_NUMBER.getString(),
                        selectedShipItem.getProductNum() != null ? selectedShipItem.getProductNum() : "null")
        );

        // Hand the item to the activity for packing
        Quantity shipQuantity = selectedShipItem.getQuantityShipped();
        // The original shipped quantity is kept before scan-each sets the item's quantity to one.
        // The activity then gets the item carrying one, shipQuantity carrying the earlier amount,
        // and as destination the carton named in the carton picker.
        if (scanEach) {
            selectedShipItem.setQuantityShipped(Quantity.ONE);
        }
        ((PackActivity) requireActivity()).packShipItem(
                getContext(),
                ship.getCartonList(),
                selectedCarton,
                cartonAdapter.getItem(binding.txtCarton.getText().toString()),
                selectedShipItem,
                shipQuantity,
                null
        );
        // After a pack, the unpacked carton at index 0 becomes the source again for the next
        // product.
        selectedShipItem = null;
        selectedCarton = ship.getCartonList().get(0);
        binding.txtProduct.clear(false);
    }

    /**
     * Perform layout customizations.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is read each time the view is created, so a changed setting applies the next time
        // the view is built; the list adapter and the drag callback below depend on it.
        scanEach = FishbowlSettings.getBoolean(getContext(),
            FishbowlSettings.FishbowlPref.KEY_PACK_SCAN_EACH);

        // UI Listeners
        binding.btnEdit.setOnClickListener(_clickedView -> {
            // Editing goes ahead only once the product field resolves to an unpacked item;
            // otherwise the field's text is selected.
            if (validateData()) {
                // Load the item for editing.
                binding.txtProduct.clear(false);
                ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ITEM);
            } else {
                binding.txtProduct.selectAll();
            }
        });

        // Every editor action is consumed, but only an Enter action packs, and that pack is logged
        // as manual entry.
        binding.txtProduct.setOnEditorActionListener((_clickedView, actionId, event) -> {
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                packShipItem(true, false);
            }
            return true;
        });

        binding.txtProduct.setOnKeyListener((_clickedView, keyCode, event) -> {

            // With an empty back stack, key events are not consumed.
            if (getParentFragmentManager().getBackStackEntryCount() == 0) {
                return false;
            }

            // When the top back-stack entry has a name other than this fragment's tag, Enter
            // presses and all key-down events are consumed. This keeps typing out of the field
            // while another screen is on top.
            String backStackTag = getParentFragmentManager().getBackStackEntryAt(
                    getParentFragmentManager().getBackStackEntryCount() - 1).getName();
            return backStackTag != null && !backStackTag.equals(getTag()) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER || event.getAction() == KeyEvent.ACTION_DOWN);
        });

        // Adds a carton and refreshes the picker, then selects the new carton by its numbered
        // display name; the new carton is the picker's last entry. The ship's carton list is
        // updated to match, and the creation is logged with the order number.
        binding.btnAddCarton.setOnClickListener(_clickedView -> {
            packItemAdapter.addNewCarton(getContext());
            List<ShipCarton> cartons = packItemAdapter.getShipCartonList(false);
            cartonAdapter.setShipCartonList(cartons);

            Context ctx = requireContext();
            String cartonName = ctx.getString(R.string.carton_name,
                    ((ShipCarton) cartonAdapter.getItem(cartonAdapter.getCount() - 1)).getNumber());

            binding.txtCarton.setText(cartonName, true);
            selectedCartonHeader = cartonAdapter.getItem(cartonName);
            ship.setCartonList(cartons);

            fbAmplitude.log(
                    FbAmplitude.Module.PACK,
                    FbAmplitude.Event.PACK_CARTON_CREATED,
                    ImmutableMap.of(
                            FbAmplitude.PropertyKey.PACK_NUMBER.getString(),
                            ship.getOrderNum(),
                            FbAmplitude.PropertyKey.CARTON_NAME.getString(),
                            cartonName
                    )
            );
        });

        // After packing, the label is recounted for the carton in the picker and the selection is
        // cleared, even when validation stopped the pack.
        binding.btnPack.setOnClickListener(_clickedView -> {
            packShipItem(true, false);
            updateItemCountLabel();
            selectedShipItem = null;
        });

        binding.listItems.setLayoutManager(new LinearLayoutManager(getContext()));

        PackItemAdapter.OnClickListener onClickListener = new PackItemAdapter.OnClickListener() {
            @Override
            public void onClick(ShipCarton shipCarton, ShipItem shipItem) {
                // A tap makes the tapped carton the source and its item the selection. With the
                // select-and-continue setting the item is packed at once without validation.
                // Otherwise its product number is put in the field.
                selectedCarton = shipCarton;
                selectedShipItem = shipItem;

                if (FishbowlSettings.getBoolean(getContext(),
                        FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                    packShipItem(false, false);
                    return;
                }

                if (selectedShipItem != null) {
                    binding.txtProduct.setText(shipItem.getProductNum());
                }
            }

            @Override
            public void onEdit(ShipCarton shipCarton, int position) {
                // When the dialog reports a change, only the edited row is redrawn.
                CartonEditDialog.display(shipCarton,
                        getParentFragmentManager(),
                        () -> packItemAdapter.notifyItemChanged(position));
            }

            @Override
            public void onSelectedHeaderChange(ShipCarton shipCarton) {
                // Header changes in the list update the picker text, which in turn fires the
                // carton text listener further down.
                selectedCartonHeader = shipCarton;
                String cartonName = cartonAdapter.getCartonName(shipCarton);
                if (cartonName != null) {
                    binding.txtCarton.setText(cartonName);
                }
            }

            @Override
            public void onItemMoved() {
                // Moving items changes carton counts, so the label is recounted and the selection
                // is dropped.
                updateItemCountLabel();
                selectedShipItem = null;
            }
        };

        // The adapter is built after its listener exists. Scan-each mode goes to the adapter, and
        // its inverse goes to the drag callback.
        packItemAdapter = new PackItemAdapterKt(scanEach,
                defaultCartonType, onClickListener);

        ItemTouchHelper.Callback callback =
                new ItemTouchHelperCallback(packItemAdapter, !scanEach, false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.listItems);

        // Swipe right to delete empty cartons
        ItemTouchHelper swipeHelper = new ItemTouchHelper(
                new ItemSwipeCallback(requireContext(), ItemTouchHelper.RIGHT) {
                    /**
                     * Delete carton and refresh adapter
                     * @param position adapter position of carton
                     */
                    @Override
                    public void onDelete(int position) {
                        // deleteCarton returns the removed carton's name for the message. The
                        // picker is rebuilt from the adapter's list so the deleted carton
                        // disappears from it.
                        String deletedName = packItemAdapter.deleteCarton(position);
                        List<ShipCarton> shipCartonList = packItemAdapter.getShipCartonList(false);
                        cartonAdapter.setShipCartonList(shipCartonList);

                        Util.showMessage(getContext(),
                                requireContext().getString(R.string.carton_deleted, deletedName));
                    }

                    @Override
                    public int getSwipeDirs(
                            @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder) {
                        // only allow swiping on an empty carton header
                        // and when there are more than two cartons, since one holds the unpacked items
                        PackItemAdapter adapter = (PackItemAdapter) recyclerView.getAdapter();
                        // Example: the unpacked carton plus two others makes a list of three, so
                        // an empty carton can be swiped away. With only one other carton the size
                        // is two, and returning 0 turns swiping off.
                        if (adapter != null) {
                            int position = viewHolder.getBindingAdapterPosition();
                            if (adapter.isHeader(position) &&
                                    adapter.getCartonSizeByPosition(position) == 0 &&
                                    adapter.getShipCartonList(false).size() > 2) {
                                return ItemTouchHelper.RIGHT;
                            }
                        }

                        return 0;
                    }
                });

        swipeHelper.attachToRecyclerView(binding.listItems);

        binding.listItems.setAdapter(packItemAdapter);

        HeaderItemDecoration headerItemDecoration =
                new HeaderItemDecoration(binding.listItems, packItemAdapter);
        binding.listItems.addItemDecoration(headerItemDecoration);

        // Picking a different carrier resets the ship's service id to 0, clears the service field
        // and narrows the service picker to that carrier. Picking the current carrier again
        // changes nothing.
        binding.txtCarrier.setOnItemClickListener((_parent, _view, position, _id) -> {
            Carrier carrier = carrierAdapter.getItem(position);
            if (carrier != null && !ship.getCarrier().equals(carrier.getSpinnerItemName())) {
                ship.setCarrier(carrier.getSpinnerItemName());
                ship.setCarrierServiceId(0);
                carrierServiceAdapter.setCarrierId(carrier.getId());
                binding.txtCarrierService.setText("");
            }
        });
        
        // Without a carrier list the carrier picker has no adapter, and the carrier lookup below
        // yields null.
        if (carriers != null) {
            carrierAdapter = new GenericList2Adapter<>(
                    requireContext(), carriers);
            binding.txtCarrier.setAdapter(carrierAdapter);
            binding.txtCarrier.setText(ship.getCarrier());
        }


        // A service id is stored only when it differs from the ship's current one.
        binding.txtCarrierService.setOnItemClickListener((_parent, _view, position, _id) -> {
            CarrierService carrierService = (CarrierService) carrierServiceAdapter.getItem(position);
            if (carrierService != null && ship.getCarrierServiceId() != carrierService.getId()) {
                ship.setCarrierServiceId(carrierService.getId());
            }
        });

        // The service adapter gets the full service map from the repository and is then narrowed
        // to the carrier whose name matches the carrier field. The ship's current service is shown
        // by name if it is found.
        carrierServiceAdapter = new CarrierServiceAdapter(getContext());
        CarrierServiceRepository carrierServiceRepository = new CarrierServiceRepository(getContext());
        carrierServiceAdapter.setCarrierServiceMap(carrierServiceRepository.getServiceMap());
        binding.txtCarrierService.setAdapter(carrierServiceAdapter);

        binding.txtCarrier.setText(ship.getCarrier());
        Carrier carrier = carrierAdapter != null
                ? carrierAdapter.getItem(binding.txtCarrier.getText().toString())
                : null;
        if (carrier != null) {
            carrierServiceAdapter.setCarrierId(carrier.getId());
        }

        CarrierService carrierService = carrierServiceAdapter.getItemById(ship.getCarrierServiceId());
        if (carrierService != null) {
            binding.txtCarrierService.setText(carrierService.getName());
        }

        // The carton picker lists the ship's cartons by name. The listener below keeps the label,
        // the list header and the source carton in step with its text.
        cartonAdapter = new CartonAdapter(getContext(), ship.getCartonList(),
                defaultCartonType, 18);
        binding.txtCarton.setAdapter(cartonAdapter);

        binding.txtCarton.addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any text change, whether typed or set in code, recounts the label for the named
                // carton and highlights its header. A null source carton falls back to the
                // unpacked carton at index 0.
                ShipCarton shipCarton = cartonAdapter.getItem(binding.txtCarton.getText().toString());
                binding.lblCarton.setText(
                        getString(R.string.carton_line, packItemAdapter.getCartonSize(shipCarton))
                );

                packItemAdapter.setSelectedHeader(shipCarton);
                if (selectedCarton == null) {
                    selectedCarton = packItemAdapter.getShipCartonList(false).get(0);
                }
            }
        });

        // The list is loaded after the text listener is installed, so setting the picker text
        // below updates the label and the header. The second carton is picked by default because
        // index 0 holds the unpacked items, so the ship must have at least two cartons here.
        updateTableView(getContext(), ship.getCartonList(), false);
        selectedCarton = packItemAdapter.getUnpackedCarton();
        binding.txtCarton.setText(
                requireContext().getString(
                        R.string.carton_name,
                        ship.getCartonList().get(1).getNumber()));
        selectedCartonHeader = ship.getCartonList().get(1);

        binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);
        // Set product number focused at the start.
        binding.txtProduct.requestFocus();
        binding.btnOneTapScan.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the items in the carton named by the picker; an unknown name leaves the label
     * unchanged.
     */
    private void updateItemCountLabel() {
        String cartonName = binding.txtCarton.getText().toString();
        ShipCarton shipCarton = cartonAdapter.getItem(cartonName);
        if (shipCarton != null) {
            binding.lblCarton.setText(getString(
                    R.string.carton_line, packItemAdapter.getCartonSize(shipCarton)));
        }
    }

    @Override
    public void enableScanView(boolean enable) {
        binding.txtProduct.enableScan(enable);
    }

    /**
     * This runs after view state is restored, so any product text restored with it is wiped.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Reset the product number field.
        binding.txtProduct.clear(false);
    }

    /**
     * Only non-null values are written, which matches the containsKey checks in onCreateView.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (ship != null) {
            outState.putSerializable(KEY_SHIP, ship);
        }
        if (selectedShipItem != null) {
            outState.putSerializable(KEY_SHIP_ITEM, selectedShipItem);
        }
        if (selectedCarton != null) {
            outState.putSerializable(KEY_CARTON, selectedCarton);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Drops the binding and carrier adapters; the list adapter is kept but its listener is
     * detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        carrierAdapter = null;
        carrierServiceAdapter = null;
        packItemAdapter.clearListener();
    }
    
    public ShipItem getSelectedShipItem() {
        return selectedShipItem;
    }

    public void setSelectedShipItem(ShipItem shipItem) {
        selectedShipItem = shipItem;
    }

    /**
     * Syncs the carton list from the adapter with clearListItemData true before returning the
     * ship, whereas packShipItem passes false.
     */
    public Ship getShip() {
        ship.setCartonList(packItemAdapter.getShipCartonList(true));
        return ship;
    }

    /**
     * Check if every item has been packed.
     * @return true if there are no items left in unpacked carton
     */
    public boolean canPack() {
        return packItemAdapter.getCartonSize(0) == 0;
    }

    public ShipCarton getSelectedCarton() {
        return selectedCarton;
    }

    public ShipCarton getSelectedCartonHeader() {
        return selectedCartonHeader;
    }

    /**
     * After the field validity check, the current selection is kept when its product number equals
     * the text exactly, case included. Otherwise searchList looks the text up without regard to
     * case. A miss clears the field and shows an error with sound feedback.
     */
    public boolean validateData() {
        if (!binding.txtProduct.isDataValid(false)) {
            return false;
        }

        String productNum = binding.txtProduct.getString();
        
        // Check if selectedShipItem is set and is product num is the same
        if (selectedShipItem != null && selectedShipItem.getProductNum().equals(productNum)) {
            return true;
        }

        // Search list for product number/UPC/SKU
        ShipItem selectedItem = searchList(productNum);
        if (selectedItem == null) {
            binding.txtProduct.clear(false);
            String errorString = getString(R.string.error_product_not_found_unpacked);

            UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, errorString, sfx);

            return false;
        } else {
            selectedShipItem = selectedItem;
            return true;
        }
    }

    public void setProductNumberField(String productNumber) {
        binding.txtProduct.setText(productNumber);
    }

    /**
     * Searches the unpacked carton for entered data.
     *
     * @param enteredData data to compare to the unpacked items
     * @return ShipItem selected
     */
    public ShipItem searchList(String enteredData) {
        // Only the first carton, the unpacked one, is searched, and the first matching item in
        // list order wins. A match also becomes selectedShipItem.
        ShipCarton unpackedCarton = packItemAdapter.getShipCartonList(false).get(0);
        for (ShipItem item : unpackedCarton.getItemList()) {
            boolean
                    isFound =
                    (enteredData.equalsIgnoreCase(item.getProductNum()) ||
                            enteredData.equalsIgnoreCase(item.getUpc()) ||
                                    enteredData.equalsIgnoreCase(item.getSku()));

            if (!isFound) {
                // When the field reports UPC data, a second check adds one leading zero, so an
                // entry of 12345 matches a stored 012345 in product number, UPC or SKU.
                String paddedData = "0" + enteredData;
                isFound = (binding.txtProduct.isUPC() &&
                        (paddedData.equalsIgnoreCase(item.getProductNum()) ||
                        paddedData.equalsIgnoreCase(item.getUpc()) ||
                        paddedData.equalsIgnoreCase(item.getSku())));
            }

            if (isFound) {
                selectedShipItem = item;
                return item;
            }
        }

        return null;
    }

    /**
     * Loads the cartons into the item list and the carton picker.
     *
     * @param context           context of activity
     * @param repackItems       cartons to display
     * @param recalculateWeight whether carton weights are recalculated
     */
    public void updateTableView(Context context,
                                List<ShipCarton> repackItems,
                                boolean recalculateWeight) {
        if (packItemAdapter != null) {
            packItemAdapter.init(context, repackItems, recalculateWeight);
        }

        if (cartonAdapter != null) {
            cartonAdapter.setShipCartonList(repackItems);
        }

        // Whatever the picker currently names is recounted after the reload, and the selected item
        // is then cleared.
        updateItemCountLabel();

        // clear out ship item
        selectedShipItem = null;
    }

    /**
     * Retrieve the list of cartons in this ship.
     * @param clearListItemData passed through to the adapter
     * @return list of cartons
     */
    public List<ShipCarton> getCartonList(boolean clearListItemData) {
        return packItemAdapter.getShipCartonList(clearListItemData);
    }

}
