/*
 * String keys for reading fields of a deal detail reply. The first three are literal field names.
 * The others take their values from APIConfig constants, so they always equal those constants and
 * change with them.
 */
package fm.lvxing.model.constants;

import fm.lvxing.config.APIConfig;

/**
 * JSON keys of the deal detail reply read by utils.JSONHelper.
 */
public class ApiUrls {
    public static final String BUSINESS_HOURS = "BusinessHours";
    public static final String FESTIVALS = "Festivals";
    public static final String AVAILABLE_TIMES = "AvailableTimes";
    public static final String CATEGORY = APIConfig.JSON_Field_Tejia_Category;
    public static final String CATEGORY_ID = APIConfig.JSON_Field_Category_Id;
    public static final String CATEGORY_NAME = APIConfig.JSON_Field_Category_Name;
    public static final String CATEGORY_PID = APIConfig.JSON_Field_Category_Pid;
    public static final String CATEGORY_PY = APIConfig.JSON_Field_Category_Pinyin;
    public static final String AUTHOR = APIConfig.JSON_Field_Tejia_Author;
    public static final String AUTHOR_ID = APIConfig.JSON_Field_Author_ID;
    public static final String AUTHOR_AVATAR = APIConfig.JSON_Field_Author_AvatarAddress;
    public static final String AUTHOR_NAME = APIConfig.JSON_Field_Author_Name;
}
