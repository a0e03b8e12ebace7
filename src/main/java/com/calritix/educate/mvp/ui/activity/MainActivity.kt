/*
 * Hosts four tab fragments in one container through LogicFragmentSwitch, and listens on EventBus
 * for RespBreakBean events that send the user to the login screen. initView builds the fragment
 * list and the tab listener, then reselects the stored index, while onNewIntent resets that index
 * to 0 and rebuilds everything. Registration on the default bus in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ads.manager.action.PreLoadInterstitialFullManagerEx
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.retrofit.RespBreakBean
import com.bradetro.frame.utils.DoubleClickHelper
import com.bradetro.frame.widget.tabbottom.LogicFragmentSwitch
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMainBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.MainContract
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MainPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.fragment.MainFocusFragment
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import com.calritix.educate.mvp.ui.fragment.MainMineFragment
import com.calritix.educate.mvp.ui.fragment.MainVideoFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : AppBaseActivity<MainPresenter, ActivityMainBinding>(), MainContract.Ui {
    var interstitialManager: PreLoadInterstitialFullManagerEx? = null

    val tabManager by lazy {
        LogicFragmentSwitch(this, R.id.layoutMainFragment)
    }
    /**
     * Index of the tab currently shown, kept so that initView can select it again.
     */
    var select:Int = 0
    private var fragments= mutableListOf<Fragment>()
    override fun isNeedBaseToolBar(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if("".isNotEmpty()) {
            interstitialManager = PreLoadInterstitialFullManagerEx(
                this,
                ""
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        select = 0
        initView()
    }

    public override fun initView() {
        interstitialManager?.preLoad()
        presenter.getCityList()
        // Fresh fragment instances replace the old ones on every call, and list order must match
        // tab indices 0 to 3.
        fragments.clear()
        fragments.add(MainHomeFragment())
        fragments.add(MainFocusFragment())
        fragments.add(MainVideoFragment())
        fragments.add(MainMineFragment())
        binding.tabBottomMain.setOnIndexListener { select ->
            if(select == 3 && !SpUserModel.isLogin()){
                Router.jumpToLogin(this)
                return@setOnIndexListener true //true为拦截
            }else{
                tabManager.showFragmentById(select, fragments[select])
                this.select = select
                // Tab 2 also triggers the interstitial, which does nothing while
                // interstitialManager is null.
                if(select == 2){
                    interstitialManager?.loadAndShow()
                }
                return@setOnIndexListener false //false为放行
            }
        }
        binding.tabBottomMain.setIndexSelect(select,true)
    }

    override fun onBackPressed() {
        // Back exits only when DoubleClickHelper reports a double click; otherwise only the exit
        // hint is shown.
        if(!DoubleClickHelper.isOnDoubleClick()){
            ToastUtil.show(R.string.home_exit_hint)
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        interstitialManager?.onDestroy()
    }


    @Subscribe
    public fun onEvent(bean: RespBreakBean) {
        ToastUtil.show("请先登录")
        Router.jumpToLogin(this)
    }

}
