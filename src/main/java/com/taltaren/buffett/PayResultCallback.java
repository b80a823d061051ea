/*
 * Reports a payment result as an integer code and a message.
 */
package com.taltaren.buffett;

public interface PayResultCallback {
    void result(int result, String message);
}
