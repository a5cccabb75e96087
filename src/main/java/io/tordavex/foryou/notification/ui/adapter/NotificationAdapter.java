/*
 * Shows one list of notifications as rows. Each row gets the notification text, a relative time, a
 * circular main image, a circular category icon, and a background that marks read versus unread.
 * addData replaces the whole list, and the RecyclerView then calls getItemCount and
 * onBindViewHolder once per visible row. A tap on a row passes that row's model to the
 * NotificationListener given at construction. The holder's view fields are filled by ButterKnife
 * when each holder is built.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.tordavex.R;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.presenter.NotificationListener;
import io.tordavex.util.TimeAgo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final Context context;
    /**
     * This list is owned by the adapter: addData refills it in place, and the row count comes from
     * its size.
     */
    private List<NotificationModel> notificationModelList = new ArrayList<>();
    private final NotificationListener notificationListener;

    public NotificationAdapter(Context context, NotificationListener notificationListener) {
        this.context = context;
        this.notificationListener = notificationListener;
    }

    /**
     * Every row uses the same layout. Inflating with attachToRoot false lets RecyclerView attach
     * the row itself while still applying the parent's layout params.
     */
    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        try {
            final NotificationModel model = notificationModelList.get(position);
            // Read rows are transparent so the parent's background shows through, and unread rows
            // are white. Both branches set a color, so a recycled holder never keeps the previous
            // row's shade.
            if (model.isIs_read()) {
                holder.relativlayout_notification.setBackgroundColor(Color.TRANSPARENT);
            } else {
                holder.relativlayout_notification.setBackgroundColor(Color.WHITE);
            }

            // Glide loads the bitmap asynchronously. Overriding setResource lets the row wrap it
            // in a circular RoundedBitmapDrawable before it reaches the ImageView, so the square
            // centre crop is never shown.
            Glide.with(context)
                    .asBitmap()
                    .load(model.getImg_url()).centerCrop()
                    .into(new BitmapImageViewTarget(holder.imageviewNotificationDetails) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.imageviewNotificationDetails.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            // The category icon gets the same circular treatment, but it is loaded from icon_url
            // instead of img_url.
            Glide.with(context)
                    .asBitmap()
                    .load(model.getIcon_url()).centerCrop()
                    .into(new BitmapImageViewTarget(holder.imageviewCategory) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.imageviewCategory.setImageDrawable(circularBitmapDrawable);
                        }
                    });


            holder.textviewNotificationTitle.setText(model.getText());
            // time holds whole seconds as a decimal string, and multiplying by 1000 gives epoch
            // milliseconds, so "90" becomes 90000L. A null or non-numeric time throws
            // NumberFormatException here, so the time text and click listener below are not set
            // for this row.
            long timeStamp = Long.parseLong(model.getTime()) * 1000L;
            Date date = new Date(timeStamp);
            // TimeAgo turns the millisecond value into the displayed text, and both the long and
            // its string form are passed in.
            String notificationTime = TimeAgo.getTimeAgo(date.getTime(), String.valueOf(timeStamp), context);
            holder.textView_notification_time.setText(notificationTime);
            // The listener captures this position's model. Rebinding a recycled holder replaces it
            // with a listener for the new model, so a tap always reports the row currently shown.
            holder.relativlayout_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notificationListener.onClickNotification(model);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Replaces the current contents. A non-empty list is first cleared and the whole view
     * refreshed. Each new model is then appended and announced as one insertion at the end, so
     * three models give insertions at 0, 1 and 2. A null argument throws NullPointerException at
     * the loop.
     */
    public void addData(List<NotificationModel> notificationModels) {
        if (notificationModelList != null && notificationModelList.size() > 0) {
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
        return notificationModelList != null ? notificationModelList.size() : 0;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_notification_details)
        ImageView imageviewNotificationDetails;
        @BindView(R.id.cardView_Notification_Details)
        RelativeLayout cardViewNotificationDetails;
        @BindView(R.id.imageview_category)
        ImageView imageviewCategory;
        @BindView(R.id.textview_notification_title)
        TextView textviewNotificationTitle;
        @BindView(R.id.view_line_2)
        View viewLine2;
        @BindView(R.id.textView_notification_time)
        TextView textView_notification_time;
        @BindView(R.id.relativlayout_notification)
        RelativeLayout relativlayout_notification;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
