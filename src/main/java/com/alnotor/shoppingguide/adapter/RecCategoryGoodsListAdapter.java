/*
 * Feeds a category goods grid with a fixed layout of positions. Position 0 is a category image
 * header and position 1 is an order-by tab row. The goods start at position 2 and are followed by
 * a load footer, plus one filler item only when the goods count is odd. getItemViewType maps each
 * position to a type and also writes headerCount and leadingOffset, which onBindViewHolder,
 * getItem and the span lookup read later, so those fields are only right once the RecyclerView has
 * asked for view types. The chosen sort tag is read from LocalDataStore whenever the order-by row
 * attaches, and written back with a presenter message when it changes.
 */
package com.alnotor.shoppingguide.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.FooterViewHolder;
import com.alnotor.shoppingguide.adapter.holder.GoodsListGridVH;
import com.alnotor.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.alnotor.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.db.Goods_List_Order_By;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.alnotor.shoppingguide.dao.LocalDbHelper;
import com.alnotor.shoppingguide.dao.base.LocalDataStore;
import com.alnotor.shoppingguide.presenter.apresenter.CategoryGoodsListPresenter;
import com.alnotor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecCategoryGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context appContext; // 应用Context
    private Activity activity;
    private List<GoodsNormalBean> goodsList; // 普通商品信息列表
    /**
     * 0 until getItemViewType has typed a goods position, then 2; onBindViewHolder and getItem
     * subtract it to turn an adapter position into a list index.
     */
    private int headerCount = 0; // 头部占位数量
    /**
     * Handed to the footer holder on every bind; setPageSize changes it and rebinds only the
     * footer.
     */
    private int pageSize = 5; // 传给页脚显示的值
    /**
     * 1 for an even goods count and 2 for odd, so position + leadingOffset == getItemCount() hits
     * the footer at goodsList.size() + 2 in both cases; rewritten on every getItemViewType call
     * and read by the span lookup.
     */
    private int leadingOffset = 0; // 页脚位置偏移值
    private OnItemClickListener itemClickListener;
    private LocalDataStore dataStore;
    private String categoryId;
    private String categoryDesc;
    private CategoryGoodsListPresenter presenter;

    /**
     * Leaves goodsList null, which getItemCount dereferences, so only the five-argument
     * constructor yields a usable adapter.
     */
    public RecCategoryGoodsListAdapter() {
    }

    public RecCategoryGoodsListAdapter(Activity activity, CategoryGoodsListPresenter presenter,
                                       String categoryId, List<GoodsNormalBean> goodsList,
                                       String categoryDesc) {
        this.activity = activity;
        // Goods cells receive the application context, while the header and footer holders receive
        // the Activity.
        this.appContext = activity.getApplicationContext();
        this.goodsList = goodsList;
        this.categoryDesc = categoryDesc;
        this.presenter = presenter;
        this.categoryId = categoryId;
        this.dataStore = new LocalDbHelper();
    }

    @Override
    public int getItemCount() {
        // Two header rows, the goods, the footer, plus one filler when odd: 4 goods give 4 + 3 = 7
        // positions, and 3 goods give 3 + 4 = 7.
        return goodsList.size() % 2 == 0 ?
                goodsList.size() + 3 :
                goodsList.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (goodsList.size() % 2 == 0) {
            // 商品数量是偶数时的位置与View Type设定
            leadingOffset = 1;

            if (position == 0) {
                position = -1; // 一级标签分类
            } else if (position == 1) {
                position = -2; // 二级标签排序
            } else if (position + leadingOffset == getItemCount()) {
                position =  -3; // 页脚
            } else if ((1 < position) && (position <= (goodsList.size() + 1))) {
                // 普通商品标签占位
                this.headerCount = 2;
                position = 0;
            }

        } else {
            // 商品数量是奇数时的位置与View Type设定
            leadingOffset = 2;

            if (position == 0) {
                position = -1; // 一级标签分类
            } else if (position == 1) {
                position = -2; // 二级标签排序
            } else if (position + leadingOffset == getItemCount()) {
                // With 3 goods the count is 7, so position 5 is the footer (5 + 2 == 7) and
                // positions 2 to 4 are goods.
                position = -3; // 页脚
            } else if ((1 < position) && (position <= (goodsList.size() + 1))) {
                // 普通商品标签占位
                this.headerCount = 2;
                position = 0;
            }
        }
        // In the odd case the last position, goodsList.size() + 3, matches no branch and returns
        // its own index as the type, e.g. 6 for 3 goods, which onCreateViewHolder sends to the
        // filler holder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any type other than -1, -2, -3 and 0 falls to the last branch, and the only such type is
        // the odd-count filler's position value.
        if (viewType == -1) {
            // 一级标签分类
            View view =
                    View.inflate(parent.getContext(), R.layout.item_head_category_descpic, null);
            viewHolder = new TodayCategoryListHeader1VH(view, this.activity);

        } else if (viewType == -2) {
            // 二级标签排序
            View view =
                    View.inflate(parent.getContext(), R.layout.item_tab_order_by, null);
            viewHolder = new TodayCategoryListHeader2VH(view, this.activity);

        } else if (viewType == -3) {
            // 页脚
            View view =
                    View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, this.activity);

        } else if (viewType == 0) {
            // 普通商品展示
            View view =
                    View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            viewHolder = new GoodsListGridVH(view, this.appContext);

        } else {
            // 添加固定占位，填充底部留白
            View view =
                    View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FixFooterViewHolder(view, this.activity);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GoodsListGridVH) {
            // 商品宫格列表操作
            GoodsNormalBean goodsNormalBean = this.goodsList.get(position - this.headerCount);
            // While marked non-recyclable, this holder is not rebound to another goods item.
            holder.setIsRecyclable(false);
            ((GoodsListGridVH) holder).bindData(goodsNormalBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens and includes the two header
                    // rows, so callers convert it with getItem. The listener is called without a
                    // null check, so setOnItemClickListener must run before a goods cell can be
                    // clicked.
                    final int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, position);
                }
            });

        } else if (holder instanceof TodayCategoryListHeader1VH) {
            // 一级标签分类
            ((TodayCategoryListHeader1VH) holder).bindImage(this.categoryDesc);
            // An empty listener makes the header clickable without doing anything on click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else if (holder instanceof TodayCategoryListHeader2VH) {
            // 二级标签排序

            ((TodayCategoryListHeader2VH) holder).showOrderView();

        } else if (holder instanceof FooterViewHolder) {
            // 页脚
            ((FooterViewHolder) holder).updateFooterState(this.pageSize, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
        // 设置Item的位置描述
        holder.itemView.setContentDescription(String.valueOf(position));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs on every attach of the order-by row, so scrolling it back into view re-reads the
        // saved tag and installs a fresh listener.
        if (holder instanceof TodayCategoryListHeader2VH) {

            final TodayCategoryListHeader2VH orderByVH = (TodayCategoryListHeader2VH) holder;
            restoreOrderBy(orderByVH.orderView);
            orderByVH.orderView.setOrderByListener(new GoodsListOrderByView.OrderByListener() {
                @Override
                public void onOrderByChanged(String tagName) {

                    saveOrderBy(tagName);

                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        // Span sizes are only changed for a GridLayoutManager; other layout managers keep their
        // defaults.
        if (manager instanceof GridLayoutManager) {

            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Both header rows and the footer take 2 spans, while goods and the filler
                    // take 1. The footer test uses leadingOffset from the latest getItemViewType
                    // call.
                    return position == 0 || (position == 1)
                                    || (position + leadingOffset == getItemCount()) ?
                                    2 : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 还原用户上次选择的商品排序
     * @param orderView 排序视图
     */
    private void restoreOrderBy(GoodsListOrderByView orderView) {

        // 排序列表
        List<Goods_List_Order_By> goodsListOrderByList = new ArrayList<>();
        // The empty object gives the debug log below something to read when no row matches; it
        // then logs null.
        Goods_List_Order_By currentGoodsListOrderBy = new Goods_List_Order_By();
        // The key is 'category_' plus the id, with single quotes doubled so the id stays inside
        // the quoted literal; a null id becomes the text null through String.valueOf.
        List queryResultList =
                dataStore.query("goods_list=" +
                        "'category_" + String.valueOf(categoryId).replace("'", "''") + "'",
                        "id");

        // Only the first matching row is used; with none, or with a null tag, the view keeps its
        // current selection.
        if (queryResultList.size() > 0) {
            currentGoodsListOrderBy = (Goods_List_Order_By) queryResultList.get(0);

            if (currentGoodsListOrderBy.getListOrderBy() != null) {
                orderView.setOrderTagSelected(currentGoodsListOrderBy.getListOrderBy());
            }
        }
        Logger.debug("goodsListOrderByList-adapter-onAttachedToWindow-Find>"+currentGoodsListOrderBy.getListOrderBy());

    }

    /**
     * 保存用户选择的商品排序
     * @param tagName 排序标签
     */
    private void saveOrderBy(String tagName) {

        Logger.debug("goodsListOrderByList-adapter-change>"+tagName);

        // Built the same way as the key in restoreOrderBy, so saving and restoring address the
        // same row.
        String whereClause = " goods_list= '" +
                "category_" + String.valueOf(categoryId).replace("'", "''") + "'";
        ContentValues values = new ContentValues();
        values.put("list_order_by", tagName);
        dataStore.update(values, whereClause);
        // The store is updated before the presenter receives the message.
        this.presenter.handleMessage(
                70003);
    }

    /**
     * 追加商品数据
     * @param goodsList 追加商品
     */
    public void appendGoods(List<GoodsNormalBean> goodsList) {
        for (GoodsNormalBean goods :
                goodsList) {
            // The old size is the new item's list index; adding 2 for the header rows gives its
            // adapter position.
            int positionStart = this.goodsList.size();
            this.goodsList.add(goods);
            notifyItemInserted(positionStart + 2);
            // 商品数奇偶变化时，页脚后的固定占位随之出现或消失
            if (this.goodsList.size() % 2 == 1) {
                // Going from 4 to 5 goods inserts the goods at 6 and the filler at 8 (5 + 3).
                notifyItemInserted(this.goodsList.size() + 3);
            } else {
                // Going from 5 to 6 goods inserts the goods at 7, pushing the old filler to 9 (6 +
                // 3), which is then removed.
                notifyItemRemoved(this.goodsList.size() + 3);
            }
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置商品宫格列表数据（全刷新）
     * @param goodsList 商品列表
     */
    public void setGoods(List<GoodsNormalBean> goodsList) {
        // Only the reference is replaced, so later appendGoods calls add to the list passed in
        // here.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * 设置传给页脚的值并刷新页脚
     * @param pageSize 传给页脚的值
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // goodsList.size() + 2 is the footer position for both parities.
        notifyItemChanged(this.goodsList.size() + 2);
    }

    /**
     * 获取 指定位置 商品内容
     * @param position 商品位置
     * @return 返回商品对象
     */
    public GoodsNormalBean getItem(int position) {
        // Expects a raw adapter position, such as the one given to the click listener, and relies
        // on headerCount already being 2.
        return goodsList.get(position - headerCount);
    }
}
