/*
 * Gives each fragment a typed view binding: onCreateView finds the binding class from the
 * subclass's type argument, inflates it reflectively and returns its root.
 */
package com.talrolia.club.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the type argument. The binding is kept after onDestroyView,
 * because some fragments read it after calling super.onDestroyView().
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // javaPrimitiveType matches the boolean parameter of the binding's inflate; false leaves
        // attaching to the fragment system, and each recreated view gets a new binding.
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }
}
