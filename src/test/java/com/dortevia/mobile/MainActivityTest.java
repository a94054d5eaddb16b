/*
 * Checks the first screen after a cold start: the application class, the login fragment, a created
 * connection, and the login form's defaults, which are also printed to standard output. When the
 * fishbowl.port system property is positive, it also logs in and prints the labels of the main
 * menu tiles that are laid out.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.application.FbGoApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void theAppStartsAtTheLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FbGoApplication);
        MainActivity activity = start();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof LoginFragment);
        assertNotNull(activity.fishbowlConnection);
        // Expected defaults: ports 28192 and 80, user admin and an empty password; the server
        // field only has to be visible, and its text is printed rather than checked.
        assertEquals("28192", text(activity, R.id.txtPort));
        assertEquals("80", text(activity, R.id.txtWebPort));
        assertEquals("admin", text(activity, R.id.txtUsername));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtServer).getVisibility());
        assertEquals("", text(activity, R.id.txtPassword));
        System.out.println("First screen: login (server \"" + text(activity, R.id.txtServer) + "\", port "
                + text(activity, R.id.txtPort) + ", web port " + text(activity, R.id.txtWebPort) + ", user \""
                + text(activity, R.id.txtUsername) + "\", password \"" + text(activity, R.id.txtPassword) + "\")");

        // the README's start: with -Dfishbowl.port, log in to the server started on its own and show the menu
        if (Integer.getInteger("fishbowl.port", 0) > 0) {
            RecyclerView tiles = login().findViewById(R.id.listItems);
            StringBuilder menu = new StringBuilder();
            // Only tiles currently laid out as children are read, so a long menu prints just the
            // tiles on screen.
            for (int i = 0; i < tiles.getChildCount(); i++) {
                menu.append(i > 0 ? ", " : "").append(((TextView) tiles.getChildAt(i).findViewById(R.id.txtMenu)).getText());
            }
            System.out.println("Main menu: " + menu);
        }
    }

    /**
     * Casts to EditText, so an id that belongs to another view type throws ClassCastException.
     */
    private static String text(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
