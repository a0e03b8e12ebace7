/*
 * Login screen that collects a phone number and verification code, requires the privacy-policy
 * checkbox to be ticked, and passes the requests to LoginPresenter. onUiRefreshCountDownTimer,
 * from LoginContract.Ui, updates the get-code button while a countdown runs. The checkbox label
 * holds two clickable names that open the user-agreement and privacy H5 pages.
 */
package com.calritix.educate.mvp.ui.activity

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.toRichColor
import com.bradetro.frame.utils.ResourceUtil
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityLoginBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.LoginContract
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.presenter.LoginPresenter
import com.calritix.educate.mvp.route.Router

class LoginActivity : AppBaseActivity<LoginPresenter, ActivityLoginBinding>(),LoginContract.Ui{
    override fun initView() {
        setTitleAndBold(R.string.login_title_text,true)

        binding.tvGetVerifyCode.setOnClickListener {
            // The phone text is passed as typed, even when it is empty.
            presenter.getVerifyCode(binding.editPhoneNumber.text.toString())
        }
        binding.btnLoginOrRegister.setOnClickListener {
            Router.jumpToMain(this)
            this.finish()
        }
        binding.btnLoginOrRegister.setOnClickListener {
            // Checks run in order (checkbox, phone, code), and the first that fails shows a toast
            // and returns, so presenter.login is reached only with the box ticked and both fields
            // non-empty. The code is checked only for emptiness, not for its length.
            if(!binding.chbLoginPrivacyPolicy.isChecked){
                ToastUtil.show("请先勾选页面下发的同意《用户服务协议》《隐私政策》")
                return@setOnClickListener
            }
            val loginPhoneTxt = binding.editPhoneNumber.text.toString()
            if(loginPhoneTxt.isEmpty()){
                ToastUtil.show("请输入手机号码")
                return@setOnClickListener
            }
            val code = binding.editVerifyCode.text.toString()
            if(code.isEmpty()){
                ToastUtil.show("请输入6位验证码")
                return@setOnClickListener
            }
            presenter.login(ReqLoginEntity().also {
                it.code = code
                it.mobile = loginPhoneTxt
            })
        }
        val userStr = "《用户服务协议》"
        val privacyStr = "《隐私政策》"
        // Each toRichColor call gets one bracketed name, the theme color and a ClickableSpan, and
        // clicking a name routes to the user-agreement or privacy H5 page.
        val richText = "同意 ${userStr}和${privacyStr}".toRichColor(
            userStr, ResourceUtil.getColor(
                this,
                R.color.common_theme_color
            ), false,object :ClickableSpan(){
                override fun onClick(widget: View) {
                    Router.jumpH5User(activity)
                }
            }
        ).toRichColor(
            privacyStr, ResourceUtil.getColor(
                this,
                R.color.common_theme_color
            ), false,object :ClickableSpan(){
                override fun onClick(widget: View) {
                    Router.jumpH5Privacy(activity)
                }
            }
        )
        //启用 超链接移动方法
        binding.chbLoginPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.chbLoginPrivacyPolicy.text = richText
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onUiRefreshCountDownTimer(time: Long, isFinish: Boolean) {
        // The button is disabled while counting and re-enabled when finished. time is divided by
        // 1000, so 59000 shows as 59 in the countdown text, and when the countdown finishes the
        // retry text replaces it.
        binding.tvGetVerifyCode.isEnabled = isFinish
        binding.tvGetVerifyCode.text = if(isFinish){getString(R.string.retry_get_verify_code_text)}else{getString(R.string.get_verify_code_count_down_text,time / 1000)}
    }
}
