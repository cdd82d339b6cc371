package com.s.builder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The result message builder of each process, by process id (the process registers its own).
 */
public final class BuilderRegistry {
    public static final Map<Object, Object> BUILDERS = new ConcurrentHashMap<>();

    private BuilderRegistry() {
    }
}
