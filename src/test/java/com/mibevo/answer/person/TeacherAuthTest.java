/*
 * Drives the app under Robolectric through a teacher's certification, from a blocked answer button
 * to a certified profile that opens the answer screen. Backend creates the teacher account, and
 * AppDriver logs in as it. Each step clicks a view, waits on a condition, then checks the latest
 * toast or the server's record. The submit checks run one by one before each picture is added. The
 * certified state is then read back from both the profile and the server.
 */
package com.mibevo.answer.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.answer.AnswerActivity;
import com.mibevo.answer.feature.auth.TeacherAuthActivity;
import com.mibevo.answer.feature.person.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Teacher certification: the two certificate pictures, the protocol, submit, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAuthTest {

    @Test
    public void teacherSendsBothCertificatesAndMayThenAnswer() {
        // Identity 2 makes the account a teacher. The returned login keeps its token for the
        // server check near the end.
        JsonObject login = Backend.identity("15010000005", 2, "12");
        AppDriver app = AppDriver.loggedIn("15010000005");
        // Not yet certified: the home tab's answer button leads to the certification screen.
        app.click(R.id.question_answer);
        app.waitFor("the certification screen", () -> app.top() instanceof TeacherAuthActivity);
        assertEquals("请先完成教师认证", ShadowToast.getTextOfLatestToast());
        app.click(R.id.back);

        app.clickText("我的");
        app.click(R.id.user_header);
        // Waiting for the subject text, and not only for the activity, makes sure the profile's
        // data has arrived before the certified label is checked.
        app.waitFor("the profile", () -> app.top() instanceof PersonalActivity && app.texts().contains("数学"));
        assertFalse(app.texts().contains("已认证"));
        app.click(R.id.auth_layout);
        app.waitFor("the certification screen", () -> app.top() instanceof TeacherAuthActivity);

        app.click(R.id.btn_upload);
        // Missing pictures are refused in turn: first the qualification certificate, then, once
        // that is set, the identity card.
        assertEquals("请上传教师资格证", ShadowToast.getTextOfLatestToast());
        app.click(R.id.iv_jszgz);
        app.clickText("拍照");
        app.camera(640, 400);
        // The centre pixel turning yellow shows that the captured picture has been placed in the
        // view.
        app.waitFor("the certificate", () -> AppDriver.centre(app.view(R.id.iv_jszgz)) == Color.YELLOW);
        app.click(R.id.btn_upload);
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        app.click(R.id.iv_jssfz);
        app.clickText("从相册选择");
        File card = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "card.jpg");
        AppDriver.picture(card, 640, 400);
        // The picker intent is answered with a file written into the app's external pictures
        // folder, returned by its file URI.
        app.answer(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        app.waitFor("the identity card", () -> AppDriver.centre(app.view(R.id.iv_jssfz)) == Color.YELLOW);
        app.show();

        app.click(R.id.tv_privacy_agreement);
        app.waitForText("我知道了");
        app.show();
        app.click(R.id.close);
        app.waitFor("the protocol to close", () -> !app.texts().contains("我知道了"));

        app.click(R.id.btn_upload);
        app.waitForToast("上传成功");
        app.waitFor("the status", () -> app.top() instanceof PersonalActivity && app.texts().contains("已认证"));
        // teacherStatus 1 on the server matches the 已认证 label now shown in the profile.
        assertEquals(1, Backend.call("POST", "ums/user/appUserSearch", Backend.token(login), null)
                .getAsJsonObject("result").get("teacherStatus").getAsInt());
        // Certified: the row no longer opens the screen.
        app.click(R.id.auth_layout);
        // This is checked at once, with no wait, because the tap should open nothing.
        assertTrue(app.top() instanceof PersonalActivity);

        app.click(R.id.back);
        app.clickText("首页");
        app.click(R.id.question_answer);
        app.waitFor("the answer screen", () -> app.top() instanceof AnswerActivity);
        app.show();
    }
}
