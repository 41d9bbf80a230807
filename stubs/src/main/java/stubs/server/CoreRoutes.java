package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubs.server.StubServer.Fail;
import static stubs.server.StubServer.Raw;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.d;
import static stubs.server.StubServer.eq;
import static stubs.server.StubServer.i;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;
import static stubs.server.StubServer.s;

/** Start-up data (poses, device info, ads, version, apps, stickers), places, uploads, images, pages. */
class CoreRoutes {

    static final String FILES = "http://file-api.example/files/";

    static void register(StubServer s) {
        // poses: {categories, list}, filtered by "category" when given
        s.on("*", "/api/v2/pose/list /api/v2/haowan/pose/list", r -> {
            JsonObject o = new JsonObject();
            JsonArray cats = new JsonArray();
            for (JsonObject c : s.db.all("pose_categories")) cats.add(s(c, "name"));
            o.add("categories", cats);
            String cat = r.str("category");
            o.add("list", arr(s.db.where("poses", p -> cat.isEmpty() || eq(p, "category", cat))));
            return o;
        });
        s.on("*", "/api/v3/devinfo/collection", r -> {
            JsonObject d = new JsonObject();
            for (java.util.Map.Entry<String, String> e : r.p.entrySet()) d.addProperty(e.getKey(), e.getValue());
            d.addProperty("user_id", r.uid());
            s.db.add("devinfo", d);
            return null; // the app reads data as an empty (Nullable) value
        });
        // ads, in seed order; "type" or "position" filters when given
        s.on("*", "/api/v2/haowan/list/ad", r -> {
            String type = r.any("type", "position");
            return arr(s.db.where("ads", a -> type.isEmpty() || !a.has("type") || eq(a, "type", type)));
        });
        s.on("*", "/api/v1/check-update", r -> s.db.settings.get("app_version"));
        s.on("*", "/download/app.apk", r -> new Raw("application/vnd.android.package-archive",
                ("APK " + s.db.settings.get("app_version")).getBytes(StandardCharsets.UTF_8)));
        // the app reads each app as an array of four strings: icon, name, description, download url
        s.on("*", "/api/v1/get-app-recommend", r -> {
            JsonArray l = new JsonArray();
            for (JsonObject a : s.db.all("recommend_apps")) {
                JsonArray e = new JsonArray();
                for (String k : new String[]{"appLog", "appName", "appDescription", "appDownLoadUrl"}) e.add(s(a, k));
                l.add(e);
            }
            return l;
        });
        s.on("*", "/api/v3/sticker/list /api/v2/haowan/sticker/list /api/v3/haowan/sticker/alllist", r -> {
            String cat = r.any("cat_id", "category_id", "category");
            return obj("categories", arr(s.db.all("sticker_categories")),
                    "list", arr(s.db.where("stickers", x -> cat.isEmpty() || eq(x, "cat_id", cat))));
        });
        s.on("*", "/api/v1/group/icons", r -> obj("icons", arr(s.db.all("group_icons"))));

        // places
        // cities by pinyin, with the hot ones (is_hot) as "hots"
        s.on("*", "/api/v3/city/list", r -> {
            String kw = r.any("keyword", "name");
            List<JsonObject> l = s.db.where("cities", c -> (kw.isEmpty() || s(c, "name").contains(kw) || s(c, "pinyin").startsWith(kw.toLowerCase()))
                    && (r.str("hot").isEmpty() || eq(c, "is_hot", true)));
            List<JsonObject> out = new ArrayList<JsonObject>();
            List<JsonObject> hots = new ArrayList<JsonObject>();
            for (JsonObject c : l) {
                JsonObject o = c.deepCopy();
                o.addProperty("alpha_index", s(c, "pinyin").isEmpty() ? "#" : s(c, "pinyin").substring(0, 1).toUpperCase());
                out.add(o);
                if (eq(c, "is_hot", true)) hots.add(o);
            }
            Collections.sort(out, (a, b) -> s(a, "pinyin").compareTo(s(b, "pinyin")));
            JsonObject o = page(r, out, "list");
            o.add("hots", arr(hots));
            return o;
        });
        s.on("*", "/api/v3/geo2location /api/v1/get-loczone-from-by-geo", r -> {
            JsonObject c = nearestCity(s, geo(r));
            return obj("location", s(c, "name"), "city", s(c, "name"), "city_id", i(c, "id"), "city_simple", s(c, "name"),
                    "province", s(c, "province"), "country", s(c, "country"), "geo", obj("lat", d(c, "lat"), "lng", d(c, "lng")));
        });
        s.on("*", "/api/v1/xinge-push-loczone-changed", r -> {
            JsonObject o = s.db.first("push_zones", "token", r.str("token"));
            if (o == null) o = s.db.add("push_zones", obj("token", r.str("token")));
            o.addProperty("location", r.any("loczone", "location", "city"));
            o.addProperty("geo", r.str("geo"));
            return obj("location", s(o, "location"));
        });

        // uploads: a token, then multipart "file" with X-Token; the bytes are served back at url
        s.on("*", "/api/request-upload-token", r -> {
            r.me();
            String t = UUID.randomUUID().toString().replace("-", "");
            s.db.add("upload_tokens", obj("token", t, "user_id", r.uid(), "expires_at", System.currentTimeMillis() / 1000 + 3600));
            return obj("token", t, "expires_in", 3600);
        });
        s.on("file-api.example,*", "/upload", r -> {
            String t = r.token != null ? r.token : r.str("token");
            JsonObject tok = s.db.first("upload_tokens", "token", t);
            if (tok == null || tok.get("expires_at").getAsLong() < System.currentTimeMillis() / 1000) throw new Fail(401, "上传凭证无效");
            if (r.file == null) throw new Fail(1, "没有文件");
            String name = r.fileName == null ? "file" : r.fileName;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin";
            int[] wh = imageSize(r.file);
            JsonObject f = s.db.add("files", obj("name", name, "format", ext, "type", r.fileType, "size", r.file.length,
                    "width", wh[0], "height", wh[1], "user_id", i(tok, "user_id")));
            f.addProperty("url", FILES + i(f, "id") + "." + ext);
            f.addProperty("data", Base64.getEncoder().encodeToString(r.file));
            JsonObject out = obj("id", i(f, "id"), "url", s(f, "url"), "format", ext, "size", r.file.length,
                    "width", wh[0], "height", wh[1], "w", wh[0], "h", wh[1], "token", t);
            // a voice label: what the file's own MP4 header says (the app records AAC in MPEG-4), none where it says nothing
            JsonObject audio = mp4Audio(r.file);
            for (String k : new String[]{"duration", "sample_rate", "bit_rate"}) {
                if (audio.has(k)) out.add(k, audio.get(k));
            }
            return out;
        });
        s.on("file-api.example", "*", r -> file(s, r.path));

        // images: uploaded bytes when the (CDN-wrapped) url names an uploaded file, else a generated PNG
        s.on("image-cdn.example", "*", r -> {
            String[] parts = r.path.split("/");
            if (parts.length > 2 && parts[1].equals("sie")) {
                try {
                    String q = new String(Base64.getDecoder().decode(parts[2].replace('-', '=').replace('.', '+').replace('_', '/')), StandardCharsets.UTF_8);
                    for (String kv : q.split("&")) {
                        if (kv.startsWith("url=")) {
                            String url = java.net.URLDecoder.decode(kv.substring(4), "UTF-8");
                            if (url.startsWith(FILES)) return file(s, url.substring("http://file-api.example".length()));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // not a CDN path of ours: a generated image
                }
            }
            return png(r.path, r.num("w", r.num("width", 64)), r.num("h", r.num("height", 64)));
        });
        s.on("*", "image", r ->
                png(r.path + r.p, Math.min(r.num("width", 64), 1000), Math.min(r.num("height", 64), 1000)));
        // Baidu's static map API answers /staticimage with a rendered map of the requested area.
        // Here it gets the same solid-colour PNG as the "*image" route: the colour follows from
        // the path and query, and width and height default to 64 and are capped at 1000.
        s.on("api.map.baidu.com", "/staticimage", s.routes.get("*image"));
        for (String h : "api.map.baidu.com,static.example,images.example,imgcache.qq.com,ctc.qzonestyle.gtimg.cn".split(",")) {
            s.on(h, "*", s.routes.get("*image"));
        }

        // share and embedded pages: an HTML page with the object's title
        // (webapp.example is the domain of the app's session cookies: a page there shows who is signed in)
        s.on("share.example,topic-share.example,questions.example,site.example,app.example,haowan.example,campaign.example,lvxing.example,lvxing.fm,travelapp.example,user.travelapp.example,webapp.example", "*", r -> {
            if (r.path.startsWith("/api/")) throw new Fail(404, "not found: " + r.host + r.path);
            String title = pageTitle(s, r.host, r.path, r.str("id"));
            if (title == null) throw new Fail(404, "not found");
            JsonObject me = r.user();
            return new Raw("text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1>" + (me == null ? "" : "<p>" + s(me, "username").replace("<", "&lt;") + "</p>") + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    static Object file(StubServer s, String path) {
        String id = path.replaceAll(".*/(\\d+)(\\.\\w+)?$", "$1");
        JsonObject f = id.matches("\\d+") ? s.db.get("files", Integer.parseInt(id)) : null;
        if (f == null) throw new Fail(404, "no file");
        return new Raw(s(f, "type").isEmpty() ? "application/octet-stream" : s(f, "type"), Base64.getDecoder().decode(s(f, "data")));
    }

    /** The title for a share page URL, or null when the object is unknown. */
    static String pageTitle(StubServer s, String host, String path, String qid) {
        String id = path.replaceAll(".*?(\\d+)(\\.html)?$", "$1");
        if (!id.matches("\\d+")) id = qid;
        int n = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        JsonObject o;
        if (host.equals("topic-share.example")) o = s.db.get("topics", n);
        else if (path.contains("/group/")) o = s.db.get("groups", n);
        else if (path.contains("/collection/")) o = s.db.get("collections", n);
        else if (path.contains("/question/answer/")) o = s.db.get("answers", n);
        else if (path.contains("/question/")) o = s.db.get("questions", n);
        else if (path.contains("/item/") || path.contains("entry-detail")) o = s.db.get("haowans", n);
        else if (path.startsWith("/location/")) {
            String name = path.substring(10).replace(".html", "");
            try {
                return java.net.URLDecoder.decode(name, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                return name;
            }
        } else return host + path;
        if (o == null) return null;
        for (String k : new String[]{"title", "name", "content"}) {
            if (!s(o, k).isEmpty()) return s(o, k).replace("<", "&lt;");
        }
        return "#" + n;
    }

    /** "lat,lng" from geo (or lat/lng params), else null. */
    static double[] geo(StubServer.Req r) {
        String g = r.str("geo");
        try {
            if (g.contains(",")) {
                String[] p = g.split(",");
                return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
            }
            if (!r.str("lat").isEmpty()) return new double[]{Double.parseDouble(r.str("lat")), Double.parseDouble(r.str("lng"))};
        } catch (NumberFormatException e) {
            // no usable position
        }
        return null;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The seeded city nearest to g (lat, lng), or the first one when g is null. */
    static JsonObject nearestCity(StubServer s, double[] g) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonObject c : s.db.all("cities")) {
            double dd = g == null ? 0 : distance(g[0], g[1], d(c, "lat"), d(c, "lng"));
            if (best == null || dd < bd) {
                best = c;
                bd = dd;
            }
        }
        if (best == null) throw new Fail(404, "no city");
        return best;
    }

    /** Width and height of PNG / JPEG / GIF bytes, or 0, 0. */
    static int[] imageSize(byte[] b) {
        try {
            if (b.length > 24 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                return new int[]{be(b, 16, 4), be(b, 20, 4)};
            }
            if (b.length > 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
                return new int[]{(b[6] & 255) | (b[7] & 255) << 8, (b[8] & 255) | (b[9] & 255) << 8};
            }
            if (b.length > 4 && (b[0] & 255) == 0xFF && (b[1] & 255) == 0xD8) {
                int p = 2;
                while (p + 9 < b.length) {
                    int marker = b[p + 1] & 255;
                    int len = be(b, p + 2, 2);
                    if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                        return new int[]{be(b, p + 7, 2), be(b, p + 5, 2)};
                    }
                    p += 2 + len;
                }
            }
        } catch (RuntimeException e) {
            // truncated header
        }
        return new int[]{0, 0};
    }

    /**
     * Of an MP4 (ISO base media) file: duration in seconds (mvhd), sample_rate (the mp4a sample entry) and
     * bit_rate (the esds average, when not 0); an empty object for other files.
     */
    static JsonObject mp4Audio(byte[] b) {
        JsonObject o = new JsonObject();
        if (b.length < 8 || !new String(b, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp")) return o;
        try {
            boxes(b, 0, b.length, o);
        } catch (RuntimeException e) {
            // truncated box: what was read so far
        }
        return o;
    }

    private static void boxes(byte[] b, int from, int to, JsonObject o) {
        for (int p = from; p + 8 <= to; ) {
            long size = be(b, p, 4) & 0xFFFFFFFFL;
            String type = new String(b, p + 4, 4, StandardCharsets.ISO_8859_1);
            int head = 8;
            if (size == 1) {
                size = (long) be(b, p + 8, 4) << 32 | be(b, p + 12, 4) & 0xFFFFFFFFL;
                head = 16;
            } else if (size == 0) {
                size = to - p;
            }
            if (size < head || p + size > to) return;
            int in = p + head, end = (int) (p + size);
            if (type.matches("moov|trak|mdia|minf|stbl")) {
                boxes(b, in, end, o);
            } else if (type.equals("mvhd")) {
                int v = b[in] & 255;
                long scale = be(b, in + (v == 1 ? 20 : 12), 4) & 0xFFFFFFFFL;
                long dur = v == 1 ? (long) be(b, in + 24, 4) << 32 | be(b, in + 28, 4) & 0xFFFFFFFFL : be(b, in + 16, 4) & 0xFFFFFFFFL;
                if (scale > 0) o.addProperty("duration", dur / (double) scale);
            } else if (type.equals("stsd")) {
                boxes(b, in + 8, end, o);
            } else if (type.equals("mp4a")) {
                o.addProperty("sample_rate", be(b, in + 24, 4) >>> 16);
                boxes(b, in + 28, end, o);
            } else if (type.equals("esds")) {
                // ES_Descriptor (tag 3), then its DecoderConfigDescriptor (tag 4): ... maxBitrate, avgBitrate
                int q = descriptor(b, in + 4);
                int flags = b[q + 2] & 255;
                q += 3 + ((flags & 0x80) != 0 ? 2 : 0);
                if ((flags & 0x40) != 0) q += 1 + (b[q] & 255);
                if ((flags & 0x20) != 0) q += 2;
                if (b[q] == 4) {
                    int avg = be(b, descriptor(b, q) + 9, 4);
                    if (avg > 0) o.addProperty("bit_rate", avg);
                }
            }
            p = end;
        }
    }

    /** The start of an MPEG-4 descriptor's body (after its tag and 1 to 4 length bytes). */
    private static int descriptor(byte[] b, int at) {
        int q = at + 1;
        while ((b[q] & 0x80) != 0 && q < at + 4) q++;
        return q + 1;
    }

    private static int be(byte[] b, int off, int n) {
        int v = 0;
        for (int k = 0; k < n; k++) v = v << 8 | (b[off + k] & 255);
        return v;
    }

    /** A solid-colour PNG whose colour follows from the key. */
    static Raw png(String key, int w, int h) throws IOException {
        w = Math.max(1, w);
        h = Math.max(1, h);
        int c = key.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (c >> 16);
                raw[row + 2 + x * 3] = (byte) (c >> 8);
                raw[row + 3 + x * 3] = (byte) c;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream ih = new DataOutputStream(ihdr);
        ih.writeInt(w);
        ih.writeInt(h);
        ih.write(new byte[]{8, 2, 0, 0, 0});
        chunk(o, "IHDR", ihdr.toByteArray());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return new Raw("image/png", out.toByteArray());
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    /** Distinct non-empty strings, in order. */
    static List<String> distinct(List<String> l) {
        Set<String> set = new LinkedHashSet<String>();
        for (String x : l) {
            if (x != null && !x.isEmpty()) set.add(x);
        }
        return new ArrayList<String>(set);
    }
}
