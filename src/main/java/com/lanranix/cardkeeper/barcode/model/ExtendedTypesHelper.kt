/*
 * Splits AAMVA-style licence text into elements keyed by three-letter ids and keeps only the name
 * fields.
 */
package com.lanranix.cardkeeper.barcode.model

/**
 * Recognises code contents that ZXing's result parsers do not know.
 */
object ExtendedTypesHelper {
    /**
     * A DriverLicenseType for a driver licence in the AAMVA text format, otherwise null.
     */
    fun matchType(text: String): Any? = parseDriverLicense(text)

    private fun parseDriverLicense(text: String): DriverLicenseType? {
        // Quick reject: the text must start with @ and contain "ANSI ".
        if (!text.startsWith("@") || !text.contains("ANSI ")) {
            return null
        }
        // Each data element sits on its own line as a three-letter id followed by its value; the
        // first element of a subfile is prefixed by the subfile type ("DL" or "ID").
        val elements = mutableMapOf<String, String>()
        // Splitting on both \n and \r leaves empty pieces for CRLF endings; they fail the length
        // test below and are skipped.
        text.split('\n', '\r').forEach { rawLine ->
            var line = rawLine.trim()
            val ansi = line.indexOf("ANSI ")
            if (ansi >= 0) {
                val subfile = Regex("(DL|ID)D[A-Z]{2}").find(line, ansi)
                // On the header line, data starts at the first DL or ID subfile id. For example,
                // "ANSI 0000DLDCSROE" matches "DLDCS" and keeps "DCSROE", while a header line with
                // no subfile id adds nothing.
                line = subfile?.let { line.substring(it.range.first + 2) } ?: return@forEach
            } else if (Regex("^(DL|ID)D[A-Z]{2}").containsMatchIn(line)) {
                line = line.substring(2)
            }
            if (line.length > 3 && Regex("^D[A-Z]{2}").containsMatchIn(line)) {
                // getOrPut keeps the first value of a repeated id; a bare three-letter id with no
                // value fails the length test.
                elements.getOrPut(line.substring(0, 3)) { line.substring(3).trim() }
            }
        }
        val familyName = elements["DCS"]
        // DCT stands in when DAC is absent; with neither a family name nor a first name, the text
        // is not treated as a licence.
        val firstName = elements["DAC"] ?: elements["DCT"]
        if (familyName == null && firstName == null) {
            return null
        }
        return DriverLicenseType(
            firstName = firstName.orEmpty(),
            middleName = elements["DAD"].orEmpty(),
            familyName = familyName.orEmpty(),
        )
    }
}
