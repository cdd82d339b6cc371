/*
 * Declares a contract that maps a method name, call context and request bytes to an RpcResponse,
 * with Handler callbacks registered per caller identity.
 */
package com.sdk.rpc;

import com.s.hr.AidlCallerIdentity;
import com.stripe.proto.net.rpc.base.RpcResponse;

import org.jetbrains.annotations.NotNull;

public interface RpcDispatcher {
    @NotNull
    RpcResponse dispatch(@NotNull String businessMethod, @NotNull CallContext ctx, @NotNull byte[] reqPayload) throws RpcHandlerException;
    /**
     * Callback that takes a method name and raw request bytes and is annotated to return a
     * non-null response.
     */
    interface Handler {
        @NotNull
        RpcResponse invoke(@NotNull String methodName, @NotNull byte[] request);
    }

    void register(@NotNull AidlCallerIdentity clientId, @NotNull Handler handler);

    void handle(@NotNull AidlCallerIdentity clientId);
}
