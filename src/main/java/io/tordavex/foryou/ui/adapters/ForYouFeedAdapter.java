/*
 * Drives the outer feed list, where each row is either one day of feed items or a horizontal strip
 * of Ramadan entries. Rows live in the items LinkedList. getItemViewType maps ForYouFeedModel to
 * type 0 and ResultRamadan to type 10, and onCreateViewHolder and onBindViewHolder pick the
 * matching holder and bind method. Each bind builds a new inner adapter from that row's list and
 * passes the shared ForYouFeedListener down. updateList patches one nested model inside its row
 * and rebinds the whole row, and clearAll empties the feed.
 */
package io.tordavex.foryou.ui.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;
import io.tordavex.foryou.ForYouFeedSupportMethods;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.foryou.ramadan.RamadanRecyclerViewAdapter;
import io.tordavex.foryou.ramadan.ResultRamadan;
import io.tordavex.util.DateTimeSupportMethod;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ForYouFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Rows in display order; a LinkedList lets addObject push entries to the front with addFirst,
     * and every position given to notify calls is an index into it.
     */
    public final LinkedList<Object> items = new LinkedList<>();
    private final ForYouFeedListener forYouFeedListener;

    public ForYouFeedAdapter(Context context, ForYouFeedListener forYouFeedListener) {
        this.context = context;
        this.forYouFeedListener = forYouFeedListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 inflates the day-list layout and type 10 the Ramadan layout, matching the codes
        // returned by getItemViewType.
        switch (viewType) {
            case 0:
                View view = inflater.inflate(2131492964, parent, false);
                viewHolder = new ForYouFeedDailyListViewHolder(view);
                break;
            case 10:
                View view2 = inflater.inflate(2131492973, parent, false);
                viewHolder = new RamadanViewHolder(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                onBindForYouDailyFeedList((ForYouFeedDailyListViewHolder) holder, position);
                break;
            case 10:
                onBindRamadanViewHolder((RamadanViewHolder) holder, position);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes: 0 for ForYouFeedModel, 10 for ResultRamadan, -1 for anything else.
        if (items.get(position) instanceof ForYouFeedModel) {
            return 0;
        } else if (items.get(position) instanceof ResultRamadan) {
            return 10;
        }
        return -1;
    }

    /**
     * With shouldInsertInFirst set, each entry is pushed to the front, so the batch ends up
     * reversed. For example, [A,B,C] becomes C,B,A before any existing rows. Otherwise the batch
     * keeps its order and is appended after the existing rows.
     */
    public void addObject(List<Object> feedList, boolean shouldInsertInFirst) {
        try {
            // Appending starts at the current size; for example, with 4 rows present, a batch of
            // two goes to positions 4 and 5, each notified as inserted. An exception ends the loop
            // and is caught, so earlier entries of the batch stay.
            int index = items.size();
            for (Object object : feedList) {
                if (shouldInsertInFirst) {
                    items.addFirst(object);
                    notifyItemInserted(0);
                } else {
                    items.add(index, object);
                    notifyItemInserted(index);
                    index++;
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Accepts either a ForYouItemModel or a RamadanModel and rebinds every row that holds a
     * matching nested entry; any other type is ignored. The set calls inside the enhanced for
     * loops do not raise ConcurrentModificationException because set is not a structural change.
     */
    public void updateList(Object object) {
        if (object instanceof ForYouItemModel) {
            ForYouItemModel forYouItemModel = (ForYouItemModel) object;
            int index = 0;
            for (Object object1 : items) {
                if (object1 instanceof ForYouFeedModel) {
                    ForYouFeedModel forYouFeedModel2 = new ForYouFeedModel();
                    forYouFeedModel2 = (ForYouFeedModel) object1;
                    // The day's item list is changed in place, and notifyItemChanged on the outer
                    // index makes onBindForYouDailyFeedList rebuild that day's inner adapter from
                    // it.
                    List<ForYouItemModel> forYouItemModels = forYouFeedModel2.getItems();
                    int index2 = 0;
                    for (ForYouItemModel forYouItemModel1 : forYouItemModels) {
                        // Matching is by getDc_id equality. For example, an updated item with the
                        // id of the second entry in the third row replaces that entry and notifies
                        // outer position 2.
                        if (forYouItemModel.getDc_id().equals(forYouItemModel1.getDc_id())) {
                            forYouItemModels.set(index2, forYouItemModel);
                            forYouFeedModel2.setItems(forYouItemModels);
                            items.set(index, forYouFeedModel2);
                            notifyItemChanged(index);
                        }
                        index2++;
                    }
                }

                index++;
            }
        } else if (object instanceof RamadanModel) {
            RamadanModel ramadanModel = (RamadanModel) object;
            int index = 0;
            for (Object object1 : items) {
                if (object1 instanceof ResultRamadan) {
                    ResultRamadan resultRamadan = (ResultRamadan) object1;
                    // Ramadan entries match on getRamadan_id. The row is then replaced by a new
                    // ResultRamadan given the same, now updated, list and rebound at its outer
                    // position.
                    List<RamadanModel> ramadanModels = resultRamadan.getRamadanModelList();
                    ResultRamadan resultRamadan2 = new ResultRamadan();
                    int index2 = 0;
                    for (RamadanModel ramadanModel1 : ramadanModels) {
                        if (ramadanModel1.getRamadan_id() == ramadanModel.getRamadan_id()) {
                            ramadanModels.set(index2, ramadanModel);
                            resultRamadan2.setRamadanModelList(ramadanModels);
                            items.set(index, resultRamadan2);
                            notifyItemChanged(index);
                        }
                        index2++;
                    }
                }
                index++;
            }
        }
    }

    /**
     * notifyDataSetChanged runs even when there were no rows, so the list always redraws.
     */
    public void clearAll() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Binds a day's feed items with View
     *
     * @param holder
     * @param position
     */
    private void onBindForYouDailyFeedList(final ForYouFeedDailyListViewHolder holder, int position) {
        try {
            // The cast relies on view type 0 at this position; a failure here or below is caught
            // and leaves the row partly bound.
            ForYouFeedModel forYouFeedModel = (ForYouFeedModel) items.get(position);

            // Title and subtitle are both derived from the model's day and year through
            // ForYouFeedSupportMethods.
            holder.textView_foryou_feed_list_title.setText(ForYouFeedSupportMethods.getInstance(context).getNameOfTheDayFromDayYear(forYouFeedModel.getDay(), forYouFeedModel.getYear()));
            holder.textView_foryou_feed_list_subtitle.setText(ForYouFeedSupportMethods.getInstance(context).getMonthandDay(forYouFeedModel.getDay(), forYouFeedModel.getYear()));
            // A new inner adapter is created on every bind, so a rebound or recycled row starts
            // from this day's items only.
            ForYouDailyItemAdapter forYouDailyItemAdapter = new ForYouDailyItemAdapter(context, forYouFeedListener);
            holder.recyclerView_foryou_list_feed.setAdapter(forYouDailyItemAdapter);
            // The StaggeredGridLayoutManager set next replaces this one; with one vertical span it
            // lays the cards out in a single column. Nested scrolling is turned off so the inner
            // list moves with the outer feed.
            holder.recyclerView_foryou_list_feed.setLayoutManager(new LinearLayoutManager(context));
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            holder.recyclerView_foryou_list_feed.setLayoutManager(layoutManager);
            holder.recyclerView_foryou_list_feed.setNestedScrollingEnabled(false);

            // The items are copied into a List<Object> because addObject takes List<Object>, and a
            // List<ForYouItemModel> cannot be passed where that type is expected.
            List<Object> iserFeedItemModelList = new ArrayList<>();

            for (ForYouItemModel forYouItemModel : forYouFeedModel.getItems()) {
                iserFeedItemModelList.add(forYouItemModel);
            }
            forYouDailyItemAdapter.addObject(iserFeedItemModelList);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * This class used to describe list of the calender view holder
     */

    public class RamadanViewHolder extends RecyclerView.ViewHolder {

        /**
         * Horizontal list of Ramadan entries, given its adapter and layout manager in
         * onBindRamadanViewHolder.
         */
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.relativlayout_item_recyclerView)
        RelativeLayout relativlayout_item_recyclerView;
        @BindView(R.id.textview_ramadan_list_title)
        TextView textview_ramadan_list_title;


        /**
         * ButterKnife.bind fills the three annotated fields through
         * ForYouFeedAdapter$RamadanViewHolder_ViewBinding, which assigns them directly, so they
         * stay package-private.
         */
        public RamadanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds Ramadan Data with View
     *
     * @param holder
     * @param position
     */
    public void onBindRamadanViewHolder(final RamadanViewHolder holder, int position) {
        try {
            ResultRamadan forYouFeedModel = (ResultRamadan) items.get(position);
            // With an empty Ramadan list nothing is bound for this row.
            if (forYouFeedModel.getRamadanModelList().size() > 0) {

                // A new inner adapter and a horizontal LinearLayoutManager are set on each bind;
                // setHasFixedSize tells RecyclerView that content changes will not change the
                // list's own size.
                RamadanRecyclerViewAdapter ramadanRecyclerViewAdapter = new RamadanRecyclerViewAdapter(context, forYouFeedListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(ramadanRecyclerViewAdapter);
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setHasFixedSize(true);
                holder.textview_ramadan_list_title.setText(context.getString(2131755354));
                ramadanRecyclerViewAdapter.addObject(forYouFeedModel.getRamadanModelList());


                //Scroll to today day ramadan
                for (RamadanModel ramadanModel : forYouFeedModel.getRamadanModelList()) {
                    // Today's day of year, as a string, is compared with each entry's day. On a
                    // match the strip scrolls to day_of_ramadan minus 3, so day 10 scrolls to
                    // position 7. The loop does not stop early, so the last match decides the
                    // position.
                    if (DateTimeSupportMethod.getDayOfYear().equals(String.valueOf(ramadanModel.getDay()))) {
                        holder.recyclerView.scrollToPosition(ramadanModel.getDay_of_ramadan() - 3);
                    }
                }


            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
