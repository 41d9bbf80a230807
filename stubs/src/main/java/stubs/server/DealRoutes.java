/*
 * Registers the deal handlers on the StubServer. They read request parameters and the s.db tables,
 * and answer with a JSON object or, for the embedded page, raw UTF-8 HTML. Entry views come from
 * entry, which deep-copies the stored entry and adds up and down counts, the comment total and the
 * viewer's bookmark flag, counted from entry_digs, entry_comments and entry_bookmarks on each
 * request. An entry's id is read from entry_id, ent_id or id, tried in that order by key. Adding a
 * comment consumes a token issued to the same user by an earlier create-token call, and refusals
 * are thrown as Fail with a code and message.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubs.server.StubServer.Fail;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.eq;
import static stubs.server.StubServer.i;
import static stubs.server.StubServer.newest;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.s;

/** Travel deals on portal.example ("entries", legacy CapitalCase fields): search, detail, comments, digs, bookmarks, rush buys. */
class DealRoutes {

    static void register(StubServer s) {
        s.on("*", "/api/v1/entry/search", r -> {
            String kw = r.str("keyword"), tag = r.str("list_tag"), from = r.str("loc_from"), to = r.str("loc_to"), cat = r.str("category");
            String ztType = r.str("app_zt_type"), ztValue = r.str("app_zt_value");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject e : newest(s.db.all("entries"))) {
                if (!kw.isEmpty() && !s(e, "Title").contains(kw)) continue;
                if (!tag.isEmpty() && !has(e, "ListTags", tag)) continue;
                if (!ztType.isEmpty() && !has(e, "ListTags", ztType + ":" + ztValue)) continue;
                if (!from.isEmpty() && !has(e, "LocFromArr", from)) continue;
                if (!to.isEmpty() && !has(e, "LocToArr", to)) continue;
                if (!cat.isEmpty() && !eq(e, "Category", cat)) continue;
                l.add(entry(s, e, r));
            }
            return page(r, l, "list");
        });
        // for the app's web view (webview=1) the body is the deal's page, with its comments
        s.on("*", "/api/v1/entry/detail", r -> {
            JsonObject o = entry(s, s.db.need("entries", r.id(key(r))), r);
            if (r.str("webview").equals("1")) o.addProperty("Body", dealPage(s, o, r));
            return o;
        });
        // the page, or (part=comments) its comment list, which the page's reloadComments fetches again
        s.on("*", "/app-embed/entry-detail-v1", r -> {
            JsonObject e = s.db.need("entries", r.id("id"));
            return new StubServer.Raw("text/html; charset=utf-8",
                    (r.str("part").equals("comments") ? comments(s, e, r) : dealPage(s, e, r)).getBytes(StandardCharsets.UTF_8));
        });
        // a vote up or down (cmd), one per voter: the logged-in user, else the device id sent as uid
        s.on("*", "/api/v1/entry/dig", r -> {
            JsonObject e = s.db.need("entries", r.id(key(r)));
            String voter = r.user() != null ? "u" + r.uid() : "d" + r.str("uid");
            if (voter.equals("d")) throw new Fail(-1, StubServer.NOT_LOGGED_IN);
            if (!s.db.where("entry_digs", x -> i(x, "entry_id") == i(e, "Id") && eq(x, "voter", voter)).isEmpty()) throw new Fail(2, "已经投过票了");
            s.db.add("entry_digs", obj("entry_id", i(e, "Id"), "voter", voter, "up", !r.any("cmd", "type").equals("down")));
            JsonObject o = entry(s, e, r);
            return obj("Up", i(o, "UpCount"), "Down", i(o, "DownCount"));
        });
        s.on("*", "/api/v1/entry-bookmark", r -> {
            JsonObject me = r.me();
            JsonObject e = s.db.need("entries", r.id(key(r)));
            boolean on = !r.str("action").equals("delete") && !r.str("cmd").equals("delete");
            s.db.link("entry_bookmarks", "entry_id", i(e, "Id"), "user_id", i(me, "id"), on);
            return obj("entry_id", i(e, "Id"), "bookmarked", on, "total", s.db.count("entry_bookmarks", "entry_id", i(e, "Id")));
        });
        s.on("*", "/api/v1/get-user-bookmarked-entry-list", r -> {
            int me = i(r.me(), "id");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject b : newest(s.db.where("entry_bookmarks", "user_id", me))) {
                JsonObject e = s.db.get("entries", i(b, "entry_id"));
                if (e != null) l.add(entry(s, e, r));
            }
            return page(r, l, "list");
        });

        // comments: a token first (ajax-comment-add?a=create-token), then the comment with it
        s.on("*", "/entry/ajax-comment-add", r -> {
            JsonObject me = r.me();
            if (r.str("a").equals("create-token")) {
                String t = UUID.randomUUID().toString().replace("-", "");
                s.db.add("comment_tokens", obj("token", t, "user_id", i(me, "id")));
                return obj("token", t);
            }
            // the token as issued, or the whole answer that carried it
            List<JsonObject> toks = s.db.where("comment_tokens", x -> !r.str("token").isEmpty() && r.str("token").contains(s(x, "token")));
            if (toks.isEmpty() || i(toks.get(0), "user_id") != i(me, "id")) throw new Fail(3, "评论凭证无效");
            s.db.remove("comment_tokens", x -> x == toks.get(0));
            JsonObject e = s.db.need("entries", r.id(key(r)));
            if (r.str("content").trim().isEmpty()) throw new Fail(1, "评论内容不能为空");
            JsonObject c = s.db.add("entry_comments", obj("entry_id", i(e, "Id"), "user_id", i(me, "id"), "content", r.str("content")));
            return comment(s, c, r);
        });
        s.on("*", "/entry/ajax-comment-delete", r -> {
            JsonObject me = r.me();
            JsonObject c = s.db.need("entry_comments", r.id(r.p.containsKey("comment_id") ? "comment_id" : "id"));
            if (i(c, "user_id") != i(me, "id")) throw new Fail(403, "无权删除");
            s.db.remove("entry_comments", x -> i(x, "id") == i(c, "id"));
            return obj("comment_id", i(c, "id"));
        });
        // rush buys (sale start reminders): data is the list itself
        s.on("*", "/api/v1/get-all-rush-buy", r -> arr(s.db.all("rush_buys")));
        s.on("*", "/api/v1/entry/rush-buy", r -> arr(s.db.where("rush_buys", "EntryId", r.id(key(r)))));
        s.on("*", "/api/v1/user-rush-buy-add", r -> {
            JsonObject me = r.me();
            JsonObject rb = s.db.first("rush_buys", "Id", r.id("rush_id"));
            if (rb == null) throw new Fail(404, "不存在");
            s.db.link("rush_buy_adds", "rush_id", i(rb, "Id"), "user_id", i(me, "id"), !r.str("cmd").equals("delete"));
            return obj("rush_id", i(rb, "Id"));
        });
        s.on("*", "/api/v1/get-user-rush-buy-added", r -> {
            int me = i(r.me(), "id");
            int entry = r.num("entry_id", 0);
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject a : s.db.where("rush_buy_adds", "user_id", me)) {
                JsonObject rb = s.db.first("rush_buys", "Id", i(a, "rush_id"));
                if (rb != null && (entry == 0 || i(rb, "EntryId") == entry)) l.add(rb);
            }
            return arr(l);
        });
        s.on("*", "/api/v1/get-zt-list /api/v2/get-zt-list", r -> arr(s.db.all("zt")));
    }

    static String key(StubServer.Req r) {
        return r.p.containsKey("entry_id") ? "entry_id" : r.p.containsKey("ent_id") ? "ent_id" : "id";
    }

    static boolean has(JsonObject e, String field, String v) {
        if (!e.has(field)) return false;
        for (JsonElement x : e.getAsJsonArray(field)) {
            if (x.getAsString().equals(v)) return true;
        }
        return false;
    }

    /** The entry with its live counters (UpCount / DownCount / CommentsTotal / IsBookmarked). */
    static JsonObject entry(StubServer s, JsonObject e, StubServer.Req r) {
        JsonObject o = e.deepCopy();
        int id = i(e, "Id"), me = r.uid();
        o.addProperty("UpCount", s.db.where("entry_digs", x -> i(x, "entry_id") == id && x.get("up").getAsBoolean()).size());
        o.addProperty("DownCount", s.db.where("entry_digs", x -> i(x, "entry_id") == id && !x.get("up").getAsBoolean()).size());
        o.add("CounterUp", o.get("UpCount"));
        o.add("CounterDown", o.get("DownCount"));
        o.addProperty("CommentsTotal", s.db.count("entry_comments", "entry_id", id));
        o.addProperty("IsBookmarked", me > 0 && s.db.has("entry_bookmarks", "entry_id", id, "user_id", me));
        return o;
    }

    /** The deal's text and comments; the app writes the user's id between the REPLACE_USER_ID marks. */
    static String dealPage(StubServer s, JsonObject e, StubServer.Req r) {
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(s(e, "Title")) + "</title></head><body><p>" + esc(s(e, "Body"))
                + "</p><div id=\"comments\">" + comments(s, e, r) + "</div>"
                + "<script>var uid = /*REPLACE_USER_ID_START*/0/*REPLACE_USER_ID_END*/;\n"
                + "function reloadComments() { var x = new XMLHttpRequest();"
                + " x.onload = function() { document.getElementById('comments').innerHTML = x.responseText; };"
                + " x.open('GET', '/app-embed/entry-detail-v1?part=comments&id=" + i(e, "Id") + "&uid=' + uid); x.send(); }</script></body></html>";
    }

    /** Each comment by floor, with a reply link (lxfm://entry/postcomment/{Pos, Uid, EntryId, Username}) and, on the viewer's own, a delete link. */
    static String comments(StubServer s, JsonObject e, StubServer.Req r) {
        int me = r.uid() > 0 ? r.uid() : r.num("uid", 0);
        List<JsonObject> l = s.db.where("entry_comments", "entry_id", i(e, "Id"));
        StringBuilder b = new StringBuilder("<h2>评论 " + l.size() + "</h2>");
        for (int k = 0; k < l.size(); k++) {
            JsonObject c = l.get(k), u = s.db.get("users", i(c, "user_id"));
            String name = u == null ? "" : s(u, "username");
            String reply = obj("Pos", k + 1, "Uid", i(c, "user_id"), "EntryId", i(e, "Id"), "Username", name).toString();
            b.append("<p>#").append(k + 1).append("楼 <b>").append(esc(name)).append("</b> ").append(esc(s(c, "content")))
                    .append(" <a href=\"lxfm://entry/postcomment/").append(URLEncoder.encode(reply, StandardCharsets.UTF_8)).append("\">回复</a>");
            if (i(c, "user_id") == me) b.append(" <a href=\"lxfm://entry/deletecomment/").append(i(c, "id")).append("\">删除</a>");
            b.append("</p>");
        }
        return b.toString();
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonObject comment(StubServer s, JsonObject c, StubServer.Req r) {
        JsonObject u = s.db.get("users", i(c, "user_id"));
        return obj("Id", i(c, "id"), "id", i(c, "id"), "EntryId", i(c, "entry_id"), "Content", s(c, "content"), "Ctime", s(c, "ctime"),
                "author", u == null ? null : obj("Id", i(u, "id"), "Username", s(u, "username"), "Headimg", s(u, "headimg")),
                "user", UserRoutes.user(s, u, r));
    }
}
