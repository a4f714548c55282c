/*
 * Keeps purchases keyed by SKU in insertion order: addPurchase files each one under its getSku
 * value, so a second purchase with the same SKU replaces the first, and an absent SKU reads as
 * null.
 */
package com.zaltevel.google.pay.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 查詢庫存得到的已購買但未消耗的商品，按 sku 索引。
 */
public class Inventory {
    private Map<String, Purchase> mPurchaseMap = new LinkedHashMap<String, Purchase>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public void erasePurchase(String sku) {
        mPurchaseMap.remove(sku);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }

    @Override
    public String toString() {
        return "Inventory" + mPurchaseMap.values();
    }
}
