package com.bradetro.frame.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    /**
     * The binding class is the second generic argument of the owner's nearest parameterized
     * superclass (Page<P, VB>); its static inflate(LayoutInflater, ViewGroup, boolean) is called.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        owner: Any,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        var cls: Class<*>? = owner.javaClass
        // Stops at the first parameterized superclass. If there is none, cls ends null and the !!
        // below throws.
        while (cls != null && cls.genericSuperclass !is ParameterizedType) {
            cls = cls.superclass
        }
        val type = cls!!.genericSuperclass as ParameterizedType
        // A type variable in this position fails this cast.
        val vbClass = type.actualTypeArguments[1] as Class<VB>
        // javaPrimitiveType gives boolean, not Boolean, to match the static inflate signature.
        val method = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return method.invoke(null, inflater, parent, attachToParent) as VB
    }
}
