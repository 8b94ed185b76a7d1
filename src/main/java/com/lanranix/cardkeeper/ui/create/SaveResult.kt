/*
 * Sealed base for the outcomes that CreateViewModel publishes through saveResult.
 */
package com.lanranix.cardkeeper.ui.create

sealed class SaveResult
