/*
 * Feeds one RecyclerView from a single list of mixed objects: feed cards, Ramadan day strips,
 * referral game items, date headers and a prayer times banner. getItemViewType maps each object's
 * class to a numeric code, and onCreateViewHolder and onBindViewHolder switch on the same codes to
 * build and fill the matching holder. Once addPrayerTimesView has run, position 0 is the banner
 * slot: later calls replace it instead of inserting, clearAll keeps it, and
 * updatePrayerTimesItemView edits it. Rows call back through updateList, which replaces changed
 * models in place so only their positions are redrawn.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.foryou.foryouandprayertimes.ramadan.RamadanRecyclerViewAdapter;
import io.tordavex.ummahcore.foryou.prayertimes.ui.adapter.PrayerTimesMainViewViewHolder;
import io.tordavex.ummahcore.ureferral.ui.adapters.ReferralViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ForYouDayHeader;
import unnamed.DailyDateHeaderViewHolder;
import unnamed.ReferralGameClickListener;
import unnamed.PrayerTimesItemListener;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.R;
import unnamed.PrayerTimesHeaderModel;
import io.tordavex.util.DateTimeSupportMethod;
import unnamed.ReferralGameItem;
import io.tordavex.foryou.ramadan.ResultRamadan;

public class ForYouFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Mixed item list. Every insert, replace and removal below is paired with the matching notify
	 * call, which keeps RecyclerView's positions in step with this list.
	 */
	public final List<Object> items = new ArrayList<>();

	public final Context context;
	public final ForYouFeedListener forYouFeedListener;
	public final ReferralGameClickListener referralGameListener;
	public final PrayerTimesItemListener prayerTimesMainViewViewListener;
	/**
	 * Set by addPrayerTimesView and never reset in this class; while it is set, clearAll spares
	 * position 0.
	 */
	public boolean prayerTimesViewIsAdded;

	public ForYouFeedAdapter(Context context, ForYouFeedListener forYouFeedListener,
			ReferralGameClickListener referralGameListener, PrayerTimesItemListener prayerTimesMainViewViewListener) {
		this.context = context;
		this.forYouFeedListener = forYouFeedListener;
		this.referralGameListener = referralGameListener;
		this.prayerTimesMainViewViewListener = prayerTimesMainViewViewListener;
	}

	public void addObject(Object object) {

		try {
			int position;
			// Both branches yield items.size(), so the object is always appended: with three items
			// it goes to position 3.
			if (items.size() > 0) {
				position = items.size();
			} else
				position = 0;
			items.add(position, object);
			notifyItemInserted(position);
			String s = "addObject: adapterlistsize - " + items.size();
		} catch (Exception e) {
			String s = e.getMessage();
		}
	}

	public void addObject(List<Object> objects) {

		try {
			int position;
			if (items.size() > 0) {
				position = items.size();
			} else {
				position = 0;
			}
			// Appends in order, with one insertion notice per object: two existing items plus
			// three new objects land at positions 2, 3 and 4.
			for (Object object : objects) {
				items.add(position, object);
				notifyItemInserted(position);
				position++;
			}
			String s = "addObject: adapterlistsize - " + items.size();
		} catch (Exception e) {
			String s = e.getMessage();
		}
	}

	public void addPrayerTimesView(Object object) {
		try {
			prayerTimesViewIsAdded = true;
			// An empty list gets the banner inserted. Otherwise whatever sits at position 0 is
			// overwritten, so callers must keep slot 0 for the banner once the list has content.
			if (items.size() == 0) {
				items.add(0, object);
				notifyItemInserted(0);
			} else {
				items.set(0, object);
				notifyItemChanged(0);
			}
			String s = "addObject: adapterlistsize - " + items.size();
		} catch (Exception e) {
			String s = e.getMessage();
		}
	}

	public void clearAll() {
		// With the banner added, items are removed one at a time from the end down to index 1, so
		// each removal notice names a position that is still valid. With four items this removes
		// 3, then 2, then 1, and leaves the banner.
		if (prayerTimesViewIsAdded && items.size() > 0) {
			// keep the prayer times view at position 0
			for (int i = items.size() - 1; i > 0; i--) {
				items.remove(i);
				notifyItemRemoved(i);
			}
		} else if (items != null && items.size() > 0) {
			items.clear();
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// These codes must match the cases in onCreateViewHolder and onBindViewHolder. An object
		// of any other class gets -1, and onCreateViewHolder has no case for that value.
		if (items.get(position) instanceof ForYouItemModel)/////////////////////////////////ForYou Content
		{
			return 0;
		} else if (items.get(position) instanceof ResultRamadan)/////////////////////////////////RamadanStory Content
		{
			return 10;
		} else if (items.get(position) instanceof ReferralGameItem)/////////////////////////////////Referral Game Content
		{
			return 12;
		} else if (items.get(position) instanceof ForYouDayHeader)/////////////////////////////////ForYou Header Date Content
		{
			return 13;
		} else if (items.get(position) instanceof PrayerTimesHeaderModel)/////////////////////////////////PrayerTimes Content
		{
			return 14;
		} else
			return -1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case 0:
				// Passes this adapter so the card holder can call updateList after a save toggle.
				return ForYouDailyItemAdapter.createViewHolder(parent, inflater, forYouFeedListener, this); // ForYou Content
			case 14:
				return PrayerTimesMainViewViewHolder.createPrayerTimesViewHolder(parent, inflater, prayerTimesMainViewViewListener); // PrayerTimes Content
			case 10:
				View view = inflater.inflate(R.layout.item_recylerview_layout, parent, false); // RamadanStory Content
				return new RamadanViewHolder(view);
			case 12:
				return ReferralViewHolder.createSimpleItemViewHolder(parent, inflater, referralGameListener); // Referral Game Content
			case 13:
				return DailyDateHeaderViewHolder.createSimpleItemViewHolder(parent, inflater); // ForYou Header Date Content
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Switches on the holder's own view type, which was set when the holder was created from
		// getItemViewType, so each cast below matches the holder's class.
		switch (holder.getItemViewType()) {
			case 0: // ForYou Content
				ForYouDailyItemAdapter.onBindForYouFeedDailyItem((ForYouDailyItemAdapter) holder,
						items.get(position), context);
				break;
			case 14: // PrayerTimes Content
				final PrayerTimesHeaderModel bannerItem = (PrayerTimesHeaderModel) items.get(position);
				PrayerTimesMainViewViewHolder.bind((PrayerTimesMainViewViewHolder) holder,
						bannerItem, context);
				break;
			case 10: // RamadanStory Content
				onBindRamadanViewHolder((RamadanViewHolder) holder, position);
				break;
			case 12: // Referral Game Content
				ReferralViewHolder.bind((ReferralViewHolder) holder, items.get(position), context);
				break;
			case 13: // ForYou Header Date Content
				DailyDateHeaderViewHolder
						.bind((DailyDateHeaderViewHolder) holder, items.get(position), context);
				break;
		}
	}

	public void onBindRamadanViewHolder(RamadanViewHolder recylerViewHolder,
			int position) {
		try {
			final ResultRamadan ramadanStories = (ResultRamadan) items.get(position);
			// An empty day list leaves the recycled row as its previous bind set it.
			if (ramadanStories.getRamadanModelList().size() > 0) {
				// A fresh adapter and a horizontal layout manager are attached on every bind, so
				// the nested list is rebuilt each time this row is rebound.
				RamadanRecyclerViewAdapter adapter = new RamadanRecyclerViewAdapter(context,
						forYouFeedListener);
				recylerViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context,
						LinearLayoutManager.HORIZONTAL, false));
				recylerViewHolder.recyclerView.setAdapter(adapter);
				recylerViewHolder.recyclerView.setNestedScrollingEnabled(false);
				recylerViewHolder.recyclerView.setHasFixedSize(true);
				recylerViewHolder.textview_ramadan_list_title.setText(
						context.getString(R.string.ramadan_days));
				adapter.addObject(ramadanStories.getRamadanModelList());
				for (RamadanModel ramadanModel : ramadanStories.getRamadanModelList()) {
					// Compares today's day-of-year string with each model's day. A match scrolls
					// to position day_of_ramadan minus 3 (for example, 10 gives 7), and if several
					// models match, the last one wins.
					if (DateTimeSupportMethod.getDayOfYear().equals(String.valueOf(ramadanModel.getDay()))) {
						recylerViewHolder.recyclerView.scrollToPosition(
								ramadanModel.getDay_of_ramadan() - 3);
					}
				}
			}
		} catch (Exception e) {
			String s = e.getMessage();
		}
	}

	public void updatePrayerTimesItemView(boolean refreshAnimation) {
		try {
			if (items.size() > 0) {
				// The cast fails and is swallowed when position 0 is not a PrayerTimesHeaderModel.
				PrayerTimesHeaderModel bannerItem = (PrayerTimesHeaderModel) items.get(0);
				// Sets the banner's refresh animation flag and asks for position 0 to be rebound;
				// an empty list is left alone.
				bannerItem.setRefreshAnimationView(refreshAnimation);
				items.set(0, bannerItem);
				notifyItemChanged(0);
			}
			String s = "updatePrayerTimesItemView " + items.size();
		} catch (Exception e) {
			String s = e.getMessage();
		}
	}

	public void updateList(Object object) {
		if (object instanceof ForYouItemModel) {
			int position = 0;
			// Scans every item, so each entry that shares the dc_id is replaced and redrawn.
			// position advances for every item, whatever its class, so it always equals the list
			// index.
			for (Object item : items) {
				if (item instanceof ForYouItemModel) {
					if (((ForYouItemModel) item).getDc_id().equals(((ForYouItemModel) object).getDc_id())) {
						// List.set does not change the list's structure, so replacing an entry
						// during this for-each does not raise a ConcurrentModificationException.
						items.set(position, (ForYouItemModel) object);
						notifyItemChanged(position);
					}
				}
				position++;
			}


		} else if (object instanceof RamadanModel) {
			int rammadan_position = 0;
			for (Object item : items) {
				if (item instanceof ResultRamadan) {
					// Inside each ResultRamadan, the day model with the same ramadan_id replaces
					// its entry in that list. The list is then wrapped in a new ResultRamadan,
					// given only that list, which takes the old one's position.
					RamadanModel ramadanModel = (RamadanModel) object;
					List<RamadanModel> forYouItemLists = ((ResultRamadan) item).getRamadanModelList();
					ResultRamadan ramadanStories = new ResultRamadan();
					int ram_position = 0;
					for (RamadanModel forYouItemList : forYouItemLists) {
						if (forYouItemList.getRamadan_id() == ramadanModel.getRamadan_id()) {
							forYouItemLists.set(ram_position, ramadanModel);
							ramadanStories.setRamadanModelList(forYouItemLists);
							items.set(rammadan_position, ramadanStories);
							notifyItemChanged(rammadan_position);
						}
						ram_position++;
					}
				}
				rammadan_position++;
			}
		}
	}

	public class RamadanViewHolder extends RecyclerView.ViewHolder {
		public RecyclerView recyclerView;
		public TextView textview_ramadan_list_title;
		public RelativeLayout relativlayout_item_recyclerView;

		/**
		 * ButterKnife.bind fills the three fields through
		 * ForYouFeedAdapter$RamadanViewHolder_ViewBinding.
		 */
		public RamadanViewHolder(final View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
