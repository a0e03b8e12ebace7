/*
 * Sends video like and organization follow toggles through AppConstant.httpService, returning each
 * BaseResponse as received.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams

class VideoPlayScreenModel: KtBaseModel() {

    /**
     * 视频点赞或取消
     */
    suspend fun videoNice(id:String, cancel : Boolean = false): BaseResponse<*> {
        // cancel true sends "1" and false sends "0" for video_id, so the default call likes the
        // video; the request matches MainVideoModel.videoNice.
        val params = ReqParams().apply {
            put("video_id",id)
            if(cancel){
                put("cancel","1")
            }else{
                put("cancel","0")
            }
        }
        return AppConstant.httpService.videoCollect(params)
    }

    /**
     * 机构关注
     */
    suspend fun orgFocus(id:String, cancel : Boolean = false): BaseResponse<Any> {
        // Following is posted to orgCollect with org_id and the same cancel encoding.
        val params = ReqParams().apply {
            put("org_id",id)
            if(cancel){
                put("cancel","1")
            }else{
                put("cancel","0")
            }
        }
        return AppConstant.httpService.orgCollect(params)
    }

}
