/*
 * Gives each screen a typed view binding: onCreate reads the binding class from the subclass's
 * type argument, calls its static inflate(LayoutInflater) reflectively, and shows its root.
 */
package com.talrolia.club.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the type argument and sets it as the content view. Callers use
 * both `binding` and `getBinding()`, so the property getter is renamed on the JVM.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    @get:JvmName("requireBinding")
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the concrete class extends BaseActivity directly with a concrete binding
        // type; otherwise this cast fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }

    fun getBinding(): VB = binding
}
