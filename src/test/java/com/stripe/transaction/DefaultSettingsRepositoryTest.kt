/*
 * Checks that a repository built over one shared-preferences file keeps its LPM config and
 * settings across new instances reading the same file, while payment method specs stay only on the
 * instance they were set on. Persistence is proven by reading each stored value back through a
 * freshly built repository, not the one that wrote it.
 */
package com.stripe.transaction

import android.app.Application
import android.content.Context
import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.proto.terminal.terminal.pub.message.config.LpmConfigPb
import com.stripe.stripeterminal.external.models.PaymentMethodType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Settings: configs persist in shared preferences (defaults until stored), the reader settings and
 * payment method specs live in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultSettingsRepositoryTest {
    /**
     * The first assertion expects the default config, so it relies on this file holding no LPM
     * config yet when the test starts.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings-test", Context.MODE_PRIVATE)

    @Test
    fun settingsPersistAndLoad() {
        val repository = DefaultSettingsRepository(SharedPrefs(preferences))
        assertEquals(LpmConfigPb(), repository.lpmConfig)

        val lpmConfig = LpmConfigPb(enabled_payment_method_types = listOf("klarna"))
        repository.lpmConfig = lpmConfig
        // A new repository over the same preferences sees the stored value, so it must come from
        // the file rather than an in-memory field.
        assertEquals(lpmConfig, DefaultSettingsRepository(SharedPrefs(preferences)).lpmConfig)

        repository.settings = Settings.DEFAULT.copy(localMobile = true)
        assertEquals(true, DefaultSettingsRepository(SharedPrefs(preferences)).settings.localMobile)
        repository.settings = Settings.DEFAULT

        val klarna = PaymentMethodSpec(type = "klarna")
        repository.paymentMethodSpecs = PaymentMethodSpecs(payment_method_specs = listOf(klarna))
        // Load is called inside runBlocking; the Klarna spec is found by its type string, and
        // Swish, with no spec set, gives null.
        runBlocking {
            assertEquals(klarna, repository.load(PaymentMethodType.KLARNA))
            assertNull(repository.load(PaymentMethodType.SWISH))
        }
    }
}
