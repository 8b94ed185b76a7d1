/*
 * Periodic refresh of one stored pass, scheduled by PassWorkManager with the pass id under
 * KEY_PASS_ID. doWork loads the pass once and skips passes that are gone or cannot be updated. It
 * then fetches the newest version from the pass's web service, authorised by the pass's own token,
 * and hands a 200 body to PkPassService.updatePass.
 */
package com.lanranix.cardkeeper.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanranix.cardkeeper.pkpass.api.PkPassApi
import com.lanranix.cardkeeper.pkpass.model.canBeUpdated
import com.lanranix.cardkeeper.pkpass.service.PkPassService
import java.io.IOException
import kotlinx.coroutines.flow.first

/**
 * Asks the pass's web service for a newer version and stores it; any answer but a 200 with a body
 * (304 not modified, 401, ...) leaves the stored pass as it is.
 */
class PassUpdateWorker(
    context: Context,
    params: WorkerParameters,
    private val pkPassService: PkPassService,
    private val pkPassApi: PkPassApi
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val id = inputData.getString(KEY_PASS_ID) ?: return Result.failure()
        // A pass that no longer exists is not an error: the run succeeds and is not retried.
        val pass = pkPassService.getPass(id).first() ?: return Result.success()
        // canBeUpdated is false, for example, when webServiceURL is null or the token is blank, as
        // PassRulesTest shows.
        if (!canBeUpdated(pass)) return Result.success()
        return try {
            val response = pkPassApi.getPass(
                url = WebServiceUrlBuilder.buildUrl(pass),
                authorization = "ApplePass ${pass.authenticationToken}"
            )
            val body = response.body()
            if (response.code() == 200 && body != null) {
                body.byteStream().use { pkPassService.updatePass(it) }
            }
            Result.success()
        } catch (e: IOException) {
            // Network failures make WorkManager retry this run; other exceptions are not caught
            // here.
            Result.retry()
        }
    }

    companion object {
        const val KEY_PASS_ID = "passId"
    }
}
