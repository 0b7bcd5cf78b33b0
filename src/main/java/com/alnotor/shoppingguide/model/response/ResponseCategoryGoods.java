/*
 * Gson target for one page of category goods; the category presenter treats any status other than
 * 0 as failure and reads the header picture string only when it first builds its adapter.
 */
package com.alnotor.shoppingguide.model.response;

import com.alnotor.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/**
 * 分类商品：头图与商品分页
 */
public class ResponseCategoryGoods {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String pic;
        private List<GoodsNormalBean> list;

        public String getPic() {
            return pic;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }
    }
}
