/*
 * Feeds a RecyclerView of design-tool choices for a card: font previews, photos, filters,
 * customize options and share options, all held in one list of plain objects. The class of each
 * item decides its row type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder passes the row to the matching bind method. Fonts, photos and filters are
 * single-select: the selected flag lives on each model, lastPosition records the chosen row, and a
 * tap runs updateSelectedItem to move the flag and refresh both rows. Taps are reported to the
 * HalalCardListener given at construction, except a repeat tap on the row already selected.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomizeItem;
import unnamed.HalalCardFilterModel;
import unnamed.HalalCardFontModel;
import unnamed.HalalCardListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.CustomizeType;
import io.tordavex.R;
import unnamed.HalalCardPhotoModel;
import unnamed.ShareOption;
import io.tordavex.util.UTextView;

public class HalalCardCustomizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Font, photo and filter taps pass the tapped model, customize rows pass only their
     * CustomizeType, and share rows pass the whole ShareOption.
     */
    public final HalalCardListener halalCardListener;
    /**
     * Index of the currently selected row, or -1 for none. It is static, so every adapter instance
     * shares it. setItemList and the click handlers write it, and updateSelectedItem reads it to
     * find the row to deselect.
     */
    public static int lastPosition = -1;

    public HalalCardCustomizeAdapter(Context context, HalalCardListener halalCardListener) {
        this.context = context;
        this.halalCardListener = halalCardListener;
    }

    /**
     * Items of mixed classes; the class of each element picks its row type. setItemList copies the
     * caller's element references into this list rather than keeping the caller's list.
     */
    public List<Object> itemList = new ArrayList<>();

    /**
     * Empties the list without notifying the RecyclerView and leaves lastPosition unchanged, so
     * the caller must signal the change itself.
     */
    public void deleteAll() {
        itemList.clear();
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, and an item of any other class gets -1, which neither
        // switch below handles.
        if (itemList.get(position) instanceof HalalCardFontModel) {
            return CustomizeType.FONTS.getValue();
        } else if (itemList.get(position) instanceof HalalCardPhotoModel) {
            return CustomizeType.PHOTOS.getValue();
        } else if (itemList.get(position) instanceof HalalCardFilterModel) {
            return CustomizeType.FILTERS.getValue();
        } else if (itemList.get(position) instanceof CustomizeItem) {
            return CustomizeType.OPTIONS.getValue();
        } else if (itemList.get(position) instanceof ShareOption) {
            return CustomizeType.SHARE.getValue();
        }
        return -1;
    }

    public void onBindCustomizeViewHolder(CustomizeViewHolder holder, int position) {
        try {
            // If the item is not a CustomizeItem, this cast throws and the catch below swallows
            // it, leaving the row showing whatever a recycled holder last held.
            final CustomizeItem model = (CustomizeItem) itemList.get(position);
            holder.textviewItemTitle.setText(model.getTitle());
            // The icon comes from the model's drawable, which is set as the Glide request's
            // placeholder.
            RequestBuilder<Drawable> request = Glide.with(context).load("");
            request.placeholder(model.getIcon_drawable());
            request.into(holder.imageViewIcon);
            holder.cardViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the option's CustomizeType is reported, so the listener decides what to
                    // show next from the type alone.
                    halalCardListener.onClickHalalCardCusomizeAdapter(model.getCustomizeType());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void onBindFiltersViewHolder(FiltersViewHolder holder, int position) {
        try {
            final HalalCardFilterModel model = (HalalCardFilterModel) itemList.get(position);
            holder.textView_filters_name.setText(model.getFilter_name());
            holder.imageViewFilters.setImageBitmap(model.getImage());

            // Holders are reused for other rows, so both branches must set the mark's visibility
            // explicitly.
            if (model.isSelected()) {
                holder.imageView_selected.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_selected.setVisibility(View.GONE);
            }


            // Color.parseColor throws IllegalArgumentException on a malformed colour string. The
            // catch then skips the rest, and that row gets no click listener.
            holder.relativeLayou_filtername_background.setBackgroundColor(Color.parseColor(model.getFilterNameBackgroundColor()));
            holder.cardViewFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the row is bound. Tapping the row that equals
                    // lastPosition does nothing, so a repeat tap neither re-selects nor notifies
                    // the listener.
                    if (lastPosition != position) {
                        // updateSelectedItem must run before lastPosition moves, because it uses
                        // the old value to find the row to clear. For example, with lastPosition 2
                        // and a tap on row 5, row 2 is cleared, row 5 is set, and lastPosition
                        // then becomes 5.
                        updateSelectedItem(model, position);
                        halalCardListener.onClickHalalCardFilter(model);
                        lastPosition = position;
                    }

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void onBindFontsViewHolder(FontsViewHolder holder, int position) {
        try {
            final HalalCardFontModel model = (HalalCardFontModel) itemList.get(position);
            UTextView.setTypeFace(holder.textViewFontTitle, context, model.getFont_path());
            // Each font row shows the same two letters, so rows differ only by the typeface
            // applied above.
            holder.textViewFontTitle.setText("Aa");

            // A selected font gets an accent card with white text, and the others get a white card
            // with primary_text; both branches run because holders are reused.
            if (model.isSelected()) {
                holder.cardViewFonts.setCardBackgroundColor(context.getResources().getColor(R.color.accent));
                holder.textViewFontTitle.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.cardViewFonts.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.textViewFontTitle.setTextColor(context.getResources().getColor(R.color.primary_text));
            }
            holder.cardViewFonts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lastPosition != position) {
                        updateSelectedItem(model, position);
                        halalCardListener.onClickHalalCardFont(model);
                        lastPosition = position;
                    }

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void onBindPhotosViewHolder(PhotosViewHolder holder, int position) {
        try {
            final HalalCardPhotoModel model = (HalalCardPhotoModel) itemList.get(position);
            Glide.with(context).load(model.getPhoto_url()).into(holder.imageViewPhotos);

            if (model.isSelected()) {
                holder.imageView_selected.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_selected.setVisibility(View.GONE);
            }

            holder.cardViewPhotos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike fonts and filters, the listener hears about the photo before the
                    // selection flags and lastPosition change.
                    if (lastPosition == position) {
                        return;
                    } else {
                        halalCardListener.onClickHalalCardPhotoItem(model);
                        updateSelectedItem(model, position);
                        lastPosition = position;
                    }

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void onBindShareViewHolder(SHareViewHolder holder, int position) {
        try {
            final ShareOption model = (ShareOption) itemList.get(position);
            holder.textviewItemTitle.setText(model.getTitle());
            RequestBuilder<Drawable> request = Glide.with(context).load("");
            request.placeholder(model.getIcon_drawable());
            request.into(holder.imageViewIcon);
            holder.cardViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halalCardListener.onClickShareOption(model);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These literal cases must equal the values getItemViewType takes from CustomizeType. A
        // holder whose type has no case here is left unbound.
        switch (holder.getItemViewType()) {
            case 2: //Fonts
                onBindFontsViewHolder((FontsViewHolder) holder, position);
                break;

            case 3: //Photos
                onBindPhotosViewHolder((PhotosViewHolder) holder, position);
                break;

            case 4: //Filters
                onBindFiltersViewHolder((FiltersViewHolder) holder, position);
                break;

            case 6: //customize
                onBindCustomizeViewHolder((CustomizeViewHolder) holder, position);
                break;
            case 5:
                onBindShareViewHolder((SHareViewHolder) holder, position);
                break;

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The cases mirror onBindViewHolder; any other viewType leaves viewHolder null and that
        // null is returned.
        switch (viewType) {
            case 2: //Fonts
                view = inflater.inflate(R.layout.item_halal_card_fonts, parent, false);
                viewHolder = new FontsViewHolder(view);
                break;

            case 3: //Photos
                view = inflater.inflate(R.layout.item_halal_card_photos, parent, false);
                viewHolder = new PhotosViewHolder(view);
                break;

            case 4: //Filters
                view = inflater.inflate(R.layout.item_halal_card_filters, parent, false);
                viewHolder = new FiltersViewHolder(view);
                break;

            case 6: //customize
                view = inflater.inflate(R.layout.item_halalcard_customize_type, parent, false);
                viewHolder = new CustomizeViewHolder(view);
                break;
            case 5:
                // Share rows reuse the customize layout, so both holders look up the same view
                // ids.
                view = inflater.inflate(R.layout.item_halalcard_customize_type, parent, false);
                viewHolder = new SHareViewHolder(view);
                break;
        }
        return viewHolder;

    }

    public void setItemList(List<Object> itemList, CustomizeType itemType, int last_selected_position) {
        // Old rows are cleared and announced before the new ones are inserted one at a time, so
        // change notices never refer to stale positions.
        if (this.itemList.size() > 0) {
            this.itemList.clear();
            notifyDataSetChanged();
        }

        int display_index = 0;
        for (Object item : itemList) {
            this.itemList.add(item);
            // Each insert is announced at its own index: 0, 1, 2 and so on, in list order.
            notifyItemInserted(display_index);
            display_index++;
        }

        // last_selected_position is one-based, with 0 meaning no selection. Passing 3 makes index
        // 2 the row cleared on the next selection; passing 0 gives -1, so nothing is cleared.
        lastPosition = last_selected_position - 1;
    }


    //----------ViewHolder Classes
    public class FontsViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewFontTitle;
        public CardView cardViewFonts;

        public FontsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class by name and fills the fields.
            // The bind methods rely on this running in the constructor before any data is set.
            ButterKnife.bind(this, itemView);
        }
    }

    public class PhotosViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewPhotos;
        public ImageView imageView_selected;

        public CardView cardViewPhotos;

        public PhotosViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FiltersViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayouFilters;

        public CardView cardViewFilters;

        public ImageView imageViewFilters;

        public ImageView imageView_selected;

        public TextView textView_filters_name;
        public RelativeLayout relativeLayou_filtername_background;

        public FiltersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CustomizeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewIcon;
        public TextView textviewItemTitle;
        public CardView cardViewItem;

        public CustomizeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SHareViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewIcon;
        public TextView textviewItemTitle;
        public CardView cardViewItem;

        public SHareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Moves the single selection to pos. It clears the flag on the item at lastPosition, sets it
     * on updatedObject and refreshes both rows. The item at lastPosition must be of the same class
     * as updatedObject, or the cast throws. lastPosition itself is not changed here; the caller
     * updates it afterwards.
     */
    public void updateSelectedItem(Object updatedObject, int pos) {
        if (updatedObject instanceof HalalCardFontModel) {

            if (lastPosition >= 0) {
                HalalCardFontModel item_last = (HalalCardFontModel) itemList.get(lastPosition);
                item_last.setSelected(false);
                itemList.set(lastPosition, item_last);
                notifyItemChanged(lastPosition);
            }

            ((HalalCardFontModel) updatedObject).setSelected(true);
            itemList.set(pos, updatedObject);
            notifyItemChanged(pos);
        } else if (updatedObject instanceof HalalCardPhotoModel) {
            if (lastPosition >= 0) {
                HalalCardPhotoModel item_last = (HalalCardPhotoModel) itemList.get(lastPosition);
                item_last.setSelected(false);
                itemList.set(lastPosition, item_last);
                notifyItemChanged(lastPosition);
            }


            ((HalalCardPhotoModel) updatedObject).setSelected(true);
            itemList.set(pos, updatedObject);
            notifyItemChanged(pos);
        } else if (updatedObject instanceof HalalCardFilterModel) {
            if (lastPosition >= 0) {
                HalalCardFilterModel item_last = (HalalCardFilterModel) itemList.get(lastPosition);
                item_last.setSelected(false);
                itemList.set(lastPosition, item_last);
                notifyItemChanged(lastPosition);
            }


            ((HalalCardFilterModel) updatedObject).setSelected(true);
            itemList.set(pos, updatedObject);
            notifyItemChanged(pos);
        } else {
            // Items of other classes have no selection state, so nothing changes.
            return;
        }
    }

}
