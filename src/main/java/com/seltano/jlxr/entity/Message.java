/*
 * Plain data holder: public mutable fields, no behaviour, defaults null or zero.
 */
package com.seltano.jlxr.entity;

/**
 * 聊天实体类
 */
public class Message {

   public String name;
   public int level;
   public String message;
   public String img;
}
