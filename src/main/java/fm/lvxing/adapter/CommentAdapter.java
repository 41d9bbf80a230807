/*
 * List adapter for CommentEntity rows, showing the username, HTML-rendered content, the related
 * entry title, the time and an avatar loaded by the shared image loader. deleteCell animates a
 * row's height down to zero, then removes the item at the given index and sets needInflate on that
 * row's holder. getView checks this flag and inflates a fresh row instead of reusing the collapsed
 * one. Click and long-click listeners are attached only when they are non-null.
 */
package fm.lvxing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.entity.CommentEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.Utils;
import fm.lvxing.widget.CircleImageView;

import java.util.List;

@SuppressLint("InflateParams")
public class CommentAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<CommentEntity> mCommentList;
	private int mPosition;
	private Context mCtx;
	private DisplayImageOptions options;
	private ListView mListView;
	private OnClickListener OnItemClickListener;
	private OnLongClickListener OnItemLongClickListener;

	public CommentAdapter(Context context,List<CommentEntity> commentlist, int position, ListView listview, OnClickListener onItemClick,OnLongClickListener onItemLongClick) {
		mCtx = context;
		OnItemClickListener = onItemClick;
		OnItemLongClickListener=onItemLongClick;
		mInflater = LayoutInflater.from(context);
		mCommentList = commentlist;
		mPosition = position;
		mListView = listview;

		// Uses card_default_cover while loading, for an empty URI and on failure. Images are
		// cached on disk but not in memory, decoded at a power-of-two sample size in ARGB_8888,
		// and fade in over 1000 ms when loaded from network or disk but not from memory.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.card_default_cover).showImageForEmptyUri(R.drawable.card_default_cover).showImageOnFail(R.drawable.card_default_cover)
				.resetViewBeforeLoading(false).cacheInMemory(false).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(1000, true, true, false)).considerExifParams(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		return mCommentList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the comment id, not the position.
		return mCommentList.get(position).getCommentid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		CommentEntity mCurrentItem = mCommentList.get(position);

		if (convertView == null) {
			// Inflated with no parent, so the layout root's own layout params are not applied.
			convertView = mInflater.inflate(R.layout.my_comment_item_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.needInflate=false;
			viewHolder.tv_username = (TextView) convertView.findViewById(R.id.user_name);
			viewHolder.tv_content = (TextView) convertView.findViewById(R.id.user_comment);
			viewHolder.tv_ctime = (TextView) convertView.findViewById(R.id.comment_time);
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.comment_connected_name);
			viewHolder.iv_entrycover = (ImageView) convertView.findViewById(R.id.comment_cover);
			viewHolder.iv_useravatar = (CircleImageView) convertView.findViewById(R.id.user_avatar);
			viewHolder.rl_item=(RelativeLayout) convertView.findViewById(R.id.comment_root);
			// Null listeners are skipped, so the adapter also works as a display-only list.
			if(OnItemClickListener!=null){
				viewHolder.rl_item.setOnClickListener(OnItemClickListener);
			}
			if(OnItemLongClickListener!=null){
				viewHolder.rl_item.setOnLongClickListener(OnItemLongClickListener);
			}
			convertView.setTag(viewHolder);
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// a row collapsed by deleteCell must not be reused as is
			if (holder.needInflate) {
				convertView = mInflater.inflate(R.layout.my_comment_item_layout, null);
				viewHolder = new ViewHolder();
				viewHolder.needInflate=false;
				viewHolder.tv_username = (TextView) convertView.findViewById(R.id.user_name);
				viewHolder.tv_content = (TextView) convertView.findViewById(R.id.user_comment);
				viewHolder.tv_ctime = (TextView) convertView.findViewById(R.id.comment_time);
				viewHolder.tv_title = (TextView) convertView.findViewById(R.id.comment_connected_name);
				viewHolder.iv_entrycover = (ImageView) convertView.findViewById(R.id.comment_cover);
				viewHolder.iv_useravatar = (CircleImageView) convertView.findViewById(R.id.user_avatar);
				viewHolder.rl_item=(RelativeLayout) convertView.findViewById(R.id.comment_root);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
		}
		viewHolder.tv_username.setText(mCurrentItem.getUsername());
		// Html.fromHtml turns the markup into styled spans before display.
		viewHolder.tv_content.setText(Html.fromHtml(mCurrentItem.getContentHtml()));
		viewHolder.tv_title.setText(mCurrentItem.getEntryTitle());
		viewHolder.tv_ctime.setText(mCurrentItem.getCtime());
		// The load runs asynchronously, and the default cover shows in the avatar view until it
		// finishes.
		CommonUtils.getImageLoader(mCtx).displayImage(mCurrentItem.getHeadimg(), viewHolder.iv_useravatar, options);
		final RelativeLayout rl_item=viewHolder.rl_item;
		// For example, entry 7 and comment 42 give "7,42".
		viewHolder.rl_item.setContentDescription(mCurrentItem.getEntryid() + "," + mCurrentItem.getCommentid());
		
		return convertView;
	}

	/**
	 * v must be the row view that carries a ViewHolder tag. index must still point at the same
	 * comment when the 400 ms animation ends, otherwise the wrong item is removed or remove throws
	 * IndexOutOfBoundsException.
	 */
	private void deleteCell(final View v, final int index) {
		AnimationListener al = new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				mCommentList.remove(index);

				ViewHolder vh = (ViewHolder) v.getTag();
				// Without this flag the collapsed row, whose height is reduced and which is GONE,
				// would be recycled for the next item.
				vh.needInflate = true;

				notifyDataSetChanged();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}
		};
		collapse(v,al);
	}
	/**
	 * The height shrinks linearly with interpolated time from the measured height. For example, at
	 * 200 px and 0.25 it is 200 − 50 = 150 px. At time 1 the view is set to GONE instead of height
	 * 0. v must already be measured and have layout params.
	 */
	private void collapse(final View v,AnimationListener rl) {
		final int initialHeight = v.getMeasuredHeight();

		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
				} else {
					v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}
			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		if(rl!=null){
			anim.setAnimationListener(rl);
		}
		
		anim.setDuration(400);
		
		v.startAnimation(anim);
	}

	/**
	 * needInflate marks a holder whose view was collapsed by deleteCell and must not be recycled.
	 */
	public class ViewHolder {
		TextView tv_username, tv_content, tv_title, tv_ctime;
		ImageView iv_entrycover;
		CircleImageView iv_useravatar;
		RelativeLayout rl_item;
		public boolean needInflate;
	}
}
