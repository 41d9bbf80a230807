package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.User;

import java.math.BigDecimal;

/**
 * Pairs a user with a location and a distance, and formats that distance, treated as metres, into
 * a short label.
 */
public class GeoUser {
    private User user;
    private Geo geo;
    private double distance;

    public User getUser() {
        return user;
    }
    public Geo getGeo() {
        return geo;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceLabel() {
        // Example: 850.4 gives "850m", 999.6 rounds half-up to "1000m", 1500 gives "2km"; a
        // negative value reaches the fixed fallback label.
        if (distance >= 0 && distance < 1000) {
            return new BigDecimal(distance).setScale(0, BigDecimal.ROUND_HALF_UP) + "m";
        } else if (distance >= 1000) {
            return new BigDecimal(distance/1000).setScale(0, BigDecimal.ROUND_HALF_UP) + "km";
        } else {
            return "未知";
        }
    }
}
