/*
 * Shows a row of tool entries, each an icon from a drawable resource with a label under it, and
 * reports the tapped ToolsBean to the listener. The tools list and the listener are set through
 * public fields, as the class declares no constructor or setter.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.ToolsBean;

import java.util.List;

public  class LineIndicatorAdapter extends RecyclerView.Adapter<LineIndicatorAdapter.IndicatorViewHolder> {
    public List<ToolsBean> tools;
    public OnIndicatorClickListener listener;

    public interface OnIndicatorClickListener{
        void onToolSelected(ToolsBean bean);
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_indicator_item, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {

        // img is a drawable resource, and label the text under it.
        holder.icon.setImageResource(tools.get(position).img);
        holder.label.setText(tools.get(position).label);
        // Each bind attaches a new handler that reads tools at the bind-time position and calls
        // listener without a null check, so listener must be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onToolSelected(tools.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so tools must be assigned before the RecyclerView asks for
        // the count.
        return tools.size();
    }

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView label;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.line_indicator_item_icon);
            label = itemView.findViewById(R.id.line_indicator_item_text);
        }
    }
}
