/*
 * Persists the signed-in user's session in the "userSp" store: the login token, two JSON copies of
 * the user, and a first-launch flag. setUserInfoAll writes everything at login, while setUserBean
 * refreshes only the USER copy. The role and organisation-status checks all read that USER copy
 * through getUser.
 */
package com.calritix.educate.mvp.model.sp

import com.bradetro.frame.storagelayer.BaseSp
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.calritix.educate.mvp.model.entity.resp.RespLoginEntity
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity

object SpUserModel : BaseSp("userSp") {

    private const val USER_INFO = "userInfo"
    private const val USER = "user"
    private const val TOKEN = "token"
    private const val FIRST_COME = "firstCome"

    var isFirstCome: Boolean
        get() = this[FIRST_COME, true]
        set(value) = this.put(FIRST_COME, value)

    fun getUserInfo(): RespUserEntity? {
        val userStr = this[USER_INFO, ""]
        // Only a string starting with "{" is parsed. The "" default gives null, but the "{}" left
        // by clear() parses into an entity instead.
        return if (userStr.startsWith("{"))
            Gson().fromJson(userStr)
        else
            null
    }

    fun getUser(): RespUserEntity {
        val user = this[USER, "{}"]
        return Gson().fromJson(user)
    }

    fun setUserInfoAll(entity: RespLoginEntity) {
        this.put(USER_INFO, Gson().toJson(entity.user_info))
        this.put(TOKEN, entity.token)
        setUserBean(entity.user_info)
    }

    fun setUserBean(bean: RespUserEntity) {
        this.put(USER, Gson().toJson(bean))
    }

    fun clearUser() {
        put(USER_INFO, null)
        put(USER, null)
    }

    fun clear() {
        // clearUser() removes both stored users, then USER_INFO is set to "{}" and getUser() gives
        // an empty user. The token is emptied, so isLogin() turns false.
        clearUser()
        put(TOKEN, "")
        put(USER_INFO, "{}")
    }

    fun getToken(): String {
        return this[TOKEN, ""]
    }

    fun isLogin(): Boolean {
        // An empty token, as left by clear(), counts as logged out.
        return !getToken().isNullOrEmpty()
    }

    fun isOrgUser(): Boolean {
        return getUser()?.user_type == "2"
    }

    fun isNormal(): Boolean {
        return !isOrgUser()
    }

    fun isOrgChecked(): Boolean {
        return getUser().org_status == "1"
    }

    fun isOrgChecking(): Boolean {
        return getUser().org_status == "3"
    }

    fun isOrgNotCheck(): Boolean {
        return getUser().org_status == "2"
    }

    /**
     * Returns org_status as stored, or the Int 0 when it is null, so callers get either a String
     * or an Int.
     */
    fun orgCheckStatus(): Any {
        return getUser().org_status ?: 0
    }
}
