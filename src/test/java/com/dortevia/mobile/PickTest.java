/*
 * Covers picking and voice picking against seeded tag, pick, pickitem, sales order and ship rows.
 * Each test seeds rows with exec, logs in, opens the pick module through open and finds list rows
 * by their text with row. It then checks the screen and the stored rows, which value reads.
 * shown(String) searches the dialogs on show for a message, while row waits for text to appear and
 * climbs to its clickable row. One test also picks a text-to-speech voice in the settings, then
 * checks what the pick screen speaks.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.voice.VoiceService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** Picking (J12) and voice picking (J26), behind the menu's licence check. */
public class PickTest extends AppTest {

    /** Parts of the pick tests: PK-101, PK-102 (lot tracked). */
    private static void parts() throws Exception {
        // INSERT IGNORE lets each test call parts() again. PK-102 gets primary tracking 1, so
        // picking it asks for tracking.
        exec("INSERT IGNORE INTO part (id, num, description, trackingFlag) VALUES (1201, 'PK-101', 'Pick bolt', FALSE),"
                + " (1202, 'PK-102', 'Pick oil', TRUE)",
                "INSERT IGNORE INTO parttotracking (id, partId, partTrackingId, primaryFlag) VALUES (1201, 1202, 1, TRUE)");
    }

    @Test
    public void pickingSavesPartWayThenFinishesAndGoesOnToPack() throws Exception {
        parts();
        // PK-101 has 40 on tag 1201. PK-102 has 20 on tag 1202, with 12 committed and lot LOT-P1.
        // The pick holds an item of 24 PK-101 with no source tag and an item of 12 PK-102 from tag
        // 1202.
        exec("INSERT INTO tag (id, num, typeId, locationId, partId, qty, qtyCommitted) VALUES"
                        + " (1201, 120101, 30, 1, 1201, 40, 0), (1202, 120102, 30, 2, 1202, 20, 12)",
                "INSERT INTO trackingtext (tagId, partTrackingId, info) VALUES (1202, 1, 'LOT-P1')",
                "INSERT INTO so (id, num, statusId, customerId, locationGroupId) VALUES (1201, '12001', 20, 2, 1)",
                "INSERT INTO soitem (id, soId, productNum, qtyOrdered) VALUES (1201, 1201, 'PK-101', 24), (1202, 1201, 'PK-102', 12)",
                "INSERT INTO pick (id, num, statusId, locationGroupId) VALUES (1201, 'S12001', 10, 1)",
                "INSERT INTO pickitem (id, pickId, statusId, orderTypeId, orderId, soItemId, partId, qty, uomId, srcTagId,"
                        + " srcLocationId, destTagId) VALUES (1201, 1201, 10, 20, 1201, 1201, 1201, 24, 1, NULL, NULL, 4),"
                        + " (1202, 1201, 30, 20, 1201, 1202, 1202, 12, 1, 1202, 2, 4)",
                "INSERT INTO ship (id, num, statusId, orderTypeId, soId) VALUES (1201, 'S12001', 10, 20, 1201)");
        login();
        Activity pick = open(FlowListener.Action.LAUNCH_PICK);
        click(row(pick, "S12001"));

        // one of the two PK-101, after a quantity the app refuses; then save part-way
        row(pick, "PK-101").performLongClick();
        waitFor(() -> pick.findViewById(R.id.txtQty) != null);
        type(pick, R.id.txtQty, "36");
        click(pick, R.id.btnPick);
        // A quantity above the item's 24 sets an error on the field and picks nothing.
        assertEquals("Quantity cannot be greater than 24.", ((TextView) pick.findViewById(R.id.txtQty)).getError().toString());
        type(pick, R.id.txtQty, "12");
        click(pick, R.id.btnPick);
        shadowOf(pick).clickMenuItem(R.id.action_save);
        // Picking 12 of the 24 splits the item, so the part-way save leaves three pickitem rows.
        waitFor(() -> value("SELECT COUNT(*) FROM pickitem WHERE pickId = 1201").equals(3L));
        // Rows run by part, then id: the picked 12 of PK-101, the 12 still open, and the PK-102
        // item, followed by the pick's own status.
        assertEquals("40 12.000000000,10 12.000000000,30 12.000000000 20", value("SELECT GROUP_CONCAT(statusId, ' ', qty ORDER BY"
                + " partId, id) FROM pickitem WHERE pickId = 1201") + " " + value("SELECT statusId FROM pick WHERE id = 1201"));
        // The 12 picked so far leave tag 1201 with 40 − 12 = 28.
        assertEquals("28.000000000", value("SELECT qty FROM tag WHERE id = 1201").toString());

        // the rest, PK-102 from its lot; finished, it goes on to Pack
        View again = row(pick, "S12001");
        // Set before the pick reopens, so that finishing starts Pack with the ship number.
        FishbowlSettings.save(main, FishbowlPref.KEY_NAVIGATION_PICK, "pack");
        click(again);
        type(pick, R.id.txtPart, "PK-101");
        click(pick, R.id.btnPick);
        type(pick, R.id.txtPart, "PK-102");
        click(pick, R.id.btnPick);
        waitFor(() -> pick.findViewById(R.id.pnlTracking) != null);
        // The second press confirms the lot shown in the tracking panel.
        click(pick, R.id.btnPick);
        waitFor(pick::isFinishing);
        Intent pack = shadowOf(pick).getNextStartedActivity();
        assertEquals(PackActivity.class.getName() + " S12001",
                pack.getComponent().getClassName() + " " + pack.getStringExtra("key_ship_num"));
        assertEquals(40, value("SELECT statusId FROM pick WHERE id = 1201"));
        assertEquals("0", value("SELECT COUNT(*) FROM pickitem WHERE pickId = 1201 AND statusId <> 40").toString());
        // Tag 1201 drops by the other 12 to 16. Tag 1202 drops by 12 from 20 to 8, and its
        // committed 12 is released to 0.
        assertEquals("16.000000000 0.000000000,8.000000000 0.000000000",
                value("SELECT GROUP_CONCAT(qty, ' ', qtyCommitted ORDER BY id) FROM tag WHERE id IN (1201, 1202)"));
        // Picked stock moves to tags at the Shipping location: two tags of 12 PK-101, and one of
        // 12 PK-102 that still carries LOT-P2's sibling lot LOT-P1.
        assertEquals("Shipping 1201 12.000000000,Shipping 1201 12.000000000,Shipping 1202 12.000000000 LOT-P1",
                value("SELECT GROUP_CONCAT(CONCAT_WS(' ', location.name, tag.partId, tag.qty, info) ORDER BY tag.partId, tag.id)"
                        + " FROM pickitem JOIN tag ON tag.id = pickitem.tagId JOIN location ON location.id = tag.locationId"
                        + " LEFT JOIN trackingtext ON trackingtext.tagId = tag.id WHERE pickitem.pickId = 1201"));
    }

    @Test
    public void aLotTakenMeanwhileIsPutBackAndTheRestSaved() throws Exception {
        parts();
        exec("INSERT INTO tag (id, num, typeId, locationId, partId, qty, qtyCommitted) VALUES"
                        + " (1221, 120121, 30, 2, 1201, 12, 0), (1222, 120122, 30, 2, 1202, 12, 12)",
                "INSERT INTO trackingtext (tagId, partTrackingId, info) VALUES (1222, 1, 'LOT-P2')",
                "INSERT INTO pick (id, num, statusId, locationGroupId) VALUES (1221, 'S12021', 20, 1)",
                "INSERT INTO pickitem (id, pickId, statusId, orderTypeId, partId, qty, uomId, srcTagId, srcLocationId) VALUES"
                        + " (1221, 1221, 10, 20, 1201, 12, 1, NULL, 2), (1222, 1221, 30, 20, 1202, 12, 1, 1222, 2)");
        login();
        Activity pick = open(FlowListener.Action.LAUNCH_PICK);
        click(row(pick, "S12021"));
        // Empties the lot tag after the pick is open, so the pick then finds LOT-P2 gone.
        exec("UPDATE tag SET qty = 0, qtyCommitted = 0 WHERE id = 1222");
        type(pick, R.id.txtPart, "PK-101");
        click(pick, R.id.btnPick);
        type(pick, R.id.txtPart, "PK-102");
        click(pick, R.id.btnPick);
        waitFor(() -> pick.findViewById(R.id.pnlTracking) != null);
        click(pick, R.id.btnPick);
        // The PK-101 item is still saved while the PK-102 item fails.
        waitFor(() -> value("SELECT statusId FROM pickitem WHERE id = 1221").equals(40));
        assertTrue(shown("The tracking 'LOT-P2' was not found in location 'Main-Stock 200' or is committed to another order."
                + " The items may have been picked already."));
        // The PK-102 item and the pick both keep status 20, and tag 1221 is emptied to 0 by the 12
        // PK-101 picked from it.
        assertEquals("20 20 0.000000000", value("SELECT CONCAT_WS(' ', pickitem.statusId, pick.statusId, tag.qty) FROM pickitem"
                + " JOIN pick ON pick.id = pickitem.pickId JOIN tag ON tag.id = 1221 WHERE pickitem.id = 1222"));
    }

    @Test
    public void theListShowsOnlyThePicksTheSettingsAskFor() throws Exception {
        // Three picks in location group 2 need 2, 5 and 6 of PK-101, and tag 1231 holds only 5.
        parts();
        exec("INSERT INTO tag (id, num, typeId, locationId, partId, qty) VALUES (1231, 120131, 30, 5, 1201, 5)",
                "INSERT INTO pick (id, num, statusId, locationGroupId) VALUES (1231, 'S12031', 10, 2), (1232, 'S12032', 20, 2),"
                        + " (1233, 'S12033', 20, 2)",
                "INSERT INTO pickitem (pickId, statusId, orderTypeId, partId, qty, uomId) VALUES (1231, 10, 20, 1201, 2, 1),"
                        + " (1232, 10, 20, 1201, 5, 1), (1233, 10, 20, 1201, 6, 1)");
        login();
        FishbowlSettings.save(main, FishbowlPref.KEY_PICK_SHOW_ONLY_IN_PROGRESS, true);
        // With both filters on, S12031 is left out by its status (10, against 20 for the others),
        // and S12033 because its 6 exceed the 5 on hand.
        FishbowlSettings.save(main, FishbowlPref.KEY_PICK_SHOW_ONLY_ENTIRELY_FULFILLABLE, true);
        Activity pick = open(FlowListener.Action.LAUNCH_PICK);
        // Waiting for S12032 makes sure the list has loaded before the two absence checks.
        row(pick, "S12032");
        assertEquals(null, shown(pick.getWindow().getDecorView(), "S12031"));
        assertEquals(null, shown(pick.getWindow().getDecorView(), "S12033"));
    }

    @Test
    public void voicePickingSpeaksEachItemInTheVoiceChosen() throws Exception {
        parts();
        exec("INSERT INTO pick (id, num, statusId, locationGroupId) VALUES (1211, 'S12011', 20, 1)",
                "INSERT INTO pickitem (id, pickId, statusId, orderTypeId, partId, qty, uomId, srcLocationId) VALUES"
                        + " (1211, 1211, 30, 20, 1201, 2, 1, 1), (1212, 1211, 30, 20, 1202, 1, 1, 2)");
        login();
        VoiceService.shutdown(); // the speech of an earlier test's app
        // The voice the settings screen must offer and save.
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-pick", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, false, null));
        shadowOf(main).clickMenuItem(R.id.action_settings);
        AppCompatActivity settings = (AppCompatActivity) startActivity(shadowOf(main).getNextStartedActivity());
        // The assertions below read spoken text and the current voice from this engine.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        PreferenceFragmentCompat preferences = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        preferences.findPreference("voiceName").performClick();
        settle();
        Dialog voices = ((VoiceSearchDialog) settings.getSupportFragmentManager().findFragmentByTag(VoiceSearchDialog.TAG))
                .requireDialog();
        // Choosing a voice speaks a confirmation in it.
        click(row(voices.getWindow().getDecorView(), "Voice 1"));
        assertEquals("This voice is selected", speech.getLastSpokenText());
        voices.onBackPressed();
        settle();
        // The preference summary, the engine's voice and the saved locale must all reflect the
        // chosen voice.
        assertEquals("en-us-x-pick en-us-x-pick US", preferences.findPreference("voiceName").getSummary() + " "
                + speech.getCurrentVoice().getName() + " " + FishbowlSettings.getString(main, FishbowlPref.KEY_VOICE_LOCALE));
        preferences.findPreference("voicePickEnable").performClick();
        preferences.findPreference("voiceQuantity").performClick();

        Activity pick = open(FlowListener.Action.LAUNCH_PICK);
        click(row(pick, "S12011"));
        // The part number is spoken letter by letter, then the location, quantity and unit, with
        // "..." as pauses.
        waitFor(() -> "P K - 1 0 1 ... Main-Stock 100...  2 Each".equals(speech.getLastSpokenText()));
        // Tapping another row speaks that item the same way.
        click(row(pick, "PK-102"));
        assertEquals("P K - 1 0 2 ... Main-Stock 200...  1 Each", speech.getLastSpokenText());
    }

    private static Object value(String query) {
        try {
            // First column of the first row. Any failure, an empty result included, becomes an
            // AssertionError, so callers and waitFor lambdas need no checked exception.
            return sql(query).get(0).values().iterator().next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a dialog shows the message (a progress dialog may have come after it). */
    private static boolean shown(String message) {
        // A dialog matches only while it is showing and when its standard message view holds
        // exactly the message. contentEquals compares the CharSequence without turning it into a
        // String.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(android.R.id.message) instanceof TextView
                && message.contentEquals(((TextView) dialog.findViewById(android.R.id.message)).getText()));
    }

    /** The list row that shows the text, once it shows. */
    private static View row(View root, String text) {
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        waitFor(() -> (found[0] = shown(root, text)) != null);
        View row = found[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    private static View row(Activity activity, String text) {
        // Searches the whole activity window.
        return row(activity.getWindow().getDecorView(), text);
    }
}
