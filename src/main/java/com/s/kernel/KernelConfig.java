package com.s.kernel;

/**
 * The configuration of the kernel a reader flow runs for.
 */
public interface KernelConfig {
}
