/*
 * Turns one integer selector, fixed at construction, into a single-argument function over Any?, so
 * one class can serve as many different callbacks. Each call casts the argument to the type its
 * branch expects and returns that branch's result. A caller must therefore pair each selector with
 * an argument of the matching type, or the cast throws ClassCastException. Selectors 0 to 2 do
 * their own work, 3 to 28 hand the argument to a library member, and every other value, negatives
 * included, reaches the final branch with a ReaderInputOption.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.i18n.Lang
import com.s.kt.can
import com.sdk.application.As
import com.sdk.application.Connect
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.hardware.reactive.ReaderInfoRepository
import com.stripe.jvmcore.restclient.RestResponse
import com.stripe.offlinemode.forwarding.OfflineRestService
import com.stripe.offlinemode.forwarding.RestResponseHandlerKt
import com.stripe.offlinemode.helpers.DefaultOfflineConfigHelper
import com.stripe.offlinemode.storage.DefaultOfflineDatabaseProvider
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.dagger.ErrorReporterModule
import com.stripe.stripeterminal.dagger.JackrabbitModule
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession
import dagger.Lazy
import java.time.LocalDate
import app.messages.DutchStrings
import app.messages.EnglishStrings
import app.messages.FrenchStrings
import app.messages.GermanStrings
import okhttp3.Interceptor

/**
 * The selector is read on each invoke and never changes, so one instance always runs the same
 * branch.
 */
class CaseDispatcher(private val selector: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (selector) {
        // Gives the following day; plusDays rolls over month and year ends, so the last day of a
        // month yields the first day of the next.
        0 -> (arg as LocalDate).plusDays(1)
        1 -> {
            // This branch only checks that arg is a Long, throwing otherwise, then discards it and
            // yields Unit.
            arg as Long
            Unit
        }
        // Each of the four languages picks its string set, and the branch returns that set's
        // label(). The when has no else, so if Lang gains a value this branch must gain one too.
        2 -> when (arg as Lang) {
            Lang.NL -> DutchStrings
            Lang.FR -> FrenchStrings
            Lang.EN -> EnglishStrings
            Lang.DE -> GermanStrings
        }.label()
        // From here through 28, each branch only casts arg and returns whatever the named member
        // returns. A List<*> cast checks that arg is a List but not what its elements are.
        3 -> can.a(arg as List<*>)
        4 -> Connect.a(arg as As)
        5 -> DeviceListenerRegistryImpl.w(arg as DeviceListenerWrapper)
        6 -> DeviceListenerRegistryImpl.f(arg as DeviceListenerWrapper)
        7 -> DeviceListenerRegistryImpl.a(arg as DeviceListenerWrapper)
        8 -> DeviceListenerRegistryImpl.S(arg as DeviceListenerWrapper)
        9 -> DeviceListenerRegistryImpl.W(arg as DeviceListenerWrapper)
        10 -> DeviceListenerRegistryImpl.P(arg as DeviceListenerWrapper)
        11 -> DeviceListenerRegistryImpl.H(arg as DeviceListenerWrapper)
        12 -> DeviceListenerRegistryImpl.C(arg as DeviceListenerWrapper)
        13 -> ReaderInfoRepository.a(arg as ReaderInfoRepository.KeyType)
        14 -> OfflineRestService.a(arg as Interceptor)
        15 -> RestResponseHandlerKt.b(arg as RestResponse.ServerError)
        16 -> RestResponseHandlerKt.a(arg as RestResponse.ServerError)
        17 -> DefaultOfflineConfigHelper.a(arg as OfflineConfigPb.AccountOfflineConfigPb)
        18 -> DefaultOfflineConfigHelper.g(arg as OfflineConfigPb.AccountOfflineConfigPb)
        19 -> DefaultOfflineConfigHelper.e(arg as OfflineConfigPb.AccountOfflineConfigPb)
        20 -> DefaultOfflineConfigHelper.d(arg as OfflineConfigPb.AccountOfflineConfigPb)
        21 -> DefaultOfflineConfigHelper.b(arg as OfflineConfigPb.AccountOfflineConfigPb)
        22 -> DefaultOfflineConfigHelper.c(arg as OfflineConfigPb.AccountOfflineConfigPb)
        23 -> DefaultOfflineConfigHelper.f(arg as OfflineConfigPb.AccountOfflineConfigPb)
        24 -> DefaultOfflineDatabaseProvider.a(arg as androidx.room.a0_2)
        25 -> Terminal.Companion.a(arg as TerminalSession)
        26 -> ErrorReporterModule.a(arg as Throwable)
        27 -> JackrabbitModule.b(arg as Lazy<*>)
        // The else after this branch catches every selector outside 0 to 28, so a wrong selector
        // fails there with a cast error rather than being rejected.
        28 -> ConnectionConfiguration.a(arg as List<*>)
        else -> ReaderInputOptions.a(arg as ReaderInputOptions.ReaderInputOption)
    }
}
