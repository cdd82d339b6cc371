/*
 * getJob keeps returning the same Job until it is cancelled, then creates and stores a
 * replacement. The companion caches Runtime.maxMemory as an Int and rereads it only when the call
 * counter lands on a multiple of a fixed period.
 */
package com.s.runtime

import kotlinx.coroutines.Job

class JobProvider : JobHolder {
    private var _job: Job? = null
    override fun getJob(): Job {
        if (_job != null) {
            if (!_job!!.isCancelled) {
                return _job!!
            }
        }
        _job = Job()
        return _job!!
    }

    //获取可用内存阈值 之后复用
    companion object {
        @JvmField
        var counter: Int = 0
        @JvmField
        var cachedMemory: Int = 0
        @JvmStatic
        fun nextCachedMemory(): Int {
            // The first call (counter 0) reads the runtime value; the following period minus one
            // calls return the cached value.
            val index = counter % 8389948
            counter++
            if (index != 0) {
                return cachedMemory
            }
            cachedMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMemory
        }
    }
}
