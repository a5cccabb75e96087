/*
 * Shows content items in a RecyclerView, each row with its text and a selected or unselected icon,
 * and toggles selection when a row is tapped. Items are appended through addObject.
 * onCreateViewHolder builds a SelectTextViewHolder for view type 1. The typed onBindViewHolder
 * fills that holder and installs a click handler: it flips the model's flag, rebinds the row
 * through updateList, then passes the model to the OnTextClickListener.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import unnamed.HalalCardContentModel;

public class SelectTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor; its index is the adapter position used by every bind and
     * update.
     */
    public final List<HalalCardContentModel> items;
    public final Context context;
    public final OnTextClickListener listener;

    public SelectTextAdapter(Context context, OnTextClickListener listener) {
        items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    public void addObject(List<HalalCardContentModel> textModels) {
        try {
            // New rows start after the current last index: with 3 items and 2 new ones, inserts
            // are announced at positions 3 and 4, one per item.
            int position = items.size();
            for (HalalCardContentModel contentModel : textModels) {
                items.add(contentModel);
                notifyItemInserted(position);
                position++;
            }
        } catch (Exception ex) {
            // An exception while appending is caught and discarded, and items added before it stay
            // in the list.
            ex.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only 1 is handled by the create and bind methods; -1 results when the element fails the
        // instanceof check, as a null entry does.
        int viewtypeNone = -1, viewtypeItem = 1;

        if (items.get(position) instanceof HalalCardContentModel) {
            return viewtypeItem;
        } else {
            return viewtypeNone;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 1 holders are cast to SelectTextViewHolder.
        switch (holder.getItemViewType()) {
            case 1:
                onBindViewHolder((SelectTextViewHolder) holder, position);
                break;
        }
    }

    public final void onBindViewHolder(final SelectTextViewHolder holder, final int position) {
        try {
            final HalalCardContentModel model = items.get(position);

            holder.textViewItemContent.setText(model.getContent());

            if (model.isArabic()) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "me_quran-webfont.ttf");
            }

            holder.imageViewSelectStatus.setImageDrawable(model.isSelected()
                    ? context.getResources().getDrawable(R.drawable.ic_selected_text)
                    : context.getResources().getDrawable(R.drawable.ic_unselected_text));

            holder.relativLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before updateList so the rebind draws the new icon, and
                    // before the listener so it sees the new state.
                    model.setSelected(!model.isSelected());
                    // position is the value captured at bind time, not read again on the tap.
                    updateList(model, position);
                    listener.onClick(model);
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 1:
                viewHolder = new SelectTextViewHolder(
                        inflater.inflate(R.layout.item_halalcard_select_text, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * pos must lie in 0..size-1 or List.set throws; notifyItemChanged makes the RecyclerView
     * rebind that row.
     */
    public void updateList(HalalCardContentModel model, int pos) {
        items.set(pos, model);
        notifyItemChanged(pos);
    }

    public class SelectTextViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewItemAyahNumber;
        public TextView textViewItemContent;
        public ImageView imageViewSelectStatus;
        public RelativeLayout relativLayoutItem;

        public SelectTextViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the view fields through
            // SelectTextAdapter$SelectTextViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTextClickListener {
        void onClick(HalalCardContentModel m);
    }
}
