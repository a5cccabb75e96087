package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.R;

/**
 * Holds the three text views of one ayah row (Arabic, translation, "Ayah N"), looked up once here
 * so binding does not search the view tree again. Current (androidx) port of the old
 * io.tordavex.quran.ui.adapters.AyahsViewHolder.
 */
public class AyahViewHolder extends RecyclerView.ViewHolder {
    public TextView textView_item_arabic, textView_item_content, textView_item_ayah_number;

    public AyahViewHolder(View itemView) {
        super(itemView);
        textView_item_arabic = itemView.findViewById(R.id.textView_item_arabic);
        textView_item_content = itemView.findViewById(R.id.textView_item_content);
        textView_item_ayah_number = itemView.findViewById(R.id.textView_item_ayah_number);
    }
}
