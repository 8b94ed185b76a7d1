/*
 * Builds the URL for fetching a pass's update from its web service base, type identifier and id,
 * or returns an empty string when the pass cannot be updated.
 */
package com.lanranix.cardkeeper.util

import com.lanranix.cardkeeper.pkpass.model.PkPassModel
import com.lanranix.cardkeeper.pkpass.model.canBeUpdated

/**
 * Utility class to construct a URL to update the given pass.
 */
object WebServiceUrlBuilder {
    fun buildUrl(pass: PkPassModel): String {
        if (!canBeUpdated(pass)) {
            return ""
        }
        // A trailing slash is dropped so joining with "/v1" never yields a double slash.
        val baseUrl = if (pass.webServiceURL!!.endsWith("/")) {
            pass.webServiceURL!!.removeSuffix("/")
        } else {
            pass.webServiceURL
        }

        return "$baseUrl/v1/passes/${pass.passTypeIdentifier}/${pass.id}"
    }
}
