/*
 * Runs the drawer menu: the user header (avatar, name, arrow, logout row) and the login, search,
 * share and settings rows. On view creation the header is filled if the user is logged in. It is
 * updated again by a login broadcast, by a successful login started from the login row, and by a
 * photo broadcast. A logout broadcast logs out and opens the user center. Each row click posts
 * DRAWERLAYOUT_CLOSE as a HomeEvent, so the host activity closes its drawer before or along with
 * the action.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.ImageAction;
import fm.lvxing.haowan.R;
import fm.lvxing.utils.AppUtils;
import fm.lvxing.utils.ImageLoaderUtils;
import fm.lvxing.widget.CircleImageView;

public class MenuFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Reused by every launch in this fragment; each branch assigns a fresh Intent before starting
     * it.
     */
    Intent intent;
    /**
     * Kept so the photo receiver is created and registered only once, even if the view is created
     * again.
     */
    private BroadcastReceiver photoReceiver = null;
    CircleImageView avatarView;
    TextView nameView;
    ImageView arrowView;
    RelativeLayout logoutLayout;
    private LinearLayout loginLayout;
    private LinearLayout searchLayout;
    private LinearLayout shareLayout;
    private LinearLayout settingsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = (CircleImageView) view.findViewById(R.id.iv_menu_avatar);
        nameView = (TextView) view.findViewById(R.id.tv_menu_name);
        arrowView = (ImageView) view.findViewById(R.id.iv_menu_arrow);
        logoutLayout = (RelativeLayout) view.findViewById(R.id.menu_logout);
        loginLayout = (LinearLayout) view.findViewById(R.id.ll_menu_login);
        searchLayout = (LinearLayout) view.findViewById(R.id.ll_menu_search);
        shareLayout = (LinearLayout) view.findViewById(R.id.ll_menu_share);
        settingsLayout = (LinearLayout) view.findViewById(R.id.ll_menu_settings);

        logoutLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);

        // A logged-in user gets the avatar and name, the arrow hidden and the logout row shown;
        // otherwise the layout stays as inflated.
        if (AppUtils.isLoggedIn(getActivity())) {
            ImageLoaderUtils.getImageLoader(getActivity()).displayImage(AppUtils
                    .getUserAvatar(getActivity()), avatarView);
            nameView.setText(AppUtils.getUserName(getActivity()));

            arrowView.setVisibility(View.INVISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
        }

        registerLogoutReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clears the login, notifies listeners of the logout and then opens the user
                // center.
                AppUtils.logout();
                notifyLogout();
                openUserCenter();
            }
        });

        registerLoginReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ImageLoaderUtils.getImageLoader(MenuFragment.this.getActivity()).displayImage(AppUtils
                        .getUserAvatar(getActivity()), avatarView);
                nameView.setText(AppUtils.getUserName(getActivity()));
                arrowView.setVisibility(View.INVISIBLE);
                logoutLayout.setVisibility(View.VISIBLE);
            }
        });

        if (this.photoReceiver == null) {
            this.photoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Decodes the image file at the "path" extra and puts it straight into the
                    // avatar view.
                    String path = intent.getStringExtra("path");
                    Bitmap bm = ImageLoaderUtils.decodeBitmap(path);
                    MenuFragment.this.avatarView.setImageBitmap(bm);
                }
            };
            registerBroadcastReceiver("USER_MODIFY_PHOTO", this.photoReceiver);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_logout:
                AppUtils.logout();
                showToast("已退出登录");
                // Hides the clicked logout row itself.
                v.setVisibility(View.GONE);
                notifyLogout();
                EventBus.getDefault().post(new HomeEvent(ImageAction.DRAWERLAYOUT_CLOSE));
                break;
            case R.id.ll_menu_login: {
                // A logged-in user goes to the user center; otherwise runAction starts a login,
                // and the listener fills the header once it succeeds.
                if(AppUtils.isLoggedIn(getActivity()))
                    openUserCenter();
                else runAction(new BaseActivity.LoginListener() {
                    @Override
                    public void onLogin() {
                        nameView.setText(AppUtils.getUserName(getActivity()));
                        ImageLoaderUtils.getImageLoader(getActivity()).displayImage(AppUtils.getUserAvatar
                                (getActivity()), avatarView);
                        arrowView.setVisibility(View.INVISIBLE);
                        logoutLayout.setVisibility(View.VISIBLE);
                    }
                });
                EventBus.getDefault().post(new HomeEvent(
                        ImageAction.DRAWERLAYOUT_CLOSE));
                break;
            }
            case R.id.ll_menu_search:
                EventBus.getDefault().post(new HomeEvent(ImageAction.DRAWERLAYOUT_CLOSE));
                intent = new Intent();
                intent.setClass(getActivity(), SearchHaowanActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_menu_settings:
                EventBus.getDefault().post(new HomeEvent(ImageAction.DRAWERLAYOUT_CLOSE));
                intent = new Intent(getActivity(),SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_menu_share:
                EventBus.getDefault().post(new HomeEvent(ImageAction.DRAWERLAYOUT_CLOSE));
                // The share chooser opens on this click for a logged-in user, else once the login
                // that runAction opens succeeds.
                runAction(new BaseActivity.LoginListener() {
                    @Override
                    public void onLogin() {
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "送你一个免费的导游");
                        intent.putExtra(Intent.EXTRA_TEXT, "送你一个免费的导游："
                                + "http://haowan.example/guide");
                        intent = Intent.createChooser(intent, "分享到");
                        startActivity(intent);
                    }
                });
                break;
            default:
        }
    }

    /**
     * Opens HaowanUserCenterActivity through the shared intent field.
     */
    final void openUserCenter() {
        intent = new Intent(getActivity(), HaowanUserCenterActivity.class);
        startActivity(intent);
    }
}
