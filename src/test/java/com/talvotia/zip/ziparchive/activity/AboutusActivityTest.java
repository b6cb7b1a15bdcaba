/*
 * Checks the about screen: it shows the version text, and a tap on the report row starts the bug
 * report screen.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.talvotia.zip.ziparchive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    @Test
    public void showsTheVersionAndOpensReportBug() {
        AboutusActivity activity = Robolectric.buildActivity(AboutusActivity.class).setup().get();

        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.appVersion)).getText().toString());
        activity.findViewById(R.id.reportLayout).performClick();
        // getNextStartedActivity returns the intent the click recorded, or null if none was
        // started, which makes this line fail.
        assertEquals(ReportBugActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
