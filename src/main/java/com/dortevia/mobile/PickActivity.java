/*
 * Runs the picking workflow by swapping three fragments (a pick search list, one pick's item list
 * and an item edit screen) into one container, with currentState recording which one is showing.
 * onFlowChanged turns an Action into a screen change, while navigateBack and onSaveInstanceState
 * read currentState to decide where back leads and what to restore. Loading a pick fetches it
 * through pickRepository, keeps a clone as originalPick, and shows the item list. Finishing runs
 * savePick, whose error handler can reset items named in a serial or tracking error and save once
 * more. After a successful save the user goes back to the work order, to search, or on to pack or
 * delivery, depending on a setting and access rights.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.SerializedObjectRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FragmentTagConst;
import com.dortevia.mobile.objects.ObjectTypeConst;
import com.dortevia.mobile.objects.pick.Pick;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.objects.pick.PickItemStatusConst;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.objects.tracking.TrackingItem;
import com.dortevia.mobile.objects.uom.UomConversion;
import com.dortevia.mobile.objects.voice.VoiceService;
import com.dortevia.mobile.util.Util;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PickActivity extends Hilt_PickActivity implements FlowListener {
    /**
     * Bundle key for the pick id only; the serialized pick itself is stored in
     * serializedObjectRepository under that id and fetched back in onCreate.
     */
    private static final String KEY_PICK_ID = "key_pick_id";
    /**
     * Key for an Action value, used both in saved instance state and in intent extras, as the
     * start state here and as the state handed to the work order, pack and delivery activities.
     */
    public static final String SAVED_STATE = "saved_state";
    public static final String KEY_PICK_NUM = "key_pick_num";
    /**
     * When the woNum read under this key is non-empty the pick belongs to a work order, so leaving
     * or finishing returns to that work order instead of to the search list.
     */
    public static final String KEY_WO_NUM = "key_wo_num";
    /**
     * Request code whose result refreshes the item list's display settings, but only while
     * currentState is LOAD_ORDER.
     */
    public static final int SETTINGS_PICK = 1122;
    private static final String FRAG_ITEM_LIST = "frag_item_list";
    private static final String FRAG_ORDER_LIST = "frag_pick_list";

    @Inject FbAmplitude fbAmplitude;
    @Inject PickRepository pickRepository;
    @Inject ShipRepository shipRepository;

    /**
     * Built in onCreate rather than injected, because it takes this activity and its composite
     * disposable.
     */
    private SerializedObjectRepository serializedObjectRepository;
    private Pick pick;
    /**
     * Clone taken when a pick loads, passed with pick to every item list fragment; it is not
     * persisted, so after recreation it is whatever the field holds then.
     */
    private Pick originalPick;
    /**
     * Screen currently shown; stays LOAD_SEARCH when no saved state or intent extras replace it.
     */
    private Action currentState = Action.LOAD_SEARCH;
    private PickItemListFragment fragItemList;
    private PickItemEditFragment fragItemEdit;
    private PickFragment fragOrderList;
    /**
     * Message of the last serial or tracking save error; the same message arriving twice in a row
     * stops the automatic retry and reloads the pick.
     */
    private String serialErrorMessage;
    /**
     * Set when the save error handler reset items to started. The next completed save then reopens
     * the pick, and navigateToFragItemList builds a fresh list fragment and clears the flag.
     */
    private boolean errorSavingPick;
    private String woNum;
    private String pickNum;

    /**
     * On recreation this restores state and returns without calling onFlowChanged, so fragments
     * the fragment manager restored stay in place. When a pick id was saved, the pick is read back
     * asynchronously and currentState is only assigned in the callback. An item edit screen
     * (LOAD_ITEM) is not kept: navigateBack moves back to the item list. On a fresh start the work
     * order number, pick number and start Action come from the intent extras and are dispatched
     * through onFlowChanged.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        serializedObjectRepository = new SerializedObjectRepository(this, getCompositeDisposable());

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_PICK_ID)) {
                serializedObjectRepository.getObject(savedInstanceState.getInt(KEY_PICK_ID), ObjectTypeConst.PICK, new FbSingleDisposableObserver<String>(this, getSupportFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull final String s) {
                        super.onSuccess(s);
                        pick = Pick.deserialize(s);
                        // After recreation the field is empty, so the restored list fragment is
                        // found by its tag and given the restored pick.
                        if (fragItemList == null) {
                            fragItemList = (PickItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
                            if (fragItemList != null) {
                                fragItemList.setPick(pick, originalPick);
                            }
                        }
                        currentState = (Action) savedInstanceState.getSerializable(SAVED_STATE);
                        if (currentState == Action.LOAD_ITEM) {
                            navigateBack();
                        }
                    }
                });
            } else {
                currentState = (Action) savedInstanceState.getSerializable(SAVED_STATE);

                if (currentState == Action.LOAD_ITEM) {
                    navigateBack();
                }
            }

            return;
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            final Bundle extras = getIntent().getExtras();

            if (extras.containsKey(KEY_WO_NUM)) {
                woNum = extras.getString(KEY_WO_NUM);
            }
            if (extras.containsKey(KEY_PICK_NUM)) {
                pickNum = extras.getString(KEY_PICK_NUM);
            }
            currentState = (Action) extras.getSerializable(SAVED_STATE);
        }

        onFlowChanged(currentState);
    }

    /**
     * Writes the serialized pick to the repository on every save, keyed by its id, so the bundle
     * only carries the id and the Action.
     */
    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        if (pick != null) {
            outState.putInt(KEY_PICK_ID, pick.getId());
            serializedObjectRepository.insert(pick.getId(), ObjectTypeConst.PICK, Pick.serialize(pick));
        }

        outState.putSerializable(SAVED_STATE, currentState);

        super.onSaveInstanceState(outState);
    }

    /**
     * Back and the action bar's home button share navigateBack, so both prompt about unsaved
     * changes the same way.
     */
    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == SETTINGS_PICK &&
                currentState == Action.LOAD_ORDER) {
            fragItemList.updateDisplaySettings();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Behaviour depends on currentState. From the item list (LOAD_ORDER or LOAD_ORDER_LIST) voice
     * output stops, and a modified list prompts to save or discard. With a work order the activity
     * then finishes; without one the search list is shown. From the edit screen it returns to the
     * item list without saving; any other state finishes the activity.
     */
    private void navigateBack() {
        hideScanner();
        switch (currentState) {
            case LOAD_ORDER_LIST:
            case LOAD_ORDER:
                if (!Util.isEmpty(woNum)) {
                    VoiceService.stop();

                    if (fragItemList != null && fragItemList.isModified()) {
                        // Save hands control to savePick, whose completion picks the next screen;
                        // discard logs the cancel with the pick number and clears the pick state
                        // before leaving.
                        Util.showConfirmDialog(this, R.string.changed_not_saved, R.string.save, R.string.discard, (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.ORDER_SAVED);
                                savePick();
                            } else {
                                fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_CANCELLED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pick.getNum()));
                                serialErrorMessage = null;
                                pickNum = null;
                                pick = null;
                                finish();
                            }
                        });
                    } else {
                        pickNum = null;
                        serialErrorMessage = null;
                        pick = null;
                        fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.ORDER_DISMISSED);
                        finish();
                    }

                } else {
                    VoiceService.stop();

                    if (fragItemList != null && fragItemList.isModified()) {
                        // Same prompt as the work order branch, but discarding returns to the
                        // search list instead of finishing the activity.
                        Util.showConfirmDialog(this, R.string.changed_not_saved, R.string.save, R.string.discard, (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                savePick();
                                fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.ORDER_SAVED);
                            } else {
                                fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_CANCELLED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pick.getNum()));
                                serialErrorMessage = null;
                                pickNum = null;
                                pick = null;
                                loadSearch();
                            }
                        });
                    } else {
                        fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.ORDER_DISMISSED);
                        loadSearch();
                        pickNum = null;
                        serialErrorMessage = null;
                        pick = null;
                    }
                }
                break;
            case LOAD_ITEM:
                showOrderItems();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Central dispatcher called from fragments and internally. LOAD_ORDER_LIST means returning
     * from the edit screen, which applies the edited item first; FINISH_ORDER saves; unknown
     * actions are ignored.
     */
    @Override
    public void onFlowChanged(final Action action) {
        hideScanner();
        switch (action) {
            case LOAD_SEARCH:
                loadSearch();
                break;
            case LOAD_ORDER:
                loadPick();
                break;
            case LOAD_ORDER_LIST:
                redisplayPick();
                break;
            case LOAD_ITEM:
                loadPickItem();
                break;
            case FINISH_ORDER:
                savePick();
                break;
            default:
                break;
        }
    }

    /**
     * Drops the item list reference so the screen shown after the save builds a new list fragment.
     * Save results are handled in the observer below.
     */
    private void savePick() {
        fragItemList = null;
        pickRepository.save(pick, new FbDisposableCompletableObserver(this, getSupportFragmentManager()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Part numbers for the success event are read only if a list fragment is held when
                // the save completes.
                final List<String> partNums = new ArrayList<>();
                if (fragItemList != null) {
                    final List<PickItem> pickItemList = fragItemList.getPickItemList();
                    if (pickItemList != null) {
                        for (final PickItem pickItem : pickItemList) {
                            partNums.add(pickItem.getPart().getNum());
                        }
                    }
                }
                // With a work order: if the error handler reset items, the pick is reopened for
                // picking; otherwise control returns to the work order activity in its LOAD_ORDER
                // state and woNum is cleared.
                if (!Util.isEmpty(woNum)) {
                    if (errorSavingPick) {
                        fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_FAILED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pick.getNum(), FbAmplitude.PropertyKey.ERROR.getString(), "woNum is empty"));
                        onFlowChanged(Action.LOAD_ORDER);
                    } else {
                        final Intent intent = new Intent(PickActivity.this, WorkOrderActivity.class);
                        //Go to Work Order picking
                        intent.putExtra(SAVED_STATE, Action.LOAD_ORDER);
                        intent.putExtra(KEY_WO_NUM, woNum);
                        // CLEAR_TOP removes activities above an existing WorkOrderActivity in the
                        // task, this one included, instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_SUCCEEDED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pick.getNum(), FbAmplitude.PropertyKey.PART_NUMBERS.getString(), partNums));
                        startActivity(intent);
                        woNum = null;
                    }
                } else if (errorSavingPick) {
                    // Keeps the pick number so loadPick reopens this same pick instead of reading
                    // a selection from the search list.
                    pickNum = pick.getNum();
                    fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_FAILED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pick.getNum(), FbAmplitude.PropertyKey.ERROR.getString(), "Error saving pick"));
                    onFlowChanged(Action.LOAD_ORDER);
                } else {
                    if (pick != null) {
                        fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_SUCCEEDED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pick.getNum(), FbAmplitude.PropertyKey.PART_NUMBERS.getString(), partNums));
                        Util.showMessage(PickActivity.this, String.format(getString(R.string.pick_finished), pick.getNum()));
                    }
                    chooseNavigation();
                }
            }

            // Serial errors (duplicate, invalid, null) and tracking errors (not found, not equal)
            // get one automatic retry. The message is stored, items whose values appear in it are
            // reset to started, and the pick is saved again. Other server exceptions show their
            // message and reopen the pick; anything else shows a general message, is recorded with
            // the crash reporter, and returns to search.
            @Override
            public void onError(final Throwable e) {
                if (e instanceof FishbowlException) {
                    final FishbowlException exception = ((FishbowlException) e);
                    if (exception.getCode() == FbiMessage.SERIAL_DUPLICATE.getId() || exception.getCode() == FbiMessage.SERIAL_INVALID.getId() || exception.getCode() == FbiMessage.SERIAL_NULL.getId()) {
                        // Example: a first failure with message M stores M and retries; if the
                        // retry fails with exactly M again, the stored message is cleared and the
                        // pick is reloaded, so at most one retry happens per message.
                        if (e.getMessage().equals(serialErrorMessage)) {
                            serialErrorMessage = null;
                            loadPick();
                        } else {
                            serialErrorMessage = e.getMessage();
                            Util.showAlertDialog(PickActivity.this, serialErrorMessage + " " + getString(R.string.error_picked_possible));
                            // Items already STARTED are skipped; for the rest, serial strings and
                            // tracking values are gathered into one list to test against the
                            // message.
                            for (final PickItem pickItem : pick.getPickItems().getItemList()) {
                                if (pickItem.getStatusId() == PickItemStatusConst.STARTED.getId())
                                    continue;
                                final List<String> serialList = new ArrayList<>(pickItem.getSerialStringList());
                                if (pickItem.getTracking() != null) {
                                    for (final TrackingItem trackingItem : pickItem.getTracking().getTrackingItemList()) {
                                        serialList.add(trackingItem.getTrackValue());
                                    }
                                }
                                for (String serial : serialList) {
                                    // A value that parses as a date is rewritten in the US "MMM d,
                                    // yyyy" pattern so it can be searched for in that form within
                                    // the message text.
                                    final Date date = Util.parseDate(serial);
                                    if (date != null)
                                        serial = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date);
                                    // The first value found in the message resets that item to
                                    // STARTED, clears its tracking, and marks errorSavingPick;
                                    // break skips the item's remaining values.
                                    if (e.getMessage().contains(serial)) {
                                        errorSavingPick = true;
                                        pickItem.setStatusId(PickItemStatusConst.STARTED.getId());
                                        pickItem.setTracking(null);
                                        break;
                                    }
                                }
                            }
                            // Saves again with the reset items; a failure lands back in this
                            // handler, where the stored message decides whether to stop.
                            savePick();
                        }
                    } else if (exception.getCode() == FbiMessage.TRACKING_NOT_FOUND.getId() || exception.getCode() == FbiMessage.TRACKING_NOT_EQUAL.getId()) {
                        if (e.getMessage().equals(serialErrorMessage)) {
                            serialErrorMessage = null;
                            loadPick();
                        } else {
                            serialErrorMessage = e.getMessage();
                            Util.showAlertDialog(PickActivity.this, serialErrorMessage + " " + getString(R.string.error_picked_possible));
                            for (final PickItem pickItem : pick.getPickItems().getItemList()) {
                                if (pickItem.getStatusId() == PickItemStatusConst.STARTED.getId())
                                    continue;
                                final List<String> serialList = new ArrayList<>(pickItem.getSerialStringList());
                                if (pickItem.getTracking() != null) {
                                    for (final TrackingItem trackingItem : pickItem.getTracking().getTrackingItemList()) {
                                        serialList.add(trackingItem.getTrackValue());
                                    }
                                }
                                // Unlike the serial branch, an item is reset only when every value
                                // appears in the message: the loop stops at the first miss with
                                // foundMatch false. With values [A, B] and a message holding only
                                // A, nothing is reset; an item with no values is never reset.
                                // Tracking is kept here.
                                boolean foundMatch = false;
                                for (String serial : serialList) {
                                    final Date date = Util.parseDate(serial);
                                    if (date != null)
                                        serial = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date);
                                    foundMatch = e.getMessage().contains(serial);
                                    if (!foundMatch) break;
                                }
                                if (foundMatch) {
                                    errorSavingPick = true;
                                    pickItem.setStatusId(PickItemStatusConst.STARTED.getId());
                                }
                            }
                            savePick();
                        }
                    } else {
                        final String message = ((FishbowlException) e).getMessage();
                        Util.showAlertDialog(PickActivity.this, message);
                        onFlowChanged(Action.LOAD_ORDER);
                    }
                } else {
                    Util.showMessage(PickActivity.this, FbiMessage.GENERAL.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    loadSearch();
                }
            }
        });
        // Assigned as soon as the save starts, before the observer runs, so any screen chosen on
        // completion through onFlowChanged or loadSearch overrides it.
        currentState = Action.LOAD_SEARCH;
    }

    /**
     * Clears the pick and reuses or creates the search fragment. commitAllowingStateLoss lets the
     * replace go through even after state was saved, such as from an asynchronous save result,
     * where commit would throw.
     */
    public void loadSearch() {
        pick = null;
        if (fragOrderList == null) {
            fragOrderList = PickFragment.Companion.newInstance();
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragOrderList, FRAG_ORDER_LIST);
        transaction.commitAllowingStateLoss();

        setActionBarTitle(R.string.pick_name);
        currentState = Action.LOAD_SEARCH;
    }

    /**
     * Requires an item list with a selected item. The selected item's unit conversions load first;
     * if the pick is still ENTERED it is marked STARTED and saved before the edit screen appears,
     * so LOAD_ITEM is set only after that save completes.
     */
    private void loadPickItem() {
        if (fragItemList == null) {
            fragItemList = (PickItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
        }

        final PickItem selectedPickItem = fragItemList.getSelectedPickItem();

        new UomConversionRepository(this, getCompositeDisposable()).findAll(selectedPickItem.getUom().getId(), new FbSingleDisposableObserver<List<UomConversion>>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull final List<UomConversion> uomConversions) {
                super.onSuccess(uomConversions);
                selectedPickItem.getUom().setUomConversions(new UomConversion.UomConversions(uomConversions));
                fragItemEdit = PickItemEditFragment.newInstance(selectedPickItem);
                // The list reference is dropped; redisplayPick or showOrderItems rebuild it from
                // pick and originalPick when the user returns.
                fragItemList = null;
                if (Pick.Status.ENTERED.getId() == pick.getStatusId()) {
                    pick.setStatusId(Pick.Status.STARTED.getId());
                    pickRepository.save(pick, new FbDisposableCompletableObserver(PickActivity.this, getSupportFragmentManager()) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, fragItemEdit, FragmentTagConst.PICK_ITEM_FRAGMENT.getTag());
                            transaction.commit();
                            currentState = Action.LOAD_ITEM;
                        }
                    });
                } else {
                    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fragItemEdit, FragmentTagConst.PICK_ITEM_FRAGMENT.getTag());
                    transaction.commit();
                    currentState = Action.LOAD_ITEM;
                }
            }
        });
    }

    /**
     * Applies the quantity, original tracking and original location from the edit screen to the
     * item list. A true result from pickItem finishes the order (assigning the logged-in user when
     * that setting is on and speaking a notice); false shows the list again.
     */
    private void redisplayPick() {
        if (fragItemEdit == null) {
            // The edit fragment is looked up by tag when the reference was lost, for example after
            // recreation.
            fragItemEdit = (PickItemEditFragment) getSupportFragmentManager().findFragmentByTag(FragmentTagConst.PICK_ITEM_FRAGMENT.getTag());
        }
        if (fragItemList == null) {
            fragItemList = PickItemListFragment.newInstance(pick, originalPick);
        }
        final PickItem pickItem = fragItemEdit.getPickItem();
        final boolean wasPicked = fragItemList.pickItem(pickItem, fragItemEdit.getQuantity(), fragItemEdit.getOriginalTracking(), fragItemEdit.getOriginalLocation());
        fragItemEdit = null;

        if (wasPicked) {
            if (FishbowlSettings.getBoolean(this, FishbowlSettings.FishbowlPref.KEY_PICK_ASSIGN_USER_ON_FINISH)) {
                pick.setUserName(FishbowlSettings.getString(this, FishbowlSettings.FishbowlPref.KEY_LOGGED_IN_USER_NAME));
            }
            VoiceService.speak(this, "Pick Completed", false);
            onFlowChanged(Action.FINISH_ORDER);
        } else {
            showOrderItems();
        }
    }

    /**
     * Reuses a held list fragment or builds one from pick and originalPick. The title gains a
     * leading "*" only when the list is modified; otherwise the current title is left unchanged.
     */
    private void showOrderItems() {
        if (fragItemList == null) {
            fragItemList = PickItemListFragment.newInstance(pick, originalPick);
        }

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragItemList, FRAG_ITEM_LIST);
        transaction.commit();

        currentState = Action.LOAD_ORDER_LIST;

        if (fragItemList.isModified()) {
            setActionBarTitle("* " + getString(R.string.label_pick_number) + ":" + pick.getNum());
        }
    }

    /**
     * Chooses which pick to load: pickNum or woNum from the fields if either is set; otherwise the
     * pick selected in the search list; otherwise the current pick's number; with none of these it
     * returns and leaves currentState unchanged. PICK_STARTED is logged only for the latter two
     * sources. On success the result is stored, cloned into originalPick and shown.
     */
    private void loadPick() {
        String pickNum = this.pickNum;
        final String woNum = this.woNum;
        if (Util.isEmpty(pickNum) && Util.isEmpty(woNum)) {
            if (fragOrderList == null) {
                fragOrderList = (PickFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_LIST);
            }
            if (fragOrderList != null && fragOrderList.getSelectedPick() != null) {
                pickNum = fragOrderList.getSelectedPick().getNum();
            } else if (pick == null) {
                return;
            } else {
                pickNum = pick.getNum();
            }
            fbAmplitude.log(FbAmplitude.Module.PICK, FbAmplitude.Event.PICK_STARTED, ImmutableMap.of(FbAmplitude.PropertyKey.PICK_NUMBER.getString(), pickNum));
        }
        pickRepository.loadPick(pickNum, woNum, new FbMaybeDisposableObserver<Pick>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull final Pick pick) {
                super.onSuccess(pick);
                PickActivity.this.pick = pick;
                originalPick = pick.clone();
                navigateToFragItemList(pick, originalPick);
            }
        });
        // Set when the load starts, not when it finishes, so back navigation already treats the
        // screen as the item list.
        currentState = Action.LOAD_ORDER;
    }

    public void navigateToFragItemList(final Pick pick, final Pick originalPick) {
        // Reuse the existing item list and update its data,
        // unless the last save failed; then build a new list
        if (fragItemList != null && !errorSavingPick) {
            fragItemList.setPick(pick, originalPick);
        } else {
            fragItemList = PickItemListFragment.newInstance(pick, originalPick);
            errorSavingPick = false;
        }

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragItemList, FRAG_ITEM_LIST);
        transaction.commitAllowingStateLoss();
        // Drops the search fragment so the next loadSearch creates a new one.
        fragOrderList = null;

        setActionBarTitle(getString(R.string.label_pick_number) + ": " + pick.getNum());
    }

    /**
     * With the select-and-continue setting, a scan on a shown item list finds the matching item
     * (using the UPC flag) and starts picking it, and a scan on a shown search list loads the
     * selected order. A scan matching no item does nothing; every other case goes to the default
     * scan handling.
     */
    @Override
    public void onScanComplete(final View currentFocus, final Result result, final boolean isUPC, final boolean isTextScan) {
        if (fragItemList != null && fragItemList.isAdded() && FishbowlSettings.getBoolean(this, FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
            final PickItem pickItem = fragItemList.searchList(result.getText(), isUPC);
            if (pickItem != null) {
                fragItemList.setSelectedPickItem(pickItem);
                fragItemList.pickItem(false);
            }
        } else if (fragOrderList != null && fragOrderList.isAdded() && FishbowlSettings.getBoolean(this, FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
            fragOrderList.loadOrder(true);
        } else {
            super.onScanComplete(currentFocus, result, isUPC, isTextScan);
        }
    }

    /**
     * Runs after a successful save without a work order. No pick, no orders or more than one order
     * leads to search. For exactly one order, unless the setting asks for search, open shipments
     * for that order are looked up; the first one opens pack or delivery when the setting names it
     * and the session has that access right, and otherwise search is shown.
     */
    private void chooseNavigation() {
        if (pick == null) {
            onFlowChanged(Action.LOAD_SEARCH);
        } else {
            final List<Pick.PickOrder> orderList = pick.getPickOrders().getOrderList();
            if ((Util.isEmpty(orderList)) || (orderList.size() > 1)) {
                onFlowChanged(Action.LOAD_SEARCH);
            } else {  // A single order may continue to pack or delivery
                final String navigateTo = FishbowlSettings.getString(this, FishbowlSettings.FishbowlPref.KEY_NAVIGATION_PICK);
                if (getResources().getString(R.string.settings_navigation_search_value).equalsIgnoreCase(navigateTo)) {
                    onFlowChanged(Action.LOAD_SEARCH);
                } else {
                    final Pick.PickOrder order = orderList.get(0);
                    shipRepository.loadShipList(null, Ship.Status.ALL_OPEN, order.getOrderTypeId(), order.getOrderNum(), new FbSingleDisposableObserver<List<ShipmentSearch>>(this, getSupportFragmentManager()) {
                        @Override
                        public void onSuccess(@NonNull final List<ShipmentSearch> shipmentSearchList) {
                            super.onSuccess(shipmentSearchList);
                            if (Util.isEmpty(shipmentSearchList)) {
                                onFlowChanged(Action.LOAD_SEARCH);
                                return;
                            }
                            final ShipmentSearch shipmentSearch = shipmentSearchList.get(0);
                            if (getResources().getString(R.string.settings_navigation_pack_value).equalsIgnoreCase(navigateTo) &&
                                    fishbowlConnection.getSession().hasAccess(AccessRight.PACK)) {
                                final Intent intent = new Intent(getApplicationContext(), PackActivity.class);
                                intent.putExtra("key_ship_num", shipmentSearch.getShipNumber());
                                intent.putExtra(SAVED_STATE, Action.LOAD_ORDER);
                                // The new activity starts and this one finishes, so back from pack
                                // or delivery does not return to the finished pick.
                                startActivity(intent);
                                finish();
                            } else if (getResources().getString(R.string.settings_navigation_delivery_value).equalsIgnoreCase(navigateTo) &&
                                    fishbowlConnection.getSession().hasAccess(AccessRight.DELIVERY)) {
                                final Intent intent = new Intent(getApplicationContext(), DeliveryActivity.class);
                                intent.putExtra("key_ship_num", shipmentSearch.getShipNumber());
                                intent.putExtra(SAVED_STATE, Action.LOAD_ORDER);
                                startActivity(intent);
                                finish();
                            } else {
                                onFlowChanged(Action.LOAD_SEARCH);
                            }
                        }
                    });
                }
            }
        }
    }
}
