/*
 * Builds the OrderInfo for a given pay version and product name.
 */
package com.taltaren.buffett;

public interface PayInfo {
    public OrderInfo getOrderInfo(int payVersionId, String productName);
}
