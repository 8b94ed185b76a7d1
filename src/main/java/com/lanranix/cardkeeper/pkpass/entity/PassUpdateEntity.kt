/*
 * One auto-update flag per pass id; saving it again replaces the old flag.
 */
package com.lanranix.cardkeeper.pkpass.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PassUpdateEntity(
    @PrimaryKey val passId: String,
    val shouldAutoUpdate: Boolean
)
