/*
 * List adapter that renders one row per ClueEntity from a caller-owned list, which is stored as
 * given and not copied. Each row shows the title, the reason prefixed by a coloured "推荐理由：" label,
 * the time, and a status icon and label chosen by the entity's integer status. The caller's click
 * and long-click listeners are attached to each row's root layout once, when the row is first
 * inflated. Because those listeners are shared, the root's content description carries
 * "entryId,clueId,status" so the handler can identify the row that was hit.
 */
package fm.lvxing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.lvxing.entity.ClueEntity;
import fm.lvxing.tejia.R;

import java.util.List;

@SuppressLint("InflateParams")
public class ClueAdapter extends BaseAdapter {
	private Context mCtx;
	private LayoutInflater mInflater;
	private List<ClueEntity> clueEntityList;
	private ListView mListView;
	private OnClickListener OnItemClickListener;
	private OnLongClickListener OnItemLongClickListerner;

	public ClueAdapter(Context context, List<ClueEntity> cluelist, ListView listview, OnClickListener onItemClick, OnLongClickListener onItemLongClick) {
		mCtx = context;
		OnItemClickListener = onItemClick;
		mInflater = LayoutInflater.from(context);
		clueEntityList = cluelist;
		mListView = listview;
		OnItemLongClickListerner=onItemLongClick;
	}

	@Override
	public int getCount() {
		// Reads the list's size on every call, so changes the caller makes to the list appear
		// after notifyDataSetChanged.
		return clueEntityList.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null. A row's data is reached through getItemId or the root's content description
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the clue's own id, so it stays tied to the entity rather than to the row's
		// position.
		return clueEntityList.get(position).getClueId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClueEntity mCurrentItem = clueEntityList.get(position);
		ClueViewHolder holder;
		int status = mCurrentItem.getStatus();
		// A new row is inflated, its views are looked up and the listeners attached only here. A
		// recycled row takes its holder from the tag and keeps the listeners it already has.
		if (convertView == null) {
			holder = new ClueViewHolder();
			convertView = mInflater.inflate(R.layout.my_clue_item_layout, null);
			holder.clue_title = (TextView) convertView.findViewById(R.id.clue_title);
			holder.clue_reason = (TextView) convertView.findViewById(R.id.clue_reason);
			holder.clue_time = (TextView) convertView.findViewById(R.id.clue_cluetime);
			holder.clue_status = (ImageView) convertView.findViewById(R.id.clue_icon);
			holder.clue_status_label = (TextView) convertView.findViewById(R.id.clue_status);
			holder.clue_suggestion = (TextView) convertView.findViewById(R.id.clue_suggestion);
			holder.clue_item = (RelativeLayout) convertView.findViewById(R.id.clue_root);
			holder.clue_item.setOnClickListener(OnItemClickListener);
			holder.clue_item.setOnLongClickListener(OnItemLongClickListerner);
			convertView.setTag(holder);
		} else {
			holder = (ClueViewHolder) convertView.getTag();
		}
		holder.clue_title.setText(mCurrentItem.getTitle());

		String label = "推荐理由：";
		// If getReason returns null, string concatenation shows the text "null" after the label.
		SpannableStringBuilder spannable = new SpannableStringBuilder(label + mCurrentItem.getReason());
		// The span covers characters 0 to label.length(), so only the 5-character prefix is
		// coloured and the reason keeps the default colour.
		spannable.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.clue_reason_label)), 0, label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		holder.clue_reason.setText(spannable);
		holder.clue_time.setText(mCurrentItem.getClueTime());
		// The raw status is kept as the label's tag, alongside its copy in the content
		// description.
		holder.clue_status_label.setTag(status);
		// Each known branch resets the suggestion's text and visibility because a recycled row
		// still holds the previous row's state. A status outside 0 to 3 matches no case, so the
		// row keeps the previous icon and label.
		switch(status){
		case 0://待审核
			holder.clue_status_label.setText("待审核");
			holder.clue_status_label.setText(null);
			holder.clue_status.setImageResource(R.drawable.ic_baoliao_waiting);
			holder.clue_status_label.setTextColor(convertView.getResources().getColor(R.color.clue_status_color));
			holder.clue_suggestion.setText(null);
			holder.clue_suggestion.setVisibility(View.GONE);
			break;
		case 2://审核成功
			holder.clue_status.setImageResource(R.drawable.ic_baoliao_passed);
			holder.clue_status_label.setText(null);
			holder.clue_status_label.setTextColor(convertView.getResources().getColor(R.color.clue_label));
			holder.clue_suggestion.setText(null);
			holder.clue_suggestion.setVisibility(View.GONE);
			break;
		case 1://审核失败
			// Status 1 is the only case that shows the suggestion view, with the "驳回：" prefix
			// coloured the same way as the reason label.
			holder.clue_suggestion.setVisibility(View.VISIBLE);
			String label2 = "驳回：";
			holder.clue_status_label.setText(null);
			SpannableStringBuilder spannable2 = new SpannableStringBuilder(label2 + mCurrentItem.getSuggestion());
			spannable2.setSpan(new ForegroundColorSpan(convertView.getResources().getColor(R.color.clue_reason_label)), 0, label2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			holder.clue_suggestion.setText(spannable2);
			holder.clue_status.setImageResource(R.drawable.ic_baoliao_failed);
			holder.clue_status_label.setTextColor(convertView.getResources().getColor(R.color.clue_label));
			break;
		case 3://获得积分
			// For example, an integral of 20 shows "20积分".
			holder.clue_status_label.setText(mCurrentItem.getIntegral() + "积分");		
			holder.clue_status.setImageResource(R.drawable.ic_baoliao_passed);
			holder.clue_status_label.setTextColor(convertView.getResources().getColor(R.color.clue_label));
			holder.clue_suggestion.setText(null);
			holder.clue_suggestion.setVisibility(View.GONE);
			break;
		}
		// For example, entry 7, clue 42 and status 3 give "7,42,3".
		holder.clue_item.setContentDescription(mCurrentItem.getEntryId() + "," + mCurrentItem.getClueId() + "," + status);
		return convertView;
	}

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	public final class ClueViewHolder {
		public TextView clue_title, clue_reason, clue_time, clue_status_label, clue_suggestion;
		public ImageView  clue_status;
		public RelativeLayout clue_item;
	}
}
