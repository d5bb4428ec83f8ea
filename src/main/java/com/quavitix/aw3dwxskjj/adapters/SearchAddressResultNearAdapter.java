/*
 * Lists Baidu PoiInfo search results with each one's distance from the app's stored location, and
 * passes a tapped result to the listener. setItems replaces the results and addItems appends a
 * batch; both redraw the whole list. Distance is worked out at bind time from the coordinates of
 * MyApplication42's PoiModel to the result's location. That model must therefore be set before any
 * row binds.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressResultNearAdapter extends RecyclerView.Adapter<SearchAddressResultNearAdapter.NearViewHolder> {

    public final OnPoiClickListener listener;

    public SearchAddressResultNearAdapter(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public List<PoiInfo> items;

    public void addItems(List<PoiInfo> items) {
        // A null or empty batch returns without a redraw. A missing backing list is created here
        // so that the first batch has somewhere to go.
        if (items == null  || items.isEmpty()) return;
        if (this.items == null) this.items = new ArrayList<>();

        // Appends to whatever list is held, including a list that a caller passed to setItems, so
        // that caller's list grows too.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<PoiInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public NearViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address_near, parent, false);
        return new NearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull NearViewHolder holder, int position) {
        final PoiInfo poi = items.get(position);
        holder.nameText.setText(poi.getName());
        holder.addressText.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
        holder.addressText.setText(poi.getAddress());
        holder.clickView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPoiSelected(poi);
            }
        });

        // Reset to visible because a recycled holder may have been hidden by the last branch
        // below.
        holder.distanceText.setVisibility(View.VISIBLE);

        // distance in metres from the current location to the POI
        int distance = (int) DistanceUtil.getDistance(new LatLng(MyApplication42.getInstance().getPoiModel().getLatitude(), MyApplication42.getInstance().getPoiModel().getLongitude()),new LatLng(poi.location.latitude,poi.location.longitude));
        // The int cast truncates to whole metres. From 1 to 999 the value is shown with the metre
        // suffix. From 1000 up, integer division gives whole kilometres: 1500 shows as 1 and 2999
        // as 2. A distance that truncates to 0, meaning under one metre, hides the text.
        if(distance > 0 && distance < 1000){
            holder.distanceText.setText(distance + "米");
        }else if(distance >= 1000){
            holder.distanceText.setText(distance / 1000 + "公里");
        }else {
            holder.distanceText.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the same lookups as the other search adapter's holder, but without an icon view.
     */
    public static class NearViewHolder extends RecyclerView.ViewHolder {

        public TextView distanceText;
        public TextView nameText;
        public TextView addressText;
        public View clickView;

        public NearViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            distanceText = itemView.findViewById(R.id.distance_text);
            nameText = itemView.findViewById(R.id.name_text);
            addressText = itemView.findViewById(R.id.address_text);
            clickView = itemView.findViewById(R.id.click_view);
        }
    }

    public interface OnPoiClickListener {
        void onPoiSelected(PoiInfo info);
    }

}
