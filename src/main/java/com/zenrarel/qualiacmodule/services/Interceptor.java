/*
 * Single-method contract for reporting whether network connectivity is available.
 */
package com.zenrarel.qualiacmodule.services;

public interface Interceptor{
    boolean isConnected();
}
