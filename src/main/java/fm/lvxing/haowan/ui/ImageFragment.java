/*
 * Displays one image inside a three-state flipper: child 0 shows once loading starts, child 1
 * holds the loaded image and child 2 marks a failure. newInstance stores a page type and an entry
 * under fixed argument keys. onViewCreated reads the page type back and uses it to decide how to
 * read the entry and turn it into an image URL. The image loader and display options are set in
 * onCreateView, which runs before onViewCreated, so they are ready when the URL is loaded.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;

public class ImageFragment extends BaseFragment {

  @InjectView(R.id.img1)ImageView imageView;
  @InjectView(R.id.viewflipper) ViewFlipper mFlipper;
  private DisplayImageOptions displayOptions;
  private ImageLoader imageLoader;
  private PageType page;

  /**
   * An empty public constructor lets the framework re-create the fragment; the data travels in the
   * arguments bundle, which is restored along with it.
   */
  public ImageFragment() {

  }

  /**
   * Each factory stores its entry under the same 'ENTRY' key, this one as Serializable and the
   * next two as Parcelable, so the page type must match the type onViewCreated reads for that
   * page.
   */
  public static ImageFragment newInstance(PageType page, HaowanPhoto.Image image) {
    ImageFragment imageFragment = new ImageFragment();
    Bundle bun = new Bundle();
    bun.putSerializable("PAGE", page);
    bun.putSerializable("ENTRY", image);
    imageFragment.setArguments(bun);
    return imageFragment;
  }

  public static ImageFragment newInstance(PageType page, PhotoBuilder builder) {
    ImageFragment imageFragment = new ImageFragment();
    Bundle bun = new Bundle();
    bun.putSerializable("PAGE", page);
    bun.putParcelable("ENTRY", builder);
    imageFragment.setArguments(bun);
    return imageFragment;
  }
  public static ImageFragment newInstance(PageType page, AnswerImage answerImage) {
    ImageFragment imageFragment = new ImageFragment();
    Bundle bun = new Bundle();
    bun.putSerializable("PAGE", page);
    bun.putParcelable("ENTRY", answerImage);
    imageFragment.setArguments(bun);
    return imageFragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    imageLoader = CommonUtils.getImageLoader(getActivity());
    displayOptions = CommonUtils.defaultImageOptions();
    return inflater.inflate(R.layout.fragment_image, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.inject(this, view);

    Bundle arg = getArguments();
    page = (PageType) arg.getSerializable("PAGE");

    // Without a page type nothing is loaded and the flipper keeps its initial child.
    if (page == null) return;

    String url = null;
    switch (page) {
      case PUBLISH_PREVIEW_IAMGEVIEW:
        PhotoBuilder builder = arg.getParcelable("ENTRY");
        url = StringUtils.toFileUrl(builder.getPublishPath());
        break;
      case PREVIEW_TOPIC_PHOTO:
        HaowanPhoto.Image entry = (HaowanPhoto.Image)arg.getSerializable("ENTRY");
        url = entry.getUrl();
        break;
      case ADD_ANSWER:
      case ANSWER_DETAIL:
        AnswerImage answerImage = arg.getParcelable("ENTRY");
        // Returns without loading when the answer image or its path is missing.
        if (answerImage == null || TextUtils.isEmpty(answerImage.path))
          return;
        // Type 1 is a file path turned into a file URL and type 2 is used as given; any other type
        // leaves url null, so nothing is displayed.
        if (answerImage.type == 1) {
          url = StringUtils.toFileUrl(answerImage.path);
        } else if (answerImage.type == 2) {
          url = answerImage.path;
        }
        break;
    }

    // Page types not listed in the switch also leave url null and skip loading.
    if (!TextUtils.isEmpty(url)) {
      imageLoader.displayImage(url, imageView, displayOptions, new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String s, View view) {
          mFlipper.setDisplayedChild(0);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
          mFlipper.setDisplayedChild(2);
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
          // A finished load without a bitmap counts as a failure, the same as onLoadingFailed and
          // onLoadingCancelled.
          if (bitmap != null) {
            mFlipper.setDisplayedChild(1);
          } else {
            mFlipper.setDisplayedChild(2);
          }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
          mFlipper.setDisplayedChild(2);
        }
      });
    }
  }
}
