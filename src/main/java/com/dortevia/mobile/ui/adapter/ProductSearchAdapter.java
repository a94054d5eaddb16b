/*
 * Shows product search results as rows with the product number as title and the description as
 * subtitle, and passes the tapped product to the listener. The list given to the constructor is
 * read directly at bind and tap time.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterListHeaderSubBinding;
import com.dortevia.mobile.objects.sales.LightProduct;

import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ProductSearchAdapterViewHolder>
{

    private List<LightProduct> lightProductList;
    private ProductSearchListener listener;

    public ProductSearchAdapter(List<LightProduct> lightProductList, ProductSearchListener listener)
    {
        this.lightProductList = lightProductList;
        this.listener = listener;
    }

    @Override
    public ProductSearchAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final AdapterListHeaderSubBinding binding = AdapterListHeaderSubBinding.inflate(inflater, parent, false);
        return new ProductSearchAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductSearchAdapterViewHolder holder, final int position)
    {
        LightProduct lightProduct = lightProductList.get(position);
        holder.binding.txtTitle.setText(lightProduct.getNum());
        holder.binding.txtSubtitle.setText(lightProduct.getDescription());
    }

    @Override
    public int getItemCount()
    {
        return lightProductList.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is simply the position, so it does not follow a product that moves within the
        // list.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position;
    }


    public class ProductSearchAdapterViewHolder extends RecyclerView.ViewHolder
    {
        AdapterListHeaderSubBinding binding;

        ProductSearchAdapterViewHolder(AdapterListHeaderSubBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            // The position is looked up when the tap happens, so the product passed on matches the
            // row as it stands now.
            binding.getRoot().setOnClickListener(view -> {
                LightProduct lightProduct = lightProductList.get(getAdapterPosition());
                listener.onClick(lightProduct);
            });
        }
    }

    public interface ProductSearchListener
    {
        void onClick(LightProduct lightProduct);
    }
}
