/*
 * Shows one row per RamadanModel in a RecyclerView: an engaged or not-engaged status icon, a
 * circular thumbnail loaded by Glide, and a title of the Ramadan label plus the day number.
 * Tapping a row builds an intent for RamadanFullActivity carrying the model and hands it to
 * ForYouFeedListener. Rows whose day fails DateTimeSupportMethod.whicheDayIs are dimmed and
 * disabled. addObject replaces the whole list and sends matching change notifications.
 */
package io.tordavex.foryou.ramadan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.util.DateTimeSupportMethod;

import java.util.ArrayList;
import java.util.List;

public class RamadanRecyclerViewAdapter extends RecyclerView.Adapter<RamadanRecyclerViewAdapter.RamadanViewHolder> {

    /**
     * Starts empty; addObject copies elements in, so later changes to the caller's list do not
     * show here.
     */
    private List<RamadanModel> ramadanModelList = new ArrayList<>();
    private final Context context;
    private final ForYouFeedListener forYouFeedListener;

    public RamadanRecyclerViewAdapter(Context context, ForYouFeedListener forYouFeedListener) {
        this.context = context;
        this.forYouFeedListener = forYouFeedListener;
    }

    @Override
    public RamadanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ramadan, parent, false);
        return new RamadanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RamadanViewHolder holder, final int position) {
        final RamadanModel ramadanModel = ramadanModelList.get(position);

        // A null entry skips all binding, so a recycled holder keeps the contents of the row it
        // last showed.
        if(ramadanModel != null) {
            if(ramadanModel.isUser_engaged())
                holder.imageView_ramadan_status.setImageResource(R.drawable.ic_call_made);
            else
                holder.imageView_ramadan_status.setImageResource(R.drawable.ic_call_received);

            // The thumbnail is decoded as a bitmap, center-cropped, and setResource wraps it in a
            // circular RoundedBitmapDrawable before it is shown.
            Glide.with(context)
                    .load(ramadanModel.getImage_url_thumb())
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.imageView_ramadan_background) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);

                                    holder.imageView_ramadan_background.setImageDrawable(circularBitmapDrawable);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                }
                            }
                    );

            holder.textView_item_ramadan_title.setText(context.getString(R.string.ramadan)+" "+ramadanModel.getDay_of_ramadan());

            holder.relativlayout_ramadan_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, RamadanFullActivity.class);
                    // The adapter must be built with an Activity context, or this cast throws
                    // ClassCastException on the first tap.
                    Activity activity = (Activity) context;

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY", ramadanModel);
                    intent.putExtras(bundle);

                    // Alternates by bound position: rows 0 and 2 send true, rows 1 and 3 send
                    // false.
                    intent.putExtra("EXTRA_CURVE", (position % 2 == 0));

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                                activity,
                                holder.imageView_ramadan_background,
                                holder.imageView_ramadan_background.getTransitionName());
                        bundle = options.toBundle();
                    }
                    intent.putExtras(bundle);
                    forYouFeedListener.onRamadanClick(intent);
                }
            });

            // Both branches set alpha and enabled state, so a recycled holder never keeps the
            // previous row's state.
            boolean check = DateTimeSupportMethod.whicheDayIs(ramadanModel.getDay());

            if(check) {
                holder.relativlayout_ramadan_view.setAlpha(1.0f);
                holder.relativlayout_ramadan_view.setEnabled(true);
            }else{
                holder.relativlayout_ramadan_view.setEnabled(false);
                holder.relativlayout_ramadan_view.setAlpha(0.4f);
            }
        }
    }

    /**
     * Removes all old rows with one range notification, then inserts new ones one by one; 3 old
     * and 30 new items give a removal of (0, 3) followed by inserts at 0 to 29.
     */
    public void addObject(List<RamadanModel> ramadanModel) {
        // Any exception is caught and ignored; a null argument throws only after the old rows have
        // been cleared, leaving the list empty.
        try {
            if(ramadanModelList != null && ramadanModelList.size() > 0) {
                int removedCount = ramadanModelList.size();
                ramadanModelList.clear();
                notifyItemRangeRemoved(0, removedCount);
            }

            int position = 0;
            for(RamadanModel ramadan : ramadanModel) {
                ramadanModelList.add(ramadan);
                notifyItemInserted(position);
                position++;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return ramadanModelList == null ? 0 : ramadanModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single constant view type is returned.
        return 1;
    }

    public class RamadanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_ramadan_icon) ImageView imageView_ramadan_background;
        @BindView(R.id.text_view_item_ramadan_name) TextView textView_item_ramadan_title;
        @BindView(R.id.image_view_ramadan_state)
        ImageView imageView_ramadan_status;
        @BindView(R.id.relativeLayout_ramadan_view) RelativeLayout relativlayout_ramadan_view;

        public RamadanViewHolder(View itemView) {
            super(itemView);
            // Sets the @BindView fields, which must stay non-private so the generated binding can
            // assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
