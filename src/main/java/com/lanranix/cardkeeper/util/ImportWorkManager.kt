/*
 * Starts pass imports in the background and lets callers follow them. importPass enqueues a
 * one-time ImportWorker with the uri as a string in its input data and returns the request id,
 * which getWorkInfo turns into a flow of that job's state.
 */
package com.lanranix.cardkeeper.util

import android.content.Context
import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Runs pass imports as WorkManager jobs (ImportWorker).
 */
class ImportWorkManager @Inject constructor(private val context: Context) {
    fun importPass(uri: Uri): UUID {
        val request = OneTimeWorkRequestBuilder<ImportWorker>()
            .setInputData(workDataOf(ImportWorker.KEY_URI to uri.toString()))
            .build()
        // This is a plain enqueue, not unique work, so importing the same uri twice runs two jobs.
        WorkManager.getInstance(context).enqueue(request)
        return request.id
    }

    /**
     * The flow emits null while WorkManager knows no work with this id.
     */
    fun getWorkInfo(id: UUID): Flow<WorkInfo?> = WorkManager.getInstance(context).getWorkInfoByIdFlow(id)
}
