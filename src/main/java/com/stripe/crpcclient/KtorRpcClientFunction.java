/*
 * A Function1 that holds an OkHttpClient and, when invoked, forwards the client and its argument
 * to one of two helpers in GetKtorRabbitRpcClient_commonJvmKt, chosen by selector.
 */
package com.stripe.crpcclient;

import io.ktor.client.b_2;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class KtorRpcClientFunction implements Function1 {
    public final int selector;

    public final OkHttpClient okHttpClient;

    public KtorRpcClientFunction(OkHttpClient okHttpClient, int selector) {
        this.selector = selector;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public final Object invoke(Object p0) {
        // Selector 0 casts the argument to io.ktor.client.b_2. Any other selector casts it to the
        // okhttp engine's b_2, and a wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return GetKtorRabbitRpcClient_commonJvmKt.okhttpExecute$lambda$4(this.okHttpClient, (b_2) p0);
            default:
                return GetKtorRabbitRpcClient_commonJvmKt.rpcRequest$lambda$13(this.okHttpClient,
                        (io.ktor.client.engine.okhttp.b_2) p0);
        }
    }
}
