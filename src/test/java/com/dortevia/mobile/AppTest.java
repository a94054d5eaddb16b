package com.dortevia.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dortevia.fishbowlstub.Db;
import com.dortevia.fishbowlstub.FishbowlServer;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.ui.MainMenuFragment;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app from MainActivity against the replacement Fishbowl server, which starts once for all tests on a free
 * port with a database of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server and one database serve every test class run in this JVM.
     */
    private static FishbowlServer server;

    protected MainActivity main;
    /** The controller of the activity started last, e.g. to recreate it. */
    protected ActivityController<? extends Activity> controller;

    protected static FishbowlServer server() throws Exception {
        if (server == null) {
            // Port 0 lets the server take any free port. The process id in the database name keeps
            // test processes running at the same time off each other's data.
            server = FishbowlServer.start(0, Db.create("localhost:3306", "fbtest_" + ProcessHandle.current().pid(),
                    "fishbowl", "fishbowl"));
        }
        return server;
    }

    /** The web port of the server: one started on its own (-Dfishbowl.port), else the tests' own. */
    protected static int port() throws Exception {
        // A positive fishbowl.port only changes the port the app logs in to. sql and exec still go
        // to the tests' own server.
        return Integer.getInteger("fishbowl.port", 0) > 0 ? Integer.getInteger("fishbowl.port") : server().port();
    }

    /** Rows of a query on the server's database. */
    protected static List<Map<String, Object>> sql(String query, Object... params) throws Exception {
        return server().db().inTransaction(tx -> tx.rows(query, params));
    }

    /** The first value of a query's first row on the server's database, or null. */
    protected static Object value(String query, Object... params) {
        try {
            List<Map<String, Object>> rows = sql(query, params);
            return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
        } catch (Exception e) {
            // Wrapped as an unchecked error so this can be called inside waitFor's
            // BooleanSupplier, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Runs statements on the server's database. */
    protected static void exec(String... statements) throws Exception {
        // All statements run in one transaction.
        server().db().inTransaction(tx -> {
            for (String statement : statements) tx.update(statement);
            return null;
        });
    }

    /** Starts the app at its login screen. */
    protected MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric creates no content provider by itself: start the ones the manifest declares
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dortevia.mobile.firebaseinitprovider");
        // getInstance throws until ML Kit is initialized. The provider is set up only in that
        // case, so the first test initializes it and later tests reuse it.
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(MlKitInitProvider.class, "com.dortevia.mobile.mlkitinitprovider");
        }
        // statics that would keep an earlier test's files: the app's Room database, FileProvider's roots
        ReflectionHelpers.setStaticField(GoDatabase.class, "DATABASE", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Types the server, web port, user and password into the login screen and taps log in. */
    protected void typeLogin(String user, String password) throws Exception {
        type(main, R.id.txtServer, "localhost");
        type(main, R.id.txtWebPort, String.valueOf(port()));
        type(main, R.id.txtUsername, user);
        type(main, R.id.txtPassword, password);
        click(main, R.id.btnLogin);
    }

    /** Starts the app and logs in as admin, through to the main menu. */
    protected MainActivity login() throws Exception {
        start();
        typeLogin("admin", "admin");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof MainMenuFragment);
        settle();
        return main;
    }

    /** The menu tile whose label is the text. */
    protected View tile(String label) {
        RecyclerView list = main.findViewById(R.id.listItems);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtMenu);
            // Only tiles bound to a view are children, so a tile scrolled out of the list is not
            // found.
            if (text != null && label.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no tile " + label);
    }

    /** Hands MainActivity a module's action, as its tile does, and starts the activity it asks for. */
    protected Activity open(FlowListener.Action action) {
        main.onFlowChanged(action);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so it has to be built by hand below.
        assertTrue("no activity started for " + action, intent != null);
        return startActivity(intent);
    }

    /** Builds the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity startActivity(Intent intent) {
        try {
            // Only explicit intents work here. An intent without a component throws a
            // NullPointerException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    protected static void type(View view, String text) {
        TextView field = (TextView) view;
        // Focus comes first so focus-change listeners run as they would when a user types.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // performClick alone would fire on a hidden or disabled view, which a user could not tap.
        assertTrue("not shown or not enabled: " + view, view.isShown() && view.isEnabled());
        view.performClick();
        settle();
    }

    /** Taps the view under the root that shows the text, or the nearest of its parents that handles taps. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        // If the text is not found or no parent handles taps, view is null here and the click
        // throws.
        click(view);
    }

    /** The view under the root that shows the text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth first in child order, returning the first match. Hidden views match too, unlike
        // shown().
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view under the root that shows the text and is shown, or null. */
    protected static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Taps a button of the question, once it shows. */
    protected static void answer(int button) {
        // The question may be shown only after background work, so wait for it rather than reading
        // it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /** The message of the dialog shown last, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Runs the main looper and lets background work go on until the condition holds (at most 20 s). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. The condition is checked before each step, so one that
        // already holds returns without running anything.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            step();
        }
    }

    /** Lets the main looper and background work run until the screen settles. */
    protected static void settle() {
        // Ten steps give 500 ms of looper time and at least 300 ms of real time for background
        // threads.
        for (int i = 0; i < 10; i++) step();
    }

    private static void step() {
        // This advances the paused main looper's clock by 50 ms, running posts that fall due in
        // that time. The sleep gives background threads real time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
