/*
 * Tests a DelegatingProvider subclass whose DelegateFactory supplies a ContentDelegate. The
 * delegate's store gives the content URI and the ContentValues key that inserts are read from, and
 * its file holds the content that openFile serves. The provider is attached to the application
 * with attachInfo before use. insert writes the bytes found under the key into the file and
 * returns the URI, or returns null when the key is absent.
 */
package com.s.hv

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegatingProviderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val configUri: Uri = Uri.parse("content://test.provider/config")

    /** A provider whose delegate keeps its content in [contentFile], taking inserts under "payload". */
    private inner class Provider(private val contentFile: File) : DelegatingProvider() {
        // Provider is an inner class so that the delegate's store can return the test's configUri.
        override fun getDelegateFactory() = DelegateFactory {
            object : ContentDelegate {
                override fun getStore() = object : ContentStore {
                    override fun getUri(): Uri = configUri
                    override fun getInsertKey(): String = "payload"
                }
                override fun getFile(): File = contentFile
            }
        }
    }

    /** Reads what openFile serves (the descriptor is left open: closing one needs java.io opened to Robolectric). */
    private fun read(provider: Provider) = FileInputStream(provider.openFile(configUri, "r")!!.fileDescriptor).readBytes()

    @Test
    fun insertReplacesTheContentAndOpenFileServesIt() {
        // The file starts with the single byte 9, so the first read shows that existing content is
        // served before any insert.
        val file = File(folder.root, "config.pb").apply { writeBytes(byteArrayOf(9)) }
        val provider = Provider(file).apply { attachInfo(RuntimeEnvironment.getApplication(), null) }
        assertArrayEquals(byteArrayOf(9), read(provider))

        assertEquals(configUri, provider.insert(configUri, ContentValues().apply { put("payload", byteArrayOf(1, 2, 3)) }))
        assertArrayEquals(byteArrayOf(1, 2, 3), read(provider))
        // Nothing under the insert key: no insert, the content stays.
        assertNull(provider.insert(configUri, ContentValues().apply { put("other", byteArrayOf(4)) }))
        assertArrayEquals(byteArrayOf(1, 2, 3), read(provider))
        // Only config.pb remains in the folder: the insert replaced the file's contents and left
        // no other file beside it.
        assertEquals(listOf("config.pb"), folder.root.list()!!.toList())
    }
}
