/*
 * Pages through explore tags in a ViewPager, four per page, each page being a RecyclerView in a
 * two-column grid. instantiateItem inflates a page, gives it a child adapter over that page's
 * slice of the shared tag list and adds it to the container, and destroyItem takes it off again.
 * The child adapter and its holders are inner classes, so they use the outer inflater, context and
 * listener. A tap on a cell hands that cell's tag to the ExploreCallback.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

import java.util.List;

public class ExploreTagAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    private List<ExploreTagEntity> tags;
    private ExploreCallback listener;

    public ExploreTagAdapter(Context context, List<ExploreTagEntity> tags, ExploreCallback listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page view itself is the key returned by instantiateItem, so identity comparison is
        // enough.
        return view == obj;
    }

    // four tags per page
    @Override
    public int getCount() {
        // Dividing by 4d keeps the fraction before rounding up: 9 tags give 3 pages, the last
        // holding one tag, and 0 tags give 0 pages.
        return (int) Math.ceil(tags.size() / 4d);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final View view = inflater.inflate(R.layout.fragment_haowan_entry_explore_item, container, false);
        // The inflated layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerView.addItemDecoration(new ExploreTagSpacingDecoration(this));
        // Page p shows indexes 4p up to but not including min(4p + 4, size); for 9 tags page 2 is
        // subList(8, 9). subList is a view over tags, not a copy.
        recyclerView.setAdapter(new ExploreTagChildAdapter(tags.subList(position * 4,
                Math.min(position * 4 + 4, tags.size()))));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    class ExploreTagChildAdapter extends RecyclerView.Adapter<ExploreTagChildAdapter.ExploreTagChildViewHolder> {

        private List<ExploreTagEntity> tags;

        public ExploreTagChildAdapter(List<ExploreTagEntity> tags) {
            this.tags = tags;
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        @Override
        public void onBindViewHolder(ExploreTagChildViewHolder holder, int position) {
            holder.bind(tags.get(position));
        }

        @Override
        public ExploreTagChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ExploreTagChildViewHolder(inflater.inflate(R.layout.fragment_haowan_entry_explore_item_child,
                    parent, false));
        }

        class ExploreTagChildViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.img1) ImageView mImageView;
            @InjectView(R.id.tv1) TextView mTitleView;
            @InjectView(R.id.tv2) TextView mTotal;
            private ExploreTagEntity tag;

            public ExploreTagChildViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            public void bind(ExploreTagEntity tag) {
                this.tag = tag;
                // The tag's image reference, 300 by 300 and the CROP mode go through
                // ImageUrlBuilder to form the URL Glide loads.
                Glide.with(context).load(ImageUrlBuilder.buildUrl(tag.getImage(),
                        300, 300, ImageUrlBuilder.ImageCropMode.CROP)).into(mImageView);
                mTitleView.setText(tag.getName());
                mTotal.setText(Integer.toString(tag.getLocations()));
            }

            @OnClick(R.id.relativeLayout1)
            void startTagExplore() {
                // Reports the tag from the latest bind; with no listener the tap is ignored.
                if (listener != null) listener.onTagSelected(tag);
            }
        }
    }
}
