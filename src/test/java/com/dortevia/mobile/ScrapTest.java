/*
 * Checks the scrap screen end to end. With the server's scrapDisplayAsDefault setting off at
 * login, the main menu shows a Consume tile and no Scrap tile, and the screen is titled Consume.
 * Saving a quantity then removes it from the part's stock at the location. The part is chosen
 * through the search dialog rather than typed.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.PartSearchDialog;
import com.dortevia.mobile.ui.components.PartEditTextComponent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Scrapping (consuming) stock at a location. */
public class ScrapTest extends StockTest {

    @Test
    public void theConsumeTileTakesTheQuantityFromTheLocation() throws Exception {
        stockPart("SC-1", 0, "Stock 100", 10);
        // The setting is changed before login and restored in the finally block even if login
        // throws, so later tests see the usual true value.
        exec("UPDATE plugindata SET value = 'false' WHERE name = 'scrapDisplayAsDefault'");
        try {
            login();
        } finally {
            exec("UPDATE plugindata SET value = 'true' WHERE name = 'scrapDisplayAsDefault'");
        }
        List<String> tiles = new ArrayList<>();
        RecyclerView menu = main.findViewById(R.id.listItems);
        // Only the menu's laid-out children are read; the list goes into the assertion message, so
        // a failure shows the tiles found.
        for (int i = 0; i < menu.getChildCount(); i++) {
            tiles.add(((TextView) menu.getChildAt(i).findViewById(R.id.txtMenu)).getText().toString());
        }
        assertTrue(tiles.toString(), tiles.contains("Consume") && !tiles.contains("Scrap"));

        FragmentActivity scrap = (FragmentActivity) open(FlowListener.Action.LAUNCH_SCRAP);
        // the part chosen in the part picker
        PartEditText part = ((PartEditTextComponent) scrap.findViewById(R.id.txtPartComponent)).getPartEditText();
        part.getChevron().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> scrap.getSupportFragmentManager().findFragmentByTag(PartSearchDialog.TAG) != null);
        View picker = ((DialogFragment) scrap.getSupportFragmentManager().findFragmentByTag(PartSearchDialog.TAG)).getView();
        // The search editor action is sent after typing, and the result row is awaited before it
        // is clicked.
        type(picker.findViewById(R.id.txtPartNum), "SC-1");
        ((TextView) picker.findViewById(R.id.txtPartNum)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(picker.findViewById(R.id.list), "SC-1") != null);
        clickText(picker.findViewById(R.id.list), "SC-1");
        waitFor(() -> "SC-1".equals(part.getFbEditText().getString()));
        typeLocation(scrap, R.id.txtLocation, "Stock 100");
        type(scrap, R.id.txtQty, "3");
        assertEquals("Consume", ((AppCompatActivity) scrap).getSupportActionBar().getTitle());
        shadowOf(scrap).clickMenuItem(R.id.action_save);
        // Stock starts at 10 and 3 is saved, so the wait ends when the server's tags sum to 7.
        waitFor(() -> stock("SC-1", "Stock 100") == 7);
    }
}
