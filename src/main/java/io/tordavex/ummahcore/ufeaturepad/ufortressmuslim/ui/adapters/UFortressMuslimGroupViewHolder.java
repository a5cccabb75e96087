/*
 * Shows one numbered group row and forwards clicks on it. createViewHolder inflates the row and
 * stores the caller's listener. The constructor binds the views and keeps the context, which bind
 * needs to pick the title for the app language. bind writes the title and a two-digit order number
 * with a trailing dot, and sets a click handler on the root layout.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;

import unnamed.FortressItemClickListener;
import io.tordavex.R;

/**
 * Numbered group row; a click anywhere on the root layout reports the item to the row's listener.
 */
public class UFortressMuslimGroupViewHolder extends RecyclerView.ViewHolder {


    public RelativeLayout relativeLayoutRoot;
    public TextView textView_group_number;
    public TextView textViewName;
    public ImageView imageViewStatus;


    /**
     * Each row keeps the listener passed to the createViewHolder call that made it.
     */
    public FortressItemClickListener listener;

    public Context context;

    public UFortressMuslimGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

    }


    public static void bind(UFortressMuslimGroupViewHolder viewHolder, final UFortresMuslimGroupModel item) {
        viewHolder.textViewName.setText(item.getGroupTitleBasedInAppLanguage(viewHolder.context));
        // The order id is zero-padded below ten and followed by a dot, so 7 gives "07." and 12
        // gives "12.".
        String group_number =  String.valueOf(getFormatNumberWithZero(item.getOrder_id()) + ".");
        viewHolder.textView_group_number.setText(group_number);
        // The handler reads listener only when clicked, and each bind replaces the previous
        // handler with a new one.
        viewHolder.relativeLayoutRoot.setOnClickListener(v -> {
            viewHolder.listener.onClickItem(item);
        });


    }

    public static UFortressMuslimGroupViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater, FortressItemClickListener listener) {
        UFortressMuslimGroupViewHolder holder = new UFortressMuslimGroupViewHolder
                (inflater.inflate(R.layout.item_ufortressmuslim_group, parent, false));
        holder.listener = listener;
        return holder;
    }
    public static String getFormatNumberWithZero(int number){
        return (number < 10?"0"+String.valueOf(number):String.valueOf(number));
    }

}
