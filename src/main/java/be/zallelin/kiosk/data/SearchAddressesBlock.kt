/*
 * Searches addresses by sending the query as the q parameter and returning only the results list.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.searchAddressesBlock(query: String): List<AddressResult> {
        val url = buildUrl("addresses").addQueryParameter("q", query).build()
        return getJson(url, AddressResults.serializer()).results
    }
