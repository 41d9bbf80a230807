package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Captures UserMessageCenterFragment.VoteListResponse as a runtime Type so Gson's fromJson can
 * build that generic response.
 */
class MessageLoadMoreTypeToken extends TypeToken<UserMessageCenterFragment.VoteListResponse> {
    final MessageLoadMoreOnSubscribe parent;

    MessageLoadMoreTypeToken(MessageLoadMoreOnSubscribe messageLoadMoreOnSubscribe) {
        this.parent = messageLoadMoreOnSubscribe;
    }
}
