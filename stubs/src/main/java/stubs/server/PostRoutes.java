package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.server.StubServer.Fail;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.d;
import static stubs.server.StubServer.eq;
import static stubs.server.StubServer.i;
import static stubs.server.StubServer.newest;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.s;

/** Posts ("haowan"): lists and feeds, detail, publish, comments, likes, vote tags, been / to-go, places, tags. */
class PostRoutes {

    /** The fixed vote tag of every post: its votes are the post's likes (table votes). */
    static final String LIKE = "赞";

    static void register(StubServer s) {
        // lists: see filter() and order()
        s.on("*", "/api/v2/haowan/list /api/v1/haowan/mylist", r -> {
            List<JsonObject> l = order(r, s.db.where("haowans", filter(s, r)));
            JsonObject o = page(r, views(s, l, r), "list");
            if (!r.str("tag").isEmpty()) {
                o.add("attachment", obj("tag_header", obj("description", l.size() + " 个好玩", "image", l.isEmpty() ? "" : firstImage(l.get(0)))));
            }
            return o;
        });
        s.on("*", "/api/v2/haowan/detail /api/v1/haowan/detail", r -> haowan(s, s.db.need("haowans", r.id(hwKey(r))), r));
        s.on("*", "/api/v2/haowan/add /api/v1/haowan/add", r -> {
            JsonObject me = r.me();
            JsonObject in = r.p.containsKey("str") ? JsonParser.parseString(r.str("str")).getAsJsonObject()
                    : r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonArray photos = in.has("photos") ? in.getAsJsonArray("photos") : new JsonArray();
            if (photos.size() == 0) throw new Fail(1, "至少需要一张照片");
            JsonArray out = new JsonArray();
            List<String> tags = new ArrayList<String>();
            for (JsonElement pe : photos) out.add(photo(s, pe.getAsJsonObject(), tags));
            String[] geo = s(in, "geo").split(",");
            JsonObject h = obj("user_id", i(me, "id"), "title", s(in, "title"), "description", s(in, "description"),
                    "location", s(in, "location"), "address", s(in, "address"), "photos", out, "tags", strings(tags));
            if (geo.length == 2 && geo[0].trim().matches("-?[\\d.]+")) {
                h.addProperty("lat", Double.parseDouble(geo[0].trim()));
                h.addProperty("lng", Double.parseDouble(geo[1].trim()));
                h.addProperty("city", s(CoreRoutes.nearestCity(s, new double[]{d(h, "lat"), d(h, "lng")}), "name"));
            }
            if (!s(h, "location").isEmpty()) h.addProperty("poi_id", poi(s, h));
            s.db.add("haowans", h);
            return obj("id", i(h, "id"), "hw_id", i(h, "id"));
        });
        s.on("*", "/api/v2/haowan/delete /api/v1/haowan/delete", r -> {
            JsonObject me = r.me();
            JsonObject h = s.db.need("haowans", r.id(hwKey(r)));
            if (i(h, "user_id") != i(me, "id")) throw new Fail(403, "只能删除自己的好玩");
            int id = i(h, "id");
            s.db.remove("haowans", x -> i(x, "id") == id);
            for (String k : new String[]{"comments", "votes", "vote_tags", "tag_votes", "been", "togo", "notifications"}) {
                s.db.remove(k, x -> i(x, "hw_id") == id || (k.equals("notifications") && i(x, "target_id") == id));
            }
            return obj("hw_id", id);
        });
        s.on("*", "/api/v2/haowan/report", r -> {
            s.db.need("haowans", r.id(hwKey(r)));
            s.db.add("reports", obj("hw_id", r.num(hwKey(r), 0), "user_id", r.uid(), "reason", r.any("reason", "content")));
            return obj("hw_id", r.num(hwKey(r), 0));
        });

        // comments
        s.on("*", "/api/v2/haowan/comments", r -> {
            int hw = i(s.db.need("haowans", r.id(hwKey(r))), "id");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject c : newest(s.db.where("comments", "hw_id", hw))) l.add(comment(s, c, r));
            return page(r, l, "comments");
        });
        s.on("*", "/api/v2/haowan/comment/add", r -> {
            JsonObject me = r.me();
            JsonObject h = s.db.need("haowans", r.id(hwKey(r)));
            String content = r.str("content");
            if (content.trim().isEmpty()) throw new Fail(1, "评论内容不能为空");
            JsonObject c = s.db.add("comments", obj("hw_id", i(h, "id"), "user_id", i(me, "id"), "content", UserRoutes.mentions(s, content)));
            UserRoutes.notify(s, i(h, "user_id"), i(me, "id"), "comment", i(h, "id"), i(c, "id"));
            for (int to : UserRoutes.mentioned(s(c, "content"))) {
                if (to != i(h, "user_id")) UserRoutes.notify(s, to, i(me, "id"), "comment", i(h, "id"), i(c, "id"));
            }
            return obj("comment", comment(s, c, r));
        });
        s.on("*", "/api/v2/haowan/comment/delete", r -> {
            JsonObject me = r.me();
            JsonObject c = s.db.need("comments", r.id("comment_id"));
            JsonObject h = s.db.get("haowans", i(c, "hw_id"));
            if (i(c, "user_id") != i(me, "id") && (h == null || i(h, "user_id") != i(me, "id"))) throw new Fail(403, "无权删除");
            s.db.remove("comments", x -> i(x, "id") == i(c, "id"));
            s.db.remove("notifications", x -> eq(x, "kind", "comment") && i(x, "ref_id") == i(c, "id"));
            return obj("comment_id", i(c, "id"), "hw_id", i(c, "hw_id"));
        });

        // likes
        s.on("*", "/api/v2/haowan/vote", r -> like(s, r, true));
        s.on("*", "/api/v2/haowan/unvote", r -> like(s, r, false));
        s.on("*", "/api/v2/haowan/vote/list", r -> {
            int hw = i(s.db.need("haowans", r.id(hwKey(r))), "id");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (int u : likers(s, hw)) l.add(UserRoutes.userById(s, u, r));
            return page(r, l, "users");
        });

        // vote tags: words that users attach to a post and vote on; every post has the fixed tag 赞, whose votes are its likes
        s.on("*", "/api/v3/haowan/vote-tags", r -> {
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonElement t : voteTags(s, i(s.db.need("haowans", r.id(hwKey(r))), "id"), r)) l.add(t);
            return page(r, l, "tags");
        });
        s.on("*", "/api/v3/haowan/vote-tag", r -> {
            JsonObject me = r.me();
            int hw = i(s.db.need("haowans", r.id(hwKey(r))), "id");
            String tag = r.str("tag").trim();
            if (tag.isEmpty()) throw new Fail(1, "标签不能为空");
            if (tag.equals(LIKE)) {
                like(s, r, true);
                return obj("hw_id", hw, "tag", tag);
            }
            if (s.db.where("vote_tags", x -> i(x, "hw_id") == hw && eq(x, "tag", tag)).isEmpty()) {
                s.db.add("vote_tags", obj("hw_id", hw, "tag", tag, "user_id", i(me, "id")));
            }
            if (s.db.where("tag_votes", x -> i(x, "hw_id") == hw && eq(x, "tag", tag) && i(x, "user_id") == i(me, "id")).isEmpty()) {
                s.db.add("tag_votes", obj("hw_id", hw, "tag", tag, "user_id", i(me, "id")));
            }
            return obj("hw_id", hw, "tag", tag);
        });
        s.on("*", "/api/v3/haowan/unvote-tag", r -> {
            JsonObject me = r.me();
            int hw = r.id(hwKey(r));
            String tag = r.str("tag").trim();
            if (tag.equals(LIKE)) like(s, r, false);
            s.db.remove("tag_votes", x -> i(x, "hw_id") == hw && eq(x, "tag", tag) && i(x, "user_id") == i(me, "id"));
            return obj("hw_id", hw, "tag", tag);
        });
        s.on("*", "/api/v3/haowan/vote-tag-delete", r -> {
            JsonObject me = r.me();
            int hw = r.id(hwKey(r));
            String tag = r.str("tag").trim();
            JsonObject h = s.db.need("haowans", hw);
            if (s.db.remove("vote_tags", x -> i(x, "hw_id") == hw && eq(x, "tag", tag)
                    && (i(x, "user_id") == i(me, "id") || i(h, "user_id") == i(me, "id"))) == 0) throw new Fail(403, "无权删除");
            s.db.remove("tag_votes", x -> i(x, "hw_id") == hw && eq(x, "tag", tag));
            return obj("hw_id", hw, "tag", tag);
        });

        // been / want to go, per post (and its place)
        for (String kind : new String[]{"been", "togo"}) {
            s.on("*", "/api/v3/haowan/" + kind, r -> mark(s, r, kind, true));
            s.on("*", "/api/v3/haowan/un" + kind, r -> mark(s, r, kind, false));
            s.on("*", "/api/v3/haowan/" + kind + "/users", r -> {
                int hw = r.num(hwKey(r), 0);
                int poi = r.num("poi_id", 0);
                List<JsonElement> l = new ArrayList<JsonElement>();
                for (JsonObject b : newest(s.db.where(kind, x -> (hw > 0 && i(x, "hw_id") == hw) || (poi > 0 && i(x, "poi_id") == poi)))) {
                    l.add(UserRoutes.userById(s, i(b, "user_id"), r));
                }
                return page(r, l, "users");
            });
            s.on("*", "/api/v3/haowan/user/" + kind, r -> {
                int uid = r.num("user_id", r.uid());
                String city = r.any("city", "location");
                List<JsonElement> l = new ArrayList<JsonElement>();
                for (JsonObject b : newest(s.db.where(kind, "user_id", uid))) {
                    JsonObject h = s.db.get("haowans", i(b, "hw_id"));
                    if (h != null && (city.isEmpty() || eq(h, "city", city))) l.add(haowan(s, h, r));
                }
                return page(r, l, "list");
            });
            s.on("*", "/api/v3/haowan/user/" + kind + "/citys", r -> {
                int uid = r.num("user_id", r.uid());
                Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
                for (JsonObject b : s.db.where(kind, "user_id", uid)) {
                    JsonObject h = s.db.get("haowans", i(b, "hw_id"));
                    if (h != null && !s(h, "city").isEmpty()) counts.put(s(h, "city"), counts.getOrDefault(s(h, "city"), 0) + 1);
                }
                JsonArray a = new JsonArray();
                for (Map.Entry<String, Integer> e : counts.entrySet()) a.add(obj("city", e.getKey(), "name", e.getKey(), "count", e.getValue()));
                return obj("citys", a, "total", counts.size());
            });
        }

        // places
        s.on("*", "/api/v2/haowan/nearby/locations /api/v3/haowan/nearby/locations /api/v4/haowan/nearby/locations", r -> {
            double[] g = CoreRoutes.geo(r);
            if (g == null) throw new Fail(1, "缺少参数 geo");
            double radius = r.num("radius", 0);
            List<JsonObject> l = new ArrayList<JsonObject>();
            String cat = r.str("filter_cats");
            // togo=1: only the places the user marked 想去
            boolean togo = r.str("togo").equals("1");
            int me = r.uid();
            for (JsonObject p : s.db.all("pois")) {
                double dist = CoreRoutes.distance(g[0], g[1], d(p, "lat"), d(p, "lng"));
                if ((radius <= 0 || dist <= radius) && (cat.isEmpty() || eq(p, "cat", cat))
                        && (!togo || s.db.has("togo", "poi_id", i(p, "id"), "user_id", me))) l.add(place(s, p, dist, r));
            }
            Collections.sort(l, (a, b) -> r.str("sort").equals("hot") ? i(b, "total") - i(a, "total") : Double.compare(d(a, "distance"), d(b, "distance")));
            return page(r, l, "locations");
        });
        s.on("*", "/api/v3/haowan/poi/detail", r -> {
            JsonObject p = s.db.need("pois", r.id("poi_id"));
            double[] g = CoreRoutes.geo(r);
            JsonObject o = place(s, p, g == null ? 0 : CoreRoutes.distance(g[0], g[1], d(p, "lat"), d(p, "lng")), r);
            o.add("metadatas", p.has("metadatas") ? p.get("metadatas") : new JsonArray());
            JsonArray cols = new JsonArray();
            JsonArray tags = new JsonArray();
            for (JsonObject c : s.db.all("collections")) {
                boolean hit = false;
                for (JsonObject h : s.db.where("haowans", "poi_id", i(p, "id"))) {
                    for (JsonElement t : c.has("buildin_tags") ? c.getAsJsonArray("buildin_tags") : new JsonArray()) hit |= hasTag(h, t.getAsString());
                }
                if (hit) cols.add(obj("id", i(c, "id"), "title", s(c, "name"), "content", s(c, "content"), "icon_url", s(c, "cover_url")));
            }
            for (JsonObject h : s.db.where("haowans", "poi_id", i(p, "id"))) tags.addAll(voteTags(s, i(h, "id"), r));
            o.add("collections", cols);
            o.add("vote_tags", tags);
            return o;
        });
        // destination search: the collections (TitleValueBean) whose name or text holds the keyword
        s.on("*", "/api/v1/location/search", r -> {
            String kw = r.any("keyword", "location", "q");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject c : s.db.all("collections")) {
                if (s(c, "name").contains(kw) || s(c, "content").contains(kw)) {
                    l.add(obj("id", i(c, "id"), "title", s(c, "name"), "content", s(c, "content"), "icon_url", s(c, "cover_url")));
                }
            }
            return page(r, l, "locations");
        });
        // places whose name or address holds the keyword; location = only that city's; sort=distance: nearest first
        s.on("*", "/api/v1/location/search-haowan-locations", r -> {
            String kw = r.any("keyword", "q"), city = r.str("location");
            List<JsonObject> l = new ArrayList<JsonObject>();
            double[] g = CoreRoutes.geo(r);
            for (JsonObject p : s.db.all("pois")) {
                if ((kw.isEmpty() || s(p, "name").contains(kw) || s(p, "address").contains(kw)) && (city.isEmpty() || eq(p, "city", city))) {
                    l.add(place(s, p, g == null ? 0 : CoreRoutes.distance(g[0], g[1], d(p, "lat"), d(p, "lng")), r));
                }
            }
            if (g != null && r.str("sort").equals("distance")) Collections.sort(l, (a, b) -> Double.compare(d(a, "distance"), d(b, "distance")));
            return page(r, l, "locations");
        });

        s.on("*", "/api/v2/haowan/user/votes", r -> {
            int uid = r.num("user_id", r.uid());
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject v : newest(s.db.where("votes", "user_id", uid))) {
                JsonObject h = s.db.get("haowans", i(v, "hw_id"));
                if (h != null) l.add(h);
            }
            return page(r, views(s, l, r), "list");
        });
        s.on("*", "/api/v1/location/add /api/v1/location/update", r -> {
            r.me();
            JsonObject p = r.path.endsWith("update") ? s.db.need("pois", r.id("poi_id")) : s.db.add("pois", new JsonObject());
            double[] g = CoreRoutes.geo(r);
            for (String k : new String[]{"name", "address", "city"}) {
                if (r.p.containsKey(k) || r.p.containsKey("location") && k.equals("name")) p.addProperty(k, k.equals("name") ? r.any("name", "location") : r.str(k));
            }
            if (g != null) {
                p.addProperty("lat", g[0]);
                p.addProperty("lng", g[1]);
            }
            return obj("poi_id", i(p, "id"));
        });
        s.on("*", "/api/v3/city/detail /api/v3/city/tags /api/v3/city/users", r -> {
            String city = r.any("city", "location", "name");
            JsonObject c = s.db.first("cities", "name", city);
            if (c == null) c = s.db.need("cities", r.id("city_id"));
            String name = s(c, "name");
            if (r.path.endsWith("tags")) {
                Map<String, Integer> m = new LinkedHashMap<String, Integer>();
                for (JsonObject h : s.db.where("haowans", "city", name)) {
                    for (JsonElement t : h.has("tags") ? h.getAsJsonArray("tags") : new JsonArray()) m.put(t.getAsString(), m.getOrDefault(t.getAsString(), 0) + 1);
                }
                List<JsonElement> l = new ArrayList<JsonElement>();
                for (Map.Entry<String, Integer> e : m.entrySet()) l.add(obj("tag", e.getKey(), "name", e.getKey(), "count", e.getValue()));
                return page(r, l, "tags");
            }
            if (r.path.endsWith("users")) {
                List<JsonElement> l = new ArrayList<JsonElement>();
                for (JsonObject u : s.db.all("users")) {
                    if (eq(u, "city", name) || eq(u, "location", name)) l.add(UserRoutes.user(s, u, r));
                }
                return page(r, l, "users");
            }
            JsonObject o = c.deepCopy();
            o.addProperty("haowans", s.db.count("haowans", "city", name));
            o.addProperty("locations", s.db.count("pois", "city", name));
            return o;
        });

        // tags
        s.on("*", "/api/v2/haowan/tag/search", r -> {
            String kw = r.any("keyword", "tag", "q");
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (Map.Entry<String, Integer> e : tagCounts(s).entrySet()) {
                if (e.getKey().contains(kw)) l.add(obj("tag", e.getKey(), "name", e.getKey(), "count", e.getValue(), "is_tag", true, "is_location", false));
            }
            for (JsonObject p : s.db.all("pois")) {
                if (!kw.isEmpty() && s(p, "name").contains(kw)) l.add(obj("tag", s(p, "name"), "name", s(p, "name"), "count",
                        s.db.count("haowans", "poi_id", i(p, "id")), "is_tag", false, "is_location", true, "poi_id", i(p, "id"),
                        "geo", obj("lat", d(p, "lat"), "lng", d(p, "lng"), "type", "baidu")));
            }
            return page(r, l, "tags");
        });
        s.on("*", "/api/v2/haowan/tag/hot", r -> {
            List<Map.Entry<String, Integer>> es = new ArrayList<Map.Entry<String, Integer>>(tagCounts(s).entrySet());
            Collections.sort(es, (a, b) -> b.getValue() - a.getValue());
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Integer> e : es) a.add(obj("tag", e.getKey(), "key", ""));
            return a;
        });
        s.on("*", "/api/v3/haowan/explore-tags", r -> {
            List<Map.Entry<String, Integer>> es = new ArrayList<Map.Entry<String, Integer>>(tagCounts(s).entrySet());
            Collections.sort(es, (a, b) -> b.getValue() - a.getValue());
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (Map.Entry<String, Integer> e : es) {
                List<JsonObject> hs = newest(s.db.where("haowans", h -> hasTag(h, e.getKey())));
                String img = hs.isEmpty() ? "" : firstImage(hs.get(0));
                List<String> locs = new ArrayList<String>();
                for (JsonObject h : hs) locs.add(s(h, "location"));
                l.add(obj("tag", e.getKey(), "name", e.getKey(), "count", e.getValue(), "image", img, "imageUrl", img, "type", 0,
                        "locations", CoreRoutes.distinct(locs).size()));
            }
            return page(r, l, "tags");
        });
        s.on("*", "/api/v2/haowan/tag/suggest", r -> {
            String kw = r.any("keyword", "tag", "q");
            JsonArray a = new JsonArray();
            for (String t : tagCounts(s).keySet()) {
                if (t.contains(kw)) a.add(obj("tag", t, "key", kw));
            }
            return a;
        });
        // watched tags and places
        s.on("*", "/api/v2/haowan/watch", r -> watch(s, r, true));
        s.on("*", "/api/v2/haowan/unwatch", r -> watch(s, r, false));
        s.on("*", "/api/v2/haowan/user/watch/list", r -> {
            int uid = r.num("user_id", r.uid());
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject w : newest(s.db.where("tag_watches", "user_id", uid))) {
                l.add(obj("name", s(w, "name"), "is_tag", w.get("is_tag"), "is_location", w.get("is_location"), "type", i(w, "type")));
            }
            return page(r, l, "tags");
        });
        s.on("*", "/api/v2/haowan/square", r -> {
            List<JsonElement> tags = new ArrayList<JsonElement>();
            for (String t : tagCounts(s).keySet()) {
                List<JsonObject> hs = newest(s.db.where("haowans", h -> hasTag(h, t)));
                String img = hs.isEmpty() ? "" : firstImage(hs.get(0));
                tags.add(obj("tag", t, "image", img, "imageUrl", img));
            }
            List<JsonElement> users = new ArrayList<JsonElement>();
            for (JsonObject u : s.db.all("users")) users.add(UserRoutes.user(s, u, r));
            List<JsonElement> slides = new ArrayList<JsonElement>();
            for (JsonObject a : s.db.all("ads")) {
                String img = a.has("image") && a.get("image").isJsonObject() ? s(a.getAsJsonObject("image"), "url") : s(a, "image");
                slides.add(obj("id", i(a, "id"), "image", img, "imageUrl", img, "url", s(a, "url")));
            }
            return obj("slides", arr(slides), "tags", arr(tags), "users", arr(users), "collections", arr(daily(s, r)));
        });
        s.on("*", "/api/v2/haowan/square/collections", r -> page(r, daily(s, r), "list"));
    }

    /** DailyEntity for each collection: its cover and share page. */
    static List<JsonElement> daily(StubServer s, StubServer.Req r) {
        List<JsonElement> daily = new ArrayList<JsonElement>();
        for (JsonObject c : s.db.all("collections")) {
            daily.add(obj("id", i(c, "id"), "image", s(c, "cover_url"), "imageUrl", s(c, "cover_url"), "ctime", s(c, "ctime"),
                    "url", "http://share.example/collection/" + i(c, "id") + ".html", "user", UserRoutes.userById(s, i(c, "user_id"), r)));
        }
        return daily;
    }

    static String hwKey(StubServer.Req r) {
        return r.p.containsKey("hw_id") ? "hw_id" : "id";
    }

    /**
     * The list filter: list=forme|user_watched|follow (own posts, followed users' and watched tags' / places'),
     * list=collection (collection_id: posts with one of its tags; recommended=1: only the liked ones),
     * otherwise user_id, tag, location / city (city or place name), poi_id, keyword.
     */
    static Predicate<JsonObject> filter(StubServer s, StubServer.Req r) {
        String list = r.str("list");
        int uid = r.num("user_id", 0);
        String tag = r.str("tag"), city = r.str("city"), kw = r.str("keyword");
        String loc = list.equals("collection") || list.startsWith("explore") || list.startsWith("range") ? "" : r.str("location");
        int poi = r.num("poi_id", 0);
        int me = r.uid();
        boolean feed = list.matches("forme|user_watched|follows?");
        boolean explore = list.startsWith("explore") || list.startsWith("range");
        double[] g = CoreRoutes.geo(r);
        double range = g == null ? 0 : list.equals("range2") ? 20000 : list.equals("range3") ? 200000 : 0;
        if (feed && me == 0) throw new Fail(-1, StubServer.NOT_LOGGED_IN);
        JsonObject col = list.equals("collection") ? s.db.need("collections", r.id("collection_id")) : null;
        boolean liked = r.str("recommended").equals("1");
        return h -> {
            if (feed) {
                boolean ok = i(h, "user_id") == me || s.db.has("follows", "from", me, "to", i(h, "user_id"));
                for (JsonObject w : s.db.where("tag_watches", "user_id", me)) {
                    ok |= hasTag(h, s(w, "name")) || eq(h, "location", s(w, "name"));
                }
                if (!ok) return false;
            } else if (uid > 0 && i(h, "user_id") != uid) return false;
            if (col != null) {
                boolean in = false;
                for (JsonElement t : col.has("buildin_tags") ? col.getAsJsonArray("buildin_tags") : new JsonArray()) in |= hasTag(h, t.getAsString());
                if (!in || (liked && s.db.count("votes", "hw_id", i(h, "id")) == 0)) return false;
            }
            if (!tag.isEmpty() && !hasTag(h, tag)) return false;
            if (range > 0 && (!h.has("lat") || CoreRoutes.distance(g[0], g[1], d(h, "lat"), d(h, "lng")) > range)) return false;
            if (!loc.isEmpty() && !eq(h, "location", loc) && !eq(h, "city", loc)) return false;
            if (!city.isEmpty() && !eq(h, "city", city)) return false;
            if (poi > 0 && i(h, "poi_id") != poi) return false;
            return explore || kw.isEmpty() || s(h, "title").contains(kw) || s(h, "location").contains(kw) || hasTag(h, kw);
        };
    }

    /**
     * Newest first, or nearest first with sort/order=distance and a geo; explore lists put the posts of
     * the city named by location first.
     */
    static List<JsonObject> order(StubServer.Req r, List<JsonObject> l) {
        List<JsonObject> out = newest(l);
        String city = r.str("location");
        if (r.str("list").startsWith("explore") && !city.isEmpty()) {
            Collections.sort(out, (a, b) -> (eq(b, "city", city) ? 1 : 0) - (eq(a, "city", city) ? 1 : 0));
        }
        double[] g = CoreRoutes.geo(r);
        if (g != null && (r.str("sort").equalsIgnoreCase("distance") || r.str("order").equalsIgnoreCase("distance"))) {
            Collections.sort(out, (a, b) -> Double.compare(CoreRoutes.distance(g[0], g[1], d(a, "lat"), d(a, "lng")),
                    CoreRoutes.distance(g[0], g[1], d(b, "lat"), d(b, "lng"))));
        }
        return out;
    }

    static boolean hasTag(JsonObject h, String tag) {
        if (!h.has("tags")) return false;
        for (JsonElement t : h.getAsJsonArray("tags")) {
            if (t.getAsString().equals(tag)) return true;
        }
        return false;
    }

    static Map<String, Integer> tagCounts(StubServer s) {
        Map<String, Integer> m = new LinkedHashMap<String, Integer>();
        for (JsonObject h : s.db.all("haowans")) {
            if (!h.has("tags")) continue;
            for (JsonElement t : h.getAsJsonArray("tags")) m.put(t.getAsString(), m.getOrDefault(t.getAsString(), 0) + 1);
        }
        return m;
    }

    static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        for (String x : CoreRoutes.distinct(l)) a.add(x);
        return a;
    }

    static List<JsonElement> views(StubServer s, List<JsonObject> l, StubServer.Req r) {
        List<JsonElement> out = new ArrayList<JsonElement>();
        for (JsonObject h : l) out.add(haowan(s, h, r));
        return out;
    }

    static String firstImage(JsonObject h) {
        JsonArray ps = h.getAsJsonArray("photos");
        return ps == null || ps.size() == 0 ? "" : s(ps.get(0).getAsJsonObject().getAsJsonObject("image"), "url");
    }

    /** A stored photo from a published photo: {image, tags, url, title, tags_coord_*}. */
    static JsonObject photo(StubServer s, JsonObject in, List<String> tagNames) {
        JsonObject img = in.has("image") ? in.getAsJsonObject("image") : new JsonObject();
        JsonObject f = s.db.get("files", i(img, "id"));
        JsonObject image = obj("id", i(img, "id"), "url", s(img, "url").isEmpty() && f != null ? s(f, "url") : s(img, "url"),
                "format", f == null ? "jpg" : s(f, "format"), "width", i(img, "width") > 0 ? i(img, "width") : f == null ? 0 : i(f, "width"),
                "height", i(img, "height") > 0 ? i(img, "height") : f == null ? 0 : i(f, "height"));
        JsonArray tags = new JsonArray();
        if (in.has("tags")) {
            for (JsonElement te : in.getAsJsonArray("tags")) {
                JsonObject t = te.getAsJsonObject();
                JsonObject o = obj("tag", s(t, "tag"), "type", s(t, "type").isEmpty() ? "custom" : s(t, "type"), "x", i(t, "x"), "y", i(t, "y"),
                        "direction", t.has("direction") ? t.get("direction") : el("0"));
                if ("voice".equals(s(t, "type"))) {
                    JsonObject audio = s.db.get("files", i(t, "audio_id"));
                    o.addProperty("android_play_url", audio != null ? s(audio, "url") : s(t, "url"));
                    o.addProperty("duration", parseDouble(s(t, "tag").replace("\"", "")));
                } else {
                    tagNames.add(s(t, "tag"));
                }
                tags.add(o);
            }
        }
        return obj("image", image, "url", s(image, "url"), "title", s(in, "title"), "tags", tags,
                "tags_coord_width", i(in, "tags_coord_width"), "tags_coord_height", i(in, "tags_coord_height"), "pose_id", i(in, "pose_id"));
    }

    static JsonElement el(Object o) {
        return StubServer.el(o);
    }

    static double parseDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The place of a new post: an existing place of that name, else a new one. */
    static int poi(StubServer s, JsonObject h) {
        JsonObject p = s.db.first("pois", "name", s(h, "location"));
        if (p == null) {
            p = s.db.add("pois", obj("name", s(h, "location"), "address", s(h, "address"), "lat", d(h, "lat"), "lng", d(h, "lng"), "city", s(h, "city")));
        }
        return i(p, "id");
    }

    /** The Haowan entity for a stored post, as seen by the request's user. */
    static JsonObject haowan(StubServer s, JsonObject h, StubServer.Req r) {
        int id = i(h, "id"), me = r.uid();
        JsonObject o = obj("id", id, "hw_id", id, "image", firstImage(h), "user", UserRoutes.userById(s, i(h, "user_id"), r), "title", s(h, "title"),
                "description", s(h, "description"), "location", s(h, "location"), "address", s(h, "address"), "city", s(h, "city"),
                "poi_id", i(h, "poi_id"), "ctime", s(h, "ctime"), "photos", h.has("photos") ? h.get("photos") : new JsonArray(),
                "tags", h.has("tags") ? h.get("tags") : new JsonArray());
        if (h.has("lat")) o.add("geo", obj("lat", d(h, "lat"), "lng", d(h, "lng"), "type", "baidu"));
        List<Integer> votes = likers(s, id);
        List<JsonElement> vu = new ArrayList<JsonElement>();
        for (int v : votes.subList(0, Math.min(10, votes.size()))) vu.add(UserRoutes.userById(s, v, r));
        o.add("vote", obj("total", votes.size(), "users", arr(vu)));
        o.addProperty("is_voted", me > 0 && s.db.has("votes", "hw_id", id, "user_id", me));
        List<JsonObject> cs = newest(s.db.where("comments", "hw_id", id));
        List<JsonElement> cv = new ArrayList<JsonElement>();
        for (JsonObject c : cs.subList(0, Math.min(3, cs.size()))) cv.add(comment(s, c, r));
        o.add("comment", obj("total", cs.size(), "comments", arr(cv)));
        JsonArray vt = new JsonArray();
        for (JsonElement t : voteTags(s, id, r)) {
            JsonObject b = t.getAsJsonObject();
            vt.add(obj("tag", s(b, "tag"), "count", i(b, "count"), "is_voted", b.get("voted"), "is_fixed", b.get("is_fixed")));
        }
        o.add("vote_tags", obj("total", vt.size(), "tags", vt));
        // the request user's watched collections that the post belongs to (by their tags)
        List<JsonElement> watched = new ArrayList<JsonElement>();
        for (JsonObject w : me > 0 ? newest(s.db.where("collection_watches", "user_id", me)) : new ArrayList<JsonObject>()) {
            JsonObject c = s.db.get("collections", i(w, "collection_id"));
            boolean in = false;
            for (JsonElement t : c != null && c.has("buildin_tags") ? c.getAsJsonArray("buildin_tags") : new JsonArray()) in |= hasTag(h, t.getAsString());
            if (in) watched.add(GroupRoutes.group(s, "collections", c, r));
        }
        o.add("watched_collections", obj("total", watched.size(), "collections", arr(watched)));
        for (String kind : new String[]{"been", "togo"}) {
            o.addProperty("is_" + kind, me > 0 && s.db.has(kind, "hw_id", id, "user_id", me));
            o.add(kind, obj("total", s.db.count(kind, "hw_id", id)));
        }
        return o;
    }

    /** HaowanBaseEntity: id and first image. */
    static JsonObject base(JsonObject h) {
        return obj("id", i(h, "id"), "image", firstImage(h), "imageUrl", firstImage(h));
    }

    static JsonObject comment(StubServer s, JsonObject c, StubServer.Req r) {
        return obj("id", i(c, "id"), "hw_id", i(c, "hw_id"), "user", UserRoutes.userById(s, i(c, "user_id"), r),
                "ctime", s(c, "ctime"), "content", s(c, "content"));
    }

    /** The users who like a post or voted one of its tags, latest first. */
    static List<Integer> likers(StubServer s, int hw) {
        List<JsonObject> rows = new ArrayList<JsonObject>(s.db.where("votes", "hw_id", hw));
        rows.addAll(s.db.where("tag_votes", "hw_id", hw));
        rows.sort((a, b) -> s(b, "ctime").compareTo(s(a, "ctime")));
        java.util.Set<Integer> ids = new java.util.LinkedHashSet<Integer>();
        for (JsonObject v : rows) ids.add(i(v, "user_id"));
        return new ArrayList<Integer>(ids);
    }

    static JsonArray voteTags(StubServer s, int hw, StubServer.Req r) {
        JsonArray a = new JsonArray();
        int me = r.uid();
        JsonArray likes = new JsonArray();
        for (JsonObject v : newest(s.db.where("votes", "hw_id", hw))) likes.add(tagUser(s, i(v, "user_id")));
        JsonObject h = s.db.get("haowans", hw);
        a.add(obj("tag", LIKE, "count", likes.size(), "voted", me > 0 && s.db.has("votes", "hw_id", hw, "user_id", me), "is_fixed", true,
                "create_user", tagUser(s, h == null ? 0 : i(h, "user_id")), "vote_users", likes));
        for (JsonObject t : s.db.where("vote_tags", "hw_id", hw)) {
            if (eq(t, "tag", LIKE)) continue;
            List<JsonObject> vs = s.db.where("tag_votes", x -> i(x, "hw_id") == hw && eq(x, "tag", s(t, "tag")));
            JsonArray users = new JsonArray();
            boolean voted = false;
            for (JsonObject v : vs) {
                users.add(tagUser(s, i(v, "user_id")));
                voted |= i(v, "user_id") == me;
            }
            a.add(obj("tag", s(t, "tag"), "count", vs.size(), "voted", voted, "is_fixed", t.has("is_fixed") && t.get("is_fixed").getAsBoolean(),
                    "create_user", tagUser(s, i(t, "user_id")), "vote_users", users));
        }
        return a;
    }

    static JsonObject tagUser(StubServer s, int id) {
        JsonObject u = s.db.get("users", id);
        return u == null ? obj("id", id) : obj("id", id, "username", s(u, "username"), "headimg", s(u, "headimg"));
    }

    static Object like(StubServer s, StubServer.Req r, boolean on) {
        JsonObject me = r.me();
        JsonObject h = s.db.need("haowans", r.id(hwKey(r)));
        if (s.db.link("votes", "hw_id", i(h, "id"), "user_id", i(me, "id"), on) && on) {
            UserRoutes.notify(s, i(h, "user_id"), i(me, "id"), "vote", i(h, "id"), 0);
        }
        if (!on) s.db.remove("notifications", x -> eq(x, "kind", "vote") && i(x, "target_id") == i(h, "id") && i(x, "from_id") == i(me, "id"));
        return obj("hw_id", i(h, "id"));
    }

    static Object mark(StubServer s, StubServer.Req r, String kind, boolean on) {
        JsonObject me = r.me();
        JsonObject h = s.db.need("haowans", r.id(hwKey(r)));
        s.db.remove(kind, x -> i(x, "hw_id") == i(h, "id") && i(x, "user_id") == i(me, "id"));
        if (on) s.db.add(kind, obj("hw_id", i(h, "id"), "user_id", i(me, "id"), "poi_id", i(h, "poi_id")));
        return obj("hw_id", i(h, "id"), "total", s.db.count(kind, "hw_id", i(h, "id")));
    }

    static Object watch(StubServer s, StubServer.Req r, boolean on) {
        JsonObject me = r.me();
        String name = r.any("tag", "location", "name");
        if (name.isEmpty()) throw new Fail(1, "缺少参数 tag");
        boolean isLoc = r.p.containsKey("location") && !r.p.containsKey("tag");
        s.db.remove("tag_watches", w -> i(w, "user_id") == i(me, "id") && eq(w, "name", name));
        if (on) s.db.add("tag_watches", obj("user_id", i(me, "id"), "name", name, "is_tag", !isLoc, "is_location", isLoc, "type", isLoc ? 2 : 1));
        return obj("name", name, "is_tag", !isLoc, "is_location", isLoc, "type", isLoc ? 2 : 1);
    }

    /** NearByEntity / NearAddrEntity for a place. */
    static JsonObject place(StubServer s, JsonObject p, double dist, StubServer.Req r) {
        List<JsonObject> hs = newest(s.db.where("haowans", "poi_id", i(p, "id")));
        List<JsonElement> hv = new ArrayList<JsonElement>();
        for (JsonObject h : hs.subList(0, Math.min(3, hs.size()))) hv.add(haowan(s, h, r));
        int me = r.uid();
        return obj("poi_id", i(p, "id"), "location", s(p, "name"), "address", s(p, "address"), "city", s(p, "city"),
                "geo", obj("lat", d(p, "lat"), "lng", d(p, "lng"), "type", "baidu"), "distance", dist, "total", hs.size(),
                "haowans", arr(hv), "is_been", me > 0 && s.db.has("been", "poi_id", i(p, "id"), "user_id", me),
                "is_togo", me > 0 && s.db.has("togo", "poi_id", i(p, "id"), "user_id", me));
    }
}
