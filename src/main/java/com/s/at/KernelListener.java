/*
 * Implemented by kernels that set up a KernelSession, such as installing steps.
 */
package com.s.at;

import com.braroren.session.KernelSession;

import org.jetbrains.annotations.NotNull;

public interface KernelListener {
    void configure(@NotNull KernelSession kernel);
}
