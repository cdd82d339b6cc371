// Stand-in for the Agnos EMV SDK's Holders (proprietary, not available): out-parameters the native
// kernel writes its results into.
package ca.dalrerix.agnos.sdk.ola.utils;

public final class Holders {
    public static final class SingleObjectHolder<T> {
        public T value;
    }
}
