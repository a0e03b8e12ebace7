package com.calritix.educate.mvp.model.event

/**
 * Posted after login, a profile update and logout.
 */
class RefreshUserEvent
