/*
 * Plain data holder of three public String fields, each null by default.
 */
package com.seltano.jlxr.entity;

/**
 * 在线会员实体类
 */
public class Member {

    public String img;
    public String name;
    public String sig;


}
