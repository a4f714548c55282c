package com.zaltevel.google;

/**
 * Google 支付商品信息
 */
public class HTGooglePayInfo {
    // 商品 id
    public String sku = null;
    // 0: 一次性商品, 1: 訂閱
    public int type = 0;
    // 金額
    public int amount = 0;

    @Override
    public String toString() {
        return "sku=" + sku + "&type=" + type + "&amount=" + amount;
    }
}
