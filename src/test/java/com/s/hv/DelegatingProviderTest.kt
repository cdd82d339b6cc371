package com.s.hv

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegatingProviderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val uri = Uri.parse("content://test.provider/config")

    /** A provider whose delegate keeps its content in [file], taking inserts under "payload". */
    private inner class Provider(private val file: File) : DelegatingProvider() {
        override fun getDelegateFactory() = DelegateFactory {
            object : ContentDelegate {
                override fun getStore() = object : ContentStore {
                    override fun getUri() = uri
                    override fun getInsertKey() = "payload"
                }
                override fun getFile() = file
            }
        }
    }

    private fun read(provider: Provider) =
        ParcelFileDescriptor.AutoCloseInputStream(provider.openFile(uri, "r")).use { it.readBytes() }

    @Test
    fun insertReplacesTheContentAndOpenFileServesIt() {
        val file = File(folder.root, "config.pb").apply { writeBytes(byteArrayOf(9)) }
        val provider = Provider(file)
        assertArrayEquals(byteArrayOf(9), read(provider))

        assertEquals(uri, provider.insert(uri, ContentValues().apply { put("payload", byteArrayOf(1, 2, 3)) }))
        assertArrayEquals(byteArrayOf(1, 2, 3), read(provider))
        // Nothing under the insert key: no insert, the content stays.
        assertNull(provider.insert(uri, ContentValues().apply { put("other", byteArrayOf(4)) }))
        assertArrayEquals(byteArrayOf(1, 2, 3), read(provider))
        assertEquals(listOf("config.pb"), folder.root.list()!!.toList())
    }
}
