package com.seltano.jlxr.bean;

import java.util.List;

/**
 * One group of articles on the shop screens: its column (id, image url), its title (type) and
 * the articles.
 */
public class ShopBean {
    private String url;
    private String columId;
    private String type;
    private List<NewBean> shoplist;

    public ShopBean(String type, List<NewBean> shoplist) {
        this.type = type;
        this.shoplist = shoplist;
    }

    public ShopBean(String url, String columId, String type, List<NewBean> shoplist) {
        this.url = url;
        this.columId = columId;
        this.type = type;
        this.shoplist = shoplist;
    }

    public String getUrl() {
        return url;
    }

    public String getColumId() {
        return columId;
    }

    public String getType() {
        return type;
    }

    public List<NewBean> getShoplist() {
        return shoplist;
    }
}
