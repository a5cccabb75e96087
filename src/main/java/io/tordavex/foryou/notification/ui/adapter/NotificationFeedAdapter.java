package io.tordavex.foryou.notification.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.NotificationObject;
import io.tordavex.notification.presenter.NotificationListener;

/**
 * Notifications tab feed: each item is a NotificationObject ("today" / "earlier") shown as a titled
 * section holding its own nested list of notification rows. Current (androidx) port of the old
 * io.tordavex.notification.ui.adapter.NotificationFeedAdapter and its inner NotificationAdapter.
 */
public class NotificationFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final List<Object> items = new ArrayList<>();
    private final NotificationListener notificationListener;

    public NotificationFeedAdapter(Context context, NotificationListener notificationListener) {
        this.context = context;
        this.notificationListener = notificationListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_notification_feed, parent, false);
        return new NotificationFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindNotificationFeedList((NotificationFeedViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Replaces all items with the given sections.
     */
    public void addObject(List<Object> objectList) {
        if (items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
        int i = 0;
        for (Object o : objectList) {
            items.add(o);
            notifyItemInserted(i++);
        }
    }

    public void clearList() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Finds the entry with the same id in every section, replaces it with the given model and
     * refreshes that whole section row.
     */
    public void updateList(NotificationModel model) {
        int j = 0;
        for (Object object : items) {
            if (object instanceof NotificationObject) {
                NotificationObject notificationObject = (NotificationObject) object;
                List<NotificationModel> notificationModelList = notificationObject.getList();
                int i = 0;
                for (NotificationModel modelList : notificationModelList) {
                    if (modelList.getId().equals(model.getId())) {
                        notificationModelList.set(i, model);
                        notifyItemChanged(j);
                    }
                    i++;
                }
            }
            j++;
        }
    }

    private void onBindNotificationFeedList(NotificationFeedViewHolder holder, int position) {
        try {
            NotificationObject notificationObject = (NotificationObject) items.get(position);
            if (notificationObject.getKey().equals("today")) {
                holder.textViewNotificationFeedListTitle.setText(context.getString(R.string.today));
            } else {
                holder.textViewNotificationFeedListTitle.setText(context.getString(R.string.earlier));
            }
            NotificationAdapter notificationAdapter = new NotificationAdapter(context, notificationListener);
            holder.recyclerViewForyouListFeed.setAdapter(notificationAdapter);
            holder.recyclerViewForyouListFeed.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            holder.recyclerViewForyouListFeed.setNestedScrollingEnabled(false);
            notificationAdapter.addData(notificationObject.getList());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static class NotificationFeedViewHolder extends RecyclerView.ViewHolder {
        public final TextView textViewNotificationFeedListTitle;
        public final RecyclerView recyclerViewForyouListFeed;

        public NotificationFeedViewHolder(View itemView) {
            super(itemView);
            textViewNotificationFeedListTitle = itemView.findViewById(R.id.textView_notification_feed_list_title);
            recyclerViewForyouListFeed = itemView.findViewById(R.id.recyclerView_foryou_list_feed);
        }
    }

    /**
     * Inner list of one section: each notification row with its round images, text, relative time
     * and tap handler. Unread rows get a white background.
     */
    public static class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        private final Context context;
        private final List<NotificationModel> notificationModelList = new ArrayList<>();
        private final NotificationListener notificationListener;

        public NotificationAdapter(Context context, NotificationListener notificationListener) {
            this.context = context;
            this.notificationListener = notificationListener;
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_notification, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final NotificationViewHolder holder, int position) {
            try {
                final NotificationModel model = notificationModelList.get(position);
                holder.relativlayout_notification.setBackgroundColor(model.isIs_read() ? Color.TRANSPARENT : Color.WHITE);
                holder.textviewNotificationTitle.setText(model.getText());
                holder.relativlayout_notification.setOnClickListener(v -> notificationListener.onClickNotification(model));
                loadCircular(model.getImg_url(), holder.imageviewNotificationDetails);
                loadCircular(model.getIcon_url(), holder.imageviewCategory);
                long timeStamp = Long.parseLong(model.getTime()) * 1000L;
                holder.textView_notification_time.setText(android.text.format.DateUtils.getRelativeTimeSpanString(timeStamp));
            } catch (Exception e) {
                e.getMessage();
            }
        }

        private void loadCircular(String url, final ImageView imageView) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circular.setCircular(true);
                            imageView.setImageDrawable(circular);
                        }
                    });
        }

        public void addData(List<NotificationModel> notificationModels) {
            if (notificationModelList.size() > 0) {
                notificationModelList.clear();
                notifyDataSetChanged();
            }
            for (NotificationModel model : notificationModels) {
                notificationModelList.add(model);
                notifyItemInserted(notificationModelList.size() - 1);
            }
        }

        @Override
        public int getItemCount() {
            return notificationModelList.size();
        }
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageviewNotificationDetails;
        public final ImageView imageviewCategory;
        public final TextView textviewNotificationTitle;
        public final TextView textView_notification_time;
        public final RelativeLayout relativlayout_notification;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            imageviewNotificationDetails = itemView.findViewById(R.id.imageview_notification_details);
            imageviewCategory = itemView.findViewById(R.id.imageview_category);
            textviewNotificationTitle = itemView.findViewById(R.id.textview_notification_title);
            textView_notification_time = itemView.findViewById(R.id.textView_notification_time);
            relativlayout_notification = itemView.findViewById(R.id.relativlayout_notification);
        }
    }
}
