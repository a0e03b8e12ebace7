package com.bradetro.frame.bean

/**
 * One page of a list, as AppRecyclerPresenter pages through it: the items, the page size asked
 * for, and the total count on the server.
 */
open class ExBasePageBean<D>(
    var exList: List<D>? = null,
    var pageSize: Int = 0,
    var totalSize: Int = 0
)
