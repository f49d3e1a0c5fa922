package com.valtetec.gps.map.navigation.locations.ui.fragments.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity

abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : BaseNavFragment() {

    /**
     * Kept past onDestroyView and cleared only in onDestroy, so returning from the back stack
     * reuses the same view.
     */
    private var rootView: View? = null
    private var initialized = false

    protected val diComponent = DIComponent()

    protected var binding: T? = null

    /**
     * Cached from the first binding; accessing it before the first onCreateView throws on the null
     * binding.
     */
    protected val globalContext: Context by lazy {
        binding!!.root.context
    }

    protected val globalActivity: Activity by lazy {
        globalContext as Activity
    }

    protected val mainActivity: MainActivity by lazy {
        globalActivity as MainActivity
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView != null) {
            // Reuse the previously inflated view and its binding
            binding = rootView!!.getTag(R.id.dataBinding) as T?
                ?: DataBindingUtil.bind(rootView!!)

            // A view can have only one parent; adding it again while still attached throws
            // IllegalStateException.
            val parent = rootView!!.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }

            return rootView
        } else {

            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            rootView = binding!!.root
            return binding!!.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        initialized = false
        rootView = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onFirstViewCreated runs once per rootView lifetime, while onViewReady runs on every view
        // creation.
        if (!initialized) {
            initialized = true
            onFirstViewCreated()
        }

        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected abstract fun onFirstViewCreated()

    protected abstract fun onViewReady()
}
