/*
 * Drives an NFC contactless card reader for a listener that speaks RPC commands, with card
 * detection, removal and APDU exchange handled locally and everything else forwarded. A host
 * activity must be attached first: initialize checks the adapter and asks DevGranter for access,
 * and onGrant or onDeny later completes or fails setup through the native library. Detection
 * enables reader mode, starts one background watcher thread and waits on a lock condition.
 * handleTag signals that condition when a card connects, and the removal listener signals it when
 * the card goes. The connected flag, tag and isoDep are shared by the reader-mode callback, the
 * watcher thread and whichever thread calls handleDevRequest.
 */
package ca.dalrerix.agnos.impl

import tasks.Task
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import app.ui.hooks.DispatchRunnable
import ca.dalrerix.agnos.sdk.DevListener
import ca.dalrerix.agnos.sdk.Rpc
import com.s.eh.KeyTables
import com.shield.reflect.MethodCache
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** Device implementation.  */
class Dev(var listener: DevListener) : DevGrantable {

  /**
   * Set by handleTag or setNfcTag and cleared by the removal listener.
   */
  private var tag: Tag? = null
  private var isoDep: IsoDep? = null
  /**
   * Cached once reader mode is enabled, so later detections skip re-enabling it until
   * releaseNfcAdapter clears it.
   */
  private var adapter: NfcAdapter? = null
  private var activity: Activity? = null

  fun setActivity(act: Activity) {
    activity = act
    devGranter.setContext(activity!!.applicationContext)
  }

  fun clearActivity() {
    activity = null
    devGranter.cleanContext()
  }

  /**
   * When true, removeCard blocks until the card is gone before powering off.
   */
  var performRemoval = false
  var displayToast = true
  var noPlatformSounds = false
  /**
   * When false, powerOff leaves reader mode on and the adapter cached.
   */
  var releaseAdapter = false
  /**
   * When true, handleDevEvent and handleDevRequest pass every message to the listener untouched.
   */
  var fullForward = false
  /**
   * Applied in milliseconds as the IsoDep timeout of each newly connected card.
   */
  var cardCommTimeout = 30_000
  /**
   * True while a card link is usable; handleTag, setNfcTag and setNfcIsoDep set it, and removal, a
   * failed transceive, releaseNfcAdapter or the watcher clear it.
   */
  private val connected = AtomicBoolean(false)
  private var mDetectionThread: Thread? = null
  private val mTerminationRequested = AtomicBoolean(false)
  private val devGranter = DevGranter(this)
  /**
   * detectCard and removeCard wait on this condition; handleTag, the removal listener and
   * terminate signal it.
   */
  private val lock: Lock = ReentrantLock()
  private val condition = lock.newCondition()
  var keyIn = false
    set(value) {
      field = value
      // Each assignment is pushed to the native side, including the reset in initialize.
      DevNative.a7(keyIn)
    }

  /**
   * Returns right after requesting access; success or failure reaches the listener later through
   * onGrant or onDeny.
   */
  fun initialize(checkDevice: Boolean) {
    val ctx: Context? = activity
    if (ctx == null) {
      listener.initializeFailed("Activity / context not set")
      return
    }
    if (checkDevice && !checkNfcAdapter(NfcAdapter.getDefaultAdapter(ctx.applicationContext))) {
      listener.initializeFailed("NFC Adapter Check failed")
      return
    }
    devGranter.requestAccess(displayToast)
    keyIn = false
  }

  private fun obtainNfcAdapter(): Boolean {
    if (adapter != null) return true;
    if (activity == null) return false;
    val defaultAdapter = NfcAdapter.getDefaultAdapter(activity!!.applicationContext)
    if (!checkNfcAdapter(defaultAdapter)) return false
    val dev = this
    val opts = Bundle()

    // Reader flags NFC-A, NFC-B and skip-NDEF-check give 0x83; with noPlatformSounds the no-sounds
    // flag makes it 0x183.
    val flags = 0x83 or if (noPlatformSounds) 0x100 else 0x000
    var msg = String.format("0x%02X", flags)
    // Every discovered tag goes to handleTag, and non-IsoDep tags are dropped there.
    defaultAdapter.enableReaderMode(activity, { tag ->
      try {
        dev.handleTag(tag)
      } catch (e: IOException) {
        // Call the exception method whose name is stored encoded.
        unwrapped {
          // Calls a no-argument IOException method whose name is decoded at run time;
          // resolveOpacity(0, 0) yields 0, so 15 characters are kept. unwrapped rethrows the
          // method's own exception rather than the reflection wrapper.
          val name = arrayOfNulls<Any>(1)
          decryptString(15 - Drawable.resolveOpacity(0, 0), intArrayOf(2000244464, 1616966807, 920231660,
                  574618474, 1152337799, -427065740, -2116742495, 1049702477), name)
          IOException::class.java.getMethod(name[0] as String).invoke(e)
        }
      }
    }, flags, opts)
    adapter = defaultAdapter
    return true
  }

  private fun releaseNfcAdapter() {
    // Reader mode is turned off only when releaseAdapter is set, but the link is marked down in
    // every case.
    if (adapter != null && releaseAdapter) {
      adapter!!.disableReaderMode(activity)
      adapter = null
    }
    connected.set(false)
  }

  private fun forceDisconnect(debounceMs: Int) {
    val ctx: Context? = activity
    if (ctx != null && tag != null) {
      NfcAdapter.getDefaultAdapter(ctx.applicationContext).ignore(tag, debounceMs, tagListener, null)
    }
  }

  /**
   * Shows a toast and returns false when the device has no adapter or NFC is switched off.
   */
  private fun checkNfcAdapter(adapter: NfcAdapter?): Boolean {
    if (adapter == null) {
      utils_displayToast("NFC hardware not available on this device")
      return false
    }
    if (!adapter.isEnabled) {
      utils_displayToast("Please enable NFC in phone settings")
      return false
    }
    return true
  }

  fun handleDevEvent(event: ByteArray) {
    // event[0] is the command id, so an empty array throws.
    val cmdId = event[0]
    if (fullForward) {
      listener.handleDevEvent(event)
      return
    }
    else if (cmdId == Rpc.Cmd.RPC_CMDID_EVT_PCD_SET_FIELD.id) {
      // Only a zero field byte acts, and it powers the reader off.
      setField(event[1])
    } else {
      // Forward all others.
      listener.handleDevEvent(event)
    }
  }

  @Throws(IOException::class)
  fun handleDevRequest(cmdAndParams: ByteArray): ByteArray? {
    val cmdId = cmdAndParams[0]
    if (fullForward) {
      return listener.handleDevRequest(cmdAndParams)
    }
    return if (cmdId == Rpc.Cmd.RPC_CMDID_REQ_PCD_DETECT.id) {
      // The byte is read unsigned in tenths of a second, so 0xFF gives a 25 500 ms window.
      val state = detectCard(cmdAndParams[1].toInt() and 0xFF) // Blocking
      return byteArrayOf(state.toByte())
    } else if (cmdId == Rpc.Cmd.RPC_CMDID_REQ_PCD_REMOVE.id) {
      removeCard() // Blocking
      ByteArray(1)
    } else if (cmdId == Rpc.Cmd.RPC_CMDID_REQ_PCD_XCHNG.id) {
      // Drops the command byte and sends the rest as the APDU.
      val ret = sendApdu(Arrays.copyOfRange(cmdAndParams, 1, cmdAndParams.size))
      return ret
    } else {
      listener.handleDevRequest(cmdAndParams)
    }
  }

  fun technoPolling(pcdConfig: Int): Int {
    return DevNative.a6(pcdConfig)
  }

  /**
   * Synchronized so two tag callbacks cannot interleave their updates. The tag, link and timeout
   * are stored before connected is set and waiters are woken, so a woken detectCard finds a ready
   * link.
   */
  @Synchronized
  @Throws(IOException::class)
  private fun handleTag(tag: Tag) {
    val isoDep = IsoDep.get(tag)
    if (isoDep != null) {
      isoDep.connect()
      // Nothing is published to other threads unless the link reports connected.
      if (!isoDep.isConnected) {
        return
      }
      this.tag = tag
      this.isoDep = isoDep
      isoDep.timeout = cardCommTimeout
      listener.cardPresent()
      connected.set(true)
      lock.lock()
      try {
        condition.signalAll()
      } finally {
        lock.unlock()
      }
    }
  }

  /**
   * Also called by the watcher thread when the link drops. A close failure is ignored so that
   * state is still cleared and waiters in removeCard are woken.
   */
  private val tagListener = NfcAdapter.OnTagRemovedListener {
    if (isoDep != null) {
      try {
        isoDep!!.close()
      } catch (e: Exception) {
        e.toString()
        // Ignore
      }

    }
    isoDep = null
    tag = null
    listener.cardRemoved()
    connected.set(false)
    lock.lock()
    try {
      condition.signalAll()
    } finally {
      lock.unlock()
    }
  }

  private fun setField(state: Byte) {
    if (state == 0x00.toByte()) {
      powerOff()
    }
  }

  fun exportCardData(): ByteArray{
    return DevNative.a2()
  }

  fun exportHashedPAN(): ByteArray{
    return DevNative.a3()
  }

  fun exportKCV(): ByteArray{
    return DevNative.a4()
  }

  fun dev_destr() {
    DevNative.a5()
  }

  /**
   * Returns 0 when there is no adapter or termination was requested, 2 once a card is connected,
   * and 1 when the window expires. A card already present returns 2 before any wait. A
   * pollDuration of 0 returns 1 unless a card is already connected.
   */
  private fun detectCard(pollDuration: Int): Int {
    var now = System.currentTimeMillis()
    val stopTime = now + pollDuration * 100

    if (!obtainNfcAdapter()) {
      return 0
    }

    startDetectionThread()

    lock.lock()
    try {
      while (true) {
        if (mTerminationRequested.get()) return 0
        if (connected.get())
          return 2
        try {
          // An interrupted or spurious wake simply loops and waits again for the remaining time.
          condition.await(stopTime - now, TimeUnit.MILLISECONDS)
        } catch (ex: InterruptedException) {
          //Ignore
        }

        now = System.currentTimeMillis()
        if (now >= stopTime) {
          return 1
        }
      }
    } finally {
      lock.unlock()
    }
  }

  private fun startDetectionThread() {
    // Only one watcher thread is kept; later calls reuse it.
    if (mDetectionThread != null) {
      return
    }
    mDetectionThread = Thread(DispatchRunnable(this@Dev, 10))
    // Cleared before start so the new thread's loop does not exit at once.
    mTerminationRequested.set(false)
    mDetectionThread!!.start()
  }

  private fun stopDetectionThread() {
    if (mDetectionThread != null) {
      mTerminationRequested.set(true)
      mDetectionThread!!.interrupt()
      mDetectionThread = null
    }
  }

  /**
   * Any transceive failure marks the link down and yields null, so exchanges keep returning null
   * until a card connects again.
   */
  private fun sendApdu(apdu: ByteArray): ByteArray? {
    if (!connected.get()) return null
    return try {
      isoDep!!.transceive(apdu)
    } catch (e: Exception) {
      e.toString()
      connected.set(false)
      null
    }

  }

  private fun powerOff() {
    // The watcher is stopped before the adapter is released.
    stopDetectionThread()
    releaseNfcAdapter()
  }

  /**
   * The wait has no timeout and ignores interrupts, so it ends only when something clears
   * connected and signals.
   */
  private fun removeCard() {
    if (performRemoval) {
      // Wait until the card is removed.
      lock.lock()
      try {
        while (connected.get()) {
          try {
            condition.await()
          } catch (ex: InterruptedException) {
            // Ignore
          }

        }
      } finally {
        lock.unlock()
      }
    }
    // The port is powered-off even in absence of a smart card.
    powerOff()
  }

  /**
   * Nothing is shown without an attached activity or when displayToast is off.
   */
  private fun utils_displayToast(msg: String) {
    if (displayToast && activity != null) {
      activity!!.runOnUiThread(Task(this, msg))
    }
  }

  /**
   * Called by DevGranter after requestAccess.
   */
  override fun onGrant() {
    initialize_Complete()
  }

  override fun onDeny() {
    listener.initializeFailed("License verification failed")
  }

  /**
   * The flag is set under the lock and waiters are signalled so a blocked detectCard returns 0.
   * The watcher loop also exits on this flag, which lets join finish.
   */
  fun terminate() {
    lock.lock()
    try {
      mTerminationRequested.set(true)
      condition.signalAll()
    } finally {
      lock.unlock()
    }
    try {
      if (mDetectionThread != null) mDetectionThread!!.join()
    } catch (ex: InterruptedException) {
      // Call the exception method whose name is stored encoded.
      unwrapped {
        val name = arrayOfNulls<Any>(1)
        decryptString(Drawable.resolveOpacity(0, 0) + 15, intArrayOf(2000244464, 1616966807, 920231660,
                574618474, 1152337799, -427065740, -2116742495, 1049702477), name)
        InterruptedException::class.java.getMethod(name[0] as String).invoke(ex)
      }
    }

    DevNative.a5()
  }

  private fun initialize_Complete() {
    // A nonzero native result is treated as failure; this needs the activity to still be attached.
    if (DevNative.a1(this, activity!!.applicationContext) != 0) {
      listener.initializeFailed("KML2 initialization failed")
    } else {
      listener.initializeCompleted()
    }
  }

  /**
   * Marks a caller-supplied tag as connected without calling connect.
   */
  fun setNfcTag(tag: Tag) {
    this.tag = tag
    isoDep = IsoDep.get(tag)
    connected.set(true)
  }

  /**
   * Uses a link the caller already holds; tag is left null.
   */
  fun setNfcIsoDep(isoDep: IsoDep) {
    this.tag = null
    this.isoDep = isoDep
    connected.set(true)
  }

  companion object{
    /**
     * The key array is filled before the native library loads, on first use of the class.
     */
    init {
      initBuildKeys()
      System.loadLibrary("agnos")
    }

    // Round keys for decryptString (placeholder values).
    private lateinit var buildKeys: IntArray

    @JvmStatic
    fun initBuildKeys(){
      // Eighteen entries, matching round keys 0 to 15 plus the two output keys at 16 and 17 used
      // by decryptString.
      buildKeys = IntArray(18)
    }

    // Runs the block and rethrows the cause of any failure, or the failure itself.
    private fun <T> unwrapped(block: () -> T): T {
      try {
        return block()
      } catch (e: Throwable) {
        // Reflection failures arrive as InvocationTargetException, whose cause is the real
        // exception.
        throw e.cause ?: e
      }
    }

    // Decodes an obfuscated string of the given length into out[0].
    private fun decryptString(length: Int, encoded: IntArray, out: Array<Any?>) {
      val state = KeyTables()
      val block = CharArray(4)
      // Each int carries two 16-bit chars, so there is room for every encoded value before
      // trimming to length.
      val result = CharArray(encoded.size * 2)
      val intType = Int::class.javaPrimitiveType!!

      val sizing = IntArray(buildKeys.size)
      for (i in sizing.indices) {
        val key = buildKeys[i]
        sizing[i] = unwrapped {
          val method = MethodCache.lookup(-844574050) ?: run {
            val threadTime = SystemClock.currentThreadTimeMillis()
            MethodCache.resolve(
                    54889 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 26,
                    TextUtils.indexOf("", "", 0, 0).toChar(), 581081913, false, "g",
                    arrayOf<Class<*>>(intType))
          }
          (method as Method).invoke(null, key) as Int
        }
      }
      val roundKeys = IntArray(sizing.size)

      // Each build key is passed through a static method looked up by MethodCache, and the results
      // become the round keys.
      val schedule = IntArray(buildKeys.size)
      for (i in schedule.indices) {
        val key = buildKeys[i]
        schedule[i] = unwrapped {
          val method = MethodCache.lookup(-844574050) ?: run {
            val first = 54888 - TextUtils.indexOf("", "")
            val second = 26 - Color.blue(0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            MethodCache.resolve(first, second,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(), 581081913, false, "g",
                    arrayOf<Class<*>>(intType))
          }
          (method as Method).invoke(null, key) as Int
        }
      }
      System.arraycopy(schedule, 0, roundKeys, 0, sizing.size)

      state.index = 0
      while (state.index < encoded.size) {
        val pos = state.index
        // Two ints form one block split into four chars, then recombined into left and right
        // 32-bit halves.
        block[0] = (encoded[pos] shr 16).toChar()
        block[1] = encoded[pos].toChar()
        block[2] = (encoded[pos + 1] shr 16).toChar()
        block[3] = encoded[pos + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        //Feistel
        KeyTables.permute(roundKeys)
        // Each of 16 rounds XORs left with its round key, substitutes it, combines it through a
        // reflective call into the new right half, and shifts right into left.
        for (round in 0 until 16) {
          state.left = state.left xor roundKeys[round]
          val mixed = KeyTables.substitute(state.left)
          val next = unwrapped {
            val method = MethodCache.lookup(977547341) ?: run {
              val maxVolume = AudioTrack.getMaxVolume()
              MethodCache.resolve(Color.green(0) + 34161, View.resolveSize(0, 0) + 34,
                      (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                      -716277270, false, "j",
                      arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, mixed, state, state) as Int
          }
          state.left = state.right
          state.right = next
        }
        // The last swap is undone, and keys 16 and 17 are XORed into the right and left halves.
        val oldLeft = state.left
        state.left = state.right
        state.right = oldLeft
        val outRight = oldLeft xor roundKeys[16]
        state.right = outRight
        val outLeft = state.left xor roundKeys[17]
        state.left = outLeft
        block[0] = (outLeft ushr 16).toChar()
        block[1] = outLeft.toChar()
        block[2] = (outRight ushr 16).toChar()
        block[3] = outRight.toChar()
        KeyTables.permute(roundKeys)
        val at = state.index
        // The four output chars go to result starting at twice the current index.
        result[at * 2] = block[0]
        result[at * 2 + 1] = block[1]
        result[at * 2 + 2] = block[2]
        result[at * 2 + 3] = block[3]
        //proceed to next
        unwrapped {
          val method = MethodCache.lookup(200611189) ?: run {
            val uptime = SystemClock.uptimeMillis()
            MethodCache.resolve((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 74297,
                    30 - android.os.Process.getGidForName(""),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -453026606, false, "l",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        }
      }
      // Only the first length chars become the string in out[0].
      out[0] = String(result, 0, length)
    }

    @JvmStatic
    fun displayToastOnUi(dev: Dev, msg: String) {
      showToast(dev,msg)
    }
    private fun showToast(dev: Dev, msg: String) {
      Toast.makeText(dev.activity!!.applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun runDetectionLoop(dev: Dev) {
      detectionLoop(dev)
    }

    // Watches the current IsoDep and reports removal once it disconnects.
    private fun detectionLoop(dev: Dev) {
      // This is a busy loop that relies on yield only, and it stops through
      // mTerminationRequested or an interrupt of its thread.
      while (!dev.mTerminationRequested.get() && !Thread.currentThread().isInterrupted) {
        // Reads isoDep once per pass so a concurrent clear by the removal listener cannot turn
        // into a null access.
        val tech = dev.isoDep
        if (tech != null) {
          var isConnected = false
          try {
            isConnected = tech.isConnected
          } catch (ex: SecurityException) {
            // Treated as not connected.
          }

          if (!isConnected) {
            // Only the pass that flips connected from true to false reports removal. A link
            // already marked down, for example by a failed sendApdu, is not reported again.
            if (dev.connected.compareAndSet(true, false)) {
              // Only in case the state was changed, inform the host.
              dev.tagListener.onTagRemoved()
            }
          }
        }
        // Yields rather than sleeping, so the loop spins until termination or an interrupt.
        Thread.yield()
      }
    }
  }
}
