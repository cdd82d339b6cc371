/*
 * Builds a readable string of any object from its own instance fields, read by reflection.
 */
package com.shared.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;

/**
 * toString of data classes: "Name(field=value, ...)" over the instance fields.
 */
public final class ToStringHelper {
    @NotNull
    public static String describe(@NotNull Object value) {
        StringBuilder builder = new StringBuilder(value.getClass().getSimpleName()).append('(');
        String separator = "";
        // Lists only the fields the runtime class declares itself, none inherited; static and
        // synthetic fields are skipped.
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            field.setAccessible(true);
            try {
                builder.append(separator).append(field.getName()).append('=').append(field.get(value));
            } catch (IllegalAccessException e) {
                // setAccessible has already run; a failure here still surfaces as an unchecked
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
            separator = ", ";
        }
        return builder.append(')').toString();
    }
}
