/*
 * Turns JSON response strings of the form {ret, msg, data} into app values: a message string, a
 * filled TejiaEntity, or an up/down vote pair. The three static methods parse independently, and
 * each reads its payload from data only when ret is 0. Every JSONException is caught and printed,
 * including the one thrown on purpose for null or empty input. Callers therefore never see an
 * exception and get a default instead: null, an empty TejiaEntity or an empty list. Only
 * parseTejia uses the Context, to read a resource flag.
 */
package fm.lvxing.util;

import android.content.Context;
import android.text.TextUtils;

import fm.lvxing.entity.AuthorEntity;
import fm.lvxing.entity.CategoryEntity;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TejiaJsonParser {
    @SuppressWarnings("unused")
	private static final String TAG = TejiaJsonParser.class.getSimpleName();
	
    JSONObject json = null;
	
	/**
	 * Returns the top-level msg whatever ret is, because msg is read before the ret check. It
	 * stays null when the input is empty or unparseable, or when ret or msg is missing.
	 */
	public static String parseMessage(Context c, String string) {
		JSONObject json;
		String msg = null;
		int ret;
		try {
			if (string == null || string.length() == 0) {
	            throw new JSONException("input string empty.");
			}
			json = new JSONObject(string);
			ret = json.getInt("ret");
			msg = json.getString("msg");
			// If data is missing or is not an object, the exception is caught after msg already
			// holds its value, so msg is still returned.
			if (ret == 0) {
				String data = json.getString("data");
				JSONObject arrJson = new JSONObject(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}
	
    /**
     * Builds one TejiaEntity from data and tags it with the caller's index. The filled entity
     * replaces the default only after every required field before the constructor call has parsed.
     * A missing key or a wrong type there, or a non-zero ret, returns the empty TejiaEntity
     * created below.
     */
    public static TejiaEntity parseTejia(Context c, int index, String string) {
        JSONObject json;
        TejiaEntity tejia = new TejiaEntity();
        int ret;
        try {
            if (string == null || string.length() == 0) {
                throw new JSONException("input string empty.");
            }
            json = new JSONObject(string);
            ret = json.getInt("ret");
            if (ret == 0) {
                JSONObject jsonObject = json.getJSONObject("data");
                String titlePString = jsonObject.getString("TitleP");
                String titleString = jsonObject.getString("Title");
                String bodyString = jsonObject.getString("Body");
                String summaryString = jsonObject.getString("Summary");
                String linkString = jsonObject.getString("Link");
                String picjpgString;
                // A JSON null CoverImageH becomes an empty string instead of being read with
                // getString, but a missing key still aborts the parse.
                if (jsonObject.isNull("CoverImageH")) {
                    picjpgString = "";
                }
                else {
                    picjpgString = jsonObject.getString("CoverImageH");
                }
                
                // 配置使用大图时，优先使用 CoverImage800H
                boolean largePic = c.getResources().getBoolean(R.bool.card_item_use_large_pic);
                // When the large-picture resource flag is true, a non-null CoverImage800H replaces
                // the cover chosen above; otherwise CoverImageH, or the empty string, stays.
                if (largePic) {
                    if(!jsonObject.isNull("CoverImage800H")) {
                        picjpgString = jsonObject.getString("CoverImage800H");
                    }
                }
                
                String picjpgSmallString = jsonObject.getString("ThumbImage");
                String tejUrlString = jsonObject.getString("Url");
                String publishTimeString = jsonObject.getString("CtimeFormat1");
                int favIntegerString = jsonObject.getInt("UpCount");
                String leftTimeString = jsonObject.getString("TermEnd");
                int isClosedIntegerString = jsonObject.getInt("DownCount");
                String liukuanString = jsonObject.getString("Source");
                boolean issoldout = jsonObject.getBoolean("IsSoldOut");
                boolean isTermend = jsonObject.getBoolean("IsTermEnd");
                
                JSONArray locToArr = jsonObject.getJSONArray(ApiConfig.locToArrKey);
                List<String> locationStringList = new ArrayList<String>();
                // Entries equal to the literal 不限 are left out, so an array holding only that
                // value gives an empty list.
                for (int j = 0; j < locToArr.length(); j++) {
                	String p = locToArr.getString(j);
                	if (!p.equals("不限")) {
                		locationStringList.add(p);
                	}
                }
                
                JSONArray locFromArr = jsonObject.getJSONArray(ApiConfig.locFromArrKey);
                List<String> fromStringList = new ArrayList<String>();
                // The departure array gets the same filter as the destination array above.
                for (int k = 0; k < locFromArr.length(); k++) {
                	String s = locFromArr.getString(k);
                	if (!s.equals("不限")) {
                		fromStringList.add(locFromArr.getString(k));
                	}
                }
                JSONArray dateArr = jsonObject.getJSONArray(ApiConfig.termDaysAllKey);
                List<String> dateStringList = new ArrayList<String>();
                for (int l = 0; l < dateArr.length(); l++) {
                	String rawDate = dateArr.getString(l);
                	if (!TextUtils.isEmpty(rawDate)) {
                		String formedDateStr = null;
                	    // Two shapes are accepted. One is a 23-character string starting with [,
                	    // whose two 10-character dates sit at positions 1–10 and 12–21 around a
                	    // separator at 11, giving "first~second". The other is a bare 10-character
                	    // date. Any other non-empty string leaves formedDateStr null and is
                	    // skipped.
                	    if (((String) rawDate.subSequence(0, 1)).endsWith("[")
                	            && rawDate.length() == 23) {
                	        formedDateStr =
                	                CommonUtils.formatShortDate(rawDate
                	                        .substring(1, 11))
                	                        + "~"
                	                        + CommonUtils.formatShortDate(rawDate
                	                                .substring(12, 22));
                	    } else if (rawDate.length() == 10) {
                	        formedDateStr =
                	                CommonUtils.formatShortDate(rawDate);
                	    }
                	    if (formedDateStr != null) {
                	        dateStringList.add(formedDateStr);
                	    }
                	}
                }
                JSONObject categoryJson = jsonObject.getJSONObject(ApiConfig.categoryKey);
                CategoryEntity category = new CategoryEntity();
                // The category id is read under ApiConfig.cityIdKey.
                category.setCategory_Id(categoryJson.getInt(ApiConfig.cityIdKey));
                category.setCategory_Name(categoryJson.getString(ApiConfig.nameKey));
                category.setCategory_Pid(categoryJson.getInt(ApiConfig.parentIdKey));
                category.setCategory_Py(categoryJson.getString(ApiConfig.pinyinKey));
                
                JSONObject authorJson = jsonObject.getJSONObject(ApiConfig.authorKey);
                AuthorEntity author = new AuthorEntity();
                author.setmAuthorAvatarAddress(authorJson.getString(ApiConfig.headImgKey));
                author.setmAuthorID(authorJson.getInt(ApiConfig.userIdKey));
                author.setmAuthorName(authorJson.getString(ApiConfig.usernameKey));
                
                boolean isbookmarked = false;
                
                // IsBookmarked is optional and counts as false when absent, while the absence of
                // any other field aborts the whole parse.
                if (jsonObject.has("IsBookmarked")) {
	                isbookmarked = jsonObject.getBoolean("IsBookmarked");
                }
                
                // The one cover string fills all three picture arguments and the publish time
                // fills two, while two numeric arguments are fixed at 0. The thumbnail, summary
                // and bookmark flag are set afterwards.
                tejia = new TejiaEntity(
                		index,
                		tejUrlString,
                		titleString,
                		titlePString,
                		publishTimeString,
                		publishTimeString,
                		category,
                		locationStringList,
                		fromStringList,
                		0,
                		dateStringList,
                		leftTimeString,
                		issoldout,
                		isTermend,
                		picjpgString,
                		picjpgString,
                		picjpgString,
                		favIntegerString,
                		isClosedIntegerString,
                		0,
                		author,
                		bodyString,
                		linkString,
                		liukuanString);
                
                tejia.setSummary(summaryString);
                tejia.setTejia_Pic_ThumbImage(picjpgSmallString);
                tejia.setIsBookmarked(isbookmarked);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tejia;
    }
	
    /**
     * Returns [Up, Down] on success. Both counts are read before either is added, so the list
     * holds exactly two values or, after a failure or a non-zero ret, none. Check its size before
     * indexing.
     */
    public static List<Integer> parseVoteCounts(Context c, String string) {
        JSONObject json;
        int ret;
        List<Integer> voteCounts = new ArrayList<Integer>();
        try {
            if (string == null || string.length() == 0) {
                throw new JSONException("input string empty.");
            }
            json = new JSONObject(string);
            ret = json.getInt("ret");
            if (ret == 0) {
                JSONObject jsonObject = json.getJSONObject("data");
                int up = jsonObject.getInt("Up");
                int down = jsonObject.getInt("Down");
                voteCounts.add(up);
                voteCounts.add(down);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return voteCounts;
    }

}
