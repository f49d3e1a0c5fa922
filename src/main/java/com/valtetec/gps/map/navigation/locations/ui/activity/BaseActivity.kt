/*
 * Base for data-bound activities. attachBaseContext applies the stored language to the base
 * context, then onCreate inflates the binding from the given layout and sets its root as the
 * content view. attachBaseContext runs before onCreate, so diComponent is first read there, before
 * any view exists.
 */
package com.valtetec.gps.map.navigation.locations.ui.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) : AppCompatActivity() {

    protected val diComponent by lazy {
        DIComponent()
    }

    /**
     * Inflated with no parent on first access, which onCreate triggers through setContentView;
     * later reads return the same instance.
     */
    val binding: T by lazy {
        DataBindingUtil.inflate<T>(
            layoutInflater,
            layoutId,
            null,
            false
        )
    }

    protected fun showToast(message: String) {
        try {
            runOnUiThread {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Errors are reported under the calling activity's class name instead of being
            // rethrown.
            AppUtils.recordException("showToast : ${this.javaClass.simpleName}", e)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val language =  diComponent.stateStore.getLanguageCode()

        // Apply the stored language to the base context before the activity uses it
        var newContext = newBase
        // A null base context is passed to super unchanged.
        newContext?.let { context ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                val locale = Locale(language)
                Locale.setDefault(locale)
                val configuration = context.resources.configuration
                configuration.setLocale(locale)
                configuration.setLayoutDirection(locale)
                // On API 24 and up the locale goes into a new configuration context, which
                // replaces the base passed to super.
                newContext = context.createConfigurationContext(configuration)
            } else {
                val locale = Locale(language)
                Locale.setDefault(locale)
                val config = context.resources.configuration
                config.locale = locale
                config.setLayoutDirection(locale)
                // Older versions update the existing resources in place, so the original context
                // is passed on.
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            }
        }

        super.attachBaseContext(newContext)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }
}
