/*
 * Robolectric tests for SettingsActivity. Four boolean settings are kept in PreferenceUtil and
 * shown on switches, and menu rows launch other screens. Tapping a setting's row or its switch
 * must flip both the switch and the stored value, and the loop tries both paths for each setting.
 * The menu rows open the about screen, a share chooser and the privacy link. When no app can
 * handle the more-apps link, a toast appears.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void rowAndSwitchTapsKeepEachSettingInPreferences() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        // Saved before the activity is built, so its startup reads the value onto the delete
        // switch.
        preferences.putDeleteAfterCompression(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Saved values (and the defaults: archives open with a chooser) show on the switches.
        assertTrue(((SwitchCompat) activity.findViewById(R.id.deleteSwitch)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.zipOpenSwitch)).isChecked());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.showHiddenSwitch)).isChecked());

        // The two arrays and the cases of stored() share one index: 0 hidden folders, 1 delete
        // after compression, 2 zip open-with, 3 file open-with.
        int[] rows = {R.id.hiddenLayout, R.id.deleteLayout, R.id.zipOpenLayout, R.id.fileOpenLayout};
        int[] switches = {R.id.showHiddenSwitch, R.id.deleteSwitch, R.id.zipOpenSwitch, R.id.fileOpenSwitch};
        for (int i = 0; i < rows.length; i++) {
            SwitchCompat toggle = activity.findViewById(switches[i]);
            // Starting from whatever the switch shows keeps the loop correct whatever the defaults
            // are. For example, delete starts true: the row tap must store false, and the switch
            // tap must store true again.
            boolean before = toggle.isChecked();
            activity.findViewById(rows[i]).performClick();
            assertEquals(!before, toggle.isChecked());
            assertEquals(!before, stored(preferences, i));
            // The switch tap is checked separately, so a stale write on either the row path or the
            // switch path fails the test.
            toggle.performClick();
            assertEquals(before, toggle.isChecked());
            assertEquals(before, stored(preferences, i));
        }
    }

    /**
     * The default branch covers index 3 and any other index.
     */
    private static boolean stored(PreferenceUtil preferences, int setting) {
        switch (setting) {
            case 0: return preferences.getShowHiddenFolder();
            case 1: return preferences.getDeleteAfterCompression();
            case 2: return preferences.getZipOpenWithOption();
            default: return preferences.getFileOpenWithOption();
        }
    }

    @Test
    public void menuRowsOpenAboutShareAndLinks() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.aboutUsMenu).performClick();
        assertEquals(AboutusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.shareAppMenu).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send Intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must hold an "id=" query carrying this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        activity.findViewById(R.id.privacyMenu).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link), shadowOf(activity).getNextStartedActivity().getDataString());

        // No app on the device handles the store's more-apps link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.moreAppMenu).performClick();
        assertEquals(activity.getString(R.string.app_not_found_toast), ShadowToast.getTextOfLatestToast());
    }
}
