package com.s.terminal;

/**
 * A kernel as its checks see it: the context holding its data stores and its outcome builder.
 */
public interface Terminal {
    Object getContext();
}
