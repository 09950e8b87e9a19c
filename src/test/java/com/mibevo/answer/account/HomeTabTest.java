/*
 * Each test sets up one role through Backend, logs in with AppDriver.loggedIn, then reads the home
 * tab's label and presses the ask button. A student with a grade sees the grade's name, and a
 * guardian sees the bound child's name and grade. With no grade, or no bound child, the label is
 * hidden and the button only shows a toast. label looks for the HomeFragment among MainActivity's
 * fragments instead of finding the id on the activity, because the myself tab holds a view with
 * the same id.
 */
package com.mibevo.answer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.main.fragment.home.HomeFragment;
import com.mibevo.answer.feature.question.QuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab by role: grade or child label, and the ask button (a teacher's answer button: TeacherAuthTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Test
    public void studentSeesTheGradeAndAsks() {
        Backend.child(Backend.guardian("13600000021"), "13600000022", "小明", "2");
        AppDriver app = AppDriver.loggedIn("13600000022");
        // Grade id "2" shows as 二年级 (second grade): the label shows the grade's name, not its id.
        assertEquals("二年级", label(app).getText().toString());
        app.click(R.id.question_answer);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
    }

    @Test
    public void studentWithoutGradeIsToldToCompleteTheProfile() {
        // An empty grade id leaves the student with no grade.
        Backend.child(Backend.guardian("13600000023"), "13600000024", "小红", "");
        AppDriver app = AppDriver.loggedIn("13600000024");
        assertFalse(label(app).isShown());
        app.click(R.id.question_answer);
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        // The toast is the only effect: the app stays on the main screen.
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void guardianSeesTheChildAndAsks() {
        JsonObject guardian = Backend.guardian("13600000025");
        Backend.child(guardian, "13600000026", "小刚", "3");
        AppDriver app = AppDriver.loggedIn("13600000025");
        // For a guardian the label joins the bound child's name and the child's grade with " | ".
        assertEquals("小刚 | 三年级", label(app).getText().toString());
        app.click(R.id.question_answer);
        app.waitFor("the question screen", () -> app.top() instanceof QuestionActivity);
    }

    @Test
    public void guardianWithoutChildIsToldToBindOne() {
        Backend.guardian("13600000027");
        AppDriver app = AppDriver.loggedIn("13600000027");
        assertFalse(label(app).isShown());
        app.click(R.id.question_answer);
        // The guardian is asked to bind a child in the personal center first.
        assertEquals("请先到个人中心绑定孩子信息", ShadowToast.getTextOfLatestToast());
    }

    /** The home tab's grade or child label (the myself tab has a view of the same id). */
    static TextView label(AppDriver app) {
        // Prints the screen's texts, and saves a picture when -Dscreens is set, before the label
        // is read.
        app.show();
        for (Fragment f : app.top(MainActivity.class).getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return f.getView().findViewById(R.id.grade);
        // Fails the test when the main screen holds no HomeFragment.
        throw new AssertionError("no home tab");
    }
}
