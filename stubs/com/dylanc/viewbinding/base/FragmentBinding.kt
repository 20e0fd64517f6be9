// Stand-in for ViewBindingKTX viewbinding-base (com.dylanc.viewbinding.base, JitPack only): a fragment's view
// binding, inflated by reflection from the ViewBinding type argument of the fragment's class and dropped when
// the fragment's view is destroyed.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = requireNotNull(_binding) { "The property of binding has been destroyed." }

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        @Suppress("UNCHECKED_CAST")
        val vb = inflateBinding(javaClass, inflater, container) as VB
        _binding = vb
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The view's lifecycle ends before the fragment's onDestroyView runs, which may still use the
                // binding: it is dropped after that, on the main looper, as the library does.
                android.os.Handler(android.os.Looper.getMainLooper()).post { if (_binding === vb) _binding = null }
            }
        })
        return vb.root
    }

    private fun inflateBinding(start: Class<*>, inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var clazz: Class<*>? = start
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        val inflate = arg.getMethod("inflate", LayoutInflater::class.java,
                            ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        return inflate.invoke(null, inflater, container, false) as ViewBinding
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${start.name}")
    }
}
