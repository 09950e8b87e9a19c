/*
 * Checks the records screens under Robolectric: remaining time, total study, answer records,
 * comments and feedback. Each test builds its own accounts and finished sessions on the server
 * through sessions(n). It then opens the myself tab as the child or the teacher with
 * AppDriver.myself. open and the waits treat the 正在刷新... text disappearing as the list having
 * loaded, and counts of row texts check what the lists hold. Some tests change server data while a
 * screen is open, to check when it reloads.
 */
package com.mibevo.answer.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.amount.RechargeActivity;
import com.mibevo.answer.feature.comment.MyCommentActivity;
import com.mibevo.answer.feature.comment.RewardCommentActivity;
import com.mibevo.answer.feature.feedback.FeedbackActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.remaining.RemainingTimeActivity;
import com.mibevo.answer.feature.total.student.AnswerRecordActivity;
import com.mibevo.answer.feature.total.student.TotalStudyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * Remaining time, study and answer records, comments and feedback, opened from the myself tab of
 * a student (a bound child) with two sessions in different subjects, or of their teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Text shown while a list loads. Its absence marks the load as finished.
     */
    private static final String REFRESHING = "正在刷新...";

    /**
     * A guardian who paid 10 minutes, a child of grade 1 ("小明" + n) and a certified teacher "王"
     * (语文, 数学), phones 15210000n01..03; the child asks one question per subject, the teacher
     * takes, records and completes each (1 minute each), and the child rates them 非常满意 then
     * 不满意.
     */
    private static JsonObject[] sessions(int n) {
        // n goes into the phone prefix, so each test passes a different n and gets its own
        // guardian, child and teacher.
        String prefix = "15210000" + n + "0";
        JsonObject guardian = Backend.guardian(prefix + "1");
        Backend.recharge(guardian, 10, 10);
        Backend.child(guardian, prefix + "2", "小明" + n, "1");
        JsonObject teacher = Backend.teacher(prefix + "3", "11,12");
        JsonObject name = new JsonObject();
        name.addProperty("name", "王");
        // Renaming the teacher makes the rows read 王老师.
        Backend.call("POST", "ums/user/appUserEdit", Backend.token(teacher), name);
        JsonObject child = Backend.login(prefix + "2");
        // Subject 11 is rated 3, then subject 12 is rated 1. The comment tests read these ratings
        // back, with subject 12 as the newest.
        session(child, teacher, "11", 3);
        session(child, teacher, "12", 1);
        return new JsonObject[]{guardian, child, teacher};
    }

    private static void session(JsonObject child, JsonObject teacher, String subjectId, int evaluate) {
        // Backend.session runs a whole session between the child and the teacher and returns its
        // answer id.
        String answerId = Backend.session(child, teacher, subjectId, "第" + subjectId + "题", true);
        // An evaluate of 0 leaves the session unrated.
        if (evaluate == 0) return;
        JsonObject rating = new JsonObject();
        rating.addProperty("evaluate", evaluate);
        Backend.call("POST", "umsEvaluate/add/" + answerId, Backend.token(child), rating);
    }

    /** Opens a screen from the tab and waits for its list to be loaded. */
    private static void open(AppDriver app, String entry, Class<?> screen) {
        app.clickText(entry);
        // The wait uses the refresh text as well as the screen, so rows are read only after the
        // load.
        app.waitFor(entry, () -> screen.isInstance(app.top()) && !app.texts().contains(REFRESHING));
        app.show();
    }

    private static int count(List<String> texts, String text) {
        // Counts the screen texts that equal text exactly.
        return Collections.frequency(texts, text);
    }

    private static TextView rating(AppDriver app, int row) {
        return app.row(R.id.comment_list, row).findViewById(R.id.integral);
    }

    @Test
    public void remainingTimeReloadsOnEveryReturn() {
        JsonObject[] users = sessions(1);
        AppDriver app = AppDriver.myself("15210000102");
        open(app, "剩余时长", RemainingTimeActivity.class);
        List<String> texts = app.texts();
        // 8 minutes remain: the 10 paid minus the two 1-minute sessions, each listed with a - 1
        // deduction.
        assertEquals("8", app.<TextView>view(R.id.remain_time).getText().toString());
        assertEquals(2, count(texts, "解答-王老师-1分钟"));
        assertEquals(2, count(texts, "- 1"));

        app.click(R.id.recharge);
        app.top(RechargeActivity.class);
        // Credit is added on the server while the recharge screen is open, so only a reload on
        // return can show it.
        Backend.recharge(users[0], 30, 32);
        app.back();
        app.waitFor("the reload", () -> app.top() instanceof RemainingTimeActivity && !app.texts().contains(REFRESHING));
        app.show();
        // 40 is the 8 minutes left before plus what this recharge adds, read again from the
        // server.
        assertEquals("40", app.<TextView>view(R.id.remain_time).getText().toString());

        app.back();
        app.waitForText("40");
        app.top(MainActivity.class);
        // The home tab also shows the new total after returning.
        assertEquals("40", app.<TextView>view(R.id.fun2_t1).getText().toString());
    }

    @Test
    public void remainingTimeOfADeletedChildAsksForLoginAgain() {
        JsonObject[] users = sessions(2);
        AppDriver app = AppDriver.myself("15210000202");
        assertEquals("8", app.<TextView>view(R.id.fun2_t1).getText().toString());
        // The guardian deletes the child on the server, so the child's stored token stops working.
        Backend.call("POST", "ums/user/delete/" + Backend.userId(users[1]), Backend.token(users[0]), null);
        // The reset makes the wait below see the toast caused by this click.
        ShadowToast.reset();
        app.clickText("剩余时长");
        app.waitForToast("登录已失效，请重新登录");
        app.waitFor("the login popup", () -> app.top() instanceof MainActivity && app.top().findViewById(R.id.phone_num) != null);
        app.settle();
        app.show();
        // With the session ended, the tab's remaining time falls back to 0.
        assertEquals("0", app.<TextView>view(R.id.fun2_t1).getText().toString());
    }

    @Test
    public void totalStudyAndAnswerRecordsThatRefreshOnPull() {
        JsonObject[] users = sessions(3);
        AppDriver app = AppDriver.myself("15210000302");
        open(app, "累计学习", TotalStudyActivity.class);
        // There are two sessions in total, each listed as one minute and counted with + 1.
        assertEquals("2", app.<TextView>view(R.id.total).getText().toString());
        assertEquals(2, count(app.texts(), "解答-王老师-1分钟"));
        assertEquals(2, count(app.texts(), "+ 1"));
        app.back();

        open(app, "答疑记录", AnswerRecordActivity.class);
        List<String> texts = app.texts();
        // Newest first: the 数学 session was held after the 语文 one.
        assertTrue(texts.toString(), texts.indexOf("一年级-数学-1分钟") < texts.indexOf("一年级-语文-1分钟"));
        assertEquals(1, count(texts, "一年级-语文-1分钟"));

        // A session held meanwhile shows after a pull.
        session(users[1], users[2], "11", 0);
        // The list does not change until it is pulled.
        assertEquals(1, count(app.texts(), "一年级-语文-1分钟"));
        app.pull(app.view(R.id.record_list));
        app.waitFor("the third record", () -> count(app.texts(), "一年级-语文-1分钟") == 2 && !app.texts().contains(REFRESHING));
        app.show();
        // There are three sessions now, each adding one.
        assertEquals(3, count(app.texts(), "+ 1"));
    }

    @Test
    public void myCommentsShowRatingsAndTimes() {
        sessions(5);
        AppDriver app = AppDriver.myself("15210000502");
        open(app, "我的评价", MyCommentActivity.class);
        assertEquals(2, count(app.texts(), "解答-小明5-1分钟"));
        // Row 1 holds the newest comment, the 不满意 rating of the second session, shown in its own
        // colour resource.
        TextView newest = rating(app, 1);
        assertEquals("不满意", newest.getText().toString());
        assertEquals(ContextCompat.getColor(app.top(), R.color.color_FF08AB00), newest.getCurrentTextColor());
        assertEquals("非常满意", rating(app, 2).getText().toString());
        assertEquals(ContextCompat.getColor(app.top(), R.color.color_FFFD3E5C), rating(app, 2).getCurrentTextColor());
        // Each of the two rows shows a full date and time, to the second.
        assertEquals(2, app.texts().stream().filter(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")).count());
    }

    @Test
    public void teacherSeesRewardComments() {
        sessions(6);
        AppDriver app = AppDriver.myself("15210000603");
        open(app, "收获评价", RewardCommentActivity.class);
        assertEquals(2, count(app.texts(), "一年级-小明6-1分钟"));
        // The teacher sees the same two ratings under teacher-side labels: 差评 for the 不满意 one and
        // 好评 for the 非常满意 one.
        assertEquals("差评", rating(app, 1).getText().toString());
        assertEquals("好评", rating(app, 2).getText().toString());
        assertEquals(ContextCompat.getColor(app.top(), R.color.color_FFFD3E5C), rating(app, 2).getCurrentTextColor());
    }

    @Test
    public void feedbackIsSentOnlyWithTextAndClosesOnceAccepted() {
        sessions(7);
        AppDriver app = AppDriver.myself("15210000702");
        app.clickText("意见反馈");
        app.top(FeedbackActivity.class);
        ShadowToast.reset();
        app.click(R.id.submit_feedback);
        // Empty text is refused on the device, so the toast can be read with no wait.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        app.show();

        app.<EditText>view(R.id.feedback).setText("   ");
        ShadowToast.reset();
        app.click(R.id.submit_feedback);
        // Blank text is sent to the server, so the test waits for whatever toast comes back.
        app.waitFor("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        app.pass(200);
        // The screen stays open after the server's answer to blank text.
        assertFalse(app.top().isFinishing());
        app.top(FeedbackActivity.class);

        app.<EditText>view(R.id.feedback).setText("回看的视频能否倍速播放？");
        app.click(R.id.submit_feedback);
        app.waitForToast("提交成功");
        // Accepted feedback closes the screen and returns to the home activity.
        app.waitFor("the feedback screen closed", () -> app.top() instanceof MainActivity);
    }
}
