package com.bradetro.frame.bean

/**
 * Paged organisation list as the server sends it.
 */
class RespPageBean<T> {
    /**
     * Stays null unless the server sends the list.
     */
    var orgList: List<T>? = null
    var pageSize: Int = 0
}
