package com.sdk.rpc;

import org.jetbrains.annotations.NotNull;

/**
 * An exception that is thrown by {@link RpcDispatcher} implementations if there is a problem with the invocation of the handler.
 */
public final class RpcHandlerException extends Exception {
    /**
     * Thrown when invoking a handler fails.
     */
    public RpcHandlerException(@NotNull String message) {
        super(message);
    }

    /**
     * Keeps the handler's failure as the cause so its stack trace survives the wrap.
     */
    public RpcHandlerException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }

}
