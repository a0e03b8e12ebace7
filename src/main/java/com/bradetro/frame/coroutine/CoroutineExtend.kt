package com.bradetro.frame.coroutine

import androidx.lifecycle.viewModelScope
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.bean.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val CODE_SUCCESS = 200

/**
 * A failed request: the server's code and message.
 */
class ApiException(val code: Int, msg: String?) : Exception(msg)

/**
 * launch's default error handler: a toast of the error's message.
 */
fun toastError(e: Throwable) {
    /**
     * An exception without a message shows an empty toast.
     */
    ToastUtil.show(e.message ?: "")
}

/**
 * Runs block in the presenter's viewModelScope on the main thread (Retrofit suspend calls switch
 * threads themselves), so it is cancelled when the presenter is cleared. Any exception from block
 * goes to error instead of crashing, by default a toast of its message (the server's msg for a
 * failed request); cancellation is passed on.
 */
fun KtBasePresenter<*, *>.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend (Throwable) -> Unit = { toastError(it) }
): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        }
    }
}

/**
 * Returns data on code 200, otherwise throws ApiException with the server's code and msg. A
 * success without data gives Unit, for calls whose data is of no interest.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseResponse<T>.check(): T {
    if (code != CODE_SUCCESS) {
        throw ApiException(code, msg)
    }
    // The cast to T is unchecked. When T is not Unit, missing data surfaces as ClassCastException
    // where the caller uses the value.
    return (data ?: Unit) as T
}
