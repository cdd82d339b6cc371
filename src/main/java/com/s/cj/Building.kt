package com.s.cj

import com.sdk.pipeline.Chain
import com.sdk.pipeline.Step

class Building : Step {

    /**
     * Passes the input through unchanged; anything not OdaData, including null, throws.
     */
    override fun handle(chain: Chain, o: Any?) {
        chain.proceed(o as OdaData)
    }
}
