package com.calritix.educate.mvp.model.entity.resp

/**
 * user_type "2" is an organization user. org_status: "1" checked, "2" not checked (pending),
 * "3" checking (see SpUserModel).
 */
data class RespUserEntity(
    val id: String? = null,
    val mobile: String? = null,
    val avatar: String? = null,
    val email: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val founded_time: String? = null,
    val user_type: String? = null,
    val org_status: String? = null,
    val org_type: String? = null,
    val org_name: String? = null,
    val contact: String? = null,
    val tel: String? = null,
    val address: String? = null,
    val cert_photo: String? = null,
    val intro_photo: String? = null,
    val id_front_photo: String? = null,
    val id_back_photo: String? = null,
    val card_quan_count: Int? = null,
    val followers: Int? = null,
    val org_collect_count: Int? = null,
    val video_collect_count: Int? = null,
    val org_admin_url: String? = null,
    val create_time: String? = null
)
