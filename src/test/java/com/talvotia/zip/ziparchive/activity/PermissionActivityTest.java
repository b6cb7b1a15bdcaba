/*
 * Robolectric tests for PermissionActivity's gate on all-files access. The access is simulated by
 * setting the MANAGE_EXTERNAL_STORAGE app-op mode through the AppOpsManager shadow. With access
 * already allowed, the activity starts HomeActivity and finishes at once. Without it, the button
 * opens the system all-files-access settings screen for this package. The activity then reacts to
 * the returned result: a toast while access is still missing, or HomeActivity once it has been
 * granted.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.talvotia.zip.ziparchive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Before
    public void setUp() {
        // Registers an external storage directory so the Environment storage calls have a folder
        // to report.
        ShadowEnvironment.addExternalDir("sdcard");
        setAllFilesAccess(AppOpsManager.MODE_DEFAULT); // not yet allowed, as on a fresh install
    }

    /** What the all-files access toggle in the system settings sets. */
    private static void setAllFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is keyed by this app's uid and package name, the identity under which the app's
        // own check runs.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static void assertOpenedHome(Activity activity) {
        // Takes the oldest started Intent not yet read, so each call checks a fresh launch.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAccessGoesStraightToHome() {
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        assertOpenedHome(Robolectric.buildActivity(PermissionActivity.class).setup().get());
    }

    @Test
    public void withoutAccessAsksThroughSettingsAndGoesOnOnceGranted() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.permissionButton).performClick();
        // receiveResult below must get this same Intent to route the result back to the request
        // that started it.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertEquals("package:" + activity.getPackageName(), ask.getDataString());

        // Back from settings still without access: a toast, and the screen stays.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        // The toast text must match the permission_deny_msg resource exactly.
        assertEquals(activity.getString(R.string.permission_deny_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.permissionButton).performClick();
        ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Access is granted before the result is delivered, so the activity finds it allowed when
        // the result arrives.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        assertOpenedHome(activity);
    }
}
