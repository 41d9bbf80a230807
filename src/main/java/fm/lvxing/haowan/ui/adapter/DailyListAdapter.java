/*
 * Lists daily entries as cards that show a cover image, the author's avatar and name, and the
 * creation date. Entries only build up through addEntries. Each holder is sized once at creation
 * to the screen width less padding, with a fixed height ratio. bind loads the images with
 * Universal Image Loader and reformats the stored time. Taps on the cover or avatar are not
 * handled here; they are posted to the default EventBus as DailyListActivity events.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.DailyListActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DailyListAdapter extends RecyclerView.Adapter<DailyListAdapter.ViewHolder> {

    private List<DailyEntity> entries =  new ArrayList<>();

    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions avatarOptions;
    private DisplayImageOptions coverOptions;

    private int itemWidth;
    private int itemHeight;
    /**
     * Cover height divided by cover width.
     */
    private float coverRatio = 0.5084746F;

    // 时间转换格式
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Parses the ctime text in its stored form; displayDateFormat then prints only the year, month
     * and day.
     */
    private SimpleDateFormat storageDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DailyListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        imageLoader = CommonUtils.getImageLoader(context);

        avatarOptions = CommonUtils.imageOptionsWithImage(true,false, R.drawable.default_avatar);
        coverOptions = CommonUtils.defaultImageOptions();

        // Sizes are fixed at construction. With a 1080 px screen width and 30 px padding,
        // itemWidth is 1020 and itemHeight is (int)(1020 * 0.5084746) = 518.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.daily_list_padding);
        itemWidth = App.getInstance().getScreenWidth() - padding * 2;
        itemHeight = (int) (itemWidth * coverRatio);
    }

    public void addEntries(List<DailyEntity> newEntries) {
        entries.addAll(newEntries);
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the old rows stay on screen until addEntries or another
     * notify call.
     */
    public void clearEntries() {
        entries.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.daily_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * A ctime not in the storage format is only logged. Cover, avatar and name are already set by
     * then, and the time text is cleared.
     */
    public void bindItem(ViewHolder holder, int position) {
        try {
            holder.bind(position);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("nahaowan", "parse date error");
            holder.time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public DailyEntity getEntry(int position) {
        return entries.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img1)
        ImageView cover;
        @InjectView(com.baidu.lib.R.id.icon)
        CircleImageView icon;
        @InjectView(R.id.tv1)
        TextView name;
        @InjectView(R.id.tv2)
        TextView time;

        int position;
        DailyEntity entry;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);
            // The layout params object is changed in place before the view is first laid out, so
            // every cover gets the same fixed size.
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
        }

        /**
         * Stores the position and entry for the click handlers. A ctime that does not match
         * storageDateFormat throws ParseException up to bindItem.
         */
        void bind(int position) throws ParseException {
            this.position = position;
            this.entry = getEntry(position);
            User user = entry.getUser();

            imageLoader.displayImage(entry.getImageUrl(), cover, coverOptions);
            imageLoader.displayImage(user.getHeadImgUrl(), icon, avatarOptions);
            name.setText(user.getUserName());
            time.setText(displayDateFormat.format(storageDateFormat.parse(entry.getCtime())));
        }


        /**
         * Posts the entry from the most recent bind, so a recycled holder reports the row it
         * currently shows.
         */
        @OnClick(R.id.img1)
        void details() {
            EventBus.getDefault().post(new DailyListActivity.DailyListEvent(UiAction.URL,
                    entry.getUrl()));
        }

        /**
         * Posts the adapter position, not a user id, so the receiver has to resolve the user
         * through the entry at that index.
         */
        @OnClick(com.baidu.lib.R.id.icon)
        void userCenter() {
            EventBus.getDefault().post(new DailyListActivity.DailyListEvent(UiAction.IN_USER_CENTER,
                    position));
        }
    }

}
