/*
 * Shows one photo in a fragment: newInstance packs the photo into the arguments, onCreateView
 * inflates the layout, and onViewCreated binds the image view and then loads the photo's image
 * into it with a placeholder drawable.
 */
package fm.lvxing.haowan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

public class HaowanListPhotoFragment extends BaseFragment {

    @InjectView(R.id.img1)
    ImageView imageView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private HaowanPhoto photo;

    /**
     * The arguments are the only route for the photo; onViewCreated reads back the same "entity"
     * key, so a fragment created any other way has null arguments.
     */
    public static HaowanListPhotoFragment newInstance(HaowanPhoto photo) {
        HaowanListPhotoFragment fragment = new HaowanListPhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", photo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container adds the returned view itself.
        View layout = inflater.inflate(R.layout.fragment_haowan_list_photo, container, false);


        return layout;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before displayImage, which needs imageView to be set.
        ButterKnife.inject(this, view);

        imageLoader = CommonUtils.getImageLoader(getActivity());
        displayOptions = CommonUtils.imageOptions(R.drawable.card_default_pic);

        // photo comes from newInstance's arguments; a null photo or image throws here.
        photo = (HaowanPhoto) getArguments().getSerializable("entity");
        // Both size arguments passed to buildUrl are 600.
        imageLoader.displayImage(ImageUrlBuilder.buildUrl(photo.getImage().getUrl(), 600, 600), imageView, displayOptions);
    }

}
