/*
 * End-to-end tests of the profile screen for the teacher, guardian and student roles. Each test
 * opens the screen from the myself tab through AppDriver, edits fields and saves. It then checks
 * the toast, the tab and the server's copy, read back through Backend. Avatar changes go from the
 * camera or gallery through the crop screen, which writes cropImage.jpeg into the cache directory,
 * and the tests check that image's square size and its round display. tapSubject turns a subject
 * id into a list row by walking the server's grade list, so it depends on the screen using that
 * same order. One test checks the subject grid's span sizes directly.
 */
package com.mibevo.answer.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;


import com.google.gson.JsonObject;
import com.mibevo.answer.AppDriver;
import com.mibevo.answer.Backend;
import com.mibevo.answer.R;
import com.mibevo.answer.adapter.GradeSubjectAdapter;
import com.mibevo.answer.feature.grade.GradeActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.person.PersonalActivity;
import com.mibevo.answer.feature.subject.GradeSubjectActivity;
import com.mibevo.answer.model.response.GradeSubjectBean;
import com.teltavio.library.ucrop.UCropActivity;
import com.teltavio.library.utils.SPUtils;
import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.teltavio.library.widget.recyclerview.stickyview.StickyGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** The profile screen, opened from the myself tab's header, for each role. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @Test
    public void teacherChangesAvatarNameAddressAndSubjectsAndSaves() throws IOException {
        JsonObject login = Backend.identity("15010000001", 2, "12");
        AppDriver app = openProfile("15010000001");
        assertTrue(app.texts().containsAll(Arrays.asList("一年级", "数学", "15010000001")));
        // Save stays disabled until something on the profile changes.
        assertFalse(app.view(R.id.save).isEnabled());

        app.click(R.id.user_header);
        app.clickText("拍照");
        // The fake camera returns an 800 by 600 picture, which opens the crop screen.
        app.camera(800, 600);
        app.waitFor("the crop screen", () -> app.top() instanceof UCropActivity);
        app.click(R.id.done);
        // Waits until the profile is back on top and AppDriver reads a yellow centre pixel from
        // the avatar.
        app.waitFor("the avatar", () -> app.top() instanceof PersonalActivity && AppDriver.centre(app.view(R.id.user_header)) == Color.YELLOW);
        // Shown with the circle crop: the corners of the square crop are left out.
        Bitmap shown = ((BitmapDrawable) ((ImageView) app.view(R.id.user_header)).getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        // The crop is square and at most 512 wide: here the 600-pixel side is scaled down to 512.
        assertEquals(512, size(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropImage.jpeg")));

        app.<EditText>view(R.id.user_name).setText("王老师");
        app.click(R.id.select_location);
        app.pick(R.id.province_list, "广东省");
        app.pick(R.id.city_list, "深圳市");
        app.pick(R.id.area_list, "南山区");
        // Province, city and district are picked in turn and then confirmed; they are joined with
        // no separator into the address.
        app.click(R.id.city_confirm);
        app.click(R.id.select_good_subjects);
        app.waitFor("the subjects", () -> app.top() instanceof GradeSubjectActivity && app.texts().contains("英语"));
        app.click(R.id.save);
        // Saving the subject screen with nothing picked is refused with a toast, and the screen
        // stays open.
        assertEquals("请选择擅长科目", ShadowToast.getTextOfLatestToast());
        // Each tap finds the subject's row from the server's grade list, read with the teacher's
        // token.
        tapSubject(app, Backend.token(login), "23");
        tapSubject(app, Backend.token(login), "32");
        app.click(R.id.save);
        // Back on the profile, the picked grades and subjects are listed comma-joined, along with
        // the address.
        app.waitFor("the picked subjects", () -> app.texts().containsAll(Arrays.asList("二年级,三年级", "英语,数学", "广东省深圳市南山区")));
        app.show();

        // This save is the profile's own and sends everything to the server.
        app.click(R.id.save);
        app.waitForToast("保存成功");
        app.waitFor("the myself tab", () -> app.top() instanceof MainActivity && app.texts().contains("王老师"));
        JsonObject user = Backend.call("POST", "ums/user/appUserSearch", Backend.token(login), null).getAsJsonObject("result");
        assertEquals("王老师", user.get("name").getAsString());
        assertEquals("广东省深圳市南山区", user.get("address").getAsString());
        // Subjects are stored as a JSON array of id strings, in the order they were tapped.
        assertEquals("[\"23\",\"32\"]", user.get("subjectId").toString());
        assertTrue(user.get("headPortrait").getAsString().startsWith("http://localhost:8089/files/"));
        // The uploaded avatar address is also cached locally under userHeader.
        assertEquals(user.get("headPortrait").getAsString(), SPUtils.getInstance().getString("userHeader"));
        app.waitFor("the new avatar on the tab", () -> AppDriver.centre(app.view(R.id.user_header)) == Color.YELLOW);
    }

    @Test
    public void guardianSavesGalleryAvatarWithNameLeftEmpty() throws IOException {
        JsonObject login = Backend.guardian("15010000002");
        JsonObject named = new JsonObject();
        named.addProperty("parentId", Backend.userId(login));
        named.addProperty("name", "李妈妈");
        // The guardian is named on the server first, so the profile opens with that name filled
        // in.
        Backend.call("POST", "ums/user/appUserEdit", Backend.token(login), named);
        AppDriver app = openProfile("15010000002");
        assertEquals("李妈妈", app.<EditText>view(R.id.user_name).getText().toString());
        // A guardian gets only the common rows.
        assertFalse(app.view(R.id.select_grade).isShown());
        assertFalse(app.view(R.id.auth_layout).isShown());
        assertFalse(app.view(R.id.select_teaching_grade).isShown());

        app.click(R.id.user_header);
        app.clickText("从相册选择");
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "family.jpg");
        // Writes a 300 by 900 picture into the app's DCIM files folder; the pick intent is then
        // answered with its file URI.
        AppDriver.picture(picked, 300, 900);
        app.answer(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        app.click(R.id.done);
        app.waitFor("the avatar", () -> app.top() instanceof PersonalActivity && AppDriver.centre(app.view(R.id.user_header)) == Color.YELLOW);
        // 300 px wide at most: the crop is not scaled up to 512.
        assertEquals(300, size(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropImage.jpeg")));
        // The name is cleared to show that an empty name does not erase the stored one.
        app.<EditText>view(R.id.user_name).setText("");
        // The avatar's upload (started by the crop) ends before the user taps save.
        app.settle();
        app.show();
        app.click(R.id.save);
        app.waitForToast("保存成功");
        // The empty name is sent as "", which the server does not store: the name stays.
        app.waitFor("the myself tab", () -> app.top() instanceof MainActivity && app.texts().contains("李妈妈"));
        JsonObject user = Backend.call("POST", "ums/user/appUserSearch", Backend.token(login), null).getAsJsonObject("result");
        assertEquals("李妈妈", user.get("name").getAsString());
        assertEquals(user.get("headPortrait").getAsString(), SPUtils.getInstance().getString("userHeader"));
        app.waitFor("the new avatar on the tab", () -> AppDriver.centre(app.view(R.id.user_header)) == Color.YELLOW);
    }

    @Test
    public void studentPicksGradeAndTheMyselfTabShowsIt() {
        // A child whose profile is expected to open on 二年级 and without the auth row.
        Backend.child(Backend.guardian("15010000003"), "15010000004", "小明", "2");
        AppDriver app = openProfile("15010000004");
        assertTrue(app.texts().containsAll(Arrays.asList("小明", "二年级")));
        assertFalse(app.view(R.id.auth_layout).isShown());
        app.click(R.id.select_grade);
        app.waitFor("the grades", () -> app.top() instanceof GradeActivity && app.texts().contains("初一"));
        app.clickText("初一");
        // This save confirms the grade screen and returns to the profile; the next save is the
        // profile's own.
        app.click(R.id.save);
        app.waitFor("the picked grade", () -> app.top() instanceof PersonalActivity && app.texts().contains("初一"));
        app.click(R.id.save);
        app.waitForToast("保存成功");
        app.waitFor("the myself tab", () -> app.top() instanceof MainActivity && app.texts().contains("初一"));
        // The picked grade is cached by id: 初一 is stored as "4".
        assertEquals("4", SPUtils.getInstance().getString("userGradeId"));
    }

    @Test
    public void saveRefusedByTheServerShowsItsMessage() {
        JsonObject login = Backend.guardian("15010000011");
        AppDriver app = openProfile("15010000011");
        // On another device the number is changed, and the old one is then taken by a new user.
        JsonObject moved = new JsonObject();
        moved.addProperty("phone", "15010000012");
        Backend.call("POST", "ums/user/appUserEdit", Backend.token(login), moved);
        // Logging in with the old number makes a new user who holds it, so the profile's save now
        // conflicts.
        Backend.login("15010000011");
        app.<EditText>view(R.id.user_name).setText("张爸爸");
        app.click(R.id.save);
        // The server's refusal shows as a toast and the profile stays open.
        app.waitForToast("该手机号已被使用");
        assertTrue(app.top() instanceof PersonalActivity);
    }

    @Test
    public void subjectGridGivesTheListsOwnRowsTheWholeWidth() {
        HRecyclerView list = new HRecyclerView(RuntimeEnvironment.getApplication());
        // With refresh on, the list adds its header row at position 0, ahead of the adapter's
        // items.
        list.setRefreshEnabled(true);
        GradeSubjectAdapter adapter = new GradeSubjectAdapter(new java.util.ArrayList<>(Arrays.asList(
                new GradeSubjectBean(true, "1", false, "一年级"), new GradeSubjectBean(false, "11", false, "语文"))), false);
        StickyGridLayoutManager grid = new StickyGridLayoutManager(RuntimeEnvironment.getApplication(), 4, 1, adapter);
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        // The refresh header, the grade title, then a subject in one cell.
        assertEquals(Arrays.asList(4, 4, 1), Arrays.asList(grid.getSpanSizeLookup().getSpanSize(0),
                grid.getSpanSizeLookup().getSpanSize(1), grid.getSpanSizeLookup().getSpanSize(2)));
    }

    private static AppDriver openProfile(String phone) {
        AppDriver app = AppDriver.myself(phone);
        app.click(R.id.user_header);
        // Waiting for the phone number means the loaded profile is on screen before the test reads
        // it.
        app.waitFor("the profile", () -> app.top() instanceof PersonalActivity && app.texts().contains(phone));
        app.show();
        return app;
    }

    /**
     * Decodes the whole image, asserts that it is square, and returns its width in pixels.
     */
    private static int size(File file) throws IOException {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            android.graphics.BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals(options.outWidth, options.outHeight);
        return options.outWidth;
    }

    /** Taps a subject's cell; rows are each grade's title, then its subjects, in the server's order. */
    private static void tapSubject(AppDriver app, String token, String subjectId) {
        // Counts list positions: the increment before each grade's subjects steps over that
        // grade's title. For grades A(x, y) and B(z), x is row 1, y is row 2, B's title is row 3
        // and z is row 4.
        int row = 0;
        for (com.google.gson.JsonElement grade : Backend.call("GET", "umsGrade/queryGradeSubjectList", token, null).getAsJsonArray("result")) {
            row++;
            for (com.google.gson.JsonElement subject : grade.getAsJsonObject().getAsJsonArray("subjectList")) {
                if (subjectId.equals(subject.getAsJsonObject().get("id").getAsString())) {
                    app.click(app.row(R.id.gradle_subject_list, row));
                    return;
                }
                row++;
            }
        }
        // When the id is absent the test fails here instead of tapping a wrong row.
        throw new AssertionError("no subject " + subjectId);
    }
}
