/*
 * Stand-in for the app's backend: the question lifecycle (asked, offered to a teacher, reviewed,
 * given up, accepted with a room, recorded, completed or cancelled), its billing, the study and
 * answer records, comments and the playback list with a generated placeholder video.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Reply;
import server.Store.Question;
import server.Store.Recording;
import server.Store.User;

import static server.UserRoutes.none;
import static server.UserRoutes.role;
import static server.UserRoutes.str;

final class AnswerRoutes {

    static final long OFFER_LOCK = 10 * 1000L, REVIEW_LOCK = 130 * 1000L;

    private AnswerRoutes() {
    }

    /** An offer or review whose lock ran out goes back to waiting, without that teacher. */
    static void refresh(Question q, long now) {
        if ((Store.OFFERED.equals(q.state) || Store.REVIEWING.equals(q.state)) && q.lockUntil <= now) {
            q.excluded.add(q.holder);
            q.holder = null;
            q.state = Store.WAITING;
        }
    }

    static boolean availableFor(Question q, User t, long now) {
        refresh(q, now);
        boolean open = Store.WAITING.equals(q.state)
                || (Store.OFFERED.equals(q.state) || Store.REVIEWING.equals(q.state)) && q.holder == t;
        return open && !q.excluded.contains(t) && t.subjectIds.contains(q.subjectId) && q.asker != t && q.learner != t;
    }

    static Fail taken(Question q) {
        return new Fail(500, Store.CANCELLED.equals(q.state) ? "该问题已取消" : "该问题已被其他老师抢答");
    }

    static void certified(User t) {
        if (t.identity != 2 || t.teacherStatus != 1) {
            throw new Fail(500, "请先完成教师认证");
        }
    }

    static void register(StubServer s) {
        Store st = s.mStore;

        s.route("POST", "ums/quickAnswer/add/*", true, r -> {
            User u = r.user;
            role(u, 1, 3);
            UserRoutes.sameUser(u, r.path(0));
            User learner = u.identity == 1 ? u : u.currentChild;
            if (learner == null) {
                throw new Fail(500, "请先添加孩子");
            }
            JsonObject body = r.json();
            Question q = new Question();
            q.subjectId = str(body, "subjectId");
            if (q.subjectId == null || !st.mSubjects.containsKey(q.subjectId)) {
                throw new Fail(500, "请选择科目");
            }
            q.photo = none(str(body, "photoAddress")) ? "" : str(body, "photoAddress");
            q.sound = none(str(body, "soundAddress")) ? "" : str(body, "soundAddress");
            q.content = none(str(body, "content")) ? "" : str(body, "content");
            if (q.photo.isEmpty() && q.sound.isEmpty() && q.content.isEmpty()) {
                throw new Fail(500, "请描述你的问题");
            }
            if (Store.wallet(learner).coins <= 0) {
                throw new Fail(500, "剩余时长不足，请先充值");
            }
            q.id = st.nextId();
            q.roomId = 100000 + Integer.parseInt(q.id);
            q.asker = u;
            q.learner = learner;
            q.createTime = q.modifyTime = System.currentTimeMillis();
            st.mQuestions.add(q);
            return new Reply("提问成功", Store.map("umsQuickAnswer", st.quickAnswer(q), "signUserId", Store.userSig(u),
                    "userId", u.id, "RoomId", String.valueOf(q.roomId)));
        });

        s.route("POST", "ums/quickAnswer/editAnswer/*", true, r -> {
            Question q = st.question(r.path(0));
            refresh(q, System.currentTimeMillis());
            if (q.asker != r.user || !Store.WAITING.equals(q.state)) {
                throw new Fail(500, "该问题不能修改");
            }
            JsonObject body = r.json();
            String subjectId = str(body, "subjectId");
            if (subjectId != null && !st.mSubjects.containsKey(subjectId)) {
                throw new Fail(500, "科目不存在");
            }
            q.subjectId = subjectId != null ? subjectId : q.subjectId;
            q.photo = body.has("photoAddress") ? str(body, "photoAddress") : q.photo;
            q.sound = body.has("soundAddress") ? str(body, "soundAddress") : q.sound;
            q.content = body.has("content") ? str(body, "content") : q.content;
            q.modifyTime = System.currentTimeMillis();
            return new Reply("修改成功", st.quickAnswer(q));
        });

        s.route("GET", "ums/quickAnswer/studentWaitAnswer/*", true, r -> {
            Question q = st.question(r.path(0));
            if (q.asker != r.user && q.learner != r.user) {
                throw new Fail(500, "无权查看");
            }
            refresh(q, System.currentTimeMillis());
            return Store.map("umsQuickAnswer", st.quickAnswer(q), "status", q.state,
                    "RoomId", String.valueOf(q.roomId), "teacherId", q.teacher == null ? "" : q.teacher.id);
        });

        s.route("GET", "ums/quickAnswer/cancleConnection/*", true, r -> {
            Question q = st.question(r.path(0));
            if (q.asker != r.user) {
                throw new Fail(500, "无权操作");
            }
            refresh(q, System.currentTimeMillis());
            if (Store.WAITING.equals(q.state) || Store.OFFERED.equals(q.state) || Store.REVIEWING.equals(q.state)) {
                q.state = Store.CANCELLED;
                q.holder = null;
                q.modifyTime = System.currentTimeMillis();
            } else if (!Store.CANCELLED.equals(q.state)) {
                throw new Fail(500, "老师已接单");
            }
            return new Reply("已取消", Store.map());
        });

        s.route("GET", "ums/quickAnswer/teacherWaitAnswer", true, r -> {
            User t = r.user;
            certified(t);
            long now = System.currentTimeMillis();
            for (Question q : st.mQuestions) {
                if (availableFor(q, t, now)) {
                    if (Store.WAITING.equals(q.state)) {
                        q.state = Store.OFFERED;
                        q.holder = t;
                        q.lockUntil = now + OFFER_LOCK;
                    }
                    String[] subject = st.mSubjects.get(q.subjectId);
                    return Store.map("answerId", q.id, "headPortrait", q.learner.headPortrait, "name", q.learner.name,
                            "subjectName", subject[0], "gradeName", st.gradeName(subject[1]), "photo", q.photo,
                            "video", q.sound, "content", q.content, "gradeI", subject[1], "gradeId", subject[1]);
                }
            }
            throw new Fail(500, "暂无提问");
        });

        s.route("POST", "ums/quickAnswer/clickTopic/*", true, r -> {
            certified(r.user);
            Question q = st.question(r.path(0));
            long now = System.currentTimeMillis();
            if (!availableFor(q, r.user, now)) {
                throw taken(q);
            }
            q.state = Store.REVIEWING;
            q.holder = r.user;
            q.lockUntil = now + REVIEW_LOCK;
            return new Reply("开始审题", Store.map());
        });

        s.route("POST", "ums/quickAnswer/cancleTopic/*", true, r -> {
            role(r.user, 2);
            Question q = st.question(r.path(0));
            refresh(q, System.currentTimeMillis());
            if (q.holder == r.user && !Store.ACCEPTED.equals(q.state)) {
                q.state = Store.WAITING;
                q.holder = null;
            }
            q.excluded.add(r.user);
            return new Reply("已放弃", Store.map());
        });

        s.route("POST", "ums/quickAnswer/giveAnswer/*/*/*", true, r -> {
            User t = r.user;
            role(t, 2);
            Question q = st.question(r.path(0));
            refresh(q, System.currentTimeMillis());
            boolean held = q.holder == t || q.teacher == t;
            if (!Store.WAITING.equals(q.state) && !(held && !Store.IN_PROGRESS.equals(q.state)
                    && !Store.COMPLETED.equals(q.state) && !Store.CANCELLED.equals(q.state))) {
                throw new Fail(500, "问题状态已变化");
            }
            if ("1".equals(r.path(1)) && !none(r.path(2))) {
                String[] subject = st.mSubjects.get(r.path(2));
                if (subject == null || !subject[1].equals(st.mSubjects.get(q.subjectId)[1])) {
                    throw new Fail(500, "科目不属于该年级");
                }
                q.subjectId = r.path(2);
            }
            q.reason = r.path(1);
            q.state = Store.WAITING;
            q.holder = null;
            q.teacher = null;
            q.excluded.add(t);
            q.modifyTime = System.currentTimeMillis();
            return new Reply("已放弃作答", Store.map());
        });

        s.route("POST", "ums/quickAnswer/acceptAnswer/*", true, r -> {
            User t = r.user;
            certified(t);
            Question q = st.question(r.path(0));
            if (!availableFor(q, t, System.currentTimeMillis())) {
                throw taken(q);
            }
            q.state = Store.ACCEPTED;
            q.holder = q.teacher = t;
            q.acceptTime = q.modifyTime = System.currentTimeMillis();
            return new Reply("接单成功", Store.map("signUserId", Store.userSig(t), "userId", t.id,
                    "RoomId", q.roomId, "answerUserId", q.asker.id));
        });

        s.route("POST", "ums/quickAnswer/startRecord/*", true, r -> {
            role(r.user, 2);
            Question q = null;
            for (Question each : st.mQuestions) {
                if (String.valueOf(each.roomId).equals(r.path(0)) && each.teacher == r.user) {
                    q = each;
                }
            }
            if (q == null) {
                throw new Fail(500, "房间不存在");
            }
            if (Store.ACCEPTED.equals(q.state)) {
                q.state = Store.IN_PROGRESS;
                q.startTime = System.currentTimeMillis();
                q.recording = newRecording(st, q, q.startTime);
            } else if (!Store.IN_PROGRESS.equals(q.state)) {
                throw new Fail(500, "问题状态已变化");
            }
            return new Reply("开始录制", Store.map());
        });

        s.route("POST", "ums/quickAnswer/completeAnswer/*", true, r -> {
            User t = r.user;
            role(t, 2);
            Question q = st.question(r.path(0));
            if (q.teacher != t) {
                throw new Fail(500, "无权操作");
            }
            if (Store.COMPLETED.equals(q.state)) {
                return new Reply("已完成", Store.map());
            }
            complete(s, q);
            return new Reply("解答完成", Store.map());
        });

        s.route("POST", "ums/quickAnswer/playbackVideo", true, r -> {
            User u = r.user;
            List<Object> list = new ArrayList<>();
            for (Recording rec : st.mRecordings) {
                Question q = rec.question;
                if (q.learner == u || q.teacher == u || q.asker == u || q.learner.parent == u) {
                    list.add(0, st.history(rec));
                }
            }
            return list;
        });

        // ---- comments ----

        s.route("POST", "umsEvaluate/add/*", true, r -> {
            JsonObject body = r.json();
            String answerId = none(r.path(0)) ? str(body, "answerId") : r.path(0);
            Question q = st.question(answerId == null ? "" : answerId);
            User u = r.user;
            if (q.asker != u && q.learner != u && q.learner.parent != u) {
                throw new Fail(500, "无权评价");
            }
            if (!Store.ACCEPTED.equals(q.state) && !Store.IN_PROGRESS.equals(q.state) && !Store.COMPLETED.equals(q.state)) {
                throw new Fail(500, "该问题尚未解答");
            }
            if (q.evaluate != 0) {
                throw new Fail(500, "已评价过");
            }
            int evaluate = body.has("evaluate") ? body.get("evaluate").getAsInt() : 3;
            if (evaluate < 1 || evaluate > 3) {
                throw new Fail(500, "请选择评价");
            }
            q.evaluate = evaluate;
            q.evaluateTime = System.currentTimeMillis();
            return new Reply("评价成功", Store.map());
        });

        s.route("GET", "umsEvaluate/evaluateList/*", true, r -> {
            User u = r.user;
            List<Question> rated = new ArrayList<>();
            for (Question q : st.mQuestions) {
                boolean mine = u.identity == 2 ? q.teacher == u : q.learner == u || q.asker == u || q.learner.parent == u;
                if (mine && q.evaluate != 0 && (none(r.path(0)) || r.path(0).equals(String.valueOf(q.evaluate)))) {
                    rated.add(q);
                }
            }
            rated.sort((a, b) -> Long.compare(b.evaluateTime, a.evaluateTime));
            List<Object> list = new ArrayList<>();
            for (Question q : rated) {
                list.add(Store.map("type", q.evaluate, "minute", q.minutes, "childrenUserName", q.learner.name,
                        "gradeName", st.gradeName(st.mSubjects.get(q.subjectId)[1]), "time", st.time(q.evaluateTime)));
            }
            return list;
        });

        // ---- records ----

        s.route("GET", "ums/record/cumulativeStudy", true, r -> {
            role(r.user, 1, 3);
            return studyRecords(st, st.learned(r.user), null);
        });

        s.route("GET", "ums/record/cumulativeRecord/*", true, r -> {
            role(r.user, 1, 3);
            return studyRecords(st, st.learned(r.user), none(r.path(0)) ? null : r.path(0));
        });

        s.route("GET", "ums/record/remainTime", true, r -> {
            role(r.user, 1, 3);
            return Store.map("remainTime", Store.wallet(r.user).coins, "record", studyRecords(st, st.learned(r.user), null).get("record"));
        });

        s.route("GET", "ums/record/todayCumulativeAnswers", true, r -> {
            role(r.user, 2);
            return answerRecords(st, st.answered(r.user, UserRoutes.startOfToday()), "totalScore", false);
        });

        s.route("GET", "ums/record/cumulativeAnswers", true, r -> {
            role(r.user, 2);
            return answerRecords(st, st.answered(r.user, 0), "totalScore", false);
        });

        s.route("GET", "ums/record/profitInfo", true, r -> {
            role(r.user, 2);
            return answerRecords(st, st.answered(r.user, 0), "totalProfit", true);
        });
    }

    /** TotalStudyBean: totalScore = minutes learned, record = the sessions (of one subject, or all). */
    static java.util.Map<String, Object> studyRecords(Store st, List<Question> learned, String subjectId) {
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Question q : learned) {
            if (subjectId == null || subjectId.equals(q.subjectId)) {
                list.add(st.studyItem(q));
                total += q.minutes;
            }
        }
        return Store.map("totalScore", total, "record", list);
    }

    /** AnswerRecordBean (total = count) or EarningsBean (total = income). */
    static java.util.Map<String, Object> answerRecords(Store st, List<Question> answered, String key, boolean income) {
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Question q : answered) {
            list.add(st.answerItem(q));
            total += income ? q.cost : 1;
        }
        return Store.map(key, total, "record", list);
    }

    static Recording newRecording(Store st, Question q, long start) {
        Recording rec = new Recording();
        rec.id = st.nextId();
        rec.question = q;
        rec.start = start;
        st.mRecordings.add(rec);
        return rec;
    }

    /** Ends the session: minutes, the learner's wallet pays, the teacher earns, the recording closes. */
    static void complete(StubServer s, Question q) {
        Store st = s.mStore;
        if (!Store.ACCEPTED.equals(q.state) && !Store.IN_PROGRESS.equals(q.state)) {
            throw new Fail(500, "问题状态已变化");
        }
        long now = System.currentTimeMillis();
        long start = q.startTime != 0 ? q.startTime : q.acceptTime;
        q.state = Store.COMPLETED;
        q.endTime = q.modifyTime = now;
        q.minutes = (int) Math.max(1, (now - start + 59999) / 60000);
        User wallet = Store.wallet(q.learner);
        q.cost = Math.min(q.minutes, Math.max(0, wallet.coins));
        wallet.coins -= q.cost;
        st.addLedger(wallet, 2, q.cost, q.teacher.name);
        q.teacher.blance += q.cost;
        st.addLedger(q.teacher, 3, q.cost, q.learner.name);
        Recording rec = q.recording != null ? q.recording : (q.recording = newRecording(st, q, start));
        rec.stop = now;
        rec.status = "FINISHED";
        rec.finishReason = "completed";
        rec.videoUrl = s.putFile(".mp4", "video/mp4", placeholderMp4((int) ((now - start) / 1000)));
    }

    /** A small well-formed MP4 (ftyp + moov with a movie header of this duration, no tracks). */
    static byte[] placeholderMp4(int seconds) {
        ByteBuffer b = ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        b.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes());
        long now = System.currentTimeMillis() / 1000 + 2082844800L;
        b.putInt(0).putInt((int) now).putInt((int) now).putInt(1000).putInt(seconds * 1000);
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            b.putInt(m);
        }
        b.put(new byte[24]).putInt(1);
        return b.array();
    }
}
