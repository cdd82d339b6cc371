// Stands in for the code obfuscator's runtime method cache (not in the tree) that the secure PIN
// builder's string decoder asks for its round and step functions: those are hidden methods whose
// classes are loaded from encrypted data that is not present. lookup answers from what was stored;
// resolve has nothing to load from and fails.
package com.shield.reflect;

import java.util.concurrent.ConcurrentHashMap;

public final class MethodCache {
    private static final ConcurrentHashMap<Integer, Object> methods = new ConcurrentHashMap<>();

    private MethodCache() {
    }

    public static Object lookup(int id) {
        return methods.get(id);
    }

    public static Object resolve(int classId, int nameLength, char key, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        throw new IllegalStateException("hidden method " + id + " is not available: its encrypted class data is not present");
    }
}
