package com.mibevo.answer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.person.PersonalActivity;
import com.teltavio.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** An expired session (a 401 from any route) and the logout: back to the login popup on the myself tab. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void expiredTokenOnTheMyselfTabAsksForLoginAgain() {
        Backend.child(Backend.guardian("13600000041"), "13600000046", "小东", "1");
        AppDriver app = AppDriver.loggedIn("13600000041");
        // The guardian's home label is checked here so that its absence after the teacher logs in
        // (below) shows the screens followed the new role.
        assertTrue(HomeTabTest.label(app).isShown());
        expire();
        app.clickText("我的");
        app.waitForText("手机号登录");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        loggedOut(app);

        // Another user of another role logs in on the same screens: they follow the new role.
        Backend.teacher("13600000045", "12");
        app.login("13600000045");
        app.waitForToast("登录成功");
        // The new login starts on tab 0, even though the logout left the myself tab selected.
        assertEquals(0, app.<TabLayout>view(R.id.tab_layout).getSelectedTabPosition());
        assertFalse(HomeTabTest.label(app).isShown());
        app.clickText("我的");
        app.waitForText("累计解答");
        app.show();
        assertTrue(app.texts().containsAll(Arrays.asList("用户0045", "老师", "我的收益")));
    }

    @Test
    public void expiredTokenOnAScreenAboveTheMainScreenClosesIt() {
        Backend.child(Backend.guardian("13600000042"), "13600000043", "小军", "1");
        AppDriver app = AppDriver.loggedIn("13600000042");
        expire();
        // The label opens the children screen, whose request is the first to carry the stale
        // token.
        app.click(HomeTabTest.label(app));
        app.waitForText("手机号登录");
        // The children screen the label opened got the 401 and was closed above the main screen.
        loggedOut(app);
    }

    @Test
    public void logoutFromTheProfileAsksForLoginAgain() {
        Backend.guardian("13600000044");
        AppDriver app = AppDriver.myself("13600000044");
        app.clickText("用户0044");
        app.waitFor("the profile", () -> app.top() instanceof PersonalActivity && app.texts().contains("13600000044"));
        app.click(R.id.logout_account);
        assertTrue(app.texts().contains("您确定退出吗？"));
        app.click(R.id.tv_confirm);
        app.waitForText("手机号登录");
        loggedOut(app);
    }

    /** The server no longer knows the token stored on the device. */
    private static void expire() {
        // No session was ever issued with this token, so the next request the app makes gets a
        // 401.
        SPUtils.getInstance().put("userToken", "expired0000");
    }

    /**
     * The state after a 401 or a logout: the main screen on top, the token cleared to "", identify
     * set to -1, and the myself tab (position 2) selected, where the login popup shows.
     */
    private static void loggedOut(AppDriver app) {
        app.show();
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("", SPUtils.getInstance().getString("userToken"));
        assertEquals(-1, SPUtils.getInstance().getInt("identify"));
        assertEquals(2, app.<TabLayout>view(R.id.tab_layout).getSelectedTabPosition());
    }
}
