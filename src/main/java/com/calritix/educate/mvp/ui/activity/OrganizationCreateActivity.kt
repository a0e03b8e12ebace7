/*
 * Collects an organization's onboarding details and submits them through the presenter. The logo
 * and four document photos go through the image picker and `presenter.upload`, and each returned
 * URL is kept in its own presenter field. The type and region are written into
 * `presenter.reqParams` when they are picked, while the text fields are read only when submit is
 * clicked. Submitting validates every field, blocks repeat clicks within 3 seconds, and then calls
 * `presenter.submit`. For organization users already approved or under review, `showOld` runs last
 * in `initView`, replaces every click handler with a no-op and shows the stored data read-only.
 */
package com.calritix.educate.mvp.ui.activity

import android.text.InputType
import android.util.Log
import android.widget.Toast

import chihane.jdaddressselector.BottomDialog
import chihane.jdaddressselector.Selector

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityCreateOrganizationBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.AddressDataManager
import com.calritix.educate.mvp.manager.PickerBean
import com.calritix.educate.mvp.manager.PickerManager
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.CreateOrganizationPresenter

class OrganizationCreateActivity :
    AppBaseActivity<CreateOrganizationPresenter, ActivityCreateOrganizationBinding>() {

    override fun initView() {
        setTitleAndBold("填写入驻信息", true)
        binding.layoutCreateItems.setCorner(5f)
        binding.tvSubmit.setCorner(5f)
        binding.ivOrgan.setOnClickListener {
            // Each photo slot follows the same pattern: if the picker is cancelled nothing
            // happens, otherwise the local path is uploaded and the callback saves the returned
            // value into the matching presenter field that submit validates.
            PickerManager.showImageSelector(this) { _, path, cancel ->
                if (!cancel) presenter.upload(path) { presenter.headerUrl = it }
            }
        }
        binding.tvOrganType.setOnClickListener {
            val orgTypes = SpAppConfigModel.orgType.map { PickerBean(it.name, it.id) }
            PickerManager.show1Picker(this, orgTypes) {
                // The picked id is stored as a string, and the visible label shows the name; for
                // example, picking id 3 stores "3".
                presenter.reqParams.org_type = it.id.toString()
                binding.tvOrganType.setLabContent(it.name)
            }
        }
        binding.labelAddress.setOnClickListener {
            showAddressDialog {
                // `showAddressDialog` hands back an empty `ReqParams` unless all three levels were
                // picked, so a partial pick clears the address to "" and leaves the ids as
                // whatever the lookup returns for a missing key.
                binding.labelAddress.setLabContent(it["address"] ?: "")
                presenter.reqParams.address = it["address"] ?: ""
                presenter.reqParams.area_id = it["area_id"]
                presenter.reqParams.province_id = it["province_id"]
                presenter.reqParams.city_id = it["city_id"]
            }
        }
        binding.ivOrganUrlCertPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { _, path, cancel ->
                if (!cancel) presenter.upload(path) { presenter.certPhoto = it }
            }
        }
        binding.ivOrganUrlIntroPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { _, path, cancel ->
                if (!cancel) presenter.upload(path) { presenter.introPhoto = it }
            }
        }
        binding.ivOrganUrlFrontPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { _, path, cancel ->
                if (!cancel) presenter.upload(path) { presenter.idFrontPhoto = it }
            }
        }
        binding.ivOrganUrlBackPhoto.setOnClickListener {
            PickerManager.showImageSelector(this) { _, path, cancel ->
                if (!cancel) presenter.upload(path) { presenter.idBackPhoto = it }
            }
        }
        // submit() installs the submit click handler itself
        submit()
        // Only the input types are changed here; the content is neither checked nor formatted.
        binding.tvOrganTel.contentText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.tvOrganEmail.contentText.inputType = InputType.TYPE_CLASS_TEXT
        // This must stay after the listener setup and `submit()`, because `showOld` disables the
        // editing handlers by installing empty listeners over them.
        showOld()
    }

    /**
     * Holds the time of the last submit that passed validation. It starts at 0, so the first valid
     * click is always far more than 3000 ms after it.
     */
    var lastTime: Long = 0L
    private fun submit() {
        binding.tvSubmit.setOnClickListener {
            presenter.reqParams.org_name = binding.tvOrganName.contentText.text.toString()
            presenter.reqParams.contact = binding.tvOrganContact.contentText.text.toString()
            presenter.reqParams.tel = binding.tvOrganTel.contentText.text.toString()
            presenter.reqParams.email = binding.tvOrganEmail.contentText.text.toString()
            // This overwrites the region string written by the address dialog with the
            // detailed-address text, so the region survives in the request only through
            // `province_id`, `city_id` and `area_id`.
            presenter.reqParams.address = binding.tvOrganAddressLong.contentText.text.toString()
            // The result's first value tells whether some pair failed, and its second value is the
            // message to toast; the submit stops there.
            PickerManager.isEmpty(
                presenter.headerUrl to "LOGO未选择",
                presenter.reqParams.org_name to "机构全称未填写",
                presenter.reqParams.org_type?.toString() to "机构类型未填写",
                presenter.reqParams.contact to "联系人未填写",
                presenter.reqParams.tel to "联系电话未填写",
                presenter.reqParams.email to "邮箱未填写",
                presenter.reqParams.province_id to "所在地区未填写",
                presenter.reqParams.address to "机构地址未填写",
                presenter.certPhoto to "营业执照未上传",
                presenter.introPhoto to "机构门头照未上传",
                presenter.idFrontPhoto to "负责人身份证正面未上传",
                presenter.idBackPhoto to "负责人身份证反面未上传",

                ).let {
                if (it.first) {
                    ToastUtil.show(it.second)
                    return@setOnClickListener
                }
            }

            // guard against repeated submission within 3 seconds
            val currentTimeMillis = System.currentTimeMillis()
            // The window counts only clicks that passed validation, and a rejected click does not
            // move `lastTime`. Example: a valid click at 10000 sets `lastTime`, a click at 11500
            // is rejected because 1500 < 3000, and a click at 13100 goes through.
            if (currentTimeMillis - lastTime < 3000) {
                ToastUtil.show("请不要重复提交")
                return@setOnClickListener
            }
            lastTime = currentTimeMillis

            // The lambda switches the screen to the review-pending view via `showChecking`.
            presenter.submit {
                showChecking()
            }
        }
    }

    private fun showAddressDialog(action: (ReqParams) -> Unit) {
        val dialog = BottomDialog(this)
        // Depth 3 gives province, city and district columns.
        val selector = Selector(this, 3)
        // `currentDeep` starts at 0 for provinces, and `preId` is the id of the item chosen one
        // level up, which is used to load its children.
        selector.setDataProvider { currentDeep, preId, receiver ->
            Log.i(TAG, "provideData: currentDeep >>> $currentDeep preId >>> $preId")
            when (currentDeep) {
                0 ->
                    //省份级别列表
                    receiver.send(AddressDataManager.getCityLevel1())
                1 ->
                    //城市级别列表
                    receiver.send(AddressDataManager.getCityLevel2(preId))

                2 ->
                    //区县级别列表
                    receiver.send(AddressDataManager.getCityLevel3(preId))

                else -> receiver.send(AddressDataManager.getCityLevel1())

            }

        }
        selector.setSelectedListener { list ->
            var resultStr = "";
            for (item in list) {
                resultStr += item.name + " "
            }
            val params: ReqParams = ReqParams()
            // Only a full three-level pick fills the ids and address; any other size sends an
            // empty map to `action`.
            if (list.size == 3) {
                params["province_id"] = list[0].id.toString()
                params["city_id"] = list[1].id.toString()
                params["area_id"] = list[2].id.toString()
                params["address"] = resultStr
            }
            Toast.makeText(this, "$resultStr", Toast.LENGTH_SHORT).show()
            // The dialog is dismissed before the caller's callback runs with the result.
            dialog.dismiss()
            action(params)
        }
        dialog.init(this, selector)
        dialog.show()
    }

    private fun showOld() {
        val user = SpUserModel.getUser()
        // The read-only mode applies only to organization users whose entry is approved or
        // pending; any other user keeps the editable form.
        if (SpUserModel.isOrgUser() && (  SpUserModel.isOrgChecked() || SpUserModel.isOrgChecking())) {
            setTitle("我的入驻信息")
            // Each `setOnClickListener` call replaces the handler set in `initView`, so these
            // empty lambdas turn off picking, uploading and submitting.
            binding.ivOrgan.setOnClickListener { }
            binding.tvOrganType.setOnClickListener { }
            binding.labelAddress.setOnClickListener { }
            binding.ivOrganUrlCertPhoto.setOnClickListener { }
            binding.ivOrganUrlIntroPhoto.setOnClickListener { }
            binding.ivOrganUrlFrontPhoto.setOnClickListener { }
            binding.ivOrganUrlBackPhoto.setOnClickListener { }
            binding.tvSubmit.setOnClickListener {  }
            Glide.with(this).load(user.avatar).apply(AppConstant.defaultHeaderOption).into(binding.ivOrgan)
            binding.tvOrganName.setLabContent(user.org_name ?: "")
            // Making the inner field unfocusable keeps the value shown but stops the keyboard from
            // editing it.
            binding.tvOrganName.contentText.setFocusable(false)
            binding.tvOrganContact.setLabContent(user.contact ?: "")
            binding.tvOrganContact.contentText.setFocusable(false)
            binding.tvOrganTel.setLabContent(user.tel ?: "")
            binding.tvOrganTel.contentText.setFocusable(false)
            binding.tvOrganEmail.setLabContent(user.email ?: "")
            binding.tvOrganEmail.contentText.setFocusable(false)
            binding.labelAddress.setLabContent(user.address ?: "")
            binding.labelAddress.contentText.setFocusable(false)
            binding.tvOrganAddressLong.setLabContent(user.address ?: "")
            binding.tvOrganAddressLong.contentText.setFocusable(false)
            var orgType =
                SpAppConfigModel.orgType.find { it.id == user.org_type?.toInt() }
            if (orgType!=null) {
                binding.tvOrganType.setLabContent(orgType.name)
            }
            binding.labelAddress.setLabContent(user.address ?: "")
            Glide.with(this).load(user.cert_photo).apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlCertPhoto);
            Glide.with(this).load(user.intro_photo).apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlIntroPhoto);
            Glide.with(this).load(user.id_front_photo).apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlFrontPhoto);
            Glide.with(this).load(user.id_back_photo).apply(AppConstant.defaultHeaderOption)
                .into(binding.ivOrganUrlBackPhoto);
            // The submit button becomes a status label showing approved or pending, and its click
            // handler is already a no-op.
            if (SpUserModel.isOrgChecked()) {
                binding.tvSubmit.setText("审核通过")
            } else if (SpUserModel.isOrgChecking()) {
                binding.tvSubmit.setText("审核中")
            }
        } else if (SpUserModel.isOrgUser()) {
            SpUserModel.isOrgChecking()
        }
    }


    /**
     * Swaps the form for a blank view with a pending-review message and a check icon. `setImage`
     * is skipped when `blankView` is null.
     */
    internal fun showChecking() {
        setTitle("认证")
        showBlank("审核中, 请耐心等待", false)
        blankView?.setImage(R.mipmap.icon_check)
    }

}
