/*
 * Keeps its own product list, filled page by page through addAll and emptied by clear, each with
 * the matching RecyclerView notification. Each grid cell shows title, currency symbol plus
 * formatted price and a Glide-loaded picture, and a tap sends the product id to the
 * ProductClickListener.
 */
package io.tordavex.ushop.home.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import unnamed.PriceFormatter;
import unnamed.ProductClickListener;
import unnamed.ProductImageModel;

/** The products of a shop page in a grid: picture, title, price; a tap opens the product. */
public class ShopProductsAdapter extends RecyclerView.Adapter<ShopProductsAdapter.ProductViewHolder> {

    private final Context context;
    private final ProductClickListener listener;
    /**
     * Backs every adapter method; getProducts returns this same list, so changes made through it
     * send no notifications.
     */
    private final List<ProductImageModel> products = new ArrayList<>();

    public ShopProductsAdapter(Context context, ProductClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        products.clear();
        // Everything is removed, so the whole data set is reported as changed.
        notifyDataSetChanged();
    }

    public void addAll(List<ProductImageModel> page) {
        // A null page is ignored; with 10 items, a page of 10 is reported as inserted at positions
        // 10 to 19.
        if (page == null) {
            return;
        }
        int start = products.size();
        products.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    public List<ProductImageModel> getProducts() {
        return products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductImageModel product = products.get(position);
        holder.title.setText(product.getTitle());
        // A null currency symbol becomes empty, so only the formatted price is shown.
        holder.price.setText((product.getCurrencySymbol() == null ? "" : product.getCurrencySymbol())
                + PriceFormatter.formatStringPrice(product.getPrice(), 2));
        Glide.with(context).load(product.getImageUrl()).into(holder.image);
        // The listener gets the id of the product bound at this moment; rebinding a recycled row
        // sets a new one.
        holder.itemView.setOnClickListener(v -> listener.onClickProduct(product.getId()));
    }

    /**
     * Finds the three views once per inflated row so binding does not search the layout again.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView price;

        ProductViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView_shop_product);
            title = view.findViewById(R.id.textView_shop_product_title);
            price = view.findViewById(R.id.textView_shop_product_price);
        }
    }
}
