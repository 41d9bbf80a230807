/*
 * Serves question-and-answer requests from in-memory tables reached through s.db: questions,
 * answers, answer_comments, answer_agrees, answer_disagrees, answer_bookmarks, question_watches
 * and invites. register binds each path to a lambda, and most lambdas look up the caller with
 * r.me() or r.uid() before they read or change rows. The question, answer and answerComment
 * methods build the JSON views that the list, detail and add handlers return. Counts, flags and
 * scores are recounted from the tables on every call rather than stored. In question, embed picks
 * which answers are included: with none, the top three by score are shown.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.StubServer.Fail;
import static stubs.server.StubServer.eq;
import static stubs.server.StubServer.i;
import static stubs.server.StubServer.newest;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.s;

/** Questions and answers: answers, answer comments, agree / disagree, bookmarks (thanks), watches, invitations. */
class QaRoutes {

    static void register(StubServer s) {
        // question list: list=watched|asked|answered|invited (of user_id or me), keyword, location
        s.on("*", "/api/v1/question/list /api/v1/question/search", r -> {
            String list = r.str("list"), kw = r.any("keyword", "q"), loc = r.str("location");
            int uid = r.num("user_id", 0);
            if (list.startsWith("user_") && uid == 0) uid = i(r.me(), "id");
            int u = uid;
            List<JsonObject> l = newest(s.db.where("questions", q -> {
                int id = i(q, "id");
                if (list.endsWith("watched") && !s.db.has("question_watches", "question_id", id, "user_id", u)) return false;
                if (list.endsWith("asked") && i(q, "user_id") != u) return false;
                if (list.endsWith("answered") && !s.db.has("answers", "question_id", id, "user_id", u)) return false;
                if (list.endsWith("invited") && !s.db.has("invites", "question_id", id, "to_id", u)) return false;
                if (list.endsWith("bookmarked") && s.db.where("answers", a -> i(a, "question_id") == id
                        && s.db.has("answer_bookmarks", "answer_id", i(a, "id"), "user_id", u)).isEmpty()) return false;
                if (!loc.isEmpty() && !eq(q, "location", loc)) return false;
                return kw.isEmpty() || s(q, "title").contains(kw) || s(q, "content").contains(kw);
            }));
            if (list.equals("hot") || r.str("sort").equals("hot")) {
                Collections.sort(l, (a, b) -> s.db.count("answers", "question_id", i(b, "id")) - s.db.count("answers", "question_id", i(a, "id")));
            }
            // 我答 embeds the user's own answers, 收藏答案 the answers the user bookmarked, other lists the top three
            java.util.function.Predicate<JsonObject> embed = list.endsWith("answered") ? a -> i(a, "user_id") == u
                    : list.endsWith("bookmarked") ? a -> s.db.has("answer_bookmarks", "answer_id", i(a, "id"), "user_id", u) : null;
            List<JsonElement> v = new ArrayList<JsonElement>();
            for (JsonObject q : l) v.add(question(s, q, r, embed));
            return page(r, v, "list");
        });
        s.on("*", "/api/v1/question/detail", r -> question(s, s.db.need("questions", r.id("question_id")), r));
        // the user has seen the question: its answers stop counting as new_answers
        s.on("*", "/api/v1/question/checked", r -> {
            JsonObject me = r.me();
            int id = i(s.db.need("questions", r.id("question_id")), "id");
            for (JsonObject w : s.db.where("question_watches", x -> i(x, "question_id") == id && i(x, "user_id") == i(me, "id"))) w.addProperty("seen", StubServer.now());
            return obj("question_id", id);
        });
        s.on("*", "/api/v1/question/add", r -> {
            JsonObject me = r.me();
            if (r.str("title").trim().isEmpty()) throw new Fail(1, "问题不能为空");
            // the app sends the text after its fixed "求推荐<location>" prefix; the question reads with it
            JsonObject q = s.db.add("questions", obj("user_id", i(me, "id"), "title", "求推荐" + r.str("location") + r.str("title"), "content", r.str("content"),
                    "location", r.str("location"), "images", GroupRoutes.images(s, r), "mtime", StubServer.now()));
            s.db.link("question_watches", "question_id", i(q, "id"), "user_id", i(me, "id"), true);
            return obj("question_id", i(q, "id"), "id", i(q, "id"));
        });
        s.on("*", "/api/v1/question/edit", r -> {
            JsonObject q = GroupRoutes.own(s, r, "questions", "question_id");
            for (String k : new String[]{"content", "location"}) {
                if (r.p.containsKey(k)) q.addProperty(k, r.str(k));
            }
            if (r.p.containsKey("title")) q.addProperty("title", "求推荐" + s(q, "location") + r.str("title"));
            if (r.p.containsKey("images")) q.add("images", GroupRoutes.images(s, r));
            q.addProperty("mtime", StubServer.now());
            return obj("question_id", i(q, "id"), "id", i(q, "id"));
        });
        s.on("*", "/api/v1/question/watch", r -> watchQuestion(s, r, true));
        s.on("*", "/api/v1/question/unwatch", r -> watchQuestion(s, r, false));
        s.on("*", "/api/v1/question/invite", r -> {
            JsonObject me = r.me();
            JsonObject q = s.db.need("questions", r.id("question_id"));
            for (String id : r.any("user_ids", "user_id").split(",")) {
                if (!id.trim().matches("\\d+")) continue;
                int to = Integer.parseInt(id.trim());
                s.db.need("users", to);
                if (s.db.where("invites", x -> i(x, "question_id") == i(q, "id") && i(x, "to_id") == to).isEmpty()) {
                    s.db.add("invites", obj("question_id", i(q, "id"), "from_id", i(me, "id"), "to_id", to));
                }
            }
            return obj("question_id", i(q, "id"), "invite_count", s.db.count("invites", "question_id", i(q, "id")));
        });
        s.on("*", "/api/v1/question/user/dashboard", r -> {
            int uid = r.num("user_id", 0) > 0 ? r.num("user_id", 0) : i(r.me(), "id");
            return obj("user", UserRoutes.userById(s, uid, r), "counter", obj(
                    "watched_questions", s.db.count("question_watches", "user_id", uid),
                    "bookmarked_answers", s.db.count("answer_bookmarks", "user_id", uid),
                    "asked_questions", s.db.count("questions", "user_id", uid),
                    "answered_questions", s.db.count("answers", "user_id", uid),
                    "invited_questions", s.db.count("invites", "to_id", uid)));
        });

        // answers
        s.on("*", "/api/v1/question/answers", r -> {
            int qid = r.num("question_id", 0);
            int uid = r.num("user_id", r.num("filter_user", 0));
            boolean bookmarked = r.str("list").contains("bookmark");
            if (qid == 0 && uid == 0) uid = i(r.me(), "id");
            int u = uid;
            List<JsonObject> l = newest(s.db.where("answers", a -> (qid == 0 || i(a, "question_id") == qid)
                    && (u == 0 || (bookmarked ? s.db.has("answer_bookmarks", "answer_id", i(a, "id"), "user_id", u) : i(a, "user_id") == u))));
            if (!r.str("sort").equals("new")) Collections.sort(l, (a, b) -> score(s, b) - score(s, a));
            List<JsonElement> v = new ArrayList<JsonElement>();
            for (JsonObject a : l) v.add(answer(s, a, r));
            return page(r, v, "answers");
        });
        s.on("*", "/api/v1/question/answer/detail", r -> {
            JsonObject a = s.db.need("answers", r.id("answer_id"));
            JsonObject o = answer(s, a, r);
            o.add("question", question(s, s.db.need("questions", i(a, "question_id")), r));
            return o;
        });
        s.on("*", "/api/v1/question/answer/add", r -> {
            JsonObject me = r.me();
            JsonObject q = s.db.need("questions", r.id("question_id"));
            if (r.str("content").trim().isEmpty()) throw new Fail(1, "回答不能为空");
            // one answer per user and question: a second one replaces the text of the first
            JsonObject a = s.db.where("answers", x -> i(x, "question_id") == i(q, "id") && i(x, "user_id") == i(me, "id")).stream().findFirst()
                    .orElseGet(() -> s.db.add("answers", obj("question_id", i(q, "id"), "user_id", i(me, "id"))));
            a.addProperty("content", r.str("content"));
            a.add("images", GroupRoutes.images(s, r));
            a.addProperty("mtime", StubServer.now());
            return obj("answer_id", i(a, "id"), "question_id", i(q, "id"));
        });
        s.on("*", "/api/v1/question/answer/edit", r -> {
            JsonObject a = GroupRoutes.own(s, r, "answers", "answer_id");
            if (r.p.containsKey("content")) a.addProperty("content", r.str("content"));
            if (r.p.containsKey("images")) a.add("images", GroupRoutes.images(s, r));
            a.addProperty("mtime", StubServer.now());
            return obj("answer_id", i(a, "id"), "question_id", i(a, "question_id"));
        });
        s.on("*", "/api/v1/question/answer/delete", r -> {
            JsonObject a = GroupRoutes.own(s, r, "answers", "answer_id");
            int id = i(a, "id");
            s.db.remove("answers", x -> i(x, "id") == id);
            for (String k : new String[]{"answer_comments", "answer_agrees", "answer_disagrees", "answer_bookmarks"}) {
                s.db.remove(k, x -> i(x, "answer_id") == id);
            }
            return obj("answer_id", id, "question_id", i(a, "question_id"));
        });
        String[][] marks = {{"agree", "answer_agrees"}, {"disagree", "answer_disagrees"}, {"bookmark", "answer_bookmarks"}};
        for (String[] m : marks) {
            s.on("*", "/api/v1/question/answer/" + m[0], r -> markAnswer(s, r, m[1], true));
            s.on("*", "/api/v1/question/answer/un" + m[0], r -> markAnswer(s, r, m[1], false));
        }
        s.on("*", "/api/v1/question/answer/comments", r -> {
            int aid = i(s.db.need("answers", r.id("answer_id")), "id");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject c : s.db.where("answer_comments", "answer_id", aid)) l.add(answerComment(s, c, r));
            return page(r, l, "comments");
        });
        s.on("*", "/api/v1/question/answer/comment/add", r -> {
            JsonObject me = r.me();
            JsonObject a = s.db.need("answers", r.id("answer_id"));
            if (r.str("content").trim().isEmpty()) throw new Fail(1, "评论内容不能为空");
            JsonObject c = s.db.add("answer_comments", obj("answer_id", i(a, "id"), "user_id", i(me, "id"), "content", UserRoutes.mentions(s, r.str("content"))));
            return obj("comment_id", i(c, "id"), "answer_id", i(a, "id"), "comment", answerComment(s, c, r));
        });
        s.on("*", "/api/v1/question/answer/comment/delete", r -> {
            JsonObject me = r.me();
            JsonObject c = s.db.need("answer_comments", r.id("comment_id"));
            JsonObject a = s.db.get("answers", i(c, "answer_id"));
            if (i(c, "user_id") != i(me, "id") && (a == null || i(a, "user_id") != i(me, "id"))) throw new Fail(403, "无权删除");
            s.db.remove("answer_comments", x -> i(x, "id") == i(c, "id"));
            return obj("comment_id", i(c, "id"), "answer_id", i(c, "answer_id"));
        });
    }

    static int score(StubServer s, JsonObject a) {
        return s.db.count("answer_agrees", "answer_id", i(a, "id")) - s.db.count("answer_disagrees", "answer_id", i(a, "id"));
    }

    static JsonObject question(StubServer s, JsonObject q, StubServer.Req r) {
        return question(s, q, r, null);
    }

    /** The question with its top three answers embedded, or with every answer that embed accepts. */
    static JsonObject question(StubServer s, JsonObject q, StubServer.Req r, java.util.function.Predicate<JsonObject> embed) {
        int id = i(q, "id"), me = r.uid();
        List<JsonObject> as = newest(s.db.where("answers", "question_id", id));
        Collections.sort(as, (a, b) -> score(s, b) - score(s, a));
        List<JsonElement> av = new ArrayList<JsonElement>();
        for (JsonObject a : embed == null ? as.subList(0, Math.min(3, as.size())) : as) {
            if (embed == null || embed.test(a)) av.add(answer(s, a, r));
        }
        JsonObject w = me > 0 ? s.db.where("question_watches", x -> i(x, "question_id") == id && i(x, "user_id") == me).stream().findFirst().orElse(null) : null;
        int fresh = 0;
        for (JsonObject a : as) {
            if (w != null && s(a, "ctime").compareTo(s(w, w.has("seen") ? "seen" : "ctime")) > 0 && i(a, "user_id") != me) fresh++;
        }
        return obj("id", id, "question_id", id, "title", s(q, "title"), "content", s(q, "content"), "location", s(q, "location"),
                "images", q.has("images") ? q.get("images") : new JsonArray(), "user", UserRoutes.userById(s, i(q, "user_id"), r),
                "ctime", s(q, "ctime"), "mtime", s(q, "mtime"), "answer", obj("total", as.size(), "answers", StubServer.arr(av)),
                "new_answers", fresh, "watch", obj("total", s.db.count("question_watches", "question_id", id)),
                "is_watched", me > 0 && s.db.has("question_watches", "question_id", id, "user_id", me),
                "is_answered", me > 0 && s.db.has("answers", "question_id", id, "user_id", me),
                "invite_count", s.db.count("invites", "question_id", id));
    }

    static JsonObject answer(StubServer s, JsonObject a, StubServer.Req r) {
        int id = i(a, "id"), me = r.uid();
        return obj("id", id, "answer_id", id, "question_id", i(a, "question_id"), "content", s(a, "content"),
                "images", a.has("images") ? a.get("images") : new JsonArray(), "user", UserRoutes.userById(s, i(a, "user_id"), r),
                "ctime", s(a, "ctime"), "mtime", s(a, "mtime").isEmpty() ? s(a, "ctime") : s(a, "mtime"),
                "agree", s.db.count("answer_agrees", "answer_id", id), "disagree", s.db.count("answer_disagrees", "answer_id", id),
                "is_agreed", me > 0 && s.db.has("answer_agrees", "answer_id", id, "user_id", me),
                "is_disagreed", me > 0 && s.db.has("answer_disagrees", "answer_id", id, "user_id", me),
                "is_bookmarked", me > 0 && s.db.has("answer_bookmarks", "answer_id", id, "user_id", me),
                "bookmark", obj("total", s.db.count("answer_bookmarks", "answer_id", id)),
                "comment", obj("total", s.db.count("answer_comments", "answer_id", id)));
    }

    static JsonObject answerComment(StubServer s, JsonObject c, StubServer.Req r) {
        return obj("id", i(c, "id"), "answer_id", i(c, "answer_id"), "content", s(c, "content"), "ctime", s(c, "ctime"),
                "user", UserRoutes.userById(s, i(c, "user_id"), r));
    }

    static Object watchQuestion(StubServer s, StubServer.Req r, boolean on) {
        JsonObject me = r.me();
        int qid = i(s.db.need("questions", r.id("question_id")), "id");
        s.db.link("question_watches", "question_id", qid, "user_id", i(me, "id"), on);
        return obj("question_id", qid, "user_id", i(me, "id"));
    }

    /** Agree, disagree or bookmark an answer; agree and disagree exclude each other. */
    static Object markAnswer(StubServer s, StubServer.Req r, String table, boolean on) {
        JsonObject me = r.me();
        JsonObject a = s.db.need("answers", r.id("answer_id"));
        int id = i(a, "id"), uid = i(me, "id");
        if (on && table.equals("answer_agrees")) s.db.link("answer_disagrees", "answer_id", id, "user_id", uid, false);
        if (on && table.equals("answer_disagrees")) s.db.link("answer_agrees", "answer_id", id, "user_id", uid, false);
        s.db.link(table, "answer_id", id, "user_id", uid, on);
        return obj("answer_id", id, "question_id", i(a, "question_id"), "total", s.db.count(table, "answer_id", id));
    }
}
