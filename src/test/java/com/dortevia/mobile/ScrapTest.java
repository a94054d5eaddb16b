package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Scrapping (consuming) stock at a location. */
public class ScrapTest extends StockTest {

    @Test
    public void theConsumeTileTakesTheQuantityFromTheLocation() throws Exception {
        stockPart("SC-1", 0, "Stock 100", 10);
        exec("UPDATE plugindata SET value = 'false' WHERE name = 'scrapDisplayAsDefault'");
        try {
            login();
        } finally {
            exec("UPDATE plugindata SET value = 'true' WHERE name = 'scrapDisplayAsDefault'");
        }
        List<String> tiles = new ArrayList<>();
        RecyclerView menu = main.findViewById(R.id.listItems);
        for (int i = 0; i < menu.getChildCount(); i++) {
            tiles.add(((TextView) menu.getChildAt(i).findViewById(R.id.txtMenu)).getText().toString());
        }
        assertTrue(tiles.toString(), tiles.contains("Consume") && !tiles.contains("Scrap"));

        Activity scrap = open(FlowListener.Action.LAUNCH_SCRAP);
        typePart(scrap, "SC-1");
        typeLocation(scrap, R.id.txtLocation, "Stock 100");
        type(scrap, R.id.txtQty, "3");
        assertEquals("Consume", ((AppCompatActivity) scrap).getSupportActionBar().getTitle());
        shadowOf(scrap).clickMenuItem(R.id.action_save);
        waitFor(() -> stock("SC-1", "Stock 100") == 7);
    }
}
