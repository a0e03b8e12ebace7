/*
 * Shows one organization's detail screen and fills it from a single presenter request: a photo
 * banner, a profile header with a follow toggle, a list of events, and course and video content
 * handed to two child fragments. initView registers with EventBus, attaches both fragments, sets
 * the title and then calls initData. Either refresh event runs initData again, which rebinds every
 * view and click listener from the new response. The follow and event-join taps go through the
 * presenter and update the local bean and icons in its callback.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.utils.DeviceUtil
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.stx.xhb.androidx.transformers.DefaultPageTransformer
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityOrganizationDetailBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.MapGuideManager
import com.calritix.educate.mvp.model.entity.SimpleBannerEntity
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.calritix.educate.mvp.model.entity.resp.OrgEvent
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.OrgDetailPresenter
import com.calritix.educate.mvp.ui.adapter.OrgEventAdapter
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean
import com.calritix.educate.mvp.ui.fragment.CourseFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationDynamicFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrganizationDetailActivity : AppBaseActivity<OrgDetailPresenter, ActivityOrganizationDetailBinding>() {

    /**
     * Both fragments are created with the activity so initCourse and initVideo can reach them from
     * any later initData call.
     */
    private val courseFragment = CourseFragment()
    private val organizationDynamicFragment = OrganizationDynamicFragment()

    /**
     * A user refresh or a follow change made on a video screen re-requests the whole detail, so
     * header, follow icon and lists show the current state.
     */
    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        initData()
    }

    @Subscribe
    fun onEvent(event: RefreshFocusFromVideoEvent) {
        initData()
    }

    /**
     * Pairs with the register call in initView; without it the bus keeps a reference to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // commitNow attaches both fragments at once, before initData runs, rather than on a later
        // frame.
        supportFragmentManager.beginTransaction()
            .add(R.id.layoutOrgFragments, courseFragment)
            .add(R.id.layoutOrgFragments, organizationDynamicFragment)
            .commitNow()
        val title = intent.getStringExtra("params_title")
        setTitleAndBold(title ?: "", true)
        initData()
    }

    /**
     * Each call replaces the header text, follow icon, lists and click listeners with values from
     * the latest response; a null org leaves the header as it was.
     */
    private fun initData() {
        presenter.request { resp: RespOrgDetailBean ->
            val org = resp.org
            if (org != null) {
                binding.tvFocusAddress.text = org.address ?: ""
                binding.tvFocusIntro.text = org.intro ?: ""
                binding.tvFocusTitle.text = org.org_name ?: ""
                binding.tagGroup.setTags(org.cates?.map { it.name ?: "" })

                Glide.with(this)
                    .load(org.avatar ?: "")
                    .apply(AppConstant.defaultHeaderOption)
                    .into(binding.ivFocusHeader)
                // Only a status of exactly 1 shows the badge; 0, 2 or null hide it.
                if (org.org_status != 1) {
                    //认证会员
                    binding.ivFocusNice.visibility = View.GONE
                } else {
                    binding.ivFocusNice.visibility = View.VISIBLE
                }

                if (org.has_collected == true) {
                    binding.ivOrgFocus.setImageResource(R.mipmap.icon_has_focus)
                } else {
                    binding.ivOrgFocus.setImageResource(R.mipmap.icon_add_focus)
                }
                // The listener reads org.has_collected at tap time, so repeated taps alternate
                // between the two states.
                binding.ivOrgFocus.setOnClickListener {
                    // Sends the current state and, on success, flips the flag locally instead of
                    // reading it from a reply: true becomes false and shows the add icon.
                    presenter.collect(org.has_collected ?: false) {
                        org.has_collected = !(org.has_collected ?: false)
                        if (org.has_collected == true) {
                            binding.ivOrgFocus.setImageResource(R.mipmap.icon_has_focus)
                        } else {
                            binding.ivOrgFocus.setImageResource(R.mipmap.icon_add_focus)
                        }
                    }
                }
            }


            // Null lists become empty lists so the helpers below never receive null.
            initBanner(resp.photos ?: listOf())
            initEvents(resp.events ?: listOf())
            binding.tvOrgDetailCall.setOnClickListener {
                DeviceUtil.callPhone(this, resp.org?.tel ?: "")
            }
            //课程
            initCourse(resp.courses ?: listOf())
            initVideo(resp.videos ?: listOf())
            binding.tvOrgMap.setOnClickListener {
                MapGuideManager.goToGaoDe(
                    this,
                    resp.org?.lat ?: "",
                    resp.org?.lng ?: "",
                    resp.org?.address ?: ""
                )
            }

        }
    }

    private fun initCourse(courses: List<OrgCourse>) {
        courseFragment.initCourse(courses)
    }

    private fun initVideo(videos: List<RespVideo>) {
        organizationDynamicFragment.initVideo(videos)
    }

    /**
     * With no events the method returns before any layout manager or adapter is set, so a list
     * bound by an earlier call stays unchanged.
     */
    private fun initEvents(events: List<OrgEvent>) {
        if (events.isEmpty()) {
            return
        }
        val multipleList = mutableListOf<OrgEventMultipleItemBean>()
        multipleList.addAll(
            events.map {
                OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_CONTENT, it).apply {
                    status = CouponMultipleItemBean.STATUS_NORMAL
                }
            }
                .toList()
        )

        // The title row goes in at index 0, so event n sits at adapter position n + 1; three
        // events give four rows.
        val titleBean = OrgEventMultipleItemBean(CouponMultipleItemBean.TYPE_TITLE, null)
        titleBean.titleContent = "商家活动"
        multipleList.add(0, titleBean)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = OrgEventAdapter(multipleList).apply {
            // Tapping an event row joins the event, or gives it back when already joined.
            setOnItemClickListener { _, _, position ->
                val event = multipleList[position].event ?: return@setOnItemClickListener
                // The new state comes from the presenter's reply, not from a local toggle, and
                // only the tapped row is redrawn.
                presenter.eventCollect(event.id ?: "", event.has_collected) {
                    event.has_collected = it.has_collected
                    notifyItemChanged(position)
                }
            }
        }
    }

    private fun initBanner(photos: List<String>) {

        binding.homeBanner.apply {
            val bannerList = photos.map {
                SimpleBannerEntity(it)
            }
            // Gives the banner one entity per photo URL; loadImage below draws each page from
            // those entities.
            setBannerData(bannerList)
        }.loadImage { banner, model, view, position ->
            val entity = model as SimpleBannerEntity
            (view as ImageView).scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(this).load(entity.xBannerUrl).into(view)
            // Called every time a page image loads, setting the page change time to 1000 ms each
            // time.
            banner.setPageChangeDuration(1000)
        }

        //设置默认过渡模式
        binding.homeBanner.setCustomPageTransformer(DefaultPageTransformer())
        binding.homeBanner.setOnItemClickListener { banner, model, view, pos ->

        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    /**
     * The organization id comes from the intent; a missing extra gives the presenter an empty id.
     */
    override fun createP(): OrgDetailPresenter {
        return OrgDetailPresenter(intent.getStringExtra("params_id") ?: "")
    }

    /**
     * Puts the text on the clipboard as a plain-text clip, replacing whatever the primary clip
     * held.
     */
    fun copyStr(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }

}
