/*
 * Gson target for the hot search words reply: a status code and a list of SearchKeyWordBean
 * entries.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.SearchKeyWordBean;
import java.util.List;

/**
 * 搜索热词
 */
public class ResponseSearchKeyword {
    private int status;
    private List<SearchKeyWordBean> data;

    public int getStatus() {
        return status;
    }

    public List<SearchKeyWordBean> getData() {
        return data;
    }
}
