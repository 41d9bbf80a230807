package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Captures UserMessageCenterFragment.CommentListResponse as a runtime Type so Gson's fromJson can
 * build that generic response.
 */
class MessageRefreshTypeToken extends TypeToken<UserMessageCenterFragment.CommentListResponse> {
    final MessageRefreshOnSubscribe parent;

    MessageRefreshTypeToken(MessageRefreshOnSubscribe messageRefreshOnSubscribe) {
        this.parent = messageRefreshOnSubscribe;
    }
}
