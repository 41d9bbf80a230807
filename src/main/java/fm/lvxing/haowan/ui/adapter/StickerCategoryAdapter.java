/*
 * Adapter for a row of sticker category tabs, where a category whose isPop flag is set counts as
 * selected and gets its own layout. selectCategory moves that flag from the old tab to the new one
 * and refreshes both positions, so RecyclerView rebinds them with the matching layout. Clicks find
 * their row through the position stored in the tag of each name view and pass it to the
 * CategorySelectListener. getCategoryPosition maps a tab's adapter position to the position stored
 * in its entity.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.lvxing.domain.entity.StickerCategoryEntity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class StickerCategoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts at 0, so the first selectCategory call clears the flag at index 0 whether or not that
     * tab was marked.
     */
    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private List<StickerCategoryEntity> categories;
    private CategorySelectListener listener;

    public StickerCategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        categories = new ArrayList<>();
    }

    public void setCategories(List<StickerCategoryEntity> newCategories) {
        categories.clear();
        categories.addAll(newCategories);
        notifyDataSetChanged();
    }

    public void setListener(CategorySelectListener newListener) {
        listener = newListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the selected tab, which createCategoryHolder inflates with the current-item
        // layout.
        return categories.get(position).isPop() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategoryHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            try {
                // The tag is the position set in bindCategoryHolder; a missing or non-Integer tag
                // throws, and the empty catch drops the click.
                int position = (Integer) view.getTag();
                // Positions outside 0 to size - 1 are ignored rather than passed on.
                if (position >= 0 && position <= categories.size() - 1) {
                    listener.onCategoryClick(position);
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Order matters. The previous tab's flag is cleared before the new flag is set, so selecting
     * the tab that is already selected leaves it selected. Out-of-range positions change nothing.
     */
    public void selectCategory(int position) {
        if (position >= 0 && position <= categories.size() - 1) {
            categories.get(selectedPosition).setIsPop(false);
            notifyItemChanged(selectedPosition);
            categories.get(position).setIsPop(true);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }

    public int getCategoryPosition(int viewPosition) {
        // Out-of-range positions give 0, not an exception.
        return (viewPosition >= 0 && viewPosition <= categories.size() - 1)
                ? categories.get(viewPosition).getPosition() : 0;
    }

    public CategoryViewHolder createCategoryHolder(ViewGroup parent, int viewType) {
        return viewType == 0
                ? new CategoryViewHolder(inflater.inflate(R.layout.stricker_category_item, parent, false))
                : new CategoryViewHolder(inflater.inflate(R.layout.sticker_category_current_item, parent, false));
    }

    public void bindCategoryHolder(CategoryViewHolder holder, int position) {
        StickerCategoryEntity category = categories.get(position);
        holder.nameView.setText(category.getName());
        // Stored so onClick can recover the row without a holder lookup.
        holder.nameView.setTag(position);
        // The click handler is attached only when a listener is already set at bind time; rows
        // bound earlier get none until they are bound again.
        if (listener != null) {
            holder.nameView.setOnClickListener(this);
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The inflated item view is itself the TextView, with no child lookup.
            nameView = (TextView) itemView;
        }
    }

    public interface CategorySelectListener {
        void onCategoryClick(int position);
    }
}
