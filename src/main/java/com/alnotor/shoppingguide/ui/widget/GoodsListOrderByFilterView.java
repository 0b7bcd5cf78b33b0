/*
 * Provides a sort-and-filter bar for a goods list. Four tabs pick a sort key ("average", "latest",
 * "sell", or price, which alternates between "price" and "price-down") and report changes through
 * OnOrderTagChangeListener. The fifth tab opens an end-side drawer with a price range and two
 * toggle grids. Drawer state is stored in a FilterRepository and mirrored in priceRange,
 * sourceList and propertyList, which getFilterPara turns into a JSON string. initDrawer must run
 * before the filter tab is tapped or resetFilters is called. Opening the drawer snapshots the
 * JSON; closing it saves the price range and fires OnFilterChangeListener only when the JSON
 * changed.
 */
package com.alnotor.shoppingguide.ui.widget;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app653358.R;
import com.alnotor.shoppingguide.adapter.FilterPropertyAdapter;
import com.alnotor.shoppingguide.adapter.SourceFilterAdapter;
import com.alnotor.shoppingguide.data.dao.FilterRepository;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Property;
import com.alnotor.shoppingguide.model.db.Filter_Goods_Source;
import com.alnotor.shoppingguide.model.db.Filter_Price_Rang;
import com.alnotor.shoppingguide.util.common.DensityUtil;
import com.alnotor.shoppingguide.util.common.KeyboardUtil;
import com.alnotor.shoppingguide.util.log.Logger;
import com.alnotor.shoppingguide.util.format.PriceFormatter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含筛选主控件
 */

public class GoodsListOrderByFilterView extends LinearLayout {
    private Context context;
    // ----排序界面----------------
    private LinearLayout averageTab;//综合-tab
    private LinearLayout latestTab;//最新
    private LinearLayout sellTab;//销量
    private LinearLayout priceTab;//价格
    private LinearLayout filterTab;//筛选

    private TextView averageText;//综合
    private TextView latestText;//最新
    private TextView sellText;//销量
    private TextView priceText;//价格
    private TextView filterText;//筛选
    private ImageView priceIcon;
    private ImageView filterIcon;

    /**
     * Current sort key, one of "average", "latest", "sell", "price" or "price-down"; click
     * handlers compare against it so that tapping the already selected tab does not notify the
     * listener again.
     */
    private String orderTag = "average";
    private String currentFilterStr = "";//当前已生效的筛选条件
    private String pendingFilterStr = "";//筛选时的临时条件，完成后核对是否有变更
    /**
     * Filled by resetFilterData with the JSON of the all-unselected state; setTabFilterChanged
     * compares against it to decide whether the filter tab is highlighted.
     */
    private String defaultFilterStr = "";//默认条件值

    private OnOrderTagChangeListener orderTagListener;
    private OnFilterChangeListener filterListener;

    //--------筛选界面--------------
    private DrawerLayout drawer;

    private EditText priceLowEdit;//价格——最低
    private EditText priceHighEdit;//最高

    private GridView sourceGrid;//商品来源列表
    private GridView propertyGrid;
    private LinearLayout sourceLayout;
    private LinearLayout propertyLayout;
    private FilterPropertyAdapter propertyAdapter;
    private SourceFilterAdapter sourceAdapter;
    private TextView resetText;
    private TextView applyText;

    private Activity activity;
    private FilterRepository filterRepository;
    /**
     * Stays null until initDrawer creates it and registers it on the drawer.
     */
    private ActionBarDrawerToggle drawerToggle = null;
    /**
     * These three are replaced by refreshFilterLists with the repository's current rows; the grid
     * click handlers change them and the repository in step, and getFilterPara reads only these
     * copies.
     */
    private Filter_Price_Rang priceRange = new Filter_Price_Rang();//筛选条件--价格区间
    private List<Filter_Goods_Source> sourceList = new ArrayList<>();//筛选条件--商品来源
    private List<Filter_Goods_Property> propertyList = new ArrayList<>();//筛选条件--商品特性

    /**
     * All three constructors store the context and inflate through initView; drawer widgets and
     * the repository stay unset until initDrawer.
     */
    public GoodsListOrderByFilterView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public GoodsListOrderByFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public GoodsListOrderByFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates with this view as the parent so the bar becomes its child, finds the tab views and
     * attaches their click handlers; none of the drawer widgets are touched here.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_order_by_view_search, this);

        averageTab = (LinearLayout) view.findViewById(R.id.linear_order_by_average);
        latestTab = (LinearLayout) view.findViewById(R.id.linear_order_by_latest);
        sellTab = (LinearLayout) view.findViewById(R.id.linear_order_by_sell);
        priceTab = (LinearLayout) view.findViewById(R.id.linear_order_by_price);
        filterTab = (LinearLayout) view.findViewById(R.id.linear_order_by_filter);

        averageText = (TextView) view.findViewById(R.id.tv_order_by_average);
        latestText = (TextView) view.findViewById(R.id.tv_order_by_latest);
        sellText = (TextView) view.findViewById(R.id.tv_order_by_sell);
        priceText = (TextView) view.findViewById(R.id.tv_order_by_price);
        filterText = (TextView) view.findViewById(R.id.tv_order_by_filter);
        priceIcon = (ImageView) view.findViewById(R.id.img_order_by_price);
        filterIcon = (ImageView) view.findViewById(R.id.img_order_by_filter);
        setupListeners();
    }

    /**
     * 重置数据库数据
     */
    private void resetFilterData() {
        // Empties the repository, then reseeds an empty price range, two sources and four
        // properties, each with value 0, so every reset returns to the same fixed option set.
        filterRepository.clearAll();
        Filter_Price_Rang priceRang = new Filter_Price_Rang();
        priceRang.setPrice_low("");
        priceRang.setPrice_high("");
        filterRepository.savePriceRange(priceRang);

        List<Filter_Goods_Source> list = new ArrayList<>();
        Filter_Goods_Source source1 = new Filter_Goods_Source();
        source1.setSrc_name("tian_mao");
        source1.setSrc_name_ch("天猫");
        source1.setSrc_value(0);
        list.add(source1);

        Filter_Goods_Source source2 = new Filter_Goods_Source();
        source2.setSrc_name("jin_pai_mai_jia");
        source2.setSrc_name_ch("金牌卖家");
        source2.setSrc_value(0);
        list.add(source2);
        filterRepository.saveSources(list);

        List<Filter_Goods_Property> proList = new ArrayList<>();
        Filter_Goods_Property pro1 = new Filter_Goods_Property();
        pro1.setPro_name("miao_sha");
        pro1.setPro_name_ch("秒杀");
        pro1.setPro_value(0);
        proList.add(pro1);
        Filter_Goods_Property pro2 = new Filter_Goods_Property();
        pro2.setPro_name("yun_fei_xian");
        pro2.setPro_name_ch("运费险");
        pro2.setPro_value(0);
        proList.add(pro2);
        Filter_Goods_Property pro3 = new Filter_Goods_Property();
        pro3.setPro_name("hai_tao");
        pro3.setPro_name_ch("海淘");
        pro3.setPro_value(0);
        proList.add(pro3);
        Filter_Goods_Property pro4 = new Filter_Goods_Property();
        pro4.setPro_name("shi_pin");
        pro4.setPro_name_ch("视频");
        pro4.setPro_value(0);
        proList.add(pro4);
        filterRepository.saveProperties(proList);//刷新数据库
        // Reloading must come before getFilterPara, because getFilterPara reads the in-memory
        // lists and price range that this call replaces.
        refreshFilterLists();
        // With the seed above this is JSON holding empty price_low and price_high and each source
        // and property name mapped to 0, which becomes the reference for "no filter".
        defaultFilterStr = getFilterPara();
    }

    /**
     * 刷新。设置GridView
     */
    private void refreshFilterLists() {
        // Both parameter objects are fetched up front and cast to LinearLayout.LayoutParams, so
        // the two grid containers must sit inside a LinearLayout.
        LinearLayout.LayoutParams sourceParams = (LinearLayout.LayoutParams) sourceLayout.getLayoutParams();
        LinearLayout.LayoutParams propertyParams = (LinearLayout.LayoutParams) propertyLayout.getLayoutParams();

        // Each of the three values is reloaded from the repository; a null result skips its
        // section, leaving the matching controls as they were.
        priceRange = filterRepository.getPriceRange();
        sourceList = filterRepository.getSources();
        propertyList = filterRepository.getProperties();

        if (priceRange != null) {
            Logger.debug("filter---price-rang-->" + priceRange.getPrice_low());
            priceLowEdit.setText(priceRange.getPrice_low());
            priceHighEdit.setText(priceRange.getPrice_high());
        }
        if (sourceList != null) {
            Logger.debug("filter---SourceList-->" + sourceList.size());
            // A new adapter is built on every refresh instead of updating the old one, so the grid
            // always shows the freshly loaded list objects.
            sourceAdapter = new SourceFilterAdapter(context, sourceList);
            sourceGrid.setAdapter(sourceAdapter);
            sourceAdapter.notifyDataSetChanged();
            // The grid has two columns, so the row value is half the item count; the two seeded
            // sources give 1.0.
            double sourceRows = sourceList.size() / 2.0;

            // 每行两列，每行高47dp
            sourceParams.height = DensityUtil.dp2px(context, PriceFormatter.ceil(sourceRows) * 47.0);
            sourceParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            sourceLayout.setLayoutParams(sourceParams);
            // Attaches click handling for both grids; the handlers read sourceList and
            // propertyList when clicked, so they act on the lists loaded just above.
            setGridItemClicks();
        }
        if (propertyList != null) {
            Logger.debug("filter---PropertyList-->" + propertyList.size());
            propertyAdapter = new FilterPropertyAdapter(context, propertyList);
            propertyGrid.setAdapter(propertyAdapter);
            propertyAdapter.notifyDataSetChanged();

            double propertyRows = propertyList.size() / 2.0;

            // Height is PriceFormatter.ceil of the row value times 47 dp, converted to pixels by
            // DensityUtil.dp2px; the four seeded properties give a row value of 2.0.
            propertyParams.height = DensityUtil.dp2px(context, PriceFormatter.ceil(propertyRows) * 47.0);
            propertyParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            propertyLayout.setLayoutParams(propertyParams);

            setGridItemClicks();
        }
    }

    /**
     * 删格点击事件
     */
    private void setGridItemClicks() {
        // The source grid behaves as single-select: the tapped item toggles and every other item
        // is forced to 0. With tian_mao at 1, tapping jin_pai_mai_jia leaves jin_pai_mai_jia at 1
        // and tian_mao at 0; tapping a selected item clears it and leaves none selected.
        sourceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentValues values;
                String srcStr;
                // The list item and its repository row, matched by src_name, are changed together
                // so that getFilterPara and a later refreshFilterLists see the same state.
                if (sourceList.get(position).getSrc_value() == 0) {//未选中-》选中
                    sourceList.get(position).setSrc_value(1);
                    srcStr = "src_name='" + sourceList.get(position).getSrc_name() + "'";
                    values = new ContentValues();
                    values.put("src_value", 1);
                    filterRepository.updateSource(values, srcStr);
                } else {
                    sourceList.get(position).setSrc_value(0);
                    srcStr = "src_name='" + sourceList.get(position).getSrc_name() + "'";
                    values = new ContentValues();
                    values.put("src_value", 0);
                    filterRepository.updateSource(values, srcStr);
                }

                //仅一个选中，其它恢复为未选中
                for (int i = 0; i < sourceList.size(); i++) {
                    if (i != position) {//其它
                        sourceList.get(i).setSrc_value(0);
                        srcStr = "src_name='" + sourceList.get(i).getSrc_name() + "'";
                        values = new ContentValues();
                        values.put("src_value", 0);
                        filterRepository.updateSource(values, srcStr);
                    }
                }
                // Hands the changed list back to the adapter so the grid redraws the selection
                // marks.
                sourceAdapter.setSources(sourceList);
            }
        });

        // The property grid is multi-select: only the tapped item flips between 0 and 1, and the
        // other properties keep their values.
        propertyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentValues values;
                String proStr;
                if (propertyList.get(position).getPro_value() == 0) {//未选中-》选中
                    propertyList.get(position).setPro_value(1);
                    proStr = "pro_name='" + propertyList.get(position).getPro_name() + "'";
                    values = new ContentValues();
                    values.put("pro_value", 1);
                    filterRepository.updateProperty(values, proStr);
                } else {
                    propertyList.get(position).setPro_value(0);
                    proStr = "pro_name='" + propertyList.get(position).getPro_name() + "'";
                    values = new ContentValues();
                    values.put("pro_value", 0);
                    filterRepository.updateProperty(values, proStr);
                }

                // Redraws the property grid with the toggled state.
                propertyAdapter.setProperties(propertyList);
            }
        });
    }

    /**
     * 应用价格范围。数据库中
     */
    private void applyPriceRange() {
        // Reads both price fields. If either is empty, the text is stored unchanged. If both are
        // filled, they are parsed as integers and ordered, and the in-memory priceRange is updated
        // to match.
        String priceLow = priceLowEdit.getText().toString(), priceHigh = priceHighEdit.getText().toString();
        priceRange.setPrice_low(priceLow);
        priceRange.setPrice_high(priceHigh);
        Filter_Price_Rang filter_price_rang = new Filter_Price_Rang();

        if (priceLow != null && priceHigh != null) {
            Logger.debug("filter---priceLow--->" + priceLow);
            Logger.debug("filter---priceHigh--->" + priceHigh);
            // One or both sides empty: the text is stored as entered, and a statistics event is
            // sent only when exactly one side holds a value.
            if (priceLow.equals("") || priceHigh.equals("")) {
                filter_price_rang.setPrice_low(priceLow);
                filter_price_rang.setPrice_high(priceHigh);
                if (priceLow.equals("") && priceHigh.equals("")) {
                    Logger.debug("filter---null-->" + priceLow + "-" + priceHigh);
                } else {
                    StatAgent.onEvent(activity, "filter_search_price_rang", priceLow + "-" + priceHigh);//价格范围：250-310
                }
            } else {
                // Both sides filled: entering low "310" and high "250" stores low 250 and high
                // 310. The edit fields keep the typed text until the next refreshFilterLists
                // reloads them from the repository.
                int low = Integer.parseInt(priceLow);
                int high = Integer.parseInt(priceHigh);
                priceLow = low > high ? high + "" : low + "";
                priceHigh = low > high ? low + "" : high + "";

                filter_price_rang.setPrice_low(priceLow);
                filter_price_rang.setPrice_high(priceHigh);
                priceRange.setPrice_low(priceLow);
                priceRange.setPrice_high(priceHigh);
                StatAgent.onEvent(activity, "filter_search_price_rang", priceLow + "-" + priceHigh);//价格范围：250-310
            }
        }

        // The stored price range is cleared first, so the repository ends up holding only this one
        // new row.
        filterRepository.clearPriceRange();
        filterRepository.savePriceRange(filter_price_rang);
    }

    /**
     * 设置“综合”点击事件
     */
    private void setAverageTabClick() {
        // Each sort tab updates its visuals first, notifies the listener only when the key
        // actually changes, and then records the key. A repeat tap still redraws the tab and logs
        // a statistics event.
        averageTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAverageTab();
                if (!orderTag.equals("average") && orderTagListener != null) {
                    orderTagListener.onOrderTagChanged("average");
                }
                orderTag = "average";
            }
        });
    }

    /***
     * 取筛选参数
     * @return
     */
    private String getFilterPara() {
        // Builds the filter JSON from price_low, price_high and one entry per source and property
        // name holding 0 or 1, in repository order. It also logs a statistics event for each
        // selected item, so every call reports the current selections again.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("price_low", priceRange.getPrice_low());
        jsonObject.addProperty("price_high", priceRange.getPrice_high());

        for (int i = 0; i < sourceList.size(); i++) {
            jsonObject.addProperty(sourceList.get(i).getSrc_name(), sourceList.get(i).getSrc_value());
            if (sourceList.get(i).getSrc_value() == 1) {
                StatAgent.onEvent(activity, "filter_search_goods_source", sourceList.get(i).getSrc_name_ch());//筛选商品来源：天猫、金牌卖家
            }
        }

        for (int i = 0; i < propertyList.size(); i++) {
            jsonObject.addProperty(propertyList.get(i).getPro_name(), propertyList.get(i).getPro_value());
            if (propertyList.get(i).getPro_value() == 1) {
                StatAgent.onEvent(activity, "filter_search_goods_pro", propertyList.get(i).getPro_name_ch());//筛选商品的特征：秒杀、运费险、海淘、视频
            }
        }

        Gson gson = new Gson();
        // The result is compared by plain string equality with defaultFilterStr and
        // pendingFilterStr, so the key order coming from the lists affects those comparisons.
        String goodsFilterStr = gson.toJson(jsonObject);
        return goodsFilterStr;
    }

    /**
     * 选中当前综合tab
     */
    private void selectAverageTab() {
        // Highlights only the average text and resets the other three tab texts to the disabled
        // color.
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));

        // Putting the price icon back to neutral and its tag back to "price" makes the next price
        // tap start with ascending order.
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
        priceTab.setTag("price");
        StatAgent.onEvent(activity, "tab_order_by", "average");
    }


    /**
     * 设置“最新”点击事件
     */
    private void setLatestTabClick() {
        // Follows the same visuals-then-notify-then-store order as the average tab, with the key
        // "latest".
        latestTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLatestTab();
                if (!orderTag.equals("latest") && orderTagListener != null) {
                    orderTagListener.onOrderTagChanged("latest");
                }
                orderTag = "latest";
            }
        });
    }

    /**
     * 选中当前“最新”tab
     */
    private void selectLatestTab() {
        // Highlights only the latest text; the price icon and tag are reset below, as with the
        // other non-price tabs.
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));

        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
        priceTab.setTag("price");
        StatAgent.onEvent(activity, "tab_order_by", "latest");
    }

    /**
     * 设置“销量”点击事件
     */
    private void setSellTabClick() {
        // Follows the same visuals-then-notify-then-store order as the average tab, with the key
        // "sell".
        sellTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSellTab();
                if (!orderTag.equals("sell") && orderTagListener != null) {
                    orderTagListener.onOrderTagChanged("sell");
                }
                orderTag = "sell";
            }
        });
    }

    /**
     * 选中当前“销量”tab
     */
    private void selectSellTab() {
        // Highlights only the sell text and resets the price direction as the other non-price tabs
        // do.
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));

        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_normal);
        priceTab.setTag("price");
        StatAgent.onEvent(activity, "tab_order_by", "sell");
    }

    /**
     * 价格点击事件
     */
    private void setPriceTabClick() {
        // The price tab's tag holds the direction the next tap will choose: "price" means
        // ascending and "price-down" means descending. Taps therefore alternate ascending,
        // descending, ascending, starting from the tag set here.
        priceTab.setTag("price");
        priceTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing tag is treated as "price", so the tap falls back to ascending.
                String tabTag = priceTab.getTag() != null ? (String) priceTab.getTag() : "price";
                Logger.debug("tabTag-->" + priceTab.getTag().toString());
                if (tabTag.equals("price")) {
                    selectPriceUp();
                    // The listener is told only when the key differs, for example when coming from
                    // "sell" or switching between "price" and "price-down".
                    if (!orderTag.equals("price") && orderTagListener != null) {
                        orderTagListener.onOrderTagChanged("price");
                    }
                    orderTag = "price";
                } else {
                    selectPriceDown();
                    if (!orderTag.equals("price-down") && orderTagListener != null) {
                        orderTagListener.onOrderTagChanged("price-down");
                    }
                    orderTag = "price-down";
                }
            }
        });
    }

    /**
     * 设置选中价格tab时各tab的文字颜色
     */
    private void resetPriceTabColors() {
        // Only the text colors are set here; each caller sets the arrow icon that matches its
        // direction.
        averageText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        latestText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        sellText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
        priceText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
    }

    /**
     * 选中价格tab，且为升序
     */
    private void selectPriceUp() {
        resetPriceTabColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_up);
        // After ascending is chosen, the tag flips to "price-down" so the next tap selects
        // descending.
        priceTab.setTag("price-down");
        StatAgent.onEvent(activity, "tab_order_by", "price_up");
    }

    /**
     * 选中价格tab，且为降序
     */
    private void selectPriceDown() {
        resetPriceTabColors();
        priceIcon.setBackgroundResource(R.drawable.icon_order_tab_down);
        // After descending is chosen, the tag goes back to "price" so the next tap selects
        // ascending again.
        priceTab.setTag("price");
        StatAgent.onEvent(activity, "tab_order_by", "price_down");
    }

    /**
     * 筛选点击，弹出抽屉
     */
    private void setFilterTabClick() {
        filterTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is kept locked closed except here. It is unlocked and reloaded from
                // the repository before opening, so it shows the saved state, including a swapped
                // price range.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                refreshFilterLists();
                drawer.openDrawer(Gravity.END);
                StatAgent.onEvent(activity, "tab_order_by", "filter");
            }
        });
    }

    /**
     * 重置排序与筛选
     */
    public void resetFilters() {
        // Locks the drawer, selects the average tab without notifying the order listener, reseeds
        // the repository and clears the filter tab highlight. No filter listener is called.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setOrderTagSelected("average");
        this.resetFilterData();
        this.setTabFilterChanged(null);
    }

    /**
     * 抽屉绑定
     * 控件的初始化，绑定
     *
     * @param act             activity
     * @param drawer          抽屉布局
     * @param filterReposito 倾屉相关接口
     */
    public void initDrawer(final Activity act, DrawerLayout drawer, FilterRepository filterReposito) {
        // The repository is assigned before bindViews because bindViews immediately calls
        // resetFilterData, which writes to it and refreshes the drawer widgets.
        this.drawer = drawer;
        activity = act;
        filterRepository = filterReposito;
        this.bindViews(drawer);

        // Locked closed so the drawer cannot be swiped open; only the filter tab unlocks it, and
        // onDrawerClosed locks it again.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle = new ActionBarDrawerToggle(activity, drawer, R.string.filter_open, R.string.filter_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                KeyboardUtil.hideKeyboard(priceLowEdit, 0);
                // Snapshots the filter JSON when the drawer opens, so onDrawerClosed can tell
                // whether anything changed during this visit.
                pendingFilterStr = getFilterPara();
                Logger.debug("filter---goodsFilterStr--temp->" + pendingFilterStr);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                KeyboardUtil.hideKeyboard(priceLowEdit, 0);
                // The price range is saved first because applyPriceRange updates priceRange, which
                // the following getFilterPara reads.
                applyPriceRange();
                // Sets currentFilterStr to the new JSON, or to defaultFilterStr when the JSON
                // equals the defaults, and updates the filter tab highlight to match.
                setTabFilterChanged(getFilterPara());
                Logger.debug("filter---goodsFilterStr--change->" + currentFilterStr);
                if (filterListener != null) {
                    // Fires only on a difference from the snapshot. Opening with a source
                    // selected, pressing reset and closing makes currentFilterStr the default,
                    // which differs from the snapshot, so the listener receives the default JSON.
                    if (!currentFilterStr.equals(pendingFilterStr)) {
                        filterListener.onFilterChanged(getFilterPara());
                    }
                }
                GoodsListOrderByFilterView.this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        };
        drawerToggle.syncState();
        // Registers the toggle as the drawer listener so that its onDrawerOpened and
        // onDrawerClosed overrides are invoked.
        drawer.setDrawerListener(drawerToggle);
    }

    /**
     * 绑定控件
     *
     * @param
     */
    public void bindViews(DrawerLayout drawer) {
        // These widgets are looked up in the drawer layout passed in, not in this view's own
        // inflated layout.
        priceLowEdit = (EditText) drawer.findViewById(R.id.edt_filter_price_low);
        priceHighEdit = (EditText) drawer.findViewById(R.id.edt_filter_price_high);
        sourceLayout = (LinearLayout) drawer.findViewById(R.id.linear_grid_goods_from_base);
        propertyLayout = (LinearLayout) drawer.findViewById(R.id.linear_grid_goods_property_base);
        sourceGrid = (GridView) drawer.findViewById(R.id.grid_filter_goods_from);
        propertyGrid = (GridView) drawer.findViewById(R.id.grid_filter_goods_prop);
        resetText = (TextView) drawer.findViewById(R.id.tv_filter_reset);
        applyText = (TextView) drawer.findViewById(R.id.tv_filter_set);

        // Seeds the default rows right away, which also fills the drawer widgets and sets
        // defaultFilterStr.
        resetFilterData();

        resetText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the repository and redraws the drawer controls while it stays open; the
                // tab highlight and the listener are only updated when the drawer closes.
                resetFilterData();//重置数据
            }
        });
        applyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//点击确定，关闭抽屉
                // Closing the drawer triggers onDrawerClosed, which saves the price range and
                // reports any change.
                GoodsListOrderByFilterView.this.drawer.closeDrawers();
            }
        });
    }

    /**
     * 筛选改变监听器
     */
    public interface OnFilterChangeListener {
        /**
         * Receives the JSON string built by getFilterPara.
         */
        void onFilterChanged(String filterPara);
    }

    public void setFilterListener(OnFilterChangeListener listener) {
        filterListener = listener;
    }

    /**
     * 设置tab改变
     */
    public interface OnOrderTagChangeListener {
        /**
         * Receives one of "average", "latest", "sell", "price" or "price-down".
         */
        void onOrderTagChanged(String orderTag);
    }

    public void setOrderTagListener(OnOrderTagChangeListener listener) {
        orderTagListener = listener;
    }

    /**
     * 初始化所有tab的监听器
     */
    public void setupListeners() {
        // Called from initView, so the tabs respond as soon as the view is inflated; the filter
        // tab's handler still needs initDrawer to have run.
        setAverageTabClick();
        setLatestTabClick();
        setSellTabClick();
        setPriceTabClick();
        setFilterTabClick();
    }

    public String getOrderTag() {
        return orderTag;
    }

    /**
     * 设置tab点击
     *
     * @param tag
     */
    public void setOrderTagSelected(String tag) {
        // Selects a tab from code without notifying the order listener. "price" selects ascending
        // and sets the tab tag so the next tap descends; an unrecognised tag changes nothing.
        if (tag.equals("average")) {
            selectAverageTab();
            orderTag = "average";
        } else if (tag.equals("latest")) {
            selectLatestTab();
            orderTag = "latest";
        } else if (tag.equals("sell")) {
            selectSellTab();
            orderTag = "sell";
        } else if (tag.equals("price")) {
            selectPriceUp();
            orderTag = "price";
        } else if (tag.equals("price-down")) {
            selectPriceDown();
            orderTag = "price-down";
        }
    }

    /**
     * 设置条件筛选改变
     *
     * @param filterStr
     */
    public void setTabFilterChanged(String filterStr) {
        // A null value or one equal to the defaults clears the highlight and sets currentFilterStr
        // to defaultFilterStr; any other JSON is stored and highlights the filter tab.
        if (filterStr != null && !filterStr.equals(defaultFilterStr)) {
            //筛选值已变更到非默认值，需要改变样式
            currentFilterStr = filterStr;
            filterText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
            filterIcon.setBackgroundResource(R.drawable.icon_order_tab_filter_selected);
        } else {
            //重置到默认值，样式复原
            currentFilterStr = defaultFilterStr;
            filterText.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_disabled));
            filterIcon.setBackgroundResource(R.drawable.icon_order_tab_filter_normal);
        }
    }
}
