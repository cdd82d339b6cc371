/*
 * Adapts a kotlinx serializer into a response-decoding function that ignores the Response and
 * decodes the body text through ResponseDecoder.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.KSerializer
import okhttp3.Response

class SerializedBodyDecoder<T : Any>(

    private val serializer: KSerializer<T>,

) : (Response, String) -> T? {
    override fun invoke(response: Response, body: String): T? = ResponseDecoder.decodeBody(
        body,
        serializer,
    )
}
