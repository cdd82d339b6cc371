/*
 * Runs a tree of steps, each node pairing a Step with data that is resolved lazily the first time
 * data() is called. launch begins the node's step; child builds a nested node sharing the same
 * context, data source, outcome handler and UI controller, and launches it. When finish ends a
 * step, it asks the parent to finish or advance, so completion moves up the tree. Outcome, context
 * and UI calls are delegated to the objects given to the constructor. perform runs work through a
 * request from the data source and sends failures to ErrorHandler, which picks between the
 * caller's handler, a regular try-again outcome and the error UI.
 */
package com.sdk.execution

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.sdk.cipher.CipherState
import com.s.ed.OutcomeHandler
import com.s.ed.Resolver
import com.s.ed.UptimeCounter
import com.sdk.context.TransactionContext
import com.sdk.outcome.Outcome
import com.sdk.performer.PerformerStopException
import com.sdk.reflect.MethodCache
import com.sdk.request.Requester
import com.sdk.step.Step
import com.sdk.util.LazyFactory

import java.lang.reflect.Method
import java.util.concurrent.CancellationException

/**
 * The primary constructor is private, so nodes are made only through the public root constructor
 * or through child; a null parent marks the root of the tree.
 */
class StepNode<Data> private constructor(
    private val resolver: Resolver<Data>,
    private val step: Step<in StepNode<Data>>,
    private val parent: StepNode<*>?,
    private val context: TransactionContext,
    private val dataSource: Requester,
    private val outcomeHandler: OutcomeHandler,
    private val uiController: UiController
) : OutcomeHandler by outcomeHandler, TransactionContext by context, UiController by uiController

{

    // Builds a root node with no parent and a DefaultUiController made from the same context and
    // outcome handler. The casts are unchecked, so the resolver and step must really match each
    // other's Data type.
    @Suppress("UNCHECKED_CAST")
    constructor (
        resolver: Resolver<*>,
        step: Step<*>,
        context: TransactionContext,
        dataSource: Requester,
        outcomeHandler: OutcomeHandler

    ) : this(
        resolver as Resolver<Data>,
        step as Step<in StepNode<Data>>,
        null,
        context,
        dataSource,
        outcomeHandler,
        DefaultUiController(context, outcomeHandler)
    )

    // The resolver receives this node, so it can use the node's delegated context while resolving;
    // the result is computed once and reused by every data() call.
    private val dataLazy = LazyFactory.create { resolver.resolve(this) }

    /**
     * Requests [l] from the data source and subscribes [callback] to the returned request.
     */

    fun scheduleWithCallback(l: Long, callback: () -> Unit) =
        dataSource.request(l).apply { subscribe({}, { callback() }) }

    /**
     * Creates a child [StepNode] and launches it.
     *
     * Uses [resolver] in order to resolve the data, that
     * can be get by using [data] method.
     *
     * @param resolver [Resolver], that will be used to
     * resolved new data
     * @param step - [Step] that will be used during execution
     */

    fun <T> child(
        resolver: Resolver<T>,
        step: Step<in StepNode<T>>
    ) = StepNode(resolver, step, this, context, dataSource, outcomeHandler, uiController).launch()

    // Wraps the context step in a child node with an UptimeCounter resolver, so it is launched
    // right away as a child of this node.
    override fun start(contextStep: ContextStep<TransactionContext>) = child(UptimeCounter(), contextStep)

    // Handles failures of work started by perform
    private class ErrorHandler(
        private val owner: StepNode<*>,
        private val errorHandler: ((Throwable) -> Unit)?
    ) :
        (Throwable) -> Unit {

        // Reflected calls throughout this class rethrow the cause of a failed invocation when
        // there is one, so the underlying exception escapes instead of a reflection wrapper.
        override fun invoke(e: Throwable) {

            if (e is PerformerStopException) {
                // There is no return after this call, so a PerformerStopException still goes on to
                // the Outcome check below.
                handlePerformerStopException(e)
            } else {
                val trace = try {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val i = 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val c = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    val os1 = arrayOfNulls<Any>(1)
                    decode(i, "", c, "", "", os1)
                    // The method name comes from decode; if the reflected call returns null, the
                    // second call is made on e itself.
                    val o1 = Throwable::class.java.getMethod(os1[0] as String).invoke(e)
                    val o2 = o1 ?: e
                    val i1 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1753598477
                    val c1 = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30596).toChar()
                    val os2 = arrayOfNulls<Any>(1)
                    decode(i1, "", c1, "", "", os2)
                    Throwable::class.java.getMethod(os2[0] as String).invoke(o2) as Array<*>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                trace.joinToString("")
            }


            // The elvis operator only falls back when errorHandler is null, because invoke returns
            // Unit, which is never null. With a handler, the handler runs and tryAgain is skipped;
            // with none, a REGULAR try-again outcome is raised.
            if (e !is Outcome){
                errorHandler?.invoke(e)?: owner.tryAgain(TryAgainOutcomeType.REGULAR)

            }else{

                // For an Outcome, a reflected no-argument method is called on e, and its result
                // decides whether the error UI appears.
                val cause = try {
                    val i = TextUtils.lastIndexOf("", '0', 0) + 1
                    val c = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val os = arrayOfNulls<Any>(1)
                    decode(i, "", c, "", "", os)
                    Throwable::class.java.getMethod(os[0] as String).invoke(e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                // A CancellationException result leaves the UI alone, so cancelled work ends
                // silently; any other result, including null, shows ERROR.
                if (cause !is CancellationException)
                    owner.showUi(UiStatus.ERROR)

            }

        }

        // Calls a reflected no-argument method on the stop exception and ignores its return value;
        // the method name is produced by decode from the arguments built here.
        private fun handlePerformerStopException(e: Throwable) {
            try {
                val i = android.os.Process.myTid() shr 22
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val c = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                val os1 = arrayOfNulls<Any>(1)
                decode(i, "", c, "", "", os1)
                Throwable::class.java.getMethod(os1[0] as String).invoke(e)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        companion object{
            /**
             * The three key constants are each XORed with the same mask inside decode's output
             * step, not used directly.
             */
            private const val keyLong: Long = -6110743822669960665
            private const val keyInt: Int = -1795827525
            private const val keyChar: Char = '\ud8bb'

            // Decodes an obfuscated string and stores it in result[0]
            private fun decode(i: Int, s: String, c: Char, s1: String, s2: String, result: Array<Any?>) {
                // Turns character input into a string by running a keyed loop over s1, using
                // working copies of the seed s and the key s2 so the caller's strings stay
                // unchanged. The result goes into result[0] because the function returns nothing.
                val keyChars = s2.toCharArray()
                val inputChars = s1.toCharArray()
                val seedChars = s.toCharArray()
                val state = CipherState()
                val length = seedChars.size
                val seed = CharArray(length)
                val length1 = keyChars.size
                val key = CharArray(length1)
                System.arraycopy(seedChars, 0, seed, 0, length)
                System.arraycopy(keyChars, 0, key, 0, length1)
                // Before the loop, c alters the first seed char and i shifts the third key char,
                // so the key must hold at least three chars.
                seed[0] = (seed[0].code xor c.code).toChar()
                key[2] = (key[2].code + i).toChar()
                val length2 = inputChars.size
                val output = CharArray(length2)
                state.index = 0
                while (state.index < length2) {
                    val first = try {
                        // Each helper is first looked up by id in MethodCache and resolved only on
                        // a miss, so later iterations reuse the cached Method.
                        var method = MethodCache.lookup(-25772443)
                        if (method == null) {
                            method = MethodCache.resolve(
                                68409 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (android.os.Process.myTid() shr 22) + 19,
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                293402562, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    val second = try {
                        var method = MethodCache.lookup(397636448)
                        if (method == null) {
                            method = MethodCache.resolve(
                                86028 - Gravity.getAbsoluteGravity(0, 0),
                                18 - TextUtils.getOffsetBefore("", 0),
                                (55990 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                -122078521, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // The seed is read at state.index modulo 4, so it must hold at least four
                    // chars once the loop runs long enough.
                    val i1 = seed[state.index % 4].code * 32718
                    val c1 = key[first]
                    // Updates the shared CipherState from a seed-based product and the key char at
                    // index first; its result is not used, only its effect on state.
                    try {
                        var method = MethodCache.lookup(-59039555)
                        if (method == null) {
                            method = MethodCache.resolve(
                                View.combineMeasuredStates(0, 0) + 75370,
                                18 - android.os.Process.getGidForName(""),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                326199578, false, "",
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, state, i1, c1.code)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    val i2 = seed[second].code * 32718
                    val c3 = key[first]
                    val charValue = try {
                        var method = MethodCache.lookup(-1919372647)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 68696,
                                TextUtils.indexOf("", "", 0, 0) + 29,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                1653799742, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, i2, c3.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // Writing back into key and seed at index second carries this iteration's
                    // values into later ones, so every output char depends on all earlier ones.
                    key[second] = charValue
                    seed[second] = state.current
                    val c4 = seed[second]
                    val i3 = state.index
                    // The output char is state.current XOR the input char XOR a constant folded
                    // from the three keys; the toInt and toChar narrowing keeps only the low 16
                    // bits.
                    output[i3] = (c4.code.toLong() xor inputChars[i3].code.toLong()
                            xor (keyLong xor 0x1308a36794f5d8bbL)
                            xor (keyInt.toLong() xor 0x1308a36794f5d8bbL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x1308a36794f5d8bbL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // The index advances only after all four helpers have run, because they read
                    // state.index during the iteration.
                    state.index = i3 + 1
                }
                result[0] = String(output)
            }

        }

    }


    // function runs through a fresh request from the data source, and function1 is passed on as
    // the result callback. Failures always go through ErrorHandler, even when errorHandler is
    // null.
    fun <R> perform(
        function: () -> R, function1: ((R) -> Unit)? = null, errorHandler: ((Throwable) -> Unit)? = null
    ) {
        dataSource.request().execute(function, function1, ErrorHandler(this, errorHandler))
    }


    fun finish(){
        // The step ends before the parent is told, so the parent sees this step as finished when
        // it checks whether its own step is done.
        step.end()
        // A root node has no parent, so propagation stops here.
        parent?.tryFinish()

    }

    fun data() = dataLazy.value

    fun tryFinish() {
        // While online, this does nothing; neither finish nor advance is called.
        if (isOnline()) return

        // When the step is done, finish ends it and walks up to the parent; otherwise the step is
        // advanced with this node.
        if (step.isDone())
            finish()
        else step.advance(this)
    }

    fun launch(){
        // As in tryFinish, being online suppresses the call, so in that state a child created
        // through child is built but its step never begins.
        if (isOnline()) return
        step.begin(this)

    }
}
