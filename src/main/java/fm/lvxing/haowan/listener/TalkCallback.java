/*
 * Receives a TalkList with a cache flag, a sent-result String, an unread count and a refreshing
 * toggle.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.TalkList;

public interface TalkCallback extends ErrorCodeCallback {

    void onTalksLoaded(TalkList talkList, boolean isCache);

    void onTalkSent(String result);

    void onCountChanged(int unreadCount);

    void setRefreshing(boolean refreshing);
}
