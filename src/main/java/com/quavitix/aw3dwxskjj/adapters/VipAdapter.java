/*
 * Shows purchasable ProductVO plans as a single-choice list with at most one row highlighted, and
 * only that row shows its description. selectedPosition starts at 0. Tapping a row calls select,
 * which redraws only the old and new rows, and getSelectedProduct returns the current choice to
 * the caller. setProducts swaps the list but keeps selectedPosition, which getSelectedProduct
 * guards against by returning null when the index is out of range.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ItemVipBinding;
import com.quavitix.aw3dwxskjj.net.common.vo.ProductVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipViewHolder>{

    public List<ProductVO> products;
    /**
     * An index into products, not a product id, and setProducts does not reset it.
     */
    public int selectedPosition = 0;

    public void select(int pos) {
        // Tapping the row that is already selected returns at once, so nothing is redrawn.
        if (pos == selectedPosition) return;
        int previousPosition = selectedPosition;
        selectedPosition = pos;
        // Both rows are notified so that the old row loses its highlight and the new row gains it.
        // Moving from 0 to 2 rebinds only rows 0 and 2.
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    public ProductVO getSelectedProduct() {
        // Returns null when there are no products or the index is past the end. With 3 products
        // and selectedPosition 3, the check 2 < 3 gives null.
        if (products == null || products.isEmpty() || products.size() - 1 < selectedPosition) return null;
        return products.get(selectedPosition);
    }

    @NonNull
    @NotNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VipViewHolder holder, int position) {

        ProductVO product = products.get(position);
        final boolean selected = selectedPosition == position;

        ItemVipBinding binding = holder.getBinding();
        binding.titleText.setText(product.getName());
        binding.priceText.setText(product.getPrice().toString());
        // The description appears only on the selected row.
        binding.descText.setVisibility((!selected ? View.GONE : View.VISIBLE));

        // Both branches set all three colours and the root's selected state, because a recycled
        // holder keeps the previous row's styling.
        if (selected) {
            int focusedTitleColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.color_vip_selected);
            int focusedPriceColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.color_vip_selected_price);

            binding.titleText.setTextColor(focusedTitleColor);
            binding.priceText.setTextColor(focusedPriceColor);
            binding.getRoot().setSelected(true);
            binding.originalPriceText.setTextColor(focusedPriceColor);
        }else {
            binding.titleText.setTextColor(Color.WHITE);
            binding.priceText.setTextColor(Color.WHITE);
            binding.originalPriceText.setTextColor(Color.WHITE);
            binding.getRoot().setSelected(false);
        }

        // Taps go through select, so selecting a row triggers its rebind.
        holder.itemView.setOnClickListener(v -> {
        select(position);
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public void setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder {

        public ItemVipBinding binding;

        /**
         * The binding is built once per holder from the inflated view.
         */
        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemVipBinding.bind(itemView);
        }

        public ItemVipBinding getBinding() {
            return binding;
        }
    }

}
