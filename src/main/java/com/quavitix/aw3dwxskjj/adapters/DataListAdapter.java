/*
 * Binds a list of ScenicSpotVO items into rows that show a title and a poster, with a paid badge
 * drawn after the title when the item is VIP and the badge flag is on. setItems replaces the list
 * and addItems appends to it, and both rebind every row. The badge flag is computed from
 * CacheUtils in the constructor and again in refreshVipState. A row click passes that row's item
 * to the listener.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import app.mapkit.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ItemViewHolder> {

    /**
     * Held by reference, so addItems appends into the same list object that setItems stored; null
     * means zero rows.
     */
    public List<ScenicSpotVO> vos;
    public final OnItemClickListener listener;
    public final String imagePrefix;
    // 是否显示需要付费的标识
    public boolean showVipBadge;

    public interface OnItemClickListener{
        /**
         * 选中回调
         *
         * @param vo 景点信息
         */
        void onItemSelected(ScenicSpotVO vo);
    }

    /**
     * 设置数据,替换已加载的数据
     * @param vos 列表数据
     */
    public void setItems(List<ScenicSpotVO> vos) {
        this.vos = vos;
        notifyDataSetChanged();
    }

    /**
     * 添加更多的数据项
     * @param moreItems 更多数据集合
     */
    public void addItems(List<ScenicSpotVO> moreItems){
        // A null or empty batch returns before any notify, so nothing is rebound.
        if(moreItems == null || moreItems.isEmpty()){
            return;
        }
        // Lets addItems be the first call, before setItems; for example, 10 stored items plus a
        // batch of 5 makes getItemCount return 15.
        if(this.vos == null){
            this.vos = new ArrayList<>();
        }
        this.vos.addAll(moreItems);
        notifyDataSetChanged();
    }

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
        this.imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        // True only when CacheUtils reports that payment is needed and the MAP_VR feature cannot
        // be used; refreshVipState recomputes it the same way.
        this.showVipBadge = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NonNull
    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
        ScenicSpotVO vo = vos.get(position);
        holder.titleView.setText(vo.getTitle());
        // Both branches set the compound drawables because holders are recycled; without the else,
        // a non-VIP row could keep the badge of the item it showed before.
        if (showVipBadge && vo.isVip()) {
            // 加载付费图标
            Drawable drawable = holder.itemView.getContext()
                    .getResources().getDrawable(R.mipmap.bofang_worktip_vip);
            // setCompoundDrawables draws nothing unless bounds are set, so they are sized to the
            // drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleView.setCompoundDrawables(
                    null, null, drawable, null);
        } else {
            holder.titleView.setCompoundDrawables(null, null, null, null);
        }
        // The URL is the prefix and the item's poster path joined as plain text, with no separator
        // added.
        ImageLoader.loadImage(holder.posterView.getContext(), imagePrefix + vo.getPoster(), holder.posterView);
        holder.itemView.setOnClickListener(v -> onItemClick(vo, v));
    }

    private void onItemClick(ScenicSpotVO vo, View v) {
        if(listener != null){
            listener.onItemSelected(vo);
        }
    }

    /**
     * 刷新是否显示VIP图标标记
     */
    public void refreshVipState(){
        this.showVipBadge = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vos == null ? 0 : vos.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;

        public ImageView posterView;

        public ItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            posterView = itemView.findViewById(R.id.item_img);
        }
    }

}
