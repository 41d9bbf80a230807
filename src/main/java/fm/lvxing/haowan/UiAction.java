/*
 * Names the UI and workflow actions, grouped loosely by feature: drawer, image and voice editing,
 * user and social actions, the publishing steps, sharing targets, camera, sticker and filter
 * editing, and coterie actions. The constants carry no fields or behavior of their own. Inserting
 * a constant shifts the ordinal of every constant after it, so anything stored by ordinal would
 * change meaning.
 */
package fm.lvxing.haowan;

public enum UiAction {
    DRAWERLAYOUT_OPEN,
    DRAWERLAYOUT_CLOSE,

    CONTINUE_ADD_IMAGE,
    ADD_IMAGE,
    DEL_IMAGE,
    DISCARD_ORIGINAL_DATA,
    IMAGE,
    VOICE,
    SEARCH_USER_LIST,
    LIKE_LIST,
    USER_MESSAGE_CENTER,
    NEAR,

    COMMENT, //用户评价
    LIKE, //喜欢此用户
    UN_LIKE, //取消喜欢
    FOLLOW_USERS,
    MY_FANS,

    EDIT_AVATAR,
    EDIT_COVER,
    CLEAR,
    DOUBLE_CLICK,
    NEW_MESSAGE,

    CLOSE,

    PHOTOGRAPH,
    CHOOSE_ALBUM,
    TOAST,
    CAMERA,
    ITEM_CLICK,
    LOGIN,
    RELOAD,
    HAOWAN,
    SWIPE_REFRESH_LAYOUT_ENABLE,
    SCROLL_TOP,
    OPERATE_STATE,

    /**
     * Add_ANSWER keeps its mixed case; name() and valueOf use that exact spelling.
     */
    Add_ANSWER,
    EDIT_ANSWER,
    START,
    EDIT,
    ADD,
    SHARE,
    REFRESH,
    ADD_TOPIC,
    EDIT_TOPIC,
    COLLECT, //收藏
    UN_COLLECT, //取消收藏
    IS_ENABLE,

    //publish
    PUBLISH_SUC,
    /**
     * PUBLISH_SUC and PUBLISH_OK are separate constants; neither is an alias of the other.
     */
    PUBLISH_OK,
    PUBLISH_SERVICE_INIT,
    PUBLISH_SERVICE_STOP,
    PUBLISH_COVER_OK,
    PUBLISH_PROGRESSBAR_UPDATE,
    PUBLISH_WORK_BEGIN,
    PUBLISH_START,
    PUBLISH_TOAST,
    TOKEN_PHOTO,
    TOKEN_AUDIO,
    UPLOAD_PHOTO,
    UPLOAD_AUDIO,
    PUBLISH,
    AUDIO,
    IDLE,
    NEXT,

    VOTETAG, //标签
    ASK,
    MODIFY_GENDER,
    MODIFY_NAME,
    MODIFY_ADDR,
    IN_DETAILS,
    IN_USER_CENTER,
    IN_LOCATION,
    IN_LIKED_LIST,
    IN_MORE_COMMENT,
    IN_COMMENT,
    IN_SHARE,
    IN_BIG_PHOTO,
    IN_AD,
    IN_NEAR_ADDR,
    IN_NEAR_USER,
    IN_NEAR_TALK,
    IN_LABEL_HOME,
    BEEN,
    TOGO,
    REPLY,
    DEL,
    DEL_ASK,
    DEL_VOTE_TAG,
    UN_VOTE_TAG,
    VOTE_TAG,

    SHARE_DATA_PREPARE,
    SHARE_SOCIAL,
    SHARE_WEIBO,
    SHARE_WEIXIN,
    SHARE_SPACE,
    SHARE_QZONE,
    SHARE_QQ,
    SHARE_FRIEND,

    TAG_HOME,
    USER_RECOMMEND,
    DAILY_LIST,
    URL,
    INFO_DETAILS,

    //camera
    UNKNOWN,
    TAKE_PICTURE,
    POSE_ALL_HIDE,
    POSE_SELECTED,
    PREVIEW_IMAGE,
    FLASH_MODE_SWITCH,
    POSE_PREVIEW,
    GENERATION_IMAGE,
    ERROR,

    PLAY_TAG,
    STOP_TAG,

    STICKER_LIBS,
    STICKER_CATEGORY_ITEM_CLICK,
    STICKER_ITEM_CLICK,
    STICKER_BAR_CLOSE,  // 贴纸条关闭
    STICKER_ITEM_BAR_CLOSE,  // 贴纸排列关闭
    STICKER_ITEM_BAR_OPEN,   // 贴纸排列打开
    STICKER_ITEM_BAR_CLICK,

    STICKER_STATE,  //贴纸界面状态
    FILTER_STATE,  //滤镜
    FILTER_ITEM_CLICK,
    ANIMATION,

    USER_CENTER,
    //coterie
    LOCATION_TAG,//标签
    /**
     * VOTE and UNVOTE are distinct from VOTE_TAG and UN_VOTE_TAG above; valueOf matches only the
     * exact name.
     */
    VOTE, //点赞
    UNVOTE, //取消赞
    DELETE_COMMENT, //删除评论
    REPLY_COMMENT, //回复评论

    THUMB_CHOOSE,
    SCROLL_CHOOSE,
    TEXT_TAG,
    PLAY_VOICE_TAG,
    STOP_VOICE_TAG,
    SHOW_SLIDE,
    TURNTABLE_ITEM_CLICK,
    TURNTABLE_LONG_CLICK,
    TURNTABLE_ADD,
    TIPS_TAG,
    IMAGE_SAVE_TO_LOCAL,

    POP_ADD_TEXT_LABEL,
    POP_ADD_SOUND_LABEL,
    RESULT_TEXT_LABEL,
    RESULT_SOUND_LABEL,
    STICKER_MOVE_BY_CATEGORY,
    STICKER_MOVE_BY_LIST,
    DISPLAY_DOWN_SIGN,

    CLICK_TAG,
    BEEN_USER_LIST,
    TOGO_USER_LIST,
    IN_COTERIE,
    MY_COTERIE,
    /**
     * FIND_COTERIE is the last constant; appending new ones after it keeps every existing ordinal
     * unchanged.
     */
    FIND_COTERIE

}
