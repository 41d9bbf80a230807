/*
 * Fetches a page of comment notifications for the message center. With a connection it sends the
 * fragment's offset and pageSize, parses the body with the fragment's gson, emits the result and
 * completes. Going offline, an empty body or any exception ends in a bare onError with no cause,
 * because the catch discards the exception.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class MessageRefreshOnSubscribe implements Observable.OnSubscribe {
    final UserMessageCenterFragment fragment;

    MessageRefreshOnSubscribe(UserMessageCenterFragment userMessageCenterFragment) {
        this.fragment = userMessageCenterFragment;
    }

    @Override
    public void call(Object obj) {
        fetchFirstPage((Subscriber) obj);
    }

    public void fetchFirstPage(Subscriber<? super UserMessageCenterFragment.CommentListResponse> subscriber) {
        if (NetworkUtils.isConnected(this.fragment.getActivity())) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                // offset is set by the subscriber from each reply's pos, so the same code serves
                // the first page and the pages after it.
                hashMap.put("offset", Long.toString(this.fragment.offset));
                hashMap.put("pagesize", Integer.toString(this.fragment.pageSize));
                String json = HttpUtils.get(this.fragment.getActivity(), ApiConfig.notificationComments, hashMap);
                if (!TextUtils.isEmpty(json)) {
                    // The response is emitted whatever its ret is; MessageRefreshSubscriber checks
                    // ret and shows the error message.
                    subscriber.onNext((UserMessageCenterFragment.CommentListResponse) this.fragment.gson.fromJson(json, new MessageRefreshTypeToken(this).getType()));
                    subscriber.onCompleted();
                    return;
                }
            } catch (Exception e) {
            }
        }
        subscriber.onError(new Exception());
    }
}
