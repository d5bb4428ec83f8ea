/*
 * Lists countries as name tabs. The one whose id equals selectedId gets a selected background and
 * text color, and every other one gets the normal look. setCountries replaces the list and
 * setSelectedId moves the mark; both rebind all rows, so the old and new tabs refresh together.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.CountryVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListTabCityAdapter extends RecyclerView.Adapter<ListTabCityAdapter.CityViewHolder> {

    public List<CountryVO> countries;
    public final OnCityClickListener listener;
    /**
     * Defaults to 0 until setSelectedId runs, so a country whose id is 0 shows as selected at
     * first.
     */
    public long selectedId;
    public final String imagePrefix;
    public final boolean needPay;
    public final boolean vipEnabled;

    public interface OnCityClickListener{
        /**
         * 选中回调
         *
         * @param vo
         */
        void onCountrySelected(CountryVO vo);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;

        public CityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
        }

    }

    public ListTabCityAdapter(OnCityClickListener listener) {
        this.listener = listener;
        this.imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.vipEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NonNull
    @NotNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_list_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CityViewHolder holder, int position) {
        CountryVO vo = countries.get(position);
        holder.nameView.setText(vo.getName());
        // Both branches set background and text color, because a recycled holder may have shown
        // the selected tab before.
        if (selectedId == vo.getId()) {
            holder.nameView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.country_selected));
            holder.nameView.setTextColor(Color.parseColor("#1A65FF"));
        } else {
            holder.nameView.setBackground(holder.itemView.getContext().getDrawable(R.drawable.country_normal));
            holder.nameView.setTextColor(Color.parseColor("#5F5F60"));
        }
        holder.itemView.setOnClickListener(v -> onCountryClick(vo, v));
    }

    /**
     * Forwards the tapped country only when a listener exists; the adapter itself leaves
     * selectedId unchanged until setSelectedId is called.
     */
    private void onCountryClick(CountryVO vo, View view){
        if(listener != null){
            listener.onCountrySelected(vo);
        }
    }

    public void setSelectedId(long id){
        this.selectedId = id;
        notifyDataSetChanged();
    }

    /**
     * 设置列表
     * @param countries
     */
    public void setCountries(List<CountryVO> countries){
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }
}
