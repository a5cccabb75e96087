/*
 * Lists currencies in a RecyclerView and tracks which one is selected. addAllObject appends items
 * and reports each insert on its own. Binding styles a row from its model's selected flag, and a
 * tap goes through updateSelected, which rewrites every flag and refreshes every row. Each bind of
 * a selected row asks the listener to scroll to it, and getSelectedPostion reads the flags back.
 */
package io.tordavex.ushop.userprofile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ushop.userprofile.presenter.CurrencyListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CurrencyModel;
import io.tordavex.R;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final CurrencyListener listener;
    public final Context context;
    public List<CurrencyModel> currencyModelList = new ArrayList<>();


    public CurrencyAdapter(Context context, CurrencyListener listener) {

        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends items in order; positions count from the current size, so a second call reports the
     * appended indices.
     */
    public void addAllObject(List<CurrencyModel> cartItemEntities) {
        // Example: with 3 items held and 2 appended, inserts are reported at positions 3 and 4.
        int position = currencyModelList.size();
        for (CurrencyModel cartItem : cartItemEntities) {
            addNewItem(cartItem, position);
            position++;
        }
    }


    public final void addNewItem(CurrencyModel countryModel, int position) {
        currencyModelList.add(countryModel);
        // The position passed in must be the index where add puts the item, which is the list size
        // before the call.
        notifyItemInserted(position);
    }


    @Override
    public int getItemCount() {
        return currencyModelList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        view = inflater.inflate(R.layout.item_currency, parent, false);
        viewHolder = new CurrencyViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final CurrencyViewHolder viewHolder = (CurrencyViewHolder) holder;
        // A row's look depends only on the selected flag, so both branches set text, colour and
        // background, which undoes whatever a recycled holder showed before.
        final CurrencyModel cartData = currencyModelList.get(i);

        if (cartData.isSelected()) {
            viewHolder.textView_title_currency.setText(cartData.getTitle());
            viewHolder.textView_title_currency.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.relativeLayoutCurrency.setBackground(context.getResources().getDrawable(R.drawable.product_condition_selected_background));
            // Fires on every bind of the selected row, including the rebinds that updateSelected
            // causes.
            listener.scrollToPositionCurrencyList(i);


        } else {
            viewHolder.textView_title_currency.setText(cartData.getTitle());
            viewHolder.textView_title_currency.setTextColor(context.getResources().getColor(R.color.primary_text));
            viewHolder.relativeLayoutCurrency.setBackground(context.getResources().getDrawable(R.drawable.product_condition_background));
        }

        // updateSelected matches rows by model id, so the position captured at bind time does not
        // decide which row becomes selected.
        viewHolder.relativeLayoutCurrency.setOnClickListener((View view) -> updateSelected(cartData, i));

    }

    // Marks only the currency with the same id as selected and refreshes every row
    public void updateSelected(CurrencyModel selected, int postion) {
        try {

            int index = 0;
            for (CurrencyModel currency : currencyModelList) {
                if (currency.getId() == selected.getId()) {
                    currencyModelList.get(index).setSelected(true);

                } else {
                    currencyModelList.get(index).setSelected(false);

                }

                // Refreshes every row, selected or not, so the previously selected row is redrawn
                // as unselected.
                notifyItemChanged(index);
                ++index;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    public int getSelectedPostion() {
        int index = 0;
        for (CurrencyModel currency : currencyModelList) {
            if (currency.isSelected()) {
                return index;

            }
            ++index;
        }
        // Returns 0 both when nothing is selected and when the list is empty, the same value as a
        // selected first row; for flags false, true, true it returns 1.
        return 0;
    }


    public static class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_title_currency;

        public RelativeLayout relativeLayoutCurrency;

        public CurrencyViewHolder(View itemView) {
            super(itemView);
            // Fills the two public fields through CurrencyAdapter$CurrencyViewHolder_ViewBinding,
            // which writes them directly, so they cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }


}
