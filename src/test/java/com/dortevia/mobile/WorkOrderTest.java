/*
 * Runs work orders against seeded server rows. The tests open an order and save its steps, list
 * unstarted orders when a setting asks, add an item, consume picked raw goods, finish an order
 * into finished goods, and pick raw goods through the pick screen first. workOrder seeds each
 * order under its own number so tests don't clash, and openOrder logs in and opens it. Most tests
 * then check the outcome with one SQL value, and row is the wait used to find list rows.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.ui.PartEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work orders (J20), behind the menu's licence check. */
public class WorkOrderTest extends AppTest {

    /**
     * Work order # (ids #, items #1 and #2): 2 WO-FG (in the uom given) from 4 WO-RAW, steps Cut and Weld, and its pick
     * W#, either picked into tag #00 at Stock 100 or still to pick from tag #00 at Stock 200.
     */
    private static final String TAG = "(SELECT id FROM tag WHERE num = #00)";

    /**
     * Each '#' is replaced by n only after the statements are built, so the TAG text spliced into
     * the pick item is renumbered too. With n = 1503 the order, work order and pick ids are 1503,
     * the items 15031 and 15032, the tag 150300 and the pick W1503. INSERT IGNORE lets the three
     * shared parts already exist. When picked, the tag holds 4, all committed, at location 1 and
     * is the pick item's tagId; otherwise it holds 10 uncommitted at location 2 and is its
     * srcTagId.
     */
    private static void workOrder(int n, int fgUom, boolean picked) throws Exception {
        String[] statements = {
                "INSERT IGNORE INTO part (id, num, description) VALUES (1501, 'WO-RAW', 'Steel bar'), (1502, 'WO-FG', 'Frame'),"
                        + " (1503, 'WO-ADD', 'Paint')",
                "INSERT INTO mo (id, num, statusId, locationGroupId) VALUES (#, 'M#', 20, 1)",
                "INSERT INTO moitem (id, moId, partId, qtyToFulfill) VALUES (#, #, 1502, 2)",
                "INSERT INTO wo (id, num, moItemId, statusId, customerId, locationGroupId, locationId, userId, qtyOrdered,"
                        + " qtyTarget, note, dateScheduled) VALUES (#, '#', #, 30, 2, 1, 1, 1, 2, 2, 'Weld with care', NOW())",
                "INSERT INTO woitem (id, woId, partId, typeId, sortId, qtyTarget, uomId) VALUES (#1, #, 1501, 20, 1, 4, 1),"
                        + " (#2, #, 1502, 10, 2, 2, " + fgUom + ")",
                "INSERT INTO woinstruction (woId, sortOrder, name, description, qtyReady) VALUES (#, 1, 'Cut', 'Cut the bars', 2),"
                        + " (#, 2, 'Weld', 'Weld the frame', 0)",
                "INSERT INTO tag (num, typeId, locationId, partId, qty, qtyCommitted) VALUES (#00, 30, "
                        + (picked ? "1, 1501, 4, 4)" : "2, 1501, 10, 0)"),
                "INSERT INTO pick (id, num, statusId, locationGroupId) VALUES (#, 'W#', " + (picked ? 40 : 10) + ", 1)",
                "INSERT INTO pickitem (pickId, statusId, orderTypeId, orderId, woItemId, partId, qty, uomId, srcLocationId,"
                        + " srcTagId, tagId, destTagId) VALUES (#, " + (picked ? "40" : "10") + ", 30, #, #1, 1501, 4, 1, 2, "
                        + (picked ? "NULL, " + TAG : TAG + ", NULL") + ", 1)"};
        for (int i = 0; i < statements.length; i++) statements[i] = statements[i].replace("#", String.valueOf(n));
        exec(statements);
    }

    /** Opens the work order from the list of started ones. */
    private Activity openOrder(int n) throws Exception {
        // Waits for the order's number row, opens it, then waits for the WO-RAW item, so callers
        // start with the items loaded.
        login();
        Activity wo = open(FlowListener.Action.LAUNCH_WORK_ORDER);
        click(row(wo, String.valueOf(n)));
        click(wo, R.id.btnOpen);
        row(wo, "WO-RAW");
        return wo;
    }

    @Test
    public void anOrderShowsItsItemsAndStepsAndSavesTheSteps() throws Exception {
        workOrder(1501, 1, false);
        Activity wo = openOrder(1501);
        for (String text : new String[]{"Northwind Traders", "Weld with care", "WO-FG", "Cut", "Weld the frame"}) {
            assertNotNull(text, shown(wo.getWindow().getDecorView(), text));
        }
        RecyclerView steps = wo.findViewById(R.id.listWoInstructions);
        click(steps.getChildAt(0).findViewById(R.id.imgStepFinish));
        click(wo, R.id.btnWoStepsSave);
        waitFor(() -> "Success".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // GROUP_CONCAT gives name, qtyReady and qtyFulfilled per step in sortOrder. Finishing the
        // first step takes Cut from 2 ready to 1 ready and 1 fulfilled, and Weld from 0 to 1
        // ready.
        assertEquals("Cut 1 1,Weld 1 0", value("SELECT GROUP_CONCAT(name, ' ', qtyReady, ' ', qtyFulfilled ORDER BY sortOrder)"
                + " FROM woinstruction WHERE woId = 1501"));
    }

    @Test
    public void allOpenOrdersAreListedWhenTheSettingsAskForThem() throws Exception {
        workOrder(1506, 1, false);
        // Status 10 is not a started order, so row should find it only because of the setting
        // saved after login.
        exec("UPDATE wo SET statusId = 10 WHERE id = 1506");
        login();
        FishbowlSettings.save(main, FishbowlPref.KEY_WO_SHOW_ALL_OPEN, true);
        row(open(FlowListener.Action.LAUNCH_WORK_ORDER), "1506");
    }

    @Test
    public void anAddedItemIsOnTheOrderAndItsPick() throws Exception {
        workOrder(1502, 1, true);
        Activity wo = openOrder(1502);
        shadowOf(wo).clickMenuItem(R.id.action_add);
        waitFor(() -> wo.findViewById(R.id.txt_part) != null);
        type(((PartEditText) wo.findViewById(R.id.txt_part)).getFbEditText(), "WO-ADD");
        type(wo, R.id.txt_qty, "3");
        click(wo, R.id.btn_save);
        row(wo, "WO-ADD");
        // The new item is type 20, target 3, uom 1, described as Add WO-ADD, with a pick item at
        // status 10 for 3; the pick, seeded at 40, is expected back at 20.
        assertEquals("20 3.000000000 1 Add WO-ADD 10 3.000000000 20", value("SELECT CONCAT_WS(' ', woitem.typeId, qtyTarget,"
                + " woitem.uomId, description, pickitem.statusId, pickitem.qty, pick.statusId) FROM woitem JOIN pickitem"
                + " ON pickitem.woItemId = woitem.id JOIN pick ON pick.id = pickitem.pickId WHERE woitem.partId = 1503 AND woId = 1502"));
    }

    @Test
    public void theQuantityConsumedLeavesThePickedStockAndTheRestIsFree() throws Exception {
        workOrder(1503, 1, true);
        Activity wo = openOrder(1503);
        click(wo, R.id.btnNext);
        waitFor(() -> wo.findViewById(R.id.itemList) != null);
        // The row found by its text supplies the quantity field, so 3 of the 4 picked are
        // consumed.
        type(row(wo, "WO-RAW").findViewById(R.id.txtQuantity), "3");
        shadowOf(wo).clickMenuItem(R.id.menu_done);
        row(wo, "WO-FG");
        shadowOf(wo).clickMenuItem(R.id.action_fulfill);
        waitFor(() -> value("SELECT statusId FROM wo WHERE id = 1503").equals(40));
        // Tag 150300 began with 4, all committed; after fulfilling it keeps the unused 1
        // uncommitted, and item 15031 records 3 used.
        assertEquals("1.000000000 0.000000000 3.000000000", value("SELECT CONCAT_WS(' ', qty, qtyCommitted, (SELECT qtyUsed"
                + " FROM woitem WHERE id = 15031)) FROM tag WHERE num = 150300"));
    }

    @Test
    public void aFinishedOrderStocksItsFinishedGoodsAndIsNoLongerOpen() throws Exception {
        // The finished-goods item gets uom 5, which is why typing 1 later yields a tag of 12.
        workOrder(1504, 5, true);
        Activity wo = openOrder(1504);
        click(wo, R.id.btnNext);
        waitFor(() -> wo.findViewById(R.id.itemList) != null);
        shadowOf(wo).clickMenuItem(R.id.menu_done);
        type(row(wo, "WO-FG").findViewById(R.id.txtQuantity), "1");
        // Taking the largest tag id before fulfilling lets the query match only a finished-goods
        // tag created afterwards.
        Object lastTag = value("SELECT MAX(id) FROM tag");
        shadowOf(wo).clickMenuItem(R.id.action_fulfill);
        waitFor(() -> "1504 saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // one box of frames is 12 each, in a new tag at the order's location
        assertEquals("40 0.000000000 Stock 100 12.000000000", value("SELECT CONCAT_WS(' ', wo.statusId, raw.qty, location.name,"
                + " fg.qty) FROM wo JOIN tag raw ON raw.num = 150400 JOIN tag fg ON fg.partId = 1502 JOIN location"
                + " ON location.id = fg.locationId WHERE wo.id = 1504 AND wo.dateFinished IS NOT NULL AND fg.id > " + lastTag));
    }

    @Test
    public void rawGoodsArePickedThroughThePickModuleBeforeTheyAreConsumed() throws Exception {
        workOrder(1505, 1, false);
        Activity wo = openOrder(1505);
        click(wo, R.id.btnNext);
        waitFor(() -> "Pick the raw materials for work order 1505?".equals(dialogMessage()));
        // Declining must show this message; the next press is answered with the positive button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("The pick for this work order must be finished first.", dialogMessage());
        click(wo, R.id.btnNext);
        waitFor(() -> "Pick the raw materials for work order 1505?".equals(dialogMessage()));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Robolectric only records started intents, so each one is launched by hand, both for the
        // pick screen and again after btnPick.
        Activity pick = startActivity(shadowOf(wo).getNextStartedActivity());
        row(pick, "WO-RAW");
        type(pick, R.id.txtPart, "WO-RAW");
        click(pick, R.id.btnPick);
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Activity again = startActivity(shadowOf(pick).getNextStartedActivity());
        row(again, "WO-RAW");
        // Source tag 150500 at location 2 drops from 10 to 6, the picked 4 sit committed in a tag
        // at Stock 100, and the pick reaches status 40.
        assertEquals("40 6.000000000 Stock 100 4.000000000 4.000000000", value("SELECT CONCAT_WS(' ', pick.statusId, source.qty,"
                + " location.name, picked.qty, picked.qtyCommitted) FROM pick JOIN pickitem ON pickitem.pickId = pick.id"
                + " JOIN tag source ON source.num = 150500 JOIN tag picked ON picked.id = pickitem.tagId"
                + " JOIN location ON location.id = picked.locationId WHERE pick.id = 1505"));
    }

    /** The list row that shows the text, once it shows. */
    private static View row(Activity activity, String text) {
        // A one-slot array lets the lambda hand the view back. On each poll the text is searched
        // again, and its view is walked up until its parent is a RecyclerView, so the list item
        // itself is returned; text outside any RecyclerView gives null and the wait goes on.
        View[] row = new View[1];
        waitFor(() -> {
            row[0] = shown(activity.getWindow().getDecorView(), text);
            while (row[0] != null && !(row[0].getParent() instanceof RecyclerView)) {
                row[0] = row[0].getParent() instanceof View ? (View) row[0].getParent() : null;
            }
            return row[0] != null;
        });
        return row[0];
    }
}
