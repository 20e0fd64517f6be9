package com.braberio.watermelon.core.base.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * 控制态fragment
 *
 */
abstract class BaseControlFragment<VB : ViewBinding>  : BaseBindingFragment<VB>() {

    /**
     * An empty default lets subclasses skip overriding initView.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    /** Hook run once the view is set up; empty by default. */
    open fun initData() {
    }
}
