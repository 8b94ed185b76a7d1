/*
 * Preview data for scanned codes: raw strings of the kinds the app parses, and createScannedCode,
 * which wraps any of them in a ScannedCodeEntity.
 */
package com.lanranix.cardkeeper.util

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ResultParser
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity

/** Sample values for the previews; all data here is made up. */
const val sampleTel = "TEL:+15555550100"

/**
 * S holds the network name, T the security type and P the password, and a double semicolon ends
 * the code.
 */
const val sampleWifi = "WIFI:S:Sample Network;T:WPA;P:sample-password;;"

/** A driver licence in the AAMVA text format: the header, then one data element per line. */
const val sampleLicense =
    "@\n\u001e\rANSI 636000100002DL00410160ZZ02010012" +
        "DLDAQS1234567\n" +
        "DCSRIVERA\n" +
        "DACALEX\n" +
        "DADJORDAN\n" +
        "DBB04151990\n" +
        "DBA04152030\n" +
        "DAG12 EXAMPLE ROAD\n" +
        "DAISPRINGFIELD\n" +
        "DAJOR\n" +
        "DAK970000000\n" +
        "DCGUSA\r"

/**
 * id, createdAt and title are fixed, so two samples share id 1. codeType is what ZXing's parser
 * returns for the value, for example TEL for sampleTel.
 */
fun createScannedCode(
    barcodeFormat: BarcodeFormat = BarcodeFormat.QR_CODE,
    barcodeValue: String,
): ScannedCodeEntity =
    ScannedCodeEntity(
        id = 1,
        barcodeFormat = barcodeFormat,
        code = barcodeValue,
        createdAt = 0L,
        title = "Sample code",
        // The type a scan of this value gets.
        codeType = ResultParser.parseResult(Result(barcodeValue, null, null, barcodeFormat)).type,
    )
