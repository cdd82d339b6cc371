package com.sdk.rpc;

/**
 * The context a business method call is dispatched with ({@link RpcDispatcher#dispatch}).
 */
public interface CallContext {
}
