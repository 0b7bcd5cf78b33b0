/*
 * Pairs a keyword string with a separate display string, so the text shown and the text kept may
 * differ; both are stored exactly as given.
 */
package com.alnotor.shoppingguide.model;

public class SearchKeyWordBean {
    private String keyWords;
    private String showWords;

    public String getKeyWords() {
        return keyWords;
    }

    public String getShowWords() {
        return showWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setShowWords(String showWords) {
        this.showWords = showWords;
    }
}
