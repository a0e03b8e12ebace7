/*
 * Backs the organization page: fetches its detail and collects or uncollects the organization or
 * an event, each as a suspend call on AppConstant.httpService that returns the BaseResponse as
 * received.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean

class OrgModel : KtBaseModel() {

    /**
     * 机构首页
     */
    suspend fun orgDetail(id:String): BaseResponse<RespOrgDetailBean> {
        val params = ReqParams().apply {
            put("org_id", id)
        }
        return AppConstant.httpService.orgDetail(params)
    }


    /**
     * 机构收藏
     */
    suspend fun orgCollect(id:String, isCancel: Boolean): BaseResponse<Any> {
        val params = ReqParams().apply {
            put("org_id", id)
            // isCancel true sends "1" to cancel, and false sends "0" to collect.
            if (isCancel) put("cancel", "1") else put("cancel", "0")

        }
        return AppConstant.httpService.orgCollect(params)
    }

    /**
     * 活动收藏
     */
    suspend fun eventCollect(id:String, isCancel: Boolean): BaseResponse<RespEventBean> {
        val params = ReqParams().apply {
            put("event_id", id)
            // Same cancel encoding as orgCollect, but keyed by event_id and answered with a
            // RespEventBean payload.
            if (isCancel) put("cancel", "1") else put("cancel", "0")

        }
        return AppConstant.httpService.eventCollect(params)
    }

}
