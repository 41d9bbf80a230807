/*
 * Forwards taps on the search bar and the three filter views to a CoterieTypeListener, picking the
 * callback by the tapped view's id.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.tejia.R;

/**
 * Row with the search bar and the three nearby filters (1, 2, 3 from left to right).
 */
public class CoterieTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * May be null; then no view gets this holder as its click listener, so onClick never runs with
     * a null listener.
     */
    CoterieTypeListener listener;

    public CoterieTypeViewHolder(View itemView, CoterieTypeListener listener) {
        super(itemView);
        this.listener = listener;
        // Taps are wired only when a listener exists, as in the other rows.
        if (listener != null) {
            itemView.findViewById(R.id.search_bar).setOnClickListener(this);
            itemView.findViewById(R.id.tv1).setOnClickListener(this);
            itemView.findViewById(R.id.tv2).setOnClickListener(this);
            itemView.findViewById(R.id.tv3).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four wired views fall through with no call; for example, a tap on tv2
        // calls openNearbyFilterTwo.
        int id = v.getId();
        if (id == R.id.search_bar) {
            listener.openSearch();
        } else if (id == R.id.tv1) {
            listener.openNearbyFilterOne();
        } else if (id == R.id.tv2) {
            listener.openNearbyFilterTwo();
        } else if (id == R.id.tv3) {
            listener.openNearbyFilterThree();
        }
    }

    /**
     * One callback per tappable view in the row.
     */
    public interface CoterieTypeListener {
        void openSearch();

        void openNearbyFilterOne();

        void openNearbyFilterTwo();

        void openNearbyFilterThree();
    }
}
