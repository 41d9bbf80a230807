/*
 * Supplies a fixed menu of five share targets for a list-style widget, each pairing a UiAction
 * with an icon and a label. getView reuses a recycled row when it is given one and keeps the row's
 * holder in the view tag, so injection runs once per inflated row. It then fills the icon and
 * label from the item at that position.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ShareItemBean;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class SharePopAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<ShareItemBean> items = new ArrayList<>();

    public SharePopAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        // Display order follows the order of insertion here, and getShareItem and getItemId rely
        // on these positions.
        items.clear();
        items.add(new ShareItemBean(UiAction.SHARE_FRIEND, R.drawable.ic_share_friend, "朋友圈"));
        items.add(new ShareItemBean(UiAction.SHARE_WEIXIN, R.drawable.ic_share_wechat, "微信好友"));
        items.add(new ShareItemBean(UiAction.SHARE_WEIBO, R.drawable.ic_share_weibo, "微博"));
        items.add(new ShareItemBean(UiAction.SHARE_QQ, R.drawable.ic_share_qq, "QQ"));
        items.add(new ShareItemBean(UiAction.SHARE_QZONE, R.drawable.ic_share_space, "QQ空间"));
    }

    public ShareItemBean getShareItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getShareItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id because the list never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_pop_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was inflated in the branch above, so its tag holds the ViewHolder set
            // there.
            holder = (ViewHolder)convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.img1)
        ImageView icon;
        @InjectView(R.id.tv1)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        void bind(int position) {
            ShareItemBean item = getShareItem(position);
            // The icon is set as the view's background, not as its image source.
            icon.setBackgroundResource(item.getImgRid());
            name.setText(item.getName());
        }
    }
}
