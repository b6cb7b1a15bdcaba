/*
 * Robolectric tests for the bug-report form in ReportBugActivity. They check its validation and
 * what a successful send does. Failed submits show error views, and once a submit has been tried
 * those errors clear as the fields are answered. An answer that starts with a special character is
 * rejected with a toast, and spinner position 0 counts as no answer. A send is detected by
 * counting log lines under the "YandexMetrica" tag, together with the report ID kept by
 * PreferenceUtil, which starts at 1 and moves to 2 after one sent report.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportBugActivityTest {

    private ReportBugActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ReportBugActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * setSelection delivers its selection callback through the main looper; idling it runs that
     * callback before the test asserts.
     */
    private void choose(int item) {
        ((Spinner) activity.findViewById(R.id.answer5Spinner)).setSelection(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * ShadowLog keeps every android.util.Log call by tag, so this counts the report events the
     * activity logged.
     */
    private int reportEvents() {
        return ShadowLog.getLogsForTag("YandexMetrica").size();
    }

    @Test
    public void invalidFormMarksTheFieldsAndSendsNothing() {
        activity.findViewById(R.id.submitForm).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.error1));
        assertEquals(View.VISIBLE, visibility(R.id.error5));
        assertEquals(View.VISIBLE, visibility(R.id.error6));

        // Once a submit was tried, answering clears the marks as the user goes.
        type(R.id.answer1, "#crash");
        // A filled email field clears error6.
        type(R.id.answer6, "me@example.com");
        choose(1);
        assertEquals(View.GONE, visibility(R.id.error1));
        assertEquals(View.GONE, visibility(R.id.error5));
        assertEquals(View.GONE, visibility(R.id.error6));

        // "#crash" passed the empty-field check above but is refused on submit because it starts
        // with a special character; no report goes out.
        activity.findViewById(R.id.submitForm).performClick();
        assertEquals(activity.getString(R.string.first_character_not_be_special_character), ShadowToast.getTextOfLatestToast());

        type(R.id.answer1, "It crashes");
        choose(0); // the placeholder counts as no answer
        activity.findViewById(R.id.submitForm).performClick();
        // Going back to the placeholder brings error5 back even though the first answer is now
        // valid.
        assertEquals(View.VISIBLE, visibility(R.id.error5));

        assertEquals(View.VISIBLE, visibility(R.id.formLayout));
        assertEquals(0, reportEvents());
        // With nothing sent, the stored report ID has not moved from its starting value.
        assertEquals(1, new PreferenceUtil(activity).getReportBugID());
    }

    @Test
    public void validFormSendsOneReportAndThanks() {
        type(R.id.answer1, "It crashes on opening an archive");
        // Non-ASCII text in answer3 does not stop a valid form from sending.
        type(R.id.answer3, "Écran des archives");
        type(R.id.answer6, "me@example.com");
        choose(1);
        activity.findViewById(R.id.submitForm).performClick();

        assertEquals(1, reportEvents());
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").get(0).msg.startsWith("Report Bug"));
        assertEquals(View.VISIBLE, visibility(R.id.submitLayout));
        assertNotNull(((ImageView) activity.findViewById(R.id.animation)).getDrawable());
        assertEquals(View.GONE, visibility(R.id.formLayout));
        // One sent report moves the stored ID from 1 to 2.
        assertEquals(2, new PreferenceUtil(activity).getReportBugID());
    }
}
