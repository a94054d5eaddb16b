/*
 * Drives the Part module end to end against the database the tests share. Each test seeds rows
 * with exec, opens the Part tile through openPart and usually finds one part with searchAndOpen.
 * It then acts on the views and checks both what the screen shows and what sql reads back. Screens
 * are found as child fragments of the nav host with screen and view. shown flattens the visible
 * text of a view tree into one string, so assertions work by substring. Tabs are switched by index
 * with tab, and steps that start work are followed by waitFor or settle before the UI is read.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.ui.ImagePreviewDialog;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Part module: search and view a part, save its UPC, print its label, create and edit parts. */
public class PartTest extends AppTest {
    /**
     * Defines custom field 901, named Shelf, on table 1. INSERT IGNORE lets several tests run it
     * without failing on a duplicate key. The customFields JSON written and asserted below is
     * keyed by the same id 901.
     */
    private static final String SHELF_FIELD =
            "INSERT IGNORE INTO customfield (id, name, tableId, typeName, sortOrder) VALUES (901, 'Shelf', 1, 'Text', 1)";

    /** Logs in and opens the Part tile, at its search screen. */
    private FbModuleActivity openPart() throws Exception {
        // login leaves the main activity in main. Clicking the tile only records a start intent,
        // so the next started activity is taken from main's shadow and started here.
        login();
        click(tile("Part"));
        return (FbModuleActivity) startActivity(shadowOf(main).getNextStartedActivity());
    }

    /** Searches the text on the search screen and opens the one part found, whose number it is given. */
    private void searchAndOpen(Activity part, String text, String number) {
        TextView field = part.findViewById(R.id.txtPartNum);
        field.setText(text);
        // Fires the keyboard's search action on the field instead of pressing a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = ((FbRecyclerViewComponent) part.findViewById(R.id.list)).getRecyclerView();
        // Waits for exactly one bound row whose text has the expected number. A search by another
        // value, such as vendor number ACME-LUB200, is then proved to resolve to the single part
        // LOT-200.
        waitFor(() -> list.getChildCount() == 1 && shown(list).contains(number));
        click(list.getChildAt(0));
        // Opening is complete only once the part view fragment has a view and the tab strip shows
        // General. settle then runs the queued work so that tab content is in place.
        waitFor(() -> screen(part, PartViewFragment.class) != null && shown(part.findViewById(R.id.tabLayout)).contains("General"));
        settle();
    }

    /** The shown screen (or tab) of the type, or null. */
    private static <T extends Fragment> T screen(Activity activity, Class<T> type) {
        // Screens are children of the nav host, so the activity's own fragment manager would not
        // list them. A fragment whose view is null is skipped, and the first match in child order
        // wins.
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /** A view of the shown screen (or tab) of the type. */
    private static <V extends View> V view(Activity activity, Class<? extends Fragment> type, int id) {
        // requireView on a null screen throws, so callers must wait until the screen exists before
        // asking for its views.
        return screen(activity, type).requireView().findViewById(id);
    }

    /** All text the view shows. */
    private static String shown(View view) {
        // A hidden view adds nothing, so text on an unselected tab or a hidden panel never
        // matches.
        if (view == null || !view.isShown()) return "";
        // Every TextView subclass, EditText included, ends the recursion with its text and a
        // newline, so neighbouring labels do not run together.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the string follows the layout order of the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Starts at the activity's decor view, so dialogs, which have their own windows, are not
     * included.
     */
    private static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Lets the selected tab's fragment be created and laid out before the caller reads it.
        settle();
    }

    @Test
    public void searchFallsBackToTheVendorPartNumberAndShowsThePart() throws Exception {
        // Adds a memo and the Shelf value A3 on LOT-200, so the General tab can be checked for
        // memos and custom fields. The search text is the vendor part number, not the part number.
        exec(SHELF_FIELD, "INSERT INTO memo (tableId, recordId, userName, dateCreated, memo) VALUES (1, 2, 'joe', NOW(), 'Keep cool')",
                "UPDATE part SET customFields = '{\"901\":{\"name\":\"Shelf\",\"type\":\"Text\",\"value\":\"A3\"}}' WHERE num = 'LOT-200'");
        FbModuleActivity part = openPart();
        searchAndOpen(part, "ACME-LUB200", "LOT-200");
        String general = shown(part);
        for (String text : new String[]{"Lubricant 200", "012345678912", "Lot Number", "Expiration Date", "Keep cool", "A3", "BB-100"}) {
            assertTrue(text, general.contains(text));
        }
        // Tab 1 holds the inventory: a location and the two lots.
        tab(part, 1);
        String inventory = shown(part);
        for (String text : new String[]{"Main-Stock 200", "LOT-A", "LOT-B"}) assertTrue(text, inventory.contains(text));
        // Tab 2 must show the vendor part number that the search used.
        tab(part, 2);
        assertTrue(shown(part).contains("ACME-LUB200"));
    }

    @Test
    public void aScannedUpcIsSavedToThePartAndItsProducts() throws Exception {
        // A part and a product that share the number PT-UPC and part id 9101. The product row is
        // what the preference below must also update.
        exec("INSERT INTO part (id, num, description, uomId) VALUES (9101, 'PT-UPC', 'UPC test part', 1)",
                "INSERT INTO product (num, partId, description, uomId) VALUES ('PT-UPC', 9101, 'UPC test part', 1)");
        FbModuleActivity part = openPart();
        // With this preference on, a saved UPC must reach the product rows as well as the part,
        // and the last assertion checks exactly that.
        FishbowlSettings.save(part, FishbowlPref.KEY_PART_UPDATE_PRODUCT_UPC, true);
        searchAndOpen(part, "PT-UPC", "PT-UPC");
        click(part, R.id.btnUpcEdit);
        type(part, R.id.txtUpc, "0099887766");
        click(part, R.id.btnSaveUpc);
        waitFor(() -> "UPC saved".equals(ShadowToast.getTextOfLatestToast()));
        // The label on screen is updated as well as the database.
        assertEquals("0099887766", ((TextView) part.findViewById(R.id.lblUpc)).getText().toString());
        assertEquals("0099887766", sql("SELECT upc FROM part WHERE id = 9101").get(0).get("upc"));
        assertEquals("0099887766", sql("SELECT upc FROM product WHERE partId = 9101").get(0).get("upc"));
    }

    @Test
    public void aPartLabelIsPrintedByTheServerOrShownOnTheDevice() throws Exception {
        FbModuleActivity part = openPart();
        searchAndOpen(part, "BB-100", "BB-100");
        // clickMenuItem runs the menu action directly, and answer confirms the print dialog that
        // follows.
        shadowOf(part).clickMenuItem(R.id.action_print);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> main.getString(R.string.report_printed).equals(ShadowToast.getTextOfLatestToast()));
        // With the default settings the print is queued on the server: a printjob row for module
        // Part Label whose params name the part.
        assertEquals("partNum = BB-100", sql("SELECT params FROM printjob WHERE moduleName = 'Part Label'").get(0).get("params"));

        // Device printing makes the same action render a PDF into the cache directory and start an
        // ACTION_VIEW for it.
        FishbowlSettings.save(part, FishbowlPref.KEY_PRINT_FROM_DEVICE, true);
        shadowOf(part).clickMenuItem(R.id.action_print);
        answer(DialogInterface.BUTTON_POSITIVE);
        // peek does not consume the intent, so the wait can poll it until it appears;
        // getNextStartedActivity then takes it. The intent is started from the application, not
        // the activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file name is the URI's last segment, resolved under the activity's cache directory.
        // The bytes are read as ASCII so the PDF header and literal strings can be matched.
        String pdf = new String(Files.readAllBytes(new File(part.getCacheDir(), view.getData().getLastPathSegment()).toPath()),
                StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Report: Part Label)") && pdf.contains("(partNum = BB-100)"));
        // Still one printjob row: printing on the device queued no second job.
        assertEquals(1, sql("SELECT id FROM printjob WHERE moduleName = 'Part Label'").size());
    }

    @Test
    public void aNewPartIsImportedWithItsProductVendorTrackingAndCustomFieldThenOffersInitialInventory() throws Exception {
        exec(SHELF_FIELD);
        FbModuleActivity part = openPart();
        // Kept so the module can be started again afterwards with the same intent.
        Intent module = part.getIntent();
        shadowOf(part).clickMenuItem(R.id.action_add);
        // The add flow is ready once both the summary and handling tab fragments have views.
        waitFor(() -> screen(part, PartEditSummaryFragment.class) != null && screen(part, PartEditHandlingFragment.class) != null);
        settle();
        type(view(part, PartEditGeneralFragment.class, R.id.txtPartNumber), "PT-NEW");
        type(view(part, PartEditGeneralFragment.class, R.id.txtPartDescription), "New widget");
        type(view(part, PartEditGeneralFragment.class, R.id.txtPartUpc), "0555123");
        type(view(part, PartEditGeneralFragment.class, R.id.txtProductPrice), "12.50");
        tab(part, 1);
        // Custom field inputs are built at run time, so the first EditText under the component is
        // taken to be the Shelf field seeded above.
        type(firstEditText(view(part, PartEditCustomFieldsFragment.class, R.id.partCustomFieldViewComponent)), "B7");
        tab(part, 2);
        ViewGroup tracking = view(part, PartEditHandlingFragment.class, R.id.pnlTracking);
        // The first tracking option; the summary must then show Lot Number, so this child turns on
        // lot tracking.
        click(tracking.getChildAt(0));
        type(view(part, PartEditHandlingFragment.class, R.id.txtWeight), "2");
        type(view(part, PartEditHandlingFragment.class, R.id.txtVendor), "Acme Supply");
        type(view(part, PartEditHandlingFragment.class, R.id.txtVendorPartNum), "AC-NEW");
        type(view(part, PartEditHandlingFragment.class, R.id.txtLastCost), "3.25");
        // Tab 3 is the summary, which must echo the values entered on the other tabs.
        tab(part, 3);
        String summary = shown(part);
        for (String text : new String[]{"PT-NEW", "New widget", "Lot Number", "B7", "AC-NEW"}) assertTrue(text, summary.contains(text));

        shadowOf(part).clickMenuItem(R.id.action_save);
        // Saving a new part asks whether to add initial inventory. BUTTON_POSITIVE accepts, and
        // the add-inventory screen must open for PT-NEW.
        waitFor(() -> main.getString(R.string.part_add_initial_inventory).equals(dialogMessage()));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> screen(part, AddInventoryFragment.class) != null);
        settle();
        assertTrue(shown(part).contains("PT-NEW"));

        // One joined row proves several saves at once: description, product UPC and price, vendor
        // part number and last cost, tracking name and custom field JSON. ROUND(…, 2) makes 12.5
        // read as 12.50 whatever the column scale.
        assertEquals("New widget 0555123 12.50 AC-NEW 3.25 Lot Number {\"901\":{\"name\":\"Shelf\",\"type\":\"Text\",\"value\":\"B7\"}}",
                sql("SELECT CONCAT_WS(' ', part.description, product.upc, ROUND(product.price, 2), vendorparts.vendorPartNumber,"
                        + " ROUND(vendorparts.lastCost, 2), parttracking.name, part.customFields) AS saved FROM part"
                        + " JOIN product ON product.partId = part.id JOIN vendorparts ON vendorparts.partId = part.id"
                        + " JOIN parttotracking ON parttotracking.partId = part.id JOIN parttracking ON parttracking.id = partTrackingId"
                        + " WHERE part.num = 'PT-NEW'").get(0).get("saved"));

        // A fresh module activity, searched by the new UPC, must find PT-NEW, so the UPC saved on
        // the product is searchable.
        FbModuleActivity again = (FbModuleActivity) startActivity(module);
        searchAndOpen(again, "0555123", "PT-NEW");
        assertTrue(shown(again).contains("New widget"));
    }

    @Test
    public void anEditedPartIsSavedAndShown() throws Exception {
        // Starts with weight 1, so the weight typed later (4.5) is a real change.
        exec(SHELF_FIELD, "INSERT INTO part (id, num, description, uomId, weight, weightUomId) VALUES (9102, 'PT-EDIT', 'Old widget', 1, 1, 3)");
        FbModuleActivity part = openPart();
        searchAndOpen(part, "PT-EDIT", "PT-EDIT");
        shadowOf(part).clickMenuItem(R.id.action_edit);
        waitFor(() -> screen(part, PartEditHandlingFragment.class) != null);
        settle();
        type(view(part, PartEditGeneralFragment.class, R.id.txtPartDescription), "Edited widget");
        // a photo is taken into the public Pictures folder, which the app's file provider serves to the camera
        // (as on a device, the public folders lie in the external storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The image panel opens a chooser. Item 0 starts the camera, whose output URI must come
        // from the app's file provider.
        click(view(part, PartEditGeneralFragment.class, R.id.imgPanel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        Intent camera = shadowOf(part).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.dortevia.mobile.fileprovider/"));
        // a picture from the gallery, cropped
        File png = new File(part.getCacheDir(), "widget.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(view(part, PartEditGeneralFragment.class, R.id.imgPanel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        // Returns the PNG's file URI as the gallery result, and the app opens its crop preview
        // dialog with it.
        shadowOf(part).receiveResult(shadowOf(part).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> screen(part, ImagePreviewDialog.class) != null);
        Toolbar crop = view(part, ImagePreviewDialog.class, R.id.toolbar);
        // Runs the crop action; the cropped image must then show in the general tab.
        crop.getMenu().performIdentifierAction(R.id.crop_image_menu_crop, 0);
        waitFor(() -> view(part, PartEditGeneralFragment.class, R.id.imgPart).isShown());
        tab(part, 1);
        type(firstEditText(view(part, PartEditCustomFieldsFragment.class, R.id.partCustomFieldViewComponent)), "C9");
        tab(part, 2);
        type(view(part, PartEditHandlingFragment.class, R.id.txtWeight), "4.5");
        shadowOf(part).clickMenuItem(R.id.action_save);
        // Saving an edit goes back to the part view instead of offering initial inventory.
        waitFor(() -> screen(part, PartViewFragment.class) != null && shown(part).contains("Edited widget"));
        assertTrue(part.findViewById(R.id.cardImagePart).isShown());
        // 4.5 reads as 4.50, and the trailing count of image rows for table Part and this record
        // must be 1. That count covers the cropped picture; no camera result was ever delivered.
        assertEquals("Edited widget 4.50 {\"901\":{\"name\":\"Shelf\",\"type\":\"Text\",\"value\":\"C9\"}} 1",
                sql("SELECT CONCAT_WS(' ', description, ROUND(weight, 2), customFields, (SELECT COUNT(*) FROM image"
                        + " WHERE tableName = 'Part' AND recordId = part.id)) AS saved FROM part WHERE id = 9102").get(0).get("saved"));
    }

    @Test
    public void anEmptyOrUnknownPartNumberShowsTheAppsMessageAndKeepsThePartShown() throws Exception {
        FbModuleActivity part = openPart();
        searchAndOpen(part, "BB-100", "BB-100");
        TextView search = part.findViewById(R.id.txtSearch);
        // The search box on the view screen is empty here, so searching shows the app's
        // empty-value dialog.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "Part value to look up is empty".equals(dialogMessage()));
        // An unknown number is reported in the snackbar, while the last part, Ball Bearing 100,
        // stays on screen.
        search.setText("NOPE-404");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown(part.findViewById(R.id.snackbar_container)).contains("NOPE-404"));
        assertTrue(shown(part).contains("Ball Bearing 100"));
    }

    /**
     * Depth-first: returns the first EditText in child order, or null. Unlike shown, it ignores
     * visibility.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
