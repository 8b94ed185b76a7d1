/*
 * Typed readers for raw barcode text, built on ZXing's ResultParser. The private parse wraps the
 * string in a Result tagged QR_CODE, with no raw bytes or points, and asks ZXing for its parsed
 * form. Each public conversion then casts with as?, so it returns that subtype or null.
 */
package com.lanranix.cardkeeper.util.extensions

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult

/**
 * Each conversion runs ZXing's result parsers on the text and is null when the text is not of
 * that kind.
 */
private fun String.parse(): ParsedResult =
    ResultParser.parseResult(Result(this, null, null, BarcodeFormat.QR_CODE))

/**
 * For example, "TEL:+15555550100".toTel() gives a TelParsedResult, while toWifi() on the same text
 * gives null.
 */
fun String.toTel(): TelParsedResult? = parse() as? TelParsedResult

fun String.toParsedUri(): URIParsedResult? = parse() as? URIParsedResult

fun String.toAddressBook(): AddressBookParsedResult? = parse() as? AddressBookParsedResult

fun String.toEmail(): EmailAddressParsedResult? = parse() as? EmailAddressParsedResult

/**
 * Each conversion parses again, so trying several of them on one string repeats the work.
 */
fun String.toWifi(): WifiParsedResult? = parse() as? WifiParsedResult
