/*
 * Shows the user's "mine" tab, with a header, counters and menu rows. Each tap is routed to a
 * screen, and logged-out users go to login first for focus, collect and video. initView wires the
 * listeners and registers with EventBus. It then calls initUser to draw from the stored user and
 * initData to refresh it. initData sends a presenter request only when logged in, and the
 * request's callback redraws through initUser. The same refresh runs each time the tab is shown
 * again and on every RefreshUserEvent.
 */
package com.calritix.educate.mvp.ui.fragment

import android.util.Log
import android.view.View
import com.bradetro.frame.extend.setCorner
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainMineBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MainMinePresenter
import com.calritix.educate.mvp.route.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainMineFragment : AppBaseFragment<MainMinePresenter, FragmentMainMineBinding>() {
    override fun initView(view: View) {
        ImmersionBar.setTitleBar(activity, binding.toolbar)
        // Paired with the unregister in onDestroy, and lets onEvent below receive
        // RefreshUserEvent.
        EventBus.getDefault().register(this)
        binding.layoutMineItems.setCorner(5f)
        binding.layoutMineFocus.setCorner(0f, 0f, 5f, 5f)

        // 登录/注册
        binding.tvUserName.setOnClickListener {
            // A logged-in user tapping the name gets no action here; the user-info screen is
            // opened from layoutMineInfo instead.
            if (!SpUserModel.isLogin()) Router.jumpToLogin(requireContext())
        }

        // 我的关注
        binding.tvMeFocus.setOnClickListener {
            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
                return@setOnClickListener
            } else {
                Router.jumpToMineFocusActivity(requireContext())
            }
        }

        // 系统设置
        binding.labelMineSets.setOnClickListener {
            Router.jumpToSettings(requireContext())
        }

        // 用户信息
        binding.layoutMineInfo.setOnClickListener {
            Router.jumpToMe(requireContext())
        }
        // 校区信息
        binding.labelMineMsg.setOnClickListener {
            Router.jumpToMsg(requireContext())
        }

        // 卡券
        binding.tvMineCoupon.setOnClickListener {
            Router.jumpToCoupon(requireContext())
        }

        // 我的收藏
        binding.labelMineCollect.setOnClickListener {

            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
                return@setOnClickListener
            } else {
                Router.jumpToMineCollect(requireContext())
            }
        }

        // 我的视频
        binding.labelMineVideo.setOnClickListener {

            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
                return@setOnClickListener
            } else {
                Router.jumpToMineVideo(requireContext())
            }

        }

        binding.labelJoin.setOnClickListener {
            Router.jumpToMyJoin(requireContext())
        }

        // Draws from the stored user right away; initData may then redraw once its request
        // returns.
        initUser()
        initData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("devlog", "onHiddenChanged " + hidden)
        if (!hidden) {
            // Dark font is set again every time the tab is shown, because the video tab's
            // onHiddenChanged switches it to light.
            statusBarConfig.statusBarDarkFont(true).init()
            initData()
        }
    }

    private fun initData() {

        // Logged-out users get no request, and initUser puts the views back to their layout
        // defaults.
        if (!SpUserModel.isLogin()) {
            initUser()
            return
        }

        // initUser reads SpUserModel rather than a value passed to this lambda, so the redraw
        // shows whatever the store holds when the callback runs.
        presenter.requestInfo {
            initUser()
        }
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        // Any RefreshUserEvent goes through the same login check, so a logged-out user is only
        // redrawn and no request is sent.
        initData()
    }

    private fun initUser() {

        // Logged out, the user is the empty one that clear() leaves, so the counts and rows below
        // go back to the layout's, and so do the header, phone and time.
        val isLogin = SpUserModel.isLogin()
        val user = SpUserModel.getUser()

        // A null counter shows as 0, so a null card_quan_count gives "卡券0"; the same rule holds
        // for the three counters below.
        binding.tvMineCoupon.text = "卡券" + (user.card_quan_count ?: 0)
        binding.tvMeFans.text = "粉丝" + (user.followers ?: 0)
        binding.tvMeFocus.text = "关注" + (user.org_collect_count ?: 0)
        binding.tvMeNice.text = "获赞" + (user.video_collect_count ?: 0)
        // Logged in, the subtitle and the name both show the same fixed text; logged out, they
        // come from string resources.
        binding.tvMeSubTitle.text = if (isLogin) "我爱喜悦宝藏" else getString(R.string.mine_sub_title)
        binding.tvUserName.text = if (isLogin) "我爱喜悦宝藏" else getString(R.string.mine_login_register)
        // Org users hide the join row and show fans, likes, video and org-manager rows; everyone
        // else gets the reverse. The message row appears only for an org that is also checked.
        if (SpUserModel.isOrgUser()) {
            binding.labelJoin.visibility = android.view.View.GONE
            binding.lineJoin.visibility = android.view.View.GONE
            if (!user.org_name.isNullOrBlank()) {
                // 校区
            }
            if (SpUserModel.isOrgChecked()) {
                // 机构
                binding.ivMineCheck.setImageResource(R.mipmap.icon_vip)
                binding.labelMineMsg.visibility = android.view.View.VISIBLE
            } else {
                binding.ivMineCheck.setImageResource(R.mipmap.icon_vip_gray)
                binding.labelMineMsg.visibility = android.view.View.GONE
            }
            binding.tvMeFans.visibility = android.view.View.VISIBLE
            binding.tvMeNice.visibility = android.view.View.VISIBLE
            binding.labelMineVideo.visibility = android.view.View.VISIBLE
            binding.labelMineOrgManager.visibility = android.view.View.VISIBLE
            binding.lineOrgManager.visibility = android.view.View.VISIBLE
            // Set again on every initUser call, so the URL opened is the one from the most recent
            // redraw's user.
            binding.labelMineOrgManager.setOnClickListener {
                Router.jumpH5Activity(requireContext(), user.org_admin_url)
            }
        } else {
            // 普通用户
            binding.ivMineCheck.setImageResource(R.mipmap.icon_vip_gray)
            binding.labelJoin.visibility = android.view.View.VISIBLE
            binding.lineJoin.visibility = android.view.View.VISIBLE
            binding.tvMeFans.visibility = android.view.View.GONE
            binding.tvMeNice.visibility = android.view.View.GONE
            binding.labelMineVideo.visibility = android.view.View.GONE
            binding.labelMineMsg.visibility = android.view.View.GONE
            binding.labelMineOrgManager.visibility = android.view.View.GONE
            binding.lineOrgManager.visibility = android.view.View.GONE
        }

        // Bound for every user type, whether org or not and whether logged in or not.
        binding.ivMineCheck.setOnClickListener {
            Router.jumpToCreateOrganization(requireContext())
        }

        // Logged in with a null mobile shows "0"; logged out shows an empty label.
        binding.labelMineTel.setLabContent(if (isLogin) (user.mobile ?: 0).toString() else "")
        // An empty or null create_time leaves whatever text the label already holds, unless logged
        // out.
        if (!user.create_time.isNullOrEmpty() || !isLogin) {
            binding.labelMineTime.setLabContent(user.create_time ?: "")
        }

    }

    /**
     * A white status bar, paired with the dark font from isStatusBarDarkFont.
     */
    override fun createStatusBarConfig(): ImmersionBar =
        super.createStatusBarConfig()
            .statusBarColor(R.color.white)

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
