/*
 * Checks that MagstripeRejectHandler answers a magstripe request by sending exactly one
 * ErrorPayload message through the ReaderContext. That message is typed by the process and carries
 * the ReaderConfig's context string.
 */
package com.s.magstripe

import com.s.builder.BuilderRegistry
import com.s.config.ReaderConfig
import com.s.flow.ReaderContext
import com.sdk.ids.StateId
import com.sdk.ids.IdGenerator
import com.s.message.ProcessMessage
import com.s.processing.ProcessMessageBuilder
import com.sdk.message.ErrorPayload
import org.junit.Assert.assertEquals
import org.junit.Test

class MagstripeRejectHandlerTest {
    @Test
    fun magstripeModeIsRejectedWithAnErrorToTheProcess() {
        val process = StateId(IdGenerator.generate(), "magstripe kernel")
        // The builder is registered before handle, so one exists for the process the error goes
        // back to.
        BuilderRegistry.BUILDERS[process] = ProcessMessageBuilder(process)
        val sent = mutableListOf<ProcessMessage>()
        val context = object : ReaderContext {
            // This throws, so the test fails if the handler reads the session.
            override fun getSession(): Any = error("no session here")
            override fun send(message: ProcessMessage) { sent += message }
        }
        MagstripeRejectHandler(context).handle(ProcessMessage(process, null, null, null, false, null),
            MagstripeState(ReaderConfig(process, process, null, "error context")), null)
        assertEquals(listOf(process to "error context"), sent.map { it.type to it.context })
        assertEquals("Magstripe Mode transactions are not supported", (sent[0].payload as ErrorPayload).error.message)
    }
}
