package com.lanranix.cardkeeper.common

/**
 * The app's version as the manifest gives it, and whether this is a debuggable build.
 */
data class BuildInfo(
    val versionName: String,
    val isDebug: Boolean
)
