/*
 * Robolectric tests of importing a .pkpass archive through the app's own screens, from the Import
 * drawer entry to the stored pass. chooseInImport zips the given entries into a cache file and
 * opens the chooser. It then answers the chooser the way the system picker would, with that file's
 * URI. The tests read the result back from the pass service and the snackbar. One test imports a
 * pass with a logo and a translation; the other imports an archive that has no pass.json.
 */
package com.lanranix.cardkeeper.ui.open

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanranix.cardkeeper.app
import com.lanranix.cardkeeper.freshWorkManager
import com.lanranix.cardkeeper.boardingPassJson
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.pkpass
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.waitForText
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    @Before
    fun setUp() = freshWorkManager()

    /** Drawer -> Import -> the chooser, answered with [files] zipped as the system would. */
    private fun chooseInImport(vararg files: Pair<String, ByteArray>) {
        // The result intent can only carry a URI, so the archive has to exist as a real file for
        // the import to read it back.
        val file = File(app.cacheDir, "chosen.pkpass").apply { writeBytes(pkpass(*files)) }
        rule.openDrawerEntry("Import")
        rule.onNodeWithText("Choose .pkpass file").performClick()
        val activity = shadowOf(rule.activity)
        // This fails if the click did not start an activity for result; the next line checks that
        // it asked to open a document.
        val chooser = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.intent.action)
        // receiveResult hands RESULT_OK and the file URI to whatever started the chooser, just as
        // a returning picker would.
        activity.receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    /**
     * first() takes only the flow's current list, so the call returns at once instead of waiting
     * for later changes.
     */
    private fun storedPasses() = runBlocking { app.component.pkPassService().listPasses("").first() }

    @Test
    fun chosenPassIsStoredWithImagesAndTranslationsAndListedInItems() {
        // A real 4x4 PNG is encoded so that the stored logo can be compared byte for byte further
        // down.
        val logo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        chooseInImport(
            // The barcodes array is the pass's own choice; the single barcode is a fallback for older readers.
            "pass.json" to boardingPassJson().replace("\"barcode\":", "\"barcodes\": [{\"format\": \"PKBarcodeFormatCode128\", \"message\": \"BP-1-128\", \"messageEncoding\": \"iso-8859-1\"}], \"barcode\":").toByteArray(),
            "logo.png" to logo,
            "en.lproj/pass.strings" to "\"from_label\" = \"From\";".toByteArray(),
        )
        // Waiting for the snackbar makes sure the import has finished before the store is read.
        rule.waitForText("Imported Boarding pass to Oslo")
        // single() fails if the import stored no pass or more than one.
        val pass = storedPasses().single()
        assertEquals("From", pass.translation?.get("from_label"))
        assertEquals("BP-1-128", pass.barcode?.message)
        // The logo file the pass points to must hold exactly the bytes that were zipped.
        assertTrue(logo.contentEquals(File(pass.logoPath!!).readBytes()))

        rule.openDrawerEntry("Items")
        rule.waitForText("Boarding pass to Oslo")
    }

    @Test
    fun zipWithoutPassJsonShowsErrorAndStoresNothing() {
        // The archive holds a logo and nothing else, so pass.json is missing.
        chooseInImport("logo.png" to byteArrayOf(1, 2, 3))
        rule.waitForText("Import failed: pass.json missing")
        // The failed import leaves no partial pass behind.
        assertEquals(emptyList<Any>(), storedPasses())
    }
}
