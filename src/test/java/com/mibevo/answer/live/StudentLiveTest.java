/*
 * Plays the student's side of a live answer in the app, while the test acts as the teacher through
 * Backend calls and a second TICManager device. askAndWait() logs the child in and submits a 物理
 * question until the app waits for a teacher. After that, teacherOpensClassroom() takes the
 * question on the server, opens and joins its classroom, and sends the text message the student's
 * app reacts to. The teacher device's results and events all land in mTeacherEvents as strings,
 * which the tests poll. The teacher fields are set only by those two helpers, called in that
 * order.
 */
package com.mibevo.answer.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;


import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.comment.PostCommentActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.question.QuestionActivity;
import com.mibevo.answer.feature.studio.StudentStudioActivity;
import com.mibevo.answer.feature.subject.SubjectActivity;
import com.mibevo.answer.live.core.TICManager;
import com.mibevo.answer.live.core.impl.TICManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The student's side (the app): waiting after asking, joining the teacher's classroom, leaving and
 * rating. The teacher is a second device and the Backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentLiveTest {
    /**
     * Every test logs in as this one child, and each test uses its own teacher phone.
     */
    private static final String CHILD = "15810000201";
    /**
     * Created on the first askAndWait() and reused by later tests of the class.
     */
    private static JsonObject sChild;
    /**
     * Calls recorded from the teacher device, in the form built by TeacherLiveTest.record().
     */
    private final List<String> mTeacherEvents = new ArrayList<>();
    private TICManager mTeacher;
    private JsonObject mTeacherLogin;
    private String mAnswerId;
    private int mRoomId;

    @Test
    public void studentJoinsLeavesAndRates() {
        AppDriver app = askAndWait("15810000210", "小车的速度怎么算");
        teacherOpensClassroom(null);
        app.waitFor("the studio", () -> app.top() instanceof StudentStudioActivity);
        // The board view belongs to the app's singleton manager and must end up inside the
        // studio's board frame.
        View board = TICManager.getInstance().getBoardController().getBoardRenderView(), frame = app.view(R.id.board_layout);
        app.waitFor("the board", () -> board.getParent() == frame);
        // The join event's argument is a list of user ids, so it is logged as the id inside double
        // brackets.
        app.waitFor("the teacher told", () -> mTeacherEvents.contains("onTICMemberJoin[[" + Backend.userId(sChild) + "]]"));
        // A stroke on the student's board must leave its middle pixel unchanged.
        int before = TeacherLiveTest.pixel(board);
        TeacherLiveTest.stroke(frame);
        assertEquals("read-only board", before, TeacherLiveTest.pixel(board));
        app.show();

        app.click(R.id.close_live);
        app.waitForText("您确定结束当前解答吗？");
        app.clickText("确定");
        app.waitFor("the comment screen", () -> app.top() instanceof PostCommentActivity);
        app.waitFor("the teacher told", () -> mTeacherEvents.contains("onTICMemberQuit[[" + Backend.userId(sChild) + "]]"));
        // The closed studio must have removed itself from the manager's listeners.
        app.waitFor("the closed studio no longer listening", () -> eventListeners().stream().noneMatch(l -> l instanceof StudentStudioActivity));
        // This choice is stored as type 2, as checked below; the next test posts without choosing
        // and gets type 3.
        app.click(R.id.satisfied);
        app.show();
        app.click(R.id.post_comment);
        app.waitForToast("评价成功");
        app.waitFor("the home tab", () -> app.top() instanceof MainActivity);
        // The teacher completes the answer on the server before both evaluation lists are read.
        Backend.call("POST", "ums/quickAnswer/completeAnswer/" + mAnswerId, Backend.token(mTeacherLogin), null);
        // The posted evaluation as it appears in the JSON of both lists: its type, one minute and
        // the child's name.
        String comment = "\"type\":2,\"minute\":1,\"childrenUserName\":\"小兰\"";
        assertTrue(Backend.call("GET", "umsEvaluate/evaluateList/2", Backend.token(sChild), null).toString().contains(comment));
        assertTrue(Backend.call("GET", "umsEvaluate/evaluateList/", Backend.token(mTeacherLogin), null).toString().contains(comment));
    }

    @Test
    public void onlyItsOwnLiveMessageOpensTheClassroomAndTheTeachersLeavingEndsIt() {
        AppDriver app = askAndWait("15810000220", "这个化学方程式怎么配平");
        // The message names answer 0 rather than this answer, so the waiting student must stay on
        // the question screen.
        teacherOpensClassroom("live://0");
        app.pass(500);
        assertTrue(app.top() instanceof QuestionActivity);
        // Only a message naming this answer's id opens the studio.
        mTeacher.sendTextMessage(Backend.userId(sChild), "live://" + mAnswerId, done());
        app.waitFor("the studio", () -> app.top() instanceof StudentStudioActivity);
        app.pass(300);
        // Destroying the classroom from the teacher device is what the student sees as the teacher
        // leaving.
        mTeacher.destroyClassroom(mRoomId, done());
        app.waitForText("老师退出直播间了");
        app.show();
        app.clickText("确定");
        app.waitFor("the comment screen", () -> app.top() instanceof PostCommentActivity);
        app.click(R.id.post_comment);
        app.waitForToast("评价成功");
        Backend.call("POST", "ums/quickAnswer/completeAnswer/" + mAnswerId, Backend.token(mTeacherLogin), null);
        assertTrue(Backend.call("GET", "umsEvaluate/evaluateList/3", Backend.token(mTeacherLogin), null).toString().contains("\"type\":3"));
    }

    @Test
    public void classroomEndedBeforeTheStudentJoinsIsReported() {
        AppDriver app = askAndWait("15810000230", "这道题还要讲吗");
        teacherOpensClassroom(null);
        // The teacher ends it before the student's device has opened it.
        mTeacher.destroyClassroom(mRoomId, done());
        app.waitFor("the studio", () -> app.top() instanceof StudentStudioActivity);
        // The studio still opens and then shows the join error as a toast.
        app.waitForToast("group not found");
    }

    /** The listeners of classroom events on the app's manager. */
    @SuppressWarnings("unchecked")
    private static List<Object> eventListeners() {
        try {
            // The field is private to TICManagerImpl, so reflection reads it off the singleton;
            // any reflection failure is rethrown as IllegalStateException and fails the test.
            Field listeners = TICManagerImpl.class.getDeclaredField("mEventListeners");
            listeners.setAccessible(true);
            return (List<Object>) listeners.get(TICManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The child (of a guardian with credit, in 初一) asks about 物理 through the question screen and waits. */
    private AppDriver askAndWait(String teacherPhone, String question) {
        // The guardian, child and credit are set up on the first call only.
        if (sChild == null) {
            JsonObject guardian = Backend.guardian("15810000200");
            Backend.child(guardian, CHILD, "小兰", "4");
            Backend.recharge(guardian, 10, 10);
            sChild = Backend.login(CHILD);
        }
        // This teacher's subject id is the one the teacher device takes the question under.
        mTeacherLogin = Backend.teacher(teacherPhone, "44");
        // Storage, microphone and camera are granted before login, so the studio gets them without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AppDriver app = AppDriver.loggedIn(CHILD);
        app.click(R.id.question_answer);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
        app.click(R.id.choose_subjects);
        app.waitFor("the subjects", () -> app.top() instanceof SubjectActivity && app.texts().contains("物理"));
        app.clickText("物理");
        app.click(R.id.save);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
        app.<EditText>view(R.id.desc_content).setText(question);
        app.click(R.id.submit);
        app.waitForText("正在为你连接老师，请稍候");
        app.show();
        return app;
    }

    /** The teacher takes the question on the server, opens and joins its classroom and sends the text (else the live one). */
    private void teacherOpensClassroom(String text) {
        String token = Backend.token(mTeacherLogin);
        mTeacher = TeacherLiveTest.device(mTeacherEvents);
        // The question this teacher may take supplies the answer id used to accept it, to complete
        // it and in the live message.
        mAnswerId = Backend.call("GET", "ums/quickAnswer/teacherWaitAnswer", token, null).getAsJsonObject("result").get("answerId").getAsString();
        JsonObject room = Backend.call("POST", "ums/quickAnswer/acceptAnswer/" + mAnswerId, token, null).getAsJsonObject("result");
        // Accepting returns the room id and the teacher's login ids; the asking user must be this
        // child.
        mRoomId = room.get("RoomId").getAsInt();
        assertEquals(Backend.userId(sChild), room.get("answerUserId").getAsString());
        // Login, create, join, start recording, then send the message: the student is only told
        // once the room exists.
        mTeacher.login(room.get("userId").getAsString(), room.get("signUserId").getAsString(), done());
        mTeacher.createClassroom(mRoomId, 0, done());
        mTeacher.joinClassroom(TeacherLiveTest.option(mRoomId, mTeacherEvents), done());
        Backend.call("POST", "ums/quickAnswer/startRecord/" + mRoomId, token, null);
        mTeacher.sendTextMessage(Backend.userId(sChild), text != null ? text : "live://" + mAnswerId, done());
    }

    private TICManager.TICCallback done() {
        // Result callbacks are recorded into the same list as the teacher device's events.
        return TeacherLiveTest.record(TICManager.TICCallback.class, mTeacherEvents);
    }
}
