/*
 * Builds resized image URLs from a source URL. Every public buildUrl overload funnels into the
 * private six-argument buildUrl. That method first passes the source through normalizeUrl, then
 * collects resize, crop and background parameters in a TreeMap, joins them with buildQuery and
 * encodes the result into URL_TEMPLATE. Because normalizeUrl unwraps URLs this class already
 * built, passing a built URL back in wraps the underlying source instead of nesting. All methods
 * are static and share only constant tables.
 */
package fm.lvxing.domain.image;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

/** Image URL builder.
 * <p>
 * The resize parameters and the original url are put into a query string,
 * which is encoded with a url-safe Base64 variant and placed into the path of the image url.
 */
@SuppressWarnings("unused")
public class ImageUrlBuilder {

  public enum ImageCropMode {
    INSIDE,       // m=b
    CROP,         // m=Q
    CROP_INSIDE,  // m=q
  }
  
  public enum ResizeMode {
    DEFAULT,
    MAX_WIDTH,    // size=maxw{width}
    MAX_HEIGHT,
    FIT_WIDTH,    // size=w{width}
    FIT_HEIGHT,
    USE_ORIGIN,
  }
  
  private static class QueryParam {
    public String key;
    public String value;
    public QueryParam(String pKey, String pValue) {
      key = pKey;
      value = pValue;
    }
  }

  private static final String URL_TEMPLATE = "http://image-cdn.example/sie/%s/img.jpg";

  /**
   * Joins the pairs in list order with '&', URL-encoding both key and value; a null value yields
   * "key=". If encoding throws, the exception is dropped and whatever was built so far is
   * returned.
   */
  private static String buildQuery(List<QueryParam> paramValues, String charset) {
    StringBuilder query = new StringBuilder();
    try {

      for (QueryParam param : paramValues) {
        String key = urlEncode(param.key, charset);
        String value = param.value == null ? "" : urlEncode(param.value, charset);
        if (query.length() > 0) {
          query.append("&");
        }
        query.append(key).append("=").append(value);
      }

    } catch (Exception e) { }
    return query.toString();
  }

  private static String urlEncode(String s, String charset) throws UnsupportedEncodingException {
    return URLEncoder.encode(s, charset);
  }
  
  /**
   * Index-paired tables: base64Chars[i] becomes urlSafeChars[i] on encode and turns back on
   * decode. None of '-', '.' or '_' appear in standard Base64 output, so the swap is reversible.
   */
  private static final String[] base64Chars = { "=", "+", "/" };
  private static final String[] urlSafeChars = { "-", ".", "_" };

  /**
   * Unwraps the original url from an already built image url,
   * and shortens dfs urls to "dfs:{part4},{part5}".
   */
  private static String normalizeUrl(String originUrl) {
    String[] parts = StringUtils.splitPreserveAllTokens(originUrl, '/');
    if (parts.length > 5
        && (parts[0].equals("http:") || parts[0].equals("https:"))
        && parts[3].equals("sie")) {
      // The decoded query is parsed through a dummy URI only to read its url parameter.
      // Undecodable input yields an empty query, so url ends up empty.
      Uri uri = Uri.parse("http://fake-host/?" + base64UrlDecode(parts[4]));
      String url = uri.getQueryParameter("url");
      if (TextUtils.isEmpty(url)) {
        url = "";
      }
      originUrl = url;
    }

    parts = StringUtils.splitPreserveAllTokens(originUrl, '/');
    if (parts.length > 6
        && (parts[0].equals("http:") || parts[0].equals("https:"))
        && parts[3].equals("dfs")) {
      originUrl = "dfs:" + parts[4] + "," + parts[5];
    }

    return originUrl;
  }

  private static String base64UrlEncode(String originUrl) {
    String b64 = Base64.encodeToString(originUrl.getBytes(), Base64.NO_WRAP);
    for (int i = 0; i < base64Chars.length; i++) {
      b64 = StringUtils.replace(b64, base64Chars[i], urlSafeChars[i]);
    }
    return b64;
  }
  private static String base64UrlDecode(String b64) {
    for (int i = 0; i < base64Chars.length; i++) {
      b64 = StringUtils.replace(b64, urlSafeChars[i], base64Chars[i]);
    }
    try {
      // Invalid Base64 makes decode throw IllegalArgumentException, which is printed and turned
      // into an empty string.
      return new String(Base64.decode(b64.getBytes(), Base64.NO_WRAP), "UTF-8");
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return "";
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return "";
    }
  }
  
  private static String buildUrl(
      @NonNull String originUrl,
      ResizeMode resizeMode,
      int width,
      int height,
      ImageCropMode cropMode,
      @NonNull String bgColor) {
    originUrl = normalizeUrl(originUrl);

    // TreeMap sorts its keys, so the query is always in alphabetical order and equal inputs give
    // identical URLs. For example, DEFAULT, 100x80 and CROP on url "u" gives
    // "h=80&m=Q&url=u&w=100".
    Map<String, String> params = new TreeMap<>();
    params.put("url", originUrl);
    
    // USE_ORIGIN has no case, so only url is sent, plus bc when it applies.
    switch (resizeMode) {
    case DEFAULT:
      params.put("w", Integer.toString(width));
      params.put("h", Integer.toString(height));
      
      // Any crop mode other than CROP and INSIDE, including null, ends up as m=q.
      String m = "q"; // default mode m=q
      if (cropMode == ImageCropMode.CROP) {
        m = "Q";
      } else if (cropMode == ImageCropMode.INSIDE) {
        m = "b";
      }
      params.put("m", m);
      break;
    // The size-based modes read only one of width and height and send no m, so cropMode affects
    // them only through bc.
    case MAX_WIDTH:
      params.put("size", "maxw" + width);
      break;
    case MAX_HEIGHT:
      params.put("size", "maxh" + height);
      break;
    case FIT_WIDTH:
      params.put("size", "w" + width);
      break;
    case FIT_HEIGHT:
      params.put("size", "h" + height);
      break;
    }
    
    // bc is sent only for INSIDE and CROP_INSIDE and is upper-cased, so "ffffff" and "FFFFFF"
    // produce the same URL.
    if (!TextUtils.isEmpty(bgColor)
        && (cropMode == ImageCropMode.INSIDE || cropMode == ImageCropMode.CROP_INSIDE)) {
      bgColor = bgColor.toUpperCase();
      params.put("bc", bgColor);
    }

    List<QueryParam> paramValues = new ArrayList<QueryParam>();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      paramValues.add(new QueryParam(entry.getKey(), entry.getValue()));
    }

    String queryBase64UrlEncoded = base64UrlEncode(buildQuery(paramValues, "UTF-8"));
    return StringUtils.replace(URL_TEMPLATE, "%s", queryBase64UrlEncoded);
  }
 
  /**
   * routes:
   * 1. buildUrl(Url, size, resizeMode)
   * 2. buildUrl(Url, size, size, CROP\INSIDE\CROP_INSIDE, bgColor)
   * 3. buildUrl(Url, size, size, CROP\INSIDE\CROP_INSIDE)
   * 4. buildUrl(Url, width, height)
   */
  public static String buildUrl(
      @NonNull String originUrl,
      int size,
      ResizeMode resizeMode) {
    // DEFAULT becomes a size-by-size request with CROP via the three-argument overload. Other
    // modes pass size as both width and height, and the switch reads only the one it needs.
    if (resizeMode == ResizeMode.DEFAULT) {
      return buildUrl(originUrl, size, size);
    } else {
      return buildUrl(originUrl, resizeMode, size, size, ImageCropMode.CROP, "");
    }
  }

  public static String buildUrl(
      @NonNull String originUrl,
      int width,
      int height,
      ImageCropMode cropMode,
      @NonNull String bgColor) {
    return buildUrl(originUrl, ResizeMode.DEFAULT, width, height, cropMode, bgColor);
  }
  
  public static String buildUrl(
      @NonNull String originUrl,
      int width,
      int height,
      ImageCropMode cropMode) {
    return buildUrl(originUrl, ResizeMode.DEFAULT, width, height, cropMode, "");
  }

  public static String buildUrl(
      @NonNull String originUrl,
      int width,
      int height) {
    // With CROP and an empty bgColor, this overload never sends a bc parameter.
    return buildUrl(originUrl, ResizeMode.DEFAULT, width, height, ImageCropMode.CROP, "");
  }

}
