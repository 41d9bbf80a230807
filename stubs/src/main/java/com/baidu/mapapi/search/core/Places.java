// Part of the Baidu Map search stand-in (no such class in the SDK): the search service cannot be
// had, so geocoding, POI details and suggestions answer from the small place list
// com/baidu/mapapi/search/places.txt (uid|name|city|address|lat|lng in bd09ll), on the main thread.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    /** Places farther than this from a point are not near it. */
    private static final double NEAR_METRES = 5000;
    private static List<PoiInfo> places;

    private Places() {
    }

    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<PoiInfo>();
            InputStream in = Places.class.getResourceAsStream("/com/baidu/mapapi/search/places.txt");
            if (in != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    for (String line; (line = reader.readLine()) != null; ) {
                        String[] f = line.split("\\|");
                        if (line.startsWith("#") || f.length < 6) {
                            continue;
                        }
                        PoiInfo p = new PoiInfo();
                        p.uid = f[0];
                        p.name = f[1];
                        p.city = f[2];
                        p.address = f[3];
                        p.location = new LatLng(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
                        list.add(p);
                    }
                    reader.close();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            places = list;
        }
        return places;
    }

    /** Places within reach of the point, nearest first. */
    public static List<PoiInfo> near(final LatLng point) {
        List<PoiInfo> list = new ArrayList<PoiInfo>();
        for (PoiInfo p : all()) {
            if (DistanceUtil.getDistance(point, p.location) <= NEAR_METRES) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return list;
    }

    /** Places whose name or address holds the text (or whose name the text holds), in the city if one is given. */
    public static List<PoiInfo> named(String text, String city) {
        List<PoiInfo> list = new ArrayList<PoiInfo>();
        if (text == null || text.trim().length() == 0) {
            return list;
        }
        String t = text.trim();
        for (PoiInfo p : all()) {
            boolean inCity = city == null || city.length() == 0 || p.city.contains(city) || city.contains(p.city);
            if (inCity && (p.name.contains(t) || p.address.contains(t) || t.contains(p.name))) {
                list.add(p);
            }
        }
        return list;
    }

    public static PoiInfo byUid(String uid) {
        for (PoiInfo p : all()) {
            if (p.uid.equals(uid)) {
                return p;
            }
        }
        return null;
    }

    /** Search answers reach their listeners later on the main thread, as from the SDK. */
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
