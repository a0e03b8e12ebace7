/*
 * Builds the home screen: a search entry, a settle-in button, a city selector, a four-column
 * category grid, a two-tab pager of organization lists and a banner, with data coming from the
 * presenter through MVP callbacks. initView wires every view and creates categoryAdapter before
 * requesting home data, so onResultHomeData can fill the grid and banner. The city picker reads
 * hot and base cities from SpAppConfigModel; if either is empty it asks the presenter for the
 * list, and onUiShowCityPicker re-enters the same path. The status bar font colour and the toolbar
 * colours follow the collapsing layout's scrim state.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.utils.ResourceUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.stx.xhb.androidx.XBanner
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainHomeBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainHomeContract
import com.calritix.educate.mvp.model.entity.HomeBannerEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.MainHomePresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainCategoryAdapter
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.widget.XCollapsingToolbarLayout
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity

/**
 * Description:首页
 */
class MainHomeFragment : AppBaseFragment<MainHomePresenter, FragmentMainHomeBinding>(), MainHomeContract.Ui, XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Created in initView; results that arrive earlier are dropped by the safe call in
     * onResultHomeData.
     */
    private var categoryAdapter: MainCategoryAdapter? = null
    /**
     * Set only by startLocation. It stays null when there is no selected city and no base city
     * list.
     */
    private var localCity //定位城市
            : LocatedCity? = null
    /**
     * Tab styling loops walk these indices and call getTitleView(i), so the count must match the
     * two fragments added to fragmentList.
     */
    private val titles = arrayOf("推荐", "热门")
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Cached copies of SpAppConfigModel data, read again on each openCityPicker call.
     */
    private var baseCityList //系统已经开通的城市列表
            : List<City>? = ArrayList()
    private var hotCityList //首页热门城市列表
            : List<HotCity>? = ArrayList()

    override fun isStatusBarEnabled() = true

    override fun initView(view: View) {
        binding.tvHomeSearchHint.setOnClickListener {
            Router.jumpToSearchActivity(requireContext())
        }
        //去入驻
        binding.ivHomeSettleIn.setOnClickListener {
            Router.jumpToCreateOrganization(requireContext())
        }
        //查询热门城市和开通城市列表
        hotCityList = SpAppConfigModel.getHotCityList()
        baseCityList = SpAppConfigModel.getBaseCityList()
        binding.tvHomeAddress.setOnClickListener { openCityPicker() }
        ImmersionBar.setTitleBar(activity, binding.tbHomeToolbar)

        // This fragment receives scrim changes so it can restyle the toolbar, search box and
        // status bar.
        binding.collapsingToolBarLayout.setOnScrimsListener(this)
        //首页分类
        binding.rvCategory.setLayoutManager(GridLayoutManager(context, 4))
        val decoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_6dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_16dp)
            .setColorResource(R.color.white)
            .setShowLastLine(true)
            .build()

        binding.rvCategory.addItemDecoration(decoration)
        // Starts with no data; onResultHomeData supplies the list later.
        categoryAdapter = MainCategoryAdapter(null)
        categoryAdapter!!.setOnItemClickListener { adapter, view, position ->
            val entity: RespCategoryEntity = adapter.getItem(position) as RespCategoryEntity
            // An entry with id -1 opens the category selection screen. Every other entry opens
            // that category's organization list.
            if (entity.id == -1) {
                Router.jumpToSelectCategoryActivity(requireContext())
            } else {
                Router.jumpToOrganizationListActivity(requireContext(), entity)
            }
        }
        binding.rvCategory.setAdapter(categoryAdapter)

        //推荐机构列表  热门机构列表
        fragmentList.add(
            OrganizationRecommendFragment.newInstance(OrganizationRecommendFragment.FRAGMENT_TAG_RECOMMEND)
        )
        fragmentList.add(OrganizationRecommendFragment.newInstance(OrganizationRecommendFragment.FRAGMENT_TAG_HOT_SEARCH))
        // Only the visible page's fragment is moved to the resumed state.
        val adapter = ViewPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList)
        binding.homeViewPager.setAdapter(adapter)
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The selected tab is bold at 19sp and the others are plain at 14sp. Selecting
            // position 1 styles tab 1 at 19f bold and tab 0 at 14f.
            override fun onPageSelected(position: Int) {
                for (i in titles.indices) {
                    val tabView: TextView = binding.tabHomeLayout.getTitleView(i)
                    if (i == position) {
                        tabView.getPaint().setFakeBoldText(true)
                        tabView.setTextSize(19f)
                    } else {
                        tabView.getPaint().setFakeBoldText(false)
                        tabView.setTextSize(14f)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tabHomeLayout.setViewPager(binding.homeViewPager, titles)
        // Applies the same styling to the starting tab, since the page listener is not called for
        // the page shown at first.
        for (i in titles.indices) {
            val tabView = binding.tabHomeLayout.getTitleView(i)
            if (i == binding.tabHomeLayout.getCurrentTab()) {
                tabView.getPaint().setFakeBoldText(true)
                tabView.setTextSize(19f)
            } else {
                tabView.getPaint().setFakeBoldText(false)
                tabView.setTextSize(14f)
            }
        }
        // First home data request; onResume requests it again.
        presenter.getHomeData()
    }

    /**
     * City Picker 参数 config
     */
    private fun openCityPicker() {
        // The picker shows a located city; without one, location is requested first.
        if (localCity == null) {
            // startLocation runs synchronously, so localCity is set, if possible, before the
            // picker is built below.
            startLocation()
        }
        // Re-read so the picker uses any cache saved since initView.
        hotCityList = SpAppConfigModel.getHotCityList()
        baseCityList = SpAppConfigModel.getBaseCityList()
        //如果有本地缓存数据 那么直接打开
        if (!hotCityList.isNullOrEmpty() && !baseCityList.isNullOrEmpty()) {
            // The presenter filters the base cities by level. The result is sorted by pinyin for
            // an alphabetical list; sorting is skipped for zero or one entry.
            var cityList = presenter.filterCityDataListByLevel(baseCityList!!)
            if (cityList.size > 1) {
                cityList.sortBy { it.pinyin }
            }
            // The picker is shown with fitsSystemWindows on. onPick and onCancel turn it off
            // again.
            statusBarConfig
                .fitsSystemWindows(true)
                .init()
            CityPicker.from(activity)
                .enableAnimation(true)
                .setLocatedCity(localCity)
                .setHotCities(hotCityList)
                .setBaseCities(cityList)
                .setOnPickListener(object : OnPickListener {
                    override fun onPick(position: Int, data: City?) {
                        if (null != data) {
                            // Persists the choice, so a later startLocation uses it as the located
                            // city.
                            SpAppConfigModel.saveSelectedCity(data)
                        }
                        binding.tvHomeAddress.text = data?.name
                        statusBarConfig
                            .fitsSystemWindows(false)
                            .init()
                    }

                    // Rebuilds localCity from the saved city or the first base city.
                    override fun onLocate() {
                        startLocation()
                    }

                    override fun onCancel() {
                        statusBarConfig
                            .fitsSystemWindows(false)
                            .init()
                    }
                }).show()

        } else {//否则查询接口
            // Cache is missing or empty, so the list is fetched; onUiShowCityPicker can then
            // reopen the picker.
            presenter.getCityList()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.getHomeData()
        // Reapplies the font colour that matches the current scrim state whenever the screen
        // resumes.
        statusBarConfig
            .statusBarDarkFont(binding.collapsingToolBarLayout.mScrimsShown)
            .init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the located city and status bar are refreshed.
        if (!hidden) {
            startLocation()
            statusBarConfig
                .statusBarDarkFont(binding.collapsingToolBarLayout.mScrimsShown)
                .init()
        }
    }

    /**
     * Dark status bar font only while the collapsed scrim is shown.
     */
    override fun isStatusBarDarkFont() = binding.collapsingToolBarLayout.mScrimsShown

    override fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean) {
        statusBarConfig
            .statusBarDarkFont(shown)
            .init()
        // Collapsed (scrim shown): white toolbar, grey search box and dark font. Expanded:
        // transparent toolbar, white search box and light font.
        if (shown) {
            binding.tbHomeToolbar.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
            binding.tvHomeSearchHint.setBackgroundColor(ResourceUtil.getColor(context, R.color.color_EAEAEA))
        } else {
            binding.tbHomeToolbar.setBackgroundColor(ResourceUtil.getColor(context, R.color.app_color_transparent))
            binding.tvHomeSearchHint.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
        }
        // Corner radius is applied again after each background change.
        binding.tvHomeSearchHint.setCorner(15F)
    }

    /****************
     * MVP回调
     *******************
     */
    override fun onUiShowCityPicker() {
        // Entry point for the presenter to retry the picker through the same cache check.
        openCityPicker()
    }

    override fun onResultHomeData(respHomeDataEntity: RespHomeDataEntity) {
        //首页banner
        binding.homeBanner.setBannerData(respHomeDataEntity.banner)
        // Each banner page loads its entity's image URL with Glide into the page view, which must
        // be an ImageView.
        binding.homeBanner.loadImage(XBanner.XBannerAdapter { banner: XBanner, model: Any, view: View?, position: Int ->
            val bannerEntity = model as HomeBannerEntity
            Glide.with(this)
                .load(bannerEntity.getXBannerUrl())
                .into((view as ImageView))
            banner.setPageChangeDuration(1000)
        })
        binding.homeBanner.setOnItemClickListener { banner, model, view, position ->
            val entity = model as HomeBannerEntity
            // Type "h5" opens a web page with the banner URL and title, and "org" opens the
            // organization detail. Any other type does nothing.
            if (entity.getType() == "h5") {
                Router.jumpH5Activity(requireContext(), entity.getUrl(), entity.getBannerTitle())
            } else if (entity.getType() == "org") {
                Router.jumpToOrganizationDetailActivity(requireContext(), entity.getOrgId(), "")
            }
        }
        // Fills the category grid. It is a no-op if the adapter was never created.
        categoryAdapter?.setList(respHomeDataEntity.categoryList)
    }


    /**
     * 定位入口：没有定位设备，以已选城市、否则第一个开通城市作为定位城市
     */
    private fun startLocation() {
        // Fallback order: the saved selected city, then the first base city. If neither exists it
        // returns and leaves localCity unchanged.
        val city = SpAppConfigModel.getSelectedCity() ?: SpAppConfigModel.getBaseCityList()?.firstOrNull() ?: return
        localCity = LocatedCity(city.name, city.province, city.code)
    }
}
