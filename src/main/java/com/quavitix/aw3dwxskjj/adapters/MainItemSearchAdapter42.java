/*
 * Binds search results as cards showing a name, a title, up to two poster images and two badges
 * that share one VIP condition. setItems replaces the list and creates a fresh NameGenerator. On
 * bind, an item with an empty name gets a random full name from that generator, written back into
 * the item itself. The badge flag comes from CacheUtils at construction and again from
 * refreshVipState, and a tap on the card view hands the item to the listener.
 */
package com.quavitix.aw3dwxskjj.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotPosterVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import java.util.List;

import app.mapkit.ImageLoader;
import app.mapkit.NameGenerator;

import org.jetbrains.annotations.NotNull;

public class MainItemSearchAdapter42 extends RecyclerView.Adapter<MainItemSearchAdapter42.SearchViewHolder> {

    public List<ScenicSpotVO> items;
    public OnSearchClickListener listener;
    // 服务器图片访问前缀
    public String imagePrefix;
    public int viewMode = 1;
    /**
     * Created by setItems; while it is null, empty names are left empty.
     */
    public NameGenerator nameProvider;
    // 是否显示需要付费的标识
    public boolean showVip;

    public MainItemSearchAdapter42(OnSearchClickListener listener) {
        this.listener = listener;
        this.imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://api.example/static/mapvr/");
        // True only when payment is needed and the MAP_VR feature cannot be used.
        this.showVip = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public interface OnSearchClickListener {
        void onItemSelected(ScenicSpotVO vo);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView subtitleView;

        public TextView titleView;

        public ImageView posterOne;
        public ImageView posterTwo;

        public ImageView vipBadge;
        public ImageView freeBadge;

        public CardView cardView;

        public SearchViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            posterOne = itemView.findViewById(R.id.home_item_search_img_one);
            posterTwo = itemView.findViewById(R.id.home_item_search_img_two);

            vipBadge = itemView.findViewById(R.id.item_vip_badge);
            freeBadge = itemView.findViewById(R.id.home_item_search_img_background);
            subtitleView = itemView.findViewById(R.id.home_item_search_travel);

            nameView = itemView.findViewById(R.id.item_name);
            titleView = itemView.findViewById(R.id.home_item_search_title);

            cardView = itemView.findViewById(R.id.home_item_search_cardview);
        }

    }

    @NonNull
    @NotNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_item_search_new, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * Only recomputes the flag and does not notify, so cards already on screen keep their badges
     * until they are rebound.
     */
    public void refreshVipState() {
        this.showVip = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchViewHolder holder, int position) {
        ScenicSpotVO vo = items.get(position);
        // 处理随机名称
        if (TextUtils.isEmpty(vo.getName())) {
            if (nameProvider != null) {
                vo.setName(nameProvider.randomFullName());
            }
        }
        holder.nameView.setText(vo.getName());
        holder.titleView.setText(vo.getTitle());
        loadPosters(holder.posterOne, holder.posterTwo, vo.getPosters());
        holder.vipBadge.setVisibility(showVip && vo.isVip() ? View.VISIBLE : View.INVISIBLE);
        // freeBadge follows exactly the same condition as vipBadge, so both show or hide together.
        holder.freeBadge.setVisibility(showVip && vo.isVip() ? View.VISIBLE : View.INVISIBLE);
        holder.cardView.setOnClickListener(v -> onItemClick(vo, v));
    }

    private void onItemClick(ScenicSpotVO vo, View view) {
        if (listener != null) {
            listener.onItemSelected(vo);
        }
    }

    /**
     * Only the first two posters are used, and any further posters are ignored. Both image views
     * are cleared first, so a recycled card shows no poster where this item has none.
     */
    public final void loadPosters(ImageView posterOne, ImageView posterTwo, List<ScenicSpotPosterVO> posters) {
        try {
            // Clearing cancels any pending load from the holder's previous item, so a late image
            // cannot land in a reused view.
            Glide.with(posterOne).clear(posterOne);
            Glide.with(posterTwo).clear(posterTwo);
            if (posters == null || posters.size() == 0) {
                return;
            }
            // 素材图片
            String imgUrlOne = posters.get(0).getUrl();
            // An empty URL at either index leaves that view blank, while the other view may still
            // load.
            if (!TextUtils.isEmpty(imgUrlOne)) {
                ImageLoader.loadImage(posterOne.getContext(), imagePrefix + imgUrlOne, posterOne);
            }
            if (posters.size() > 1) {
                String imgUrlTwo = posters.get(1).getUrl();
                if (!TextUtils.isEmpty(imgUrlTwo)) {
                    ImageLoader.loadImage(posterOne.getContext(), imagePrefix + imgUrlTwo, posterTwo);
                }
            }
        } catch (Exception e) {
            // Any exception while clearing or loading is printed and swallowed, so
            // onBindViewHolder still goes on to set the badges and the click handler.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 设置数据
     *
     * @param vos 数据集合
     */
    public void setItems(List<ScenicSpotVO> vos) {
        this.items = vos;
        // A new generator is made on each call; names already written into earlier items are not
        // generated again.
        this.nameProvider = new NameGenerator();
        notifyDataSetChanged();
    }

}
