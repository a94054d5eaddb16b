/*
 * Covers the location module in two scenarios. The first finds a seeded shelf and moves part of
 * its lot-tracked stock. It seeds a location with its tag, the stock, and tracking text, then goes
 * through search, the location's inventory, the lot view and the move form. It checks the
 * quantities at both ends and that the lot text travels with the stock. The second adds a location
 * whose tag number is generated, and checks the required-field and duplicate-tag errors before
 * saving. shows searches the whole window for a text.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;

import org.junit.Test;

import java.util.ArrayList;

/** Searching, adding and opening locations, and moving a part on from a location's inventory. */
public class LocationTest extends StockTest {

    @Test
    public void aFoundLocationShowsItsLotAndMovesItOn() throws Exception {
        // The new location gets its own tag of type 10, numbered one above the highest existing
        // tag number.
        exec("INSERT INTO location (name, description, locationGroupId) VALUES ('Shelf 77', 'Test shelf', 1)",
                "INSERT INTO tag (num, typeId, locationId) SELECT MAX(num) + 1, 10, (SELECT id FROM location WHERE name = 'Shelf 77')"
                        + " FROM tag");
        stockPart("LC-1", 0, "Shelf 77", 8);
        // Marks LC-1 as tracked, with tracking 1 as primary, and attaches the lot text LOT-77 to
        // LC-1's tags.
        exec("UPDATE part SET trackingFlag = TRUE WHERE num = 'LC-1'",
                "INSERT INTO parttotracking (partId, partTrackingId, primaryFlag) SELECT id, 1, TRUE FROM part WHERE num = 'LC-1'",
                "INSERT INTO trackingtext (tagId, partTrackingId, info) SELECT tag.id, 1, 'LOT-77' FROM tag"
                        + " JOIN part ON part.id = tag.partId WHERE part.num = 'LC-1'");
        login();
        Activity locations = open(FlowListener.Action.LAUNCH_LOCATION);
        // The search screen is the first child fragment of the activity's first fragment; its
        // binding gives direct access to the name field.
        LocationFragment search = (LocationFragment) ((FragmentActivity) locations).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        type(search.binding.txtName, "Shelf 77");
        RecyclerView found = ((FbRecyclerViewComponent) locations.findViewById(R.id.list)).getRecyclerView();
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));

        // the location's inventory, then the part's lot there
        RecyclerView parts = locations.findViewById(R.id.partList);
        // Both the single row and its 8 ea text must be present before the row is clicked.
        waitFor(() -> parts.getChildCount() == 1 && shows(locations, "8 ea"));
        click(parts.getChildAt(0));
        // Move is clicked only after it is enabled and the lot is on screen.
        waitFor(() -> shows(locations, "LOT-77") && locations.findViewById(R.id.btnMove).isEnabled());

        click(locations.findViewById(R.id.btnMove));
        type(locations, R.id.txtQty, "3");
        typeLocation(locations, R.id.txtToLocation, "Stock 200");
        shadowOf(locations).clickMenuItem(R.id.action_save);
        waitFor(() -> stock("LC-1", "Stock 200") == 3);
        // Moving 3 of the 8 leaves 5 at Shelf 77, and the lot text is then read from LC-1's tag at
        // location id 2.
        assertEquals(5, stock("LC-1", "Shelf 77"));
        assertEquals("LOT-77", sql("SELECT info FROM trackingtext JOIN tag ON tag.id = trackingtext.tagId"
                + " JOIN part ON part.id = tag.partId WHERE part.num = 'LC-1' AND tag.locationId = 2").get(0).get("info"));
    }

    @Test
    public void anAddedLocationTakesTheNextTagNumber() throws Exception {
        login();
        // The expected number is read before the screen opens; both the add screen and Generate
        // must fill it in.
        long next = ((Number) sql("SELECT MAX(num) + 1 AS num FROM tag").get(0).get("num")).longValue();
        Activity locations = open(FlowListener.Action.LAUNCH_LOCATION);
        shadowOf(locations).clickMenuItem(R.id.action_add);
        waitFor(() -> String.valueOf(next).contentEquals(((TextView) locations.findViewById(R.id.txtNumber)).getText()));
        // a missing field names itself
        shadowOf(locations).clickMenuItem(R.id.action_save);
        // The assertion follows the click without waiting, so the missing name is flagged on the
        // field at once.
        assertEquals("Name is required.", String.valueOf(((TextView) locations.findViewById(R.id.txtName)).getError()));
        type(locations, R.id.txtName, "Shelf 88");
        type(locations, R.id.txtDescription, "Added shelf");
        type(locations, R.id.txtLocationGroup, "Main");
        // a tag number in use is refused with the server's reason
        type(locations, R.id.txtNumber, "1001");
        shadowOf(locations).clickMenuItem(R.id.action_save);
        waitFor(() -> "Tag number 1001 is already in use.".equals(dialogMessage()));
        click(locations, R.id.btnGenerate);
        waitFor(() -> String.valueOf(next).contentEquals(((TextView) locations.findViewById(R.id.txtNumber)).getText()));
        shadowOf(locations).clickMenuItem(R.id.action_save);
        // Success is checked in the database: a location named Shelf 88 holding a type 10 tag with
        // the expected number.
        waitFor(() -> !rows("SELECT location.id FROM location JOIN tag ON tag.locationId = location.id AND tag.typeId = 10"
                + " WHERE location.name = 'Shelf 88' AND tag.num = ?", next).isEmpty());

        // saved with the screen's defaults, it is found by the default (Active) search
        waitFor(() -> locations.findViewById(R.id.txtStatus) != null);
        type(locations, R.id.txtName, "Shelf 88");
        RecyclerView found = ((FbRecyclerViewComponent) locations.findViewById(R.id.list)).getRecyclerView();
        waitFor(() -> found.getChildCount() == 1);
        assertEquals("Active", ((TextView) locations.findViewById(R.id.txtStatus)).getText().toString());
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the string,
     * ignoring case, so "8 ea" also matches longer labels.
     */
    private static boolean shows(Activity screen, String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return !views.isEmpty();
    }
}
