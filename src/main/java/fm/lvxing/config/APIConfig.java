/*
 * Holds the app's shared constants: server endpoint URLs, query-parameter names, JSON key names,
 * list-view flags and category color codes. Callers join these URLs with their own query text; for
 * example, EntryListFragment builds its list request as API_Search plus "?_ts=..." and its query
 * string. Every field is public static and not final, so any code can reassign one, and every
 * later reader then sees the new value.
 */
package fm.lvxing.config;

public class APIConfig {
    /**
     * Has no query part, so callers must start their parameters with "?"; EntryListFragment
     * appends "?_ts=" here.
     */
    public static String API_Search = "http://travel-deals.example/api/v1/entry/search";
    /**
     * Already carries list_tag and the app_zt_type/app_zt_value pair, with the value
     * percent-encoded, so extra parameters must be joined with "&", not "?".
     */
    public static String API_Search_recent = "http://travel-deals.example/api/v1/entry/search?list_tag=app_zt&app_zt_type=tag_time&app_zt_value=%E5%9B%BD%E5%BA%86";
    /**
     * The weekend and around lists reuse the search endpoint with a fixed list_tag, so any further
     * parameters start with "&".
     */
    public static String API_Search_weekend = "http://travel-deals.example/api/v1/entry/search?list_tag=weekend";
    public static String API_Search_around = "http://travel-deals.example/api/v1/entry/search?list_tag=around";

    /**
     * extend_loc_to_zone=1 is already in the query, so appended filters need a leading "&".
     */
    public static String API_search_get_filter_params = "http://travel-deals.example/api/v1/get-filter-params?extend_loc_to_zone=1";


	//用户信息
	public static String API_User_GetUser = "http://user.travel-deals.example/bind-qq/login-for-app";
	/**
	 * Unlike the other endpoints, this one uses https on an external host.
	 */
	public static String API_QQ_GetUserInfo = "https://openmobile.qq.com/user/get_simple_userinfo";
	
	//常用方法
	//特价-投票-发表
    public static String API_Function_UpDown = "http://travel-deals.example/api/v1/entry/dig";
    /**
     * Shares the comment-add path below and differs only by the a=create-token query.
     */
    public static String API_Function_GetToken = "http://travel-deals.example/entry/ajax-comment-add?a=create-token";
    public static String API_Function_Comment = "http://travel-deals.example/entry/ajax-comment-add";
    public static String API_Function_GetMyComment = "http://travel-deals.example/api/v1/get-my-comments";
    public static String API_Function_GetMyRecievedComment = "http://travel-deals.example/api/v1/get-my-received-comments";
    public static String API_Function_GetTejiaDetail = "http://travel-deals.example/api/v1/entry/detail";
    public static String API_Function_DeleteMyComment = "http://travel-deals.example/entry/ajax-comment-delete";
    
    /**
     * The v1 and v2 list URLs differ only in their version segment.
     */
    public static String API_Function_GetZt = "http://travel-deals.example/api/v1/get-zt-list";
	public static String API_Function_GetZtV2 = "http://travel-deals.example/api/v2/get-zt-list";

    //升级检测
    public static String API_Fuction_CheckUpdate = "http://travel-deals.example/api/v1/check-update?platform=android";
    
    //抢购api
    public static String API_All_Rush_Buy = "http://travel-deals.example/api/v1/get-all-rush-buy";
    
    //获取single的抢购信息
    public static String API_Entry_Rush_Buy = "http://travel-deals.example/api/v1/entry/rush-buy";
    
    //抢购成功提交
    public static String API_Entry_Rush_Buy_Add = "http://travel-deals.example/api/v1/user-rush-buy-add";
    
    //用户已抢购的产品Id列表
	public static String API_Entry_Rush_Buy_Added = "http://travel-deals.example/api/v1/get-user-rush-buy-added";
	
	//推荐APP
	public static String API_App_Recommend = "http://travel-deals.example/api/v1/get-app-recommend";
	
	//收藏特价
	public static String API_Entry_Bookmark = "http://travel-deals.example/api/v1/entry-bookmark";
	
	//已收藏特价
	public static String API_User_Bookmarked_Entry_List = "http://travel-deals.example/api/v1/get-user-bookmarked-entry-list";

    //Search query param
    public static String API_Search_Param_Pagesize="pagesize";
    /**
     * Parameter names for the search endpoint. EntryListFragment writes pagesize, page, loc_from,
     * loc_to, category and tag_time as string literals with the same values rather than reading
     * these fields, so renaming a field here does not reach it.
     */
    public static String API_Search_Param_Page="page";
    public static String API_Search_Param_Keyword="keyword";
    public static String API_Search_Param_Loc_From="loc_from";
    public static String API_Search_Param_Loc_To="loc_to";
    public static String API_Search_Param_Category="category";
    public static String API_Search_Param_Tag_Time="tag_time";
    public static String API_Search_Param_Date_From="date_from";
    public static String API_Search_Param_Date_To="date_to";
    /**
     * This is the same key that API_Search_weekend and API_Search_around already fix in their
     * URLs.
     */
    public static String API_Search_Param_List_Tag="list_tag";
    public static String API_Search_Param_Geo="geo";
    
    //CLUE
    public static String API_Function_GetMyClue="http://travel-deals.example/api/v1/get-my-clues";
    public static String API_Function_DeleteMyClue="http://travel-deals.example/api/v1/delete-clue";
    public static String API_Function_AddClue="http://travel-deals.example/api/v1/add-clue";
    
    //search query param
    public static String API_Search_Param_ZT_Type="app_zt_type";
    /**
     * Pairs with app_zt_type above; these are the two keys already embedded in API_Search_recent.
     */
    public static String API_Search_Param_ZT_Value="app_zt_value";
    
    //搜索JSON字段TEJIA
    public static String JSON_Field_Tejia_Id="Id";
    public static String JSON_Field_Tejia_Url="Url";
    public static String JSON_Field_Tejia_Title="Title";
    public static String JSON_Field_Tejia_TitleP="TitleP";
    public static String JSON_Field_Tejia_Ctime="Ctime";
    public static String JSON_Field_Tejia_CtimeDate="CtimeDate";
    public static String JSON_Field_Tejia_Category="Category";
    /**
     * Lowercase, unlike every other deal key here, so the case must be kept exactly.
     */
    public static String JSON_Field_Tejia_Author ="author";
    public static String JSON_Field_Tejia_TermType ="TermType";
    public static String JSON_Field_Tejia_TermDaysAll ="TermDaysAll";
    public static String JSON_Field_Tejia_TagStatusArr = "TagStatusArr";
    public static String JSON_Field_Tejia_LocToArr = "LocToArr";
    public static String JSON_Field_Tejia_LocFromArr = "LocFromArr";
    public static String JSON_Field_Tejia_TermEnd = "TermEnd";
    public static String JSON_Field_Tejia_IsSoldOut = "IsSoldOut";
    public static String JSON_Field_Tejia_IsTermEnd = "IsTermEnd";
    /**
     * Five picture keys, each suffix a distinct key that must match the server's spelling.
     */
    public static String JSON_Field_Tejia_Pic_100 = "Pic_100";
    public static String JSON_Field_Tejia_Pic_480 = "Pic_480";
    public static String JSON_Field_Tejia_Pic_480h = "Pic_480h";
    public static String JSON_Field_Tejia_Pic_800 = "Pic_800";
    public static String JSON_Field_Tejia_Pic_800h = "Pic_800h";
    public static String JSON_Field_Tejia_Visits = "Visits";
    public static String JSON_Field_Tejia_CounterUp = "CounterUp";
    public static String JSON_Field_Tejia_CounterDown = "CounterDown";
    public static String JSON_Field_Tejia_CommentsTotal = "CommentsTotal";

    //特价分类字段
    public static String JSON_Field_Category_Id="Id";
    public static String JSON_Field_Category_Pinyin="Pinyin";
    public static String JSON_Field_Category_Name="Name";
    public static String JSON_Field_Category_Pid="Pid";
    
    //作者信息字段
    public static String JSON_Field_Author_ID="Id";
    /**
     * The avatar address is read from the Headimg key, and the display name from Username.
     */
    public static String JSON_Field_Author_AvatarAddress="Headimg";
    public static String JSON_Field_Author_Name="Username";
    
    
	//其它 
    public static int Flag_ListView_Refresh = 1;
    public static int Flag_ListView_More = 2;
    /**
     * Ten rows per page; EntryListFragment does not read this and requests 20 through its own
     * mPageSize.
     */
    public static int Flag_ListView_PageSize = 10;
    
    //网站分类的颜色
    public static int Color_Category_jipiao = 1;
    public static int Color_Category_jiudian = 2;
    public static int Color_Category_ziyouxing = 3;
    public static int Color_Category_menpiao = 4;
    public static int Color_Category_menpiaotaocan = 5;
    public static int Color_Category_qianzheng = 6;
    public static int Color_Category_gentuanyou = 7;
	public static int Color_Category_geili = 8;
	public static int Color_Category_other = 9;
	public static int Color_Category_youji = 10;
	public static int Color_Category_zixun = 11;
	public static int Color_Category_youlun = 12;

	
}
