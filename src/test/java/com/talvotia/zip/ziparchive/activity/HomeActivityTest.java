/*
 * Robolectric tests cover HomeActivity's internal-storage usage card and the four buttons that
 * open other screens. They also cover the back key, which shows a rate dialog until a rating is
 * saved and an exit sheet when a native rate ad is loaded. Storage numbers come from a primary
 * volume registered on the shadow StorageManager. With a null file-system id the test supplies
 * StorageStatsManager totals; with a non-UUID id it registers StatFs figures for the data
 * directory instead. The ad lives on the AdmobAdManager singleton, so tearDown clears it after
 * every test.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.ad.AdmobAdManager;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * mNativeRateAd sits on a singleton that outlives each activity; a leftover ad would turn a
     * later test's back press into the exit sheet.
     */
    @After
    public void tearDown() {
        AdmobAdManager.getInstance(RuntimeEnvironment.getApplication()).mNativeRateAd = null;
    }

    /** Home with a primary volume whose file-system id is fsUuid (null for built-in storage). */
    private static ActivityController<HomeActivity> homeWithPrimaryVolume(String fsUuid) {
        // Builds a mounted volume at /storage/emulated/0 for the current user; the setters below
        // mark it primary and give it the requested fsUuid.
        StorageVolumeBuilder volume = new StorageVolumeBuilder("emulated", new File("/storage/emulated/0"),
                "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class))
                .addStorageVolume(volume.setIsPrimary(true).setFsUuid(fsUuid).build());
        // The controller is returned unstarted so a test can set storage stats before setup() lets
        // the activity read them.
        return Robolectric.buildActivity(HomeActivity.class);
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPrimaryStorageUsageAndOpensItsScreens() {
        ActivityController<HomeActivity> controller = homeWithPrimaryVolume(null);
        // Free 16 GB of 64 GB means 48 GB used, and 48 / 64 gives the 75 checked on the progress
        // bar and in the percentage text.
        shadowOf(controller.get().getSystemService(StorageStatsManager.class))
                .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 16_000_000_000L, 64_000_000_000L);
        HomeActivity activity = controller.setup().get();

        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.internalProgress)).getProgress());
        assertEquals("75%", text(activity, R.id.internalPercentage));
        assertEquals("48 GB / 64 GB", text(activity, R.id.totalInternalText));
        assertEquals("16 GB Free", text(activity, R.id.freeSpaceText));
        assertEquals(View.GONE, activity.findViewById(R.id.frameView).getVisibility());

        // buttons and screens are paired by index; each click must start the screen at the same
        // index, read back with getNextStartedActivity.
        int[] buttons = {R.id.zipFilesButton, R.id.extractFilesButton, R.id.internalStorageButton, R.id.settingsButton};
        Class<?>[] screens = {AllZipFilesActivity.class, ExtractFilesActivity.class, InternalStorageActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void fallsBackToStatFsWhenTheVolumeIdIsNoUuid() {
        // 1000 blocks of 4096 bytes, 250 of them available: 75% used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        // This id is not a UUID, so the activity is expected to read StatFs instead: 1000 × 4096 =
        // 4,096,000 bytes total shows as 4.1 MB, 250 × 4096 = 1,024,000 free as 1.0 MB, and the
        // 3,072,000 used as 3.1 MB.
        HomeActivity activity = homeWithPrimaryVolume("1AF2-3C4D").setup().get();

        assertEquals("75%", text(activity, R.id.internalPercentage));
        assertEquals("3.1 MB / 4.1 MB", text(activity, R.id.totalInternalText));
        assertEquals("1.0 MB Free", text(activity, R.id.freeSpaceText));
    }

    private static Dialog pressBackForRateDialog(HomeActivity activity) {
        // With no rating saved and no ad loaded, back is expected to open the rate dialog instead
        // of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * stars counts from 1, so the child at stars − 1 is clicked: 5 stars clicks child 4, then
     * btn_rate submits.
     */
    private static void rate(Dialog dialog, int stars) {
        ((ViewGroup) dialog.findViewById(R.id.rotationratingbar_main)).getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.btn_rate).performClick();
    }

    @Test
    public void rateDialogWantsAStarAndLaterOnlyClosesItButCancelClosesHome() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = pressBackForRateDialog(activity);

        // Rating without a star picked shows the validation toast and keeps the dialog open.
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(activity.getString(R.string.rating_validation), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Later only closes the dialog; home stays open.
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBackForRateDialog(activity);
        // Cancel closes the dialog and finishes home, but saves no rating.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(new PreferenceUtil(activity).getRate());
    }

    @Test
    public void highRatingOpensTheStoreAndOnceRatedBackLeaves() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Five stars leads to the store page for this package, saves the rating and finishes.
        rate(pressBackForRateDialog(activity), 5);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(new PreferenceUtil(activity).getRate());
        assertTrue(activity.isFinishing());

        // A new activity sees the saved rating, so back finishes it at once; the latest dialog is
        // still the old one, showing none was opened.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingSendsFeedbackByMail() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two stars leads to a chooser wrapping an ACTION_SENDTO mail intent instead of the store,
        // and still saves the rating and finishes.
        rate(pressBackForRateDialog(activity), 2);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback%40example.com", mail.getDataString());
        assertTrue(new PreferenceUtil(activity).getRate());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withALoadedNativeRateAdBackShowsTheExitSheet() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A stub ad with fixed texts and no icon; only the headline is checked on the sheet.
        AdmobAdManager.getInstance(activity).mNativeRateAd = new NativeAd() {
            @Override public String getHeadline() { return "Headline"; }
            @Override public String getBody() { return "Body"; }
            @Override public String getCallToAction() { return "Install"; }
            @Override public Image getIcon() { return null; }
        };
        activity.onBackPressed();
        // The back press adds the sheet as a fragment; idling the main looper lets that
        // transaction run before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View view = sheet.requireView();
        assertEquals("Headline", ((TextView) view.findViewById(R.id.adTitle)).getText().toString());
        // tv_exit on the sheet finishes home.
        view.findViewById(R.id.tv_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
