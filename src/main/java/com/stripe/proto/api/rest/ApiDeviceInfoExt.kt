/*
 * Flattens an ApiDeviceInfo message into form fields on an OkHttp FormBody.Builder, building every
 * key by passing the field name through wrapWith with the caller's context. Scalar fields are
 * always added through toString(), while enum and nested-message fields are added only when
 * non-null. Nested messages go to the matching extension object's add function, with a context
 * built the same way, so their keys nest under this message's key. The builder itself is returned
 * so calls can chain.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody

internal object ApiDeviceInfoExt {

    fun FormBody.Builder.addApiDeviceInfo(message: ApiDeviceInfo, context: String): FormBody.Builder {
        val device_class = message.device_class
        if (device_class != null) {
            // Enum fields are sent by constant name, not by their numeric proto value.
            add("device_class".wrapWith(context), device_class.name)
        }
        add("device_uuid".wrapWith(context), message.device_uuid.toString())
        val hardware_model = message.hardware_model
        if (hardware_model != null) {
            with(ApiHardwareModelExt) {
                // The labeled receiver is needed because inside with(...) the implicit this is the
                // extension object, not the form builder being filled.
                this@addApiDeviceInfo.addApiHardwareModel(hardware_model, "hardware_model".wrapWith(context))
            }
        }
        val app_model = message.app_model
        if (app_model != null) {
            with(ApiApplicationModelExt) {
                this@addApiDeviceInfo.addApiApplicationModel(app_model, "app_model".wrapWith(context))
            }
        }
        add("device_ip".wrapWith(context), message.device_ip.toString())
        add("host_hw_version".wrapWith(context), message.host_hw_version.toString())
        add("host_os_version".wrapWith(context), message.host_os_version.toString())
        add("hostname".wrapWith(context), message.hostname.toString())
        val connectivity_source = message.connectivity_source
        if (connectivity_source != null) {
            add("connectivity_source".wrapWith(context), connectivity_source.name)
        }
        add("bbpos_firmware".wrapWith(context), message.bbpos_firmware.toString())
        add("bbpos_base_config".wrapWith(context), message.bbpos_base_config.toString())
        add("bbpos_key_profile".wrapWith(context), message.bbpos_key_profile.toString())
        add("bbpos_rom".wrapWith(context), message.bbpos_rom.toString())
        add("stripe_config_hash".wrapWith(context), message.stripe_config_hash.toString())
        val location = message.location
        if (location != null) {
            with(ApiLocationExt) {
                this@addApiDeviceInfo.addApiLocation(location, "location".wrapWith(context))
            }
        }
        add("rom_version".wrapWith(context), message.rom_version.toString())
        add("base_config_version".wrapWith(context), message.base_config_version.toString())
        add("hardware_variant".wrapWith(context), message.hardware_variant.toString())
        add("firmware_version".wrapWith(context), message.firmware_version.toString())
        return this
    }
}
