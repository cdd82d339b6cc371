/*
 * Posts a QuoteRequest as JSON to the quotes path and decodes the reply as a Quote.
 */
package be.zallelin.kiosk.data

internal suspend fun HttpKioskBackend.createQuoteBlock(request: QuoteRequest): Quote {
    val url = buildUrl("quotes").build()
    return postJson(url, QuoteRequest.serializer(), request, Quote.serializer())
}
