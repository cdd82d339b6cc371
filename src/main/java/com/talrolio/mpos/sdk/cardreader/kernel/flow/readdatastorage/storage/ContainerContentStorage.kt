/*
 * Keeps an ordered list of ContainerContent entries and serializes it by appending each entry's
 * toByteArray output in list order.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import com.s.tlv.ByteAccumulator
import com.s.core.ByteSerializable
import com.sdk.util.LazyUtil

class ContainerContentStorage : ByteSerializable {

    @JvmField
    val serializer = LazyUtil.create { ByteAccumulator() }

    @JvmField
    val contents = ArrayList<ContainerContent>()

    /**
     * Returns a new list that holds the same ContainerContent objects, so clearing an entry taken
     * from it also wipes the stored one.
     */
    fun copyContents(): List<ContainerContent> = ArrayList<ContainerContent>(contents)

    override fun toByteArray(): ByteArray {
        val accumulator = ByteAccumulator()
        contents.forEach {
            accumulator.append(it.toByteArray())
        }
        return accumulator.toByteArray()
    }
}
