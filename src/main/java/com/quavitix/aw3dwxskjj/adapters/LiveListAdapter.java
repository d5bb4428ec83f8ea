/*
 * Shows video sources as cards with a title, a thumbnail and a VIP badge, passing a tapped
 * VideoSourceVO to an optional listener set through a chaining setter. setVideos replaces the
 * whole list and rebinds everything, while appendVideos adds to the stored list and announces only
 * the inserted range. The badge flag is computed from CacheUtils in the constructor and again by
 * refreshVipState, which also rebinds every card.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import java.util.List;

import app.mapkit.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.VideoViewHolder> {
    public String imagePrefix = "https://api.example/static/mapvr/";
    public List<VideoSourceVO> videos;
    public OnVideoClickListener listener;
    // 是否显示需要付费的标识
    public boolean showVip;

    public interface OnVideoClickListener{
        /**
         * 视频选中回调
         *
         * @param vo
         */
        void onVideoSelected(VideoSourceVO vo);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;

        public ImageView posterView;

        public ImageView vipBadge;

        public View itemContainer;

        public VideoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            posterView = itemView.findViewById(R.id.item_img);
            vipBadge = itemView.findViewById(R.id.live_list_item_badge);
            itemContainer = itemView.findViewById(R.id.item_container);
        }

    }

    /**
     * Returns this so the setter can be chained right after the constructor.
     */
    public LiveListAdapter setOnVideoClickListener(OnVideoClickListener listener){
        this.listener = listener;
        return this;
    }

    public LiveListAdapter(Context context) {
        this.showVip = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    /**
     * 追加更多视频
     * @param newMore
     */
    public void appendVideos(List<VideoSourceVO> newMore){
        if(newMore == null || newMore.isEmpty()){
            return;
        }
        // The insert starts at the old size: with 10 videos and 5 new ones, positions 10 to 14 are
        // announced, so the existing cards are not rebound.
        int startPos = videos.size();
        // Appends into the list object stored by setVideos, so videos must already be set; a null
        // or empty batch has already returned above.
        videos.addAll(newMore);
        notifyItemRangeInserted(startPos, newMore.size());
    }

    /**
     * 设置全新的数据
     * @param videos
     */
    public void setVideos(List<VideoSourceVO> videos){
        this.videos = videos;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_list_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VideoViewHolder holder, int position) {
        VideoSourceVO vo = videos.get(position);
        holder.titleView.setText(vo.getTitle());
        // The thumbnail URL is used exactly as the item gives it, with no prefix.
        ImageLoader.loadImage(holder.posterView.getContext(), vo.getThumbUrl(), holder.posterView);
        // INVISIBLE keeps the badge's space in the layout either way, and both outcomes are set
        // because holders are recycled.
        holder.vipBadge.setVisibility(showVip && vo.isVip() ? View.VISIBLE : View.INVISIBLE);
        // Taps are bound on the inner container found by id, not on the whole item view.
        holder.itemContainer.setOnClickListener(v -> onVideoClick(vo, v));
    }

    private void onVideoClick(VideoSourceVO vo, View v) {
        if(listener != null){
            listener.onVideoSelected(vo);
        }
    }

    /**
     * 刷新是否显示VIP图标标记
     */
    public void refreshVipState(){
        this.showVip = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

}
