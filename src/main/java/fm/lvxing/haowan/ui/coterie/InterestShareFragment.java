/*
 * Shows a collection's items in a two-column staggered grid and fetches them in pages of 30
 * through a presenter. The presenter is injected again for every request with that request's
 * parameters. The offset field holds the position the server returned for the next page, and a
 * pull refresh sets it back to 0. The scroll listener hides or shows the floating button and asks
 * for more pages. While the fragment is started, EventBus events switch the list on or off.
 * Collection id, tag and section name are kept across recreation through saved state.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.HaowanPagedCallback;
import fm.lvxing.haowan.presenter.HaowanListSubscriber;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.adapter.InterestShareAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.FloatingActionButtonNew;
import fm.lvxing.widget.ListLayoutView;

import java.util.HashMap;
import java.util.Map;

public class InterestShareFragment extends BaseFragment implements HaowanPagedCallback,
      InterestShareAdapter.OnActionListener, EndlessScrollListener.LoadMoreCallback,
      EndlessScrollListener.OnLoadMoreListener, ListLayoutView.OnLoadMoreListener {

   /**
    * The same keys are used for the arguments bundle and for saved state, so onCreate reads both
    * sources the same way.
    */
   private static final String ARG_COLLECTION_ID = "INT";
   private static final String ARG_TAG = "TAG";
   private static final String ARG_SECTION_NAME = "ARG_SECTION_NAME";

   private int collectionId;
   @InjectView(R.id.listLayoutView)
   ListLayoutView mListView;
   @InjectView(R.id.fab)
   FloatingActionButtonNew mFab;
   String tag;
   private String sectionName;
   int itemSpacing;

   private InterestShareAdapter adapter;

   private EndlessScrollListener loader;
   HaowanListSubscriber presenter;
   /**
    * 0 means the next result is the first page. Otherwise it holds the server's pos from the last
    * page, which loadData sends back as "offset".
    */
   private int offset;

   @Override public void onSaveInstanceState(Bundle outState) {
      outState.putInt(ARG_COLLECTION_ID, collectionId);
      outState.putString(ARG_TAG, tag);
      outState.putString(ARG_SECTION_NAME, sectionName);
      super.onSaveInstanceState(outState);
   }

   public InterestShareFragment() {
   }

   @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Saved state wins over the creation arguments. With neither, collectionId stays 0 and tag
      // and sectionName stay null, and loadData then sends "0" and a null section.
      if (savedInstanceState != null) {
         collectionId = savedInstanceState.getInt(ARG_COLLECTION_ID);
         tag = savedInstanceState.getString(ARG_TAG);
         sectionName = savedInstanceState.getString(ARG_SECTION_NAME);
      } else {
         Bundle args = getArguments();
         if (args != null) {
            collectionId = args.getInt(ARG_COLLECTION_ID);
            tag = args.getString(ARG_TAG);
            sectionName = args.getString(ARG_SECTION_NAME);
         }
      }
   }

   public static InterestShareFragment newInstance(int collectionId, String tag, String sectionName) {
      InterestShareFragment fragment = new InterestShareFragment();
      Bundle args = new Bundle();
      args.putInt(ARG_COLLECTION_ID, collectionId);
      args.putString(ARG_TAG, tag);
      args.putString(ARG_SECTION_NAME, sectionName);
      fragment.setArguments(args);
      return fragment;
   }

   @Override @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_interest_share, container, false);
      ButterKnife.inject(this, rootView);
      return rootView;
   }

   @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      StaggeredGridLayoutManager layoutManager =
            new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      // The scroll listener is made once per fragment instance and added to each new list view. It
      // keeps the layout manager it was first built with.
      if (loader == null) {
         loader = new EndlessScrollListener(layoutManager, this, this);
      }
      mListView.addOnScrollListener(loader);
      mListView.setLayoutManager(layoutManager);

      // 4 dp in pixels, e.g. 12 px at density 3. It is set before the item decoration, which
      // receives this fragment, is added.
      itemSpacing = CommonUtils.dipToPxInt(getContext(), 4.0F);
      mListView.addItemDecoration(new InterestShareItemDecoration(this, layoutManager));

      adapter = new InterestShareAdapter();
      adapter.setListener(this);
      mListView.setAdapter(adapter);
      mListView.setListener(this);

      // The first request goes out as soon as the view exists. The adapter is new, so a view built
      // again (a pager tab coming back) starts from the first page too.
      offset = 0;
      loadData();
   }

   @Override public void onScrolledDown() {
      mFab.hide();
   }

   @Override public void onScrolledUp() {
      mFab.show();
   }

   @OnClick(R.id.fab)
   void fabClick() {
      removeEventListener(new InterestShareCameraNavigator(this));
   }

   private void loadData() {
      // Each request is built from scratch. The city is read from user prefs every time and offset
      // is the current field. For example, after a first page with pos 30 the next call sends
      // offset "30".
      Map<String, String> params = new HashMap<>();
      params.put("list", "collection");
      params.put("recommended", "0");
      params.put("pagesize", "30");
      String city = UserPrefs.getLocationCity(getActivity());
      params.put("location", city);
      params.put("collection_id", Integer.toString(collectionId));
      params.put("offset", Integer.toString(offset));
      params.put("section", sectionName);
      // Injection assigns the presenter field, so attachView and executeRefresh must come after
      // this line.
      createPresenter(createActivityModule(params), new ProviderModule()).inject(this);
      presenter.attachView(this);
      presenter.executeRefresh(false, false, false);
   }

   @Override public void onPageLoaded(PagingListResult<Haowan> data) {
      // offset is compared with 0 before it is overwritten, so the adapter learns whether this is
      // the first page. A pos of 0 or below from the server turns load-more off.
      adapter.updateItems(data.getList(), offset == 0);
      offset = data.getPos();
      mListView.setEnableLoadMore(offset > 0);
      mListView.setRefreshing(false);
      mListView.setLoading(false);
   }

   /**
    * The scroll listener's arguments are ignored. The next page is chosen by the offset field.
    */
   @Override public void onLoadMore(int offset, int total, int count) {
      loadData();
   }

   @Override public void showPage(int page) {
   }

   @Override public void setRefreshing(boolean refreshing) {
   }

   @Override public void setLoadingMore(boolean loadingMore) {
   }

   @Override public void onRefresh() {
      // Resetting offset makes the next onPageLoaded treat the result as the first page.
      offset = 0;
      loadData();
   }

   @Override public void showMessage(String message) {
      showToast(message);
   }

   @Override public void onHaowanClick(int haowanId) {
      Intent intent = new Intent(getActivity(), HaowanDetailActivity.class);
      intent.putExtra("INT", haowanId);
      startActivity(intent);
   }

   @Override public void onLocationClick(String name, int id) {
      Intent intent = new Intent(getActivity(), LocationActivity.class);
      intent.putExtra("location", name);
      intent.putExtra("poi", id);
      startActivity(intent);
   }

   @Override public void onUserClick(int authorId) {
      Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
      intent.putExtra("INT", authorId);
      startActivity(intent);
   }

   @Override public void onLoadMore() {
   }

   /**
    * 动态修改下拉刷新可用状态
    * */
   public void onEvent(OffsetEvent event) {
      // Only IS_ENABLE is acted on. Disabling the list also stops a refresh indicator that is
      // still showing.
      switch (event.type) {
         case IS_ENABLE:
            mListView.setEnabled(event.enabled);
            if (!event.enabled) {
               mListView.setRefreshing(false);
            }
            break;
         default:
            break;
      }
   }

   @Override public void onStart() {
      super.onStart();
      // Registration matches onStop, so onEvent is only delivered while the fragment is started.
      EventBus.getDefault().register(this);
   }

   @Override public void onStop() {
      super.onStop();
      EventBus.getDefault().unregister(this);
   }

   /**
    * Posted on the default EventBus and handled by onEvent. type chooses the action and enabled
    * carries its flag.
    */
   public static class OffsetEvent {
      UiAction type;
      boolean enabled;

      public OffsetEvent(UiAction type, boolean enabled) {
         this.type = type;
         this.enabled = enabled;
      }
   }
}
