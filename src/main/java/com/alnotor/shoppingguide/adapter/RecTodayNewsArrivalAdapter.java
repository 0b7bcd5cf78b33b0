/*
 * Lays out the today's-new page as one RecyclerView: a header row carrying banner, navigation,
 * news flash, hot goods and ads, then the goods in a grid, then a loading footer, plus a spare
 * placeholder row when the goods count is odd. Row kinds are worked out arithmetically from
 * goodsList.size(). getItemViewType writes spanOffset and dataOffset, which the span lookup,
 * binding and getGoodsAt read later, so they depend on a type having been asked for first. Setters
 * swap one piece of data and refresh everything, while addGoods inserts goods one by one with
 * exact notifications. The header's banner turns only while attached, and its page is kept across
 * detaches.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.FooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.alnotor.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.alnotor.shoppingguide.adapter.holder.NewsArrivalHeaderVH;
import com.alnotor.shoppingguide.model.AdPopularizeInfoBean;
import com.alnotor.shoppingguide.model.AdPopularizeListBean;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.TodayNewBannerBean;
import com.alnotor.shoppingguide.model.TodayNewNavigationBean;
import com.alnotor.shoppingguide.model.response.ResponseAdNewsFlash;

import java.util.List;

/**
 * 今日上新的适配器
 */
public class RecTodayNewsArrivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context appContext;

    private List<GoodsNormalBean> goodsList;
    private List<TodayNewBannerBean> bannerList;
    private List<TodayNewNavigationBean> navigationList;
    private ResponseAdNewsFlash newsFlash;
    private List<GoodsNormalBean> hotGoodsList;
    private List<AdPopularizeListBean> adList;
    private AdPopularizeInfoBean adInfo;


    private String title;
    /**
     * Rows before the first goods row; set to 1 once any goods position has been typed, and
     * subtracted from adapter positions to get list indices.
     */
    private int dataOffset = 0;
    /**
     * Handed unchanged to the footer holder on every bind; changed through setFooterCount.
     */
    private int footerCount = 5;
    /**
     * Distance from the footer to the end of the list: 1 with an even goods count, where the
     * footer is last, and 2 with an odd count, where a placeholder follows it.
     */
    private int spanOffset = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Banner page saved when the header detaches and restored when it reattaches.
     */
    private int bannerPosition = 0;

    public RecTodayNewsArrivalAdapter() {
    }

    public RecTodayNewsArrivalAdapter(Activity activity, List<GoodsNormalBean> goodsList, List<TodayNewBannerBean> bannerList,
                                      List<TodayNewNavigationBean> navigationList, ResponseAdNewsFlash newsFlash, List<GoodsNormalBean>
                                              hotGoodsList, List<AdPopularizeListBean> adList, AdPopularizeInfoBean adInfo, String title) {
        this.activity = activity;
        this.goodsList = goodsList;
        this.bannerList = bannerList;
        this.navigationList = navigationList;
        this.newsFlash = newsFlash;
        this.hotGoodsList = hotGoodsList;
        this.adList = adList;
        this.adInfo = adInfo;
        this.title = title;
        // Goods holders get the application context, while the header and footers get the
        // activity.
        appContext = activity.getApplicationContext();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods the count is 6: 0 is the header, 1 to 3 are goods, 4 is the footer because
        // 4 + 2 == 6, and 5 falls to the last branch. With 4 goods the count is also 6: 0 header,
        // 1 to 4 goods, 5 footer because 5 + 1 == 6, and no position reaches the last branch.
        if ((goodsList.size() % 2) == 0) {
            spanOffset = 1;
            if (position == 0) {
                return -1;
            } else if (position + spanOffset == getItemCount()) {
                return -2;
            } else if (position <= goodsList.size()) {
                dataOffset = 1;
                return 0;
            } else {
                // Only the placeholder after an odd-sized list gets here; its type is its own
                // position, which onCreateViewHolder sends to its catch-all branch.
                return position;
            }
        } else {
            spanOffset = 2;
            if (position == 0) {
                return -1;
            } else if (position + spanOffset == getItemCount()) {
                return -2;
            } else if (position <= goodsList.size()) {
                dataOffset = 1;
                return 0;
            } else {
                return position;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder v = null;
        if (viewType == -1) {
            View headView = View.inflate(parent.getContext(), R.layout.item_head1_news_arrival, null);
            v = new NewsArrivalHeaderVH(headView, activity);
        } else if (viewType == -2) {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            v = new FooterViewHolder(footerView, activity);
        } else if (viewType == 0) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            v = new GoodsListGridVH(itemView, appContext);
        } else {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            v = new FixFooterViewHolder(footerView, activity);
        }
        return v;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are only adjusted under a grid layout manager; other managers keep their own
        // sizing.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Returns 2 for the header and footer and 1 for goods and the placeholder; the
                    // footer test uses spanOffset as last stored by getItemViewType.
                    if (position == 0 || position + spanOffset == getItemCount()) { // banner和footer的特殊处理
                        return 2;
                    } else {
                        return 1; // 一排两个
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One header and one footer, plus a placeholder when the count is odd: 4 goods give 6
        // rows, 5 goods give 8.
        return (goodsList.size() % 2 == 0) ? goodsList.size() + 2 : goodsList.size() + 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListGridVH) {
            // Removes the header row from the count: adapter position 1 maps to goodsList index 0.
            int goodsPosition = position - dataOffset;
            final GoodsNormalBean goodsData = goodsList.get(goodsPosition);
            final GoodsListGridVH goodsListVH = (GoodsListGridVH) holder;
            // With recycling turned off, the goods and header holders are not put back into the
            // pool for reuse once they leave the screen.
            goodsListVH.setIsRecyclable(false);
            goodsListVH.bindData(goodsData);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the layout position, which still counts the header, so getGoodsAt
                    // converts it back to a goods item; a listener must be set before any click,
                    // or this throws.
                    final int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            });

        } else if (holder instanceof GoodsListLinearVH) {
            int goodsPosition = position - dataOffset;
            GoodsNormalBean goodsData = goodsList.get(goodsPosition);
            final GoodsListLinearVH goodsListVH = (GoodsListLinearVH) holder;
            goodsListVH.setIsRecyclable(false);
            goodsListVH.bindData(goodsData);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            });
        } else if (holder instanceof NewsArrivalHeaderVH) {
            NewsArrivalHeaderVH headerVH = (NewsArrivalHeaderVH) holder;
            headerVH.setIsRecyclable(false);
            // The header receives every section's data on each bind, so any setter's full refresh
            // rebinds all of it.
            headerVH.bindData(title, bannerList, navigationList, newsFlash, hotGoodsList, adList, adInfo);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerVH = (FooterViewHolder) holder;
            footerVH.updateFooterState(footerCount, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    /**
     * Turning restarts every 4000 ms from the page saved at the last detach, so scrolling the
     * header away and back keeps its place.
     */
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        // 只有是头部item时才处理
        // 在view被attach的时候开始轮播
        if (holder instanceof NewsArrivalHeaderVH) {
            ((NewsArrivalHeaderVH) holder).todayBanner.startTurning(4000L);// 开始轮播
            ((NewsArrivalHeaderVH) holder).todayBanner.setcurrentitem(bannerPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // 在view消失的时候结束轮播
        if (holder instanceof NewsArrivalHeaderVH) {
            ((NewsArrivalHeaderVH) holder).todayBanner.stopTurning();// 停止轮播
            // Read after stopping, so the next attach resumes on this page.
            bannerPosition = ((NewsArrivalHeaderVH) holder).todayBanner.getCurrentItem();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each setter replaces one reference and calls notifyDataSetChanged, which rebinds every row,
     * the header included.
     */
    public void setNewsFlash(ResponseAdNewsFlash newsFlash) {
        this.newsFlash = newsFlash;
        notifyDataSetChanged();
    }

    public void setBannerList(List<TodayNewBannerBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    public void setNavigationList(List<TodayNewNavigationBean> navigationList) {
        this.navigationList = navigationList;
        notifyDataSetChanged();
    }

    public void setAdData(List<AdPopularizeListBean> adList, AdPopularizeInfoBean adInfo) {
        this.adList = adList;
        this.adInfo = adInfo;
        notifyDataSetChanged();
    }

    public void setHotGoodsList(List<GoodsNormalBean> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
        notifyDataSetChanged();
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList, String title) {
        this.title = title;
        // Later addGoods calls append into this new list object.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void addGoods(List<GoodsNormalBean> goodsList, String title) {
        this.title = title;
        for (GoodsNormalBean goodsBean : goodsList) {
            // position is the list size before the add; because of the header, the new goods row
            // sits at position + 1.
            final int position = this.goodsList.size();
            this.goodsList.add(goodsBean);
            notifyItemInserted(position + 1);
            // 商品数奇偶变化时，页脚后的固定占位随之出现或消失
            if (this.goodsList.size() % 2 == 1) {
                // Starting from 2 goods (header, goods at 1 and 2, footer at 3): adding one
                // inserts at 3, pushing the footer to 4, and size 3 is odd, so the placeholder is
                // inserted at 5, giving 6 rows. Adding a fourth inserts at 4, shifting the footer
                // to 5 and the placeholder to 6, then removing 6 leaves 6 rows, matching
                // getItemCount.
                notifyItemInserted(this.goodsList.size() + 2);
            } else {
                notifyItemRemoved(this.goodsList.size() + 2);
            }
        }
    }

    public GoodsNormalBean getGoodsAt(int position) {
        // Turns an adapter position, such as the one given to the click listener, into a list
        // index by subtracting dataOffset.
        return goodsList.get(position - dataOffset);
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        // A full refresh makes the footer rebind with the new value.
        notifyDataSetChanged();

    }

    public int getFooterCount() {
        return footerCount;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
