/*
 * Shows a list of verses in a RecyclerView from a shared, append-only list of plain objects.
 * getItemViewType maps each AyahModel to the card type, onCreateViewHolder inflates a card holder
 * for that type, and onBindViewHolder fills it from the item at the same position. addObject is
 * the only method here that adds items, and it reports each one to the RecyclerView as it is
 * inserted.
 */
package io.tordavex.quran;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import io.tordavex.quran.model.AyahModel;
import io.tordavex.quran.ui.adapters.AyahsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AyahsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type the adapter handles; any other value is left to the default paths of the
     * switches below.
     */
    private static final int TYPE_CARD_AYAH = 1;
    /**
     * Items may be of any type, but only AyahModel entries get a card.
     */
    public final List<Object> items = new ArrayList<>();
    private final Context context;

    public AyahsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder = null;
        View view;
        // For any view type other than TYPE_CARD_AYAH, holder stays null and null is returned.
        switch (viewType) {
            case TYPE_CARD_AYAH:
                // view
                view = layoutInflater.inflate(R.layout.item_surah_alfatiha, parent, false);

                // view holder
                holder = new AyahsViewHolder(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case TYPE_CARD_AYAH:
                onBindAyahViewHolder((AyahsViewHolder) holder, position);
                break;
        }
    }

    /**
     * Sets the verse number label, the Arabic text and the translated text from the AyahModel at
     * this position.
     */
    private void onBindAyahViewHolder(AyahsViewHolder ayahsViewHolder, int position) {

        // Any exception, such as a failed cast, is swallowed, and the holder keeps whatever it
        // showed before.
        try {
            final AyahModel model = (AyahModel) items.get(position);

            ayahsViewHolder.textView_item_ayah_number.setText(
                    context.getString(R.string.Ayah) + " " + model.getVerse_number());
            // The font is loaded from the app assets again on every bind.
            Typeface typeface_me_quran =
                    Typeface.createFromAsset(context.getAssets(), "me_quran-webfont.ttf");
            ayahsViewHolder.textView_item_arabic.setTypeface(typeface_me_quran);
            ayahsViewHolder.textView_item_arabic.setText(model.getAyah());
            ayahsViewHolder.textView_item_content.setText(model.getAyah_text());
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addObject(List<Object> newItems) {
        try {
            // index starts at the current size, so appended items are reported as inserted at
            // their real positions.
            int index = items.size();
            for (Object item : newItems) {
                // With 3 existing items and 2 new ones, positions 3 and then 4 are reported.
                items.add(item);
                notifyItemInserted(index);
                index++;
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not an AyahModel gives -1.
        if (items.get(position) instanceof AyahModel) {
            return TYPE_CARD_AYAH;
        }
        return -1;
    }

    /**
     * Holder whose imageView_bismilah field is filled by the matching ViewBinding class and is
     * never created by this adapter.
     */
    public class BismilahViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_bismilah)
        ImageView imageView_bismilah;

        protected BismilahViewHolder(View itemView) {
            super(itemView);
        }
    }
}
