// Stand-in for speedviewlib's ImageIndicator (not served here): a needle drawn from an image, from the dial's
// centre towards its edge.
package com.github.anastr.speedviewlib.components.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

class ImageIndicator(context: Context, private val image: Drawable) {
    /** degree: clockwise from 3 o'clock, as Canvas arcs count; the image points up. */
    fun draw(canvas: Canvas, cx: Float, cy: Float, radius: Float, degree: Float) {
        val halfWidth = radius / 16
        image.setBounds((cx - halfWidth).toInt(), (cy - radius).toInt(), (cx + halfWidth).toInt(), cy.toInt())
        canvas.save()
        canvas.rotate(degree + 90, cx, cy)
        image.draw(canvas)
        canvas.restore()
    }
}
