/*
 * Receives the outcome of a pay request as an OrderResultInfo.
 */
package com.taltaren.buffett;

public interface PayCallback
{
    public void result(OrderResultInfo orderResultInfo);
}
