/*
 * Shows the settings screen: the account's mobile number or a not-logged-in label, the app
 * version, the cache size, and links to the user agreement, privacy and about pages. Logout and
 * cache clearing each ask for confirmation in a popup first. Logout is handed to the presenter,
 * while cache clearing runs in place and updates the label.
 */
package com.calritix.educate.mvp.ui.activity

import android.annotation.SuppressLint
import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.calritix.educate.databinding.ActivitySettingsBinding
import com.calritix.educate.mvp.AppConfig
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.manager.MyDataCleanManager
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.SettingsPresenter
import com.calritix.educate.mvp.route.Router

/**
 * Suppresses the lint warning for the concatenated text given to setText for the version label.
 */
@SuppressLint("SetTextI18n")
class SettingsActivity : AppBaseActivity<SettingsPresenter, ActivitySettingsBinding>() {

    override fun initView() {
        setTitleAndBold("设置", true)
        binding.layoutMineItems.setCorner(5f)
        binding.tvSetsQuite.setCorner(5f)
        if (SpUserModel.isLogin()) {
            val user = SpUserModel.getUser()
            // A logged-in user with no mobile number shows an empty account label.
            binding.labelSetsAccount.setLabContent(user.mobile ?: "")
        } else {
            binding.labelSetsAccount.setLabContent("未登录")
        }

        binding.tvSetsQuite.setOnClickListener {
            CommonPopupWindow(this)
                .setContentText("确定退出吗？")
                .setLeftClickListener("取消") {}
                .setRightClickListener("确定") {
                    presenter.loginOut()
                }
                .showPopupWindow()
        }

        binding.tvAppVersion.text = "当前版本：" + AppConfig.versionName

        binding.tvSetUser.setOnClickListener { Router.jumpH5User(activity) }
        binding.tvSetPrivacy.setOnClickListener { Router.jumpH5Privacy(activity) }
        binding.labelAboutUs.setOnClickListener {
            Router.jumpH5Activity(this, SpAppConfigModel.getAboutUrl())
        }

        // The size is read once when the screen opens and is not recomputed afterwards.
        val totalCacheSize = MyDataCleanManager.getTotalCacheSize(this)
        binding.labelSetCache.setLabContent(totalCacheSize)

        binding.labelSetCache.setOnClickListener {
            CommonPopupWindow(this)
                .setContentText("确定清理应用缓存？")
                .setLeftClickListener("取消") {}
                .setRightClickListener("确定") {
                    MyDataCleanManager.clearAllCache(this)
                    // After clearing, the label is set to fixed text rather than measured again.
                    binding.labelSetCache.setLabContent("0M")
                }
                .showPopupWindow()
        }
    }

}
