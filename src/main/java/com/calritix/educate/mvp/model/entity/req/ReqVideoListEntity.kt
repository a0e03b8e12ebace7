/*
 * A video list request that carries only the page number, which starts at 1.
 */
package com.calritix.educate.mvp.model.entity.req

class ReqVideoListEntity(var page: Int = 1)
