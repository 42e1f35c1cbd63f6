/*
 * Walks the challenge screens, which pass the chosen challenge style between them only through the
 * challengeStyle preference. The style buttons store a two-digit code, and the create, invite,
 * short challenge, ranking and detail screens read it when they start or resume. Tests set the
 * code with store before starting a screen, so each screen sees the value stored at that moment.
 */
package com.mellatix.ytd.challenge;

import static com.mellatix.ytd.Screens.start;
import static com.mellatix.ytd.Screens.store;
import static com.mellatix.ytd.Screens.tap;
import static com.mellatix.ytd.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mellatix.ytd.R;
import com.mellatix.ytd.friends.MessageActivity;
import com.mellatix.ytd.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFlowTest {

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void styleButtonStoresItsCodeAndOpensCreate() {
        ChallengeActivity challenge = start(ChallengeActivity.class);
        // Style button 04 stores "04" and starts the create screen; the other taps check the
        // message icon, view all and back.
        assertEquals(ChallengeCreateActivity.class.getName(), tap(challenge, R.id.challenge_style04));
        assertEquals("04", MyApplication.preferences.getString("challengeStyle", null));
        assertEquals(MessageActivity.class.getName(), tap(challenge, R.id.top_setting));
        assertEquals(ChallengeAllViewActivity.class.getName(), tap(challenge, R.id.challenge_view_all));
        tap(challenge, R.id.top_back);
        assertTrue(challenge.isFinishing());
    }

    @Test
    public void createShowsTheStyleAndStoresWhenItStarts() {
        // Tapping style 01 stores "01", which the create screen started next reads for its title,
        // its style text and its hidden start-tomorrow button.
        start(ChallengeActivity.class).findViewById(R.id.challenge_style01).performClick();
        ChallengeCreateActivity create = start(ChallengeCreateActivity.class);
        assertEquals("30 seconds", text(create, R.id.top_title));
        assertEquals("Sprint for time", text(create, R.id.create_challenge_style));
        assertEquals(View.INVISIBLE, visibility(create, R.id.create_start_tomorrow));
        // Starting now and starting tomorrow both go on to the invite screen, each storing its own
        // startStyle.
        assertEquals(InviteFriendsActivity.class.getName(), tap(create, R.id.create_start_now));
        assertEquals("now", MyApplication.preferences.getString("startStyle", null));

        // For style 03 the start-tomorrow button is tapped below, so it must be shown for that
        // style.
        store("challengeStyle", "03");
        create = start(ChallengeCreateActivity.class);
        assertEquals("Daily distance", text(create, R.id.top_title));
        assertEquals(InviteFriendsActivity.class.getName(), tap(create, R.id.create_start_tomorrow));
        assertEquals("tomorrow", MyApplication.preferences.getString("startStyle", null));
    }

    @Test
    public void inviteTabsExcludeEachOtherAndContinueByStyle() {
        store("challengeStyle", "02");
        InviteFriendsActivity invite = start(InviteFriendsActivity.class);
        View friends = invite.findViewById(R.id.invite_friends_friends);
        View contact = invite.findViewById(R.id.invite_friends_contact);
        // The two tabs work as a pair: selecting one clears the other.
        contact.performClick();
        assertTrue(contact.isSelected());
        assertFalse(friends.isSelected());
        friends.performClick();
        assertTrue(friends.isSelected());
        assertFalse(contact.isSelected());
        // Style 02 goes on to the short challenge screen, while style 06 below goes on to the
        // ranking.
        assertEquals(ShortChallengeActivity.class.getName(), tap(invite, R.id.invite_friends_ll));

        store("challengeStyle", "06");
        assertEquals(RankingActivity.class.getName(), tap(start(InviteFriendsActivity.class), R.id.invite_friends_ll));
    }

    @Test
    public void shortChallengeSwapsViewsAndTogglesStartPause() {
        // The controller is kept so the screen can be paused and resumed; a style stored after
        // setup takes effect only on resume.
        ActivityController<ShortChallengeActivity> controller = Robolectric.buildActivity(ShortChallengeActivity.class).setup();
        ShortChallengeActivity screen = controller.get();
        // With no style stored yet in this test, the circle distance view shows and the time view
        // is gone.
        assertEquals(View.VISIBLE, visibility(screen, R.id.circle_distance_tv));
        assertEquals(View.GONE, visibility(screen, R.id.circle_time_tv));
        store("challengeStyle", "02");
        controller.pause().resume();
        assertEquals(View.GONE, visibility(screen, R.id.circle_distance_tv));
        assertEquals(View.VISIBLE, visibility(screen, R.id.box_distance_tv));
        assertEquals("100 m challenge", text(screen, R.id.top_title));

        // Each tap on the start area flips its label between Pause and Start.
        tap(screen, R.id.short_challenge_ll);
        assertEquals("Pause", text(screen, R.id.short_challenge_tv));
        tap(screen, R.id.short_challenge_ll);
        assertEquals("Start", text(screen, R.id.short_challenge_tv));
        assertEquals(RankingActivity.class.getName(), tap(screen, R.id.top_setting));
    }

    @Test
    public void rankingOffersTryAgainForShortStylesOnly() {
        // Style 05 hides try again, and style 01 below shows it; tapping it then finishes the
        // ranking.
        store("challengeStyle", "05");
        RankingActivity ranking = start(RankingActivity.class);
        assertEquals("Weekly distance", text(ranking, R.id.top_title));
        assertEquals(View.GONE, visibility(ranking, R.id.try_again_ll));
        assertEquals(ChallengeDetailActivity.class.getName(), tap(ranking, R.id.top_setting));

        store("challengeStyle", "01");
        ranking = start(RankingActivity.class);
        assertEquals(View.VISIBLE, visibility(ranking, R.id.try_again_ll));
        tap(ranking, R.id.try_again_ll);
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void detailDescribesTheStoredStyle() {
        // Style 06 sets the title, the detail style name and its description.
        store("challengeStyle", "06");
        ChallengeDetailActivity detail = start(ChallengeDetailActivity.class);
        assertEquals("Weekly speed", text(detail, R.id.top_title));
        assertEquals("Weekly speed", text(detail, R.id.detail_style));
        assertEquals("The highest average speed in one week wins.", text(detail, R.id.detail_style_info));
    }
}
