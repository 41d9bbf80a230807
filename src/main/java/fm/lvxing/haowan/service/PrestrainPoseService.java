/*
 * Prefetches the pose list and its images into a disk cache named "pose" from an IntentService.
 * onHandleIntent works only when a network is connected and it is not Wi-Fi, opens the cache once,
 * then fetchPoseList stores the raw list JSON under the key "pose", parses it and downloads each
 * listed image that is not cached yet. IntentService handles intents one at a time on its worker
 * thread, so the blocking HTTP calls and the single shared buffer are used by one thread.
 */
package fm.lvxing.haowan.service;

import android.app.IntentService;
import android.content.Intent;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.google.gson.Gson;

import fm.lvxing.domain.entity.PoseEntity;
import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.cache.AudioCache;
import fm.lvxing.util.cache.DiskCache;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Queue;

public class PrestrainPoseService extends IntentService {
    private final OkHttpClient httpClient = new OkHttpClient();
    private AudioCache cache;
    /**
     * Reused for every download as a 1024-byte copy chunk.
     */
    private byte[] buffer = new byte[1024];

    public PrestrainPoseService() {
        super("PrestrainPoseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Prefetch runs only for a connected non-Wi-Fi network; any other state leaves the intent
        // with nothing done.
        if(CommonUtils.isNetworkConnected(getApplicationContext()) && !CommonUtils.isWifiConnected(getApplicationContext())){
            try {
                // The cache is opened lazily, once. An IOException leaves it null, and
                // fetchPoseList then does nothing.
                if(cache == null) cache = new AudioCache(getApplicationContext(), "pose");
            } catch (IOException e) {
                cache = null;
            }
            fetchPoseList();
        }
    }

    private void fetchPoseList(){
        if(cache!=null){
            Request request = new Request.Builder().url("https://api.example/api/v2/pose/list").build();
            try{
                String json = httpClient.newCall(request).execute().body().string();
                if(!StringUtils.isEmpty(json)){
                    // The raw JSON is cached before parsing, so it is stored even if parsing later
                    // throws.
                    cache.put("pose", json);
                    // The PrestrainPoseListToken instance supplies the generic
                    // ResponseResult<PoseListEntity> type that Gson needs.
                    ResponseResult<PoseListEntity> responseResult = new Gson().fromJson(json, new PrestrainPoseListToken(this).getType());
                    if(responseResult != null){
                        // collect every image of each pose, then download the ones not cached yet
                        Queue<String> urls = new LinkedList<>();
                        // Four URLs are queued per pose, so three poses queue twelve entries,
                        // duplicates and nulls included.
                        for(PoseEntity entity : responseResult.getData().getList()){
                            urls.offer(entity.getPoseImage());
                            urls.offer(entity.getPreview());
                            urls.offer(entity.getTipsImage());
                            urls.offer(entity.getPreViewSmall());
                        }
                        String url = urls.poll();
                        // Null or empty URLs are skipped; polling continues until the queue is
                        // empty.
                        while(url != null || !urls.isEmpty()){
                            // The contains check skips images already cached, so repeated runs
                            // only fetch new ones.
                            if(!StringUtils.isEmpty(url) && !cache.contains(url)){
                                downloadImage(url);
                            }
                            url = urls.poll();
                        }
                    }
                }
            }catch (Exception e){

            }
        }
    }

    private void downloadImage(String url){
        try{
            // A null editor skips this URL without a request.
            DiskCache.CacheEditor editor = cache.edit(url);
            if(editor != null){
                Request request = new Request.Builder().url(url).build();
                InputStream in = httpClient.newCall(request).execute().body().byteStream();
                BufferedInputStream bis = new BufferedInputStream(in);
                OutputStream out = null;
                try {
                    // The body is written to stream index 0 of the cache entry.
                    out = editor.newOutputStream(0);
                    int size;
                    while((size = bis.read(buffer)) != -1){
                        out.write(buffer, 0, size);
                    }
                } finally {
                    try {
                        if(out != null) out.close();
                    } finally {
                        bis.close();
                    }
                }
                // Commits only after the whole body is copied, and the cache is flushed after each
                // image.
                editor.commit();
                cache.flush();
                in.close();
            }
        }catch (Exception e){

        }
    }
}
