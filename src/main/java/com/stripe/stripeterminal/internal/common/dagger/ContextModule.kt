package com.stripe.stripeterminal.internal.common.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import java.io.File

/**
 * Provides the app's [Context] and the directory the SDK keeps its files in.
 */
@Module
class ContextModule(private val context: Context) {
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideFilesDirectory(): File = context.filesDir

    @Provides
    fun provideAppDataAbsolutePath(filesDirectory: File): String = filesDirectory.absolutePath
}
