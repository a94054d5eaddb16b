/*
 * Checks that saving the main menu order again replaces rows instead of adding them. After two
 * inserts of the same two modules, with new positions and Pick hidden, findAll still holds two
 * rows. They come back by position, Part (now 0) before Pick (now 1), and Pick reads inactive.
 */
package com.dortevia.mobile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.dortevia.mobile.database.dao.MainMenuItemDao;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.objects.setup.MainMenuItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoDatabaseTest {

    @Test
    public void theMainMenuOrderIsStoredAndSavingItAgainReplacesTheRows() {
        MainMenuItemDao dao = GoDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getMainMenuItemDao();
        dao.insert(new MainMenuItem("Part", 1, true, AccessRight.PART),
                new MainMenuItem("Pick", 0, true, AccessRight.PICK));
        // the user moves Part first and hides Pick
        dao.insert(new MainMenuItem("Part", 0, true, AccessRight.PART),
                new MainMenuItem("Pick", 1, false, AccessRight.PICK));

        List<MainMenuItem> items = dao.findAll();
        assertEquals(2, items.size());
        assertEquals("Part", items.get(0).getModuleName());
        assertEquals("Pick", items.get(1).getModuleName());
        assertFalse(items.get(1).isActive());
    }
}
