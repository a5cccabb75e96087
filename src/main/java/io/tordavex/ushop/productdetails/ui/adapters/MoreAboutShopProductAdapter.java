/*
 * RecyclerView adapter that shows a growing row of product images. Glide loads each image fitted
 * and with rounded corners. Tapping an image reports the product id, as a string, to the
 * ProductClickListener. Items are only ever appended through addAllObject, which adds them one at
 * a time and notifies each insert; nothing removes or replaces them. Each view holder binds its
 * ImageView through ButterKnife when it is created.
 */
package io.tordavex.ushop.productdetails.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.tordavex.R;
import unnamed.ProductClickListener;
import unnamed.ProductImageModel;

public class MoreAboutShopProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ProductClickListener listener;
    public List<ProductImageModel> modelList = new ArrayList<ProductImageModel>();

    public MoreAboutShopProductAdapter(Context context, ProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addAllObject(List<ProductImageModel> listProductImage) {
        // index counts from the current size, so appending to a non-empty list notifies the
        // appended positions. For example, with 3 items, adding 2 reports inserts at 3 and 4.
        int index = modelList.size();

        for (ProductImageModel model : listProductImage) {
            addNewItem(model, index);
            index++;
        }


    }

    /**
     * The caller must pass index equal to the list size before the add, or the notified position
     * will not match where the item lands.
     */
    public final void addNewItem(ProductImageModel model, int index) {
        modelList.add(model);
        notifyItemInserted(index);
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreaboutshop_product, parent, false);
        return new MoreAboutViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MoreAboutViewHolder, so this cast matches every
        // holder it receives.
        onBindHolder((MoreAboutViewHolder) holder, position);
    }

    public final void onBindHolder(MoreAboutViewHolder holder, int position) {
        // Any exception here, such as an out-of-range position, is caught, and the holder keeps
        // whatever it showed before.
        try {

            ProductImageModel model = modelList.get(position);

            // FitCenter runs first, so the 13-pixel corner radius is cut on the already fitted
            // bitmap.
            RequestOptions imageRequestOptions = new RequestOptions()
                    .transforms(new FitCenter(), new RoundedCorners(13));


            Glide.with(context)
                    .load(model.getImageUrl())
                    .apply(imageRequestOptions)
                    .into(holder.imageView_product);

            // The click listener is replaced on every bind, so a recycled holder reports the
            // product it now shows; for example, id 42 is sent as "42".
            holder.imageView_product.setOnClickListener(v -> listener.onClickProduct(String.valueOf(model.getId())));


        } catch (Exception e) {
            e.getMessage();
        }

    }

    /*  Product view holder  */
    public class MoreAboutViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView_product;

        public MoreAboutViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
