/*
 * Holds one parsed page of coupons: data is the list of DataBean coupons and page is its paging
 * data, alongside whatever BaseBean carries. Only two coupon values can change after parsing:
 * receiveStatus, through setReceiveStatus, and flag, through setFlag. Every other coupon field has
 * a getter only. DataBean is Serializable with no serialVersionUID declared, so Java derives its
 * stream id from the class shape, and adding or removing fields changes that id.
 */
package com.seltano.jlxr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of goods/couponList and goods/myCouponList: data is the page of coupons.
 */
public class FoodBean extends BaseBean {
    /**
     * No constructor or setter assigns this list, so it stays null unless the parsed reply fills
     * it; check before iterating.
     */
    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * A coupon. receiveStatus: 0 not claimed, 1 claimed; receiveUseStatus: 0 unused, 1 used,
     * 2 expired. flag is kept by the screen only.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String classifyName;
        private String name;
        private String startDate;
        private String offDate;
        private String describe;
        private String storeName;
        private String storeProduct;
        private String storeMobile;
        private String preferentialImg;
        private String couponCode;
        private int receiveStatus;
        private int receiveUseStatus;
        /**
         * As a boolean it starts false and stays false until setFlag changes it, unless the reply
         * itself carries a value for it.
         */
        private boolean flag;

        public int getId() {
            return id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getOffDate() {
            return offDate;
        }

        public String getDescribe() {
            return describe;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreProduct() {
            return storeProduct;
        }

        public String getStoreMobile() {
            return storeMobile;
        }

        public String getPreferentialImg() {
            return preferentialImg;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * Lets a holder switch a coupon to claimed (1) in place without reparsing; nothing here
         * limits the value to 0 or 1.
         */
        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public int getReceiveUseStatus() {
            return receiveUseStatus;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
