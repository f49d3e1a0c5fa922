package servicestmp

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import billing.BillingManager
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator
import com.hypersoft.billing.enums.BillingState
import com.valtetec.gps.map.navigation.locations.helpers.firebase.RemoteConfiguration
import com.zhpan.indicator.IndicatorView
import config.AppConfig
import network.NetworkConnectivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.BillingStateHolder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ServicesTmpTest {
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test fun remoteConfig() {
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        n8.e_2.c()
        val rc = RemoteConfiguration(NetworkConnectivity(true))
        var r: Boolean? = null
        rc.fetchRemoteConfig { r = it }
        await { r != null }
        assertEquals(true, r)
        assertEquals(1, AppConfig.splashInterstitialMode)
        assertEquals(1, AppConfig.bannerSatelliteView)
        assertEquals(3, AppConfig.adClickLimit)
        r = null
        rc.fetchRemoteConfig { r = it }
        await { r != null }
        assertEquals(true, r)
        r = null
        RemoteConfiguration(NetworkConnectivity(false)).fetchRemoteConfig { r = it }
        assertEquals(false, r)
    }

    @Test fun billing() {
        val m = BillingManager(RuntimeEnvironment.getApplication())
        val got = ArrayList<Pair<Boolean, Boolean>>()
        m.e(listOf("remove_ads")) { s, p, _ -> got += s to p }
        assertEquals(listOf(true to false), got)
        assertEquals(BillingState.CONSOLE_PRODUCTS_NOT_EXIST, BillingStateHolder.billingState)
        m.getClient().purchase("remove_ads")
        m.e(m.requestBuilder().productIdsList, m.purchaseCallback!!)
        assertEquals(true to true, got.last())
        m.e(emptyList()) { s, p, msg -> got += s to p; assertEquals("Product Ids list cannot be empty", msg) }
        assertEquals(BillingState.EMPTY_PRODUCT_ID_LIST, BillingStateHolder.billingState)
    }

    @Test fun views() {
        val ctx = RuntimeEnvironment.getApplication()
        val sp = PointerSpeedometer(ctx, null)
        sp.setIndicator(ImageIndicator(ctx, ColorDrawable(Color.RED)))
        sp.setSpeedAt(50f)
        sp.layout(0, 0, 200, 200)
        val bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        sp.draw(Canvas(bmp))
        // needle at 50 points straight up
        assertEquals(Color.RED, bmp.getPixel(100, 40))
        sp.setSpeedAt(0f); val b2 = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888); sp.draw(Canvas(b2))
        for (y in 0 until 200 step 20) println((0 until 200 step 10).joinToString("") { if (b2.getPixel(it, y) == Color.RED) "#" else if (b2.getPixel(it,y)==0) "." else "o" })
        assertNotEquals(Color.RED, b2.getPixel(100, 40))
        val pager = ViewPager(ctx)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, o: Any) = view === o
            override fun instantiateItem(c: android.view.ViewGroup, p: Int): Any = View(ctx).also { c.addView(it) }
        }
        val iv = IndicatorView(ctx, null)
        iv.options.pageSize = 3
        iv.setupWithViewPager(pager)
        iv.setCheckedColor(Color.BLUE)
        pager.currentItem = 2
        iv.layout(0, 0, 100, 10)
        val b3 = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888); iv.draw(Canvas(b3))
        assertEquals(Color.BLUE, b3.getPixel(80, 5))
        assertEquals(Color.LTGRAY, b3.getPixel(50, 5))
    }
}
