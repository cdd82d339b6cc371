/*
 * Tracks the groups described by a list of key infos, along with where each group's nodes begin in
 * one flat run of nodes. The constructor rejects a negative start index, then records a GroupInfo
 * per location, giving each group a running node offset. A lazy index from key to infos is built
 * on first use through n0_2 with code 0. Calling a with a new node count for a group updates that
 * group and moves the offsets of the groups after it, so the offsets stay contiguous.
 */
package androidx.compose.runtime

import groups.GroupInfo
import keys.KeyInfo

/**
 * The field b is the start index given at construction, and a holds the KeyInfo entries in order.
 */
class o0_2(@JvmField val b: Int, @JvmField val a: ArrayList<Any?>) {
    @JvmField
    var c: Int = 0

    @JvmField
    val d: ArrayList<Any?>

    @JvmField
    val e: androidx.collection.d0_2<Any>

    @JvmField
    val f: Lazy<Any?>

    /**
     * A negative start index is passed to v1_2.a with an error message.
     */
    init {
        if (b < 0) {
            v1_2.a("Invalid start index")
        }
        d = ArrayList()
        val groupInfos = androidx.collection.d0_2<Any>()
        val size = a.size
        var nodeIndex = 0
        // Node offsets are the running total of earlier node counts. For infos with 2, 3 and 1
        // nodes, the groups start at 0, 2 and 5. A GroupInfo also keeps the info's position in the
        // list.
        for (index in 0 until size) {
            val keyInfo = this.a[index] as KeyInfo
            val location = keyInfo.location
            val nodes = keyInfo.nodes
            groupInfos.h(location, GroupInfo(index, nodeIndex, nodes))
            nodeIndex += nodes
        }
        e = groupInfos
        // The key index is only built when f is first read, which is after a and e have been set.
        f = lazy(n0_2(this, 0))
    }

    /**
     * Returns false and changes nothing when no GroupInfo is stored for the location. Otherwise it
     * records newCount and returns true, whether or not any offsets moved.
     */
    fun a(group: Int, newCount: Int): Boolean {
        val groupInfos = this.e
        val groupInfo = groupInfos.b(group) as GroupInfo?
        if (groupInfo != null) {
            val nodeIndex = groupInfo.nodeIndex
            val difference = newCount - groupInfo.nodeCount
            groupInfo.nodeCount = newCount
            if (difference != 0) {
                // Moves the node index of every other group at or after this one by the change in node count.
                val values = groupInfos.c
                val metadata = groupInfos.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val other = values[(i shl 3) + j] as GroupInfo
                                    if (other.nodeIndex >= nodeIndex && other != groupInfo) {
                                        val shifted = other.nodeIndex + difference
                                        // A shift that would leave the offset negative is skipped,
                                        // and that group keeps its old offset.
                                        if (shifted >= 0) {
                                            other.nodeIndex = shifted
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A block with fewer than 8 entries is the last one, so the scan ends
                            // there.
                            if (count != 8) {
                                return true
                            }
                        }
                        if (i == lastIndex) {
                            return true
                        }
                        i++
                    }
                }
            }
            return true
        }
        return false
    }
}
