/*
 * The login request: a mobile number and its verification code, both empty until set.
 */
package com.calritix.educate.mvp.model.entity.req

class ReqLoginEntity {
    var mobile: String = ""
    var code: String = ""
}
