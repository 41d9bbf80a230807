/*
 * Feeds a RecyclerView whose first cityRowCount() positions are city cells and whose remaining
 * positions are the items list, made of location headers each followed by their haowan entries.
 * setCities, selectCity and expandCities shape the city part. addHaowans appends entries, grouping
 * consecutive haowans with the same location under one header, and removeHaowan takes an entry out
 * along with any header left empty. Entry rows can be dragged left by up to actionWidth; a Timer
 * task then finishes the slide off the main thread, and a SwipeHandler applies each step. Clicks
 * and swipe events go to the OnCityActionListener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.CityName;
import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.model.BeenAndToBean;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BeenAndToAdapter extends RecyclerView.Adapter<BeenAndToAdapter.BeenAndToViewHolder> {

    private CityNameCollection cities;
    private List<BeenAndToBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts equal to the entry setCities puts at index 0, so that cell is drawn as selected (view
     * type 5) until selectCity picks another name.
     */
    private String selectedCity = "全部";

    /**
     * False shows at most eight city positions ending in a more cell; true shows every city.
     * setCities and selectCity reset it, and expandCities sets it.
     */
    private boolean expanded;

    /**
     * Set by selectCity, and by removeHaowan when a city is dropped. The next addHaowans then
     * calls notifyDataSetChanged instead of a range insert and clears the flag.
     */
    private boolean needsFullRefresh = false;

    /**
     * Fixed pixel width that setContentOffset gives to each entry's content layout.
     */
    private final int itemWidth;
    /**
     * Largest left shift of a swiped row: 66 dp converted to pixels.
     */
    final int actionWidth;

    /**
     * Only mode 0 sets the flag image on entry rows.
     */
    private final int mode;

    private final boolean swipeable;

    private OnCityActionListener listener;

    public BeenAndToAdapter(Context context, int itemWidth, int mode, boolean swipeable) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList<BeenAndToBean>();
        this.itemWidth = itemWidth;
        this.actionWidth = CommonUtils.dipToPxInt(context, 66.0F);
        this.mode = mode;
        this.swipeable = swipeable;
    }

    public interface OnCityActionListener {
        /** Fires when user clicks the action view of an item */
        public void onItemDeleteClicked(int haowanId);
        /** Fires when user clicks the location header of a group */
        public void onLocationClicked(String address, int poiId);
        /** Fires when user clicks author avatar */
        public void onAuthorClicked(int userId);
        /** Fires when user clicks either City name */
        public void onCityClicked(String city);
        /**
         * onSwipeEnd fires on every press and drag move of a swipeable row; onSwipeStart fires on
         * its release, cancel or outside event.
         */
        public void onSwipeStart();
        public void onSwipeEnd();

        public void onCoverClicked(int haowanId);
    }

    /**
     * Holders register click listeners only when this is non-null at creation, so it must be set
     * before rows are first created.
     */
    public void setListener(OnCityActionListener listener) {
        this.listener = listener;
    }


    /**
     * Only records state. The city cells are redrawn by the full refresh that the next addHaowans
     * performs.
     */
    public void selectCity(String city) {
        this.selectedCity = city;
        this.expanded = false;
        this.needsFullRefresh = true;
    }


    /**
     * Removes the first entry bean (type 5) with this id, and also its header once that group has
     * no children left. Returns true when the items list ends up empty; in that case the selected
     * city is also removed from cities.
     */
    public boolean removeHaowan(int haowanId) {
        boolean isEmpty = false;
        int startPosition = 0;
        // Remove haowan from list
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 5
                    && items.get(i).getHaowanId() == haowanId) {
                BeenAndToBean group = items.get(i).getGroup();
                items.remove(i);
                startPosition = i;
                // Adapter positions add cityRowCount() to the list index, since the city cells
                // come first.
                this.notifyItemRemoved(cityRowCount() + i);
                group.decrease();
                // Entries follow their header directly, so a group whose last child is gone has
                // its header at i - 1. For example, with items [header A, x], removing x at index
                // 1 also removes the header at index 0.
                if (group.getChildCount() == 0) {
                    startPosition = i - 1;
                    items.remove(i - 1);
                    this.notifyItemRemoved(cityRowCount() + i - 1);
                }
                this.notifyItemRangeChanged(startPosition, getItemCount() - startPosition);
                break;
            }
        }
        isEmpty = items.size() == 0;
        if (isEmpty) {
            // Remove this city item from list of cities
            for (int i = 1; i < cities.getLen(); i++) {
                CityName city = (CityName) cities.getCitys().get(i);
                if (city.getName().equals(selectedCity)) {
                    cities.getCitys().remove(i);
                    this.needsFullRefresh = true;
                    break;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Strictly after cityRowCount(), so the first list row, which addHaowans always opens with a
     * header, is left to isFirstItemPosition.
     */
    public boolean isHeaderPosition(int position) {
        return position > cityRowCount() && position < getItemCount()
                && items.get(position - cityRowCount()).isHeader();
    }

    /**
     * True only for the first list row, directly after the city cells.
     */
    public boolean isFirstItemPosition(int position) {
        return position == cityRowCount();
    }

    /**
     * Counts city-part positions, padded to whole blocks of four. Collapsed, this is 4 when getLen
     * is at most 4 and otherwise 8, with later cities hidden. Expanded, it is getLen rounded up to
     * a multiple of four; for example 10 becomes 12, and the two extra positions are Space cells
     * (type 4).
     */
    private int cityRowCount() {
        if (cities == null || cities.getLen() < 1) {
            return 0;
        } else {
            int itemCount = 4;
            int len = cities.getLen();
            if (!expanded) {
                if (len > itemCount) itemCount = 8;
            } else {
                int rem = len % itemCount;
                if (rem > 0) len += itemCount - rem;
                itemCount = len;
            }
            return itemCount;
        }
    }

    /**
     * The CityName entry goes into the caller's own list, so passing the same collection twice
     * adds a second one. The method also collapses the city part and redraws everything.
     */
    public void setCities(CityNameCollection cities) {
        synchronized (this) {
            this.cities = cities;
            this.cities.getCitys().add(0, new CityName("全部"));
            this.expanded = false;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Reached by clicking the more cell (tv3). cityRowCount then covers every city, so the full
     * redraw shifts every list position.
     */
    private void expandCities() {
        synchronized (this) {
            this.expanded = true;
            this.notifyDataSetChanged();
        }
    }

    public void addHaowans(List<Haowan> haowans, boolean isSelectedCity) {
        synchronized (this) {
            // With isSelectedCity, the old entries are cleared and reported removed first, so the
            // list is replaced rather than extended.
            if (isSelectedCity) {
                if (items.size() > 0) {
                    int count = items.size();
                    items.clear();
                    this.notifyItemRangeRemoved(cityRowCount(), count);
                }
            }
            int startPosition = getItemCount();
            BeenAndToBean group = null;
            // Resumes the last group, so a new page whose first haowans share its location joins
            // that header instead of opening a second one.
            if (items.size() > 0) {
                group = items.get(items.size() - 1);
                group = group.isHeader() ? group : group.getGroup();
            }
            for (Haowan x : haowans) {
                // Only consecutive haowans are grouped: locations A, B, A produce three headers.
                if (group == null || !group.getLocation().equals(x.getLocation())) {
                    group = new BeenAndToBean(x.getLocation(), x.getPoiId());
                    this.items.add(group);
                }
                BeenAndToBean bean = new BeenAndToBean(x.getLocation(), x.getId(),
                        x.getPhoto().getImage().getUrl(), x.getBeen().getTotal(), x.getTogo().getTotal(),
                        x.getUser().getId(), x.getUser().getUserName(), x.getUser().getHeadimg(), group);
                this.items.add(bean);
            }
            if (needsFullRefresh) {
                this.notifyDataSetChanged();
                this.needsFullRefresh = false;
            } else {
                // startPosition was read before appending, so the range covers exactly the new
                // headers and entries.
                this.notifyItemRangeInserted(startPosition,  getItemCount() - startPosition);
            }
        }
    }

    /**
     * Type 7 (a position past getItemCount) gets no holder, and bindHolder returns early on null.
     * Type 4 is an empty Space that pads the city block. Types 0, 1 and 5 are city cells, 2 is a
     * header, and anything else is an entry row.
     */
    public BeenAndToViewHolder createHolder(ViewGroup parent, int viewType) {
        BeenAndToViewHolder holder = null;
        if (viewType == 7 ) return null;
        else if (viewType == 0) {
            holder = new BeenAndToViewHolder(
                    inflater.inflate(R.layout.adapter_been_and_go_city, parent, false),
                    viewType);
        } else if (viewType == 4) {
            holder = new BeenAndToViewHolder(new Space(inflater.getContext()), viewType);
        } else if (viewType == 1) {
            holder = new BeenAndToViewHolder(
                    inflater.inflate(R.layout.adapter_been_and_go_city_more, parent, false),
                    viewType);
        } else if (viewType == 5) {
            holder = new BeenAndToViewHolder(
                    inflater.inflate(R.layout.adapter_been_and_go_city_current, parent, false),
                    viewType);
        } else if (viewType == 2) {
            holder = new BeenAndToViewHolder(
                    inflater.inflate(R.layout.adapter_been_and_to_group_header, parent, false),
                    viewType);
        } else {
            holder = new BeenAndToViewHolder(
                    inflater.inflate(R.layout.adapter_been_and_to_item, parent, false),
                    viewType);
        }
        return holder;
    }

    public void bindHolder(BeenAndToViewHolder holder, int position) {
        if (holder == null) return;
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            holder.setCityName("更多");
        } else if (viewType == 0 || viewType == 5) {
            // City positions start at 0, so the position is also the index into cities.getCitys().
            holder.setCityName(((CityName) cities.getCitys().get(position)).getName());
        } else if (viewType == 3 || viewType == 2) {
            // List rows subtract cityRowCount() to get the items index.
            holder.bindItem(items.get(position - cityRowCount()), viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Past the end the type is 7. In the city part it is 1 at position 7 when collapsed with
        // more than eight cities; otherwise it is 5 for the selected city, 0 for another city and
        // 4 beyond the last city. In the list part it is 2 for beans of type 4, else 3. For
        // example, collapsed with getLen 9, positions 0-6 are cities, 7 is the more cell and 8
        // onward are list rows.
        return position < getItemCount() ? position < cityRowCount() ?
                position == 7 && !expanded && cities.getLen() > 8 ? 1 :
                        position < cities.getLen() ?
                                ((CityName) cities.getCitys().get(position)).getName().equals(selectedCity) ? 5 : 0 : 4
                : items.get(position - cityRowCount()).getType() == 4 ? 2 : 3 : 7;
    }

    @Override
    public void onBindViewHolder(BeenAndToViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public BeenAndToViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The city part includes the more cell and the Space padding as well as the named cities.
     */
    public boolean isCityItem(int position) {
        int type = getItemViewType(position);
        return type == 0 || type == 1 || type == 4 || type == 5;
    }

    @Override
    public int getItemCount() {
        return cityRowCount() + items.size();
    }

    /**
     * One holder class serves every view type, and the constructor's type decides which fields are
     * bound. The swipe state (offset, step, swipeTimer) is shared with the Timer tasks and
     * SwipeHandler.
     */
    class BeenAndToViewHolder extends RecyclerView.ViewHolder
            implements View.OnTouchListener, View.OnAttachStateChangeListener, View.OnClickListener {

        TextView titleView;
        RelativeLayout contentLayout;
        ImageView coverView;
        ImageView flagView;
        TextView togoCountView;
        TextView beenCountView;
        TextView authorNameView;
        CircleImageView authorAvatarView;
        TextView actionView;

        Timer swipeTimer;
        Handler swipeHandler;

        private BeenAndToBean item;

        private String cityName;

        private float touchX;
        private boolean dragging;

        /**
         * Current left margin of the content layout in pixels, kept between -actionWidth and 0.
         */
        int offset;
        /**
         * Pixels moved per timer tick; each tick raises it by 2.
         */
        int step = 1;


        public BeenAndToViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 0 || viewType == 5) {
                titleView = (TextView) itemView.findViewById(R.id.tv2);
                if (listener != null) {
                    titleView.setOnClickListener(this);
                }

            } else if (viewType == 1) {
                titleView = (TextView) itemView.findViewById(R.id.tv3);
                if (listener != null) {
                    titleView.setOnClickListener(this);
                }
            } else if (viewType == 2) {
                titleView = (TextView) itemView.findViewById(R.id.tv1);
                if (listener != null) {
                    titleView.setOnClickListener(this);
                }
            } else if (viewType == 3) {

                contentLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout1);

                coverView = (ImageView) itemView.findViewById(R.id.img2);
                flagView = (ImageView) itemView.findViewById(R.id.img3);

                togoCountView = (TextView) itemView.findViewById(R.id.tv2);
                beenCountView = (TextView) itemView.findViewById(R.id.tv3);

                authorNameView = (TextView) itemView.findViewById(R.id.tv4);
                authorAvatarView = (CircleImageView) itemView.findViewById(R.id.circleImage1);

                actionView = (TextView) itemView.findViewById(R.id.tv5);

                // The handler is built here, during onCreateViewHolder on the main thread, so
                // timer ticks reach the layout on that thread.
                if (swipeable) {
                    contentLayout.setOnTouchListener(this);
                    swipeHandler = new SwipeHandler(this, BeenAndToAdapter.this);
                }

                if (listener != null) {
                    coverView.setOnClickListener(this);
                    authorAvatarView.setOnClickListener(this);
                    actionView.setOnClickListener(this);
                }
                // The attach-state callback lets a row that leaves the window stop its slide
                // timer.
                contentLayout.addOnAttachStateChangeListener(this);

            }
        }

        public void bindItem(BeenAndToBean item, int viewType) {
            this.item = item;
            if (viewType == 2) {
                titleView.setText(item.getLocation());
            } else if (viewType == 3) {

                Glide.with(context).load(item.getCover()).into(coverView);

                togoCountView.setText(String.format("%d人想去", item.getTogoCount()));
                beenCountView.setText(String.format("%d人去过", item.getBeenCount()));

                if (mode == 0) flagView.setImageResource(R.drawable.flag_beento);

                authorNameView.setText(item.getAuthorNickName());

                Glide.with(context)
                        .load(ImageUrlBuilder.buildUrl(item.getAuthorThumb(), 150, 150))
                        .error(R.drawable.default_avatar)
                        .into(authorAvatarView);
                // A recycled holder may still be swiped open from another row, so its offset and
                // margin go back to 0.
                offset = 0;
                setContentOffset(contentLayout, 0, 0, 0, 0);
            }
        }

        public void setCityName(String name) {
            this.cityName = name;
            titleView.setText(name);
        }

        /**
         * Returning true for the content layout keeps the rest of the gesture (moves, release)
         * coming after ACTION_DOWN.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean event_consumed = false;
            if (v.getId() == R.id.relativeLayout1) {
                event_consumed = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = true;
                        listener.onSwipeEnd();
                        touchX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        dragging = false;
                        listener.onSwipeStart();
                        if (offset != 0) {
                            if (swipeTimer != null) {
                                swipeTimer.cancel();
                            }
                            // Any running slide is cancelled first, so only one task changes
                            // offset at a time. With actionWidth 198 px, a release at -120 exceeds
                            // 99 and slides open, while a release at -80 slides back.
                            swipeTimer = new Timer();
                            // Snap fully open past half the action width, otherwise snap back
                            if (Math.abs(offset) > actionWidth/2) {
                                swipeTimer.schedule(new SwipeLeftTask(this), 10, 10);
                            }
                            else {
                                swipeTimer.schedule(new SwipeRightTask(this), 10, 10);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging) {
                            listener.onSwipeEnd();
                            // Offset follows the raw finger delta since the last event, clamped to
                            // [-actionWidth, 0]. For example, at -20 a 30 px move left gives -50,
                            // and a move right past the start stops at 0.
                            offset = Math.min(offset + (int) (event.getRawX() - touchX), 0);
                            offset = Math.max(offset, -actionWidth);
                            setContentOffset(contentLayout, offset, 0, 0, 0);
                            touchX = event.getRawX();
                        }
                        break;
                    default:
                        break;
                }
            }
            return event_consumed;
        }

        int outerActionWidth() {
            return actionWidth;
        }

        @Override
        public void onViewAttachedToWindow(View v) { }

        /**
         * Stops a running slide when the row leaves the window, so no further ticks update it.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            if (swipeTimer != null) {
                swipeTimer.cancel();
                swipeTimer = null;
            }
        }

        /**
         * tv2 and tv3 also name the count views in entry rows, but those views get no click
         * listener, so clicks with these ids come only from city, more and header cells. For tv1,
         * item is the header bean bound by bindItem.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.tv1:
                    case R.id.tv2:
                        if (v.getId() == R.id.tv1) {
                            listener.onLocationClicked(item.getLocation(), item.getPoiId());
                        }
                        else {
                            listener.onCityClicked(cityName);
                        }
                        break;
                    case R.id.tv3:
                        expandCities();
                        break;
                    case R.id.img2:
                        listener.onCoverClicked(item.getHaowanId());
                        break;
                    case R.id.circleImage1:
                        listener.onAuthorClicked(item.getAuthorId());
                        break;
                    case R.id.tv5:
                        listener.onItemDeleteClicked(item.getHaowanId());
                        break;
                }
            }
        }

        /**
         * Only left is applied, as the left margin; top, right and bottom are ignored. The width
         * stays itemWidth, so a negative margin shifts the whole content left rather than
         * narrowing it.
         */
        final void setContentOffset(View v, int left, int top, int right, int bottom) {
            try {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, RecyclerView.LayoutParams.MATCH_PARENT);
                lp.setMargins(left, 0, 0, 0);
                v.setLayoutParams(lp);
            } catch (Exception e) {
            }
        }
    }

}
