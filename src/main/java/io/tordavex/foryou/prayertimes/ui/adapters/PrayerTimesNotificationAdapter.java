/*
 * Lists the adhan sound choices for one prayer's notification and lets the user pick, play, pause
 * or download one. addDataToList must run first: it stores the shared settings model and the list,
 * which every bind and every click reads. Ids 1, 2 and 3 are fixed choices, and any other id is a
 * sound that needs a local copy before it can be chosen. A card click builds a new
 * PrayerNotificationData and writes it into the settings model through onSelectItem. updateUI then
 * moves the selection flag and reports to AdhanListener, which also handles playback, alarms and
 * downloads.
 */
package io.tordavex.foryou.prayertimes.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.foryou.prayertimes.data.PrayerNotificationData;
import io.tordavex.foryou.prayertimes.model.AdhansModel;
import io.tordavex.foryou.prayertimes.model.PrayertimesSettingsModel;
import io.tordavex.foryou.prayertimes.presenter.AdhanListener;
import io.tordavex.util.TordavexApplication;

import java.util.ArrayList;
import java.util.List;

public class PrayerTimesNotificationAdapter extends RecyclerView.Adapter<PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder> {

    /**
     * addDataToList replaces this list with the caller's list rather than copying it, and
     * selection flags are then changed on those same items.
     */
    public List<AdhansModel> adhansModelList = new ArrayList<>();
    private final Context context;
    private final AdhanListener adhanListener;
    /**
     * Shared settings for one prayer; card clicks replace its notification data. It stays null
     * until addDataToList runs.
     */
    private PrayertimesSettingsModel prayersTimeSettingsData;

    public PrayerTimesNotificationAdapter(Context context, AdhanListener adhanListener) {
        this.context = context;
        this.adhanListener = adhanListener;
    }

    @Override
    public PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false lets the row take its layout params from the parent while the RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(2131492971, viewGroup, false);

        return new PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder(itemView);
    }

    public class PrayerTimesNotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362027)
        ImageView imageViewAdhansIconDetails;
        @BindView(2131362339)
        TextView textViewAdhansName;
        @BindView(2131362023)
        ImageButton imageButtonAdhanDownload;
        @BindView(2131362025)
        ImageButton imageButtonAdhanPlay;
        @BindView(2131362485)
        View viewPrayertimesFajr;
        @BindView(2131361891)
        RelativeLayout card_view;
        @BindView(2131362081)
        ImageView imageView_selected;
        @BindView(2131362024)
        ImageButton imageButton_adhan_pause;
        @BindView(2131362207)
        ProgressBar progressBar;

        public PrayerTimesNotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return adhansModelList.size();
    }

    @Override
    public void onBindViewHolder(final PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder holder, final int position) {
        try {
            final AdhansModel adhansModel = adhansModelList.get(position);
            holder.textViewAdhansName.setText(adhansModel.getName());

            // Holders are recycled, so each id resets its button states. Ids 1 and 2 get an icon
            // with no play or pause, and id 3 can be played at once. Any other id shows play only
            // when a local copy exists, and shows download otherwise.
            switch (adhansModel.getId()) {
                case 1:
                    holder.imageViewAdhansIconDetails.setImageResource(2131230986);
                    holder.imageButtonAdhanPlay.setVisibility(View.INVISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.imageViewAdhansIconDetails.setImageResource(2131230989);
                    holder.imageButtonAdhanPlay.setVisibility(View.INVISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    holder.imageViewAdhansIconDetails.setImageResource(2131230987);
                    holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    holder.imageButtonAdhanDownload.setVisibility(View.GONE);
                    break;

                default:
                    if (adhansModel.isAdhan_mpr_local()) {
                        holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                        holder.imageButtonAdhanDownload.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.imageViewAdhansIconDetails.setImageResource(2131230988);
                    } else {
                        holder.imageButtonAdhanDownload.setVisibility(View.VISIBLE);
                        holder.imageButtonAdhanPlay.setVisibility(View.GONE);
                        holder.imageViewAdhansIconDetails.setImageResource(2131230988);
                    }
                    break;
            }

            // The check mark comes from the saved adhan id, not from the model's selected flag. On
            // the selected row, ids 1 and 2 keep the buttons set above, and others show play.
            // Other rows hide pause, so a pause state left on a recycled holder is cleared.
            if (prayersTimeSettingsData.getPrayerNotificationData() != null && adhansModel.getId() == prayersTimeSettingsData.getPrayerNotificationData().getAdhan_id()) {
                switch (adhansModel.getId()) {
                    case 1:
                    case 2:
                        break;
                    default:
                        holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                        holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                        break;
                }
                holder.imageView_selected.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_selected.setVisibility(View.INVISIBLE);
                holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
            }

            holder.imageButtonAdhanDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Id 3 plays with false and leaves the buttons as they are. Every other id swaps play
            // for pause and plays with true, passing the local path.
            holder.imageButtonAdhanPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adhansModel.getId() == 3) {
                        adhanListener.playAlarm(false, adhansModel.getAdhan_mpr_local_path());
                    } else {
                        holder.imageButtonAdhanPlay.setVisibility(View.INVISIBLE);
                        holder.imageButton_adhan_pause.setVisibility(View.VISIBLE);
                        adhanListener.playAlarm(true, adhansModel.getAdhan_mpr_local_path());
                    }
                }
            });

            // Restores the play button before asking the listener to stop playback.
            holder.imageButton_adhan_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    adhanListener.stopAdhan();
                }
            });

            // The click keeps the model and position from this bind, so a row that moves without
            // being rebound reports its old position.
            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new object holds the prayer id from the settings and the chosen adhan
                    // id. The status values follow the choice: id 1 gives 1, id 2 gives 2, id 3
                    // gives 3, and a downloaded sound gives 4.
                    PrayerNotificationData prayerNotificationData = new PrayerNotificationData();
                    prayerNotificationData.setPrayer_id(prayersTimeSettingsData.getId());
                    prayerNotificationData.setAdhan_id(adhansModel.getId());

                    // Any id except 1, and except an adhan not yet downloaded, turns notifications
                    // on; setAlarm is called only when the saved data had them off, so picking
                    // another sound while on does not set a second alarm.
                    if (!(adhansModel.getId() == 1) && (adhansModel.getId() == 2 || adhansModel.getId() == 3 || adhansModel.isAdhan_mpr_local())) {
                        if (!prayersTimeSettingsData.getPrayerNotificationData().isNotificationEnable()) {
                            adhanListener.setAlarm(prayersTimeSettingsData.getPrayerNotificationData().getPrayer_id());
                        }
                    }

                    // The flag is also set on the data being replaced, because the condition above
                    // reads that object on later clicks. Choosing id 1 also cancels this prayer's
                    // alarm.
                    switch (adhansModel.getId()) {
                        case 1:
                            prayerNotificationData.setNotificationEnable(false);
                            prayerNotificationData.setPrayer_notification_status(1);
                            adhanListener.cancelAlarm(prayersTimeSettingsData.getId());
                            prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(false);
                            break;
                        case 2:
                            prayerNotificationData.setNotificationEnable(true);
                            prayerNotificationData.setPrayer_notification_status(2);
                            prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(true);
                            break;
                        case 3:
                            prayerNotificationData.setNotificationEnable(true);
                            prayerNotificationData.setPrayer_notification_status(3);
                            prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(true);
                            break;
                        default:
                            if (adhansModel.isAdhan_mpr_local()) {
                                prayerNotificationData.setNotificationEnable(true);
                                prayerNotificationData.setPrayer_notification_status(4);
                                prayerNotificationData.setNotification_path(adhansModel.getAdhan_mpr_local_path());
                                prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(true);
                            } else {
                                // The return skips onSelectItem, so choosing a sound that is not
                                // downloaded saves nothing and moves no selection.
                                Toast.makeText(context, context.getString(2131755303), Toast.LENGTH_SHORT).show();
                                return;
                            }
                    }

                    onSelectItem(prayerNotificationData, adhansModel, position);
                }
            });

            // With no network only a toast appears. With a network the download button gives way
            // to the progress bar, and the model and bind position go to the listener.
            holder.imageButtonAdhanDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TordavexApplication.hasNetwork()) {
                        holder.imageButtonAdhanDownload.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        adhanListener.startDownloadAdhan(adhansModel, position);
                    } else {
                        Toast.makeText(context, context.getString(2131755087), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // An exception during binding is caught here, leaving the row set up only as far as it
            // got.
            e.getMessage();
        }
    }

    /**
     * Stores the new notification data in the shared settings before updateUI passes those
     * settings to the listener.
     */
    private void onSelectItem(PrayerNotificationData prayerNotificationData, AdhansModel item, int position) {
        prayersTimeSettingsData.setPrayerNotificationData(prayerNotificationData);
        updateUI(item, position);
    }

    /**
     * Takes over both arguments and marks the list item whose id equals the saved adhan id. The
     * settings must already hold non-null notification data, because the loop reads its adhan id.
     */
    public void addDataToList(List<AdhansModel> data, PrayertimesSettingsModel prayersTimeSettingsData) {
        this.prayersTimeSettingsData = prayersTimeSettingsData;
        this.adhansModelList = data;

        int index = 0;
        // search the selected model and change the value of selected.
        for (AdhansModel adhansModel : adhansModelList) {
            // Flags are only set here, never cleared. For example, if the saved adhan id is 3,
            // only the item with id 3 is marked.
            if (adhansModel.getId() == this.prayersTimeSettingsData.getPrayerNotificationData().getAdhan_id()) {
                adhansModelList.get(index).setAdhan_selected(true);
            }

            index += 1;
        }

        notifyDataSetChanged();
    }

    /**
     * Clears every flagged item and redraws its row, then flags the given position and redraws it.
     * For example, if index 0 was flagged and index 3 is picked, rows 0 and 3 are both redrawn.
     * Picking the already flagged row clears it, sets it again and notifies it twice.
     */
    public void updateUI(AdhansModel item, int positionSelectedItem) {
        int index = 0;
        for (AdhansModel adhansModel : adhansModelList) {
            if (adhansModel.isAdhan_selected()) {
                adhansModelList.get(index).setAdhan_selected(false);
                notifyItemChanged(index);
            }

            index += 1;
        }

        // set the current selected.
        adhansModelList.get(positionSelectedItem).setAdhan_selected(true);
        notifyItemChanged(positionSelectedItem);
        // The listener receives the settings object after onSelectItem has stored the new data in
        // it.
        this.adhanListener.onSelectedAdhan(item, this.prayersTimeSettingsData);
    }

    public void onFinishDownloadSetPlayButton(AdhansModel object, int index) {
        // Replaces the model at that index. The payload reaches the default payload bind, which
        // falls back to the full onBindViewHolder, so the buttons are reset from the new model's
        // local flag.
        adhansModelList.set(index, object);
        notifyItemChanged(index, object);
    }
}
