/*
 * Starts the failure screen under Robolectric and checks that its text view shows the failure
 * message from resources.
 */
package com.lanvonor.languagesphone;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangingLanguageFailedTest {

    @Test
    public void showsItsLayoutsText() {
        // setupActivity takes the activity through create, start and resume, so the layout is in
        // place.
        ChangingLanguageFailed activity = Robolectric.setupActivity(ChangingLanguageFailed.class);
        TextView text = activity.findViewById(R.id.textView);
        assertEquals(activity.getString(R.string.failedMessage), text.getText().toString());
    }
}
