/*
 * Base for data-bound fragments that keeps one inflated view per fragment instance. onCreateView
 * reuses that view across view recreations, and onDestroy drops it. The one-time hooks run in
 * onViewCreated only on the first call after creation or after onDestroy, while the per-view hooks
 * run on every call. The global* values come lazily from the binding's root, so they can't be read
 * before onCreateView.
 */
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
import androidx.fragment.app.FragmentActivity
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity

abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : BaseNavFragment() {

    /**
     * Outlives onDestroyView, so a fragment coming back from the back stack gets the same view
     * back.
     */
    private var rootView: View? = null
    @JvmField
    protected var initialized = false

    @JvmField
    val diComponent = DIComponent()

    lateinit var binding: T

    @JvmField
    protected val globalContext: Lazy<Context> = lazy {
        binding.root.context
    }

    protected val globalActivity: Lazy<Activity> = lazy {
        globalContext.value as Activity
    }

    protected val mainActivity: Lazy<MainActivity> = lazy {
        // Throws ClassCastException if the host activity is not MainActivity.
        globalActivity.value as MainActivity
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data binding stores the binding on its root under this tag; bind() is the fallback when
        // the tag is missing.
        if (rootView != null) {
            // Reuse the previously inflated view and its binding
            binding = rootView!!.getTag(R.id.dataBinding) as T?
                ?: DataBindingUtil.bind(rootView!!)!!

            // A view may have only one parent, so it is detached before the fragment manager adds
            // it again.
            val parent = rootView!!.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }

            return rootView
        } else {

            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            rootView = binding.root
            return binding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reset together with rootView, so a later onCreateView inflates a fresh view and the
        // one-time hooks run again.
        initialized = false
        rootView = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!initialized) {
            initialized = true
            initViewModel()
            onFirstViewCreated()
            onViewCreatedOneTime()
        }

        onViewReady()
        onViewCreatedEverytime()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected open fun onFirstViewCreated() {}

    protected open fun onViewReady() {}

    protected open fun initViewModel() {}

    protected open fun onViewCreatedOneTime() {}

    protected open fun onViewCreatedEverytime() {}

    override fun onResume() {
        super.onResume()
        if (isHidden) onResumeHidden()
    }

    protected open fun onResumeHidden() {}

    /**
     * Runs block now if this fragment's view exists.
     */
    fun onViewReady(block: () -> Unit) {
        // If the view is null, the block is dropped and not queued.
        if (view != null) block()
    }

    fun withActivity(doOperation: (FragmentActivity) -> Unit) {
        // Runs only while the fragment is added and its activity is non-null.
        activity?.let { if (isAdded) doOperation(it) }
    }
}
