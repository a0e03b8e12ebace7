/*
 * Loads the collected-organization list and cancels a collection through AppConstant.httpService,
 * returning each BaseResponse as received.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity

class MineFocusModel : KtBaseModel() {

    /**
     * 机构收藏列表
     */
    suspend fun orgCollectList(page: ReqParams): BaseResponse<RespPageBean<RespFocusOrgEntity>> {
        // Paging values in the ReqParams are set by the caller and sent unchanged.
        return AppConstant.httpService.orgCollectList(page)
    }

    /**
     * 机构收藏取消
     */
    suspend fun orgCollectCancel(id:String): BaseResponse<Any> {
        // Always sends cancel "1", so this method can only remove a collection.
        val params = ReqParams().apply {
            put("org_id",id)
            put("cancel","1")
        }
        return AppConstant.httpService.orgCollect(params)
    }
}
