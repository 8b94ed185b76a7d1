/*
 * Unit tests for small pass rules: color parsing, the web service URL and whether a pass can be
 * updated, and the HTTP log level chosen per build type.
 */
package com.lanranix.cardkeeper.pkpass.model

import com.lanranix.cardkeeper.common.BuildInfo
import com.lanranix.cardkeeper.di.PkPassModule
import com.lanranix.cardkeeper.util.WebServiceUrlBuilder
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test

class PassRulesTest {
    /**
     * The literal is a Long outside the Int range; toInt keeps its bits, which gives opaque black
     * as an ARGB Int.
     */
    private val black = 0xFF000000.toInt()

    @Test
    fun parseHexColorReadsRgbAndHexElseBlack() {
        // 0, 51 and 102 become 0x00, 0x33 and 0x66, with alpha set to 0xFF; the spaces around the
        // hex form are trimmed.
        assertEquals(0xFF003366.toInt(), parseHexColor("rgb(0, 51, 102)"))
        assertEquals(0xFFFFCC00.toInt(), parseHexColor(" #ffcc00 "))
        // The input is the assertion message, so a failure names the string; out-of-range
        // channels, short hex and missing channels all fall back to black.
        listOf(null, "", "blue", "rgb(300, 0, 0)", "#FFF", "rgb(1, 2)").forEach { assertEquals(it, black, parseHexColor(it)) }
    }

    @Test
    fun updateUrlNeedsServiceAndTokenAndJoinsOneSlash() {
        val pass = PkPassModel(
            id = "S1", description = "d", organizationName = "o", passTypeIdentifier = "pass.t", serialNumber = "S1",
            webServiceURL = "https://service.example/api/", authenticationToken = "token",
        )
        // The base's trailing slash is not doubled: the base is followed by v1/passes, the pass
        // type and the serial.
        assertEquals("https://service.example/api/v1/passes/pass.t/S1", WebServiceUrlBuilder.buildUrl(pass))
        assertEquals(
            WebServiceUrlBuilder.buildUrl(pass),
            WebServiceUrlBuilder.buildUrl(pass.copy(webServiceURL = "https://service.example/api")),
        )
        // A null URL, or a token of only spaces, makes the pass not updatable and the URL empty.
        listOf(pass.copy(webServiceURL = null), pass.copy(authenticationToken = " ")).forEach {
            assertEquals(false, canBeUpdated(it))
            assertEquals("", WebServiceUrlBuilder.buildUrl(it))
        }
    }

    @Test
    fun httpLoggingShowsBodiesOnlyInDebugBuilds() {
        assertEquals(HttpLoggingInterceptor.Level.BODY, PkPassModule.provideLevel(BuildInfo("1.0", isDebug = true)))
        assertEquals(HttpLoggingInterceptor.Level.NONE, PkPassModule.provideLevel(BuildInfo("1.0", isDebug = false)))
    }
}
