/*
 * Checks that a request scope runs its work and hands the result or the failure back through the
 * main looper, and that cancelling the scope keeps a pending result from being delivered.
 */
package com.s.scheduler

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestScopeImplTest {
    /** Lets the main looper run until [answer] gives something (at most [tries] times 10 ms). */
    private fun <T> await(tries: Int = 200, answer: () -> T?): T? {
        // Each try idles the main looper first, so callbacks posted there run before the check;
        // 200 tries allow about two seconds of sleeping.
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            answer()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun requestsHandBackResultOrFailureUntilTheScopeIsDisposed() {
        val scope = RequestScopeImpl.createScope()
        var result: Int? = null
        scope.request<Int>(0).execute({ 6 * 7 }, { result = it }, null)
        assertEquals(42, await { result })

        var failure: Throwable? = null
        scope.request<Int>(0).execute({ error("card removed") }, null, { failure = it })
        assertEquals("card removed", await { failure }?.message)

        var late: Int? = null
        scope.request<Int>(0).execute({ Thread.sleep(200); 1 }, { late = it }, null)
        scope.cancel()
        // Forty tries give about 400 ms, twice the work's 200 ms sleep, so a null here means the
        // result was dropped after cancel rather than still pending.
        assertNull(await(40) { late })
    }
}
