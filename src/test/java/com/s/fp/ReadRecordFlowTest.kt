package com.s.fp

import com.gardatia.kernel.DeviceMap
import com.gardatia.kernel.DeviceSettings
import com.gardatia.kernel.KernelAdapter
import com.gardatia.kernel.PinSettings
import com.gardatia.kernel.SizeGuard
import com.gardatia.kernel.Ticker
import com.s.builder.BuilderRegistry
import com.s.bytes.Bytes
import com.s.command.Command
import com.s.config.ReaderConfig
import com.s.flow.FlowCallback
import com.s.flow.ReaderContext
import com.s.flowbase.ReaderFlow
import com.sdk.ids.StateId
import com.sdk.ids.IdGenerator
import com.s.kernel.KernelConfig
import com.s.kernel.KernelListener
import com.s.message.ProcessMessage
import com.s.processing.ProcessMessageBuilder
import com.s.store.KernelSession
import com.s.store.TagStore
import com.s.tags.FeatureToggle
import com.support.hex.HexConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadRecordFlowTest {
    /**
     * One id serves as both ids of the ReaderConfig below.
     */
    private val process = StateId(IdGenerator.generate(), "kernel")
    private val kernelTags = TagStore()
    private val cardData = DeviceMap()
    /**
     * kernelTags and cardData are kept as fields so the tests can read what the flow wrote into
     * the session.
     */
    private val session = KernelSession(kernelTags, TagStore(), TagStore(), cardData)

    /** A card stand-in: it answers READ RECORD from its records (SFI to record number); the process gets the rest. */
    private inner class Card(private val records: Map<Pair<Int, Int>, String>) : ReaderContext {
        val answers = ArrayDeque<ProcessMessage>()
        val results = mutableListOf<ProcessMessage>()
        override fun getSession(): Any = this@ReadRecordFlowTest.session
        // Answers are queued here rather than handed to the flow, and read() delivers them one at
        // a time after send returns.
        override fun send(message: ProcessMessage) {
            if (message.command != Command.READ_RECORD) {
                results += message
                return
            }
            // The SFI and record number come from the first byte of the request's tags FF000019
            // and FF00001A.
            val sfi = message.tags!!.get(0xFF000019.toInt())!!.value.byteAt(0).toInt()
            val number = message.tags!!.get(0xFF00001A.toInt())!!.value.byteAt(0).toInt()
            // A record that is not in the map is answered with status 6A83.
            answers += ProcessMessage(message.type, message.context, null, null, false,
                HexConverter.hexToBytes(records[sfi to number] ?: "6A83"))
        }
    }

    /** Runs the READ RECORD flow over the AFL on the card to its end. */
    private fun read(afl: String, card: Card): List<ProcessMessage> {
        // The registry is shared, so the builder is put under this test's process id before the
        // flow is built.
        BuilderRegistry.BUILDERS[process] = ProcessMessageBuilder(process)
        kernelTags.put(KernelAdapter(0xFF00000D.toInt(), Bytes.parse(afl)))
        kernelTags.put(SizeGuard(0xFF000015.toInt()))
        kernelTags.put(PinSettings(Bytes.parse("0000000000")))
        kernelTags.put(DeviceSettings(Bytes.parse("E0F8C8")))
        session.terminalTags.put(Ticker(Bytes.parse("00")))
        session.sdkConnection.put(FeatureToggle(Bytes.parse("0180")))
        // Any callback fails the test with an AssertionError that carries its argument.
        val flow = ReadRecordFlow(card, ReaderConfig(process, process, null, null), object : KernelConfig {},
            object : KernelListener {}, FlowCallback { throw AssertionError(it) })
        // State ids are equal only to themselves: the first message takes the flow's own processing state.
        val states = (ReaderFlow::class.java.getDeclaredField("state").apply { isAccessible = true }.get(flow) as ReadRecordState).states
        flow.handle(ProcessMessage(states.processingState, null, null, null, false, null))
        // Each handled answer can make the flow send the next READ RECORD, so the loop runs until
        // the card has nothing queued.
        while (card.answers.isNotEmpty()) flow.handle(card.answers.removeFirst())
        return card.results
    }

    /**
     * Gives the tag value as uppercase hex, and a missing tag fails with its number in decimal.
     */
    private fun hex(tag: Int) = (kernelTags.get(tag) ?: error("no $tag")).value.toString().uppercase()

    @Test
    fun readsEveryRecordOfTheAflAndGathersTheDataToAuthenticate() {
        val first = "70105A0854133300890100125F2403301231"
        // AFL 08010201 10010100 means SFI 1, records 1 to 2, with the first for authentication,
        // then SFI 2, record 1, with none. The second record's value ends with 8E 06 000000001F03
        // before 9000.
        val card = Card(mapOf((1 to 1) to first + "9000",
            (1 to 2) to "70108C069F02069F03068E0600000000" + "1F039000",
            (2 to 1) to "70059F0702FF00" + "9000"))
        val results = read("0801020110010100", card)
        // Reading all three records ends with one finished result and no other message sent.
        assertEquals(1, results.size)
        assertTrue(results[0].finished)
        // The tags of all three records appear in the order the AFL reads them.
        assertEquals(listOf(0x5A, 0x5F24, 0x8C, 0x8E, 0x9F07), cardData.tags)
        // Only the first record counts for offline data authentication: its template's value is gathered.
        assertEquals(first.substring(4), hex(0xFF000015.toInt()))
        // No TVR bit is set.
        assertEquals("0000000000", hex(0x95))
    }

    @Test
    fun aRecordTheCardRefusesEndsTheFlowWithItsStatusWord() {
        // AFL 08010200 asks for SFI 1 records 1 and 2, and record 2 is not in the map, so the card
        // answers 6A83.
        val results = read("08010200", Card(mapOf((1 to 1) to "70035A01129000")))
        assertEquals(1, results.size)
        assertEquals(false, results[0].finished)
        // The status word 6A83 appears inside the DF8115 value of the unfinished result.
        assertEquals("0003006A83FF", results[0].tags!!.get(0xDF8115)!!.value.toHex().uppercase())
    }
}
