/*
 * Stand-in for the app's backend: the in-memory data (users, tokens, the grade/subject catalogue,
 * questions, recordings, orders, wallet ledgers) and the JSON shapes the app's beans read.
 * Billing rule of this stand-in: 1 速币 buys 1 minute of live answering; a student bound to a
 * guardian shares the guardian's wallet; the teacher earns what the session cost.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {

    static final String WAITING = "WAITING", OFFERED = "OFFERED", REVIEWING = "REVIEWING",
            ACCEPTED = "ACCEPTED", IN_PROGRESS = "IN_PROGRESS", COMPLETED = "COMPLETED", CANCELLED = "CANCELLED";
    static final long DAY = 24 * 3600 * 1000L;

    static class User {
        String id, phone, name = "", nickname = "", headPortrait = "", address = "";
        int identity, status = 1, teacherStatus;
        String payAuthority = "1", vip = "0", vipDue = "", gradeId = "", teacherImg = "", cardImg = "";
        List<String> subjectIds = new ArrayList<>();
        User parent, currentChild;
        int coins, blance;
        List<Ledger> ledger = new ArrayList<>();
        Set<String> verifiedPhones = new HashSet<>();
    }

    static class Ledger {
        int type, amount;
        String name;
        long time;
    }

    static class Question {
        String id, subjectId, photo = "", sound = "", content = "", reason = "";
        User asker, learner, teacher, holder;
        int roomId, minutes, cost, evaluate;
        String state = WAITING;
        long lockUntil, createTime, modifyTime, acceptTime, startTime, endTime, evaluateTime;
        Set<User> excluded = new HashSet<>();
        Recording recording;
    }

    static class Recording {
        String id, videoUrl = "", status = "RECORDING", finishReason = "";
        Question question;
        long start, stop;
    }

    static class Order {
        String no;
        User user;
        boolean vip;
        int price, coins, months;
        boolean paid;
    }

    final StubServer mServer;
    final Map<String, User> mUsers = new LinkedHashMap<>();
    final Map<String, String> mTokens = new HashMap<>();
    final Map<String, String> mGrades = new LinkedHashMap<>();
    final Map<String, String[]> mSubjects = new LinkedHashMap<>();
    final List<Question> mQuestions = new ArrayList<>();
    final List<Recording> mRecordings = new ArrayList<>();
    final Map<String, Order> mOrders = new HashMap<>();
    final List<String[]> mFeedback = new ArrayList<>();
    private int mNextId = 1000;
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Store(StubServer server) {
        mServer = server;
        String[][] grades = {{"1", "一年级"}, {"2", "二年级"}, {"3", "三年级"}, {"4", "初一"}, {"5", "初二"}, {"6", "高一"}};
        String[] names = {"语文", "数学", "英语", "物理", "化学"};
        for (String[] grade : grades) {
            mGrades.put(grade[0], grade[1]);
            int count = grade[0].compareTo("4") < 0 ? 3 : grade[0].equals("6") ? 5 : 4;
            for (int i = 0; i < count; i++) {
                mSubjects.put(grade[0] + (i + 1), new String[]{names[i], grade[0]});
            }
        }
    }

    String nextId() {
        return String.valueOf(++mNextId);
    }

    String time(long millis) {
        return millis == 0 ? "" : mTimeFormat.format(new Date(millis));
    }

    // ---- users ----

    User userByToken(String token) {
        String id = token == null ? null : mTokens.get(token);
        return id == null ? null : mUsers.get(id);
    }

    User userByPhone(String phone) {
        for (User u : mUsers.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String phone, int identity) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.identity = identity;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        mUsers.put(u.id, u);
        return u;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, u.id);
        return token;
    }

    void deleteUser(User u) {
        mUsers.remove(u.id);
        mTokens.values().removeIf(id -> id.equals(u.id));
    }

    List<User> children(User guardian) {
        List<User> list = new ArrayList<>();
        for (User u : mUsers.values()) {
            if (u.parent == guardian) {
                list.add(u);
            }
        }
        return list;
    }

    /** Whose coins pay for this user's sessions. */
    static User wallet(User u) {
        return u.identity == 1 && u.parent != null ? u.parent : u;
    }

    void addLedger(User owner, int type, int amount, String name) {
        Ledger l = new Ledger();
        l.type = type;
        l.amount = amount;
        l.name = name;
        l.time = System.currentTimeMillis();
        owner.ledger.add(0, l);
    }

    /** Teachers teach the grades of their subjects; a student has one grade. */
    List<String> gradesOf(User u) {
        List<String> list = new ArrayList<>();
        if (u.identity == 2) {
            for (String s : u.subjectIds) {
                String g = mSubjects.get(s)[1];
                if (!list.contains(g)) {
                    list.add(g);
                }
            }
        } else if (!u.gradeId.isEmpty()) {
            list.add(u.gradeId);
        }
        return list;
    }

    String gradeName(String id) {
        String name = id == null ? null : mGrades.get(id);
        return name == null ? "" : name;
    }

    /** Comma-separated subject ids, each known; an empty text is an empty list. */
    List<String> subjectList(String text) {
        List<String> list = new ArrayList<>();
        for (String s : text == null ? new String[0] : text.split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            if (!mSubjects.containsKey(s.trim())) {
                throw new StubServer.Fail(500, "科目不存在");
            }
            if (!list.contains(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    // ---- sessions and counters ----

    /** Completed sessions this user learned in (a guardian: those of all their children), newest first. */
    List<Question> learned(User u) {
        List<Question> list = new ArrayList<>();
        for (Question q : mQuestions) {
            if (COMPLETED.equals(q.state) && (q.learner == u || q.learner.parent == u)) {
                list.add(0, q);
            }
        }
        return list;
    }

    /** Completed sessions this teacher answered, newest first. */
    List<Question> answered(User u, long since) {
        List<Question> list = new ArrayList<>();
        for (Question q : mQuestions) {
            if (COMPLETED.equals(q.state) && q.teacher == u && q.endTime >= since) {
                list.add(0, q);
            }
        }
        return list;
    }

    static int minutes(List<Question> list, long since) {
        int sum = 0;
        for (Question q : list) {
            sum += q.endTime >= since ? q.minutes : 0;
        }
        return sum;
    }

    Question question(String id) {
        for (Question q : mQuestions) {
            if (q.id.equals(id)) {
                return q;
            }
        }
        throw new StubServer.Fail(500, "问题不存在");
    }

    // ---- JSON shapes (keys = the app's bean field names) ----

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    Map<String, Object> userInfo(User u) {
        return map("id", u.id, "identity", u.identity, "payAuthority", u.payAuthority, "nickname", u.nickname,
                "vip", u.vip, "phone", u.phone, "status", u.status, "headPortrait", u.headPortrait,
                "name", u.name, "address", u.address, "gender", "");
    }

    /** The grade view: a student's own, a guardian's current child's; null for others. */
    Map<String, Object> viewInfo(User u) {
        User s = u.identity == 1 ? u : u.identity == 3 ? u.currentChild : null;
        return s == null ? null : map("gradeName", gradeName(s.gradeId), "userName", s.name, "userId", s.id, "gradeId", s.gradeId);
    }

    Map<String, Object> bindChild(User c) {
        return c == null ? map("gradeId", "", "gradeName", "", "userId", "", "userName", "")
                : map("gradeId", c.gradeId, "gradeName", gradeName(c.gradeId), "userId", c.id, "userName", c.name);
    }

    Map<String, Object> grade(String id) {
        return map("id", id, "name", gradeName(id));
    }

    List<Object> subjects(String gradeId, List<String> only) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String[]> e : mSubjects.entrySet()) {
            if ((gradeId == null || e.getValue()[1].equals(gradeId)) && (only == null || only.contains(e.getKey()))) {
                list.add(map("id", e.getKey(), "name", e.getValue()[0]));
            }
        }
        return list;
    }

    /** [GradeInfoBean]: each grade (of gradeIds, or all) with its subjects (of only, or all). */
    List<Object> gradeInfo(List<String> gradeIds, List<String> only) {
        List<Object> list = new ArrayList<>();
        for (String g : mGrades.keySet()) {
            if (gradeIds == null || gradeIds.contains(g)) {
                list.add(map("grade", grade(g), "subjectList", subjects(g, only)));
            }
        }
        return list;
    }

    /** StudyRecordItem. */
    Map<String, Object> studyItem(Question q) {
        String[] subject = mSubjects.get(q.subjectId);
        return map("childrenUserName", q.learner.name, "teacherUserName", q.teacher.name,
                "gradeName", gradeName(subject[1]), "subjectName", subject[0], "minute", q.minutes,
                "consumption", q.cost, "time", time(q.endTime));
    }

    /** AnswerRecordItem. */
    Map<String, Object> answerItem(Question q) {
        return map("userName", q.learner.name, "minute", q.minutes, "income", q.cost, "time", time(q.endTime));
    }

    /** AddQuestionBean.umsQuickAnswer. */
    Map<String, Object> quickAnswer(Question q) {
        return map("id", q.id, "subjectId", q.subjectId, "photoAddress", q.photo, "soundAddress", q.sound,
                "content", q.content, "handleTime", time(q.acceptTime), "createTime", time(q.createTime),
                "modifyTime", time(q.modifyTime));
    }

    /** HistoryVideoBean; times in epoch seconds. */
    Map<String, Object> history(Recording r) {
        Question q = r.question;
        return map("id", r.id, "answerId", q.id, "videoUrl", r.videoUrl, "exceptionCnt", 0,
                "finishReason", r.finishReason, "loginUserId", q.asker.id, "modifyTime", time(r.stop != 0 ? r.stop : r.start),
                "recordStartTime", (int) (r.start / 1000), "recordStopTime", (int) (r.stop / 1000),
                "taskStatus", r.status, "totalTime", r.stop == 0 ? 0 : (int) ((r.stop - r.start) / 1000),
                "userSId", q.learner.id, "userTId", q.teacher.id);
    }

    /** The IM signature the TIC stand-in takes for this user. */
    static String userSig(User u) {
        return "usersig-" + u.id;
    }
}
