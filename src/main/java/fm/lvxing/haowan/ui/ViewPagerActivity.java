/*
 * Shows a list of images in a swipeable pager. The PAGE extra picks both how the ENTRY extra is
 * read and which TabPagerAdapter setter receives it, and INT picks the first page. Each case
 * builds the adapter with the same arguments, hands it the list, attaches it and then moves to the
 * start page. This way the adapter has its data before the pager asks it for pages.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.adapter.TabPagerAdapter;
import fm.lvxing.tejia.R;

import java.util.List;

public class ViewPagerActivity extends BaseActivity {
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    TabPagerAdapter pagerAdapter;
    List<PhotoBuilder> previewPhotos;
    List<AnswerImage> answerImages;
    List<HaowanPhoto.Image> topicPhotos;

    PageType pageType;
    Intent intent;
    int startPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_viewpager);
        ButterKnife.inject(this);
        intent = getIntent();
        pageType = (PageType) intent.getSerializableExtra("PAGE");
        // Defaults to the first page when INT is absent.
        startPosition = intent.getIntExtra("INT", 0);
        // A missing PAGE extra leaves pageType null, and switching on it throws
        // NullPointerException.
        switch (pageType) {
            case PUBLISH_PREVIEW_IAMGEVIEW:
                // Photo builders arrive as a parcelable list, while the topic images below come as
                // one serializable object cast to a list without a type check.
                previewPhotos = intent.getParcelableArrayListExtra("ENTRY");

                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageType,this);
                pagerAdapter.setPhotoBuilders(previewPhotos);
                mViewPager.setAdapter(pagerAdapter);
                // Passing true animates the scroll to startPosition.
                mViewPager.setCurrentItem(startPosition, true);

                break;
            case ADD_ANSWER:
            case ANSWER_DETAIL:
                answerImages = intent.getParcelableArrayListExtra("ENTRY");
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageType,this);
                pagerAdapter.setAnswerImages(answerImages);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setCurrentItem(startPosition, true);

                break;

            case PREVIEW_TOPIC_PHOTO:
                topicPhotos = (List<HaowanPhoto.Image>) intent.getSerializableExtra("ENTRY");

                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageType,this);
                pagerAdapter.setPhotoImages(topicPhotos);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setCurrentItem(startPosition, true);

                break;
            // Any other page type leaves the pager without an adapter, so nothing is shown.
            default:
                break;
        }
    }
}
