/*
 * Turns the server's JSON replies into app entities and filter tables. Most methods first check an
 * envelope with an integer ret, where 0 means success, and a payload under data. They treat null
 * or empty input by throwing a JSONException themselves, so one catch handles every failure. JSON
 * errors are printed and swallowed, so callers get a fallback such as null, an empty list, a blank
 * entity or unchanged tables rather than an exception. Fields are read by hand with org.json
 * except where Gson binds the text, and DecodeSearchResult feeds each list item back through
 * parseTejia.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.entity.AppVersionEntity;
import fm.lvxing.entity.ClueEntity;
import fm.lvxing.entity.CommentEntity;
import fm.lvxing.entity.LocToEntity;
import fm.lvxing.entity.MyClueEntity;
import fm.lvxing.entity.ResultEntity;
import fm.lvxing.entity.ZtEntity;
import fm.lvxing.entity.AuthorEntity;
import fm.lvxing.entity.CategoryEntity;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.haowan.model.IGsonAble;
import fm.lvxing.model.constants.ApiUrls;
import fm.lvxing.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类负责处理HTTP通信后返回的JSON
 */
@Deprecated
public class JSONHelper {

    private static final String TAG = JSONHelper.class.getSimpleName();

    /** 应用升级信息读取类 */
    private class XAppVersion extends ResponseResult<AppVersionEntity> implements IGsonAble {}

    /**
     * Gson target for a reply whose list key holds Haowan items, read back through getList.
     */
    private class XHaowanListWrap implements IGsonAble {
        private List<Haowan> list;

        public List<Haowan> getList() {
            return list;
        }
    }

    /**
     * Gson binds the whole reply to the ret/data wrapper and only its data part is returned;
     * malformed text is caught and gives null, as does empty or null text, for which Gson returns
     * no wrapper.
     */
    public static AppVersionEntity parseAppVersion(Context context, String result) {
        XAppVersion appVersion = null;
        try {
            Gson gson = new Gson();
            appVersion = gson.fromJson(result, XAppVersion.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }

        return appVersion == null ? null : appVersion.getData();
    }

    JSONObject mJsonObject = null;

    /**
     * 解析接口返回的json文本，获取msg字段的文本消息
     * 
     * @param context 应用上下文
     * @param result json格式文本
     * @return 返回msg字段的文本消息，解析失败时可能为null
     */
    public static String getErrorMessage(Context context, String result) {
        // Stays null when ret or msg cannot be read, since ret is read first and an exception
        // skips the rest.
        String errorMessage = null;
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }

            JSONObject jsonObject = new JSONObject(result);
            int jsonRet = jsonObject.getInt("ret");
            errorMessage = jsonObject.getString("msg"); // 错误信息

            // On success data must also parse as a JSON object; if it does not, the catch below
            // still returns the msg already read.
            if (jsonRet == 0) { // 表示没有错误
                String dataResult = jsonObject.getString("data");
                new JSONObject(dataResult);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return errorMessage;
    }

    /**
     * 解析json文本，判断请求是否执行成功（与服务器端事先约定好的数字一致则表示成功）
     * 
     * @param context 应用上下文
     * @param result 请求的结果文本
     * @return true表示请求正确执行，反之返回false
     */
    public static boolean isSuccess(Context context, String result) {
        // Starts at -1 so that empty input or a reply without ret counts as failure.
        int jsonRet = -1;
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }

            JSONObject jsonObject = new JSONObject(result);
            jsonRet = jsonObject.getInt("ret");
            // ret is stored before msg is read, so a reply with ret 0 but no msg still returns
            // true, after the exception is printed.
            jsonObject.getString("msg"); // 错误信息

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonRet == 0;
    }

    /**
     * Builds one deal from a reply whose data object holds the deal fields; the id comes from the
     * caller, not from the JSON.
     */
    public static TejiaEntity parseTejia(Context context, int id, String result) {
        // Starting with a blank entity means that entity is returned, never null, when input is
        // empty, ret is not 0 or a required field is missing.
        TejiaEntity contentEntity = new TejiaEntity();
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }
            JSONObject jsonObject = new JSONObject(result);
            int jsonRet = jsonObject.getInt("ret");
            if (jsonRet == 0) { // 表示没有错误

                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                // Every get call below throws on a missing key, which abandons the whole deal;
                // only CoverImageH, CoverImage800H and IsBookmarked may be absent.
                String Title_P = jsonObjectData.getString("TitleP");
                String Title = jsonObjectData.getString("Title");
                String Body = jsonObjectData.getString("Body");
                String Summary = jsonObjectData.getString("Summary");
                String Link = jsonObjectData.getString("Link");
                String CoverImage_H;
                // isNull is true for a missing key as well as for a JSON null, so either gives an
                // empty cover string.
                if (jsonObjectData.isNull("CoverImageH")) {
                    CoverImage_H = "";
                } else {
                    CoverImage_H = jsonObjectData.getString("CoverImageH");
                }

                // 大屏幕用需要的数据（布尔资源开关）
                if (context.getResources().getBoolean(2131296258)) {
                    // When that boolean resource is true, a present and non-null CoverImage800H
                    // replaces the cover chosen above; otherwise that cover stays.
                    if (!jsonObjectData.isNull("CoverImage800H")) {
                        CoverImage_H = jsonObjectData.getString("CoverImage800H");
                    }
                }

                String ThumbImage = jsonObjectData.getString("ThumbImage");
                String Contenturl = jsonObjectData.getString("Url");
                String CtimeFormat1 = jsonObjectData.getString("CtimeFormat1");
                int UpCount = jsonObjectData.getInt("UpCount");
                String TermEnd = jsonObjectData.getString("TermEnd");
                int DownCount = jsonObjectData.getInt("DownCount");

                String Source = jsonObjectData.getString("Source");
                boolean IsSoldOut = jsonObjectData.getBoolean("IsSoldOut");
                boolean IsTermEnd = jsonObjectData.getBoolean("IsTermEnd");

                JSONArray jsonArrayBusinessHour = jsonObjectData.getJSONArray(ApiUrls.BUSINESS_HOURS);
                List<String> businessHourList = new ArrayList<String>();
                for (int i = 0; i < jsonArrayBusinessHour.length(); i++) {
                    String temp_str = jsonArrayBusinessHour.getString(i);
                    // Entries equal to "不限" are left out, so an array holding only that value
                    // gives an empty list.
                    if (!temp_str.equals("不限")) {
                        businessHourList.add(temp_str);
                    }
                }

                JSONArray jsonArrayFestival = jsonObjectData.getJSONArray(ApiUrls.FESTIVALS);
                List<String> festivalList = new ArrayList<String>();
                for (int i = 0; i < jsonArrayFestival.length(); i++) {
                    String temp_str = jsonArrayFestival.getString(i);
                    // Same filter as the business hours, applied to the festivals.
                    if (!temp_str.equals("不限")) {
                        festivalList.add(jsonArrayFestival.getString(i));
                    }
                }

                JSONArray jsonArrayAvailableTime = jsonObjectData.getJSONArray(ApiUrls.AVAILABLE_TIMES);
                List<String> tmpList = new ArrayList<String>();
                for (int j = 0; j < jsonArrayAvailableTime.length(); j++) {
                    String date = jsonArrayAvailableTime.getString(j);
                    // Null or empty entries are skipped before the first character is taken, since
                    // subSequence(0, 1) needs at least one character.
                    if (!TextUtils.isEmpty(date)) {
                        String filterDate = null;
                        String firstChar = (String) date.subSequence(0, 1);
                        // A range must be exactly 23 characters, '[' then two 10-character dates
                        // around one separator and a closing character: from is substring(1, 11)
                        // and to is substring(12, 22), while the characters at 11 and 22 are not
                        // read.
                        if (firstChar.endsWith("[") && date.length() == 23) { // 日期区间：[yyyy-MM-dd?yyyy-MM-dd]
                            String fromDate = date.substring(1, "yyyy-MM-dd".length() + 1);
                            String toDate = date.substring("[yyyy-MM-dd".length() + 1,
                                    "[yyyy-MM-dd".length() + 1 + "yyyy-MM-dd".length());
                            filterDate = CommonUtils.formatShortDate(fromDate) + "~"
                                    + CommonUtils.formatShortDate(toDate);

                        } else if (date.length() == "yyyy-MM-dd".length()) { // yyyy-MM-dd
                            filterDate = CommonUtils.formatShortDate(date);
                        }
                        if (filterDate != null) {
                            tmpList.add(filterDate);
                        }
                    }
                }

                // Category and author objects are required, and their fields are read by the key
                // names kept in ApiUrls.
                JSONObject jsonObjectCategory = jsonObjectData.getJSONObject(ApiUrls.CATEGORY);
                CategoryEntity categoryEntity = new CategoryEntity();
                categoryEntity.setCategory_Id(jsonObjectCategory.getInt(ApiUrls.CATEGORY_ID));
                categoryEntity.setCategory_Name(jsonObjectCategory.getString(ApiUrls.CATEGORY_NAME));
                categoryEntity.setCategory_Pid(jsonObjectCategory.getInt(ApiUrls.CATEGORY_PID));
                categoryEntity.setCategory_Py(jsonObjectCategory.getString(ApiUrls.CATEGORY_PY));

                JSONObject jsonObjectAuthor = jsonObjectData.getJSONObject(ApiUrls.AUTHOR);
                AuthorEntity authorEntity = new AuthorEntity();
                authorEntity.setmAuthorAvatarAddress(jsonObjectAuthor.getString(ApiUrls.AUTHOR_AVATAR));
                authorEntity.setmAuthorID(jsonObjectAuthor.getInt(ApiUrls.AUTHOR_ID));
                authorEntity.setmAuthorName(jsonObjectAuthor.getString(ApiUrls.AUTHOR_NAME));

                // has() is checked first because getBoolean throws on a missing key; absent means
                // not bookmarked.
                boolean IsBookmarked = jsonObjectData.has("IsBookmarked") ? jsonObjectData
                        .getBoolean("IsBookmarked") : false;

                // The one cover string fills all three cover arguments and CtimeFormat1 both time
                // arguments, two arguments are always 0, and Summary, ThumbImage and IsBookmarked
                // are set through the setters below.
                contentEntity = new TejiaEntity(id, Contenturl, Title, Title_P, CtimeFormat1,
                        CtimeFormat1, categoryEntity, businessHourList, festivalList, 0, tmpList,
                        TermEnd, IsSoldOut, IsTermEnd, CoverImage_H, CoverImage_H, CoverImage_H,
                        UpCount, DownCount, 0, authorEntity, Body, Link, Source);
                contentEntity.setSummary(Summary);
                contentEntity.setTejia_Pic_ThumbImage(ThumbImage);
                contentEntity.setIsBookmarked(IsBookmarked);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contentEntity;
    }

    /**
     * Returns the up count at index 0 and the down count at index 1 on success; both are read
     * before either is added, so the list is either empty or holds exactly two values.
     */
    public static List<Integer> parseUpDownCounts(Context context, String result) {
        List<Integer> cl = new ArrayList<Integer>();

        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }

            JSONObject jsonObject = new JSONObject(result);
            int jsonRet = jsonObject.getInt("ret");
            if (jsonRet == 0) { // 表示没有错误
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                int upCount = jsonObject2.getInt("Up");
                int downCount = jsonObject2.getInt("Down");

                cl.add(upCount);
                cl.add(downCount);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cl;
    }

    /**
     * Search page: data {total, page, list}. Each deal of the list is read by parseTejia and added
     * to entityList. Without an answer the ret code is -1 and no deal is added.
     */
    public ResultEntity DecodeSearchResult(Context context, String result, List<TejiaEntity> entityList) {
        ResultEntity resultEntity = new ResultEntity(entityList, 0);
        resultEntity.setRetCode(-1);
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }
            JSONObject jsonObject = new JSONObject(result);
            int jsonRet = jsonObject.getInt("ret");
            if (jsonRet == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                List<TejiaEntity> parsed = new ArrayList<TejiaEntity>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // parseTejia expects a whole reply, so each item is wrapped again as {ret: 0,
                    // data: item}; the item's Id field gives the id.
                    JSONObject one = new JSONObject();
                    one.put("ret", 0);
                    one.put("data", item);
                    // A missing Id throws and abandons the page, but other faults inside an item
                    // are caught by parseTejia and leave a blank entity in that slot.
                    parsed.add(parseTejia(context, item.getInt("Id"), one.toString()));
                }
                int total = data.getInt("total");
                int page = data.getInt("page");
                // Deals reach entityList only after total and page have been read, so a failure
                // part-way leaves the caller's list as it was.
                entityList.addAll(parsed);
                resultEntity.setTotal(total);
                resultEntity.setPage(page);
            }
            // Reached only without an exception: a non-zero ret is recorded with no deals added,
            // while any parse failure keeps -1.
            resultEntity.setRetCode(jsonRet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultEntity;
    }

    /**
     * The user's comments: data {list}, each {Id, EntryId, EntryTitle, Content, Ctime, author}.
     * Returns an empty list when the answer is missing or not ok.
     */
    public static List<CommentEntity> DecodeMyCommentResult(Context context, String result) {
        List<CommentEntity> comments = new ArrayList<CommentEntity>();
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("ret") == 0) {
                JSONArray list = jsonObject.getJSONObject("data").getJSONArray("list");
                // An item that fails throws out of the loop, so the comments built before it are
                // still returned.
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // author is optional and gives an empty name and avatar when absent;
                    // EntryTitle is optional too, since optString gives an empty string, while Id,
                    // EntryId, Content and Ctime are required.
                    JSONObject author = item.optJSONObject(ApiUrls.AUTHOR);
                    comments.add(new CommentEntity(item.getInt("Id"), item.getInt("EntryId"),
                            item.optString("EntryTitle"), item.getString("Content"), item.getString("Ctime"),
                            author == null ? "" : author.optString(ApiUrls.AUTHOR_NAME),
                            author == null ? "" : author.optString(ApiUrls.AUTHOR_AVATAR)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return comments;
    }

    /**
     * The user's clues: data {total, checkedTotal, integral, list}. Null when the answer is
     * missing or not ok.
     */
    public static MyClueEntity DecodeMyClueResult(Context context, String result) {
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("ret") == 0) {
                // Gson fills MyClueEntity from the data object alone; a Gson mismatch is caught
                // below like a JSON error and gives null.
                return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), MyClueEntity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first topic of the zt list (data is the list of {id, name, type}), or null.
     */
    public static ZtEntity DecodeZtResult(Context context, String result) {
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("ret") == 0) {
                JSONArray list = jsonObject.getJSONArray("data");
                // Only the first element is used; an empty data array gives null.
                if (list.length() > 0) {
                    JSONObject item = list.getJSONObject(0);
                    return new ZtEntity(item.getInt("id"), item.getString("name"), item.getString("type"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the filter choices in the filter tables: data {loc_from: [name], loc_to: [{name,
     * count}], category: [category], tag_time: [name], loc_to_zone: {zone: [name]}}. A missing or
     * failed answer leaves the tables as they are.
     */
    public void DecodeFilterParamsResult(Context context, String result) {
        try {
            if (result == null || result.length() == 0) {
                throw new JSONException("input string empty.");
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("ret") != 0) {
                return;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            List<String> locFrom = new ArrayList<String>();
            JSONArray arr = data.getJSONArray("loc_from");
            for (int i = 0; i < arr.length(); i++) {
                locFrom.add(arr.getString(i));
            }
            List<LocToEntity> locTo = new ArrayList<LocToEntity>();
            arr = data.getJSONArray("loc_to");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                // Each loc_to item carries a name and an integer count; arr is reused for every
                // array in turn.
                locTo.add(new LocToEntity(item.getString("name"), item.getInt("count")));
            }
            List<CategoryEntity> categories = new ArrayList<CategoryEntity>();
            arr = data.getJSONArray("category");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                // Arguments are passed as id, py, name and pid.
                categories.add(new CategoryEntity(item.getInt(ApiUrls.CATEGORY_ID), item.getString(ApiUrls.CATEGORY_PY),
                        item.getString(ApiUrls.CATEGORY_NAME), item.getInt(ApiUrls.CATEGORY_PID)));
            }
            List<String> tagTime = new ArrayList<String>();
            arr = data.getJSONArray("tag_time");
            for (int i = 0; i < arr.length(); i++) {
                tagTime.add(arr.getString(i));
            }
            // loc_to_zone is optional, optJSONObject giving null when it is absent; each of its
            // keys is a zone whose array lists the names in it.
            JSONObject zones = data.optJSONObject("loc_to_zone");
            List<String> zoneList = new ArrayList<String>();
            Map<String, List<String>> members = new HashMap<String, List<String>>();
            if (zones != null) {
                Iterator<String> keys = zones.keys();
                while (keys.hasNext()) {
                    String zone = keys.next();
                    // zoneList keeps the zones in the order keys() returns them, and members maps
                    // each zone to its names.
                    zoneList.add(zone);
                    List<String> names = new ArrayList<String>();
                    arr = zones.getJSONArray(zone);
                    for (int i = 0; i < arr.length(); i++) {
                        names.add(arr.getString(i));
                    }
                    members.put(zone, names);
                }
            }
            // The database is opened only after every group has been parsed, so a JSON error
            // anywhere aborts with nothing written.
            DataBaseHandler db = new DataBaseHandler(context);
            db.insertFilterLocFrom(locFrom);
            db.insertFilterLocTo(locTo);
            db.insertFilterCategory(categories);
            db.insertTagTimeFrom(tagTime);
            // Zone members are written only when loc_to_zone was present; otherwise no zone insert
            // is made.
            if (zones != null) {
                db.insertFilterLocToZoneMembers(zoneList, members);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
