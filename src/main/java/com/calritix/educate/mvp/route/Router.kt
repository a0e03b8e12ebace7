/*
 * Starts every screen of the app from a Context. Screens needing no input go through jump; the
 * others put their input under fixed extra keys that the target screens read, such as
 * "params_url", "params_title", "params_id" and "params_position". The video player is the
 * exception: its list goes through a static field of the target activity, not through the intent.
 */
package com.calritix.educate.mvp.route

import android.content.Context
import android.content.Intent
import com.calritix.educate.BuildConfig
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.ui.activity.CouponActivity
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.LoginActivity
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.MeActivity
import com.calritix.educate.mvp.ui.activity.MineCollectActivity
import com.calritix.educate.mvp.ui.activity.MineFocusActivity
import com.calritix.educate.mvp.ui.activity.MineVideoActivity
import com.calritix.educate.mvp.ui.activity.MsgActivity
import com.calritix.educate.mvp.ui.activity.MsgDetailActivity
import com.calritix.educate.mvp.ui.activity.MyJoinActivity
import com.calritix.educate.mvp.ui.activity.OrganizationCreateActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.activity.OrganizationListActivity
import com.calritix.educate.mvp.ui.activity.SearchActivity
import com.calritix.educate.mvp.ui.activity.SelectCategoryActivity
import com.calritix.educate.mvp.ui.activity.SettingsActivity
import com.calritix.educate.mvp.ui.activity.VideoPlayFullScreenActivity

/**
 * Every screen jump in one place, with the intent keys the screens read.
 */
object Router {

    /**
     * Plain start with no extras and no flags, shared by all screens that need no input.
     */
    private fun jump(ctx: Context, cls: Class<*>) {
        ctx.startActivity(Intent(ctx, cls))
    }

    fun jumpToMain(ctx: Context) = jump(ctx, MainActivity::class.java)

    fun jumpToLogin(ctx: Context) = jump(ctx, LoginActivity::class.java)

    fun jumpToMe(ctx: Context) = jump(ctx, MeActivity::class.java)

    /**
     * The URL comes from a BuildConfig build field and no title is passed, so the page takes the
     * empty-title path of jumpH5Activity.
     */
    fun jumpH5User(ctx: Context) = jumpH5Activity(ctx, BuildConfig.USER_URL)

    fun jumpH5Privacy(ctx: Context) = jumpH5Activity(ctx, BuildConfig.PRIVACY_URL)

    /**
     * The title extra is always put, even when empty: H5WebViewClient then titles the screen from
     * the page itself.
     */
    fun jumpH5Activity(ctx: Context, url: String?, title: String = "") {
        ctx.startActivity(Intent(ctx, H5Activity::class.java).apply {
            putExtra("params_url", url)
            putExtra("params_title", title)
        })
    }

    fun jumpToOrganizationDetailActivity(ctx: Context, id: String, name: String) {
        ctx.startActivity(Intent(ctx, OrganizationDetailActivity::class.java).apply {
            // The detail screen gets the id under "params_id"; the name goes under the same
            // "params_title" key that H5Activity reads, and may be empty, as from the video
            // player.
            putExtra("params_id", id)
            putExtra("params_title", name)
        })
    }

    fun jumpToOrganizationListActivity(ctx: Context, item: RespCategoryEntity) {
        ctx.startActivity(Intent(ctx, OrganizationListActivity::class.java).apply {
            // Passed as an extra object, so RespCategoryEntity has to be Parcelable or
            // Serializable for this putExtra call to compile.
            putExtra("intent_category_item", item)
        })
    }

    fun jumpToSelectCategoryActivity(ctx: Context) = jump(ctx, SelectCategoryActivity::class.java)

    fun jumpToSearchActivity(ctx: Context) = jump(ctx, SearchActivity::class.java)

    fun jumpToCreateOrganization(ctx: Context) = jump(ctx, OrganizationCreateActivity::class.java)

    fun jumpToMineFocusActivity(ctx: Context) = jump(ctx, MineFocusActivity::class.java)

    fun jumpToSettings(ctx: Context) = jump(ctx, SettingsActivity::class.java)

    fun jumpToMsg(ctx: Context) = jump(ctx, MsgActivity::class.java)

    fun jumpToCoupon(ctx: Context) = jump(ctx, CouponActivity::class.java)

    fun jumpToMineCollect(ctx: Context) = jump(ctx, MineCollectActivity::class.java)

    fun jumpToMineVideo(ctx: Context) = jump(ctx, MineVideoActivity::class.java)

    fun jumpToMyJoin(ctx: Context) = jump(ctx, MyJoinActivity::class.java)

    fun jumpMsgDetail(ctx: Context, bean: RespMsgEntity) {
        ctx.startActivity(Intent(ctx, MsgDetailActivity::class.java).apply {
            // The whole message goes over under "params_parcelable", so the detail screen needs no
            // request of its own to show it.
            putExtra("params_parcelable", bean)
        })
    }

    /**
     * RespVideo's parcel keeps no fields, so the list is handed over in memory; a copy, so the
     * player's paging does not change the caller's adapter data.
     */
    fun jumpToVideoPlayFullScreenActivity(ctx: Context, position: Int, list: List<RespVideo>) {
        // Set before startActivity because the new screen reads videoList in initView; a second
        // jump before that read would replace the list.
        VideoPlayFullScreenActivity.videoList = list.toMutableList()
        ctx.startActivity(Intent(ctx, VideoPlayFullScreenActivity::class.java).apply {
            // Index into the list given here; the player opens that page first.
            putExtra("params_position", position)
        })
    }
}
