// A plain stand-in for the device camera: no camera library is served here. It gives a preview
// view (an ImageView showing the last frame), keeps a zoom value, and hands each frame that a test
// or a try feeds it to the registered listener, as a camera's image analysis would.

package com.lanranix.cardkeeper.stubs.camera

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

object StandInCamera {
    var zoom: Float = 0f

    private var preview: ImageView? = null
    private var listener: ((Bitmap) -> Unit)? = null

    /** A new preview view for [context]; it shows the frames fed from now on. */
    fun previewView(context: Context): View = ImageView(context).also { preview = it }

    /** Frames go to [listener] until it is replaced; null stops them. */
    fun setFrameListener(listener: ((Bitmap) -> Unit)?) {
        this.listener = listener
    }

    fun feed(bitmap: Bitmap) {
        preview?.setImageBitmap(bitmap)
        listener?.invoke(bitmap)
    }
}
