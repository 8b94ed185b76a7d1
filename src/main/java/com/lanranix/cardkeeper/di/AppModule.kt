/*
 * Provides build details read at runtime from the package manager and the application flags.
 */
package com.lanranix.cardkeeper.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.lanranix.cardkeeper.common.BuildInfo
import dagger.Module
import dagger.Provides

@Module
class AppModule(private val context: Context) {
    /**
     * Unscoped, so every request rebuilds BuildInfo; a null versionName becomes an empty string.
     */
    @Provides
    fun provideBuildInfo(): BuildInfo =
        BuildInfo(
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
}
