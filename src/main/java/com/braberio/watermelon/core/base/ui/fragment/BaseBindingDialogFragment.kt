/*
 * Provides a dialog fragment base that inflates its layout through a delegated view binding and
 * makes the dialog window's own background transparent. Android calls onCreateView, which builds
 * the binding, and then onViewCreated, which runs initView and then afterViewCreated.
 */
package com.braberio.watermelon.core.base.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {

    /** The fragment's binding, as the subclasses name it. */
    val viewBinding: VB
        get() = binding

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun afterViewCreated() { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = createViewWithBinding(inflater, container)
        // ColorDrawable(0) is a fully transparent color, so only the layout's own background
        // shows. The ?. calls skip this when no dialog or window exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before afterViewCreated, so the after hook can rely on views that initView
        // has set up.
        initView(view, savedInstanceState)
        afterViewCreated()
    }
}
