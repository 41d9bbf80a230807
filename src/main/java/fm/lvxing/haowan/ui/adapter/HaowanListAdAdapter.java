/*
 * Lists ads as image rows. Each ad's image is loaded with Glide, and tapping an image passes that
 * ad's URL to the ExploreCallback.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;

import java.util.List;

public class HaowanListAdAdapter extends RecyclerView.Adapter<HaowanListAdAdapter.ViewHolder>{
	Context context;
	private LayoutInflater inflater;
	/**
	 * Kept by reference rather than copied, so getItemCount follows any later changes the caller
	 * makes to this list.
	 */
	private List<Ad> ads;
	private ExploreCallback listener;

	public HaowanListAdAdapter(Context context, List<Ad> ads, ExploreCallback listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.ads = ads;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// With a null root, the inflater returns the layout root without applying the layout
		// params written on it in XML.
		View view = inflater.inflate(
				R.layout.item_haowan_list_ad_item, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		viewHolder.bind(i);
	}

	@Override
	public int getItemCount() {
		return ads.size();
	}
	
	public Ad getAd(int position){
		return ads.get(position);
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.img1)
		ImageView imageView;
		Ad ad;
		int position;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}
		
		/**
		 * position is kept so that onclick can find the same ad later.
		 */
		void bind(int position){
			this.position=position;
			ad = getAd(position);
			Glide.with(context)
            .load(ad.getImage().getUrl())
            .into(imageView);
			
		}
		
		 @OnClick(R.id.img1)
	        void onclick() {
			 // Looks the ad up again by the index from the last bind, and reports the ad's own URL
			 // rather than its image URL.
			 listener.onAdClicked(getAd(position).getUrl());
	        }
	}
}
