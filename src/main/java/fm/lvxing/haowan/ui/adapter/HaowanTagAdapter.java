/*
 * Shows a tag's posts in a staggered-grid RecyclerView, with an optional full-width header at
 * position 0 when a header bean is set. Item type 0 is the header and 1 is a post card. When a
 * header exists, adapter positions map to haowans index position - 1. Cards store the user id,
 * post id and poi id on their views at bind time. The adapter itself is the click listener: it
 * reads those ids back and passes them to a TagActionListener. Side margins for cards are set as
 * each view is attached.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.AttTagHeaderBean;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.ui.HaowanTagActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HaowanTagAdapter extends RecyclerView.Adapter<HaowanTagAdapter.TagViewHolder> implements View.OnClickListener {
	private AttTagHeaderBean header;
	private HaowanTagActivity activity;
	private LayoutInflater inflater;
	private List<Haowan> haowans;
	/**
	 * Card width and gap in pixels, used for cover heights and side margins; screenWidth sizes the
	 * header image.
	 */
	private int cardWidth = 0;
	private int spacing = 0;
	private int screenWidth = 0;
    private TagActionListener tagListener;

	public HaowanTagAdapter(HaowanTagActivity activity, int spacing, int cardWidth, int screenWidth, TagActionListener tagListener) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		haowans = new ArrayList<Haowan>();
        this.tagListener = tagListener;
		this.cardWidth = cardWidth;
		this.spacing = spacing;
		this.screenWidth = screenWidth;
	}

	/**
	 * No notify call is made here, so a changed header appears only when the list is next
	 * refreshed.
	 */
	public void setHeader(AttTagHeaderBean bean) {
		this.header = bean;
	}


	/**
	 * Removes from the last index down, notifying each index, so no index shifts before it is
	 * notified.
	 */
	public void clearHaowans() {
		for (int i = haowans.size()-1; i > -1; i--) {
			haowans.remove(i);
			notifyItemRemoved(i);
		}
	}

	/**
	 * Appends one post at a time and notifies the haowans index of each.
	 */
	public void addHaowans(List<Haowan> datas) {
		for (Haowan hw : datas) {
			haowans.add(hw);
			notifyItemInserted(haowans.size() - 1);
		}
	}

	@Override
	public int getItemCount() {
		// A set header adds one row in front of the posts.
		return header == null ? haowans.size() : haowans.size()+1;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 only for position 0 when a header is set; every other position is a post card.
		return header == null || position > 0 ? 1 : 0;
	}

    public TagViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
        TagViewHolder holder;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.haowan_tag_fragment_header, parent, false);
            holder = new TagViewHolder(view, viewType);
        } else {
            View v = inflater.inflate(R.layout.fragment_haowan_tag_item, parent, false);
            holder = new TagViewHolder(v, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        bindTagViewHolder(holder, position);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagViewHolder(parent, viewType);
    }

	public void bindTagViewHolder(TagViewHolder holder, int pos) {
		if (getItemViewType(pos) != 0) {
			// Shifts past the header, so adapter position 1 reads haowans index 0.
			pos = header == null ? pos : pos -1;
			Haowan hw = (Haowan) haowans.get(pos);
			// Each post is expected to have at least one photo; the first photo sets the card's
			// shape.
			int haowanImgHeight = ((HaowanPhoto) hw.getPhotos().get(0)).getImage().getHeight();
			// When the image height is not positive, the cover keeps whatever height its layout
			// params already have.
			if (haowanImgHeight > 0) {
				int haowanImgWidth = ((HaowanPhoto) hw.getPhotos().get(0)).getImage().getWidth();
				// Scales the cover to the card width while keeping the image's aspect ratio;
				// multiplying before dividing keeps integer precision. E.g. 600 high, 800 wide,
				// card 340 plus spacing 10 gives 600*350/800 = 262.
				holder.cover.getLayoutParams().height = haowanImgHeight*(cardWidth+spacing)/haowanImgWidth;
			}
			// The user id is stored as text in the content description so onClick can parse it
			// back; the author view gets the same id.
			holder.avatar.setContentDescription(Integer.toString(hw.getUser().getId()));
			Glide.with(activity).load(hw.getUser().getHeadImgUrl())
					.error(R.drawable.default_avatar)
					.into(holder.avatar);
			holder.author.setContentDescription(Integer.toString(hw.getUser().getId()));
			holder.author.setText(hw.getUser().getUserName());
			holder.location.setText(hw.getLocation());
			// The poi id is stored as the location view's tag for onClick to read.
			holder.location.setTag(hw.getPoiId());
			int haowanImageWidth = ((HaowanPhoto) hw.getPhotos().get(0)).getImage().getWidth();
			holder.cover.setContentDescription(Integer.toString(hw.getId()));
			Glide.with(activity).load(((HaowanPhoto) hw.getPhotos().get(0)).getImage().getUrlAsWidthLimitMiddle())
					.error(R.drawable.card_default_pic)
					.into(holder.cover);
		} else {
			// The header spans every column; missing LayoutParams are replaced with width -1
			// (MATCH_PARENT) and height -2 (WRAP_CONTENT).
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
			if (layoutParams == null) {
				layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
			}

			layoutParams.setFullSpan(true);
			holder.itemView.setLayoutParams(layoutParams);

			android.view.ViewGroup.LayoutParams imgLayoutParams = holder.headerImage.getLayoutParams();
			// Full screen width at a 640:240 ratio, e.g. 1080 px wide gives 405 px high; the
			// 720x270 image requested below has the same ratio.
			imgLayoutParams.height = (screenWidth * 240) / 640;
			imgLayoutParams.width = screenWidth;

			holder.headerTitle.setText(header.getDescription());
			Glide.with(activity).load(ImageUrlBuilder.buildUrl(header.getImage(), 720, 270, ImageUrlBuilder.ImageCropMode.CROP))
					.error(R.drawable.card_default_pic)
					.into(holder.headerImage);
		}
	}

	public void applyFullSpanMargins(TagViewHolder holder) {
        // Runs the base attach callback, since onViewAttachedToWindow delegates here.
        super.onViewAttachedToWindow(holder);
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Only views that are not full span get margins: span 0 gets a left margin of spacing, any
        // other span a right one, and the header gets none.
        if (lp != null && !lp.isFullSpan()) {
            if (lp.getSpanIndex() == 0) {
                lp.setMargins(spacing, 0, 0, 0);
            } else {
                lp.setMargins(0, 0, spacing, 0);
            }
        }
	}

	@Override
	public void onViewAttachedToWindow(TagViewHolder holder) {
		applyFullSpanMargins(holder);
	}

    @Override
    public void onClick(View view) {
        // The ids parsed below were placed on these views by bindTagViewHolder.
        switch (view.getId()) {
            case R.id.flow_haowan_tag_photo:
            case R.id.flow_haowan_tag_author: {
                int userId = 0;
                try {
                    userId = Integer.parseInt(view.getContentDescription().toString());
                } catch (NumberFormatException ignore){}
                tagListener.onAuthorClick(userId);
                break;
            }
            case R.id.flow_haowan_cover: {
                int haowanId = 0;
                try {
                    haowanId = Integer.parseInt(view.getContentDescription().toString());
                } catch (NumberFormatException ignore){}
                tagListener.onCoverClick(haowanId);
                break;
            }

            case R.id.flow_haowan_location: {
                TextView locationView = (TextView) view;
                String location = locationView.getText().toString();
                // Reads back the poi id stored by bindTagViewHolder; the cast expects an Integer
                // tag.
                int poiId = (Integer) locationView.getTag();
                tagListener.onLocationClick(location, poiId);
                break;
            }
            default:
                break;
        }
    }

	/**
	 * Receives the ids that onClick recovers from a tapped card.
	 */
	public interface TagActionListener {
        void onAuthorClick(int userId);
        void onCoverClick(int haowanId);
        void onLocationClick(String location, int poiId);
	}

	class TagViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView author;
        private ImageView cover;
        private TextView location;

        private ImageView headerImage;
        private TextView headerTitle;

		/**
		 * Only the views for the holder's type are looked up; the others stay null. Card views
		 * share this adapter as their click listener.
		 */
		public TagViewHolder(View itemView, int viewType) {
			super(itemView);

            if (viewType == 1) {
                this.avatar = (CircleImageView) itemView.findViewById(R.id.flow_haowan_tag_photo);
                this.author = (TextView) itemView.findViewById(R.id.flow_haowan_tag_author);
                this.cover = (ImageView) itemView.findViewById(R.id.flow_haowan_cover);
                this.location = (TextView) itemView.findViewById(R.id.flow_haowan_location);

                this.avatar.setOnClickListener(HaowanTagAdapter.this);
                this.author.setOnClickListener(HaowanTagAdapter.this);
                this.cover.setOnClickListener(HaowanTagAdapter.this);
                this.location.setOnClickListener(HaowanTagAdapter.this);
            } else {
                this.headerImage = (ImageView) itemView.findViewById(R.id.headerImage);
                this.headerTitle = (TextView) itemView.findViewById(R.id.headerTitle);
            }
		}
	}
}
