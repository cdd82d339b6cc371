/*
 * Runs the address search under the setup path, passing the admin PIN to the request builder and
 * returning only the results list.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.searchSetupAddressesBlock(
        query: String,
        adminPin: String,
    ): List<AddressResult> {
        val url = buildUrl("setup", "addresses").addQueryParameter("q", query).build()
        val request = requestBuilder(url, adminPin).get().build()
        return execute(request) { response ->
            parse(response, AddressResults.serializer())
        }.results
    }
