/*
 * Issues the video screen's network calls through AppConstant.httpService: the video list result
 * passes through check(), while likes and organization follows return the BaseResponse as
 * received.
 */
package com.calritix.educate.mvp.model

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

class MainVideoModel : KtBaseModel() {

    /**
     * 获取视频列表数据
     */
    suspend fun getVideoList(reqVideoListEntity: ReqVideoListEntity): RespVideoList{
        return AppConstant.httpService.getVideoList(reqVideoListEntity).check()
    }


    /**
     * 视频点赞或取消
     */
    suspend fun videoNice(id:String, cancel : Boolean = false): BaseResponse<*> {
        // The cancel flag maps true to "1" and false to "0", so a default call likes the video and
        // cancel = true removes the like.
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
        // Following uses the same orgCollect endpoint and cancel encoding as collecting an
        // organization.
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
