/*
 * Drives the pack workflow for one shipment: a search screen picks a shipment, an item list shows
 * its cartons and items, and an editor moves an item between cartons. onFlowChanged is the step
 * dispatcher, and currentState records the step so that back navigation, menu actions and scans
 * are routed to match it. The working shipment and a clone taken when it loads are kept so that
 * unsaved changes can be detected on back. Packing sends the shipment to the repository and logs
 * the outcome. It then prints a packing list, asks about printing or skips it, before moving to
 * delivery, pick or a fresh search.
 */
package com.dortevia.mobile;

import static com.dortevia.mobile.FbAmplitude.PropertyKey.ERROR;
import static com.dortevia.mobile.FbAmplitude.PropertyKey.PACK_NUMBER;
import static com.dortevia.mobile.FbAmplitude.PropertyKey.PART_NUMBERS;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.FbAmplitude.Event;
import com.dortevia.mobile.FbAmplitude.Module;
import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.reports.ReportParam;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.response.PrintReportResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.objects.ship.ShipItem;
import com.dortevia.mobile.objects.tracking.SerialBox;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.collect.ImmutableMap;
import com.google.zxing.Result;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class PackActivity extends Hilt_PackActivity implements FlowListener {

  /**
   * Key used both in the saved instance bundle and in launching intents to carry the Action to
   * start in.
   */
  public static final String SAVED_STATE = "saved_state";
  /**
   * Intent extra holding a shipment number; when set, it is preferred over the search screen's
   * selection, both when loading and when reporting the packed shipment.
   */
  public static final String KEY_SHIP_NUM = "key_ship_num";
  /**
   * Bundle keys for the working shipment and its unedited snapshot; both are read back in
   * onCreate.
   */
  private static final String KEY_SHIP = "key_ship";
  private static final String KEY_ORIGINAL_SHIP = "key_orig_ship";
  /**
   * Tags double as bundle keys and back-stack names; FRAG_ITEM_EDIT is matched against the top
   * back-stack entry in loadItem.
   */
  private static final String FRAG_ORDER_LIST = "frag_ship_list";
  private static final String FRAG_ITEM_LIST = "frag_item_list";
  private static final String FRAG_ITEM_EDIT = "frag_item_edit";

  /**
   * Shipment being edited; cleared by loadSearch and replaced when loadShipment receives a result.
   */
  private Ship ship;
  /**
   * Snapshot cloned from ship right after loading; navigateBack compares ship to it with equals to
   * decide whether to prompt to save.
   */
  private Ship originalShip;
  private PackFragment fragOrderList;
  /**
   * Current step of the flow; navigateBack switches on it, and each load method sets it.
   */
  private Action currentState = Action.LOAD_SEARCH;
  private PackItemListFragment fragItemList;
  private PackItemEditFragment fragItemEdit;
  private String shipNum;
  /**
   * Filled asynchronously from onCreate, so fragments created before that callback returns are
   * given null.
   */
  private CartonType defaultCartonType;
  @Inject CarrierRepository carrierRepository;
  @Inject ShipRepository shipRepository;
  @Inject SystemRepository systemRepository;
  @Inject FishbowlConnection fishbowlConnection;
  @Inject FbAmplitude fbAmplitude;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // This lookup runs alongside the flow started below; no later step waits for it.
    shipRepository.getDefaultCartonType(new FbMaybeDisposableObserver<CartonType>(this) {
      @Override public void onSuccess(CartonType cartonType) {
        super.onSuccess(cartonType);
        defaultCartonType = cartonType;
      }
    });

    // On recreation the fragment manager restores fragments itself, so only fields are reloaded
    // and onFlowChanged is not called again.
    if (savedInstanceState != null) {
      currentState = (Action) savedInstanceState.getSerializable(SAVED_STATE);
      if (savedInstanceState.containsKey(KEY_SHIP)) {
        ship = (Ship) savedInstanceState.getSerializable(KEY_SHIP);
      }
      if (savedInstanceState.containsKey(KEY_ORIGINAL_SHIP)) {
        originalShip = (Ship) savedInstanceState.getSerializable(KEY_ORIGINAL_SHIP);
      }
      // The order list was stored with putFragment in onSaveInstanceState, so it is fetched back
      // the same way rather than by tag.
      if (savedInstanceState.containsKey(FRAG_ORDER_LIST)) {
        fragOrderList = (PackFragment) getSupportFragmentManager()
          .getFragment(savedInstanceState, FRAG_ORDER_LIST);
      }
      // An editor still on screen is found by tag and given the restored ship's cartons, which is
      // why ship must be restored first.
      if (fragItemEdit == null) {
        fragItemEdit =
          (PackItemEditFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_EDIT);
        if (fragItemEdit != null) {
          fragItemEdit.setCartonList(ship.getCartonList());
        }
      }
    } else {
      // A fresh start reads the optional shipment number and the starting Action from the
      // launching intent.
      if (getIntent() != null && getIntent().getExtras() != null) {
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey(KEY_SHIP_NUM)) {
          shipNum = bundle.getString(KEY_SHIP_NUM);
        }
        currentState = (Action) bundle.getSerializable(SAVED_STATE);
      }
      // Starts the first step: LOAD_SEARCH by default, or the Action the intent supplied.
      onFlowChanged(currentState);
    }
  }

  @Override protected void onSaveInstanceState(@NonNull Bundle outState) {
    if (ship != null) {
      outState.putSerializable(KEY_SHIP, ship);
    }
    if (originalShip != null) {
      outState.putSerializable(KEY_ORIGINAL_SHIP, originalShip);
    }
    outState.putSerializable(SAVED_STATE, currentState);
    // putFragment is only valid for a fragment attached to this manager, hence the isAdded check.
    if (fragOrderList != null && fragOrderList.isAdded()) {
      getSupportFragmentManager().putFragment(outState, FRAG_ORDER_LIST, fragOrderList);
    }
    super.onSaveInstanceState(outState);
  }

  @Override public void onBackPressed() {
    navigateBack();
  }

  /**
   * Home is consumed here; save and pack run their action and still return the superclass result.
   */
  @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      navigateBack();
      return true;
    } else if (id == R.id.action_save) {
      saveShipment();
    } else if (id == R.id.action_pack) {
      packShipment();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Back from the order or order list prompts to save when the shipment differs from the loaded
   * snapshot; back from the editor returns to the item list; back from any other step closes the
   * activity.
   */
  private void navigateBack() {
    hideScanner();
    switch (currentState) {
      case LOAD_ORDER_LIST:
      case LOAD_ORDER:
        if (fragItemList != null && ship != null) {
          // When the order list fragment exists, cartons are first pulled from the item list so
          // the equals check sees the current layout.
          if (fragOrderList != null) {
            ship.setCartonList(fragItemList.getCartonList(true));
          }
          if (!ship.equals(originalShip)) {
            // Refreshes the table from ship's cartons before the confirm dialog appears.
            fragItemList.updateTableView(this, ship.getCartonList(), false);
            Util.showConfirmDialog(this, R.string.changed_not_saved, R.string.save, R.string.discard,
              (di, position) -> {
                if (position == DialogInterface.BUTTON_POSITIVE) {
                  saveShipment();
                } else {
                  // Discard logs the cancel, then drops the changes by returning to search, which
                  // clears ship and originalShip.
                  fbAmplitude.log(Module.PACK, Event.PACK_CANCELLED, ImmutableMap
                      .of(PACK_NUMBER.getString(), ship.getShipNum() == null ? "null" : ship.getShipNum()));
                  loadSearch();
                }
              });
          } else {
            fbAmplitude.log(Module.PACK, Event.ORDER_DISMISSED);
            loadSearch();
          }
        } else {
          fbAmplitude.log(Module.PACK, Event.ORDER_DISMISSED);
          loadSearch();
        }
        break;
      case LOAD_ITEM:
        showOrderItems();
        break;
      default:
        finish();
    }
  }

  /**
   * Each case runs that step's loader, except LOAD_ORDER_LIST, which commits the editor's pending
   * carton move before returning to the item list.
   */
  @Override public void onFlowChanged(Action state) {
    hideScanner();
    switch (state) {
      case LOAD_SEARCH:
        loadSearch();
        break;
      case LOAD_ORDER:
        loadShipment();
        break;
      case LOAD_ITEM:
        loadItem();
        break;
      case LOAD_ORDER_LIST:
        // When the field is unset, as after recreation, the editor is looked up by tag and given
        // the current cartons.
        if (fragItemEdit == null) {
          fragItemEdit =
            (PackItemEditFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_EDIT);
          if (fragItemEdit != null) {
            fragItemEdit.setCartonList(ship.getCartonList());
          }
        }
        if (fragItemList == null) {
          fragItemList = PackItemListFragment.newInstance(ship, defaultCartonType);
        }
        // Applies the move using the quantity and tracking the editor held before editing, then
        // removes the editor and pops its back-stack entry so the item list shows again.
        packShipItem(
          this,
          fragItemEdit.getCartonList(),
          fragItemEdit.getFromShipCarton(),
          fragItemEdit.getToShipCarton(),
          fragItemEdit.getShipItem(),
          fragItemEdit.getOriginalQty(),
          fragItemEdit.getOriginalTracking()
        );
        getSupportFragmentManager().beginTransaction().remove(fragItemEdit).commit();
        getSupportFragmentManager().popBackStack();
        currentState = Action.LOAD_ORDER_LIST;
        break;
      case FINISH_ORDER:
        packShipment();
        break;
      case CHECK_PRINT:
        checkPrinting();
        break;
    }
  }

  /**
   * With select-and-continue on, a scan on the item list selects the matching item, then either
   * opens the editor or packs the item directly, depending on the show-edit-always setting. An
   * unmatched code is put into the product field and validated. On the order list the same setting
   * loads the order; otherwise the superclass handles the scan.
   */
  @Override public void onScanComplete(
    View view,
    Result scannedData,
    boolean isUPC,
    boolean isTextScan
  ) {
    boolean selectAndContinue = FishbowlSettings.getBoolean(
      this, FishbowlPref.KEY_SELECT_AND_CONTINUE
    );
    // The item list is checked first, so it takes the scan whenever it is attached.
    if (fragItemList != null && fragItemList.isAdded() && selectAndContinue) {
      ShipItem shipItem = fragItemList.searchList(scannedData.getText());
      if (shipItem != null) {
        fragItemList.setSelectedShipItem(shipItem);
        if (FishbowlSettings.getBoolean(this, FishbowlPref.KEY_PACK_SHOW_EDIT_ALWAYS)) {
          onFlowChanged(Action.LOAD_ITEM);
        } else {
          fragItemList.packShipItem(false, false);
        }
      } else {
        fragItemList.setProductNumberField(scannedData.getText());
        fragItemList.validateData();
      }
    } else if (
      fragOrderList != null
        && fragOrderList.isAdded()
        && FishbowlSettings.getBoolean(this, FishbowlPref.KEY_SELECT_AND_CONTINUE)
    ) {
      // loadOrder is called without the scanned text.
      fragOrderList.loadOrder();
    } else {
      super.onScanComplete(view, scannedData, isUPC, isTextScan);
    }
  }

  /**
   * Resets to the search screen, discarding the working shipment and snapshot.
   * commitAllowingStateLoss lets this run from dialog and network callbacks that may arrive after
   * state is saved, where commit would throw.
   */
  public void loadSearch() {
    ship = null;
    originalShip = null;
    if (fragOrderList == null) {
      fragOrderList = PackFragment.newInstance();
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_container, fragOrderList, FRAG_ORDER_LIST);
    transaction.commitAllowingStateLoss();
    setActionBarTitle(R.string.pack_name);
    currentState = Action.LOAD_SEARCH;
  }

  /**
   * Leaves the editor without applying its changes: the editor is removed and its back-stack entry
   * popped, revealing the item list.
   */
  private void showOrderItems() {
    if (fragItemList == null) {
      fragItemList = PackItemListFragment.newInstance(ship, defaultCartonType);
    }
    getSupportFragmentManager().beginTransaction().remove(fragItemEdit).commit();
    getSupportFragmentManager().popBackStack();
    setActionBarTitle(getApplicationContext().getString(R.string.ship) + ": " + ship.getShipNum());
    currentState = Action.LOAD_ORDER_LIST;
  }

  /**
   * If canPack fails, the user is offered a save instead and nothing is packed. Otherwise the ship
   * is marked PACKED, its items are merged, and it is sent to the repository. Success logs the
   * part numbers and moves on to the print check, while failure logs the error message.
   */
  private void packShipment() {
    if (fragItemList == null) {
      fragItemList =
        (PackItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
    }
    if (!fragItemList.canPack()) {
      Util.showConfirmDialog(this, getString(R.string.place_item_in_pack),
        R.string.save, R.string.cancel, (di, which) -> {
        if (which == DialogInterface.BUTTON_POSITIVE) {
          saveShipment();
        }
      });
      return;
    }
    Ship ship = fragItemList.getShip();
    // The first carton is dropped from the list before packing; saveShipment keeps it.
    ship.getCartonList().remove(0);
    ship.setStatusId(Ship.Status.PACKED.getId());
    ship.mergeShipItems();
    // Part numbers are gathered after merging, one per item line in each remaining carton, so a
    // product split across two cartons appears twice.
    final List<String> partNumbers = new ArrayList<>();
    for (ShipCarton shipCarton : ship.getCartonList()) {
      for (ShipItem shipItem : shipCarton.getItemList()) {
        partNumbers.add(shipItem.getProductNum());
      }
    }

    shipRepository
      .pack(ship, new FbDisposableCompletableObserver(this, getSupportFragmentManager()) {
        @Override public void onComplete() {
          super.onComplete();
          fbAmplitude
              .log(Module.PACK, Event.PACK_SUCCEEDED, ImmutableMap
                  .of(PACK_NUMBER.getString(), ship.getShipNum() == null ? "null" : ship.getShipNum(),
                      PART_NUMBERS.getString(), partNumbers));
          Util.showMessage(
            PackActivity.this,
            String.format(
              getString(R.string.shipment_packed),
              (!Util.isEmpty(shipNum)) ? shipNum : fragItemList.getShip().getShipNum())
          );
          onFlowChanged(Action.CHECK_PRINT);
        }

        @Override public void onError(Throwable throwable) {
          super.onError(throwable);
          fbAmplitude
              .log(Module.PACK, Event.PACK_FAILED, ImmutableMap
                  .of(PACK_NUMBER.getString(), ship.getShipNum() == null ? "null" : ship.getShipNum(),
                      ERROR.getString(), throwable.getMessage() != null ? throwable.getMessage() : "null"));
        }
      });
  }

  /**
   * Sends the current shipment through the same pack call without removing a carton or changing
   * its status, then returns to search on success.
   */
  private void saveShipment() {
    if (fragItemList == null) {
      fragItemList =
        (PackItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
    }
    Ship ship = fragItemList.getShip();
    ship.mergeShipItems();
    shipRepository
      .pack(ship, new FbDisposableCompletableObserver(this, getSupportFragmentManager()) {
        @Override public void onComplete() {
          super.onComplete();
          fbAmplitude.log(Module.PACK, Event.ORDER_SAVED);
          Util.showMessage(PackActivity.this,
            getString(R.string.save_success, ship.getShipNum() == null ? "null" : ship.getShipNum()));
          onFlowChanged(Action.LOAD_SEARCH);
        }
      });
  }

  /**
   * Chooses where to go after packing: the navigation setting leads to delivery or pick only when
   * the session holds that access right, and otherwise to search. The print setting then decides:
   * never skips printing, always prints, and any other value shows a Yes/No dialog.
   */
  private void checkPrinting() {
    if (fragItemList == null) {
      fragItemList =
        (PackItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
    }
    Ship ship = fragItemList.getShip();
    Action nextAction;
    String navigation = FishbowlSettings.getString(
      getApplicationContext(), FishbowlPref.KEY_NAVIGATION_PACK
    );
    if (getResources().getString(R.string.settings_navigation_delivery_value)
      .equalsIgnoreCase(navigation)
      && fishbowlConnection.getSession().hasAccess(AccessRight.DELIVERY)
    ) {
      nextAction = Action.LAUNCH_DELIVERY;
    } else if (getResources().getString(R.string.settings_navigation_pick_search_value)
      .equalsIgnoreCase(navigation)
      && fishbowlConnection.getSession().hasAccess(AccessRight.PICK)
    ) {
      nextAction = Action.LAUNCH_PICK;
    } else {
      nextAction = Action.LOAD_SEARCH;
    }

    // Compared case-insensitively against fixed words, unlike the navigation setting, which is
    // compared against string resources.
    String printPack = FishbowlSettings.getString(this, FishbowlPref.KEY_PACK_PRINT);
    if ("never".equalsIgnoreCase(printPack)) {
      finishNavigation(nextAction);
    } else if ("always".equalsIgnoreCase(printPack)) {
      printPackingList(ship, nextAction);
    } else {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
      builder.setTitle(getString(R.string.app_name) + " Pack");
      builder.setMessage("Print Packing List?");
      // Not cancelable, so one of the two buttons must be pressed and navigation continues either
      // way.
      builder.setCancelable(false);
      builder.setPositiveButton("Yes", (dialogInterface, i) -> {
        printPackingList(ship, nextAction);
      });
      builder.setNegativeButton("No", (dialogInterface, i) -> {
        finishNavigation(nextAction);
      });
      AlertDialog alertDialog = builder.create();
      alertDialog.show();
    }
  }

  /**
   * Pick starts with no extras; delivery is given this shipment's number and opens straight into
   * LOAD_ORDER. Both finish this activity, while LOAD_SEARCH stays here.
   */
  private void finishNavigation(Action action) {
    switch (action) {
      case LAUNCH_PICK:
        Intent pickIntent = new Intent(getApplicationContext(), PickActivity.class);
        startActivity(pickIntent);
        finish();
        break;
      case LAUNCH_DELIVERY:
        Intent deliveryIntent = new Intent(getApplicationContext(), DeliveryActivity.class);
        deliveryIntent.putExtra(KEY_SHIP_NUM, ship.getShipNum());
        deliveryIntent.putExtra(SAVED_STATE, Action.LOAD_ORDER);
        startActivity(deliveryIntent);
        finish();
        break;
      case LOAD_SEARCH:
        onFlowChanged(Action.LOAD_SEARCH);
        break;
    }
  }

  /**
   * Requests the Shipping report with this ship's id as shipID, and moves on only once the print
   * call succeeds.
   */
  private void printPackingList(Ship ship, Action action) {
    ReportParam shipId = new ReportParam("shipID", String.valueOf(ship.getId()));
    PrintReportRequest request = new PrintReportRequest("Shipping", shipId);
    systemRepository.printReport(request, new FbMaybeDisposableObserver<AsyncTaskResult<PrintReportResponse>>(
      this, getSupportFragmentManager()
    ) {
      @Override public void onSuccess
        (AsyncTaskResult<PrintReportResponse> packResponse) {
        super.onSuccess(packResponse);
        PackActivity packActivity = PackActivity.this;
        // Delivery opens DeliveryActivity on this shipment and finishes; LOAD_SEARCH returns to
        // the search screen.
        switch (action) {
          case LAUNCH_DELIVERY:
            Intent deliveryIntent = new Intent(packActivity, DeliveryActivity.class);
            deliveryIntent.putExtra(KEY_SHIP_NUM, ship.getShipNum());
            deliveryIntent.putExtra(SAVED_STATE, Action.LOAD_ORDER);
            packActivity.startActivity(deliveryIntent);
            packActivity.finish();
            break;
          case LOAD_SEARCH:
            packActivity.onFlowChanged(Action.LOAD_SEARCH);
            break;
        }
      }
    });
  }

  /**
   * Opens the editor for the item selected in the list, seeded with its carton, the carton header,
   * the carton list and the default carton type.
   */
  private void loadItem() {
    if (fragItemList == null) {
      fragItemList =
        (PackItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
    }
    // If the editor is already the top back-stack entry, only the state is updated, so a second
    // editor is not stacked on the first.
    int entryCount = getSupportFragmentManager().getBackStackEntryCount();
    if (entryCount != 0 &&
      FRAG_ITEM_EDIT.equals(
        getSupportFragmentManager().getBackStackEntryAt(entryCount - 1).getName()
      )
    ) {
      currentState = Action.LOAD_ITEM;
      return;
    }

    fragItemEdit = PackItemEditFragment.newInstance(
      fragItemList.getSelectedShipItem(),
      fragItemList.getSelectedCarton(),
      fragItemList.getSelectedCartonHeader(),
      fragItemList.getCartonList(false),
      defaultCartonType
    );
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fragment_container, fragItemEdit, FRAG_ITEM_EDIT);
    // Added rather than replaced and put on the back stack, so popping it reveals the item list
    // underneath.
    transaction.addToBackStack(FRAG_ITEM_EDIT);
    transaction.commit();
    currentState = Action.LOAD_ITEM;
  }

  /**
   * Fetches all carriers first, then the shipment by number, so the item list is built with both.
   */
  private void loadShipment() {
    currentState = Action.LOAD_ORDER;
    if (fragOrderList == null) {
      fragOrderList =
        (PackFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_LIST);
    }
    carrierRepository.fetchAllCarrier(new FbMaybeDisposableObserver<List<Carrier>>(this) {
      @Override public void onSuccess(List<Carrier> carriers) {
        super.onSuccess(carriers);
        shipRepository.findByNum(
          (!Util.isEmpty(shipNum)) ? shipNum : fragOrderList.getSelectedShipment().getShipNumber(),
          new FbMaybeDisposableObserver<Ship>(PackActivity.this, getSupportFragmentManager()) {
            @Override public void onSuccess(Ship shipResponse) {
              super.onSuccess(shipResponse);

              ship = shipResponse;

              // Cartons are converted to their pack-prep form before cloning, so originalShip
              // matches the loaded state and only later edits make equals fail in navigateBack.
              ship.setCartons(ship.getCartons().asPackPrep());
              originalShip = ship.clone();
              fragItemList = PackItemListFragment.newInstance(
                shipResponse,
                defaultCartonType,
                carriers
              );
              // Runs inside an async callback, hence commitAllowingStateLoss.
              FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
              transaction.replace(R.id.fragment_container, fragItemList, FRAG_ITEM_LIST);
              transaction.commitAllowingStateLoss();
              setActionBarTitle(getString(R.string.ship) + ": " + shipResponse.getShipNum());

              fbAmplitude.log(Module.PACK, Event.PACK_STARTED, ImmutableMap
                  .of(PACK_NUMBER.getString(), ship.getShipNum() == null ? "null" : ship.getShipNum()));
            }
          });
      }
    });
  }

  /**
   * Moves shipItem from fromCarton into toCarton. A reduced shipped quantity means a partial move:
   * the item keeps the remainder where it is, and a clone holding the moved amount goes into
   * toCarton. For example, an original of 10 and a new value of 3 leaves 7 on the item and adds a
   * clone of 3. An equal or larger quantity moves the whole item. The table is then redrawn, and a
   * message reports diffItem's quantity and product.
   */
  public void packShipItem(
    Context ctx,
    List<ShipCarton> cartonList,
    ShipCarton fromCarton,
    ShipCarton toCarton,
    ShipItem shipItem,
    Quantity originalQty,
    Tracking originalTracking
  ) {
    Quantity newQty = shipItem.getQuantityShipped();
    ShipItem diffItem = shipItem.clone();
    if (newQty.lessThan(originalQty)) {
      shipItem.setQuantityShipped(originalQty.subtract(newQty));
      diffItem.setQuantityShipped(originalQty.subtract(shipItem.getQuantityShipped()));
      toCarton.addToCarton(diffItem);
      // For serial-tracked items, the clone gets a copy of the serial boxes the item lists now,
      // and the item is left with the list returned by limitSN.
      if (shipItem.getTracking() != null && shipItem.getTracking().isTrackingSerial()) {
        List<SerialBox> moved =
          Tracking.limitSN(shipItem.getTracking(), originalTracking);
        // Diff tracking is the same as original tracking
        diffItem.setTracking(originalTracking);

        diffItem
          .getTracking()
          .getSerialTracking()
          .setSerialBoxList(
            new ArrayList<>(
              shipItem.getTracking().getSerialTracking().getSerialBoxList()
            )
          );

        shipItem.getTracking().getSerialTracking().setSerialBoxList(moved);
      }
    } else {
      fromCarton.removeFromCarton(shipItem);
      toCarton.addToCarton(shipItem);
    }

    fragItemList.updateTableView(ctx, cartonList, true);
    Util.showMessage(
      ctx,
      ctx.getString(
        R.string.moved_into_carton,
        diffItem.getQuantityShipped(),
        diffItem.getProductNum(),
        ctx.getString(R.string.carton_name, toCarton.getNumber())
      )
    );
  }
}
