package com.bradetro.frame

import android.widget.Toast
import androidx.annotation.StringRes
import com.bradetro.frame.base.BaseApplication

/**
 * Short toasts on the application context; call from the main thread.
 */
object ToastUtil {

    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(@StringRes resId: Int) {
        Toast.makeText(BaseApplication.getApplication(), resId, Toast.LENGTH_SHORT).show()
    }
}
