/*
 * Loads a category's goods page by page into a grid, in the sort order saved for that category in
 * the local database. Each load asks the server for one page with the current sort; page 1
 * replaces the adapter's goods and later pages are appended, while the adapter's page-size state
 * decides whether another page may be requested. initOrderBy creates the row that the sort
 * listener later updates, and initScroll wires scrolling, the sticky sort bar and retry. The
 * accessor methods are overridable so that a subclass can supply its own views.
 */
package com.alnotor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnotor.shoppingguide.adapter.RecCategoryGoodsListAdapter;
import com.alnotor.shoppingguide.dao.LocalDbHelper;
import com.alnotor.shoppingguide.dao.base.LocalDataStore;
import com.alnotor.shoppingguide.model.GoodsNormalBean;
import com.alnotor.shoppingguide.model.db.Goods_List_Order_By;
import com.alnotor.shoppingguide.model.response.ResponseCategoryGoods;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.presenter.apresenter.contract.ListPresenter;
import com.alnotor.shoppingguide.ui.activity.view.GridListScreenView;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * @Description: 分类商品列表：分类头图、排序（按分类保存）、商品宫格分页
 */
public class CategoryGoodsListPresenter implements ListPresenter {

    private GridListScreenView view;
    protected Activity activity;
    private LocalDataStore dataStore = new LocalDbHelper();
    private RecCategoryGoodsListAdapter adapter;
    /**
     * Last page that loaded successfully; load-more asks for page + 1, and only a successful reply
     * moves it.
     */
    private int page = 1;
    /**
     * True while a request is in flight; only load-more checks it, so a page-1 reload may start
     * during a load.
     */
    private boolean loading;
    /**
     * Goods loaded across all pages so far, shown as the float button's total.
     */
    private int goodsCount;
    private final SerialSubscription loadSubscription = new SerialSubscription();

    public CategoryGoodsListPresenter(GridListScreenView view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    /**
     * Leaves view null, so a subclass using this constructor must override every accessor below
     * that reads view, including categoryId.
     */
    protected CategoryGoodsListPresenter(Activity activity) {
        this.activity = activity;
    }

    protected String categoryId() {
        return view.getLaunchIntent().getStringExtra("intentTag");
    }

    protected RecyclerView recyclerView() {
        return view.getRecyclerView();
    }

    protected GridLayoutManager layoutManager() {
        return view.getGridLayoutManager();
    }

    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeLayout();
    }

    protected GoodsListOrderByView orderByView() {
        return view.getOrderByView();
    }

    protected View floatButton() {
        return view.getFloatBtn();
    }

    protected TextView currentNumText() {
        return view.getFloatBtnNumCurrent();
    }

    protected TextView totalNumText() {
        return view.getFloatBtnNumTotal();
    }

    protected View toTopLayout() {
        return view.getFloatBtnToTop();
    }

    protected View errorLayout() {
        return view.getErrorReloadLayout();
    }

    protected Button retryButton() {
        return view.getRetryButton();
    }

    private String listKey() {
        // Builds the SQL condition for this category's row and doubles single quotes: id 12 gives
        // goods_list='category_12', id a'b gives goods_list='category_a''b'. initOrderBy stores
        // the unescaped text, which this literal matches.
        return "goods_list='category_" + categoryId().replace("'", "''") + "'";
    }

    private String orderBy() {
        List<Goods_List_Order_By> rows = dataStore.query(listKey(), "id");
        // Falls back to average when there is no row or its column is null, so loading works even
        // before initOrderBy has run.
        return rows.isEmpty() || rows.get(0).getListOrderBy() == null ? "average" : rows.get(0).getListOrderBy();
    }

    /**
     * 初始化本分类的排序记录
     */
    @Override
    public void initOrderBy() {
        // Inserts only when no row exists, so repeated calls never overwrite a sort the user
        // already chose.
        if (dataStore.query(listKey(), "id").isEmpty()) {
            Goods_List_Order_By row = new Goods_List_Order_By();
            row.setGoods_list("category_" + categoryId());
            row.setList_order_by("average");
            dataStore.insert(row);
        }
    }

    /**
     * 滚动到底部加载下一页，悬浮按钮，吸顶排序条，重新加载按钮
     */
    @Override
    public void initScroll() {
        GoodsListSupport.setupScroll(recyclerView(), layoutManager(), floatButton(), toTopLayout(),
                new GoodsListSupport.OnListScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // Only adapter state 1, set after a full page, permits another page;
                        // switching to 0 first stops repeated triggers until the reply sets the
                        // state again.
                        if (!loading && adapter != null && adapter.getPageSize() == 1) {
                            adapter.setPageSize(0);
                            load(page + 1);
                        }
                    }

                    @Override
                    public void onScrolled(int lastVisiblePosition) {
                        updatePosition(lastVisiblePosition);
                        // The sort bar sticks once the first visible position passes 1; on the
                        // scroll where it appears, its selected tag is synced from the stored
                        // order.
                        boolean sticky = layoutManager().findFirstVisibleItemPosition() > 1;
                        if (sticky && orderByView().getVisibility() != View.VISIBLE) {
                            orderByView().setOrderTagSelected(orderBy());
                        }
                        orderByView().setVisibility(sticky ? View.VISIBLE : View.GONE);
                    }
                });
        orderByView().setVisibility(View.GONE);
        orderByView().setOrderByListener(new GoodsListOrderByView.OrderByListener() {
            @Override
            public void onOrderByChanged(String tagName) {
                ContentValues values = new ContentValues();
                values.put("list_order_by", tagName);
                // The new sort is saved before reloading because load reads orderBy() from the
                // database, not from this tag.
                dataStore.update(values, listKey());
                handleMessage(70003);
            }
        });
        retryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts at page 1.
                load(1);
            }
        });
    }

    public void updatePosition(int position) {
        // Passes position - 1 to the float button: a last visible position of 8 shows 7 and makes
        // the button visible, since 7 is above 6.
        GoodsListSupport.updateFloatButton(floatButton(), currentNumText(), totalNumText(), position - 1, goodsCount);
    }

    @Override
    public void loadPage(int loadDataType) {
        load(1);
    }

    /**
     * 70003 排序已改变：按新的排序重新加载
     */
    public void handleMessage(int what) {
        // Any other code is ignored.
        if (what == 70003) {
            load(1);
        }
    }

    private void load(final int pageToLoad) {
        // Set before the request is built; the success and error callbacks both clear it.
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("category/goods"));
        params.put("cid", ParamSigner.encode(categoryId()));
        params.put("sort", ParamSigner.encode(orderBy()));
        params.put("page", ParamSigner.encode(String.valueOf(pageToLoad)));
        // 新的加载替下仍在进行的那个：后发的请求的回答总是最后显示
        loadSubscription.set(ApiClient.create(ApiClient.BASE_URL).getCategoryGoods(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryGoods>() {
                    @Override
                    public void call(ResponseCategoryGoods response) {
                        loading = false;
                        swipeLayout().setRefreshing(false);
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        errorLayout().setVisibility(View.GONE);
                        List<GoodsNormalBean> goods = response.getData().getList();
                        // page and goodsCount move only after a successful status, and a failed
                        // load leaves them as they were. Count example: 20 goods on page 1, then
                        // 13 on page 2, gives 33.
                        page = pageToLoad;
                        goodsCount = (pageToLoad == 1 ? 0 : goodsCount) + goods.size();
                        if (adapter == null) {
                            // The header picture is taken only when the adapter is first created;
                            // later replies change only the goods.
                            adapter = new RecCategoryGoodsListAdapter(activity, CategoryGoodsListPresenter.this, categoryId(),
                                    goods, response.getData().getPic());
                            adapter.setOnItemClickListener(new RecCategoryGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    GoodsListSupport.openGoodsDetail(activity, adapter.getItem(position), 20008);
                                }
                            });
                            recyclerView().setAdapter(adapter);
                        } else if (pageToLoad == 1) {
                            adapter.setGoods(goods);
                        } else {
                            adapter.appendGoods(goods);
                        }
                        // Fewer than 20 goods marks the last page: state 2 ends load-more, while a
                        // full page sets 1 and allows it.
                        adapter.setPageSize(goods.size() < GoodsListSupport.PAGE_SIZE ? 2 : 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        swipeLayout().setRefreshing(false);
                        showError();
                    }
                }));
    }

    private void showError() {
        // Without an adapter there is nothing to keep, so the full error layout covers the screen;
        // with one, state 4 keeps the loaded goods visible.
        if (adapter == null) {
            errorLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.setPageSize(4);
        }
    }
}
