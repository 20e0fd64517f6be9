/*
 * Provides a fragment base that inflates its layout through a delegated view binding and then
 * hands view setup to subclasses in a fixed order. Android calls onCreateView, then onViewCreated,
 * which runs initView and then afterViewCreated. The class also offers px and dp conversions.
 */
package com.braberio.watermelon.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {

    open fun afterViewCreated() {

    }

    /** The fragment's binding, as the subclasses name it. */
    val viewBinding: VB
        get() = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createViewWithBinding(inflater, container)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view,savedInstanceState)
        afterViewCreated()
    }

    /**
     * 将px值转换为dp值
     * @param px px值
     * @return dp值
     */
    fun pxToDp(px: Float ): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest whole number. For
        // example, 25 px at density 2.0 gives 12.5 + 0.5 = 13.
        return (px / scale + 0.5f).toInt()
    }

    fun  dpToPx( dp:Float):Int{
        // requireActivity throws when the fragment is not attached, so call this only while the
        // fragment is attached.
        return  AutoSizeUtils.dp2px(requireActivity(),dp)
    }
}
