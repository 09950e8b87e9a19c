/*
 * Drives a guardian's family screens through AppDriver against the Backend server, then checks
 * what the screens show and what the server and SPUtils stored. Each test sets up its own
 * guardian, and children where needed, under fresh phone numbers. It then opens the family list or
 * home and works through the manager, grade and phone-binding popups with the helpers at the
 * bottom. family() grants storage and camera permissions before opening the list. bind() types the
 * code the server last sent, and children() reads the guardian's child list with a fresh login
 * token. Every tap waits until the expected screen is on top.
 */
package com.mibevo.answer.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.family.FamilyProtectionActivity;
import com.mibevo.answer.feature.grade.GradeActivity;
import com.mibevo.answer.feature.identity.IdentityActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.manager.ManagerActivity;
import com.teltavio.library.ucrop.UCropActivity;
import com.teltavio.library.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** A guardian's children: the family list, adding, editing and deleting a child, switching the child. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @Test
    public void addedChildIsAStudentOfTheGrade() {
        Backend.guardian("15310000201");
        AppDriver app = family("15310000201");
        app.clickText("+ 添加孩子");
        app.waitFor("the manager", () -> app.top() instanceof ManagerActivity);
        app.click(R.id.user_header);
        app.clickText("拍照");
        // The camera is answered with a 600 by 400 picture, which then passes through the crop
        // screen; done returns the cropped head to the manager.
        app.camera(600, 400);
        app.top(UCropActivity.class);
        app.click(R.id.done);
        app.<EditText>view(R.id.user_name).setText("小明");
        // The child's phone must be verified with the server's code before it can be saved; see
        // bind().
        bind(app, "15310000202");
        app.click(R.id.select_location);
        app.pick(R.id.province_list, "上海市");
        app.pick(R.id.area_list, "浦东新区");
        app.click(R.id.city_confirm);
        grade(app, "三年级");
        // Turning this switch on is what makes the stored payAuthority "1" below.
        app.click(R.id.payment_permission);
        app.show();
        app.click(R.id.save);
        app.waitForToast("绑定成功");
        app.waitFor("the list", () -> app.top() instanceof FamilyProtectionActivity && app.texts().contains("小明"));
        app.show();
        // After saving, the new child becomes the current child in SPUtils, together with the id
        // of the chosen grade.
        assertEquals("小明", SPUtils.getInstance().getString("userChild"));
        JsonObject child = children("15310000201").get(0).getAsJsonObject();
        // The cropped head was uploaded: the server keeps a URL under its own files path, not the
        // device file.
        assertTrue(child.get("headPortrait").getAsString().startsWith("http://localhost:8089/files/"));
        // No city was tapped, yet the stored address holds the province name twice, as province
        // and city, followed by the area.
        assertEquals("上海市上海市浦东新区", child.get("address").getAsString());
        assertEquals("1", child.get("payAuthority").getAsString());
        assertEquals("3", SPUtils.getInstance().getString("userGradeId"));
        // The child's own login (HomeTabTest shows such a student's grade): a student of 三年级.
        JsonObject login = Backend.login("15310000202");
        // The child's own login is what marks it as a student of the chosen grade.
        assertEquals(1, login.getAsJsonObject("userInfo").get("identity").getAsInt());
        assertEquals("三年级", login.getAsJsonObject("viewInfo").get("gradeName").getAsString());
    }

    @Test
    public void listedChildIsEditedAndAnotherDeleted() {
        JsonObject guardian = Backend.guardian("15310000301");
        // These grade ids are listed below as 二年级 and 初二.
        Backend.child(guardian, "15310000302", "大宝", "2");
        Backend.child(guardian, "15310000303", "二宝", "5");
        AppDriver app = family("15310000301");
        app.waitForText("二宝");
        assertTrue(app.texts().containsAll(Arrays.asList("大宝", "二年级", "初二")));
        // Index 0 is 大宝, the first data row; manage() adds one for the header.
        manage(app, 0);
        app.click(R.id.user_header);
        app.clickText("从相册选择");
        // A real picture file is written to the cache and handed back for the album's ACTION_PICK
        // intent, so the crop screen has a file URI to open.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        AppDriver.picture(picked, 600, 400);
        app.answer(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        app.click(R.id.done);
        app.<EditText>view(R.id.user_name).setText("小红");
        grade(app, "高一");
        app.click(R.id.save);
        app.waitForToast("修改成功");
        app.waitFor("the list", () -> app.top() instanceof FamilyProtectionActivity && app.texts().contains("小红"));
        assertTrue(app.texts().contains("高一"));
        // The second child was never edited, so its fields come back as created, and save starts
        // disabled because nothing has changed.
        manage(app, 1);
        assertEquals("二宝", text(app, R.id.user_name));
        assertEquals("15310000303", text(app, R.id.mobile_num));
        assertEquals("初二", text(app, R.id.grade));
        assertFalse(app.view(R.id.save).isEnabled());
        app.click(R.id.delete_account);
        app.waitForToast("删除成功");
        app.waitFor("the list", () -> app.top() instanceof FamilyProtectionActivity && !app.texts().contains("二宝"));
        app.show();
        // Only the edited child is left, with its new head uploaded, and it stays the current
        // child.
        JsonArray left = children("15310000301");
        assertEquals(1, left.size());
        assertTrue(left.get(0).getAsJsonObject().get("headPortrait").getAsString().startsWith("http://localhost:8089/files/"));
        assertEquals("小红", SPUtils.getInstance().getString("userChild"));
    }

    @Test
    public void switchedChildShowsOnHome() {
        JsonObject guardian = Backend.guardian("15310000401");
        Backend.child(guardian, "15310000402", "大宝", "2");
        Backend.child(guardian, "15310000403", "二宝", "5");
        AppDriver app = AppDriver.loggedIn("15310000401");
        // Home starts on 二宝, the second child added, shown as name and grade.
        app.waitForText("二宝 | 初二");
        app.clickText("二宝 | 初二");
        app.waitFor("the children", () -> app.top() instanceof IdentityActivity && app.texts().contains("大宝"));
        // Saving without a selection is refused with a toast and leaves the children screen open.
        app.click(R.id.save);
        app.waitForToast("请选择一个身份");
        app.show();
        app.clickText("大宝");
        app.click(R.id.save);
        app.waitFor("home", () -> app.top() instanceof MainActivity && app.texts().contains("大宝 | 二年级"));
        app.show();
        // Switching stores the chosen child's grade id and user id, the latter compared with the
        // child's own login.
        assertEquals("2", SPUtils.getInstance().getString("userGradeId"));
        assertEquals(Backend.userId(Backend.login("15310000402")), SPUtils.getInstance().getString("userChildId"));
    }

    /** The phone popup's checks come before any request; a wrong code binds nothing; save needs a phone. */
    @Test
    public void phoneIsCheckedBeforeSaving() {
        Backend.guardian("15310000501");
        AppDriver app = family("15310000501");
        app.clickText("+ 添加孩子");
        app.waitFor("the manager", () -> app.top() instanceof ManagerActivity);
        // A child that does not exist yet has nothing to delete, so the delete button is hidden.
        assertFalse(app.view(R.id.delete_account).isShown());
        app.click(R.id.bind_mobile);
        // The checks run on tapping, in this order: empty phone, malformed phone, then a missing
        // code on confirm.
        app.click(R.id.get_verify_code);
        app.waitForToast("请输入手机号");
        app.<EditText>view(R.id.phone_num).setText("12345");
        app.click(R.id.get_verify_code);
        app.waitForToast("请输入正确的手机号");
        app.show();
        app.<EditText>view(R.id.phone_num).setText("15310000502");
        app.click(R.id.confirm_bind);
        app.waitForToast("请输入验证码");
        app.click(R.id.get_verify_code);
        app.waitForToast("验证码已发送");
        // Always a wrong code: if the server sent 000000 the field gets 111111, otherwise 000000.
        app.<EditText>view(R.id.verify_code).setText("000000".equals(AppDriver.server().lastSmsCode("15310000502")) ? "111111" : "000000");
        app.click(R.id.confirm_bind);
        app.waitForToast("验证码错误");
        app.show();
        app.click(R.id.close);
        // Closing the popup after the failed check leaves no phone on the manager.
        assertEquals("", text(app, R.id.mobile_num));
        app.click(R.id.save);
        app.waitForToast("请填写手机号");
        app.show();
        // The refused save sent no request: the guardian still has no children.
        assertEquals(0, children("15310000501").size());
        // Saved without a name, the child goes by the account's nickname.
        bind(app, "15310000502");
        app.click(R.id.save);
        app.waitForToast("绑定成功");
        // The default nickname shows as 用户 plus the phone's last four digits, 0502 here.
        app.waitForText("用户0502");
        app.show();
    }

    private static AppDriver family(String phone) {
        // Granting storage and camera up front keeps the picture flows from stopping on a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = AppDriver.myself(phone);
        app.clickText("家庭守护");
        app.waitFor("the family list", () -> app.top() instanceof FamilyProtectionActivity);
        return app;
    }

    private static JsonArray children(String guardianPhone) {
        // Logs in again as the guardian for a token and returns the result array of the child list
        // in the server's order.
        return Backend.call("GET", "ums/user/childList", Backend.token(Backend.login(guardianPhone)), null).getAsJsonArray("result");
    }

    private static String text(AppDriver app, int id) {
        return app.<TextView>view(id).getText().toString();
    }

    /** Taps "管理" on the child at that data index (row 0 is the refresh header). */
    private static void manage(AppDriver app, int index) {
        // Row positions count the refresh header, so data index 0 is row 1; the 管理 button inside
        // that row is tapped.
        app.click(app.row(R.id.child_list, index + 1).findViewById(R.id.manager));
        app.waitFor("the manager", () -> app.top() instanceof ManagerActivity);
    }

    private static void grade(AppDriver app, String name) {
        // Opens the grade screen and waits until the wanted grade is listed, then picks it, saves,
        // and waits to be back on the manager.
        app.click(R.id.select_grade);
        app.waitFor("the grades", () -> app.top() instanceof GradeActivity && app.texts().contains(name));
        app.clickText(name);
        app.click(R.id.save);
        app.waitFor("the manager", () -> app.top() instanceof ManagerActivity);
    }

    private static void bind(AppDriver app, String phone) {
        // Fills the phone popup with a valid code: after the sent toast, it reads the code the
        // server last sent to that phone, and it finishes on the success toast.
        app.click(R.id.bind_mobile);
        app.<EditText>view(R.id.phone_num).setText(phone);
        app.click(R.id.get_verify_code);
        app.waitForToast("验证码已发送");
        app.<EditText>view(R.id.verify_code).setText(AppDriver.server().lastSmsCode(phone));
        app.click(R.id.confirm_bind);
        app.waitForToast("验证成功");
    }
}
