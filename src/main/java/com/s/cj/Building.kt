/*
 * Casts the chain input to the dynamic authentication data and passes it onward.
 */
package com.s.cj

import com.gardatia.dda.DynamicDataAuthentication as OdaData
import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback

class Building : ChainLink<Any?> {

    override fun execute(chain: StepCallback, o: Any?) {
        chain.next(o as OdaData)
    }
}
