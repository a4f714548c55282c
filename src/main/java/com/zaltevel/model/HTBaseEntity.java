package com.zaltevel.model;

/**
 * 回调给游戏的数据基类
 */
public class HTBaseEntity {
}
