package io.tordavex.quran.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.tordavex.R;

/**
 * Holds the three text views of one ayah row, looked up once here so binding does not search the
 * view tree again.
 */
public class AyahsViewHolder extends RecyclerView.ViewHolder{


    public TextView textView_item_arabic, textView_item_content,textView_item_ayah_number;

    public AyahsViewHolder(View itemView) {
        super(itemView);
        textView_item_arabic=(TextView)itemView.findViewById(R.id.textView_item_arabic);
        textView_item_content=(TextView)itemView.findViewById(R.id.textView_item_content);
        textView_item_ayah_number=(TextView)itemView.findViewById(R.id.textView_item_ayah_number);
    }
}
