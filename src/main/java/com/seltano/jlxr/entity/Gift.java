/*
 * Plain data holder: public mutable fields, no behaviour, defaults null or zero.
 */
package com.seltano.jlxr.entity;

/**
 * 礼物实体类
 */
public class Gift {

    public String img;
    public int num;
    public String giftName;
    public int giftType;
    public String name;
}
