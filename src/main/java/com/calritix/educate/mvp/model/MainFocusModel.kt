/*
 * Sends organization requests for the focus screen as suspend calls on AppConstant.httpService.
 * The list result passes through check() before it is returned, while the collect and cancel calls
 * return the BaseResponse as received and share the orgCollect endpoint, differing only in the
 * cancel flag.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

class MainFocusModel : KtBaseModel() {

    /**
     * 获取机构列表数据
     */
    suspend fun getOrganizationDataList(reqOrganizationEntity: ReqOrganizationEntity): RespOrganizationEntity{
        return AppConstant.httpService.focusOrganizationDataList(reqOrganizationEntity).check()
    }

    /**
     * 机构收藏取消
     */
    suspend fun orgCollectCancel(id:String): BaseResponse<Any> {
        // cancel "1" removes the collection; orgCollect below sends "0" to add it.
        val params = ReqParams().apply {
            put("org_id",id)
            put("cancel","1")
        }
        return AppConstant.httpService.orgCollect(params)
    }

    /**
     * 机构收藏
     */
    suspend fun orgCollect(id:String): BaseResponse<Any> {
        val params = ReqParams().apply {
            put("org_id",id)
            put("cancel","0")
        }
        return AppConstant.httpService.orgCollect(params)
    }


}
