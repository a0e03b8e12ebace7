package com.calritix.educate.mvp.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calritix.educate.mvp.route.Router

object MapGuideManager {

    private const val GAODE_PACKAGE = "com.autonavi.minimap"

    /**
     * Opens the Gaode (Amap) app at the coordinates; without the app, the Amap marker web page is
     * opened in the in-app browser instead.
     */
    fun goToGaoDe(context: Context, lat: String, lng: String, address: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("androidamap://viewMap?sourceApplication=${Uri.encode(context.packageName)}&poiname=${Uri.encode(address)}&lat=$lat&lon=$lng&dev=0")
        ).setPackage(GAODE_PACKAGE)
        // Without this check, startActivity would throw when no Gaode app is installed.
        if (intent.resolveActivity(context.packageManager) != null) {
            // Starting an activity from a non-Activity context needs NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } else {
            // The web marker takes position as lng,lat, the reverse of the app link's lat then
            // lon.
            Router.jumpH5Activity(
                context,
                "https://uri.amap.com/marker?position=$lng,$lat&name=${Uri.encode(address)}",
                address
            )
        }
    }
}
