/*
 * Feeds a staggered grid of one user's posts. Before the first appendItems call the adapter
 * reports no rows. After it, an empty list shows one full-width empty-state row; otherwise each
 * post gets a row, plus a trailing loading row until setNoMore(true) is called. Item rows scale
 * their image to the post's aspect ratio at the given column width and pass taps on the image or
 * the location text to a PersonalItemListener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomeAdapter extends RecyclerView.Adapter<PersonalHomeAdapter.PersonalViewHolder> {
	private LayoutInflater inflater;
	private List<Haowan> items;
	private PersonalItemListener listener;
	private int itemWidth;
	private int emptyHeight;
	private boolean noMore;
	/**
	 * View type codes; getItemViewType, createHolder and the holder constructor all branch on
	 * them.
	 */
	private static int TYPE_ITEM = 0;
	private static int TYPE_EMPTY = 1;
	private static int TYPE_LOADING = 2;
	/**
	 * Starts true so the grid stays blank until the first batch arrives; only appendItems sets it
	 * to false.
	 */
	private boolean loading = true;
	private boolean isSelf;
	private PersonalHomePageActivity activity;
	public PersonalHomeAdapter(PersonalHomePageActivity activity, int width, boolean isSelf){
		inflater = LayoutInflater.from(activity);
		items = new ArrayList<>();
		itemWidth = width;
		this.isSelf = isSelf;
		this.activity = activity;
	}

	public void setNoMore(boolean part) {
		this.noMore = part;
		// The loading row sits at index items.size(), so that is the position removed: with 6
		// posts, position 6 goes away. With no posts there is no loading row, only the empty row.
		if (noMore && items.size() > 0) {
			notifyItemRemoved(items.size());
		}
	}

	public void setEmptyHeight(int height) {
		emptyHeight = height;
	}

	public void setListener(PersonalItemListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemViewType(int position) {
		// The empty check comes first, so with no posts position 0 is the empty row even while
		// noMore is false.
		if (position == 0 && items.size() == 0) {// 空数据
			return TYPE_EMPTY;
		} else if (!noMore && position == items.size()) {// 正在加载
			return TYPE_LOADING;
		} else {
			return TYPE_ITEM;
		}
	}
	
	public void bindHolder(PersonalViewHolder holder, int position) {
		int itemType = getItemViewType(position);
		// Loading rows are left unbound because their layout has nothing to fill in.
		if (itemType == TYPE_ITEM) {
			Haowan haowan = items.get(position);
			holder.bind(haowan);
		} else if(itemType == TYPE_EMPTY){
			holder.bindEmpty(isSelf);
		}
	}

	@Override
	public int getItemCount() {
		// The count is 0 while loading is true. After that it is 1 for the empty row, size + 1
		// while more may load, or size once noMore is set. For example, 5 posts with noMore false
		// gives 6.
		return loading ? 0 : items.size() == 0 ? 1 : !noMore ? items.size() + 1
				: items.size();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Ends the loading state and announces each new position. With 4 existing and 3 new posts,
	 * positions 4, 5 and 6 are inserted. The first call refreshes the whole list; after that an
	 * empty list announces nothing.
	 */
	public void appendItems(List<Haowan> its) {
		int pos = items.size();
		boolean first = loading;
		loading = false;
		items.addAll(its);
		if (first) {
			notifyDataSetChanged();
			return;
		}
		int end = items.size();
		for (; pos < end; ++pos) {
			notifyItemInserted(pos);
		}
	}

	public PersonalViewHolder createHolder(ViewGroup parent, int viewType) {
		PersonalViewHolder holder = null;
		if (viewType == TYPE_EMPTY) {
			// 空状态
			View emptyView = inflater.inflate(
					R.layout.public_default_empty, parent, false);
			holder = new PersonalViewHolder(emptyView, viewType);
		} else if (viewType == TYPE_LOADING) {
			// 正在加载
			View loadingView = inflater.inflate(
					R.layout.person_adpter_loading, parent, false);
			holder = new PersonalViewHolder(loadingView, viewType);
		} else {
			View v = inflater.inflate(R.layout.personal_item, parent, false);
			holder = new PersonalViewHolder(v, viewType);
		}
		return holder;
	}

	class PersonalViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		ImageView image;
		TextView location;
		Haowan photo;
		//空状态
		RelativeLayout emptyLayout;
		ImageView emptyImage;
		TextView emptyText;
		
		/**
		 * Click listeners are attached only if a listener was already set when this holder was
		 * created; calling setListener later does not reach existing holders.
		 */
		public PersonalViewHolder(View item, int viewType) {
			super(item);
			if (viewType == TYPE_ITEM) {
				location = (TextView) item.findViewById(R.id.tv1);
				image = (ImageView) item.findViewById(R.id.img1);
				if (listener != null) {
					location.setOnClickListener(this);
					image.setOnClickListener(this);
				}
			} else if (viewType == TYPE_EMPTY) {
				// The empty row is made full-span so it stretches across every column of the
				// staggered grid; match-parent params are created when the inflated view has none.
				StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) item.getLayoutParams();
				if (lp == null) {
					lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				}
				lp.setFullSpan(true);
				item.setLayoutParams(lp);
				
				// The root of the empty layout must be a RelativeLayout for this cast to work.
				emptyLayout = (RelativeLayout)item;
				emptyImage = (ImageView) item.findViewById(R.id.public_default_empty_image);
				emptyText = (TextView) item.findViewById(R.id.public_default_empty_txt);
			} 
		}

		public void bind(Haowan photo) {
			this.photo = photo;
			location.setText(photo.getLocation());
			// The image height is scaled to keep the post's aspect ratio at itemWidth: an 800 by
			// 600 image at itemWidth 360 gets 600 * 360 / 800 = 270. If the stored height is not
			// positive, the view's height is left as it was.
			int h = photo.getPhoto().getImage().getHeight();
			if (h > 0) {
				int w = photo.getPhoto().getImage().getWidth();
				image.getLayoutParams().height = h * itemWidth / w;
			}
			// Glide requests are tied to the activity, and a failed load shows the card default
			// picture.
			Glide.with(activity).load(photo.getPhoto().getImage().getUrlAsWidthLimitMiddle()).error(R.drawable.card_default_pic).into(image);
		}
		
		public void bindEmpty(boolean isSelf) {
			// emptyHeight comes from setEmptyHeight and is 0 until that is called.
			emptyLayout.getLayoutParams().height = emptyHeight;
			emptyLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
			emptyImage.setImageDrawable(inflater.getContext().getResources().getDrawable(R.drawable.hint_post));
			// The message differs depending on whether the page belongs to the viewer.
			emptyText.setText(isSelf ? "我太懒了，居然什么都没留下"
					: "TA什么都没留下，一定是天蝎座");
		}

		@Override
		public void onClick(View v) {
			// photo is the post from the most recent bind, so the ids passed belong to the row
			// currently shown.
			if (listener != null) {
				switch (v.getId()) {
				case R.id.img1:
					listener.openHaowanDetail(photo.getId());
					break;
				case R.id.tv1:
					listener.openLocation(photo.getLocation(), photo.getPoiId());
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Implemented by the host to open a post's detail by id, or a location by its name and POI id.
	 */
	public static interface PersonalItemListener {
		public void openLocation(String location, int poiId);

		public void openHaowanDetail(int id);
	}

	@Override
	public void onBindViewHolder(PersonalViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public PersonalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
