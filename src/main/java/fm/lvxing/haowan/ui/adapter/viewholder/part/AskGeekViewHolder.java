/*
 * Fills one ask-geek row from a User: avatar, gender icon, name, signature, and a button styled by
 * the user's selected flag. Row and button clicks go to an AskGeekListener. The constructor
 * injects the views first. bind stores the user that both click handlers read, so bind has to run
 * before either handler fires. Clicks are dropped when no listener was given.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.User;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

/**
 * 问极客 viewholder
 */
public class AskGeekViewHolder {
    private Context context;
    private AskGeekListener listener;
    private User user;

    @InjectView(R.id.circleImage1)
    CircleImageView mThumb;
    @InjectView(R.id.circleImage2)
    CircleImageView mGender;
    @InjectView(R.id.tv2)
    TextView mName;
    @InjectView(R.id.tv3)
    TextView mSignature;
    @InjectView(R.id.button)
    Button mButton;

    public AskGeekViewHolder(Context context, View view, AskGeekListener listener) {
        ButterKnife.inject(this, view);
        this.context = context;
        this.listener = listener;
    }

    public void bind(User user) {
        this.user = user;
        // Glide loads the avatar into mThumb asynchronously; if the load fails, default_avatar is
        // shown instead.
        Glide.with(context).load(user.getHeadImgUrl()).error(R.drawable.default_avatar).into(mThumb);
        mName.setText(user.getUserName());
        // The gender icon is only set for MALE or FEMALE. For any other value the image is
        // cleared.
        if (user.getSex() == User.Sex.MALE) {
            mGender.setImageResource(R.drawable.ic_gender_boy);
        } else if (user.getSex() == User.Sex.FEMALE) {
            mGender.setImageResource(R.drawable.ic_gender_girl);
        } else {
            mGender.setImageDrawable(null);
        }
        mSignature.setText(user.getSignature());
        // Selected users get the #cccccc text and followed_round_border, and others get #ff5b53
        // and follow_round_border. Both branches set both properties, so a reused row never keeps
        // the previous user's style.
        if (user.isSelected()) {
            mButton.setTextColor(Color.parseColor("#cccccc"));
            mButton.setBackgroundResource(R.drawable.followed_round_border);
        } else {
            mButton.setTextColor(Color.parseColor("#ff5b53"));
            mButton.setBackgroundResource(R.drawable.follow_round_border);
        }
    }//bind

    @OnClick(R.id.relativeLayout1)
    void toUserCenter() {
        if (null != listener) {
            listener.onUserCenter(user.getId());
        }
    }

    @OnClick(R.id.button)
    void actionInvite() {
        if (null != listener) {
            // The button itself is passed so the listener can restyle it after acting on the user.
            listener.onInvite(mButton, user);
        }
    }

    public interface AskGeekListener {
        void onInvite(Button button, User user);

        void onUserCenter(int userId);
    }
}
