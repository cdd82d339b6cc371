/*
 * Records a failed video's file name as excluded, then clears that file from the repository state.
 */
package be.zallelin.kiosk.ui

import be.zallelin.kiosk.data.HomeMediaRepository

import java.io.File

import kotlinx.coroutines.flow.update

class VideoFailedRef(private val ref: HomeMediaRepository) :
    (File) -> Unit by { failed ->
        ref.excludedFileNames.update { it + failed.name }
        /**
         * A different current video is left untouched.
         */
        ref.state.update { m -> if (m.video == failed) m.copy(video = null) else m }
    }
