/*
 * Turns .pkpass zips into PkPassEntity rows through PkPassDao, writes their images under the app's
 * files directory, and serves stored rows as PkPassModel flows. importPass and updatePass both go
 * through readPass. It buffers the whole zip, parses pass.json with Gson, picks one pass.strings
 * translation and copies up to five images into a folder named after the serial number. The serial
 * number is also the row id, so deletePass and passDir reach the same pass. Auto-update settings
 * live in separate PassUpdateEntity rows keyed by that id.
 */
package com.lanranix.cardkeeper.pkpass.service

import android.content.Context
import com.google.gson.Gson
import com.lanranix.cardkeeper.pkpass.db.PkPassDao
import com.lanranix.cardkeeper.pkpass.entity.BarcodeStruct
import com.lanranix.cardkeeper.pkpass.entity.PassInfoStruct
import com.lanranix.cardkeeper.pkpass.entity.PassUpdateEntity
import com.lanranix.cardkeeper.pkpass.entity.PkPassEntity
import com.lanranix.cardkeeper.pkpass.model.PkPassModel
import java.io.File
import java.io.InputStream
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Reads .pkpass files into the pass database and serves the stored passes as PkPassModel.
 */
class PkPassService @Inject constructor(
    private val context: Context,
    private val pkPassDao: PkPassDao,
    private val gson: Gson
) {
    /**
     * A blank query, empty or only whitespace, lists every pass, and any other query goes to the
     * DAO's filtered listing. Each emission of the DAO flow is mapped entity by entity, so the
     * list follows the table.
     */
    fun listPasses(query: String): Flow<List<PkPassModel>> =
        (if (query.isBlank()) pkPassDao.listPkPasses() else pkPassDao.listPkPasses(query))
            .map { passes -> passes.map { it.toModel() } }

    /**
     * The DAO answers with a list, so an unknown id gives an empty list and therefore null.
     */
    fun getPass(id: String): Flow<PkPassModel?> =
        pkPassDao.getPass(id).map { it.firstOrNull()?.toModel() }

    /**
     * Stores the pass of a .pkpass zip (replacing a stored pass with the same serial number).
     * Throws IllegalArgumentException when the zip holds no pass.json; nothing is stored then.
     */
    suspend fun importPass(input: InputStream): PkPassModel {
        // readPass throws before writing anything when pass.json or its serial number is missing,
        // and the images are already on disk when the insert runs.
        val pass = readPass(input)
        pkPassDao.insertPass(pass)
        return pass.toModel()
    }

    /**
     * Replaces the stored pass with the newer version in [input], keeping its creation time.
     */
    suspend fun updatePass(input: InputStream) {
        val pass = readPass(input)
        // readPass stamps the current time, so the stored row, found by the new version's serial
        // number, gives back its creation time. first() takes one snapshot instead of following
        // the flow. Example: a pass stored at 1000 and updated at 5000 keeps created 1000, and
        // with no stored row it takes 5000.
        val created = pkPassDao.getPass(pass.id).first().firstOrNull()?.created ?: pass.created
        pkPassDao.updatePass(pass.copy(created = created))
    }

    /**
     * Removes the pass and its files, and turns its auto-update off: the caller cancels its work.
     */
    suspend fun deletePass(id: String) {
        // The row goes first, then the setting, then the folder on the IO dispatcher.
        // deleteRecursively's Boolean result is not checked, and a folder that does not exist
        // counts as removed.
        pkPassDao.delete(id)
        setAutoUpdate(id, false)
        withContext(Dispatchers.IO) { passDir(id).deleteRecursively() }
    }

    /**
     * Without a settings row the flow gives false, because `== true` turns a null into false.
     */
    fun getAutoUpdate(id: String): Flow<Boolean> =
        pkPassDao.getUpdateSettingsForPass(id).map { it.firstOrNull()?.shouldAutoUpdate == true }

    suspend fun setAutoUpdate(id: String, enabled: Boolean) {
        pkPassDao.setAutoUpdateSettings(PassUpdateEntity(passId = id, shouldAutoUpdate = enabled))
    }

    /**
     * Every character outside A-Z, a-z, 0-9, '_' and '-' becomes '_', so the id always yields a
     * single folder name: serial "ab/c.1" gives passes/ab_c_1.
     */
    private fun passDir(id: String) = File(context.filesDir, "passes/" + id.replace(unsafeChars, "_"))

    /**
     * Reads the whole zip first, so that a zip without pass.json writes no files.
     */
    private suspend fun readPass(input: InputStream): PkPassEntity = withContext(Dispatchers.IO) {
        // LinkedHashMap keeps the zip's entry order, which the last fallback in chosenStrings
        // relies on; a name seen twice keeps its last bytes.
        val files = LinkedHashMap<String, ByteArray>()
        // use closes the ZipInputStream and with it the caller's input. nextEntry returns null
        // after the last entry, which ends the sequence, and readBytes reads only the current
        // entry. The whole archive is held in memory.
        ZipInputStream(input).use { zip ->
            generateSequence { zip.nextEntry }
                .filterNot { it.isDirectory }
                .forEach { files[it.name] = zip.readBytes() }
        }
        val passJson = files["pass.json"] ?: throw IllegalArgumentException("pass.json missing")
        // Gson gives null for empty input, hence the second check; malformed JSON makes Gson throw
        // its own exception instead.
        val json = gson.fromJson(String(passJson, Charsets.UTF_8), PassJson::class.java)
            ?: throw IllegalArgumentException("pass.json is empty")
        // An empty or blank serial number counts as missing, since it would name both the row and
        // the folder.
        val serialNumber = json.serialNumber?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("serialNumber missing")

        val dir = passDir(serialNumber)
        fun image(name: String): String? {
            val bytes = files["$name@2x.png"] ?: files["$name.png"] ?: return null
            dir.mkdirs()
            return File(dir, "$name.png").apply { writeBytes(bytes) }.absolutePath
        }

        // Keys become the folder's language: "de.lproj/pass.strings" and
        // "pass/de.lproj/pass.strings" both give "de".
        val strings = files.filterKeys { it.endsWith(".lproj/pass.strings") }
            .mapKeys { it.key.removeSuffix(".lproj/pass.strings").substringAfterLast('/') }
        // Device language first, then English, then whichever strings file came first in the zip;
        // null when the zip has none.
        val chosenStrings = strings[Locale.getDefault().language] ?: strings["en"] ?: strings.values.firstOrNull()

        // Entries lacking format or message are dropped. If that leaves the list empty, barcode
        // falls back to the single legacy barcode field.
        val barcodes = json.barcodes?.mapNotNull { it.toStruct() }
        PkPassEntity(
            id = serialNumber,
            description = json.description ?: "",
            organizationName = json.organizationName ?: "",
            barcode = barcodes?.firstOrNull() ?: json.barcode?.toStruct(),
            barcodes = barcodes,
            passTypeIdentifier = json.passTypeIdentifier ?: "",
            serialNumber = serialNumber,
            logoText = json.logoText,
            expirationDate = json.expirationDate,
            relevantDate = json.relevantDate,
            backgroundColor = json.backgroundColor,
            foregroundColor = json.foregroundColor,
            labelColor = json.labelColor,
            created = System.currentTimeMillis(),
            boardingPass = json.boardingPass,
            storeCard = json.storeCard,
            generic = json.generic,
            eventTicket = json.eventTicket,
            coupon = json.coupon,
            logoPath = image("logo"),
            stripPath = image("strip"),
            footerPath = image("footer"),
            backgroundPath = image("background"),
            thumbnailPath = image("thumbnail"),
            translation = chosenStrings?.let(::parseStrings),
            webServiceURL = json.webServiceURL,
            authenticationToken = json.authenticationToken
        )
    }
}

/**
 * Of the values readPass fills in, barcodes, expirationDate, relevantDate and created do not reach
 * the model; the model's barcode is the one chosen in readPass.
 */
fun PkPassEntity.toModel() = PkPassModel(
    id = id,
    description = description,
    organizationName = organizationName,
    passTypeIdentifier = passTypeIdentifier,
    serialNumber = serialNumber,
    barcode = barcode,
    logoText = logoText,
    backgroundColor = backgroundColor,
    foregroundColor = foregroundColor,
    labelColor = labelColor,
    boardingPass = boardingPass,
    storeCard = storeCard,
    generic = generic,
    eventTicket = eventTicket,
    coupon = coupon,
    logoPath = logoPath,
    stripPath = stripPath,
    footerPath = footerPath,
    backgroundPath = backgroundPath,
    thumbnailPath = thumbnailPath,
    translation = translation,
    webServiceURL = webServiceURL,
    authenticationToken = authenticationToken
)

private val unsafeChars = Regex("[^A-Za-z0-9_-]")
/**
 * Matches "key" = "value"; with any spacing around '=' and before ';'. Inside the quotes a
 * backslash takes the next character with it, so an escaped quote does not end the string. Text
 * between matches, such as comments, is skipped.
 */
private val stringsEntry = Regex(""""((?:[^"\\]|\\.)*)"\s*=\s*"((?:[^"\\]|\\.)*)"\s*;""")
private val escape = Regex("""\\(.)""")

/**
 * Parses the `"key" = "value";` lines of a pass.strings file (UTF-16 with a byte order mark, or
 * UTF-8).
 */
private fun parseStrings(bytes: ByteArray): Map<String, String> {
    // A leading FF FE or FE FF marks UTF-16, and Charsets.UTF_16 reads that mark to pick the byte
    // order and drops it. UTF-16 text without a mark is decoded as UTF-8.
    val utf16 = bytes.size >= 2 &&
        ((bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) || (bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()))
    val text = if (utf16) String(bytes, Charsets.UTF_16) else String(bytes, Charsets.UTF_8).removePrefix("\uFEFF")
    // A key given twice keeps its last value, as associate does.
    return stringsEntry.findAll(text).associate { unescape(it.groupValues[1]) to unescape(it.groupValues[2]) }
}

/**
 * Backslash-n and backslash-t become newline and tab; any other escaped character stands for
 * itself, so backslash-quote gives a quote. Example: the characters a, backslash, backslash, n
 * become a, backslash, n, because the first match consumes both backslashes.
 */
private fun unescape(text: String) = text.replace(escape) {
    when (val c = it.groupValues[1]) {
        "n" -> "\n"
        "t" -> "\t"
        else -> c
    }
}

/**
 * pass.json as Gson reads it; everything is nullable because Gson ignores Kotlin's null checks.
 */
private class PassJson(
    val description: String?,
    val organizationName: String?,
    val passTypeIdentifier: String?,
    val serialNumber: String?,
    val logoText: String?,
    val expirationDate: String?,
    val relevantDate: String?,
    val backgroundColor: String?,
    val foregroundColor: String?,
    val labelColor: String?,
    val barcode: BarcodeJson?,
    val barcodes: List<BarcodeJson>?,
    val boardingPass: PassInfoStruct?,
    val storeCard: PassInfoStruct?,
    val generic: PassInfoStruct?,
    val eventTicket: PassInfoStruct?,
    val coupon: PassInfoStruct?,
    val webServiceURL: String?,
    val authenticationToken: String?
)

private class BarcodeJson(
    val altText: String?,
    val format: String?,
    val message: String?,
    val messageEncoding: String?
) {
    /**
     * Only format and message are required, and a barcode missing either becomes null. A missing
     * messageEncoding is filled in as iso-8859-1.
     */
    fun toStruct() = if (format != null && message != null) {
        BarcodeStruct(altText, format, message, messageEncoding ?: "iso-8859-1")
    } else {
        null
    }
}
