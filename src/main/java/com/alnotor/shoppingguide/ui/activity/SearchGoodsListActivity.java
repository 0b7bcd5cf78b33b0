/*
 * Searches goods by keyword. Before a search it shows hot keyword tags; afterwards it shows a
 * sort-and-filter bar above a two-column result grid with pull-to-refresh and paging on scroll.
 * Every search path ends in search(page), which sends the current keyword, sort order and filter
 * with a page number and then shows the response. The listeners and response callbacks share the
 * fields keyword, filter, orderBy, page and loading, plus the adapter's page-size flag, and all of
 * them run on the main thread. A SerialSubscription keeps at most one search request live.
 */
package com.alnotor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.RecSearchGoodsListAdapter;
import com.alnotor.shoppingguide.data.dao.FilterRepository;
import com.alnotor.shoppingguide.model.SearchKeyWordBean;
import com.alnotor.shoppingguide.model.response.ResponseSearchGoods;
import com.alnotor.shoppingguide.model.response.ResponseSearchKeyword;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.GoodsListSupport;
import com.alnotor.shoppingguide.ui.activity.base.BaseActivity;
import com.alnotor.shoppingguide.ui.widget.CleanableEditText;
import com.alnotor.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * @Description: 搜索：热门关键词，按关键词搜索商品，排序与筛选（价格区间、来源、属性）
 */
public class SearchGoodsListActivity extends BaseActivity implements OnRefreshListener {

    private CleanableEditText searchInput;
    private TagFlowLayout keywordsLayout;
    private GoodsListOrderByFilterView orderView;
    private TextView countText;
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private RecSearchGoodsListAdapter adapter;
    /**
     * Holds the trimmed text from the last startSearch call; search sends this value, not whatever
     * is currently typed.
     */
    private String keyword = "";
    /**
     * Holds the filter string last reported by the order view, and is empty until a filter is
     * chosen.
     */
    private String filter = "";
    /**
     * The sort tag sent with every request; only the order view's listener changes it.
     */
    private String orderBy = "average";
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * True from the moment a search is sent until one of its callbacks runs; load-more is skipped
     * while it is set.
     */
    private boolean loading;
    private final SerialSubscription loadSubscription = new SerialSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods_list;
    }

    @Override
    protected void initBeforeView() {
    }

    @Override
    public void initViews() {
        searchInput = (CleanableEditText) findViewById(R.id.edt_search_input);
        keywordsLayout = (TagFlowLayout) findViewById(R.id.flow_search_keywords);
        orderView = (GoodsListOrderByFilterView) findViewById(R.id.order_view_search);
        countText = (TextView) findViewById(R.id.tv_search_count);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The order view manages the filter drawer itself and reports changes back through
        // setFilterListener.
        orderView.initDrawer(this, (DrawerLayout) findViewById(R.id.drawer_search), new FilterRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hot keywords are fetched once, and they are shown only when the response status is 0.
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("search/keywords"));
        ApiClient.create(ApiClient.BASE_URL).getSearchKeywords(ParamSigner.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchKeyword>() {
                    @Override
                    public void call(ResponseSearchKeyword response) {
                        if (response.getStatus() == 0) {
                            showKeywords(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void showKeywords(List<SearchKeyWordBean> keywords) {
        // Each tag displays getShowWords but searches with getKeyWords.
        keywordsLayout.setAdapter(new TagAdapter<SearchKeyWordBean>(keywords) {
            @Override
            public View getView(FlowLayout parent, int position, final SearchKeyWordBean bean) {
                TextView tag = (TextView) LayoutInflater.from(SearchGoodsListActivity.this)
                        .inflate(R.layout.item_flow_goods_detail_goods_tag, parent, false);
                tag.setText(bean.getShowWords());
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text goes into the input first because startSearch reads the keyword
                        // from there.
                        searchInput.setText(bean.getKeyWords());
                        startSearch();
                    }
                });
                return tag;
            }
        });
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_search_go).setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        // Changing the sort or the filter restarts from page 1 and leaves the other settings
        // unchanged.
        orderView.setOrderTagListener(new GoodsListOrderByFilterView.OnOrderTagChangeListener() {
            @Override
            public void onOrderTagChanged(String orderTag) {
                orderBy = orderTag;
                search(1);
            }
        });
        orderView.setFilterListener(new GoodsListOrderByFilterView.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(String filterPara) {
                filter = filterPara;
                search(1);
            }
        });
        GoodsListSupport.setupScroll(recyclerView, layoutManager, null, null, new GoodsListSupport.OnListScrollListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when no request is pending, an adapter exists and its
                // page-size flag is 1. The flag is set to 0 before the request, so repeated scroll
                // events cannot ask for the same page twice. For example, after a full page 3 the
                // flag is 1; reaching the end sets it to 0 and requests page 4.
                if (!loading && adapter != null && adapter.getPageSize() == 1) {
                    adapter.setPageSize(0);
                    search(page + 1);
                }
            }

            @Override
            public void onScrolled(int lastVisiblePosition) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.tv_search_go) {
            startSearch();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current keyword, sort order and filter.
        search(1);
    }

    private void startSearch() {
        // An empty or whitespace-only input sends no request and keeps the tags showing, although
        // the keyword field still becomes empty.
        keyword = searchInput.getText().toString().trim();
        if (!keyword.isEmpty()) {
            // The first real search replaces the keyword tags with the sort bar.
            keywordsLayout.setVisibility(View.GONE);
            orderView.setVisibility(View.VISIBLE);
            search(1);
        }
    }

    private void search(final int pageToLoad) {
        // The request carries the field values as they are now; a change made after this point
        // needs another search call.
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("search/goods"));
        params.put("keyword", ParamSigner.encode(keyword));
        params.put("sort", ParamSigner.encode(orderBy));
        params.put("filter", ParamSigner.encode(filter));
        params.put("page", ParamSigner.encode(String.valueOf(pageToLoad)));
        // 新的加载替下仍在进行的那个：后发的请求的回答总是最后显示
        loadSubscription.set(ApiClient.create(ApiClient.BASE_URL).searchGoods(ParamSigner.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchGoods>() {
                    @Override
                    public void call(ResponseSearchGoods response) {
                        // Loading and refreshing end on any response, including a non-zero status,
                        // which otherwise changes nothing.
                        loading = false;
                        swipeLayout.setRefreshing(false);
                        if (response.getStatus() != 0) {
                            return;
                        }
                        ResponseSearchGoods.Data data = response.getData();
                        // page is updated only on success, so a failed request leaves it at the
                        // last page shown.
                        page = pageToLoad;
                        countText.setText("共找到 " + data.getTotal() + " 件商品");
                        // The adapter is null only before the first successful response. That
                        // response always belongs to a page-1 request, because load-more needs an
                        // existing adapter. Later page-1 results replace the list, and other pages
                        // append to it.
                        if (adapter == null) {
                            adapter = new RecSearchGoodsListAdapter(SearchGoodsListActivity.this, data.getList(), data.getHot());
                            adapter.setOnItemClickListener(new RecSearchGoodsListAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    // The item is looked up through the adapter at click time, so
                                    // the position refers to the current list even after pages are
                                    // appended.
                                    GoodsListSupport.openGoodsDetail(SearchGoodsListActivity.this, adapter.getGoodsItem(pos), 20008);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else if (pageToLoad == 1) {
                            adapter.setSearchResults(data.getList(), data.getHot());
                        } else {
                            adapter.addGoods(data.getList());
                        }
                        // A short page sets the flag to 2, which stops load-more, while a full
                        // page sets it to 1 so the next scroll to the end loads page + 1. For
                        // example, a reply with fewer than PAGE_SIZE items means no further page
                        // is requested until a new page-1 search.
                        adapter.setPageSize(data.getList().size() < GoodsListSupport.PAGE_SIZE ? 2 : 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the flag becomes 4, which also blocks load-more until a later
                        // successful response resets it; the shown results stay as they were.
                        loading = false;
                        swipeLayout.setRefreshing(false);
                        if (adapter != null) {
                            adapter.setPageSize(4);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search so its callbacks cannot run against destroyed views.
        loadSubscription.unsubscribe();
        super.onDestroy();
    }
}
