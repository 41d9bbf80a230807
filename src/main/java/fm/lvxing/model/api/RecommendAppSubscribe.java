/*
 * Fetches the recommended-app list through HttpApi.listRecommendedApps and builds it by hand with
 * org.json instead of Gson. Success is judged by a text search for "ret":0, in the raw body. After
 * that, each entry of the data array becomes one RecommendAppEntity, in array order. The list is
 * emitted once and followed by completion; every other outcome ends in onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.RecommendAppEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class RecommendAppSubscribe implements Observable.OnSubscribe<List<RecommendAppEntity>> {
    final RemoteApiImpl client;
    final Map params;

    RecommendAppSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super List<RecommendAppEntity>> subscriber) {
        fetchRecommendApps(subscriber);
    }

    public void fetchRecommendApps(Subscriber<? super List<RecommendAppEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.listRecommendedApps(client.context, params);
                if(!TextUtils.isEmpty(response)){
                    // The match is on exact text, so "ret": 0, with a space, or ret as the last
                    // key as in "ret":0}, does not match and gives ServerException("RecommendApp
                    // Err").
                    if(response.contains("\"ret\":0,")){
                        List<RecommendAppEntity> list=new ArrayList<RecommendAppEntity>();
                        JSONObject jsonObject=new JSONObject(response);
                        // A missing or non-array data field throws JSONException, which is
                        // reported as NetworkException; an empty array yields an empty list.
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        // each entry is an array of four strings
                        for (int i=0;i<jsonArray.length();i++){
                            // An entry with fewer than four items throws here or below; items
                            // after index 3 are ignored.
                            JSONArray arrayI =jsonArray.getJSONArray(i);
                            String versionStr =arrayI.getString(0);
                            String title =arrayI.getString(1);
                            String url=arrayI.getString(2);
                            String imgurl=arrayI.getString(3);
                            // The constructor order differs from the array order:
                            // ["2.1","Title","u","i"] becomes new
                            // RecommendAppEntity("u","i","2.1","Title").
                            RecommendAppEntity recommendAppEntity=new RecommendAppEntity(url,imgurl,versionStr,title);
                            list.add(recommendAppEntity);
                        }
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new ServerException("RecommendApp Err"));
                    }
                }else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
