// Stand-in for speedviewlib's PointerSpeedometer (not served here): a dial from 0 to 100 whose needle,
// the indicator set on it, points at the speed set on it; with tremble on, the needle shakes a little.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator
import kotlin.math.min
import kotlin.random.Random

class PointerSpeedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private var indicator: ImageIndicator? = null
    /**
     * Off here by default; the library's gauges tremble by default.
     */
    private var withTremble = false
    var speed = 0f
        private set

    fun setIndicator(indicator: ImageIndicator) {
        this.indicator = indicator
        invalidate()
    }

    fun setWithTremble(withTremble: Boolean) {
        this.withTremble = withTremble
        invalidate()
    }

    fun setSpeedAt(speed: Float) {
        this.speed = speed.coerceIn(0f, MAX_SPEED)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) * 0.9f
        paint.strokeWidth = radius / 10
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, START_ANGLE, SWEEP_ANGLE, false, paint)
        val trembling = withTremble && speed > 0
        // The library animates small random moves of up to its tremble degree around the speed;
        // this stub redraws every 100 ms within 1 either side.
        val shown = if (trembling) (speed + Random.nextFloat() * 2 - 1).coerceIn(0f, MAX_SPEED) else speed
        indicator?.draw(canvas, cx, cy, radius, START_ANGLE + SWEEP_ANGLE * shown / MAX_SPEED)
        if (trembling) postInvalidateDelayed(100)
    }

    private companion object {
        const val MAX_SPEED = 100f
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
    }
}
