/*
 * End-to-end tests of the review tab, driven through AppDriver against the backend. Each test
 * first creates a logged-in child through child(), adds recorded sessions with Backend.session,
 * and opens the tab with reviewTab. It then compares the tab's visible row texts with
 * rows(entries(...)), which is the backend's playbackVideo list written the way a row shows it.
 * The first test also plays a video, refreshes by pulling, and switches users. The second covers
 * entries without a video URL and a player opened with an empty URL.
 */
package com.mibevo.answer.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.person.PersonalActivity;
import com.mibevo.answer.feature.video.VideoPlayActivity;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The review tab: the recorded sessions of the logged-in user, and playing one. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Shared by both tests and filled by the first child() call; every test calls child() before
     * it reads sTeacher, so sTeacher is never null when a session is made.
     */
    private static JsonObject sTeacher, sGuardian;

    /** A child of the (once made) guardian who has credit; returns the child's login. */
    private static JsonObject child(String phone, String name) {
        // sGuardian doubles as the flag for one-time setup, so later calls add children under the
        // same guardian.
        if (sGuardian == null) {
            sTeacher = Backend.teacher("15900000001", "65");
            sGuardian = Backend.guardian("15900000002");
            Backend.recharge(sGuardian, 100, 120);
        }
        Backend.child(sGuardian, phone, name, "6");
        return Backend.login(phone);
    }

    /** The rows the app should show for the user: its entries on the backend, as the adapter words them. */
    private static List<String> rows(JsonArray entries) {
        List<String> rows = new ArrayList<>();
        // The prefix matches what the record_time view shows, and the backend order is kept, so
        // the comparisons also check row order.
        entries.forEach(e -> rows.add("记录时间：" + e.getAsJsonObject().get("modifyTime").getAsString()));
        return rows;
    }

    @Test
    public void studentListsRecordedSessionsAndPlaysOne() {
        JsonObject ming = child("15900000003", "小明");
        Backend.session(ming, sTeacher, "65", "这道化学题怎么配平", true);
        Backend.session(ming, sTeacher, "65", "这道化学题怎么配平", true);
        AppDriver app = AppDriver.loggedIn("15900000003");
        // Two sessions were added, so the tab must settle at two data rows (three adapter items
        // with the header).
        HRecyclerView list = reviewTab(app, 2);
        assertEquals(rows(entries(ming)), texts(list));

        // Pulling the list down loads it again and replaces it: three rows, not five.
        Backend.session(ming, sTeacher, "65", "这道化学题怎么配平", true);
        // Only one new session exists since the first load, so a third row, not five, proves the
        // pull replaced the list rather than appending to it.
        app.pull(list);
        app.waitFor("3 rows", () -> texts(list).size() == 3);
        app.show();
        JsonArray entries = entries(ming);
        assertEquals(rows(entries), texts(list));

        // Entry index 1 is adapter position 2, because position 0 is the refresh header; that is
        // why row 2 is clicked below.
        String url = entries.get(1).getAsJsonObject().get("videoUrl").getAsString();
        // Robolectric's ShadowMediaPlayer needs media info for a data source before it can play
        // it; here that is 60000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.top(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A one-element array lets the listener lambda store the player the activity creates.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        app.click(app.row(R.id.video_list, 2));
        assertEquals(url, app.top(VideoPlayActivity.class).getIntent().getStringExtra("video_url"));
        app.waitFor("playback", () -> player[0] != null && player[0].isPlaying());
        app.show();
        app.click(R.id.back);
        app.top(MainActivity.class);
        // ShadowMediaPlayer reaches END only after release(), so this checks that leaving the
        // player released it.
        app.waitFor("the player released", () -> shadowOf(player[0]).getState() == ShadowMediaPlayer.State.END);

        // Another user logs in on this device: the list is hers.
        JsonObject hong = child("15900000004", "小红");
        Backend.session(hong, sTeacher, "65", "这道化学题怎么配平", true);
        // Tab 2 holds the user header that leads to the personal screen, where logging out starts.
        app.click(((TabLayout) app.view(R.id.tab_layout)).getTabAt(2).view);
        app.click(R.id.user_header);
        app.top(PersonalActivity.class);
        app.click(R.id.logout_account);
        app.click(R.id.tv_confirm);
        app.waitFor("the login popup", () -> app.top() instanceof MainActivity && app.top().findViewById(R.id.phone_num) != null);
        app.login("15900000004");
        app.waitForToast("登录成功");
        // Hong has only the one session made above, so the list must show her single row and none
        // of Ming's.
        assertEquals(rows(entries(hong)), texts(reviewTab(app, 1)));
    }

    @Test
    public void entryWithoutUrlIsNotPlayedAndPlayerClosesOnEmptyUrl() {
        JsonObject gang = child("15900000005", "小刚");
        // The false flag gives an entry whose videoUrl is empty, as the next line asserts.
        Backend.session(gang, sTeacher, "65", "这道化学题怎么配平", false);
        assertEquals("", entries(gang).get(0).getAsJsonObject().get("videoUrl").getAsString());
        AppDriver app = AppDriver.loggedIn("15900000005");
        reviewTab(app, 1);
        app.click(app.row(R.id.video_list, 1));
        app.show();
        assertEquals("该视频无法播放", ShadowToast.getTextOfLatestToast());
        // The click must leave MainActivity on top instead of opening the player.
        app.top(MainActivity.class);

        // The player is built directly with an empty URL to cover its own error path, apart from
        // the list's check.
        ActivityController<VideoPlayActivity> play = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(app.top(), VideoPlayActivity.class).putExtra("video_url", "")).setup();
        assertEquals("播放错误", ShadowToast.getTextOfLatestToast());
        assertTrue(play.get().isFinishing());
        play.destroy();
    }

    private static JsonArray entries(JsonObject login) {
        // The login's token makes the backend return that user's entries under "result".
        return Backend.call("POST", "ums/quickAnswer/playbackVideo", Backend.token(login), null).getAsJsonArray("result");
    }

    /** Opens the review tab by tapping it and waits for its list to hold that many rows. */
    private static HRecyclerView reviewTab(AppDriver app, int rows) {
        TabLayout tabs = app.view(R.id.tab_layout);
        app.click(tabs.getTabAt(1).view);
        HRecyclerView list = app.view(R.id.video_list);
        // Both checks are needed: the item count includes the header (rows 2 gives 3 items), and
        // texts() skips positions without a bound holder, so it confirms each row is laid out.
        app.waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows + 1 && texts(list).size() == rows);
        app.show();
        return list;
    }

    /** The texts of the shown data rows (row 0 is the refresh header). */
    private static List<String> texts(HRecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int row = 1; row < list.getAdapter().getItemCount(); row++) {
            // Positions not yet laid out have no holder, so they are skipped rather than
            // dereferenced.
            if (list.findViewHolderForAdapterPosition(row) == null) continue;
            texts.add(((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.record_time)).getText().toString());
        }
        return texts;
    }
}
