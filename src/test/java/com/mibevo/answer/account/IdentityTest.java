/*
 * A phone the backend has never seen logs in with identity 0 and gets the identity popup. The test
 * picks teacher, works the grade-and-subject grid and the done button, then checks the role and
 * subjects that were saved on the device and on the backend. Done follows the choice: guardian
 * enables it, and teacher needs at least one subject checked.
 */
package com.mibevo.answer.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.widget.IdentityPopupView;
import com.teltavio.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A new user's first login (identity 0): the identity popup, then the home tab. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    @Test
    public void newUserBecomesTeacherOfTheSubjectsChosen() {
        AppDriver app = AppDriver.firstStart();
        app.login("13600000011");
        app.waitFor("the identity popup", () -> app.texts().contains("选择身份"));
        IdentityPopupView popup = app.find(IdentityPopupView.class);
        View done = popup.findViewById(R.id.done);
        RecyclerView grid = popup.findViewById(R.id.gradle_subject_list);
        // The grid stays hidden until the teacher role is picked.
        assertFalse(grid.isShown());

        app.clickText("我是老师");
        assertTrue(grid.isShown());
        assertFalse(done.isEnabled());
        // The server's grades head their subjects: 一年级 语文 数学 ...
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("一年级", "语文", "数学")));
        // Row 0 is the grade header 一年级, so clicking it checks nothing and done stays disabled.
        app.click(app.row(R.id.gradle_subject_list, 0));
        assertFalse(done.isEnabled());
        app.click(app.row(R.id.gradle_subject_list, 2));
        assertTrue(done.isEnabled());
        // A second click on the same subject unchecks it, which leaves no subject and disables
        // done again.
        app.click(app.row(R.id.gradle_subject_list, 2));
        assertFalse(done.isEnabled());
        // Back to guardian clears the checks; teacher again needs a subject again.
        app.clickText("我是家长");
        assertFalse(grid.isShown());
        // Guardian needs no subject, so done is enabled at once.
        assertTrue(done.isEnabled());
        app.clickText("我是老师");
        assertFalse(done.isEnabled());
        app.click(app.row(R.id.gradle_subject_list, 1));
        app.click(app.row(R.id.gradle_subject_list, 3));
        app.show();
        app.click(done);
        app.waitForToast("登录成功");
        app.show();

        assertFalse(app.texts().contains("选择身份") || app.texts().contains("手机号登录"));
        assertEquals(2, SPUtils.getInstance().getInt("identify"));
        assertEquals(0, app.<TabLayout>view(R.id.tab_layout).getSelectedTabPosition());
        JsonObject user = Backend.call("POST", "ums/user/appUserSearch", SPUtils.getInstance().getString("userToken"), null)
                .getAsJsonObject("result");
        // Rows 1 and 3 were checked, and the backend holds their subject ids 11 and 13 as a JSON
        // array of strings.
        assertEquals("[\"11\",\"13\"]", user.get("subjectId").toString());
    }
}
