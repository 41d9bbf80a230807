/*
 * Registers the handlers for the stub server's user-facing API paths: phone and third-party
 * logins, sessions, profiles, blocks, bound accounts, follows, user lists and search, notification
 * settings and lists, and feedback talk. Each handler reads request parameters through the Req
 * helpers, reads or changes rows in the server's in-memory tables (users, follows, blocks,
 * tag_watches, talks, notifications, feedback), throws Fail with a code and message on bad input,
 * and returns JSON built with obj or page. Phone login first needs a code from the verify route,
 * kept in smsCodes and removed once used; all logins go through findOrCreate and then s.login. The
 * user and profile helpers shape a user relative to the requester (self, is_followed). Talk
 * content is rewritten by mentions into the "@<id><name>" form that mentioned later parses, and
 * notify stores the rows that notifications lists.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.StubServer.Fail;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.d;
import static stubs.server.StubServer.eq;
import static stubs.server.StubServer.i;
import static stubs.server.StubServer.newest;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.s;

/** Accounts and sessions, profiles, follows, notifications, feedback talk, nearby users. */
class UserRoutes {

    static final String[] USER_FIELDS = {"id", "username", "headimg", "sex", "signature", "location", "type"};

    static void register(StubServer s) {
        // phone login: the code that would be texted is printed to stdout
        s.on("*", "/api/v1/verify", r -> {
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号码格式不正确");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(mobile, code);
            System.out.println("[stub] SMS to " + mobile + ": verify code " + code);
            return obj("mobile", mobile);
        });
        s.on("*", "/api/v1/user/login-by-mobile", r -> {
            String mobile = r.str("mobile");
            String code = s.smsCodes.get(mobile);
            if (code == null || !code.equals(r.str("verify"))) throw new Fail(2, "验证码错误");
            s.smsCodes.remove(mobile);
            JsonObject u = findOrCreate(s, "mobile", mobile, "手机用户" + mobile.substring(mobile.length() - 4), "");
            s.login(r, u);
            return obj("user_id", i(u, "id"));
        });
        s.on("*", "/bind-qq/login-for-app", r -> {
            if (r.str("openid").isEmpty() || r.str("access_token").isEmpty()) throw new Fail(1, "授权无效");
            String name = "", head = "";
            try {
                JsonObject info = JsonParser.parseString(r.str("get_user_info_data")).getAsJsonObject();
                name = s(info, "nickname");
                head = s(info, "figureurl_qq_2");
            } catch (RuntimeException e) {
                // no QQ profile sent
            }
            return thirdParty(s, r, "qq_openid", r.str("openid"), name, head);
        });
        s.on("*", "/bind-weibo/login-for-app", r -> {
            if (r.str("openid").isEmpty() || r.str("access_token").isEmpty()) throw new Fail(1, "授权无效");
            return thirdParty(s, r, "weibo_openid", r.str("openid"), "", "");
        });
        s.on("*", "/bind-weixin/login-for-app2 /bind-weixin/login-for-app", r -> {
            if (r.str("code").isEmpty()) throw new Fail(1, "授权无效");
            return thirdParty(s, r, "weixin_code", r.str("code"), "", "");
        });
        // a web page's login: the ticket is a session id the server issued (the browser has it as LXFMSSID)
        s.on("*", "/api/v1/login-by-ticket", r -> {
            String uid = s.sessions.get(r.str("ticket"));
            JsonObject u = uid != null && (r.str("user_id").isEmpty() || uid.equals(r.str("user_id"))) ? s.db.get("users", Integer.parseInt(uid)) : r.user();
            if (u == null) throw new Fail(-1, StubServer.NOT_LOGGED_IN);
            s.login(r, u);
            return obj("user_id", i(u, "id"));
        });
        s.on("*", "/api/v1/user/logout", r -> {
            s.sessions.remove(r.cookies.get("LXFMSSID"));
            r.setCookies.add("LXFMSSID=; Path=/; Max-Age=0");
            r.setCookies.add("LXFMSUID=; Path=/; Max-Age=0");
            return obj("user_id", 0);
        });
        s.on("*", "/api/v1/user/info", r -> user(s, r.me(), r));

        // profiles
        s.on("*", "/api/v2/haowan/user/profile", r -> {
            int id = r.num("user_id", r.num("id", 0));
            JsonObject u = id > 0 ? s.db.need("users", id) : r.me();
            return profile(s, u, r);
        });
        s.on("*", "/api/v2/haowan/user/profile/update", r -> {
            JsonObject u = r.me();
            for (String k : new String[]{"username", "headimg", "sex", "signature", "backgroundimage", "location", "province", "city", "country"}) {
                if (r.p.containsKey(k)) u.addProperty(k, r.str(k));
            }
            if (r.p.containsKey("headimg")) u.addProperty("headimg_from", "1"); // an uploaded avatar: HeadimgType CUSTOM
            if (r.p.containsKey("city")) u.addProperty("location", r.str("city"));
            return profile(s, u, r);
        });
        s.on("*", "/api/v2/haowan/user/geo/update", r -> {
            JsonObject u = r.me();
            double[] g = CoreRoutes.geo(r);
            if (g == null) throw new Fail(1, "缺少参数 geo");
            u.addProperty("lat", g[0]);
            u.addProperty("lng", g[1]);
            u.addProperty("geo_time", StubServer.now());
            return obj("user_id", i(u, "id"));
        });

        s.on("*", "/api/v2/haowan/user/block", r -> {
            JsonObject me = r.me();
            int id = i(s.db.need("users", r.id("user_id")), "id");
            s.db.link("blocks", "from", i(me, "id"), "to", id, !r.str("cmd").equals("delete"));
            s.db.link("follows", "from", i(me, "id"), "to", id, false);
            return obj("user_id", String.valueOf(id));
        });
        // bound sign-in accounts (qq / weixin / weibo ids on the user)
        s.on("*", "/api/v2/haowan/user/accounts", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (String k : new String[]{"qq_openid", "weixin_code", "weibo_openid", "mobile"}) {
                if (!s(me, k).isEmpty()) l.add(obj("type", k.replaceAll("_.*", ""), "id", s(me, k)));
            }
            return l;
        });
        s.on("*", "/api/v2/haowan/user/account/bind /api/v2/haowan/user/account/unbind", r -> {
            JsonObject me = r.me();
            String type = r.str("type");
            String key = type.equals("qq") ? "qq_openid" : type.equals("weibo") ? "weibo_openid" : type.equals("weixin") ? "weixin_code" : "";
            if (key.isEmpty()) throw new Fail(1, "缺少参数 type");
            if (r.path.endsWith("unbind")) {
                me.remove(key);
            } else {
                String id = r.any("openid", "code", "uid");
                if (id.isEmpty()) throw new Fail(1, "缺少参数 openid");
                JsonObject other = s.db.first("users", key, id);
                if (other != null && other != me) throw new Fail(2, "该帐号已绑定其他用户");
                me.addProperty(key, id);
            }
            return obj("user_id", i(me, "id"));
        });

        // follows
        s.on("*", "/api/v2/haowan/follow", r -> follow(s, r, true));
        s.on("*", "/api/v2/haowan/unfollow", r -> follow(s, r, false));
        s.on("*", "/api/v2/haowan/follow-batch", r -> {
            JsonObject me = r.me();
            int n = 0;
            for (String id : r.any("user_ids", "user_id").split(",")) {
                if (id.trim().matches("\\d+") && s.db.get("users", Integer.parseInt(id.trim())) != null
                        && Integer.parseInt(id.trim()) != i(me, "id")
                        && s.db.link("follows", "from", i(me, "id"), "to", Integer.parseInt(id.trim()), true)) n++;
            }
            return obj("success_follows", n);
        });
        s.on("*", "/api/v2/haowan/user/follows/list", r -> {
            int id = r.num("user_id", r.uid());
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject f : newest(s.db.where("follows", "from", id))) l.add(user(s, s.db.get("users", i(f, "to")), r));
            return page(r, l, "users");
        });
        s.on("*", "/api/v2/haowan/user/followers/list", r -> {
            int id = r.num("user_id", r.uid());
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject f : newest(s.db.where("follows", "to", id))) l.add(user(s, s.db.get("users", i(f, "from")), r));
            return page(r, l, "users");
        });
        s.on("*", "/api/v2/haowan/user/search", r -> {
            String kw = r.any("keyword", "q", "username").toLowerCase();
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject u : s.db.all("users")) {
                if (s(u, "username").toLowerCase().contains(kw)) l.add(user(s, u, r));
            }
            return page(r, l, "users");
        });
        // users to follow, most posts first; local-daren (邀请回答 / 站内达人): only those of the city in location
        s.on("*", "/api/v3/haowan/recommend/users /api/v2/haowan/square/users /api/v3/haowan/user/local-daren", r -> {
            int me = r.uid();
            String city = r.path.endsWith("local-daren") ? r.str("location") : "";
            List<JsonObject> us = s.db.where("users", u -> i(u, "id") != me && !s.db.has("follows", "from", me, "to", i(u, "id"))
                    && (city.isEmpty() || eq(u, "city", city) || eq(u, "location", city)));
            Collections.sort(us, (a, b) -> s.db.count("haowans", "user_id", i(b, "id")) - s.db.count("haowans", "user_id", i(a, "id")));
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject u : us) {
                List<JsonElement> hs = new ArrayList<JsonElement>();
                for (JsonObject h : newest(s.db.where("haowans", "user_id", i(u, "id")))) hs.add(PostRoutes.base(h));
                l.add(obj("user", user(s, u, r), "haowans", arr(hs.subList(0, Math.min(3, hs.size()))),
                        "recommend_reason", hs.size() + " 个好玩", "total", hs.size()));
            }
            return page(r, l, "users");
        });
        s.on("*", "/api/v2/haowan/nearby/users /api/v3/haowan/nearby/users", r -> {
            double[] g = CoreRoutes.geo(r);
            if (g == null) throw new Fail(1, "缺少参数 geo");
            List<JsonObject> near = new ArrayList<JsonObject>();
            for (JsonObject u : s.db.all("users")) {
                if (!u.has("lat") || i(u, "id") == r.uid()) continue;
                double dist = CoreRoutes.distance(g[0], g[1], d(u, "lat"), d(u, "lng"));
                List<JsonElement> hs = new ArrayList<JsonElement>();
                for (JsonObject h : newest(s.db.where("haowans", "user_id", i(u, "id")))) hs.add(PostRoutes.base(h));
                near.add(obj("user", user(s, u, r), "geo", obj("lat", d(u, "lat"), "lng", d(u, "lng")), "distance", dist,
                        "haowans", arr(hs.subList(0, Math.min(3, hs.size()))), "total", hs.size(), "last_update", StubServer.seconds(s(u, "geo_time"))));
            }
            Collections.sort(near, (a, b) -> Double.compare(d(a, "distance"), d(b, "distance")));
            return page(r, near, "users");
        });

        // notifications: comments on / likes of the user's posts (newest first; the app counts unread from total;
        // its message centre reads pos 0 on a first page as an empty inbox, so pos is 0 only for an empty page)
        s.on("*", "/api/v2/haowan/notification/comments", r -> notifications(s, r, "comment"));
        s.on("*", "/api/v2/haowan/notification/votes", r -> notifications(s, r, "vote"));
        s.on("*", "/api/v4/user/notification/setting", r -> {
            JsonObject u = r.me();
            if (!u.has("notify")) {
                u.add("notify", obj("sound", true, "vibrate", true, "categories",
                        obj("follows_haowan", true, "haowan_comment", true, "haowan_vote", true, "follower", true)));
            }
            JsonObject n = u.getAsJsonObject("notify");
            for (String k : new String[]{"sound", "vibrate"}) {
                if (r.p.containsKey(k)) n.addProperty(k, truthy(r.str(k)));
            }
            for (String k : new String[]{"follows_haowan", "haowan_comment", "haowan_vote", "follower"}) {
                String v = r.any(k, "category." + k, "categories." + k);
                if (!v.isEmpty()) n.getAsJsonObject("categories").addProperty(k, truthy(v));
            }
            JsonObject out = n.deepCopy();
            out.add("category", n.get("categories"));
            return out;
        });

        // talk (feedback chat with the staff: topic = the user's id, topic_type FEEDBACK; NEARBY etc. alike):
        // sort DESC from offset (0 = newest) gives the page of older talks, pos = next older cursor or 0 at the start;
        // sort ASC gives the talks after offset (polling), pos = last id. Talks come oldest first.
        s.on("*", "/api/v3/haowan/talk/list", r -> {
            int me = i(r.me(), "id");
            String topic = topic(r, me);
            long offset = r.num("offset", r.num("pos", 0));
            int size = r.num("pagesize", 20);
            boolean asc = r.str("sort").equalsIgnoreCase("ASC");
            List<JsonObject> ts = s.db.where("talks", t -> eq(t, "topic", topic) && (asc ? i(t, "id") > offset : offset == 0 || i(t, "id") < offset));
            List<JsonObject> page = asc ? ts.subList(0, Math.min(size, ts.size())) : ts.subList(Math.max(0, ts.size() - size), ts.size());
            List<JsonElement> l = new ArrayList<JsonElement>();
            for (JsonObject t : page) l.add(talk(s, t, r));
            long pos = page.isEmpty() ? 0 : asc ? i(page.get(page.size() - 1), "id") : ts.size() > page.size() ? i(page.get(0), "id") : 0;
            return obj("talks", arr(l), "total", s.db.count("talks", "topic", topic), "pos", pos, "sort", asc ? "ASC" : "DESC");
        });
        // portal feedback: kept with the sender (if logged in) and, for a logged-in user, added to their feedback talk
        s.on("*", "/api/v1/feedback", r -> {
            String content = r.any("content", "str");
            if (content.trim().isEmpty()) throw new Fail(1, "内容不能为空");
            JsonObject me = r.user();
            s.db.add("feedback", obj("user_id", me == null ? 0 : i(me, "id"), "content", content, "contact", r.str("contact")));
            if (me != null) s.db.add("talks", obj("topic", "FEEDBACK:" + i(me, "id"), "topic_type", "FEEDBACK", "user_id", i(me, "id"), "content", content));
            return obj("user_id", me == null ? 0 : i(me, "id"));
        });
        s.on("*", "/api/v3/haowan/talk/add", r -> {
            JsonObject me = r.me();
            String content = r.any("content", "str");
            if (content.trim().isEmpty()) throw new Fail(1, "内容不能为空");
            String topic = topic(r, i(me, "id"));
            JsonObject t = s.db.add("talks", obj("topic", topic, "topic_type", r.any("topic_type").isEmpty() ? "FEEDBACK" : r.str("topic_type"),
                    "user_id", i(me, "id"), "content", mentions(s, content)));
            return obj("talk_id", i(t, "id"));
        });
        s.on("*", "/api/v3/haowan/talk/delete", r -> {
            int me = i(r.me(), "id");
            int id = r.id("talk_id");
            if (s.db.remove("talks", t -> i(t, "id") == id && i(t, "user_id") == me) == 0) throw new Fail(404, "不存在");
            return obj("talk_id", id);
        });
        s.on("*", "/api/v3/haowan/talk/topic/info", r -> {
            String topic = topic(r, r.uid());
            List<JsonObject> ts = s.db.where("talks", "topic", topic);
            List<String> talkers = new ArrayList<String>();
            int max = 0;
            String last = "";
            for (JsonObject t : ts) {
                talkers.add(s(t, "user_id"));
                max = Math.max(max, i(t, "id"));
                last = s(t, "ctime");
            }
            return obj("topic_id", topic, "topic", topic.substring(topic.indexOf(':') + 1), "topic_type", topic.substring(0, topic.indexOf(':')),
                    "talks", ts.size(), "talkers", CoreRoutes.distinct(talkers).size(), "max_talk_id", max, "last_ctime", last);
        });
    }

    /** The talk topic key "TYPE:topic" (feedback of the user when no topic is given). */
    static String topic(StubServer.Req r, int me) {
        String type = r.any("topic_type").isEmpty() ? "FEEDBACK" : r.str("topic_type").toUpperCase();
        String topic = r.any("topic", "topic_id");
        return type + ":" + (topic.isEmpty() ? String.valueOf(me) : topic);
    }

    static boolean truthy(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    static JsonObject findOrCreate(StubServer s, String key, String value, String name, String head) {
        JsonObject u = s.db.first("users", key, value);
        if (u == null) {
            u = s.db.add("users", obj(key, value, "username", name, "headimg", head, "sex", "0", "signature", "", "location", "", "type", 0));
            if (name.isEmpty()) u.addProperty("username", "用户" + i(u, "id"));
        }
        return u;
    }

    static Object thirdParty(StubServer s, StubServer.Req r, String key, String id, String name, String head) {
        JsonObject u = findOrCreate(s, key, id, name, head);
        s.login(r, u);
        return obj("user_id", i(u, "id"));
    }

    /** The User entity as seen by the request's user. */
    static JsonObject user(StubServer s, JsonObject u, StubServer.Req r) {
        JsonObject o = new JsonObject();
        if (u == null) return o;
        for (String k : USER_FIELDS) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        int me = r.uid();
        o.addProperty("self", me == i(u, "id"));
        o.addProperty("is_followed", me > 0 && s.db.has("follows", "from", me, "to", i(u, "id")));
        return o;
    }

    static JsonObject userById(StubServer s, int id, StubServer.Req r) {
        return user(s, s.db.get("users", id), r);
    }

    static JsonObject profile(StubServer s, JsonObject u, StubServer.Req r) {
        int id = i(u, "id");
        JsonObject counters = obj("haowan", s.db.count("haowans", "user_id", id), "follows", s.db.count("follows", "from", id),
                "followers", s.db.count("follows", "to", id), "tags", s.db.count("tag_watches", "user_id", id),
                "been", s.db.count("been", "user_id", id), "togo", s.db.count("togo", "user_id", id),
                "group_topics", s.db.count("topics", "user_id", id), "votes", s.db.count("votes", "user_id", id));
        JsonObject loc = obj("country", s(u, "country"), "province", s(u, "province"), "city", s(u, "city").isEmpty() ? s(u, "location") : s(u, "city"));
        if (u.has("lat")) loc.add("geo", obj("lat", d(u, "lat"), "lng", d(u, "lng")));
        return obj("user", user(s, u, r), "location", loc, "counters", counters, "backgroundimage", s(u, "backgroundimage"),
                "headimg_from", s(u, "headimg_from").isEmpty() ? "0" : s(u, "headimg_from"));
    }

    static Object follow(StubServer s, StubServer.Req r, boolean on) {
        JsonObject me = r.me();
        String tag = r.any("tag", "location");
        if (!tag.isEmpty() && r.num("user_id", 0) == 0) {
            boolean isLoc = r.p.containsKey("location");
            s.db.remove("tag_watches", w -> i(w, "user_id") == i(me, "id") && eq(w, "name", tag));
            if (on) s.db.add("tag_watches", obj("user_id", i(me, "id"), "name", tag, "is_tag", !isLoc, "is_location", isLoc, "type", isLoc ? 2 : 1));
            return obj("user_id", s(me, "id"));
        }
        int to = r.id("user_id");
        s.db.need("users", to);
        if (to == i(me, "id")) throw new Fail(1, "不能关注自己");
        s.db.link("follows", "from", i(me, "id"), "to", to, on);
        return obj("user_id", String.valueOf(to));
    }

    /**
     * The app sends a reply as "@u<id> text"; it is stored in the display form "@<id><name> text" (name
     * HTML-escaped) that the app's comment and talk entities format.
     */
    static String mentions(StubServer s, String content) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@u(\\d+)").matcher(content);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            JsonObject u = s.db.get("users", Integer.parseInt(m.group(1)));
            String name = u == null ? m.group() : "@<" + m.group(1) + "><" + s(u, "username").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + ">";
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(name));
        }
        return m.appendTail(out).toString();
    }

    /** The ids of the users a stored content mentions. */
    static List<Integer> mentioned(String content) {
        List<Integer> ids = new ArrayList<Integer>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@<(\\d+)><").matcher(content);
        while (m.find()) ids.add(Integer.parseInt(m.group(1)));
        return ids;
    }

    /** Records a notification for a user (not for one's own actions). */
    static void notify(StubServer s, int user, int from, String kind, int target, int ref) {
        if (user == from || user == 0) return;
        s.db.add("notifications", obj("user_id", user, "from_id", from, "kind", kind, "target_id", target, "ref_id", ref));
    }

    static Object notifications(StubServer s, StubServer.Req r, String kind) {
        int me = i(r.me(), "id");
        List<JsonElement> l = new ArrayList<JsonElement>();
        for (JsonObject n : newest(s.db.where("notifications", x -> i(x, "user_id") == me && eq(x, "kind", kind)))) {
            JsonObject h = s.db.get("haowans", i(n, "target_id"));
            if (h == null) continue;
            if (kind.equals("comment")) {
                JsonObject c = s.db.get("comments", i(n, "ref_id"));
                if (c == null) continue;
                l.add(obj("comment", PostRoutes.comment(s, c, r), "haowan", PostRoutes.haowan(s, h, r)));
            } else {
                l.add(obj("haowan", PostRoutes.haowan(s, h, r), "user", userById(s, i(n, "from_id"), r), "ctime", s(n, "ctime")));
            }
        }
        return page(r, l, "list", false);
    }

    static JsonObject talk(StubServer s, JsonObject t, StubServer.Req r) {
        return obj("id", i(t, "id"), "content", s(t, "content"), "ctime", s(t, "ctime"), "user", userById(s, i(t, "user_id"), r));
    }
}
