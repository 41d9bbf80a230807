/*
 * Fetches one page of vote notifications for the message center. With a connection it sends the
 * fragment's current offset, parses the body with the fragment's gson, emits the result and
 * completes. Going offline, an empty body or any thrown exception all end in a bare onError with
 * no cause, because the catch swallows the exception.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class MessageLoadMoreOnSubscribe implements Observable.OnSubscribe {
    final UserMessageCenterFragment fragment;

    MessageLoadMoreOnSubscribe(UserMessageCenterFragment userMessageCenterFragment) {
        this.fragment = userMessageCenterFragment;
    }

    @Override
    public void call(Object obj) {
        fetchNextPage((Subscriber) obj);
    }

    public void fetchNextPage(Subscriber<? super UserMessageCenterFragment.VoteListResponse> subscriber) {
        if (NetworkUtils.isConnected(this.fragment.getActivity())) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                // offset is a long on the fragment that the subscriber sets from the previous
                // reply's pos; this request sends no page size.
                hashMap.put("offset", Long.toString(this.fragment.offset));
                String json = HttpUtils.get(this.fragment.getActivity(), ApiConfig.notificationVotes, hashMap);
                if (!TextUtils.isEmpty(json)) {
                    // The response is emitted whatever its ret is; MessageLoadMoreSubscriber is
                    // the one that checks ret.
                    subscriber.onNext((UserMessageCenterFragment.VoteListResponse) this.fragment.gson.fromJson(json, new MessageLoadMoreTypeToken(this).getType()));
                    subscriber.onCompleted();
                    return;
                }
            } catch (Exception e) {
            }
        }
        subscriber.onError(new Exception());
    }
}
