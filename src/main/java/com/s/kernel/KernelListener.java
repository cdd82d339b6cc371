package com.s.kernel;

/**
 * The kernel a reader flow runs for, as the flow's listener.
 */
public interface KernelListener {
}
