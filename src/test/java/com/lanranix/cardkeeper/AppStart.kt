/*
 * Robolectric test that starts the app the way a launcher would and saves a screenshot. It asks
 * the package manager for the launch intent and runs that activity. It then idles the main looper
 * so that pending work such as the first frame runs. Last, it draws the decor view into an ARGB
 * bitmap and writes it as a PNG. The NATIVE graphics mode is what makes that drawing produce real
 * pixels.
 */
package com.lanranix.cardkeeper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): opens the launcher activity that the manifest names, through the
 * app's Application, and writes what it shows to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // !! throws NullPointerException when the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // createBitmap throws if the decor view has not been laid out and its width or
                // height is still 0.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // The path is relative to the working directory, and the target folder must
                // already exist, or opening the stream throws.
                File("target/app-start.png").outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }
    }
}
