/*
 * The login answer: user info and token, which LoginPresenter stores whole through
 * SpUserModel.setUserInfoAll.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespLoginEntity(val user_info: RespUserEntity, val token: String)
