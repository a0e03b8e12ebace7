/*
 * Shows the cached user profile, lets the user pick a new avatar, and sends the edited email and
 * chosen image to the presenter. initView styles the views, wires the submit button and then calls
 * initData. initData fills the rows from SpUserModel and branches on isOrgUser: organization
 * accounts reuse the birthday and sex rows for founding time and organization type, while other
 * users get sex and birthday. The avatar picker stores picRealPath, which submit later passes to
 * the presenter together with the validated email.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.appcompat.app.AlertDialog
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMeBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.manager.PickerBean
import com.calritix.educate.mvp.manager.PickerManager
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MePresenter

class MeActivity : AppBaseActivity<MePresenter, ActivityMeBinding>() {

    /**
     * Set only by the image selector callback and read by submit; stays null until the user picks
     * a new avatar, so submit then passes null.
     */
    var picRealPath: String? = null

    override fun createStatusBarConfig(): ImmersionBar {
        // Keeps the base status bar setup and only changes its color to white.
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun initView() {
        setTitleAndBold("个人信息", true)
        binding.layoutMineItems.setCorner(5f)
        binding.tvRequest.setCorner(5f)
        binding.tvRequest.setOnClickListener {
            submit()
        }
        // Runs after the submit button listener is attached, so filling the rows does not depend
        // on the button setup.
        initData()
    }

    private fun initData() {
        //从缓存中获取用户信息
        val user = SpUserModel.getUser()
        //默认头像
        Glide.with(this)
            .load(user.avatar)
            .apply(AppConstant.defaultHeaderOption)
            .into(binding.ivMeHeader)
        // A null id is shown as an empty string rather than the text "null".
        binding.labelMeVip.setLabContent(user.id ?: "")
        binding.ivMeHeader.setOnClickListener {
            showImageSelector()
        }
        binding.editEmail.setLabContent(user.email ?: "")

        if (SpUserModel.isOrgUser()) {
            binding.labelBirthday.setLabTip("创建时间")
            // founded_time is stored in seconds and is scaled to milliseconds for formatting, e.g.
            // "1600000000" becomes 1600000000000; a null value becomes 0.
            binding.labelBirthday.setLabContent(FormatManager.getDateFormat((user.founded_time?.toLong() ?: 0L) * 1000L))
            binding.labelBirthday.setOnClickListener {
                // The picked time goes straight into the formatter and the label; the picker's
                // second callback value is ignored.
                PickerManager.showTimePicker(this) { time, _ ->
                    binding.labelBirthday.setLabContent(FormatManager.getDateFormat(time))
                }
            }

            binding.labelSex.setLabTip("机构类型")
            val orgTypeList = SpAppConfigModel.orgType
            // org_type is a string parsed to Int and matched against the config ids; if nothing
            // matches, the row keeps whatever content it had.
            orgTypeList.find { it.id == user.org_type?.toInt() }?.let {
                binding.labelSex.setLabContent(it.name)
            }
            binding.labelSex.setOnClickListener {
                // Picker options are built from the same config list as the lookup above, mapping
                // each entry's name and id into a PickerBean; a selection only updates the row
                // text.
                PickerManager.show1Picker(
                    this,
                    orgTypeList.map { type -> PickerBean(type.name, type.id) }, { bean ->
                        binding.labelSex.setLabContent(bean.name)
                    }
                )
            }
        } else {
            binding.labelSex.setLabTip("性别")
            val sexList = SpAppConfigModel.userSex
            binding.labelSex.setOnClickListener {
                PickerManager.show1Picker(
                    this,
                    sexList.map { sex -> PickerBean(sex.name, sex.id) },
                    { bean ->
                        binding.labelSex.setLabContent(bean.name)
                    }
                )
            }
            // Same id matching as for organization type, using the parsed sex value against the
            // sex config list.
            sexList.find { it.id == user.sex?.toInt() }?.let {
                binding.labelSex.setLabContent(it.name)
            }

            binding.labelBirthday.setLabTip("出生年月")
            // Skips formatting when birthday is null or empty; otherwise the seconds value is
            // multiplied by 1000 like founded_time.
            if (!user.birthday.isNullOrEmpty()) {
                binding.labelBirthday.setLabContent(FormatManager.getDateFormat(user.birthday!!.toLong() * 1000L))
            }
            binding.labelBirthday.setOnClickListener {
                PickerManager.showTimePicker(this) { time, _ ->
                    binding.labelBirthday.setLabContent(FormatManager.getDateFormat(time))
                }
            }
        }


    }


    private fun showImageSelector() {
        PickerManager.showImageSelector(
            this
        ) { path, realPath, _ ->
            picRealPath = realPath
            // The preview loads path, while realPath is kept separately for the upload in submit.
            Glide.with(activity).load(path)
                .into(binding.ivMeHeader)
        }
    }


    fun submit() {
        //邮箱不能为空
        val email = binding.editEmail.getContentText().text.toString().trim()
        // The email is trimmed first, so input made only of spaces is rejected here too.
        if (email.isEmpty()) {
            ToastUtil.show("邮箱不能为空")
            return
        }
        // The email is written into the presenter's params object before the submit call.
        presenter.getParams().email = email //邮箱
        //请求修改
        presenter.submit(picRealPath) { }
    }

    /**
     * Requests the camera permission; when it is denied, shows a dialog whose positive button
     * opens the system permission page for the denied permissions.
     */
    private fun requestRecordPermission() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {

                }

                override fun onDenied(permissions: List<String>, never: Boolean) {

                    val dialog = AlertDialog.Builder(activity, R.style.Theme_AppCompat_DayNight_Dialog)
                    dialog.setMessage("照相权限被拒绝")
                    dialog.setPositiveButton("设置") { _, _ ->
                        // 跳转到权限设置页
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                    dialog.setNegativeButton("取消") { _, _ -> }
                    // Not cancelable, so the user must choose one of the two buttons to close it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            })
    }

}
