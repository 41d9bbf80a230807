/*
 * One pager page showing a single photo with its tag views laid over it in a FrameLayout.
 * newInstance puts the photo and page index into the fragment arguments, and onCreate reads them
 * back. onCreateView binds the views and image-loading helpers, and onViewCreated attaches a
 * global-layout listener to the ViewFlipper; reLoad attaches another after a loading timeout.
 * Tapping the image toggles tag visibility when not zoomed, panning while zoomed hides the tags,
 * and tapping a tag opens HaowanTagActivity for text tags or plays voice tags.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.VoiceTagView;

import org.lasque.tusdk.core.view.TouchImageView;

import java.util.Iterator;

public class SlideFragment extends BaseFragment implements View.OnClickListener, LoadingView.LoadingListener, TouchImageView.OnTouchImageViewListener {
    HaowanPhoto photo;
    @InjectView(R.id.framelayout)
    FrameLayout mFrameLayout;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.img1)
    TouchImageView mTouchImageView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    int displayWidth;
    int position = 0;

    /**
     * Arguments survive fragment recreation, which constructor fields would not; the photo goes in
     * with putSerializable under "entity" and comes back in onCreate.
     */
    public static SlideFragment newInstance(HaowanPhoto photo, int position) {
        SlideFragment pageFragment = new SlideFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", photo);
        arguments.putInt("position", position);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //读取参数
        final Bundle arguments = getArguments();
        photo = ( HaowanPhoto ) arguments.get("entity");
        position = arguments.getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.haowan_preview_pager_item, container, false);
        ButterKnife.inject(this, rootView);
        imageLoader = CommonUtils.getImageLoader(getActivity());
        displayOptions = CommonUtils.imageOptions(R.drawable.card_default_pic);
        // The display width is read from the host activity each time the view is created.
        displayWidth = getHostActivity().getDisplayWidth();
        return rootView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mLoadingView.setOnLoadingListener(this);
        observeLayout();
    }

    private void observeLayout() {
        //监听布局变化
        mViewFlipper.getViewTreeObserver().addOnGlobalLayoutListener(new SlideFragmentLayoutListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view instanceof VoiceTagView) {
            VoiceTagView vTView = ( VoiceTagView ) view;
            if (vTView.getmTagType() == VoiceTagView.TagType.TEXT) {
                Intent intent = new Intent(getActivity(), HaowanTagActivity.class);
                intent.putExtra("tag", vTView.getTagLabel());
                startActivity(intent);
            }
            else {
                vTView.play();
            }
        }
        else {
            // While zoomed in, taps on the image do nothing; otherwise visibility follows
            // photo.isShowTag as it stands after inContrast.
            if(mTouchImageView.getCurrentZoom() > 1) return;
            photo.inContrast();
            // Child 0 of mFrameLayout is left alone; only children from index 1 on, the tag views
            // added by addTagViews, change visibility.
            for (int index = 1; index < mFrameLayout.getChildCount(); index ++) {
                mFrameLayout.getChildAt(index).setVisibility(photo.isShowTag() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onLoadingTimeout() {
        mLoadingView.hide();
        mViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void onMove() {
        // Panning while zoomed hides every tag and records that in the photo, so a later tap at
        // normal zoom starts from the hidden state.
        if(mTouchImageView.getCurrentZoom() > 1) {
            photo.setShowTag(false);
            for (int index = 1; index < mFrameLayout.getChildCount(); index ++) {
                mFrameLayout.getChildAt(index).setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btnload)
    void reLoad() {
        // observeLayout adds a fresh global-layout listener so the page can react to the next
        // layout pass after the retry.
        mLoadingView.retry();
        mViewFlipper.setDisplayedChild(0);
        observeLayout();
    }

    /**
     * 为图片添加标签View
     */
    final void addTagViews(HaowanPhoto photo, FrameLayout flowLayout, int width, int height) {
        //确保标签View只有新生成的标签View
        for (int index = flowLayout.getChildCount() - 1; index >= 1; index --)
            flowLayout.removeViewAt(index);
        //不断地添加新标签
        Iterator<HaowanTag> tagIterator = photo.getTags().iterator();
        // Earlier tag views after child 0 were removed from the last index down, so repeated calls
        // do not stack duplicates. Each tag gets a size-12 text or voice view, placed by
        // LayoutUtils by mapping the photo's coordinate size onto the given width and height, with
        // this fragment handling its clicks.
        while (tagIterator.hasNext()) {
            HaowanTag tag = tagIterator.next();
            VoiceTagView tagView;
            if(!tag.isVoice()) {
                tagView = new VoiceTagView(getActivity(), 12, tag.getLabel(),
                        tag.getDirection() == HaowanTag.Direction.POSITIVE ? VoiceTagView.TagDirection.POSITIVE : VoiceTagView.TagDirection.REVERSE);
            }
            else {
                tagView = new VoiceTagView(getActivity(), 12, tag.getSoundSrc(), ( int ) tag.getDuration());
            }
            tagView.setLayoutParams(LayoutUtils.createTagLayoutParams(tag, tagView, photo.getCoordWidth(), photo.getCoordHeight(), width, height));
            tagView.setOnClickListener(this);
            flowLayout.addView(tagView);
        }
    }
}
