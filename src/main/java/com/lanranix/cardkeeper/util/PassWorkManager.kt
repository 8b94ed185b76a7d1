/*
 * Schedules and cancels the background refresh of each pass. Both methods derive the same unique
 * name from the pass id, for example "update-FL-0001", so cancel stops exactly the job that
 * schedule started.
 */
package com.lanranix.cardkeeper.util

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Keeps one periodic PassUpdateWorker per pass, named "update-<passId>".
 */
class PassWorkManager @Inject constructor(private val context: Context) {
    fun schedule(passId: String) {
        // The job runs at most once in each 12-hour interval.
        val request = PeriodicWorkRequestBuilder<PassUpdateWorker>(12, TimeUnit.HOURS)
            .setInputData(workDataOf(PassUpdateWorker.KEY_PASS_ID to passId))
            .build()
        // With UPDATE, calling schedule again for a pass that already has a job updates that job
        // instead of adding a second one.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(workName(passId), ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun cancel(passId: String) {
        WorkManager.getInstance(context).cancelUniqueWork(workName(passId))
    }

    companion object {
        fun workName(passId: String) = "update-$passId"
    }
}
