/*
 * Stores each config message as a Base64 string of its protobuf encoding under its own preference
 * key, and reads it back with the same message adapter. The private get and put helpers do all the
 * encoding, so every typed getter and setter shares one format. Reads fall back to a freshly built
 * message when the key is absent or the stored value cannot be decoded.
 */
package com.stripe.jvmcore.storage

import android.content.SharedPreferences
import android.util.Base64
import com.squareup.wire.ProtoAdapter
import com.stripe.proto.model.config.MagstripeConfig
import com.stripe.proto.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb

/**
 * The SDK's settings kept in shared preferences: each config as its encoded message, read back as
 * the message's defaults while none has been stored (or what is stored can't be read).
 */
class SharedPrefs(private val preferences: SharedPreferences) {
    fun getLpmConfig(): LpmConfigPb = get(LPM_CONFIG, LpmConfigPb.ADAPTER) ?: LpmConfigPb()

    fun putLpmConfig(config: LpmConfigPb) = put(LPM_CONFIG, LpmConfigPb.ADAPTER, config)

    fun getTippingConfig(): TippingConfigPb = get(TIPPING_CONFIG, TippingConfigPb.ADAPTER) ?: TippingConfigPb()

    fun putTippingConfig(config: TippingConfigPb) = put(TIPPING_CONFIG, TippingConfigPb.ADAPTER, config)

    fun getMagstripeConfig(): MagstripeConfig = get(MAGSTRIPE_CONFIG, MagstripeConfig.ADAPTER) ?: MagstripeConfig()

    fun putMagstripeConfig(config: MagstripeConfig) = put(MAGSTRIPE_CONFIG, MagstripeConfig.ADAPTER, config)

    fun getCheckoutAppsConfig(): ApiCheckoutAppsConfig =
        get(CHECKOUT_APPS_CONFIG, ApiCheckoutAppsConfig.ADAPTER) ?: ApiCheckoutAppsConfig()

    fun putKeyProfileName(name: String) {
        preferences.edit().putString(KEY_PROFILE_NAME, name).apply()
    }

    /**
     * Anything thrown by Base64 or the adapter, such as a malformed string or truncated bytes, is
     * caught and turned into null, so callers get defaults instead of an error.
     */
    private fun <M> get(key: String, adapter: ProtoAdapter<M>): M? =
        preferences.getString(key, null)?.let { encoded ->
            runCatching { adapter.decode(Base64.decode(encoded, Base64.NO_WRAP)) }.getOrNull()
        }

    /**
     * apply() writes to disk in the background, but a get right after it already sees the new
     * string; NO_WRAP on both sides keeps the string on one line.
     */
    private fun <M> put(key: String, adapter: ProtoAdapter<M>, value: M) {
        preferences.edit().putString(key, Base64.encodeToString(adapter.encode(value), Base64.NO_WRAP)).apply()
    }

    private companion object {
        const val LPM_CONFIG = "lpm_config"
        const val TIPPING_CONFIG = "tipping_config"
        const val MAGSTRIPE_CONFIG = "magstripe_config"
        const val CHECKOUT_APPS_CONFIG = "checkout_apps_config"
        const val KEY_PROFILE_NAME = "key_profile_name"
    }
}
