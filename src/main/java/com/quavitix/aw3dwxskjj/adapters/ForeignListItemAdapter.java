/*
 * Binds the spots of one category into fixed-width cards for the horizontal nested list built by
 * ForeignListAdapter. Each card has a title, a poster and a VIP badge. Taps on a card go to
 * onItemClick of the shared OnForeignClickListener. The image prefix and badge flag are read from
 * CacheUtils once in the constructor, and setItems replaces the list and rebinds every card.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import java.util.List;

import app.mapkit.ImageLoader;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

public class ForeignListItemAdapter extends RecyclerView.Adapter<ForeignListItemAdapter.ForeignItemViewHolder> {

    public List<ScenicSpotVO> items;
    public ForeignListAdapter.OnForeignClickListener listener;
    public Context context;
    // 服务器图片前缀路径
    public String imagePrefix;
    // 是否显示VIP标识
    public boolean showVip;

    public static class ForeignItemViewHolder extends RecyclerView.ViewHolder{

        public final FrameLayout container;
        public final TextView titleView;
        public final ImageView posterView;
        public final ImageView vipBadge;

        public ForeignItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.item_container);
            titleView = itemView.findViewById(R.id.item_title);
            posterView = itemView.findViewById(R.id.item_img);
            vipBadge = itemView.findViewById(R.id.item_vip_badge);
        }
    }

    public ForeignListItemAdapter(ForeignListAdapter.OnForeignClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        // True only when payment is needed and MAP_VR cannot be used; no method here recomputes
        // it, so it holds for this adapter's lifetime.
        this.showVip = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NonNull
    @NotNull
    @Override
    public ForeignItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inner_foreign_list_item, parent, false);
        return new ForeignItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ForeignItemViewHolder holder, int position) {
        ScenicSpotVO vo = items.get(position);
        // The cast requires container to be the item's root view, whose layout params are created
        // by the RecyclerView parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
        // Every card is forced to 120 dp wide; on a screen of density 2.0 that is 240 px.
        layoutParams.width = SizeUtils.dp2px(120.0F);
        holder.container.setLayoutParams(layoutParams);
        holder.titleView.setText(vo.getTitle());
        // The URL is the prefix and the poster path joined as plain text, with no separator
        // inserted.
        ImageLoader.loadImage(this.context, this.imagePrefix + vo.getPoster(), holder.posterView);
        // 控制VIP标识是否显示
        holder.vipBadge.setVisibility(showVip && vo.isVip() ? View.VISIBLE : View.INVISIBLE);
        // The click handler is bound on the container found by id, not on itemView, and is rebound
        // on every bind to the current item.
        holder.container.setOnClickListener(view -> onItemClick(vo, view));
    }

    /**
     * Stores the given list by reference and rebinds every card; null shows no cards.
     */
    public void setItems(List<ScenicSpotVO> items){
        this.items = items;
        notifyDataSetChanged();
    }

    private void onItemClick(ScenicSpotVO vo, View view){
        if(this.listener != null){
            listener.onItemClick(vo);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
