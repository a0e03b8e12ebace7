package com.bradetro.frame.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object DeviceUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    @JvmStatic
    fun callPhone(ctx: Context, tel: String) {
        // ACTION_DIAL needs no call permission. Without a dialer app, startActivity throws.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
        ctx.startActivity(intent)
    }
}
