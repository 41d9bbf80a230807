/*
 * Fills a horizontal list of users for a search screen, where an entry may also be a trailing
 * "more" cell. getItemViewType picks type 1 or 2 from each User, and onCreateViewHolder stores
 * that type in the holder it builds. bind and onClick both branch on the stored type. Tapping a
 * user posts a SearchEvent on the default EventBus with 1 and that user's id. Tapping the more
 * cell posts 2 and 0. The more cell shows the count set through setMoreCount.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.ui.SearchHaowanActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;

public class RelatedUserAdapter extends RecyclerView.Adapter {

    /**
     * Replaced wholesale by setUsers; starts empty, so getItemCount is 0 until then.
     */
    private ArrayList<User> users = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Shown only in the more cell. Changing it does not notify, so the new value appears only on
     * the next bind.
     */
    private int moreCount;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((UserViewHolder) holder, position);
    }

    public RelatedUserAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setUsers(ArrayList<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // type 2 is the trailing "more" entry, everything else is a user
        return users.get(position).getType() == 2 ? 2 : 1;
    }

    /**
     * Every view type uses the same layout; the holder shows or hides parts of it based on
     * viewType.
     */
    public UserViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_haowan_user_item, null);
        return new UserViewHolder(view, viewType);
    }

    public void bindViewHolder(UserViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * viewType is fixed when the holder is created, but position is rewritten on every bind. This
     * lets onClick look up the user currently shown.
     */
    class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int viewType;
        int position;

        CircleImageView avatar;
        TextView nameText;
        TextView countText;
        LinearLayout content;

        public UserViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;

            avatar = (CircleImageView) view.findViewById(R.id.img1);
            nameText = (TextView) view.findViewById(R.id.tv1);
            countText = (TextView) view.findViewById(R.id.tv2);
            content = (LinearLayout) view.findViewById(R.id.content);
            // The click listener is attached to the inner content layout, not to the row root, so
            // only taps on that area post events.
            content.setOnClickListener(this);
        }

        void bind(int position) {
            this.position = position;
            // For a user, the avatar is shown and the count hidden. The image is loaded with Glide
            // using the adapter's context. The more cell reverses both visibilities, so a recycled
            // view always ends up in a consistent state.
            if (viewType == 1) {
                avatar.setVisibility(View.VISIBLE);
                countText.setVisibility(View.GONE);

                User suggest = users.get(position);
                Glide
                        .with(context)
                        .load(suggest.getHeadImgUrl())
                        .into(avatar);
                nameText.setText(suggest.getUserName());
            } else {
                avatar.setVisibility(View.GONE);
                countText.setVisibility(View.VISIBLE);
                nameText.setText("更多");
                countText.setText(Integer.toString(moreCount));
            }

        }

        @Override
        public void onClick(View v) {
            // Any other viewType posts nothing.
            switch (viewType) {
                case 1:
                    EventBus.getDefault().post(new SearchHaowanActivity.SearchEvent(1, users.get(position).getId()));
                    break;
                case 2:
                    EventBus.getDefault().post(new SearchHaowanActivity.SearchEvent(2, 0));
                    break;
            }
        }

    }

}
