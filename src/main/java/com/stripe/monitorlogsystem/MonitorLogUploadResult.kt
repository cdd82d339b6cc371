/*
 * The two outcomes a MonitorLogUploadHandler's uploadData reports back.
 */
package com.stripe.monitorlogsystem

enum class MonitorLogUploadResult {
    SUCCESS,
    FAILURE,
}
