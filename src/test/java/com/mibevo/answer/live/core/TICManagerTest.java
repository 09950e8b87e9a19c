/*
 * Drives two classroom managers through login, class creation, joining, messaging and teardown
 * under Robolectric, and checks what each side's listeners and callbacks report. The teacher is
 * the singleton from getInstance and the student is a separate implementation. Both are
 * initialised and logged in before each test and uninitialised after it. Every listener and
 * callback is a dynamic proxy that appends "who.method[args]" to one shared event list. Each test
 * idles the main looper after its calls, before it reads that list.
 */
package com.mibevo.answer.live.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mibevo.answer.live.core.impl.TICManagerImpl;
import com.tencent.teduboard.TEduBoardController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's own manager is the teacher; a second manager (a second device) is the student. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TICManagerTest {
    /**
     * getInstance gives this same object to every test, so tearDown's unInit is the only reset
     * between tests that this class performs.
     */
    private final TICManager mTeacher = TICManager.getInstance();
    private final TICManager mStudent = new TICManagerImpl();
    /**
     * All recorders write here in the order calls arrive, so tests can compare positions as well
     * as membership.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mTeacher.init(RuntimeEnvironment.getApplication(), 0);
        mStudent.init(RuntimeEnvironment.getApplication(), 0);
        mStudent.login("stu-1", "sig", callback("student.login"));
        mTeacher.login("tea-1", "sig", callback("teacher.login"));
        // Runs whatever the logins posted to the main looper, so each test starts after both login
        // callbacks have had their turn.
        idle();
    }

    @After
    public void tearDown() {
        mTeacher.unInit();
        mStudent.unInit();
    }

    @Test
    public void teacherTextReachesWaitingStudent() {
        mStudent.addIMMessageListener(recorder(TICManager.TICMessageListener.class, "student"));
        openClass(1001);

        mTeacher.sendTextMessage("stu-1", "live://42", callback("teacher.send"));
        idle();

        assertTrue(mEvents.toString(), mEvents.contains("student.onTICRecvTextMessage[tea-1, live://42]"));
        // Checks order as well: the teacher's board reports onTEBInit earlier in the list than the
        // join callback reports success with a null result.
        assertTrue(mEvents.indexOf("teacher.board.onTEBInit") < mEvents.indexOf("teacher.join.onSuccess[null]"));
    }

    @Test
    public void secondCreateOfSameClassAnswersRoomExists() {
        openClass(1002);

        mTeacher.createClassroom(1002, 0, callback("again"));
        idle();

        // Only the last event is checked, so the create and join events from openClass do not
        // matter; the text matches onError whose first two arguments print as IM and a code
        // beginning 10021.
        assertTrue(mEvents.toString(), mEvents.get(mEvents.size() - 1).startsWith("again.onError[IM, 10021"));
    }

    @Test
    public void destroyReachesJoinedStudent() {
        openClass(1003);
        mStudent.addEventListener(recorder(TICManager.TICEventListener.class, "student"));
        mStudent.joinClassroom(option(1003, "student"), callback("student.join"));
        idle();

        mTeacher.destroyClassroom(1003, callback("teacher.destroy"));
        idle();

        assertTrue(mEvents.toString(), mEvents.contains("student.onTICClassroomDestroy"));
    }

    @Test
    public void studentQuitReachesTeacher() {
        openClass(1004);
        mTeacher.addEventListener(recorder(TICManager.TICEventListener.class, "teacher"));
        mStudent.joinClassroom(option(1004, "student"), callback("student.join"));
        idle();

        mStudent.quitClassroom(true, callback("student.quit"));
        idle();

        assertTrue(mEvents.toString(), mEvents.contains("teacher.onTICMemberQuit[[stu-1]]"));
    }

    /**
     * Both the create and the join are issued before the looper is idled once, and the join's
     * board events are recorded under "teacher.board".
     */
    private void openClass(int classId) {
        mTeacher.createClassroom(classId, 0, callback("teacher.create"));
        mTeacher.joinClassroom(option(classId, "teacher"), callback("teacher.join"));
        idle();
    }

    private TICClassroomOption option(int classId, String who) {
        TICClassroomOption option = new TICClassroomOption();
        option.classId = classId;
        // Board events get their own prefix, for example "student.board.onTEBInit", which keeps
        // them apart from the listener's own events.
        option.boardCallback = recorder(TEduBoardController.TEduBoardCallback.class, who + ".board");
        option.boardInitPara = new TEduBoardController.TEduBoardInitParam();
        return option;
    }

    /**
     * The cast to TICCallback<T> is unchecked: the proxy implements the raw interface, so it fits
     * any T.
     */
    private <T> TICManager.TICCallback<T> callback(String who) {
        return recorder(TICManager.TICCallback.class, who);
    }

    /** Records every call as "who.method[args]". */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<?> type, String who) {
        // equals, hashCode and toString are answered without recording, so proxies can be
        // compared, hashed or printed without adding events. Every other method is recorded and
        // returns null, which fits methods that return void or an object.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return who;
                default:
                    // Arrays.toString nests brackets for a list argument: a quit with the list
                    // [stu-1] records "teacher.onTICMemberQuit[[stu-1]]". A call with no arguments
                    // has args null and records only "who.method".
                    mEvents.add(who + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
            }
        });
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper; posted callbacks only reach mEvents
        // once this has run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
