/*
 * Declares the single request that fetches a pass from its web service.
 */
package com.lanranix.cardkeeper.pkpass.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * A pass's web service; the URL is the whole address WebServiceUrlBuilder gives.
 */
interface PkPassApi {
    /**
     * Returns the raw Response, so callers read the status and bytes themselves; no Gson
     * conversion applies.
     */
    @GET
    suspend fun getPass(
        @Url url: String,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>
}
