/*
 * Runs a student's question through the app under Robolectric: choosing a subject, adding photos,
 * a voice note and text, submitting, and then waiting for a teacher. ask builds the guardian and
 * bound child on the server and opens the question screen. pickSubject, addPhoto and record each
 * drive one part of the form and wait for its result. After a submit the tests switch to the
 * teacher's side: they read the waiting question through Backend, and the last test sends
 * classroom messages from a second TICManagerImpl logged in as the teacher. Each test relies on
 * the server state its earlier steps leave behind.
 */
package com.mibevo.answer.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.question.QuestionActivity;
import com.mibevo.answer.feature.studio.StudentStudioActivity;
import com.mibevo.answer.feature.subject.SubjectActivity;
import com.mibevo.answer.live.core.TICManager;
import com.mibevo.answer.live.core.impl.TICManagerImpl;
import com.teltavio.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A student (a guardian's bound child of 初二, with the guardian's credit) asks a question and waits. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    /**
     * Toast shown when a question has no photo, no voice note and no description.
     */
    private static final String NO_CONTENT = "图片录音或者内容描述必须有一项";
    /**
     * Callback for the teacher-side TICManager: success is ignored, and any error fails the test
     * with its module, code and message.
     */
    private static final TICManager.TICCallback NONE = new TICManager.TICCallback() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            throw new AssertionError(module + " " + errCode + " " + errMsg);
        }
    };

    @Test
    public void studentAsksWithPhotosVoiceAndTextThenCancelsTheWait() {
        AppDriver app = ask("1370000000", true);
        pickSubject(app, "物理");
        addPhoto(app, true);
        addPhoto(app, false);
        // Two photos have been added, one from the gallery and one from the camera, so the counter
        // reads 2.
        assertEquals("2", app.<TextView>view(R.id.choose_count).getText().toString());

        // The image viewer opens on the tapped photo and pages to the other.
        app.click(app.row(R.id.choose_list, 0).findViewById(R.id.question_image));
        assertTrue(app.texts().contains("1/2"));
        ViewPager pager = app.find(ViewPager.class);
        pager.setCurrentItem(1);
        // Passing time lets the page change settle before the indicator is read again.
        app.pass(300);
        app.show();
        assertTrue(app.texts().contains("2/2"));
        // Only the page whose left edge equals the pager's scroll offset is on screen. Tapping it
        // closes the viewer, which is why the 2/2 indicator is gone afterwards.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) app.click(pager.getChildAt(i));
        assertFalse(app.texts().contains("2/2"));

        // The voice note: recorded by a long press, uploaded (its remove button shows), played by a tap.
        record(app);
        // Every media player the app creates from here on is collected through its shadow, so its
        // playback state can be read.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source reports a 1500 ms duration with no preparation delay, so playback can start
        // without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        app.click(R.id.record_sound);
        app.pass(200);
        // The first player created after the listener was set is the one started by the tap.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        app.<EditText>view(R.id.desc_content).setText("这道题怎么做");
        // The counter shows the description's length: 这道题怎么做 has six characters.
        assertEquals("6", app.<TextView>view(R.id.desc_count).getText().toString());
        app.click(R.id.submit);
        app.waitForText("正在为你连接老师，请稍候");
        app.show();
        // The loading indicator is gone once the waiting popup shows.
        assertFalse(app.texts().contains("加载中..."));

        // The server holds the question with both photo URLs and the voice URL; a 物理 teacher sees it.
        JsonObject teacher = Backend.teacher("13700000003", "54");
        // The teacher is created only after the question is waiting, and is offered it on the
        // first request.
        JsonObject offered = Backend.call("GET", "ums/quickAnswer/teacherWaitAnswer", Backend.token(teacher), null)
                .getAsJsonObject("result");
        assertEquals("物理", offered.get("subjectName").getAsString());
        assertEquals("这道题怎么做", offered.get("content").getAsString());
        // photo holds the photo URLs joined by commas, so two added photos split into two entries.
        String[] photos = offered.get("photo").getAsString().split(",");
        assertEquals(2, photos.length);
        assertTrue(photos[0], photos[0].startsWith("http://localhost:8089/files/") && photos[1].endsWith(".jpeg"));
        assertTrue(offered.get("video").getAsString().matches("http://localhost:8089/files/.+\\.m4a"));

        // Cancel: the server drops the question and the screen closes.
        app.clickText("取消");
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        app.show();
        // waitingFor returns 暂无提问 only when the server offers the teacher nothing, which shows the
        // cancel reached the server.
        assertEquals("暂无提问", waitingFor(teacher));
    }

    @Test
    public void submitChecksSubjectFirstThenThatThereIsSomethingToAsk() {
        // This guardian has no credit, so the last submit reaches the server and is refused there.
        AppDriver app = ask("1370000001", false);
        app.<EditText>view(R.id.desc_content).setText("题");
        app.click(R.id.submit);
        // With text present but no subject, the subject check is the one that fires.
        assertEquals("请选择提问科目", ShadowToast.getTextOfLatestToast());

        app.click(R.id.choose_subjects);
        app.waitFor("the subjects", () -> app.top() instanceof SubjectActivity && app.texts().contains("数学"));
        app.click(R.id.save);
        // Saving the subject screen without a choice is refused, and the screen stays open.
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        app.clickText("数学");
        app.click(R.id.save);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
        // The text is cleared, leaving no photo, no voice note and no description.
        app.<EditText>view(R.id.desc_content).setText("");
        app.click(R.id.submit);
        assertEquals(NO_CONTENT, ShadowToast.getTextOfLatestToast());

        // A removed photo and a removed voice note no longer count.
        addPhoto(app, true);
        // Removing the only photo puts the counter back to 0.
        app.click(app.row(R.id.choose_list, 0).findViewById(R.id.delete_image));
        assertEquals("0", app.<TextView>view(R.id.choose_count).getText().toString());
        record(app);
        app.click(R.id.del_sound);
        // Removing the voice note puts the recorder's label back to its prompt.
        assertEquals("长按录音", app.<TextView>view(R.id.sound).getText().toString());
        // The reset makes the next check read the toast from this submit, not the identical toast
        // shown earlier.
        ShadowToast.reset();
        app.click(R.id.submit);
        assertEquals(NO_CONTENT, ShadowToast.getTextOfLatestToast());
        // No loading indicator appears, because this refusal happens on the device with no
        // request.
        assertFalse(app.texts().contains("加载中..."));

        // The server refuses a question without credit: its message, and no waiting.
        app.<EditText>view(R.id.desc_content).setText("题");
        app.click(R.id.submit);
        app.waitForToast("剩余时长不足，请先充值");
        app.show();
        assertFalse(app.texts().contains("加载中..."));
        // After the server's refusal, neither the loading indicator nor the waiting popup remains.
        assertFalse(app.texts().contains("正在为你连接老师，请稍候"));
    }

    @Test
    public void reEditKeepsTheScreenAndATeacherEndsTheNextWait() {
        AppDriver app = ask("1370000003", true);
        pickSubject(app, "英语");
        app.<EditText>view(R.id.desc_content).setText("第一题");
        app.click(R.id.submit);
        app.waitForText("正在为你连接老师，请稍候");
        JsonObject teacher = Backend.teacher("13700000033", "53");
        String firstId = offeredId(teacher);
        // A second classroom client in the same process acts as the teacher's device. init gets
        // the SDK app id 0, and the user signature is built from the teacher's id.
        TICManager device = new TICManagerImpl();
        device.init(RuntimeEnvironment.getApplication(), 0);
        String teacherId = Backend.userId(teacher);
        device.login(teacherId, "usersig-" + teacherId, NONE);
        app.clickText("重新编辑");
        // Re-editing closes the popup, while the question screen and its text stay.
        app.waitFor("the popup to close", () -> !app.texts().contains("正在为你连接老师，请稍候"));
        app.show();
        assertTrue(app.texts().contains("第一题"));
        // Re-editing also withdraws the question on the server.
        assertEquals("暂无提问", waitingFor(teacher));
        // Logged out of the classroom service: a late "live://" message for it does not reach the screen.
        String student = SPUtils.getInstance().getString("userId");
        device.sendTextMessage(student, "live://" + firstId, NONE);
        // The short pass gives the message time to be delivered before the screen is checked.
        app.pass(300);
        assertTrue(app.top() instanceof QuestionActivity);

        // Sent again: the app logs in to the classroom service as the server says; the teacher's
        // "live://<answer id>" message ends the wait and opens the student's studio.
        app.click(R.id.submit);
        app.waitForText("正在为你连接老师，请稍候");
        // The resubmitted question has a new answer id, which is read again from the teacher's
        // queue.
        String answerId = offeredId(teacher);
        device.sendTextMessage(student, "live://" + answerId, NONE);
        app.waitFor("the studio", () -> app.top() instanceof StudentStudioActivity);
        assertEquals(answerId, app.top().getIntent().getStringExtra("answer_id"));
        // The room id is the answer id plus 100000, so answer id 7 gives room 100007.
        assertEquals(100000 + Integer.parseInt(answerId), app.top().getIntent().getIntExtra("room_id", 0));
    }

    /** A guardian (with credit or none) and a bound child in 初二; the child logs in and taps the ask button. */
    private static AppDriver ask(String prefix, boolean credit) {
        // The guardian's phone is the prefix plus 1 and the child's is the prefix plus 2. Each
        // test passes its own prefix, which keeps its accounts apart.
        JsonObject guardian = Backend.guardian(prefix + "1");
        Backend.child(guardian, prefix + "2", "小明", "5");
        // Without this recharge the server refuses the question, as
        // submitChecksSubjectFirstThenThatThereIsSomethingToAsk checks.
        if (credit) Backend.recharge(guardian, 10, 10);
        // Storage, audio and camera permissions are granted before the question screen opens, so
        // those steps run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AppDriver app = AppDriver.loggedIn(prefix + "2");
        app.click(R.id.question_answer);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
        return app;
    }

    private static void pickSubject(AppDriver app, String name) {
        app.click(R.id.choose_subjects);
        // Waiting for the subject name, not only the screen, makes sure the subject list has
        // loaded before the name is tapped.
        app.waitFor("the subjects", () -> app.top() instanceof SubjectActivity && app.texts().contains(name));
        app.clickText(name);
        app.click(R.id.save);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
        assertEquals(name, app.<TextView>view(R.id.subjects).getText().toString());
    }

    /** The last cell's bottom list, then the gallery or camera app answering with a picture, then the crop. */
    private static void addPhoto(AppDriver app, boolean gallery) {
        RecyclerView grid = app.view(R.id.choose_list);
        // The item count before adding is kept, so the wait below can tell when the new photo
        // arrives.
        int count = grid.getAdapter().getItemCount();
        app.click(app.row(R.id.choose_list, count - 1));
        app.clickText(gallery ? "从相册选择" : "拍照");
        if (gallery) {
            // The gallery's answer is an 800 by 600 picture written into the cache folder and
            // returned by its file URI.
            File file = AppDriver.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"), 800, 600);
            app.answer(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } else app.camera(800, 600);
        // done accepts the crop, after which the photo is added to the grid.
        app.click(R.id.done);
        // The photo is in once the grid has one more item than before. For a count of 1, row 0 is
        // tapped and the wait ends at 2.
        app.waitFor("the uploaded photo", () -> grid.getAdapter().getItemCount() == count + 1);
        app.show();
    }

    /** A long press on the recorder held for 1.2 s, then the upload. */
    private static void record(AppDriver app) {
        View recorder = app.view(R.id.record_sound);
        // The long press starts recording. The main looper is then advanced 1.2 s, so the
        // recording has a length.
        recorder.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        long now = SystemClock.uptimeMillis();
        // Lifting the finger ends the recording. The event's down time and event time are both
        // now, at point (1, 1).
        recorder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        app.waitFor("the uploaded voice note", () -> app.view(R.id.del_sound).isShown());
        app.show();
        // The 1.2 s hold shows as 1秒, so only whole seconds are expected.
        assertEquals("1秒", app.<TextView>view(R.id.sound).getText().toString());
    }

    private static String offeredId(JsonObject teacher) {
        // Returns the answerId of the question the server currently offers this teacher.
        return Backend.call("GET", "ums/quickAnswer/teacherWaitAnswer", Backend.token(teacher), null)
                .getAsJsonObject("result").get("answerId").getAsString();
    }

    /** What the server answers a teacher asking for a waiting question ("暂无提问" when none waits). */
    private static String waitingFor(JsonObject teacher) {
        // Backend.call throws AssertionError on a refusal. Its message becomes 暂无提问 when it
        // contains that text and is otherwise returned as is; a success returns the whole JSON.
        try {
            return Backend.call("GET", "ums/quickAnswer/teacherWaitAnswer", Backend.token(teacher), null).toString();
        } catch (AssertionError e) {
            return e.getMessage().contains("暂无提问") ? "暂无提问" : e.getMessage();
        }
    }
}
