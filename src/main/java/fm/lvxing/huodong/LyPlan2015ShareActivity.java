/*
 * Turns an incoming link carrying share parameters into the app's own share URI aimed at the
 * WeChat timeline. It launches that URI and closes at once without showing anything.
 */
package fm.lvxing.huodong;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import fm.lvxing.haowan.BaseActivity;

/**
 * 2015旅游计划 分享引导页
 */
@Deprecated
public class LyPlan2015ShareActivity extends BaseActivity {

    private String imageUrl;
    private String title;
    private String description;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //页面入口 会传递分享标题 描述 图片地址 链接
        //进行打开这个页面 完成分享
        Uri data = getIntent().getData();
        // Without data, the four fields stay null when the share URI is built.
        if (data != null) {
            imageUrl = data.getQueryParameter("img");
            url = data.getQueryParameter("url");
            title = data.getQueryParameter("title");
            description = data.getQueryParameter("desc");
        }

        // Parameter names change on the way through: img becomes imgurl, and description is sent
        // as desc. app is fixed to weixin_timeline.
        Uri fireDataUri = Uri.parse("lxfm://lvxing.fm/share").buildUpon()
                .appendQueryParameter("app", "weixin_timeline")
                .appendQueryParameter("title", title)
                .appendQueryParameter("desc", description)
                .appendQueryParameter("imgurl", imageUrl)
                .appendQueryParameter("url", url)
                .build();

        Intent fireIntent = new Intent(Intent.ACTION_VIEW);
        fireIntent.setData(fireDataUri);
        startActivity(fireIntent);
        finish();
    }
}
