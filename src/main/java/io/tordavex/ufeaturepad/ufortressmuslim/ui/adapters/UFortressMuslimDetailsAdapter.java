/*
 * Lists Fortress of the Muslim dua items in a RecyclerView and plays each item's saved mp3 through
 * one shared MediaPlayer. setItemData fills a row and wires its share and play cards. The play
 * handler always calls the listener first, then toggles or starts local playback, or, for an item
 * not yet local, shows the downloading state or a no-internet toast. playingPosition and
 * playingHolder track the single row being played, so rebinding or recycling that row restores the
 * right label and icon. The owner calls playFromLocal or stopDownloading to rebind a row once its
 * download ends.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.FortressItemClickListener;
import io.tordavex.R;
import io.tordavex.util.UTextView;

public class UFortressMuslimDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String TAG = UFortressMuslimDetailsAdapter.class.getSimpleName();
    public final Context context;
    /**
     * Shared by every row; null until the first local play and set back to null by
     * releaseMediaPlayer.
     */
    public MediaPlayer mediaPlayer;
    public List<Object> objectList;
    public boolean showArabic = true;
    public boolean showTransliteration = true;
    public final FortressItemClickListener.DuaClickListener listener;
    /**
     * Adapter position of the row being played, or -1 for none; releaseMediaPlayer resets it to -1
     * together with nulling the player.
     */
    public int playingPosition;
    /**
     * Last holder filled by setItemData; releaseMediaPlayer resets its play icon.
     */
    public UFortressMuslimDetailsViewHolder holder;
    /**
     * Last item bound, not necessarily the one at a given position; the view updaters read it.
     */
    public UfortressMuslimItemModel model;
    /**
     * Holder currently showing the playing row; it is switched back to the idle look when playback
     * moves to another row or ends.
     */
    public UFortressMuslimDetailsViewHolder playingHolder;

    public UFortressMuslimDetailsAdapter(Context context, boolean showArabic, boolean showTransliteration, FortressItemClickListener.DuaClickListener listener) {
        this.context = context;
        this.showArabic = showArabic;
        this.showTransliteration = showTransliteration;
        objectList = new ArrayList<>();
        this.listener = listener;
        playingPosition = -1;
    }

    /**
     * Returns the default type, so onCreateViewHolder builds every row from the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Appends the items and signals one insertion for each, starting at the old end; with 3 items
     * present, 2 new ones are announced at positions 3 and 4.
     */
    public void addItem(List<?> objectList){
        int from =  this.objectList.size() < 0 ? 0 : this.objectList.size();
        int i = from;
        for(Object obj : objectList){
            this.objectList.add(obj);
            notifyItemInserted(i);
            i++;
        }


    }


    /**
     * Rebinds everything, because the Arabic and transliteration visibility of every row depends
     * on these two flags.
     */
    public void updateShowHideArabicAndTransliteration(boolean showArabic, boolean showTransliteration){
        this.showTransliteration = showTransliteration;
        this.showArabic = showArabic;
        notifyDataSetChanged();
    }
    public final int getDataItemCount() {
        return objectList.size();
    }

    @Override
    public int getItemCount() {
        return getDataItemCount();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // When the recycled holder's position is the playing one, its label and icon go back to
        // the idle state before it is reused for another item.
        if (playingPosition == holder.getAdapterPosition()) {
          updateNonPlayingView((UFortressMuslimDetailsViewHolder) holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        try {
            // Every list entry is cast to UfortressMuslimItemModel; any exception thrown while
            // binding is caught, so the remaining rows still bind.
            setItemData((UFortressMuslimDetailsViewHolder) holder,  (UfortressMuslimItemModel) objectList.get(position),position);
        } catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * Non-static inner class, so each holder needs an adapter instance; ButterKnife.bind fills the
     * annotated fields in the constructor.
     */
    public class UFortressMuslimDetailsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textView_item_arabic)
        public TextView textViewItemArabic;
        @BindView(R.id.textView_item_content)
        public TextView textViewItemContent;
        @BindView(R.id.textView_item_transliteration)
        public TextView textView_item_transliteration;
        @BindView(R.id.textView_reference)
        public TextView textViewReference;
        @BindView(R.id.card_view_share_as_halalcard)
        public CardView card_view_share_as_halalcard;
        @BindView(R.id.cardView_play)
        public CardView cardView_play;
        @BindView(R.id.imageView_icon_play)
        public ImageView imageView_icon_play;
        @BindView(R.id.progress_bar)
        public ProgressBar progress_bar;
        @BindView(R.id.textView_title_play)
        public TextView textView_title_play;

        public UFortressMuslimDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fortresmuslim_details, parent, false);
        return new UFortressMuslimDetailsViewHolder(itemView);
    }

    public final void setItemData(UFortressMuslimDetailsViewHolder holder, UfortressMuslimItemModel item, int position) {
        holder.textViewItemArabic.setVisibility(showArabic ? View.VISIBLE : View.GONE);

        if (showArabic) {
            UTextView.setArabicTypeFace(context,holder.textViewItemArabic);
            holder.textViewItemArabic.setText(item.getText_ar());
        }
        // Records this row and item as the last bound ones; the view updaters read model for its
        // saved flag.
        this.holder = holder;
        this.model = item;
        holder.textView_item_transliteration.setVisibility(showTransliteration ? View.VISIBLE : View.GONE);
        if (showTransliteration)
            holder.textView_item_transliteration.setText(item.getTransliterationBasedInAppLanguage(context));

        // Reads the saved flag from disk on every bind, so a file written outside the adapter
        // shows up on the next rebind.
        checkSaved(item);
        if (!item.isSaved())
            holder.imageView_icon_play.setImageResource(R.drawable.ic_play_not_downloaded);

        // Without an mp3 URL the play card is hidden and the share card spans the full width at
        // its natural height; the cast requires the share card's parent to be a LinearLayout.
        if (item.getMp3_url() == null){
            holder.cardView_play.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.card_view_share_as_halalcard.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            holder.card_view_share_as_halalcard.setLayoutParams(params);
        }
        else
            holder.cardView_play.setVisibility(View.VISIBLE);

        // The icon set in either branch is overwritten by updatePlayingView or
        // updateNonPlayingView at the end of this method.
        if (item.isDownloading()) {
            holder.textView_title_play.setText(context.getText(R.string.download_duaa));
            holder.imageView_icon_play.setVisibility(View.GONE);
        }else {
            holder.textView_title_play.setText(context.getText(R.string.play_dua));
            holder.imageView_icon_play.setVisibility(View.VISIBLE);
            holder.imageView_icon_play.setImageResource(R.drawable.ic_play_not_downloaded);
        }
        holder.textViewItemContent.setText(item.getTextBasedInAppLanguage(context));
        holder.textViewReference.setText(item.getReferenceBasedInAppLanguage(context));

        holder.card_view_share_as_halalcard.setOnClickListener(v -> listener.onClickShareItem(item));

        holder.cardView_play.setOnClickListener(v -> {
            // position is the value captured at bind time, and the listener hears every click
            // before the local playback logic runs.
            listener.onClickPlayItem(item, position, holder.progress_bar);

            if (item.isLocal()) {

                // playingPosition only holds a real position while mediaPlayer is non-null,
                // because releaseMediaPlayer clears both together, so the calls below have a
                // player.
                if (position == playingPosition) {
                    //Same item clicked again: toggle pause / resume
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        holder.textView_title_play.setText(context.getText(R.string.play_dua));
                        // Change Image to play icon
                        holder.imageView_icon_play.setImageResource(R.drawable.ic_play_downloaded);
                    } else
                        mediaPlayer.start();    //Case when clicked paused media again

                } else {    //MediaPlayer may be released or set to new position thats why make not playing
                    // The new position is recorded and the previous row reverted to idle before
                    // the old player is released, so only one row appears to be playing.
                    playingPosition = position;

                    if (mediaPlayer != null) {
                        if (playingHolder != null) updateNonPlayingView(playingHolder);
                        mediaPlayer.release();
                    }

                    playingHolder = holder;
                    try {
                        // Plays the file <id>.mp3 in the app's external files directory, the same
                        // path checkSaved tests.
                        startMediaPlayer(item.getId());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                // For an item that is not local, this method only changes the row's label and
                // icon; no download is started here.
                if (InternetConnectivityReceiver.isConnected(context)) {
                    holder.textView_title_play.setText(context.getText(R.string.download_duaa));
                    holder.imageView_icon_play.setVisibility(View.GONE);

                }  else {
                    Toast.makeText(context, R.string.no_internet_dua, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A recycled holder may now show the playing row, so it becomes playingHolder when
        // rebound.
        if (position == playingPosition) {
            playingHolder = holder;
            updatePlayingView(playingHolder);
        } else {
            updateNonPlayingView(holder);
        }
    }

    /**
     * Marking the item local sends the next click on its play card down the local playback path
     * instead of the download branch.
     */
    public void playFromLocal(UfortressMuslimItemModel item,int pos){
        item.setLocal(true);
        objectList.set(pos,item);
        notifyItemChanged(pos);
    }


    /**
     * Clears the downloading flag and rebinds the row, which restores the play label and icon; pos
     * must be inside the list.
     */
    public void stopDownloading(int pos){
        ((UfortressMuslimItemModel) objectList.get(pos)).setDownloading(false);
        notifyItemChanged(pos);
    }

    public void checkSaved(UfortressMuslimItemModel item) {
            // The file name is the item id plus .mp3, so id 12 is checked as 12.mp3 in the
            // external files directory.
            item.setSaved(new File(context.getExternalFilesDir(null) + File.separator + item.getId() + ".mp3").exists());
    }

    public final void startMediaPlayer(int id) throws IOException {
        // Makes a new player on every call; the click handler releases the previous one before
        // calling this.
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setDataSource(context.getExternalFilesDir(null) + File.separator + id + ".mp3");
        // When playback finishes, the player is released and the row reset, so a later click on
        // the same row builds a fresh player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseMediaPlayer();
            }
        });
        // prepare() blocks until the file is ready, so it runs on the caller's thread, which for
        // the click handler is the main thread.
        mediaPlayer.prepare();
        mediaPlayer.start();
     }

    public void releaseMediaPlayer() {
        // Resets the playing row first, then gives the last bound holder the downloaded play icon;
        // the player and playingPosition are cleared only when a player exists.
        if (playingHolder != null) updateNonPlayingView(playingHolder);
        holder.imageView_icon_play.setImageResource(R.drawable.ic_play_downloaded);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;
        }
    }

    public final void updatePlayingView(UFortressMuslimDetailsViewHolder holder) {
        // setItemData calls this only for the playing position, and that position exists only
        // while a player does, so mediaPlayer is non-null here.
        if (mediaPlayer.isPlaying()) {
            holder.textView_title_play.setText(context.getText(R.string.stop_duaa));
            holder.imageView_icon_play.setImageResource(R.drawable.ic_pause);
        } else {
            holder.textView_title_play.setText(context.getText(R.string.play_dua));
            holder.imageView_icon_play.setImageResource(model.isSaved() ? R.drawable.ic_play_downloaded : R.drawable.ic_play_not_downloaded);
        }
    }

    public final void updateNonPlayingView(UFortressMuslimDetailsViewHolder holder) {
        // The icon follows the saved flag of model, the item bound most recently.
        holder.imageView_icon_play.setImageResource(model.isSaved() ? R.drawable.ic_play_downloaded : R.drawable.ic_play_not_downloaded);
        holder.textView_title_play.setText(context.getText(R.string.play_dua));
    }
}
