package com.calritix.educate.mvp.model.event

/**
 * Posted after a follow toggle in the full-screen player.
 */
class RefreshFocusFromVideoEvent
