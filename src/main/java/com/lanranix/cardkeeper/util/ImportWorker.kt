/*
 * Background step of a pass import. doWork reads the uri that ImportWorkManager stored under
 * KEY_URI, opens it through the content resolver and hands the stream to PkPassService.importPass.
 * Every outcome but cancellation comes back as a Result whose output data uses the companion's
 * keys.
 */
package com.lanranix.cardkeeper.util

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lanranix.cardkeeper.pkpass.service.PkPassService
import kotlinx.coroutines.CancellationException

/**
 * Imports the .pkpass file at the uri in its input data; the output says the pass's id and
 * description, or the error.
 */
class ImportWorker(
    context: Context,
    params: WorkerParameters,
    private val pkPassService: PkPassService
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val uri = inputData.getString(KEY_URI)?.let(Uri::parse)
            ?: return Result.failure(workDataOf(KEY_ERROR to "No file given"))
        return try {
            val input = applicationContext.contentResolver.openInputStream(uri)
                ?: return Result.failure(workDataOf(KEY_ERROR to "Cannot open $uri"))
            // use closes the stream whether importPass returns or throws.
            val pass = input.use { pkPassService.importPass(it) }
            Result.success(workDataOf(KEY_ID to pass.id, KEY_DESCRIPTION to pass.description))
        } catch (e: CancellationException) {
            // Rethrown so that WorkManager sees the stop as a cancellation, not as a failed
            // import.
            throw e
        } catch (e: Exception) {
            // An exception without a message falls back to toString, which still names its class.
            Result.failure(workDataOf(KEY_ERROR to (e.message ?: e.toString())))
        }
    }

    companion object {
        const val KEY_URI = "uri"
        const val KEY_ID = "id"
        const val KEY_DESCRIPTION = "description"
        const val KEY_ERROR = "error"
    }
}
