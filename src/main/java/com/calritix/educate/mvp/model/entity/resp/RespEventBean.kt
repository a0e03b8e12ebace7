package com.calritix.educate.mvp.model.entity.resp

/**
 * The event's state after a collect or cancel.
 */
class RespEventBean(val id: String? = null, val has_collected: Boolean = false)
