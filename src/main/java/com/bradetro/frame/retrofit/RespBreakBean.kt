package com.bradetro.frame.retrofit

/**
 * Posted on the default EventBus when the server answers code 10401 (login required).
 */
class RespBreakBean {
    /**
     * Defaults to false, so an event posted without setting it asks for no login.
     */
    var needLogin: Boolean = false
}
