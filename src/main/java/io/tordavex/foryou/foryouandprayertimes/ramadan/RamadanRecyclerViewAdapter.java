/*
 * Shows Ramadan day items as rows with a circular thumbnail, a status dot and a day title, and
 * sends row taps to a feed listener. addObject() replaces the whole list. onCreateViewHolder
 * inflates a row, and the holder's fields are filled through ButterKnife. onBindViewHolder then
 * fills those fields from one model. A tap builds an Intent for RamadanFullActivity and hands it
 * to forYouFeedListener rather than starting it here. Rows whose day fails the date check are
 * dimmed and disabled.
 */
package io.tordavex.foryou.foryouandprayertimes.ramadan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.foryou.ramadan.RamadanModel;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import io.tordavex.R;

public class RamadanRecyclerViewAdapter extends RecyclerView.Adapter<RamadanRecyclerViewAdapter.RamadanViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 1;
    public final ForYouFeedListener forYouFeedListener;
    public final Context context;
    public List<RamadanModel> ramadanModelList;

    public RamadanRecyclerViewAdapter(Context context, ForYouFeedListener listener) {
        this.ramadanModelList = new ArrayList<>();
        this.context = context;
        this.forYouFeedListener = listener;
    }

    /**
     * Replaces the whole list with the given items. Old rows are cleared with a removal notice,
     * then each item is announced by its own insert notice at indices 0, 1, 2 and so on. A null
     * argument throws inside the try block and is swallowed, leaving the list empty.
     */
    public void addObject(List<RamadanModel> ramadanModelList) {
        try {
            // The old count is read before clear() so the removal notice covers exactly the rows
            // that were shown.
            if (this.ramadanModelList != null && this.ramadanModelList.size() > 0) {
                int removedCount = this.ramadanModelList.size();
                this.ramadanModelList.clear();
                notifyItemRangeRemoved(0, removedCount);
            }
            // poss numbers the insert notices from 0, matching each item's index in the freshly
            // cleared list.
            int poss = 0;
            for (RamadanModel item : ramadanModelList) {
                this.ramadanModelList.add(item);
                notifyItemInserted(poss++);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return ramadanModelList == null ? 0 : ramadanModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so all holders can be recycled for any position.
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RamadanViewHolder holder, int position) {

        final RamadanModel ramadanModel = ramadanModelList.get(position);
        // A null entry returns before any view is set, so the recycled holder keeps what it last
        // displayed.
        if (ramadanModel == null) return;

        // Engaged days get the coloured status dot, and all others get the gray one.
        if (ramadanModel.getUser_engaged()) {
            holder.imageView_ramadan_status.setImageResource(R.drawable.circle_ramadan_status_color);
        } else {
            holder.imageView_ramadan_status.setImageResource(R.drawable.circle_ramadan_status_gray);
        }

        RequestOptions imageOptions = new RequestOptions();
        imageOptions.centerCrop();


        Glide.with(context).asBitmap().load(ramadanModel.getImage_url_thumb())
                .apply(imageOptions)
                .into(new BitmapImageViewTarget(holder.imageView_ramadan_background) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // setResource is overridden so the loaded bitmap is wrapped in a circular
                        // RoundedBitmapDrawable before display. The centre-crop applied first
                        // fills the square that the circle is cut from.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.imageView_ramadan_background.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // The title is the localized day string, a space, then the day number, for example that
        // string followed by " 5" for day 5.
        holder.textView_item_ramadan_title.setText(context.getString(R.string.day) + " " + ramadanModel.getDay_of_ramadan());

        // The listener captures this bind's model and position. A rebind sets a new listener, so
        // taps always use the latest data.
        holder.relativlayout_ramadan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RamadanFullActivity.class);
                // The cast requires the adapter's context to be an Activity, because the scene
                // transition below needs one.
                Activity activity = (Activity) context;
                Bundle bundle = new Bundle();
                bundle.putParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY", ramadanModel);
                intent.putExtras(bundle);
                // EXTRA_CURVE is true for even positions, so positions 0 and 2 give true and
                // position 3 gives false.
                intent.putExtra("EXTRA_CURVE", position % 2 == 0);
                // On API 21 and above the bundle is replaced by scene-transition options that
                // share the background image under its transition name. On lower APIs the same
                // data bundle is added again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    bundle = ActivityOptions.makeSceneTransitionAnimation(
                            activity, holder.imageView_ramadan_background,
                            holder.imageView_ramadan_background.getTransitionName()).toBundle();
                intent.putExtras(bundle);
                forYouFeedListener.onRamadanClick(intent);
            }
        });

        // Days that pass whicheDayIs are shown fully opaque and enabled. Other days drop to 40%
        // opacity and are disabled, so their click listener does not fire.
        if (DateTimeSupportMethod.whicheDayIs(ramadanModel.getDay())) {
            holder.relativlayout_ramadan_view.setAlpha(1.0f);
            holder.relativlayout_ramadan_view.setEnabled(true);
        } else {
            holder.relativlayout_ramadan_view.setEnabled(false);
            holder.relativlayout_ramadan_view.setAlpha(0.4f);
        }
    }

    @Override
    public RamadanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ramadan, viewGroup, false);
        return new RamadanViewHolder(view);
    }

    public class RamadanViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_item_ramadan_title;
        public ImageView imageView_ramadan_status;
        public ImageView imageView_ramadan_background;
        public RelativeLayout relativlayout_ramadan_view;


        public RamadanViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated _ViewBinding class and fills the four public fields,
            // so they must stay public and non-final.
            ButterKnife.bind(this, itemView);
        }
    }
}
