/*
 * Manages the photo slots of a listing as an ordered list of SellItemPhotoModel, each slot holding
 * a server url, a local path or nothing. In sell-item mode the list is padded to four slots and a
 * removal empties a slot instead of dropping it; otherwise a removed row disappears unless it is
 * the last. Each removal regroups the list so filled slots come first, renumbers container ids
 * from 1, and collects removed server urls in delete_photo_from_server. Touches start drags
 * through the upload callback and report taps to the photo listener, and onRowMoved reorders the
 * list.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import io.tordavex.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ItemMoveCallback;
import unnamed.PhotoHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.SellItemPhotoListener;
import unnamed.SellItemPhotoModel;
import unnamed.SellItemUploadCallback;

public class SellItemPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback.ItemTouchHelperAdapter {

    public final Context context;
    public final SellItemPhotoListener photoPickListener;
    public List<SellItemPhotoModel> modelList = new ArrayList<>();
    /**
     * Urls of server photos the user removed, in removal order; getDeleteItem returns this same
     * list, not a copy.
     */
    public List<String> delete_photo_from_server = new ArrayList<>();
    public final boolean isOpenFromSellItemFragment;
    public final SellItemUploadCallback mStartDragListener;
    /**
     * Time of the last ACTION_DOWN on any row, shared by all rows; the move handler compares
     * against it to decide whether to start a drag.
     */
    public long startClickTime;

    public SellItemPhotoAdapter(Context context, SellItemPhotoListener photoPickListener, boolean isOpenFromSellItemFragment
            , SellItemUploadCallback mStartDragListener) {
        this.context = context;
        this.photoPickListener = photoPickListener;
        this.isOpenFromSellItemFragment = isOpenFromSellItemFragment;
        this.mStartDragListener = mStartDragListener;
    }


    public void addAllObject(final List<SellItemPhotoModel> sellItemPhotoModels) {

        // Existing rows are cleared and announced with a full refresh before refilling, so the new
        // items are inserted from position 0.
        if (modelList.size() > 0) {
            modelList.clear();
            notifyDataSetChanged();
        }

        int count = 0;
        for (SellItemPhotoModel model : sellItemPhotoModels) {
            addNewItem(model, count);
            count++;
        }

        // Pads the list to four slots with PhotoHelper models. One photo yields placeholders for
        // positions 1, 2 and 3, while four or more photos add none.
        if(isOpenFromSellItemFragment){
            int final_count = modelList.size() ;
            for (int i = final_count; i < 4; i++) {
                addNewItem(PhotoHelper.getItemPhotoModeList(i),i);
            }
        }

    }

    public void addNewItem(final SellItemPhotoModel photoModel, int position) {
        modelList.add(photoModel);
        notifyItemInserted(position);
    }


    public List<String> getDeleteItem() {
        return delete_photo_from_server;
    }

    @Override
    public int getItemCount() {
        return (modelList == null) ? 0 : modelList.size();
    }

    /**
     * Returns the index of the first slot with neither a local path nor a url. When every slot is
     * filled, the loop ends with count equal to the list size. A new placeholder with the default
     * add icon and container id equal to that size is then appended without a notification, and
     * its index is returned.
     */
    public int getNextPosition() {

        int count = 0;

        for (SellItemPhotoModel model : modelList) {

            if (model.getLocal_path() == null && model.getUrl() == null) {
                return count;
            }

            count++;

        }

        if (count <= modelList.size()) {
            SellItemPhotoModel first = new SellItemPhotoModel();
            first.setContainer_id(count);
            first.setItem_icon_default(true);
            modelList.add(first);
            return count;

        }

        return 0;
    }


    /**
     * Collects the filled slots, those with a local path or a url, in list order; empty
     * placeholders are skipped.
     */
    public List<SellItemPhotoModel> getListWithData() {

        List<SellItemPhotoModel> temp_list = new ArrayList<>();

        for (SellItemPhotoModel model : modelList) {

            if (model.getLocal_path() != null || model.getUrl() != null) {

                temp_list.add(model);

            }

        }

        return temp_list;
    }

    public List<SellItemPhotoModel> getModelList() {
        // An empty list is reported as null rather than as an empty list; a non-empty one is the
        // adapter's own list.
        return (modelList.size() > 0) ? modelList : null;
    }


    /**
     * Overwrites each model's container id with its 1-based position and returns a new list of the
     * same model objects. For example, three slots get ids 1, 2 and 3 even after being reordered
     * by dragging.
     */
    public List<SellItemPhotoModel> getPhotoInfoListOrderByContainerId() {
        int count = 1;

        List<SellItemPhotoModel> temp_list = new ArrayList<>();

        for (SellItemPhotoModel model : modelList) {
            model.setContainer_id(count);
            temp_list.add(model);

            count++;

        }

        return temp_list;
    }


    /**
     * Returns true as soon as one slot has a local path or a url, so a single photo is enough.
     */
    public boolean getPhotoInfoMoreThanOne() {

        for (SellItemPhotoModel photoModel : modelList) {

            if (photoModel.getLocal_path() != null || photoModel.getUrl() != null) {

                return true;

            }

        }
        return false;

    }

    /**
     * Only the first slot is affected; any other position is ignored. Setting the default flag
     * makes that slot show the normal add icon instead of the error icon while it is empty.
     */
    public void hideIconError(int position) {

        if (position == 0) {
            modelList.get(position).setItem_icon_default(true);
            notifyItemChanged(position);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void onBindViewHolder(ViewHolder holder, int position) {

        try {
            final SellItemPhotoModel sellItemPhotoModel = modelList.get(position);

            // A thumbnail url takes priority over a local path. A slot with neither shows only the
            // add icon, in its error form when the default flag is false.
            if (sellItemPhotoModel.getThumb_url() != null) {

                RequestOptions options = new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(8));

                Glide.with(context)
                        .load(sellItemPhotoModel.getThumb_url())
                        .apply(options)
                        .into(holder.imageView_photo);

                holder.imageView_photo.setVisibility(View.VISIBLE);
                holder.image_close.setVisibility(View.VISIBLE);
                holder.imageView_icon.setVisibility(View.GONE);

            } else if (sellItemPhotoModel.getLocal_path() != null) {

                RequestOptions options = new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(5));

                // Here the options go to applyDefaultRequestOptions on the request manager rather
                // than to this single request.
                Glide.with(context)
                        .applyDefaultRequestOptions(options)
                        .load(sellItemPhotoModel.getLocal_path())
                        .into(holder.imageView_photo);

                holder.imageView_photo.setVisibility(View.VISIBLE);
                holder.image_close.setVisibility(View.VISIBLE);
                holder.imageView_icon.setVisibility(View.GONE);

            } else {

                holder.imageView_photo.setVisibility(View.GONE);
                holder.image_close.setVisibility(View.GONE);
                holder.imageView_icon.setVisibility(View.VISIBLE);

                if (sellItemPhotoModel.getItem_icon_default()) {
                    holder.imageView_icon.setImageDrawable(context.getDrawable(R.drawable.ic_photo_add));
                } else {
                    holder.imageView_icon.setImageDrawable(context.getDrawable(R.drawable.ic_photo_add_error));

                }
            }


            // The position is read from the holder at click time because removals reorder rows, so
            // the position captured at bind may be stale. The url is checked before the local
            // path, so a slot with both is removed as a server photo.
            holder.image_close.setOnClickListener(view -> {

                photoPickListener.hideLimitLayout();

                if (sellItemPhotoModel.getUrl() != null) {
                    removeServerItem(holder.getAdapterPosition());

                } else if (sellItemPhotoModel.getLocal_path() != null) {

                    removeLocalItem(holder.getAdapterPosition());
                }

            });


            holder.relativeLayout_root.setOnTouchListener((v, event) -> {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = Calendar.getInstance().getTimeInMillis();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: a move 150 ms after the touch began requests a drag, while one
                        // at 250 ms does not, so a drag starts only if the finger moves early.
                        long difference = (Calendar.getInstance().getTimeInMillis() - startClickTime);
                        if (difference < 200) {
                            mStartDragListener.requestDrag(holder);
                        }

                        break;

                    // Every lift is reported as a tap, even after a drag or move. Sell-item mode
                    // opens the main view; the other mode edits this slot's photo.
                    case MotionEvent.ACTION_UP:


                        if (isOpenFromSellItemFragment) {
                            photoPickListener.onClickMainView();
                        } else {
                            photoPickListener.onClickEditPhoto(sellItemPhotoModel);
                        }

                        break;
                }

                // Returning true consumes all touch events on the row.
                return true;
            });


        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * item_id is a list position, not a model id.
     */
    public void removeServerItem(int item_id) {

        try {
            delete_photo_from_server.add(modelList.get(item_id).getUrl());

            if (isOpenFromSellItemFragment) {
                modelList.get(item_id).setUrl(null);
                modelList.get(item_id).setThumb_url(null);

            } else {

                // Outside sell-item mode the row is dropped unless it is the only one, in which
                // case it is emptied so one slot remains.
                if (modelList.size() > 1) {
                    modelList.remove(item_id);
                } else {
                    modelList.get(item_id).setUrl(null);
                    modelList.get(item_id).setThumb_url(null);
                }

            }

            List<SellItemPhotoModel> photoModelListWithData = new ArrayList<>();
            List<SellItemPhotoModel> photoModelListWithoutData = new ArrayList<>();

            int index = 1;

            // Filled slots get their final container ids in this loop; empty slots get theirs in
            // the next loop. Example in sell-item mode: filled slots A, B and C plus an empty D,
            // with A removed, regroup as B, C, A, D with ids 1, 2, 3 and 4.
            for (SellItemPhotoModel current : modelList) {

                if (current.getUrl() != null || current.getLocal_path() != null) {
                    current.setContainer_id(index);
                    photoModelListWithData.add(current);
                    index++;
                } else {
                    current.setContainer_id(index);
                    photoModelListWithoutData.add(current);
                }
            }

            int start_index = photoModelListWithData.size() + 1;
            for (SellItemPhotoModel model : photoModelListWithoutData) {

                model.setContainer_id(start_index);
                photoModelListWithData.add(model);
                start_index++;
            }

            // The field is replaced by a new list, so references obtained earlier from
            // getModelList no longer reflect the adapter's rows.
            modelList = photoModelListWithData;
            notifyDataSetChanged();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    /**
     * Works like removeServerItem but clears the local path instead of the url, and records
     * nothing for deletion on the server.
     */
    public void removeLocalItem(int item_id) {
        try {

            if (isOpenFromSellItemFragment) {

                SellItemPhotoModel sellItemPhotoModel = modelList.get(item_id);
                sellItemPhotoModel.setLocal_path(null);
            } else {

                if (modelList.size() > 1) {
                    modelList.remove(item_id);
                } else {
                    SellItemPhotoModel sellItemPhotoModel = modelList.get(item_id);
                    sellItemPhotoModel.setLocal_path(null);
                }


            }

            List<SellItemPhotoModel> photoModelListWithData = new ArrayList<>();
            List<SellItemPhotoModel> photoModelListWithoutData = new ArrayList<>();

            int index = 1;

            for (SellItemPhotoModel current : modelList) {

                if (current.getUrl() != null || current.getLocal_path() != null) {
                    current.setContainer_id(index);
                    photoModelListWithData.add(current);
                    index++;
                } else {
                    current.setContainer_id(index);
                    photoModelListWithoutData.add(current);
                }
            }

            int start_index = photoModelListWithData.size() + 1;
            for (SellItemPhotoModel model : photoModelListWithoutData) {

                model.setContainer_id(start_index);
                photoModelListWithData.add(model);
                start_index++;
            }

            modelList = photoModelListWithData;
            notifyDataSetChanged();


        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Puts photoInfo into the slot at adapterPosition and keeps that slot's container id so its
     * ordering survives. hideIconError runs first, on the slot's previous model, and acts only for
     * position 0.
     */
    public void updateItem(SellItemPhotoModel photoInfo, int adapterPosition) {

        hideIconError(adapterPosition);
        photoInfo.setContainer_id(modelList.get(adapterPosition).getContainer_id());
        modelList.set(adapterPosition, photoInfo);
        notifyDataSetChanged();
    }

    /**
     * Marks the first slot so it shows the error add icon while empty; the list must not be empty.
     */
    public void updateItemWithIconError() {
        modelList.get(0).setItem_icon_default(false);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_photo, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {

        // Moves one item by swapping neighbours step by step, keeping the others in order. From 0
        // to 2 on A, B, C gives B, A, C and then B, C, A. Container ids are left as they were.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(modelList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(modelList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(ViewHolder myViewHolder) {

    }

    @Override
    public void onRowClear(ViewHolder myViewHolder) {


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView_photo;
        public ImageView imageView_icon;
        public RelativeLayout relativeLayout_root;
        public ImageView image_close;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the public view fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }


    }
}
