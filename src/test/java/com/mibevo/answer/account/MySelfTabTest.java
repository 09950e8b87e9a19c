/*
 * Each test prepares one role through Backend, opens the myself tab with AppDriver.myself, and
 * compares the first fourteen texts on screen, in order: name and role, three counters with their
 * labels, the member entry, then the service entries. entries pairs view ids with activity classes
 * by index. It clicks each id, waits for the matching screen, goes back, and waits for the main
 * screen before the next click, so every entry starts from the tab. dials checks that the
 * customer-service entry sends a dial intent out of the app instead of opening a screen.
 */
package com.mibevo.answer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.amount.RechargeActivity;
import com.mibevo.answer.feature.balance.BalanceActivity;
import com.mibevo.answer.feature.comment.MyCommentActivity;
import com.mibevo.answer.feature.comment.RewardCommentActivity;
import com.mibevo.answer.feature.earnings.TeacherEarningsActivity;
import com.mibevo.answer.feature.family.FamilyProtectionActivity;
import com.mibevo.answer.feature.feedback.FeedbackActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.main.fragment.myself.MySelfFragment;
import com.mibevo.answer.feature.member.MemberActivity;
import com.mibevo.answer.feature.person.PersonalActivity;
import com.mibevo.answer.feature.remaining.RemainingTimeActivity;
import com.mibevo.answer.feature.total.student.AnswerRecordActivity;
import com.mibevo.answer.feature.total.student.TotalStudyActivity;
import com.mibevo.answer.feature.total.teacher.TodayAnswerActivity;
import com.mibevo.answer.feature.total.teacher.TotalAnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The myself tab by role: header, counters from the user-info route, member entry and services. */
@RunWith(RobolectricTestRunner.class)
public class MySelfTabTest {
    @Test
    public void guardianSeesTheWalletAndEachEntryOpensItsScreen() {
        JsonObject guardian = Backend.guardian("13600000031");
        Backend.child(guardian, "13600000032", "小刚", "3");
        // A paid top-up of 30 for 32 coins makes both the remaining-time and coin counters read
        // 32, while the study total stays 0.
        Backend.recharge(guardian, 30, 32);
        AppDriver app = AppDriver.myself("13600000031");
        View tab = tab(app);
        // With no name set, the header shows 用户 followed by the phone's last four digits (0031),
        // and the role label is 家长 (guardian).
        assertEquals(Arrays.asList("用户0031", "家长", "0", "累计学习", "32", "剩余时长", "32", "速币", "会员中心",
                "家庭守护", "答疑记录", "我的评价", "意见反馈", "联系客服"), app.texts().subList(0, 14));
        // Every clickable part of the guardian's tab is paired with its screen. The coin counter
        // opens the recharge screen, and service5 is left for dials.
        entries(app, tab, new int[]{R.id.user_header, R.id.person_fun1, R.id.person_fun2, R.id.person_fun3, R.id.member_enter,
                        R.id.service1, R.id.service2, R.id.service3, R.id.service4},
                PersonalActivity.class, TotalStudyActivity.class, RemainingTimeActivity.class, RechargeActivity.class,
                MemberActivity.class, FamilyProtectionActivity.class, AnswerRecordActivity.class, MyCommentActivity.class,
                FeedbackActivity.class);
        dials(app, tab.findViewById(R.id.service5));
    }

    @Test
    public void teacherSeesAnswerCountersAndTeacherServices() {
        // A certified teacher of subject 12; all three of its counters start at 0.
        Backend.teacher("13600000033", "12");
        AppDriver app = AppDriver.myself("13600000033");
        View tab = tab(app);
        assertEquals(Arrays.asList("用户0033", "老师", "0", "累计解答", "0", "今日解答", "0", "余额", "会员中心",
                "我的收益", "解答记录", "收获评价", "意见反馈", "联系客服"), app.texts().subList(0, 14));
        // The first counter and the second service both open TotalAnswerActivity. The teacher's
        // header and member entry are not clicked here.
        entries(app, tab, new int[]{R.id.person_fun1, R.id.person_fun2, R.id.person_fun3, R.id.service1, R.id.service2, R.id.service3},
                TotalAnswerActivity.class, TodayAnswerActivity.class, BalanceActivity.class, TeacherEarningsActivity.class,
                TotalAnswerActivity.class, RewardCommentActivity.class);
        dials(app, tab.findViewById(R.id.service5));
    }

    @Test
    public void studentSeesTheGradeAndOneRowOfServices() {
        Backend.child(Backend.guardian("13600000034"), "13600000035", "小丽", "4");
        AppDriver app = AppDriver.myself("13600000035");
        View tab = tab(app);
        // The student sees the child's own name and the grade name for id 4 (初一). The services fit
        // one row, so the fourteenth text is already 首页 from the bottom bar.
        assertEquals(Arrays.asList("小丽", "初一", "0", "累计学习", "0", "剩余时长", "0", "速币", "会员中心",
                "答疑记录", "我的评价", "意见反馈", "联系客服", "首页"), app.texts().subList(0, 14));
        assertFalse(tab.findViewById(R.id.row2).isShown());
        // With a single row, customer service sits at service4 instead of service5.
        dials(app, tab.findViewById(R.id.service4));
    }

    /** The myself tab's view (its counters came with the user-info route, the tab settled). */
    private static View tab(AppDriver app) {
        // Fails the test when the main screen holds no MySelfFragment.
        for (Fragment f : app.top(MainActivity.class).getSupportFragmentManager().getFragments())
            if (f instanceof MySelfFragment) return f.getView();
        throw new AssertionError("no myself tab");
    }

    /** Each entry opens its screen; back returns to the tab. */
    @SafeVarargs
    private static void entries(AppDriver app, View tab, int[] ids, Class<? extends Activity>... screens) {
        for (int i = 0; i < ids.length; i++) {
            Class<? extends Activity> screen = screens[i];
            app.click(tab.findViewById(ids[i]));
            // The class's simple name labels the wait, which names the screen that never came up.
            app.waitFor(screen.getSimpleName(), () -> screen.isInstance(app.top()));
            app.back();
            // Waiting for MainActivity again makes sure the next click reaches the tab's view and
            // not the screen that is closing.
            app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        }
    }

    /** Customer service opens the dial screen with the service number. */
    private static void dials(AppDriver app, View service) {
        assertEquals("联系客服", ((TextView) service).getText().toString());
        app.click(service);
        // Dialing leaves the app, so no activity shows up; the test reads the last intent sent
        // outside the app instead.
        Intent dial = app.lastExternal();
        // Action and data are joined in one string, so a mismatch shows both at once.
        assertEquals(Intent.ACTION_DIAL + " tel:13000000000", dial.getAction() + " " + dial.getDataString());
    }
}
