/*
 * ListView adapter for tag suggestions with an optional first row for the typed keyword. setTags
 * rebuilds the list and, when the keyword is not empty, puts a SimpleTag holding a fixed label and
 * the keyword in front of the given tags. That row has view type 0 and is drawn in bold with the
 * label before the keyword. Every other row has type 1 and shows only its tag text. getView reuses
 * rows through a holder stored in the view's tag.
 */
package fm.lvxing.haowan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fm.lvxing.haowan.model.search.SimpleTag;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class TagListAdapter extends BaseAdapter {

    private List<SimpleTag> tags;
    private LayoutInflater inflater;
    private int transparentColor;
    /**
     * Set by setTags and read by getItemViewType; it decides whether row 0 is the keyword row.
     */
    private boolean hasKeywordRow;

    public TagListAdapter(Context context) {
        tags = new ArrayList<SimpleTag>();
        inflater = LayoutInflater.from(context);
        transparentColor = context.getResources().getColor(R.color.white_transparent_background);
    }

    public void setTags(List<SimpleTag> newTags, String keyword) {
        tags.clear();
        // TextUtils.isEmpty treats null and "" the same, so neither one adds a keyword row.
        hasKeywordRow = !TextUtils.isEmpty(keyword);
        if (hasKeywordRow) {
            tags.add(new SimpleTag("添加标签：", keyword));
        }
        tags.addAll(newTags);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is type 0 only when a keyword row was added.
        return position == 0 && hasKeywordRow ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getTag(position);
    }

    public SimpleTag getTag(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        TagViewHolder holder = null;
        if (convertView == null) {
            holder = new TagViewHolder();
            // Inflated with no parent, which the class-level SuppressLint covers.
            convertView = inflater.inflate(R.layout.history_item_layout,null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.history_item_id);
            holder.textView = (TextView) convertView.findViewById(R.id.history_text);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.history_delete);
            // The delete button is hidden and the background set once per new view, so reused
            // views keep both.
            holder.deleteButton.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundColor(transparentColor);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        SimpleTag tag = getTag(position);
        StringBuffer sb = new StringBuffer();
        // Bold is set only for type 0 and never undone; because getViewTypeCount is 2, ListView
        // reuses views only within the same type, so the bold does not reach type 1 rows.
        if (type == 0) {
            sb.append(tag.getKey());
            holder.textView.getPaint().setFakeBoldText(true);
        }
        sb.append(tag.getTag());
        holder.textView.setText(sb.toString());
        return convertView;
    }

    private class TagViewHolder {
        RelativeLayout rootLayout;
        TextView textView;
        ImageButton deleteButton;
    }
}
