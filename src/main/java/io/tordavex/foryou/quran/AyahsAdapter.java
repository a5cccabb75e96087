/*
 * Backs a RecyclerView with a mixed list of objects, where only AyahModel entries are shown.
 * Callers append items through addObject, which reports each insertion as it happens.
 * getItemViewType marks AyahModel entries as type 1, onCreateViewHolder inflates the ayah row only
 * for that type, and onBindViewHolder sends type 1 holders to onBindAyahViewHolder, which fills in
 * the verse label, the Arabic text and the translation.
 */
package io.tordavex.foryou.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.quran.model.AyahModel;
import io.tordavex.R;
import unnamed.AyahViewHolder;

public class AyahsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public final Context context;

    public class BismilahViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView_bismilah;

        protected BismilahViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public AyahsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the only type that gets an inflated row and a bound holder; any other object
        // is typed -1.
        if (this.items.get(position) instanceof AyahModel) {
            return 1;
        }
        return -1;
    }

    /**
     * Appends each new item to the end and reports the insertion at the position it was added at.
     */
    public void addObject(List<Object> newObject) {
        try {
            int index = this.items.size();
            for (Object item : newObject) {
                this.items.add(item);
                // Each insertion is reported right after its add, so the position always matches
                // the index the item just took. For example, with 3 items already present, adding
                // two reports positions 3 and then 4.
                notifyItemInserted(index);
                index++;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public final void onBindAyahViewHolder(AyahViewHolder holder, int position) {
        try {
            // The cast holds because onBindViewHolder only calls this for holders of type 1, which
            // getItemViewType gives only to AyahModel items.
            AyahModel ayah = (AyahModel) this.items.get(position);
            holder.textView_item_ayah_number.setText(this.context.getString(R.string.ayah) + " " + ayah.getVerse_number());
            // The typeface is read from the assets again on every bind, and any failure in this
            // method is caught and ignored, leaving the row partly filled.
            Typeface myTypeface = Typeface.createFromAsset(this.context.getAssets(), "me_quran-webfont.ttf");
            holder.textView_item_arabic.setTypeface(myTypeface);
            holder.textView_item_arabic.setText(ayah.getAyah());
            holder.textView_item_content.setText(ayah.getAyah_text());
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder.getItemViewType() == 1) {
            onBindAyahViewHolder((AyahViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != 1) {
            return null;
        }
        return new AyahViewHolder(inflater.inflate(R.layout.item_ayah, parent, false));
    }
}
