/*
 * Exposes one shared, fixed list of two colour integers, -1 and -16777216.
 */
package app.design;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ContrastColors {

    public static final List contrastColors = CollectionsKt.listOf(-1, -16777216);
}
