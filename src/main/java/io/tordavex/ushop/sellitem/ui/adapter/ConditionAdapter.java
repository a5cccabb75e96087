/*
 * Lists product conditions as rows whose look follows each model's selected flag. A tap on a row
 * runs updateSelected, which sets the flag on models whose id matches the tapped one, clears it on
 * the rest and rebinds every row. Binding then draws a selected row in white on the selected
 * background and asks the BackPressListener to scroll to it. getSelectedConditionModel and
 * getSelectedPostion read the result back by scanning for the first flagged model.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressListener;
import unnamed.ConditionModel;
import io.tordavex.R;

public class ConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final BackPressListener listener;

    public List<ConditionModel> modelList = new ArrayList<>();

    public ConditionAdapter(Context context, BackPressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addAllObject(final List<ConditionModel> categoryModelList) {

        // New rows are announced at consecutive positions after the existing ones. For example, an
        // existing size of 1 plus two models gives insertions at 1 and 2.
        int count = modelList.size();
        for (ConditionModel model : categoryModelList) {
            addNewItem(model, count);
            count++;
        }
    }

    public final void addNewItem(final ConditionModel categoryModel, int position) {
        modelList.add(categoryModel);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return (modelList == null) ? 0 : modelList.size();
    }

    /**
     * Returns the first selected model, or null when none is selected or the list is empty.
     */
    public ConditionModel getSelectedConditionModel() {

        for (ConditionModel model : modelList) {
            if (model.isSelected()) {
                return model;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first selected model. When none is selected it also returns 0, so
     * the result cannot tell the first row being selected from nothing being selected.
     */
    public int getSelectedPostion() {
        int count = 0;

        for (ConditionModel model : modelList) {
            if (model.isSelected()) {
                return count;
            }
            count++;
        }

        return 0;

    }

    public final void onBindAyahViewHolder(ConditionViewHolder holder, int position) {
        try {
            final ConditionModel model = modelList.get(position);

            if (model.isSelected()) {
                holder.textViewTitle.setText(model.getTitle());
                holder.textView_description.setText(model.getDescription());

                holder.textViewTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.textView_description.setTextColor(context.getResources().getColor(R.color.white));

                holder.relativeLayoutCondition.setBackground(
                        context.getResources().getDrawable(R.drawable.product_condition_selected_background));

                // Runs on every bind of a selected row, including the rebinds triggered by
                // updateSelected, so each selection change also scrolls the list to the selected
                // position.
                listener.scrollToPositionConditionList(position);

            } else {
                holder.textViewTitle.setText(model.getTitle());
                holder.textViewTitle.setTextColor(context.getResources().getColor(R.color.primary_text));
                holder.textView_description.setTextColor(context.getResources().getColor(R.color.pale_purple));

                holder.textView_description.setText(model.getDescription());

                holder.relativeLayoutCondition.setBackground(
                        context.getResources().getDrawable(R.drawable.product_condition_background));

            }

            // updateSelected matches by the model's id, so the captured position does not affect
            // which row becomes selected.
            holder.relativeLayoutCondition.setOnClickListener(v -> {
                updateSelected(model, position);
            });

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    public void updateSelected(final ConditionModel ayahModel, int position) {
        try {

            int count = 0;

            for (ConditionModel model : modelList) {

                // Example: ids 5, 7 and 9 with a tap on 7 leave the flags false, true, false and
                // notify rows 0, 1 and 2. Models sharing the tapped id would all become selected.
                if (model.getId() == ayahModel.getId()) {
                    modelList.get(count).setSelected(true);

                } else {
                    modelList.get(count).setSelected(false);
                }

                notifyItemChanged(count);
                count++;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindAyahViewHolder((ConditionViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_condition, parent, false);
        return new ConditionViewHolder(v);
    }


    public class ConditionViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewTitle;
        public TextView textView_description;
        public RelativeLayout relativeLayoutCondition;


        public ConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
