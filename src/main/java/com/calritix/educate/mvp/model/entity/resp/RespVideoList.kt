/*
 * One page of videos with its paging counts; video_list may be null.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespVideoList(
    val page: Int = 1,
    val pageSize: Int = 0,
    val total: Int = 0,
    val video_list: List<RespVideo>? = null
)
