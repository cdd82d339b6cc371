/*
 * Resolves a bracketed intent path against a NextAction. parseIntentPath turns the path after its
 * first 11 characters into lower camel case keys, and getImageUrlFromIntentPath serializes the
 * NextAction to JSON and walks those keys down to a string leaf.
 */
package com.stripe.transaction

import com.stripe.stripeterminal.external.models.NextAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object LuxeIntentPathParser {
    fun getImageUrlFromIntentPath(
        nextAction: NextAction,
        intentPath: String,
    ): String {
        val parts = parseIntentPath(intentPath)

        var jsonElement: JsonElement = Json.encodeToJsonElement(NextAction.serializer(), nextAction)
        // Every key except the last must name a nested JSON object, and a missing key throws
        // IllegalArgumentException.
        for (part in parts.dropLast(1)) {
            val host = jsonElement.jsonObject
            jsonElement =
                requireNotNull(host[part]) {
                    "jsonElement[$part] must not be null"
                }
        }

        val host = jsonElement.jsonObject
        val primitive = requireNotNull(host[parts.last()]?.jsonPrimitive)
        // The last key must hold a JSON string, otherwise require throws.
        require(primitive.isString) {
            "Expected a string for $intentPath, but got $primitive"
        }
        return primitive.content
    }

    fun parseIntentPath(intentPath: String): List<String> {
        val transformedIntentPathString = mutableListOf<String>()
        val intentPathString = StringBuilder()

        // Skip the first 11 characters of the path
        for (i in 11 until intentPath.length) {
            // Text outside brackets is dropped, and each "]" emits what followed the last "[", so
            // "[a_b][c]" gives "a_b" and "c".
            when (val char = intentPath[i]) {
                '[' -> intentPathString.clear()
                ']' -> transformedIntentPathString.add(intentPathString.toString())
                else -> intentPathString.append(char)
            }
        }

        return transformedIntentPathString.map { it.toLowerCamelCase() }
    }

    /**
     * For example, "redirect_to_url" becomes "redirectToUrl". Empty words from repeated
     * underscores and words that already start uppercase are kept as they are.
     */
    private fun String.toLowerCamelCase(): String {
        return split('_').mapIndexed { index, word ->
            if (index == 0 || word.isEmpty()) {
                word
            } else if (word[0].isLowerCase()) {
                "${word[0].titlecase()}${word.substring(1)}"
            } else {
                word
            }
        }.joinToString("")
    }
}
