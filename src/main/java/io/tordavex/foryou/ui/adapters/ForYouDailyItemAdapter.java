/*
 * Shows the cards for one day's feed entries in a vertical list and reacts to taps on them.
 * addObject fills the backing items list, getItemViewType maps each ForYouItemModel to view type
 * 1, and onCreateViewHolder and onBindViewHolder inflate and fill a ForYouFeedDailyItemViewHolder
 * for that type. Card and arrow taps go to the ForYouFeedListener. The save icon first toggles the
 * model's saved flag locally through updateList and then tells the listener.
 */
package io.tordavex.foryou.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import io.tordavex.foryou.ForYouFeedSupportMethods;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.userprofile.UserHelper;
import io.tordavex.util.UTextView;
import io.tordavex.util.TordavexApplication;

import java.util.ArrayList;
import java.util.List;

public class ForYouDailyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Backing rows in display order; every position passed to the notify calls and to
     * onBindViewHolder is an index into this list, and only ForYouItemModel entries get a bindable
     * view type.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * Receives card, arrow and save taps; ForYouFeedAdapter passes its own listener in for each
     * day row, so nested taps reach the same listener.
     */
    private final ForYouFeedListener forYouFeedListener;

    public ForYouDailyItemAdapter(Context context, ForYouFeedListener forYouFeedListener) {
        this.context = context;
        this.forYouFeedListener = forYouFeedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only view type 1, which getItemViewType returns for ForYouItemModel entries, inflates a
        // card layout here.
        switch (viewType) {
            case 1:
                View view1 = inflater.inflate(2131492963, parent, false);
                viewHolder = new ForYouFeedDailyItemViewHolder(view1);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                onBindForYouFeedDailyItem((ForYouFeedDailyItemViewHolder) holder, position);
                break;

        }
    }

    @Override

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a ForYouItemModel; any other object yields -1.
        if (items.get(position) instanceof ForYouItemModel) {
            return 1;
        }
        return -1;
    }

    /**
     * Replaces the contents with the given list: old rows are cleared first, then each object is
     * appended and announced with its own insertion index, so [A,B] notifies positions 0 and 1. An
     * exception in the loop is caught and not rethrown, so rows added before it stay; a null list
     * throws right after the clear and leaves the adapter empty.
     */
    public void addObject(List<Object> forYouItemModelList) {
        try {
            if (items != null && items.size() > 0) {
                items.clear();
            }
            int index = 0;
            for (Object object : forYouItemModelList) {
                items.add(object);
                notifyItemInserted(index);
                index++;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Puts the argument in place of every ForYouItemModel whose getDc_id equals the argument's,
     * then requests a rebind of that position. items.set does not end the enhanced for loop with
     * ConcurrentModificationException because replacing an element is not a structural change to
     * an ArrayList. A stored entry with a null id throws, because equals is called on it.
     */
    public void updateList(ForYouItemModel forYouItemModel) {
        int index = 0;
        for (Object object : items) {
            if (object instanceof ForYouItemModel) {
                if (((ForYouItemModel) object).getDc_id().equals(forYouItemModel.getDc_id())) {
                    items.set(index, forYouItemModel);
                    notifyItemChanged(index);
                }
            }
            index++;
        }
    }

    /**
     * Fills one card from the ForYouItemModel at position and installs its tap handlers. The
     * handlers capture that model, so a recycled holder gets new handlers on each bind. Any
     * exception is caught, and the fields after the failing step stay unset.
     */
    public void onBindForYouFeedDailyItem(final ForYouFeedDailyItemViewHolder holder, int position) {
        try {
            final ForYouItemModel forYouItemModel = (ForYouItemModel) items.get(position);
            if (forYouItemModel != null) {

                Glide.with(context).load(forYouItemModel.getContent_img_url())
                        .into(holder.imageViewItemDailyPost);

                // The saved flag picks one of two drawable resources for the save icon; the save
                // handler below flips isSaved and then rebinds through updateList, which swaps the
                // icon.
                if (forYouItemModel.isSaved()) {
                    holder.imageViewItemSaved.setImageResource(2131231012);
                } else {
                    holder.imageViewItemSaved.setImageResource(2131231013);

                }

                // The type id is stored as a string and parsed here to look up the category label,
                // so a non-numeric value such as "x" throws NumberFormatException and the catch
                // below skips the remaining fields.
                int type_id = Integer.parseInt(forYouItemModel.getType_id());
                holder.textviewItemDailyCategory.setText(ForYouFeedSupportMethods.getInstance(context).getForYouFeedCategoryName(type_id));


                holder.textviewItemDailySubtitle.setText(forYouItemModel.getSub_title());
                UTextView.setMaxLinesWithThreeDots(holder.textviewItemDailySubtitle, 2);

                Glide.with(context).load(forYouItemModel.getIcon_url())
                        .into(holder.imageView_foryou_feed_icon);

                holder.textviewItemDailyDescription.setText(forYouItemModel.getDescription());
                UTextView.setMaxLinesWithThreeDots(holder.textviewItemDailyDescription, 2);

                // The label is a string resource, then a space, then getAll_likes(), all joined by
                // string concatenation.
                holder.textViewLikedByPeople.setText(context.getString(2131755246) + " " + forYouItemModel.getAll_likes());


                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Type ids "1" and "6" go to onQuranCardClick together with the post image
                        // view; every other id goes to onDailyCardClick.
                        if (forYouItemModel.getType_id().equals("1")) {
                            forYouFeedListener.onQuranCardClick(forYouItemModel, holder.imageViewItemDailyPost);
                        } else if (forYouItemModel.getType_id().equals("6")) {
                            forYouFeedListener.onQuranCardClick(forYouItemModel, holder.imageViewItemDailyPost);
                        } else {
                            forYouFeedListener.onDailyCardClick(forYouItemModel);
                        }
                    }
                });

                holder.imageViewItemArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Here only type id "1" goes to onQuranCardClick; "6" and every other id
                        // go to onDailyCardClick.
                        if (forYouItemModel.getType_id().equals("1")) {
                            forYouFeedListener.onQuranCardClick(forYouItemModel, holder.imageViewItemDailyPost);
                        } else {
                            forYouFeedListener.onDailyCardClick(forYouItemModel);
                        }
                    }
                });

                holder.imageViewItemSaved.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saving needs a signed-in user and a network connection. Without sign-in
                        // the sign-in flow opens, and without network a short toast with a string
                        // resource appears; in both cases the saved flag stays unchanged.
                        if (UserHelper.getInstance(context).isUserSigIn()) {
                            if (TordavexApplication.hasNetwork()) {
                                // The flag is flipped on the captured model first, then updateList
                                // rebinds the row with the new icon, and only then is the listener
                                // told the new state, false for unsave and true for save.
                                if (forYouItemModel.isSaved()) {
                                    forYouItemModel.setSaved(false);
                                    updateList(forYouItemModel);
                                    forYouFeedListener.itemSaveUnsave(forYouItemModel, false);
                                } else {

                                    forYouItemModel.setSaved(true);
                                    updateList(forYouItemModel);
                                    forYouFeedListener.itemSaveUnsave(forYouItemModel, true);
                                }

                            } else {
                                Toast.makeText(context, context.getString(2131755087), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            UserHelper.getInstance(context).openSigIn();
                        }


                    }
                });

            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

}
