package com.dortevia.mobile;

import android.app.Activity;

import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.components.PartEditTextComponent;

import java.util.List;
import java.util.Map;

/** What the tests of the stock screens (move, scrap, add inventory, cycle, locations) share. */
public abstract class StockTest extends AppTest {

    /** Types a part number into a stock screen's part field. */
    static void typePart(Activity screen, String number) {
        type(((PartEditTextComponent) screen.findViewById(R.id.txtPartComponent)).getPartEditText().getFbEditText(), number);
    }

    /** Types a location's name into a stock screen's location field (R.id.txtLocation or txtToLocation). */
    static void typeLocation(Activity screen, int id, String name) {
        type(((LocationSearchComponent) screen.findViewById(id)).getLocationEditText().getFbEditText(), name);
    }

    /** Puts a new part (no tracking) and its stock at a location on the server (ids and tag numbers the server's own). */
    static void stockPart(String number, double cost, String location, int qty) throws Exception {
        // The tag number is one past the highest existing one, and the part and location are
        // looked up by number and name. The location must therefore exist before this runs. The
        // part insert comes first so the tag's subquery finds it.
        exec("INSERT INTO part (num, description, stdCost, customFields) VALUES ('" + number + "', 'Test part', " + cost + ", '{}')",
                "INSERT INTO tag (num, typeId, locationId, partId, qty) SELECT MAX(num) + 1, 30,"
                        + " (SELECT id FROM location WHERE name = '" + location + "'),"
                        + " (SELECT id FROM part WHERE num = '" + number + "'), " + qty + " FROM tag");
    }

    /** The quantity of a part that the server holds at a location. */
    static int stock(String part, String location) {
        // SUM over no rows still yields one row, and COALESCE turns its null into 0, so get(0)
        // always has a row. intValue drops any fraction of a decimal quantity.
        return ((Number) rows("SELECT COALESCE(SUM(tag.qty), 0) AS qty FROM tag JOIN part ON part.id = tag.partId"
                + " JOIN location ON location.id = tag.locationId WHERE part.num = ? AND location.name = ?", part, location)
                .get(0).get("qty")).intValue();
    }

    /** Rows of a query on the server's database, for a wait's condition. */
    static List<Map<String, Object>> rows(String query, Object... params) {
        try {
            return sql(query, params);
        } catch (Exception e) {
            // Checked failures become AssertionError so the call can sit inside a wait condition,
            // which cannot throw them.
            throw new AssertionError(e);
        }
    }
}
