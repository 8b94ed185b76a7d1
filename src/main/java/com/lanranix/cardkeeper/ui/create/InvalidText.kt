/*
 * Save outcome reported when the code text is blank or whitespace-only.
 */
package com.lanranix.cardkeeper.ui.create

data object InvalidText : SaveResult()
