package com.calritix.educate.mvp.model.event

/**
 * Posted after a follow toggle on organization detail; current is the new follow state.
 */
class RefreshFocusFromDetailEvent(val orgId: String?, val current: Boolean?)
