/*
 * Shows a registration screen with a bold title and a white status bar, whose main button opens
 * MainActivity and closes this screen.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityRegisterBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.RegisterPresenter

class RegisterActivity : AppBaseActivity<RegisterPresenter, ActivityRegisterBinding>() {

    override fun initView() {
        setTitleAndBold(R.string.register_title_text, true)
        binding.btnMain.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing here removes this screen from the back stack, so pressing back in
            // MainActivity does not return to it.
            finish()
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .statusBarColor(R.color.white)
    }

}
