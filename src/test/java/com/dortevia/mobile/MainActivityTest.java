package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dortevia.mobile.application.FbGoApplication;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.mlkit.common.internal.MlKitInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theAppStartsAtTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FbGoApplication);
        // Robolectric creates no content provider by itself: start the ones the manifest declares
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dortevia.mobile.firebaseinitprovider");
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.dortevia.mobile.mlkitinitprovider");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof LoginFragment);
        assertNotNull(activity.fishbowlConnection);
        assertEquals("28192", text(activity, R.id.txtPort));
        assertEquals("80", text(activity, R.id.txtWebPort));
        assertEquals("admin", text(activity, R.id.txtUsername));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtServer).getVisibility());
        assertEquals("", text(activity, R.id.txtPassword));
        System.out.println("First screen: login (server \"" + text(activity, R.id.txtServer) + "\", port "
                + text(activity, R.id.txtPort) + ", web port " + text(activity, R.id.txtWebPort) + ", user \""
                + text(activity, R.id.txtUsername) + "\", password \"" + text(activity, R.id.txtPassword) + "\")");
    }

    private static String text(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
