/*
 * Keeps one shared map, a, used two ways: method a files migrations under their start version in a
 * TreeMap keyed by end version, and c writes JSON elements into nested maps along a dotted path.
 * The companion b turns such nested maps back into a JsonObject.
 */
package androidx.room

import android.util.Log
import java.util.TreeMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

public class c0_2(type: Int) {
    @JvmField
    public val a: LinkedHashMap<Any?, Any?> = when (type) {
        1 -> LinkedHashMap()
        2 -> LinkedHashMap()
        // access-ordered
        3 -> LinkedHashMap(0, 0.75f, true)
        else -> LinkedHashMap()
    }

    public fun a(migration: n3.a_2) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        var m = a[startVersion]
        if (m == null) {
            m = TreeMap<Any, Any>()
            a[startVersion] = m
        }
        @Suppress("UNCHECKED_CAST")
        val treeMap = m as TreeMap<Any, Any>
        // A repeated start and end pair replaces the earlier migration after a warning.
        if (treeMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration ${treeMap[endVersion]} with $migration")
        }
        treeMap[endVersion] = migration
    }

    public fun c(path: String, elem: JsonElement) {
        val nodes = path.split('.')
        var node: MutableMap<Any?, Any?> = a
        // Walk (and create) every path component but the last
        for (key in nodes.dropLast(1)) {
            var obj = node[key]
            if (obj == null) {
                // Intermediate key doesn't exist yet, create an empty map
                obj = LinkedHashMap<Any?, Any?>()
                node[key] = obj
            }
            @Suppress("UNCHECKED_CAST")
            node = obj as MutableMap<Any?, Any?>
        }
        node[nodes.last()] = elem
    }

    public companion object {
        @JvmStatic
        public fun b(map: Map<String, *>): JsonObject {
            // Values that are not JsonElement must be maps with String keys, converted
            // recursively.
            return JsonObject(map.mapValues { (_, v) ->
                when (v) {
                    is JsonElement -> v
                    else -> {
                        @Suppress("UNCHECKED_CAST")
                        b(v as Map<String, *>)
                    }
                }
            })
        }
    }
}
