/*
 * Base model that collects RxJava subscriptions in one CompositeDisposable so onCleared can cancel
 * them together.
 */
package com.bradetro.frame.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @describe MVP模型Model基类
 */
open class KtBaseModel{

    val compositeDisposable = CompositeDisposable()

    /**
     * 有相应的生命周期融合操作
     */
    open fun onCleared(){
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()   //切断所有任务
        }
    }

    /**
     * 添加一阶段的disposable
     */
    fun addDisposable(disposable: Disposable?){
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }
}
