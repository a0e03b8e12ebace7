package com.calritix.educate.mvp.model.entity.resp

/**
 * The organization that posted a video; has_collected is whether the user follows it.
 */
class OrgUser {
    var id: String? = null
        private set
    var name: String? = null
        private set
    var avatar: String? = null
        private set
    /**
     * Unlike the other fields, has_collected is writable from outside.
     */
    var has_collected: Boolean = false
}
