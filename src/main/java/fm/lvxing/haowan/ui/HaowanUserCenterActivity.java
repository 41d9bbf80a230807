/*
 * Shows one user's profile header and their haowan posts in a two-column staggered grid. The
 * profile and the post list are separate Volley requests, both queued under the "HaowanUserCenter"
 * tag. The profile reloads on every onStart, the posts only on the first, and pull-to-refresh
 * reloads both. The requesting flag keeps post loads from overlapping. A missing user id or one
 * equal to the current user switches the header to the user's own view, with an edit-profile
 * action in place of a follow action.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Request;
import com.etsy.android.grid.StaggeredGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.R;
import fm.lvxing.model.api.ApiUrls;
import fm.lvxing.model.volley.GsonRequest;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.LoadingListener;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;

public class HaowanUserCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadingListener {
    CircleImageView avatarImage;
    TextView editProfileText;
    TextView nicknameText;
    /**
     * Zero means no id came in the intent; onCreate then replaces it with the current user's id.
     */
    int userId = 0;
    HaowanStaggeredAdapter adapter;
    ArrayList<Haowan> haowans = new ArrayList<>();
    ImageLoader imageLoader;
    DisplayImageOptions imageOptions;
    /**
     * Reset to 0 whenever a load starts from the beginning.
     */
    long lastHaowanId = 0;
    private Toolbar toolbar;
    boolean hasMore = false;
    RelativeLayout editProfileLayout;
    /**
     * Set when a post request is queued; while true, loadHaowans does nothing.
     */
    boolean requesting;
    private StaggeredGridView gridView;
    boolean pendingProfile = false;
    boolean pendingRefresh = false;
    CircleImageView levelAvatar;
    TextView followCountText;
    TextView fansCountText;
    TextView haowanCountText;
    TextView likeCountText;
    TextView collectCountText;
    TextView commentCountText;
    TextView signatureText;
    private int columnWidth;
    private TextView retryButton;
    RelativeLayout statsLayout;
    ViewFlipper viewFlipper;
    private boolean started = false;
    LoadingView loadingView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Sent as the pagesize query parameter of every post request.
     */
    int pageSize = 20;
    TextView infoText;

    @Override
    public void onRefresh() {
        // The profile and the first page are requested together, so counts and posts refresh at
        // the same time.
        loadUserProfile();
        loadHaowans(true);
    }

    @Override
    public void showEmpty() {
        // Index 2 is the flipper's third child, the same index the location screen uses for its
        // empty state.
        viewFlipper.setDisplayedChild(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haowan_user_center);
        Intent intent = getIntent();
        // The page is tracked only when an explicit user id was passed.
        if (intent.hasExtra("userId")) {
            userId = intent.getIntExtra("userId", 0);
            getTracker().trackPage("user/" + userId);
        }
        // Two columns after 24 dp of padding: on a 1080 px screen where 24 dp is 72 px, (1080 -
        // 72) / 2 = 504 px per column.
        columnWidth = (getScreenWidth() - fm.lvxing.utils.UiUtils.dpToPx(this, 24.0F)) / 2;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setElevation(0);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayShowCustomEnabled(false);

        imageLoader = fm.lvxing.utils.UiUtils.getImageLoader(this);
        imageOptions = fm.lvxing.utils.UiUtils.getDefaultOptions();
        infoText = (TextView)findViewById(R.id.text_info);
        findViewById(R.id.back_to_home).setOnClickListener(new UserCenterBackClickListener(this));
        nicknameText = (TextView)findViewById(R.id.location_title);
        gridView = (StaggeredGridView)findViewById(R.id.staggered_grid_view);

        viewFlipper = (ViewFlipper)findViewById(R.id.view_flipper);
        loadingView = (LoadingView)findViewById(R.id.loading_view);
        retryButton = (TextView)findViewById(R.id.text_retry);
        loadingView.setOnLoadingListener(this);
        retryButton.setOnClickListener(new UserCenterRetryClickListener(this));
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, because the grid itself attaches it as a header.
        View headerView = inflater.inflate(R.layout.list_header_user_center, null);
        headerView.findViewById(R.id.row_flower_detail).setOnClickListener(new UserCenterAvatarClickListener(this));
        headerView.findViewById(R.id.row_following).setOnClickListener(new UserCenterFollowClickListener(this));
        headerView.findViewById(R.id.row_follower).setOnClickListener(new UserCenterFansClickListener(this));
        headerView.findViewById(R.id.row_account_settings).setOnClickListener(new UserCenterSettingsClickListener(this));

        editProfileLayout = (RelativeLayout)headerView.findViewById(R.id.row_edit_profile);

        // The header is added before the adapter is set below.
        gridView.addHeaderView(headerView);
        avatarImage = (CircleImageView)headerView.findViewById(R.id.avatar_header);
        levelAvatar = (CircleImageView)headerView.findViewById(R.id.image_level_tag);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.list_refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);
        followCountText = (TextView)headerView.findViewById(R.id.text_following_count);
        fansCountText = (TextView)headerView.findViewById(R.id.text_follower_count);
        haowanCountText = (TextView)headerView.findViewById(R.id.text_uploaded_count);
        likeCountText = (TextView)headerView.findViewById(R.id.text_like_count);
        collectCountText = (TextView)headerView.findViewById(R.id.text_collected_count);
        commentCountText = (TextView)headerView.findViewById(R.id.text_comment_count);
        signatureText = (TextView)headerView.findViewById(R.id.text_favorite_place);
        statsLayout = (RelativeLayout)headerView.findViewById(R.id.layout_stats);
        editProfileText = (TextView)editProfileLayout.getChildAt(0);
        LinearLayout settingsLayout = (LinearLayout)headerView.findViewById(R.id.row_account_settings);

        // Both a missing id (0) and the current user's own id lead to the own-profile case, so
        // later requests always carry a real user id.
        if (userId == 0 || userId == fm.lvxing.utils.AppUtils.getCurrentUserId(this)) {
            userId = fm.lvxing.utils.AppUtils.getCurrentUserId(this);
            nicknameText.setText(fm.lvxing.utils.AppUtils.getCurrentNickname(this));
            editProfileLayout.setBackgroundResource(R.drawable.image_button_background);
            editProfileText.setText("编辑资料");
            editProfileText.setTextColor(Color.parseColor("#929292"));

            editProfileLayout.setOnClickListener(new UserCenterEditProfileListener(this));
        } else {
            editProfileLayout.setOnClickListener(new UserCenterFollowActionListener(this));
        }
        nicknameText.setTextColor(Color.BLACK);
        adapter = new HaowanStaggeredAdapter(this, haowans, new UserCenterItemClickListener(this), new UserCenterHaowanItemListener(this));
        gridView.setAdapter(adapter);
        // Scrolling is handled by UserCenterScrollListener.
        gridView.setOnScrollListener(new UserCenterScrollListener(this));
        requestLocation(new UserCenterLoadCallback(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start so that counts changed on other screens show on return; posts
        // load only on the first start.
        loadUserProfile();
        if (!started) {
            started = true;
            loadHaowans(true);
        }
    }


    final void loadUserProfile() {
        int method = Request.Method.GET;
        UserProfileSuccessListener success = new UserProfileSuccessListener(this);
        UserProfileFailListener fail = new UserProfileFailListener(this);
        UserProfileErrorListener error = new UserProfileErrorListener(this);
        // The user id goes into the query string as user_id.
        GsonRequest request = new GsonRequest<>(method, ApiUrls.USER_PROFILE + "?user_id=" + userId, success, UserProfileResponse.class, fail, error);
        App.getInstance().addToRequestQueue(request, "HaowanUserCenter");
    }

    private void loadHaowans(boolean fromBeginning) {
        // A second call while a request is pending is ignored rather than queued.
        if (!requesting) {
            requesting = true;
            int method = Request.Method.GET;
            // Starting over resets the paging position before the request is built.
            if (fromBeginning) {
                lastHaowanId = 0;
            }
            UserHaowansSuccessListener success = new UserHaowansSuccessListener(this);
            // Only the failure and error listeners are told whether this was a fresh load.
            UserHaowansFailListener fail = new UserHaowansFailListener(this, fromBeginning);
            UserHaowansErrorListener error = new UserHaowansErrorListener(this, fromBeginning);
            GsonRequest request = new GsonRequest<>(method, ApiUrls.HAOWAN_LIST + "?list=user&user_id=" + userId + "&pagesize=" + pageSize, success, UserHaowansResponse.class, fail, error);
            App.getInstance().addToRequestQueue(request, "HaowanUserCenter");
        }
    }
}
