/*
 * Lists the adhan choices for one prayer so the user can pick its notification sound, preview it,
 * or first download an audio adhan. addDataToList sets the prayer's settings and the list and
 * marks the saved choice. Binding then sets icons and buttons from each adhan's id and whether its
 * file is local. A row tap builds a new notification record, adjusts the alarm through the
 * listener, and hands the choice to onSelectItem, which stores it and moves the selected mark.
 * Play, pause and download go to the listener, and onFinishDownloadSetPlayButton redraws a row
 * once its file is local.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdhanListener;
import unnamed.PrayerTimesSettingsModel;
import io.tordavex.R;

public class PrayerTimesNotificationAdapter extends RecyclerView.Adapter<PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder> {

    public final Context context;
    public final AdhanListener adhanListener;
    /**
     * Changed in place by row taps and passed to the listener after each choice. It must be set
     * through addDataToList before any bind, since binding dereferences it.
     */
    public PrayerTimesSettingsModel prayersTimeSettingsData;
    /**
     * Starts empty so getItemCount is 0 before data arrives. addDataToList replaces it with the
     * caller's list without copying, so selection flags land on the caller's models.
     */
    public List<AdhansModel> adhansModelList = new ArrayList<>();

    public PrayerTimesNotificationAdapter(Context context, AdhanListener adhanListener) {
        this.context = context;
        this.adhanListener = adhanListener;
    }


    public void addDataToList(List<AdhansModel> adhansModels, PrayerTimesSettingsModel prayersTimeSettingsData) {
        this.prayersTimeSettingsData = prayersTimeSettingsData;
        this.adhansModelList = adhansModels;
        // Marks every model whose id equals the saved adhan id. Flags that are already true on
        // other models are left as they are.
        int pos = 0;
        for (AdhansModel adhansModel : this.adhansModelList) {
            if (adhansModel.getId() == this.prayersTimeSettingsData.getPrayerNotificationData().getAdhan_id()) {
                this.adhansModelList.get(pos).setAdhan_selected(true);
            }
            pos++;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return adhansModelList.size();
    }

    @Override
    public void onBindViewHolder(PrayerTimesNotificationViewHolder holder, int position) {

        // All binding sits in one try. An exception, for example from null settings, stops binding
        // silently and leaves the rest of the row as its previous bind set it.
        try {
            final AdhansModel adhansModel = adhansModelList.get(position);
            // Reset on every bind, so a recycled row that was hidden for the special prayer id
            // shows again for other rows.
            holder.card_view.setVisibility(View.VISIBLE);
            // Audio adhans (ids 100 and 101) are hidden for prayer id 14356
            if (prayersTimeSettingsData.getPrayerNotificationData().getPrayer_id() == 14356) {
                if (adhansModel.getId() == 100 || adhansModel.getId() == 101) {
                    holder.card_view.setVisibility(View.GONE);
                }
            }
            // Ids 1, 2 and 3 overwrite this name below with fixed strings.
            holder.textViewAdhansName.setText(adhansModel.getName());

            // Adhan ids: 1 none, 2 silent, 3 default sound, others audio adhans
            switch (adhansModel.getId()) {
                case 1:
                    holder.imageViewAdhansIconDetails.setImageResource(R.drawable.ic_notification_none);
                    holder.imageButtonAdhanPlay.setVisibility(View.INVISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    holder.textViewAdhansName.setText(context.getString(R.string.none));
                    break;
                case 2:
                    holder.imageViewAdhansIconDetails.setImageResource(R.drawable.ic_notification_prayer_silence);
                    holder.imageButtonAdhanPlay.setVisibility(View.INVISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    holder.textViewAdhansName.setText(context.getString(R.string.silent));
                    break;
                case 3:
                    holder.imageViewAdhansIconDetails.setImageResource(R.drawable.ic_notification_prayer);
                    holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    holder.imageButtonAdhanDownload.setVisibility(View.GONE);
                    holder.textViewAdhansName.setText(context.getString(R.string.default_notification_sound));
                    break;
                default:
                    // The non-local branch leaves the progress bar untouched. A row whose download
                    // has started keeps showing it until the row rebinds with a local file.
                    if (adhansModel.isAdhan_mpr_local()) {
                        holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                        holder.imageButtonAdhanDownload.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.imageViewAdhansIconDetails.setImageResource(R.drawable.ic_notification_prayer_audio);
                    } else {
                        holder.imageButtonAdhanDownload.setVisibility(View.VISIBLE);
                        holder.imageButtonAdhanPlay.setVisibility(View.GONE);
                        holder.imageViewAdhansIconDetails.setImageResource(R.drawable.ic_notification_prayer_audio);
                    }
            }

            // For the saved choice other than none and silent, play is made visible even where the
            // default branch hid it, and pause is hidden. Every other row hides pause, which
            // clears a pause button left over from a recycled preview.
            if (prayersTimeSettingsData.getPrayerNotificationData() != null && adhansModel.getId() == prayersTimeSettingsData.getPrayerNotificationData().getAdhan_id()) {
                if (adhansModel.getId() != 1 && adhansModel.getId() != 2) {
                    holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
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

            holder.imageButtonAdhanPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isAdhanAudio = false;
                    // Id 3 plays the default sound without swapping to pause, so isAdhanAudio
                    // stays false. Any other id shows pause and passes true.
                    switch (adhansModel.getId()) {
                        case 3:
                            break;
                        default:
                            holder.imageButtonAdhanPlay.setVisibility(View.INVISIBLE);
                            holder.imageButton_adhan_pause.setVisibility(View.VISIBLE);
                            isAdhanAudio = true;
                            break;
                    }
                    adhanListener.playAlarm(isAdhanAudio, adhansModel);
                }
            });

            holder.imageButton_adhan_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the buttons back and asks the listener to stop; it does not check
                    // which row is playing.
                    holder.imageButtonAdhanPlay.setVisibility(View.VISIBLE);
                    holder.imageButton_adhan_pause.setVisibility(View.INVISIBLE);
                    adhanListener.stopAdhan();
                }
            });

            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This fresh record replaces the prayer's notification data in onSelectItem.
                    // Only the prayer id, adhan id, enable flag, status and, for local audio, the
                    // file path are set on it.
                    PrayerNotificationData notificationData = new PrayerNotificationData();
                    notificationData.setPrayer_id(prayersTimeSettingsData.getId());
                    notificationData.setAdhan_id(adhansModel.getId());

                    // Any choice other than none, and other than an adhan not yet downloaded,
                    // switches the alarm on if notifications were off, using the previous data's
                    // prayer id.
                    if (adhansModel.getId() != 1 && (adhansModel.getId() == 2 || adhansModel.getId() == 3 || adhansModel.isAdhan_mpr_local())) {
                        if (!prayersTimeSettingsData.getPrayerNotificationData().isNotificationEnable()) {
                            adhanListener.setAlarm(prayersTimeSettingsData.getPrayerNotificationData().getPrayer_id());
                        }
                    }

                    // Status follows the choice: none 1, silent 2, default 3, local audio 4. For
                    // example, a tap on a local audio adhan while notifications are off calls
                    // setAlarm first, then the record gets status 4 and the file path.
                    switch (adhansModel.getId()) {
                        case 1:
                            notificationData.setNotificationEnable(false);
                            notificationData.setPrayer_notification_status(1);
                            adhanListener.cancelAlarm(prayersTimeSettingsData.getId());
                            prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(false);
                            break;
                        case 2:
                            notificationData.setNotificationEnable(true);
                            notificationData.setPrayer_notification_status(2);
                            prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(true);
                            break;
                        case 3:
                            notificationData.setNotificationEnable(true);
                            notificationData.setPrayer_notification_status(3);
                            prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(true);
                            break;
                        default:
                            if (adhansModel.isAdhan_mpr_local()) {
                                notificationData.setNotificationEnable(true);
                                notificationData.setPrayer_notification_status(4);
                                notificationData.setNotification_path(adhansModel.getAdhan_mpr_local_path());
                                prayersTimeSettingsData.getPrayerNotificationData().setNotificationEnable(true);
                            } else {
                                Toast.makeText(context, context.getString(R.string.please_download_adhan), Toast.LENGTH_SHORT).show();
                                // Returning here skips onSelectItem. A tap on an audio adhan not
                                // yet downloaded therefore changes neither the saved choice nor
                                // the alarm.
                                return;
                            }
                            break;
                    }
                    // The position captured at bind time picks the row that receives the selected
                    // mark.
                    onSelectItem(notificationData, adhansModel, position);
                }
            });

            // Replaces the empty download handler set above, so this is the one a tap runs.
            holder.imageButtonAdhanDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The download starts when online; offline, the toast asks for a connection.
                    if (InternetConnectivityReceiver.isConnected(context)) {
                        // The button is hidden and the progress bar shown before the download
                        // starts. onFinishDownloadSetPlayButton later rebinds the row with the
                        // local model.
                        holder.imageButtonAdhanDownload.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        adhanListener.startDownloadAdhan(adhansModel, position);
                    } else {
                        Toast.makeText(context, context.getString(R.string.check_internet_conection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {e.getMessage();}
    }

    @Override
    public PrayerTimesNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayertimes_notification, parent, false);
        return new PrayerTimesNotificationViewHolder(view);
    }

    /**
     * Stores the updated model and rebinds that row with the model as payload. onBindViewHolder
     * here ignores payloads, so the whole row is redrawn.
     */
    public void onFinishDownloadSetPlayButton(AdhansModel adhansModel, int pos) {
        adhansModelList.set(pos, adhansModel);
        notifyItemChanged(pos, adhansModel);
    }

    /**
     * The new record is stored on the settings before updateUI hands those settings to the
     * listener.
     */
    public final void onSelectItem(PrayerNotificationData notificationData, AdhansModel adhansModel, int pos) {
        prayersTimeSettingsData.setPrayerNotificationData(notificationData);
        updateUI(adhansModel, pos);
    }

    public void updateUI(AdhansModel adhansModel, int pos) {
        // Clears and rebinds every selected row, then selects pos. With the saved choice at row 2
        // and a tap on row 5, rows 2 and 5 are rebound and the listener gets row 5's model.
        // Tapping the already selected row clears it and sets it again.
        int posOld = 0;

        for (AdhansModel adhansModel1 : adhansModelList) {
            if (adhansModel1.isAdhan_selected()) {
                adhansModelList.get(posOld).setAdhan_selected(false);
                notifyItemChanged(posOld);
            }
            posOld++;
        }

        adhansModelList.get(pos).setAdhan_selected(true);
        notifyItemChanged(pos);
        adhanListener.onSelectedAdhan(adhansModel,prayersTimeSettingsData);
    }

    /**
     * The view fields stay null until ButterKnife.bind fills them in the constructor. No click
     * listener is set on itemView; taps are handled by the listeners set on card_view and the
     * buttons.
     */
    public class PrayerTimesNotificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewAdhansIconDetails;
        public TextView textViewAdhansName;
        public ImageButton imageButtonAdhanDownload;
        public ImageButton imageButtonAdhanPlay;
        public View viewPrayertimesFajr;
        public RelativeLayout card_view;
        public ImageView imageView_selected;
        public ImageButton imageButton_adhan_pause;
        public ProgressBar progressBar;

        public PrayerTimesNotificationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
