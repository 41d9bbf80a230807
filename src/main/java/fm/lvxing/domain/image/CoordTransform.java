/*
 * Converts latitude/longitude pairs between WGS-84 and the GCJ-02 offset datum used by maps in
 * China, and between GCJ-02 and BD-09. WgsToGcj applies the forward offset but skips points
 * outside a bounding box. GcjOffsetCalc reuses the same offset formula to undo the offset
 * approximately, and Bd09Converter shifts points in polar form. Every method takes (lat, lng) and
 * returns a new two-element array ordered {lat, lng}; the nested classes share no state.
 */
package fm.lvxing.domain.image;

public class CoordTransform {

  public static class GcjOffsetCalc {

    private static double pi = 3.1415926535897932384626;

    private static double semiMajorAxis = 6378245.0;
    
    private static double eccentricitySquared = 0.00669342162296594323;

    /**
     * x is longitude minus 105 and y is latitude minus 35, as passed by computeOffset. The result
     * is a length along the meridian that computeOffset converts to degrees.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
            + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
            + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }
    
    /**
     * Approximate inverse: it evaluates the forward offset at the GCJ point itself and mirrors it,
     * 2*in - (in + d) = in - d. With lat 30.0 and a forward result of 30.002, the WGS latitude is
     * 60.0 - 30.002 = 29.998. There is no outside-China check here, so every input is shifted.
     */
    public static double[] wgsFromGcj(double lat, double lng) {
      double[] offset = computeOffset(lat, lng);
      offset[0] = lat * 2.0 - offset[0];
      offset[1] = lng * 2.0 - offset[1];
      return offset;
    }
    
    private static double[] computeOffset(double lat, double lng) {
      double dLat = transformLat(lng - 105.0, lat - 35.0);
      double dLng = transformLng(lng - 105.0, lat - 35.0);
      
      double radLat = lat / 180.0 * pi;
      double magic = Math.sin(radLat);
      magic = 1 - eccentricitySquared * magic * magic;
      double sqrtMagic = Math.sqrt(magic);
      
      // Dividing by the meridian radius of curvature a(1-e²)/(1-e²sin²lat)^1.5 (magic*sqrtMagic is
      // magic^1.5) and multiplying by 180/pi turns the length into degrees of latitude. Longitude
      // uses the prime-vertical radius times cos(lat) instead.
      dLat = dLat * 180.0 / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
      dLng = dLng * 180.0 / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
      
      double mgLat = lat + dLat;
      double mgLng = lng + dLng;
      
      return new double[]{mgLat, mgLng};
    }
  }
  
  public static class WgsToGcj {
    public static double[] toGcj(double lat, double lng) {
      double dLat, dLng;
      double radLat;
      double magic;
      double sqrtMagic;
      double[] mglatlng = new double[2];
      // Points outside the rectangle come back unchanged; for example, longitude 140.0 exceeds
      // 137.8347.
      if (isOutsideChina(lat, lng)) {
        mglatlng[0] = lat;
        mglatlng[1] = lng;
      } else {
        dLat = transformLat(lng - 105.0, lat - 35.0);
        dLng = transformLng(lng - 105.0, lat - 35.0);
        radLat = lat / 180.0 * 3.141592653589793;
        magic = Math.sin(radLat);
        magic = 1 - 0.006693421622965943 * magic * magic;
        sqrtMagic = Math.sqrt(magic);
        // 6335552.717000426 is semiMajorAxis*(1-eccentricitySquared) precomputed, and
        // 0.006693421622965943 is eccentricitySquared, so this branch computes the same offset as
        // GcjOffsetCalc.computeOffset.
        dLat = dLat * 180.0 / (6335552.717000426 / (magic * sqrtMagic) * 3.141592653589793);
        dLng = dLng * 180.0 / (6378245.0 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);
        mglatlng[0] = lat + dLat;
        mglatlng[1] = lng + dLng;
      }
      return mglatlng;
    }
    
    /**
     * Tests a plain rectangle of longitude 72.004–137.8347 and latitude 0.8293–55.8271; values
     * exactly on a bound count as inside.
     */
    private static boolean isOutsideChina(double lat, double lng) {
      if (lng < 72.004 || lng > 137.8347) {
        return true;
      } else if (lat < 0.8293 || lat > 55.8271) {
        return true;
      } else {
        return false;
      }
    }
  
    /**
     * Copies of GcjOffsetCalc's formulas with pi written out. A change to one set must be made to
     * the other, or the forward and reverse directions stop matching.
     */
    private static double transformLat(double x, double y) {
      double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
          + 0.2 * Math.sqrt(Math.abs(x));
      ret += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math
          .sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;
      ret += (20.0 * Math.sin(y * 3.141592653589793) + 40.0 * Math.sin(y / 3.0 * 3.141592653589793)) * 2.0 / 3.0;
      ret += (160.0 * Math.sin(y / 12.0 * 3.141592653589793) + 320 * Math
          .sin(y * 3.141592653589793 / 30.0)) * 2.0 / 3.0;
      return ret;
    }
  
    private static double transformLng(double x, double y) {
      double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
          + 0.1 * Math.sqrt(Math.abs(x));
      ret += (20.0 * Math.sin(6.0 * x * 3.141592653589793) + 20.0 * Math
          .sin(2.0 * x * 3.141592653589793)) * 2.0 / 3.0;
      ret += (20.0 * Math.sin(x * 3.141592653589793) + 40.0 * Math.sin(x / 3.0 * 3.141592653589793)) * 2.0 / 3.0;
      ret += (150.0 * Math.sin(x / 12.0 * 3.141592653589793) + 300.0 * Math
          .sin(x / 30.0 * 3.141592653589793)) * 2.0 / 3.0;
      return ret;
    }
  }

  public static class Bd09Converter {
    public static double[] gcjToBd09(double gg_lat, double gg_lng) {
      double theta, 
             z, 
             bd_lng, 
             bd_lat;
      
      // Treats (lng, lat) as a point in the plane, takes its radius z and angle theta, nudges both
      // by small terms, then adds a fixed shift of 0.0065 to longitude and 0.006 to latitude.
      z = Math.sqrt(gg_lng * gg_lng + gg_lat * gg_lat) + 0.00002 * Math.sin(gg_lat * 3.141592653589793);
      
      theta = Math.atan2(gg_lat, gg_lng) + 0.000003 * Math.cos(gg_lng * 3.141592653589793);
      
      bd_lng = z * Math.cos(theta) + 0.0065;
      bd_lat = z * Math.sin(theta) + 0.006;
      
      return new double[] {bd_lat, bd_lng};
    }
  
    /**
     * Reverses gcjToBd09 by removing the fixed shift first. It then subtracts nudges computed from
     * the shifted point rather than the original one, so a round trip lands close to, but not
     * exactly on, the input.
     */
    public static double[] bd09ToGcj(double bd_lat, double bd_lng) {
      double x = bd_lng - 0.0065;
      double y = bd_lat - 0.006;
      double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 3.141592653589793);
      double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.141592653589793);
      
      double gg_lng = z * Math.cos(theta);
      double gg_lat = z * Math.sin(theta);
      
      return new double[] {gg_lat, gg_lng};
    }
  }

}
