/*
 * Shows one row per ForeignCategory, each with the category name and a horizontal nested list of
 * that category's spots. Binding a row builds a fresh horizontal layout manager and a fresh
 * ForeignListItemAdapter fed with the category's spots, which shares this adapter's listener and
 * context. The listener gets category clicks from the row container and spot clicks through the
 * inner adapter.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;

import java.util.List;

import model.ForeignCategory;

import org.jetbrains.annotations.NotNull;

public class ForeignListAdapter extends RecyclerView.Adapter<ForeignListAdapter.ForeignViewHolder> {

    /**
     * No constructor or setter here assigns listener, categories or context; they are only
     * reachable as public fields, and a null categories list yields zero rows.
     */
    public OnForeignClickListener listener; // 事件监听
    public List<ForeignCategory> categories; // 分类
    public Context context;

    public interface OnForeignClickListener {
        void onItemClick(ScenicSpotVO vo);
        void onCategoryClick(long id, String name);
    }

    @NonNull
    @NotNull
    @Override
    public ForeignViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.foreign_list_item, parent, false);
        return new ForeignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ForeignViewHolder holder, int position) {

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.innerList.setLayoutManager(manager);

        // A new inner adapter is made on every bind, so each one reads the VIP badge state as it
        // is at that moment.
        ForeignListItemAdapter itemAdapter = new ForeignListItemAdapter(listener, context);
        itemAdapter.setItems(categories.get(position).spots);
        holder.innerList.setAdapter(itemAdapter);

        // The lambda captures the position given at bind time and looks up that category's id and
        // name when tapped.
        holder.container.setOnClickListener(view -> listener.onCategoryClick(categories.get(position).id, categories.get(position).name));
        holder.titleView.setText(categories.get(position).name);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public static class ForeignViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView innerList;
        public LinearLayout container;
        public TextView titleView;

        public ForeignViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            innerList = itemView.findViewById(R.id.foreign_list_item_list);
            container = itemView.findViewById(R.id.foreign_list_item_container);
            titleView = itemView.findViewById(R.id.item_name);
        }
    }
}
