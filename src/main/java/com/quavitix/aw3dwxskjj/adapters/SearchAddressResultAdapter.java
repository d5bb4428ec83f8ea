/*
 * Shows a list of PoiModel places in a RecyclerView, one item_search_address row each, and passes
 * a tapped row's model to the OnPoiClickListener given at construction. setItems replaces the
 * whole list and redraws every row. getItemCount treats a null list as empty, so rows bind only
 * after items are set.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.PoiModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.ResultViewHolder> {

    public final OnPoiClickListener listener;
    public SearchAddressResultAdapter(OnPoiClickListener listener) {
        this.listener = listener;
    }
    /**
     * Held by reference, not copied. Only setItems triggers a redraw, so a caller that changes
     * this list later must notify the adapter itself.
     */
    public List<PoiModel> items;

    public void setItems(List<PoiModel> items) {
        this.items = items;
        // A full rebind, because old and new lists are not compared to find what changed.
        notifyDataSetChanged();
    }

    public boolean clickable = false;

    public SearchAddressResultAdapter setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs before setItems.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ResultViewHolder holder, int position) {
        final PoiModel poi = items.get(position);
        holder.nameText.setText(poi.getName());
        // The address view collapses (GONE takes no space) when the address is null or empty.
        // VISIBLE is set explicitly because a recycled holder may come from a row that hid it.
        holder.addressText.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
        holder.addressText.setText(poi.getAddress());

        // The lambda captures the bound poi rather than the position, so a tap reports the model
        // shown at bind time. With a null listener, taps do nothing.
        holder.clickView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPoiSelected(poi);
            }
        });
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView distanceText;
        public TextView nameText;
        public TextView addressText;
        public View clickView;
        public ImageView iconView;

        /**
         * Each view is looked up once per holder, so rebinding a recycled row skips the
         * findViewById searches.
         */
        public ResultViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            distanceText = itemView.findViewById(R.id.distance_text);
            nameText = itemView.findViewById(R.id.name_text);
            addressText = itemView.findViewById(R.id.address_text);
            clickView = itemView.findViewById(R.id.click_view);
            iconView = itemView.findViewById(R.id.iv_item_dot);
        }
    }

    public interface OnPoiClickListener {
        void onPoiSelected(PoiModel info);
    }

}
