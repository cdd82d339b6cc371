/*
 * Holds the settings used by transactions, keeping them in three places. The Settings object lives
 * in a companion field. Most configs go through SharedPrefs on every get or set. Payment method
 * specs stay in memory for each instance, and load searches them by type.
 */
package com.stripe.transaction

import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.proto.model.config.MagstripeConfig
import com.stripe.proto.terminal.terminal.pub.message.config.ApiCheckoutAppsConfig
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.proto.terminal.terminal.pub.message.config.TippingConfigPb
import com.stripe.stripeterminal.external.models.PaymentMethodType

/** Default implementation of [SettingsRepository], uses Shared Preferences to store value  */
class DefaultSettingsRepository(private val sharedPrefs: SharedPrefs) : SettingsRepository {

  companion object {
    /**
     * A companion field, so every repository instance reads and writes the same Settings.
     */
    private var _settings: Settings = Settings.DEFAULT
  }

  override var settings: Settings
    get() = _settings
    set(value) {
      _settings = value
    }

  override val checkoutAppsConfig: ApiCheckoutAppsConfig
    get() = sharedPrefs.getCheckoutAppsConfig()

  override var lpmConfig: LpmConfigPb
    get() = sharedPrefs.getLpmConfig()
    set(value) = sharedPrefs.putLpmConfig(value)

  override var tippingConfig: TippingConfigPb
    get() = sharedPrefs.getTippingConfig()
    set(value) = sharedPrefs.putTippingConfig(value)

  override fun setKeyProfileName(value: String?) {
    // A null profile name is stored as an empty string.
    sharedPrefs.putKeyProfileName(value ?: "")
  }

  override var magstripeConfig: MagstripeConfig
    get() = sharedPrefs.getMagstripeConfig()
    set(value) = sharedPrefs.putMagstripeConfig(value)

  /**
   * Starts null; until assigned, load returns null for every type.
   */
  override var paymentMethodSpecs: PaymentMethodSpecs? = null

  override suspend fun load(paymentMethodType: PaymentMethodType): PaymentMethodSpec? {
    // Returns the first spec whose type equals the typeName of paymentMethodType, or null if
    // nothing matches or the specs are unset.
    return paymentMethodSpecs?.payment_method_specs?.find { paymentMethodSpec ->
      paymentMethodSpec.type == paymentMethodType.typeName
    }
  }
}
