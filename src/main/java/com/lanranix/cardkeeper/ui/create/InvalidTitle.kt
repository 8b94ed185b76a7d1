/*
 * Save outcome for a blank title, which is checked before the text.
 */
package com.lanranix.cardkeeper.ui.create

data object InvalidTitle : SaveResult()
