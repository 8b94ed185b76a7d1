/*
 * Save outcome carrying the exception thrown while storing the code.
 */
package com.lanranix.cardkeeper.ui.create

data class Failure(val e: Throwable) : SaveResult()
