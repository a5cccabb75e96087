/*
 * Holds the three text views of one ayah row, looked up once when the holder is created so that
 * binding does not repeat findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.R;

public class AyahViewHolder extends RecyclerView.ViewHolder{


    public TextView textView_item_arabic, textView_item_content,textView_item_ayah_number;

    public AyahViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the id exists in the inflated layout as a TextView; an id absent from
        // that layout leaves its field null.
        textView_item_arabic=(TextView)itemView.findViewById(R.id.textView_item_arabic);
        textView_item_content=(TextView)itemView.findViewById(R.id.textView_item_content);
        textView_item_ayah_number=(TextView)itemView.findViewById(R.id.textView_item_ayah_number);
    }
}
