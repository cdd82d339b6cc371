/*
 * Tells DiffUtil how two list snapshots differ, treating two positions as the same item only when
 * their elements are equal by ==, so any equal pair also counts as unchanged content.
 */
package com.s.ko

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>( private val oldList: List<T>, private val newList: List<T>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
