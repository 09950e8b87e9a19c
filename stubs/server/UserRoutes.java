/*
 * Stand-in for the app's backend: SMS login, roles, profile, uploads, feedback, teacher
 * certification, a guardian's children, and the grade/subject catalogue.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.StubServer.Fail;
import server.StubServer.Reply;
import server.Store.Question;
import server.Store.User;

final class UserRoutes {

    private UserRoutes() {
    }

    static boolean none(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** A body value as text; null when the key is absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void role(User u, int... identities) {
        for (int id : identities) {
            if (u.identity == id) {
                return;
            }
        }
        throw new Fail(500, "当前身份无权进行此操作");
    }

    static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(500, "请输入正确的手机号");
        }
    }

    /** A user id sent by the app (path or body) must be the token's user; absent means "me". */
    static void sameUser(User u, String id) {
        if (!none(id) && !id.equals(u.id)) {
            throw new Fail(500, "用户不匹配");
        }
    }

    private static void changePhone(Store st, User u, String phone) {
        if (!none(phone) && !phone.equals(u.phone)) {
            checkPhone(phone);
            if (st.userByPhone(phone) != null) {
                throw new Fail(500, "该手机号已被使用");
            }
            u.phone = phone;
        }
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static void register(StubServer s) {
        Store st = s.mStore;

        s.route("GET", "ums/user/sms/*", false, r -> {
            checkPhone(r.path(0));
            s.sendSms(r.path(0));
            return new Reply("验证码已发送", Store.map());
        });

        s.route("POST", "ums/user/registerLogin", false, r -> {
            JsonObject body = r.json();
            String phone = str(body, "phone");
            checkPhone(phone);
            s.checkSms(phone, str(body, "code"));
            User u = st.userByPhone(phone);
            if (u == null) {
                u = st.newUser(phone, 0);
            }
            return new Reply("登录成功", Store.map("userInfo", st.userInfo(u), "token", st.newToken(u),
                    "viewInfo", st.viewInfo(u), "gradeInfo", st.gradeInfo(null, null)));
        });

        s.route("POST", "ums/user/identity", true, r -> {
            JsonObject body = r.json();
            User u = r.user;
            if (u.identity != 0) {
                throw new Fail(500, "身份已设置，不能更改");
            }
            int identity = body.has("identity") ? body.get("identity").getAsInt() : 0;
            if (identity == 2) {
                List<String> subjects = st.subjectList(str(body, "subjectIdList"));
                if (subjects.isEmpty()) {
                    throw new Fail(500, "请选择教授的科目");
                }
                u.subjectIds = subjects;
                u.teacherStatus = 0;
            } else if (identity != 3) {
                throw new Fail(500, "请选择身份");
            }
            u.identity = identity;
            return new Reply("设置成功", st.userInfo(u));
        });

        s.route("GET", "ums/user/userInfo", true, r -> {
            User u = r.user;
            User view = u.identity == 3 ? u.currentChild : u;
            String gradeId = view == null ? "" : view.gradeId;
            List<Question> learned = st.learned(u);
            long now = System.currentTimeMillis();
            return Store.map("payAuthority", u.payAuthority, "name", u.name, "gradeId", gradeId, "phone", u.phone,
                    "blance", u.blance, "gradeName", st.gradeName(gradeId), "quickMoney", Store.wallet(u).coins,
                    "todayAnswer", st.answered(u, startOfToday()).size(), "headPortrait", u.headPortrait,
                    "userId", u.id, "address", u.address, "sevenDay", Store.minutes(learned, now - 7 * Store.DAY),
                    "sumAnswer", st.answered(u, 0).size(), "remainingTime", Store.wallet(u).coins,
                    "sumLearn", Store.minutes(learned, 0), "thirtyDay", Store.minutes(learned, now - 30 * Store.DAY),
                    "vipDuetime", u.vipDue);
        });

        s.route("POST", "ums/user/appUserSearch", true, r -> {
            User u = r.user;
            List<String> gradeIds = st.gradesOf(u);
            List<String> gradeNames = new ArrayList<>();
            for (String g : gradeIds) {
                gradeNames.add(st.gradeName(g));
            }
            List<String> subjectNames = new ArrayList<>();
            for (String id : u.subjectIds) {
                subjectNames.add(st.mSubjects.get(id)[0]);
            }
            return Store.map("headPortrait", u.headPortrait, "name", u.name, "phone", u.phone, "address", u.address,
                    "gradeName", gradeNames, "gradeId", gradeIds, "subjectName", subjectNames,
                    "subjectId", u.subjectIds, "teacherStatus", u.teacherStatus);
        });

        s.route("POST", "ums/user/appUserEdit", true, r -> {
            JsonObject body = r.json();
            User u = r.user;
            sameUser(u, str(body, "parentId"));
            String phone = str(body, "phone");
            changePhone(st, u, phone);
            String gradeId = str(body, "gradeId");
            if (u.identity == 1 && !none(gradeId)) {
                if (!st.mGrades.containsKey(gradeId)) {
                    throw new Fail(500, "年级不存在");
                }
                u.gradeId = gradeId;
            }
            String subjectId = str(body, "subjectId");
            if (u.identity == 2 && !none(subjectId)) {
                u.subjectIds = st.subjectList(subjectId);
            }
            String name = str(body, "name");
            if (!none(name)) {
                u.name = name;
                u.nickname = name;
            }
            u.address = body.has("address") ? str(body, "address") : u.address;
            u.headPortrait = body.has("headPortrait") ? str(body, "headPortrait") : u.headPortrait;
            return new Reply("保存成功", st.userInfo(u));
        });

        s.route("POST", "ums/user/upload", true, r -> {
            Object[] file = StubServer.multipartFile(r);
            String filename = (String) file[0];
            int dot = filename.lastIndexOf('.');
            String ext = dot < 0 ? "" : filename.substring(dot).toLowerCase();
            String type = (String) file[1];
            if (type.startsWith("application/octet-stream") && URLConnection.guessContentTypeFromName(filename) != null) {
                type = URLConnection.guessContentTypeFromName(filename);
            }
            String url = s.putFile(ext, type, (byte[]) file[2]);
            return new Reply(url, url);
        });

        s.route("POST", "umsFeedback/add", true, r -> {
            String content = str(r.json(), "content");
            if (none(content)) {
                throw new Fail(500, "请输入反馈内容");
            }
            st.mFeedback.add(new String[]{r.user.id, content, st.time(System.currentTimeMillis())});
            return new Reply("提交成功", Store.map());
        });

        s.route("GET", "ums/user/teacherCert", true, r -> {
            role(r.user, 2);
            String teacherImg = r.query.get("teacherImg");
            String cardImg = r.query.get("cardImg");
            if (none(teacherImg) || none(cardImg)) {
                throw new Fail(500, "请上传教师资格证和身份证");
            }
            r.user.teacherImg = teacherImg;
            r.user.cardImg = cardImg;
            r.user.teacherStatus = 1;
            return new Reply("认证成功", Store.map());
        });

        s.route("GET", "ums/quickAnswer/teacherAuth", true, r -> {
            if (r.user.identity != 2 || r.user.teacherStatus != 1) {
                throw new Fail(500, "请先完成教师认证");
            }
            return new Reply("已认证", Store.map());
        });

        // ---- a guardian's children ----

        s.route("GET", "ums/user/childList", true, r -> {
            role(r.user, 3);
            List<Object> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (User c : st.children(r.user)) {
                List<Question> learned = st.learned(c);
                String coins = String.valueOf(Store.wallet(c).coins);
                list.add(Store.map("headPortrait", c.headPortrait, "name", c.name, "gradeName", st.gradeName(c.gradeId),
                        "sumLearn", String.valueOf(Store.minutes(learned, 0)),
                        "sevenDay", String.valueOf(Store.minutes(learned, now - 7 * Store.DAY)),
                        "thirtyDay", String.valueOf(Store.minutes(learned, now - 30 * Store.DAY)),
                        "remainingTime", coins, "quickMoney", coins, "sumAnswer", String.valueOf(learned.size()),
                        "phone", c.phone, "address", c.address, "gradeId", c.gradeId,
                        "payAuthority", c.payAuthority, "userId", c.id));
            }
            return list;
        });

        s.route("GET", "ums/user/bindChildsValidate/*/*", true, r -> {
            role(r.user, 3);
            s.checkSms(r.path(0), r.path(1));
            r.user.verifiedPhones.add(r.path(0));
            return new Reply("验证成功", Store.map());
        });

        s.route("POST", "ums/user/bindChildsInfo/*", true, r -> {
            User u = r.user;
            role(u, 3);
            JsonObject body = r.json();
            sameUser(u, str(body, "parentId"));
            String phone = str(body, "phone");
            User child;
            boolean adding = none(r.path(0));
            if (adding) {
                checkPhone(phone);
                child = st.userByPhone(phone);
                if (child == null) {
                    child = st.newUser(phone, 1);
                    child.payAuthority = "0";
                } else if (child.identity == 0) {
                    child.identity = 1;
                    child.payAuthority = "0";
                } else {
                    throw new Fail(500, child.parent == u ? "该孩子已绑定" : "该手机号已被占用");
                }
                child.parent = u;
            } else {
                child = st.mUsers.get(r.path(0));
                if (child == null || child.parent != u) {
                    throw new Fail(500, "孩子不存在");
                }
                changePhone(st, child, phone);
            }
            String gradeId = str(body, "gradeId");
            if (!none(gradeId)) {
                if (!st.mGrades.containsKey(gradeId)) {
                    throw new Fail(500, "年级不存在");
                }
                child.gradeId = gradeId;
            }
            String name = str(body, "name");
            if (!none(name)) {
                child.name = name;
                child.nickname = name;
            } else if (child.name.isEmpty()) {
                child.name = child.nickname;
            }
            String pay = str(body, "payAuthority");
            child.payAuthority = "1".equals(pay) || "0".equals(pay) ? pay : child.payAuthority;
            child.address = body.has("address") ? str(body, "address") : child.address;
            child.headPortrait = body.has("headPortrait") ? str(body, "headPortrait") : child.headPortrait;
            u.currentChild = child;
            return new Reply(adding ? "绑定成功" : "修改成功", st.bindChild(child));
        });

        s.route("POST", "ums/user/delete/*", true, r -> {
            User u = r.user;
            role(u, 3);
            User child = st.mUsers.get(r.path(0));
            if (child == null || child.parent != u) {
                throw new Fail(500, "孩子不存在");
            }
            st.deleteUser(child);
            if (u.currentChild == child) {
                List<User> left = st.children(u);
                u.currentChild = left.isEmpty() ? null : left.get(0);
            }
            return new Reply("删除成功", st.bindChild(u.currentChild));
        });

        s.route("POST", "ums/user/switchIdentity/*/*", true, r -> {
            User u = r.user;
            role(u, 3);
            String other = u.id.equals(r.path(0)) ? r.path(1) : u.id.equals(r.path(1)) ? r.path(0) : null;
            User child = other == null ? null : st.mUsers.get(other);
            if (child == null || child.parent != u) {
                throw new Fail(500, "孩子不存在");
            }
            u.currentChild = child;
            return new Reply("切换成功", st.bindChild(child));
        });

        // ---- catalogue ----

        s.route("GET", "umsGrade/subjectList/*", true, r -> {
            String gradeId = none(r.path(0)) ? null : r.path(0);
            boolean known = gradeId == null || st.mGrades.containsKey(gradeId);
            return Store.map("grade", gradeId == null || !known ? null : st.grade(gradeId),
                    "subjectList", known ? st.subjects(gradeId, null) : new ArrayList<>());
        });

        s.route("GET", "umsGrade/list", true, r -> {
            List<Object> records = new ArrayList<>();
            for (String id : gradesMatching(st, r.query)) {
                records.add(st.grade(id));
            }
            return Store.map("records", records, "total", records.size(), "size", records.size(), "current", 1, "pages", 1);
        });

        s.route("GET", "umsGrade/queryGradeSubjectList", true, r -> st.gradeInfo(gradesMatching(st, r.query), null));

        s.route("GET", "ums/quickAnswer/gradeInfo/*", true, r -> {
            User u = none(r.path(0)) ? r.user : st.mUsers.get(r.path(0));
            if (u == null) {
                throw new Fail(500, "用户不存在");
            }
            if (u.identity == 2) {
                return st.gradeInfo(st.gradesOf(u), u.subjectIds);
            }
            return st.gradeInfo(u.identity == 1 ? st.gradesOf(u) : null, null);
        });
    }

    private static List<String> gradesMatching(Store st, Map<String, String> query) {
        List<String> list = new ArrayList<>();
        for (String id : st.mGrades.keySet()) {
            if ((none(query.get("id")) || id.equals(query.get("id")))
                    && (none(query.get("name")) || st.gradeName(id).contains(query.get("name")))) {
                list.add(id);
            }
        }
        return list;
    }
}
