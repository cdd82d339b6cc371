/*
 * Carries the data sent with an AIDL request and hashes it in the data-class style. For deviceInfo
 * and versionInfo, the hash adds the Int returned by a no-argument method found by reflection, not
 * their hashCode. The class and method names for those calls are stored as int arrays. The
 * companion's decrypt turns them back into strings on every hashCode call, running a 16-round
 * block transform over pairs of ints. Its round keys come from subkeys through one reflected
 * method, and it moves through the input with another.
 */
package com.s.hr

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.s.eh.KeyTables
import com.s.reflect.MethodCache
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import java.lang.reflect.Method

/**
 * Context sent along with an AIDL request, including the identity of its caller.
 */
data class AidlRequestContext(
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentId: Long,
    val callerIdentity: AidlCallerIdentity
) {

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash in
        // declaration order, and Int overflow wraps silently. For example, requestId, sessionToken
        // and localIpAddress with hashes h1, h2 and h3 give ((h1 * 31 + h2) * 31 + h3) * 31 before
        // deviceInfoValue is added.
        var result = ((requestId.hashCode() * 31 + sessionToken.hashCode()) * 31 + localIpAddress.hashCode()) * 31
        // The values for deviceInfo and versionInfo come from a method resolved by its encoded class and method name.
        val deviceInfoValue = try {
            // View.combineMeasuredStates(0, 0) is 0, so the length is 40, exactly the chars
            // produced by the 20 ints below.
            val classNameLength = View.combineMeasuredStates(0, 0) + 40
            val encodedClassName = intArrayOf(-1661539004, -1975295104, -1794955401, -1578317296, -1419373513,
                -791056853, -549909004, -1742079316, 1656995351, 1696227861, -1180788521, -88579335, -1429198852,
                -259334586, -135561210, 1199289940, -1248965533, 187405193, -276575721, 2117979430)
            val className = arrayOfNulls<Any>(1)
            decrypt(classNameLength, encodedClassName, className)
            val type = Class.forName(className[0] as String)
            val methodNameLength = TextUtils.getCapsMode("", 0, 0) + 8
            val encodedMethodName = intArrayOf(-849799504, -718769308, -188904501, -1193608565)
            val methodName = arrayOfNulls<Any>(1)
            decrypt(methodNameLength, encodedMethodName, methodName)
            // The method is found by name with no parameters and must return an Int, or the cast
            // throws.
            type.getMethod(methodName[0] as String).invoke(deviceInfo) as Int
        } catch (e: Throwable) {
            // Reflection wraps a callee's exception in InvocationTargetException, so its cause is
            // rethrown to surface the original error. Failures with no cause are thrown as they
            // are.
            throw e.cause ?: e
        }
        result = (result + deviceInfoValue) * 31
        val versionInfoValue = try {
            // Shifting the key repeat delay right by 16 gives 0 for any delay below 65536, so 43
            // of the 44 chars decoded from the 22 ints are kept.
            val classNameLength = 43 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val encodedClassName = intArrayOf(-1661539004, -1975295104, -1794955401, -1578317296, -1419373513,
                -791056853, -549909004, -1742079316, 1656995351, 1696227861, -1180788521, -88579335, -1429198852,
                -259334586, 1095938771, 2076385624, 726910862, -170436544, 915456993, 2004294273, -1047192170,
                1404905210)
            val className = arrayOfNulls<Any>(1)
            decrypt(classNameLength, encodedClassName, className)
            val type = Class.forName(className[0] as String)
            // resolveSizeAndState(0, 0, 0) returns 0, so 8 chars are kept; this method-name array
            // is the same as in the deviceInfo branch.
            val methodNameLength = 8 - View.resolveSizeAndState(0, 0, 0)
            val encodedMethodName = intArrayOf(-849799504, -718769308, -188904501, -1193608565)
            val methodName = arrayOfNulls<Any>(1)
            decrypt(methodNameLength, encodedMethodName, methodName)
            type.getMethod(methodName[0] as String).invoke(versionInfo) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // parentId enters last among the plain fields; the caller identity's hash is then added
        // without a final multiply.
        result = ((result + versionInfoValue) * 31 + parentId.hashCode()) * 31
        return callerIdentity.hashCode() + result
    }

    companion object {
        // Subkeys of the string cipher; the values are placeholders.
        private var subkeys: IntArray? = IntArray(18)

        /**
         * Decodes [length] chars from [encoded] and stores the resulting string in out[0].
         */
        private fun decrypt(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Writes only out[0], so out needs at least one element. encoded must have an even
            // size, since each block reads encoded[index + 1].
            val state = KeyTables()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // Passes each subkey through a static reflected method taking one Int. It is checked
            // in MethodCache first and resolved only when lookup returns null. Only the size of
            // this result is used later, as keyCount.
            var keys = subkeys
            val intType = Integer.TYPE
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    val key = keys[index]
                    transformed[index] = try {
                        var method = MethodCache.lookup(-844574050)
                        if (method == null) {
                            val id = 54888 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.resolve(id,
                                26 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                TextUtils.indexOf("", "").toChar(), 581081913, false, "g",
                                arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // keyCount is 18 here, enough for the 16 round keys plus roundKeys[16] and
            // roundKeys[17] used after the rounds.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The same transform runs again on subkeys; these results become the round keys.
            var source = subkeys
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    val key = source[index]
                    transformed[index] = try {
                        var method = MethodCache.lookup(-844574050)
                        if (method == null) {
                            val id = 54888 - TextUtils.getTrimmedLength("")
                            val friction = ViewConfiguration.getScrollFriction()
                            method = MethodCache.resolve(id,
                                (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 25,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 581081913, false, "g",
                                arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.position = 0
            // Each pass handles one block of two ints and yields four chars. state.position counts
            // ints, so block k starts at position 2k and fills chars 4k to 4k+3.
            while (state.position < encoded.size) {
                val index = state.position
                // Splitting into 16-bit chars and joining them again restores each int, because
                // toChar keeps only the low 16 bits and drops the sign bits from shr.
                block[0] = (encoded[index] shr 16).toChar()
                block[1] = encoded[index].toChar()
                block[2] = (encoded[index + 1] shr 16).toChar()
                block[3] = encoded[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called once before the rounds and once after, so roundKeys passes through it
                // twice per block.
                KeyTables.reverseKeys(roundKeys)
                // Each round XORs the left half with that round's key, scrambles it, and combines
                // it with state through a reflected method. The old right half then becomes left
                // and the result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = KeyTables.scramble(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MethodCache.lookup(977547341)
                        if (method == null) {
                            method = MethodCache.resolve((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34161,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), -716277270, false, "j",
                                arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back. XOR then mixes roundKeys[16]
                // into the new right half and roundKeys[17] into the new left half.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                KeyTables.reverseKeys(roundKeys)
                val position = state.position
                decoded[position * 2] = block[0]
                decoded[position * 2 + 1] = block[1]
                decoded[position * 2 + 2] = block[2]
                decoded[position * 2 + 3] = block[3]
                // Moves state.position on to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.lookup(200611189)
                    if (method == null) {
                        method = MethodCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 74298,
                            31 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), -453026606, false, "l",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts the decoded chars to length, dropping any unused tail of the last block; a
            // length beyond decoded.size throws.
            out[0] = String(decoded, 0, length)
        }
    }
}
