/*
 * Registers the group, topic, collection and destination handlers on the StubServer; they read and
 * change s.db tables and answer through the view builders group, topic and topicComment. group
 * serves both groups and collections, picking the watch table and id key from kind. A group view
 * adds its topic total, its latest topic and new_topics: topics by others whose ctime string sorts
 * after the viewer's watch seen string, else its ctime. A collection view counts the haowans
 * tagged with any of its buildin_tags. Watching and group/checked stamp seen with now, so older
 * topics stop counting. Topic edits and deletes go through own, which throws Fail 403 unless the
 * caller wrote the row.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.StubServer.Fail;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.eq;
import static stubs.server.StubServer.i;
import static stubs.server.StubServer.newest;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.s;

/** Groups ("coterie"), their topics, topic comments and agrees; interest-group collections and watches. */
class GroupRoutes {

    /** A destination within this many metres of the user is 周边 (near by). */
    static final double NEAR = 300000;

    static final String[] GROUP_FIELDS = {"name", "content", "location", "icon_id", "cover_url", "type", "buildin_tags", "buildin_group_id",
            "related_collections", "sections", "mtime"};

    static void register(StubServer s) {
        // group list: list=hot (by watchers + topics; the default) or sort=new; list=watched / user_id = watched by;
        // location = that city's groups and the ones without a city; keyword
        s.on("*", "/api/v1/group/list", r -> {
            int watcher = r.num("user_id", 0);
            String loc = r.str("location"), kw = r.any("keyword", "name");
            boolean watched = r.str("list").matches(".*(watch|fav).*");
            int me = r.uid();
            if (watched && me == 0 && watcher == 0) throw new Fail(-1, StubServer.NOT_LOGGED_IN);
            List<JsonObject> l = s.db.where("groups", g -> (!watched || s.db.has("group_watches", "group_id", i(g, "id"), "user_id", watcher > 0 ? watcher : me))
                    && (loc.isEmpty() || s(g, "location").isEmpty() || eq(g, "location", loc)) && (kw.isEmpty() || s(g, "name").contains(kw) || s(g, "content").contains(kw)));
            if (r.str("sort").equals("new")) {
                l = newest(l);
            } else {
                Collections.sort(l, (a, b) -> heat(s, b) - heat(s, a));
            }
            return page(r, views(s, "groups", l, r), "list");
        });
        s.on("*", "/api/v1/group/detail", r -> group(s, "groups", s.db.need("groups", r.id("group_id")), r));
        // the user has seen the group: its topics stop counting as new_topics
        s.on("*", "/api/v1/group/checked", r -> {
            JsonObject me = r.me();
            int id = i(s.db.need("groups", r.id("group_id")), "id");
            for (JsonObject w : s.db.where("group_watches", x -> i(x, "group_id") == id && i(x, "user_id") == i(me, "id"))) w.addProperty("seen", StubServer.now());
            return obj("group_id", id);
        });
        s.on("*", "/api/v1/group/add", r -> {
            JsonObject me = r.me();
            String name = r.any("title", "name").trim();
            if (name.isEmpty()) throw new Fail(1, "名称不能为空");
            if (s.db.first("groups", "name", name) != null) throw new Fail(2, "名称已存在");
            JsonObject g = s.db.add("groups", obj("name", name, "content", r.str("content"), "location", r.str("location"),
                    "icon_id", r.num("icon_id", 0), "user_id", i(me, "id"), "mtime", StubServer.now()));
            s.db.link("group_watches", "group_id", i(g, "id"), "user_id", i(me, "id"), true);
            return obj("group_id", i(g, "id"), "id", i(g, "id"));
        });
        s.on("*", "/api/v1/group/edit", r -> {
            JsonObject me = r.me();
            JsonObject g = s.db.need("groups", r.id("group_id"));
            if (i(g, "user_id") != i(me, "id")) throw new Fail(403, "只有创建者可以修改");
            if (!r.any("title", "name").isEmpty()) g.addProperty("name", r.any("title", "name"));
            for (String k : new String[]{"content", "location"}) {
                if (r.p.containsKey(k)) g.addProperty(k, r.str(k));
            }
            if (r.p.containsKey("icon_id")) g.addProperty("icon_id", r.num("icon_id", 0));
            g.addProperty("mtime", StubServer.now());
            return obj("group_id", i(g, "id"), "id", i(g, "id"));
        });
        s.on("*", "/api/v1/group/watch", r -> watch(s, r, "groups", "group_watches", "group_id", true));
        s.on("*", "/api/v1/group/unwatch", r -> watch(s, r, "groups", "group_watches", "group_id", false));

        // topics
        s.on("*", "/api/v1/group/topics", r -> {
            int gid = r.num("group_id", 0);
            int uid = r.num("filter_user", r.num("user_id", 0));
            List<JsonObject> l = newest(s.db.where("topics", t -> (gid == 0 || i(t, "group_id") == gid) && (uid == 0 || i(t, "user_id") == uid)));
            if (r.str("sort").equals("hot")) Collections.sort(l, (a, b) -> s.db.count("topic_agrees", "topic_id", i(b, "id")) - s.db.count("topic_agrees", "topic_id", i(a, "id")));
            List<JsonElement> v = new ArrayList<JsonElement>();
            for (JsonObject t : l) v.add(topic(s, t, r));
            JsonObject o = page(r, v, "topics");
            if (gid > 0) o.add("group", group(s, "groups", s.db.need("groups", gid), r));
            return o;
        });
        s.on("*", "/api/v1/group/topic/detail", r -> topic(s, s.db.need("topics", r.id("topic_id")), r));
        s.on("*", "/api/v1/group/topic/add", r -> {
            JsonObject me = r.me();
            JsonObject g = s.db.need("groups", r.id("group_id"));
            if (r.any("title", "content").trim().isEmpty()) throw new Fail(1, "内容不能为空");
            JsonObject t = s.db.add("topics", obj("group_id", i(g, "id"), "user_id", i(me, "id"), "title", r.str("title"),
                    "content", r.str("content"), "images", images(s, r), "mtime", StubServer.now()));
            g.addProperty("mtime", StubServer.now());
            return obj("id", i(t, "id"), "topic_id", i(t, "id"), "group_id", i(g, "id"));
        });
        s.on("*", "/api/v1/group/topic/edit", r -> {
            JsonObject t = own(s, r, "topics", "topic_id");
            for (String k : new String[]{"title", "content"}) {
                if (r.p.containsKey(k)) t.addProperty(k, r.str(k));
            }
            if (r.p.containsKey("images")) t.add("images", images(s, r));
            t.addProperty("mtime", StubServer.now());
            return obj("topic_id", i(t, "id"), "group_id", i(t, "group_id"));
        });
        s.on("*", "/api/v1/group/topic/delete", r -> {
            JsonObject t = own(s, r, "topics", "topic_id");
            int id = i(t, "id");
            s.db.remove("topics", x -> i(x, "id") == id);
            s.db.remove("topic_comments", x -> i(x, "topic_id") == id);
            s.db.remove("topic_agrees", x -> i(x, "topic_id") == id);
            return obj("topic_id", id, "group_id", i(t, "group_id"));
        });
        s.on("*", "/api/v1/group/topic/comments", r -> {
            int tid = i(s.db.need("topics", r.id("topic_id")), "id");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject c : s.db.where("topic_comments", "topic_id", tid)) l.add(topicComment(s, c, r));
            return page(r, l, "comments");
        });
        s.on("*", "/api/v1/group/topic/comment/add", r -> {
            JsonObject me = r.me();
            JsonObject t = s.db.need("topics", r.id("topic_id"));
            if (r.str("content").trim().isEmpty()) throw new Fail(1, "评论内容不能为空");
            JsonObject c = s.db.add("topic_comments", obj("topic_id", i(t, "id"), "group_id", i(t, "group_id"), "user_id", i(me, "id"),
                    "content", UserRoutes.mentions(s, r.str("content"))));
            return obj("comment_id", i(c, "id"), "topic_id", i(t, "id"), "group_id", i(t, "group_id"), "comment", topicComment(s, c, r));
        });
        s.on("*", "/api/v1/group/topic/comment/delete", r -> {
            JsonObject me = r.me();
            JsonObject c = s.db.need("topic_comments", r.id("comment_id"));
            JsonObject t = s.db.get("topics", i(c, "topic_id"));
            if (i(c, "user_id") != i(me, "id") && (t == null || i(t, "user_id") != i(me, "id"))) throw new Fail(403, "无权删除");
            s.db.remove("topic_comments", x -> i(x, "id") == i(c, "id"));
            return obj("comment_id", i(c, "id"), "topic_id", i(c, "topic_id"), "group_id", i(c, "group_id"));
        });
        s.on("*", "/api/v1/group/topic/agree", r -> agree(s, r, true));
        s.on("*", "/api/v1/group/topic/unagree", r -> agree(s, r, false));

        // interest-group collections
        s.on("*", "/api/v1/collection/list", r -> {
            int watcher = r.num("user_id", 0);
            boolean watched = r.str("list").contains("watch");
            if (watched && watcher == 0) watcher = i(r.me(), "id");
            List<JsonElement> l = collections(s, r, watched ? watcher : null);
            return page(r, l, "collections");
        });
        s.on("*", "/api/v1/collection/detail", r -> group(s, "collections", s.db.need("collections", r.id("collection_id")), r));
        s.on("*", "/api/v1/collection/watch", r -> watch(s, r, "collections", "collection_watches", "collection_id", true));
        s.on("*", "/api/v1/collection/unwatch", r -> watch(s, r, "collections", "collection_watches", "collection_id", false));
        // destinations from the posted geo (else, with no fix "0.0,0.0", the city named by location), nearest first:
        // zhoubian within NEAR metres, then guonei (the rest in 中国) and guowai (abroad)
        s.on("*", "/api/v1/location/data-collection-1", r -> {
            double[] g = CoreRoutes.geo(r);
            JsonObject city = s.db.first("cities", "name", r.str("location"));
            double[] at = g != null && (g[0] != 0 || g[1] != 0) ? g : city != null ? new double[]{StubServer.d(city, "lat"), StubServer.d(city, "lng")} : null;
            List<JsonObject> l = new ArrayList<JsonObject>(s.db.all("collections"));
            if (at != null) Collections.sort(l, (a, b) -> Double.compare(distance(at, a), distance(at, b)));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"guonei", "guowai", "zhoubian"}) o.add(k, new JsonArray());
            for (JsonObject c : l) {
                String k = at != null && distance(at, c) <= NEAR ? "zhoubian" : eq(c, "country", "中国") ? "guonei" : "guowai";
                o.getAsJsonArray(k).add(obj("id", i(c, "id"), "title", s(c, "name"), "content", s(c, "content"), "icon_url", s(c, "cover_url")));
            }
            o.add("ad", arr(s.db.all("ads")));
            return o;
        });
    }

    /** Distance in metres from at to a collection's place (unknown place: farthest). */
    static double distance(double[] at, JsonObject c) {
        return c.has("lat") ? CoreRoutes.distance(at[0], at[1], StubServer.d(c, "lat"), StubServer.d(c, "lng")) : Double.MAX_VALUE;
    }

    static int heat(StubServer s, JsonObject g) {
        return s.db.count("group_watches", "group_id", i(g, "id")) + s.db.count("topics", "group_id", i(g, "id"));
    }

    static List<JsonElement> views(StubServer s, String kind, List<JsonObject> l, StubServer.Req r) {
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (JsonObject g : l) out.add(group(s, kind, g, r));
        return out;
    }

    /** Collections, all or those watched by a user (watcher != null), newest watch first. */
    static List<JsonElement> collections(StubServer s, StubServer.Req r, Integer watcher) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        if (watcher == null) {
            l.addAll(s.db.all("collections"));
        } else {
            for (JsonObject w : newest(s.db.where("collection_watches", "user_id", watcher))) {
                JsonObject c = s.db.get("collections", i(w, "collection_id"));
                if (c != null) l.add(c);
            }
        }
        return views(s, "collections", l, r);
    }

    /** CoterieEntity / InterestGroupBean for a group or a collection. */
    static JsonObject group(StubServer s, String kind, JsonObject g, StubServer.Req r) {
        int id = i(g, "id"), me = r.uid();
        String watches = kind.equals("groups") ? "group_watches" : "collection_watches";
        String key = kind.equals("groups") ? "group_id" : "collection_id";
        JsonObject o = obj("id", id, key, id, "title", s(g, "name"), "ctime", s(g, "ctime"));
        for (String k : GROUP_FIELDS) {
            if (g.has(k)) o.add(k, g.get(k));
        }
        o.addProperty("icon_url", iconUrl(s, g));
        o.addProperty("is_watched", me > 0 && s.db.has(watches, key, id, "user_id", me));
        List<JsonObject> ws = newest(s.db.where(watches, key, id));
        List<JsonElement> wu = new ArrayList<JsonElement>();
        for (JsonObject w : ws.subList(0, Math.min(10, ws.size()))) wu.add(UserRoutes.userById(s, i(w, "user_id"), r));
        o.add("watch", obj("total", ws.size(), "users", arr(wu)));
        if (g.has("user_id")) o.add("user", UserRoutes.userById(s, i(g, "user_id"), r));
        if (kind.equals("groups")) {
            List<JsonObject> ts = newest(s.db.where("topics", "group_id", id));
            JsonObject myWatch = me > 0 ? s.db.where(watches, x -> i(x, key) == id && i(x, "user_id") == me).stream().findFirst().orElse(null) : null;
            int fresh = 0;
            for (JsonObject t : ts) {
                if (myWatch != null && s(t, "ctime").compareTo(s(myWatch, myWatch.has("seen") ? "seen" : "ctime")) > 0 && i(t, "user_id") != me) fresh++;
            }
            o.addProperty("new_topics", fresh);
            o.add("topic", obj("total", ts.size(), "latest", ts.isEmpty() ? null : topic(s, ts.get(0), r)));
        } else {
            List<String> tags = new ArrayList<String>();
            if (g.has("buildin_tags")) {
                for (JsonElement t : g.getAsJsonArray("buildin_tags")) tags.add(t.getAsString());
            }
            int n = s.db.where("haowans", h -> {
                for (String t : tags) {
                    if (PostRoutes.hasTag(h, t)) return true;
                }
                return false;
            }).size();
            o.add("haowan", obj("total", n));
        }
        return o;
    }

    static String iconUrl(StubServer s, JsonObject g) {
        JsonObject icon = s.db.get("group_icons", i(g, "icon_id"));
        return icon != null ? s(icon, "url") : s(g, "cover_url");
    }

    /** TipEntity: a group topic. */
    static JsonObject topic(StubServer s, JsonObject t, StubServer.Req r) {
        int id = i(t, "id"), me = r.uid();
        JsonObject g = s.db.get("groups", i(t, "group_id"));
        List<JsonObject> cs = newest(s.db.where("topic_comments", "topic_id", id));
        List<JsonElement> cv = new ArrayList<JsonElement>();
        for (JsonObject c : cs.subList(0, Math.min(3, cs.size()))) cv.add(topicComment(s, c, r));
        return obj("id", id, "topic_id", id, "group_id", i(t, "group_id"), "title", s(t, "title"), "content", s(t, "content"),
                "images", t.has("images") ? t.get("images") : new JsonArray(), "user", UserRoutes.userById(s, i(t, "user_id"), r),
                "ctime", s(t, "ctime"), "mtime", s(t, "mtime"), "group", g == null ? null : obj("id", i(g, "id"), "title", s(g, "name"),
                        "icon_url", iconUrl(s, g), "user", UserRoutes.userById(s, i(g, "user_id"), r)),
                "agree", s.db.count("topic_agrees", "topic_id", id), "is_agreed", me > 0 && s.db.has("topic_agrees", "topic_id", id, "user_id", me),
                "comment", obj("total", cs.size(), "comments", arr(cv)));
    }

    static JsonObject topicComment(StubServer s, JsonObject c, StubServer.Req r) {
        return obj("id", i(c, "id"), "topic_id", i(c, "topic_id"), "group_id", i(c, "group_id"),
                "user", UserRoutes.userById(s, i(c, "user_id"), r), "ctime", s(c, "ctime"), "content", s(c, "content"));
    }

    /**
     * "images" (a JSON array of urls, ids or image objects, or comma-separated urls or upload ids) as
     * HaowanPhoto.Image objects {id, url, format, width, height}, filled in from the uploaded files.
     */
    static JsonArray images(StubServer s, StubServer.Req r) {
        String v = r.str("images").trim();
        List<JsonElement> in = new ArrayList<JsonElement>();
        if (v.startsWith("[")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(v).getAsJsonArray()) in.add(e);
        } else {
            for (String u : v.split(",")) {
                if (!u.trim().isEmpty()) in.add(StubServer.el(u.trim()));
            }
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : in) {
            JsonObject img = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
            String key = e.isJsonObject() ? (img.has("url") ? s(img, "url") : s(img, "id")) : e.getAsString();
            JsonObject f = key.matches("\\d+") ? s.db.get("files", Integer.parseInt(key)) : s.db.first("files", "url", key);
            if (!img.has("url")) img.addProperty("url", f != null ? s(f, "url") : key);
            for (String k : new String[]{"id", "format", "width", "height"}) {
                if (!img.has(k) && f != null) img.add(k, f.get(k));
            }
            a.add(img);
        }
        return a;
    }

    static JsonObject own(StubServer s, StubServer.Req r, String kind, String key) {
        JsonObject me = r.me();
        JsonObject o = s.db.need(kind, r.id(key));
        if (i(o, "user_id") != i(me, "id")) throw new Fail(403, "只能修改自己的内容");
        return o;
    }

    static Object watch(StubServer s, StubServer.Req r, String kind, String watches, String key, boolean on) {
        JsonObject me = r.me();
        int id = i(s.db.need(kind, r.id(key)), "id");
        s.db.link(watches, key, id, "user_id", i(me, "id"), on);
        if (on) {
            for (JsonObject w : s.db.where(watches, x -> i(x, key) == id && i(x, "user_id") == i(me, "id"))) w.addProperty("seen", StubServer.now());
        }
        return obj(key, id, "user_id", i(me, "id"), "total", s.db.count(watches, key, id));
    }

    static Object agree(StubServer s, StubServer.Req r, boolean on) {
        JsonObject me = r.me();
        JsonObject t = s.db.need("topics", r.id("topic_id"));
        s.db.link("topic_agrees", "topic_id", i(t, "id"), "user_id", i(me, "id"), on);
        return obj("topic_id", i(t, "id"), "group_id", i(t, "group_id"), "agree", s.db.count("topic_agrees", "topic_id", i(t, "id")));
    }
}
