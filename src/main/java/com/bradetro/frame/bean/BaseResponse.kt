package com.bradetro.frame.bean

/**
 * Server envelope: code 200 is success, 10401 means login required (see CustLogInterceptor).
 */
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = null
    /**
     * Null on success makes check() return Unit.
     */
    var data: T? = null
}
