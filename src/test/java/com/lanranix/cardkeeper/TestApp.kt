/*
 * Helpers shared by the UI and job tests. app reads the current Robolectric application, and
 * freshWorkManager gives each test its own WorkManager. openDrawerEntry and waitForText drive the
 * Compose UI. pkpass and boardingPassJson build an in-memory .pkpass archive that can be passed to
 * PkPassService.importPass.
 */
package com.lanranix.cardkeeper

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Test helpers shared by the job tests: the app under test, the drawer, .pkpass files. */
val app: CardKeeperApplication get() = ApplicationProvider.getApplicationContext()

/**
 * WorkManager keeps its instance in statics, which outlive Robolectric's fresh app of each test:
 * this gives the test a WorkManager of its own app, configured by that app.
 */
fun freshWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)

/**
 * Entries are found by content description, and useUnmergedTree reaches the entry's own node even
 * when a parent merges its semantics; waitForIdle lets the navigation settle before the caller
 * asserts.
 */
fun ComposeTestRule.openDrawerEntry(label: String) {
    onNodeWithContentDescription("Open menu").performClick()
    onNodeWithContentDescription(label, useUnmergedTree = true).performClick()
    waitForIdle()
}

/**
 * Polls until any node carries the text and throws once timeoutMillis has passed; it does not
 * check that the node is displayed.
 */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitUntil(timeoutMillis) { onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }

/** A .pkpass zip holding the given files. */
fun pkpass(vararg files: Pair<String, ByteArray>): ByteArray {
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        files.forEach { (name, bytes) ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(bytes)
            zip.closeEntry()
        }
    }
    // The bytes are read only after use has closed the zip, because closing writes the end of the
    // archive; bytes taken earlier would not form a valid zip.
    return out.toByteArray()
}

/**
 * Without a webServiceURL, both the URL and the token are left out. The trailing comma sits inside
 * the interpolation, so the JSON is valid either way. serialNumber and gate change only those
 * values, and the barcode message stays BP-1-MESSAGE.
 */
fun boardingPassJson(serialNumber: String = "BP-1", gate: String = "A1", webServiceURL: String? = null) = """
    {"formatVersion": 1, "passTypeIdentifier": "pass.example.boarding", "serialNumber": "$serialNumber",
     "teamIdentifier": "TEAM", "organizationName": "Example Air", "description": "Boarding pass to Oslo",
     "foregroundColor": "rgb(255, 255, 255)", "backgroundColor": "rgb(0, 51, 102)", "labelColor": "#FFCC00",
     ${if (webServiceURL != null) "\"webServiceURL\": \"$webServiceURL\", \"authenticationToken\": \"token-123456789012\"," else ""}
     "barcode": {"format": "PKBarcodeFormatQR", "message": "BP-1-MESSAGE", "messageEncoding": "iso-8859-1", "altText": "BP-1"},
     "boardingPass": {"transitType": "PKTransitTypeAir",
       "headerFields": [{"key": "gate", "label": "GATE", "value": "$gate"}],
       "primaryFields": [{"key": "from", "label": "from_label", "value": "SFO"}, {"key": "to", "label": "TO", "value": "OSL"}]}}
""".trimIndent()
