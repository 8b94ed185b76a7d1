/*
 * Save outcome set after addScannedCode returns without throwing.
 */
package com.lanranix.cardkeeper.ui.create

data object SaveSuccess : SaveResult()
