/*
 * Static wrappers that call the class-typed Bundle and Intent getters and two
 * AccessibilityNodeInfo methods directly. Callers go through one helper per lookup, and results
 * come back as Object or Serializable.
 */
package compat.platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import parcel.ParcelableCarrier;

import java.io.Serializable;

public abstract class PlatformCompat {
    /**
     * The requested class is fixed to ParcelableCarrier whatever the caller wants, so only that
     * type is looked up.
     */
    public static Object getParcelableCompat(Bundle bundle, String key) {
        return bundle.getParcelable(key, ParcelableCarrier.class);
    }

    /**
     * clazz is a raw Class, so the result is typed Object and the caller must cast it.
     */
    public static Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }

    /**
     * Like the parcelable helper, this one passes the caller's raw class straight to the platform
     * call.
     */
    public static Serializable getSerializableExtraCompat(Intent intent, String key, Class clazz) {
        return intent.getSerializableExtra(key, clazz);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }
}
