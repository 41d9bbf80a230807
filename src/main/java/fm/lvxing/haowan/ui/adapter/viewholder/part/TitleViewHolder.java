/*
 * Shows a fixed title in R.id.tv1, set once in the constructor; with no bind method, a recycled
 * holder keeps that title.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fm.lvxing.tejia.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;

    public TitleViewHolder(View itemView, String title) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv1);
        titleView.setText(title);
    }
}
