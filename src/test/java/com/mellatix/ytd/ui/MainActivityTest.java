/*
 * Starts the main screen under Robolectric and checks that the challenge row reads "Challenges".
 * It then taps each of the three rows in turn and compares what tap returns with the class name of
 * the activity that row should open.
 */
package com.mellatix.ytd.ui;

import static com.mellatix.ytd.Screens.start;
import static com.mellatix.ytd.Screens.tap;
import static com.mellatix.ytd.Screens.text;
import static org.junit.Assert.assertEquals;

import com.mellatix.ytd.R;
import com.mellatix.ytd.challenge.ChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void threeRowsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        assertEquals("Challenges", text(main, R.id.main_challenge));
        assertEquals(ChallengeActivity.class.getName(), tap(main, R.id.main_challenge));
        assertEquals(AboutActivity.class.getName(), tap(main, R.id.main_about));
        assertEquals(FeedBackActivity.class.getName(), tap(main, R.id.main_feedback));
    }
}
