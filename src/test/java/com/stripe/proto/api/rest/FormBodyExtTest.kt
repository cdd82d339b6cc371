/*
 * Checks the generated form and query encoders for REST API messages. Nested message fields are
 * flattened into bracketed keys under a prefix, enum fields are written by name, and list fields
 * become repeated bracketed keys. Results are read back by name from the built form body or URL.
 */
package com.stripe.proto.api.rest

import com.stripe.proto.api.rest.ApiDeviceInfoExt.addApiDeviceInfo
import com.stripe.proto.api.rest.ApiSimulatedHardwareExt.addApiSimulatedHardware
import com.stripe.proto.api.rest.GetPaymentRecordRequestExt.addGetPaymentRecordRequest
import com.stripe.proto.api.rest.RetrieveReaderRequestExt.addRetrieveReaderRequest
import com.stripe.proto.model.common.MobileOS
import com.stripe.proto.model.common.VerifoneThirdPartyHardware
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class FormBodyExtTest {
    /**
     * Pairs each field name with its value; a name that repeats keeps only its last value.
     */
    private fun FormBody.toMap() = (0 until size).associate { name(it) to value(it) }

    @Test
    fun deviceInfoFlattensNestedMessagesUnderBracketedKeys() {
        val info = ApiDeviceInfo(
            device_uuid = "uuid-1",
            hardware_model = ApiHardwareModel(
                cots_hardware = ApiCOTSHardware(model = "Pixel", manufacturer = "Google", mobile_os = MobileOS.ANDROID),
            ),
            app_model = ApiApplicationModel(app_id = "be.kiosk", app_version = "1.2"),
            location = ApiLocation(country = "BE"),
            hardware_variant = "HARDWARE_VARIANT_NOT_SET",
        )
        // The prefix "device_info" wraps every key, and each nesting level adds one more bracketed
        // segment.
        val form = FormBody.Builder().addApiDeviceInfo(info, "device_info").build().toMap()
        assertEquals("uuid-1", form["device_info[device_uuid]"])
        // device_class was never set, yet it is sent as INVALID, and connectivity_source likewise
        // goes out as UNKNOWN, so unset enum fields appear with their default names.
        assertEquals("INVALID", form["device_info[device_class]"])
        assertEquals("Pixel", form["device_info[hardware_model][cots_hardware][model]"])
        assertEquals("ANDROID", form["device_info[hardware_model][cots_hardware][mobile_os]"])
        assertEquals("be.kiosk", form["device_info[app_model][app_id]"])
        assertEquals("1.2", form["device_info[app_model][app_version]"])
        assertEquals("BE", form["device_info[location][country]"])
        assertEquals("UNKNOWN", form["device_info[connectivity_source]"])
    }

    @Test
    fun simulatedHardwareSendsOnlyTheSetBranchAtTopLevel() {
        // An empty prefix puts keys at the top level without brackets, and the map equality shows
        // that no other field of the message is sent.
        val form = FormBody.Builder()
            .addApiSimulatedHardware(ApiSimulatedHardware(verifone_third_party_hardware = VerifoneThirdPartyHardware.M425), "")
            .build().toMap()
        assertEquals(mapOf("verifone_third_party_hardware" to "M425"), form)
    }

    @Test
    fun queryEncodersAddIdAndEachExpandEntry() {
        // Both encoders append to one URL builder; the second gets a null id.
        val url = "https://api.example.invalid/v1/terminal/readers".toHttpUrl().newBuilder()
            .addRetrieveReaderRequest(RetrieveReaderRequest(id = "tmr_1", expand = listOf("location", "settings")), "")
            .addGetPaymentRecordRequest(GetPaymentRecordRequest(id = null), "")
            .build()
        assertEquals("tmr_1", url.queryParameter("id"))
        // Each list element becomes its own expand[] parameter, in list order.
        assertEquals(listOf("location", "settings"), url.queryParameterValues("expand[]"))
    }
}
