// Stand-in for zhpan's IndicatorView (not served here): one dot per page, the selected one in the checked
// colour, in a view as wide as its dots need; it follows the ViewPager it is set up with.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class IndicatorOptions {
    var pageSize = 0
}

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val options = IndicatorOptions()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var checkedColor = Color.DKGRAY
    private var currentPage = 0

    fun setCheckedColor(color: Int) {
        checkedColor = color
        invalidate()
    }

    fun selectPage(position: Int) {
        currentPage = position
        invalidate()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // Unlike the library, the page count is not read from the pager's adapter; set
        // options.pageSize.
        selectPage(viewPager.currentItem)
        // Each call adds one more listener; the library removes its old one first.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectPage(position)
        })
    }

    /** As wide as its dots need: each as wide as the view is high, half a dot between two. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((8 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(resolveSize(height * (3 * options.pageSize - 1) / 2, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        val step = radius * 3
        val first = (width - step * (options.pageSize - 1)) / 2f
        for (page in 0 until options.pageSize) {
            paint.color = if (page == currentPage) checkedColor else Color.LTGRAY
            canvas.drawCircle(first + page * step, radius, radius, paint)
        }
    }
}
