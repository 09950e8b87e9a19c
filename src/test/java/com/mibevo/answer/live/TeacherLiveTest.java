/*
 * Plays the teacher's side of a quick answer in the app. The test asks as a child through Backend
 * calls and, in live sessions, acts as the student on a second TICManager device. answerScreen()
 * routes RxJava's computation scheduler to mClock, so review countdowns move only when a test
 * advances them; studio tests reset that hook first. ask() records each question id, and
 * tearDown() cancels whatever is still waiting. StudentLiveTest shares the static helpers:
 * record() turns listener interfaces into string logs, and stroke() and pixel() draw and read at
 * the board's middle.
 */
package com.mibevo.answer.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.answer.AnswerActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.studio.TeacherStudioActivity;
import com.mibevo.answer.live.core.TICClassroomOption;
import com.mibevo.answer.live.core.TICManager;
import com.mibevo.answer.live.core.impl.TICManagerImpl;
import com.tencent.teduboard.TEduBoardController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The teacher's side (the app): taking a waiting question from the home tab, reviewing, giving it
 * up or answering it live. The student is a second device and the Backend. The review countdowns
 * run on a virtual clock.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherLiveTest {
    /**
     * Created on the first child() call and reused; status() reads questions with its token.
     */
    private static JsonObject sChild;
    /**
     * Ids of every question this test asked, cancelled in tearDown().
     */
    private final List<String> mAsked = new ArrayList<>();
    /**
     * Virtual time for the review countdowns once answerScreen() installs it.
     */
    private final TestScheduler mClock = new TestScheduler();
    private JsonObject mTeacher;

    @After
    public void tearDown() {
        // Restores RxJava's schedulers so the virtual clock does not carry into the next test.
        RxJavaPlugins.reset();
        for (String id : mAsked) {
            // A question that was taken and completed cannot be cancelled: the failure surfaces
            // from Backend.call as an AssertionError, which is swallowed so the remaining ids are
            // still cancelled.
            try {
                Backend.call("GET", "ums/quickAnswer/cancleConnection/" + id, Backend.token(sChild), null);
            } catch (AssertionError answered) {
                // taken and completed: nothing left waiting
            }
        }
    }

    @Test
    public void teacherTakesQuestionAndAnswersItLive() {
        AppDriver app = answerScreen("15810000001");
        // Two seconds with no question leave the screen waiting.
        app.pass(2000);
        assertTrue(app.texts().contains("正在等待学生提问…"));
        // The voice and two pictures are uploaded first, and the question carries their addresses,
        // the photos joined by a comma.
        String voice = Backend.upload(child(), "voice.mp3", new byte[]{1, 2, 3});
        String photos = Backend.upload(child(), "a.png", png(Color.BLUE)) + "," + Backend.upload(child(), "b.png", png(Color.GREEN));
        JsonObject asked = ask("42", photos, voice, "这道数学题怎么做");
        String id = asked.getAsJsonObject("umsQuickAnswer").get("id").getAsString();
        app.waitForText("有新的提问，请开始审题");
        assertTrue(app.texts().containsAll(Arrays.asList("小红", "数学 | 初一", "这道数学题怎么做")));
        // Each photo gets its own view in the list.
        assertEquals(2, app.<ViewGroup>view(R.id.pic_list).getChildCount());

        app.clickText("开始审题");
        app.waitFor("the review on the server", () -> "REVIEWING".equals(status(id).get("status").getAsString()));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer created from now on is collected, and the voice address is given a 3000
        // ms duration so that playing it can start.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        app.click(R.id.record_layout);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        waitVirtually(app, "审题时间到，是否开始解答？");
        app.show();
        // The hook is removed before the studio opens, so its timers no longer run on the virtual
        // clock.
        RxJavaPlugins.reset();
        app.clickText("开始解答");
        app.waitFor("the studio", () -> app.top() instanceof TeacherStudioActivity);
        String teacherId = Backend.userId(mTeacher), childId = Backend.userId(sChild);
        Bundle extras = app.top().getIntent().getExtras();
        // The studio gets the teacher's id and signature, a room id of 100000 plus the answer id
        // (answer 7 gives room 100007), the asking child, the answer id and the photo addresses in
        // order.
        assertEquals(Arrays.asList(teacherId, "usersig-" + teacherId, 100000 + Integer.parseInt(id), childId, id, Arrays.asList(photos.split(","))),
                Arrays.asList(extras.get("user_id"), extras.get("user_sig"), extras.get("room_id"), extras.get("answer_user_id"), extras.get("answer_id"), extras.get("photos")));

        List<String> student = new ArrayList<>();
        TICManager device = device(student);
        // The student device logs in with the signature the server returned to the ask call.
        device.login(childId, asked.get("signUserId").getAsString(), record(TICManager.TICCallback.class, student));
        app.waitFor("the live message", () -> student.contains("onTICRecvTextMessage[" + teacherId + ", live://" + id + "]"));
        app.waitFor("the recording", () -> "IN_PROGRESS".equals(status(id).get("status").getAsString()));
        device.joinClassroom(option(100000 + Integer.parseInt(id), student), record(TICManager.TICCallback.class, student));

        TEduBoardController board = TICManager.getInstance().getBoardController();
        View view = board.getBoardRenderView(), frame = app.view(R.id.board_layout);
        assertSame(frame, view.getParent());
        // The first photo is the background of the first board.
        app.waitFor("the first photo as background", () -> pixel(view) == Color.BLUE);
        app.click(R.id.paint);
        View picker = app.view(R.id.color_picker_view);
        // Taps the picker at half its height from the left plus two sevenths of the remaining
        // width, the point the next assertion expects to give yellow; a 700 by 100 picker gives x
        // = 50 + 171.4 = 221.4.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getHeight() / 2f + (picker.getWidth() - picker.getHeight()) * 2 / 7f, picker.getHeight() / 2f);
        stroke(frame);
        assertEquals(Color.YELLOW, pixel(view));
        app.show();
        // Undo removes the yellow stroke and redo brings it back.
        app.click(R.id.pre_step);
        assertEquals(Color.BLUE, pixel(view));
        app.click(R.id.next_step);
        assertEquals(Color.YELLOW, pixel(view));
        // The eraser drawn over the yellow stroke shows the photo again.
        app.click(R.id.drop);
        stroke(frame);
        assertEquals(Color.BLUE, pixel(view));
        // The text tool draws no stroke.
        app.click(R.id.input_text);
        stroke(frame);
        assertEquals(Color.BLUE, pixel(view));
        // The eraser on and off again gives the text tool back, which draws no stroke.
        app.click(R.id.drop);
        app.click(R.id.drop);
        stroke(frame);
        assertEquals(Color.BLUE, pixel(view));
        // A fresh stroke is wiped by clearing, which keeps the photo background.
        app.click(R.id.paint);
        stroke(frame);
        app.click(R.id.clear);
        assertEquals(Color.BLUE, pixel(view));
        // The next page is a new board showing the second photo.
        app.click(R.id.next_page);
        app.waitFor("the second photo on a new board", () -> pixel(view) == Color.GREEN);
        app.click(R.id.pre_page);
        assertEquals(Color.BLUE, pixel(view));
        app.click(R.id.next_page);
        // Adding a board after the second photo gives a third, plain board, three in all.
        app.click(R.id.add_broad);
        assertEquals(0xff313343, pixel(view));
        assertEquals(3, board.getBoardList().size());
        app.show();

        app.click(R.id.close_live);
        app.waitForText("您确定结束当前解答吗？");
        app.clickText("确定");
        // Ending the answer destroys the classroom, which the student device hears, and the
        // teacher is back home.
        app.waitFor("the student told", () -> student.contains("onTICClassroomDestroy"));
        assertTrue(app.top() instanceof MainActivity);
        app.waitFor("the answer completed", () -> "COMPLETED".equals(status(id).get("status").getAsString()));
        // The completed answer appears in the child's playback list.
        assertTrue(Backend.call("POST", "ums/quickAnswer/playbackVideo", Backend.token(sChild), null).get("result").toString()
                .contains("\"answerId\":\"" + id + "\""));
    }

    @Test
    public void teacherGivesUpWithEachReason() {
        // Two questions on subject 42, asked before the teacher opens the screen.
        String first = id(ask("42", "", "", "第一题")), second = id(ask("42", "", "", "第二题"));
        AppDriver app = answerScreen("15810000002");
        app.waitForText("开始审题");
        app.clickText("开始审题");
        // The question has no voice, so tapping the recording only shows a toast.
        app.click(R.id.record_layout);
        app.waitForToast("当前问题没有录音说明");
        app.click(R.id.give_up);
        app.waitForText("放弃原因");
        app.show();
        // Confirming the default reason puts the question back in the waiting state.
        app.click(R.id.confirm_reason);
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        app.waitFor("the first back waiting", () -> "WAITING".equals(status(first).get("status").getAsString()));

        app.click(R.id.question_answer);
        app.waitForText("第二题");
        app.clickText("开始审题");
        app.click(R.id.give_up);
        app.waitForText("放弃原因");
        // Item 1 as the reason and item 2 as its detail move the question to subject 43, as
        // checked below; step() lets each selection's listener run before the next one.
        app.<Spinner>view(R.id.reason).setSelection(1);
        app.step();
        app.<Spinner>view(R.id.reason_desc).setSelection(2);
        app.step();
        app.show();
        app.click(R.id.confirm_reason);
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        app.waitFor("the subject changed", () -> "43".equals(status(second).getAsJsonObject("umsQuickAnswer").get("subjectId").getAsString()));
        assertEquals("42", status(first).getAsJsonObject("umsQuickAnswer").get("subjectId").getAsString());
        // A teacher of subject 43 is now offered the second question, named as that subject.
        JsonObject other = Backend.call("GET", "ums/quickAnswer/teacherWaitAnswer", Backend.token(Backend.teacher("15810000003", "43")), null)
                .getAsJsonObject("result");
        assertEquals(Arrays.asList(second, "英语"), Arrays.asList(other.get("answerId").getAsString(), other.get("subjectName").getAsString()));
    }

    @Test
    public void reviewCountdownsRunningOutGiveTheQuestionBack() {
        String first = id(ask("42", "", "", "第三题")), second = id(ask("42", "", "", "第四题"));
        AppDriver app = answerScreen("15810000004");
        // Before review starts, the question counts down from 8; eight virtual seconds hand it
        // back and return home.
        app.waitForText("审题(8)");
        mClock.advanceTimeBy(8, TimeUnit.SECONDS);
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        app.waitFor("the first back waiting", () -> "WAITING".equals(status(first).get("status").getAsString()));

        app.click(R.id.question_answer);
        app.waitForText("第四题");
        app.clickText("开始审题");
        app.waitFor("the review on the server", () -> "REVIEWING".equals(status(second).get("status").getAsString()));
        waitVirtually(app, "审题时间到，是否开始解答？");
        // Continuing the review starts a second countdown with its own prompt; six more virtual
        // seconds after that prompt hand the question back.
        app.click(R.id.tv_continue_review);
        waitVirtually(app, "审题时间到，请开始解答或放弃解答");
        app.show();
        mClock.advanceTimeBy(6, TimeUnit.SECONDS);
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        app.waitFor("the second back waiting", () -> "WAITING".equals(status(second).get("status").getAsString()));
    }

    @Test
    public void studentLeavingEndsTheSession() {
        String id = id(ask("42", "", "", "第五题"));
        AppDriver app = answerScreen("15810000005");
        app.waitForText("开始审题");
        app.clickText("开始审题");
        // Reset before answering, so the studio's timers are not held on virtual time.
        RxJavaPlugins.reset();
        app.click(R.id.answer);
        app.waitFor("the studio", () -> app.top() instanceof TeacherStudioActivity);
        app.waitFor("the recording", () -> "IN_PROGRESS".equals(status(id).get("status").getAsString()));
        List<String> student = new ArrayList<>();
        TICManager device = device(student);
        // The signature follows the usersig- plus id form that the first test reads from the
        // studio's extras.
        device.login(Backend.userId(sChild), "usersig-" + Backend.userId(sChild), record(TICManager.TICCallback.class, student));
        device.joinClassroom(option(100000 + Integer.parseInt(id), student), record(TICManager.TICCallback.class, student));
        app.pass(300);
        // The student quitting shows the teacher the leaving dialog; confirming it returns home
        // and completes the answer.
        device.quitClassroom(true, record(TICManager.TICCallback.class, student));
        app.waitForText("学生退出直播间了");
        app.show();
        app.clickText("确定");
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        app.waitFor("the answer completed", () -> "COMPLETED".equals(status(id).get("status").getAsString()));
    }

    @Test
    public void studioClosedWhileAskingForTheMicrophone() {
        String id = id(ask("42", "", "", "第六题"));
        AppDriver app = answerScreen("15810000006");
        app.waitForText("开始审题");
        app.clickText("开始审题");
        RxJavaPlugins.reset();
        // The microphone was turned off for the app in the system settings meanwhile.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        app.click(R.id.answer);
        app.waitFor("the studio", () -> app.top() instanceof TeacherStudioActivity);
        // Every activity is finished while the studio waits on the denied permission, and the
        // answer still ends as completed.
        app.finishAll();
        app.waitFor("the answer completed", () -> "COMPLETED".equals(status(id).get("status").getAsString()));
    }

    /** A new certified teacher of 语文/数学 of 初一, logged in, on the answer screen; review clocks are virtual. */
    private AppDriver answerScreen(String phone) {
        // Subjects 41 and 42; every question in this class is asked on 42.
        mTeacher = Backend.teacher(phone, "41,42");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        AppDriver app = AppDriver.loggedIn(phone);
        // From here the computation scheduler is mClock, so countdowns started on the answer
        // screen move only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
        app.click(R.id.question_answer);
        app.waitFor("the answer screen", () -> app.top() instanceof AnswerActivity);
        return app;
    }

    /** The child of a guardian with credit, in 初一. */
    private static JsonObject child() {
        if (sChild == null) {
            JsonObject guardian = Backend.guardian("15810000100");
            Backend.child(guardian, "15810000101", "小红", "4");
            Backend.recharge(guardian, 10, 10);
            sChild = Backend.login("15810000101");
        }
        return sChild;
    }

    /** The child asks; returns the server's answer. */
    private JsonObject ask(String subjectId, String photos, String voice, String content) {
        JsonObject vo = new JsonObject();
        vo.addProperty("subjectId", subjectId);
        vo.addProperty("photoAddress", photos);
        vo.addProperty("soundAddress", voice);
        vo.addProperty("content", content);
        // Posted under the child's own user id with the child's token; the result carries the new
        // question and the child's signature.
        JsonObject asked = Backend.call("POST", "ums/quickAnswer/add/" + Backend.userId(child()), Backend.token(child()), vo).getAsJsonObject("result");
        // Recorded so that tearDown() can cancel the question.
        mAsked.add(id(asked));
        return asked;
    }

    private static String id(JsonObject asked) {
        return asked.getAsJsonObject("umsQuickAnswer").get("id").getAsString();
    }

    private static JsonObject status(String id) {
        // The child's view of one question, polled for its status and subject.
        return Backend.call("GET", "ums/quickAnswer/studentWaitAnswer/" + id, Backend.token(sChild), null).getAsJsonObject("result");
    }

    private static byte[] png(int color) {
        // A single-colour 90 by 160 picture compressed as PNG, so the board's middle shows exactly
        // that colour as background.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The other side's device: its events and results are recorded as "method[args]". */
    static TICManager device(List<String> events) {
        // A manager separate from the app's singleton, acting as the other side; its messages and
        // events land in the given list.
        TICManager device = new TICManagerImpl();
        device.init(RuntimeEnvironment.getApplication(), 0);
        device.addIMMessageListener(record(TICManager.TICMessageListener.class, events));
        device.addEventListener(record(TICManager.TICEventListener.class, events));
        return device;
    }

    static TICClassroomOption option(int roomId, List<String> events) {
        TICClassroomOption option = new TICClassroomOption();
        option.classId = roomId;
        // The board's callbacks are recorded into the same list.
        option.boardCallback = record(TEduBoardController.TEduBoardCallback.class, events);
        return option;
    }

    @SuppressWarnings("unchecked")
    static <T> T record(Class<T> type, List<String> events) {
        // A dynamic proxy for the interface. Object methods such as toString are answered by the
        // list itself; every other call is logged as its name followed by Arrays.toString of its
        // arguments, and returns null. A join with the list [7] is logged as onTICMemberJoin[[7]],
        // and a call without arguments as its bare name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(events, args);
            events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    /** Lets virtual time pass, a second at each look, until the text shows (the countdown starts on the server's answer). */
    private void waitVirtually(AppDriver app, String text) {
        app.waitFor(text, () -> {
            // One virtual second per poll; one large jump made before the server answers would
            // pass before the countdown starts.
            mClock.advanceTimeBy(1, TimeUnit.SECONDS);
            return app.texts().contains(text);
        });
    }

    /** The colour at the middle of the board, where the strokes are drawn. */
    static int pixel(View view) {
        // Draws the view into a bitmap of its own size and reads the centre; a 720 by 1280 view is
        // read at (360, 640).
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** A finger drawn down the middle of the board (whose height changes with the tool rows). */
    static void stroke(View frame) {
        // The line runs from a quarter to three quarters of the height at mid-width, so it crosses
        // the centre that pixel() reads.
        float x = frame.getWidth() / 2f, h = frame.getHeight();
        touch(frame, MotionEvent.ACTION_DOWN, x, h / 4);
        touch(frame, MotionEvent.ACTION_MOVE, x, h / 2);
        touch(frame, MotionEvent.ACTION_MOVE, x, h * 3 / 4);
        touch(frame, MotionEvent.ACTION_UP, x, h * 3 / 4);
        // Idling the main looper runs the drawing the touches queued before any pixel is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, with no meta state; the event is recycled
        // once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
