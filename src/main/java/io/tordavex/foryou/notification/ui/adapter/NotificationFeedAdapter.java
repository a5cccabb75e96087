/*
 * Shows the notification feed as sections, one row per NotificationObject in items, each with a
 * heading and its own nested list of notifications. addObject loads the sections. Binding a
 * section builds a new NotificationAdapter for the inner RecyclerView and fills it from that
 * section's list. It passes on the same NotificationListener, so taps on inner rows reach one
 * handler. updateList swaps in a changed notification by id and refreshes the section that holds
 * it.
 */
package io.tordavex.foryou.notification.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.NotificationObject;
import io.tordavex.notification.presenter.NotificationListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The list is public and typed as Object, but binding casts every entry to NotificationObject,
     * so only those should be added.
     */
    public final List<Object> items = new ArrayList<>();
    private final NotificationListener notificationListener;

    public NotificationFeedAdapter(Context context, NotificationListener notificationListener) {
        this.context = context;
        this.notificationListener = notificationListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_view_notification_feed, parent, false);
                vh = new NotificationFeedViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                onBindNotificationFeedList((NotificationFeedViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the sections: old ones are cleared first, then each new one is appended with its
     * own insertion notice. i starts at 0 and matches each new index, because items is empty
     * before the loop. A null argument throws at the loop and the exception is caught.
     */
    public void addObject(List<Object> objectList) {
        try {
            if (items != null && items.size() > 0) {
                items.clear();
                notifyDataSetChanged();
            }
            int i = 0;
            for (Object o : objectList) {
                this.items.add(o);
                this.notifyItemInserted(i++);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Every row goes away at once, so a full refresh is announced instead of per-item removals.
     */
    public void clearList() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Finds each stored notification whose id equals model's id, puts model in its place, and
     * marks that section's row changed so it rebinds with the new list. For example, a match in
     * the section at position 1 leads to notifyItemChanged(1). j counts every entry, including
     * ones that are not NotificationObject, so it always matches the position in items. Each
     * stored id must be non-null, because equals is called on it.
     */
    public void updateList(NotificationModel model) {
        NotificationObject notificationObject = new NotificationObject();
        int j = 0;
        for (Object object : items) {
            if (object instanceof NotificationObject) {
                notificationObject = (NotificationObject) object;
                List<NotificationModel> notificationModelList = notificationObject.getList();
                int i = 0;
                for (NotificationModel modelList : notificationModelList){
                    if (modelList.getId().equals(model.getId())) {
                        notificationModelList.set(i, model);
                        notificationObject.setList(notificationModelList);
                        // items.set replaces an element without changing the size, so the
                        // enclosing for-each over the ArrayList keeps going.
                        items.set(j, notificationObject);
                        notifyItemChanged(j);
                    }
                    i++;
                }


            }
            j++;
        }
    }

    public class NotificationFeedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_notification_feed_list_title)
        TextView textViewNotificationFeedListTitle;
        @BindView(R.id.recyclerView_foryou_list_feed)
        RecyclerView recyclerViewForyouListFeed;
        @BindView(R.id.cardView)
        RelativeLayout cardView;
        @BindView(R.id.view_line1)
        View view_line1;

        public NotificationFeedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds the inner list on every bind by attaching a new NotificationAdapter, so nothing
     * from a recycled holder's previous section carries over. The staggered grid with one vertical
     * column is set last, so it is the layout manager in effect. Nested scrolling is turned off
     * for the inner list so the outer feed handles scrolling.
     */
    private void onBindNotificationFeedList(NotificationFeedViewHolder holder, int position) {
        try {
            NotificationObject notificationObject = (NotificationObject) items.get(position);
            // Only the exact key "today" gets the today heading; any other key gets the earlier
            // heading. A null key throws here, and the exception is caught, ending this bind.
            if (notificationObject.getKey().equals("today")) {
                holder.textViewNotificationFeedListTitle.setText(context.getString(R.string.today));
            } else {
                holder.textViewNotificationFeedListTitle.setText(context.getString(R.string.earlier));
            }
            NotificationAdapter notificationAdapter = new NotificationAdapter(context, notificationListener);
            holder.recyclerViewForyouListFeed.setAdapter(notificationAdapter);
            holder.recyclerViewForyouListFeed.setLayoutManager(new LinearLayoutManager(context));
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            holder.recyclerViewForyouListFeed.setLayoutManager(mStaggeredGridLayoutManager);
            holder.recyclerViewForyouListFeed.setNestedScrollingEnabled(false);
            // Data is added after the adapter is attached, so addData's insertion notices reach
            // the inner RecyclerView.
            notificationAdapter.addData(notificationObject.getList());
        } catch (Exception e) {
            e.getMessage();
        }


    }
}
