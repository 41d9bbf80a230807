package fm.lvxing.model.api;

/**
 * ApiConfig URLs under the names the volley screens use.
 */
public class ApiUrls {
    public static final String USER_INFO = ApiConfig.USER_INFO_URL;
    public static final String USER_PROFILE = ApiConfig.haowanProfile;
    public static final String HAOWAN_LIST = ApiConfig.haowanList;
    public static final String FOLLOW_TAGS = ApiConfig.haowanWatchList;
}
