package com.bradetro.frame

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.bradetro.frame.base.BaseApplication

/**
 * Short toasts on the application context; a call from another thread (e.g. an OkHttp thread) is
 * posted to the main thread.
 */
object ToastUtil {

    @JvmStatic
    fun show(msg: String) = onMain {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(@StringRes resId: Int) = onMain {
        Toast.makeText(BaseApplication.getApplication(), resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Toast.makeText needs a Looper thread. Off the main thread the block is posted, so it runs
     * later, not before show returns.
     */
    private fun onMain(show: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }
}
