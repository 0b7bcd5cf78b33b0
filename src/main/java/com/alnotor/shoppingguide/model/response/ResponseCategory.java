/*
 * Gson target for the category tag list: a status code and a list of categories, each with a
 * string cid and a display name, filled from same-named keys.
 */
package com.alnotor.shoppingguide.model.response;

import java.util.List;

/**
 * 分类标签：首页分类、9.9分类
 */
public class ResponseCategory {
    private int status;
    private List<Category> data;

    public int getStatus() {
        return status;
    }

    public List<Category> getData() {
        return data;
    }

    public static class Category {
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
