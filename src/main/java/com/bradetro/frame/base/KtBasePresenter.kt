package com.bradetro.frame.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * @describe MVP Presenter基类
 * A ViewModel, so it survives configuration changes, and a lifecycle observer of its page. The
 * model is created from the first generic argument M.
 */
abstract class KtBasePresenter<M : KtBaseModel, V : KtBaseContract.IBaseUi> : ViewModel(), LifecycleObserver {

    /**
     * Set by attachView; a recreated page attaches itself again, replacing the old one.
     */
    lateinit var ui: V
        private set

    /**
     * Created on first access from the first generic argument of the nearest parameterized
     * superclass, through its public no-argument constructor.
     */
    val model: M by lazy { createModel() }

    /**
     * Takes IBaseUi rather than V because pages hold the presenter through an out-projected type.
     */
    @Suppress("UNCHECKED_CAST")
    fun attachView(view: KtBaseContract.IBaseUi) {
        // The cast is unchecked: a view that is not a V fails only later, where ui is used as V.
        ui = view as V
    }

    /**
     * Called by the page after its views are set up.
     */
    open fun onStartFromFragment() {
    }

    override fun onCleared() {
        super.onCleared()
        // Reading model creates it if it was never used, only so that it can be cleared.
        model.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createModel(): M {
        var cls: Class<*>? = javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                // Only a concrete class counts. A type variable or parameterized argument is
                // skipped, and the search moves up a level.
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*>) {
                    return arg.getDeclaredConstructor().newInstance() as M
                }
            }
            cls = cls.superclass
        }
        // With no concrete argument anywhere, M gets a plain KtBaseModel. Using it as a narrower M
        // throws ClassCastException at that point.
        return KtBaseModel() as M
    }
}
