package com.calritix.educate.mvp.model.entity.req

/**
 * Request parameters, sent as a JSON body. The properties read and write the map, so an unset
 * key reads as null.
 */
class ReqParams : HashMap<String, String?>() {
    /**
     * Assigning null keeps the key in the map with a null value; remove drops it.
     */
    var email: String?
        get() = this["email"]
        set(v) { this["email"] = v }
    var address: String?
        get() = this["address"]
        set(v) { this["address"] = v }
    /**
     * Keys are the server's snake_case names, so the properties keep them too.
     */
    var area_id: String?
        get() = this["area_id"]
        set(v) { this["area_id"] = v }
    var province_id: String?
        get() = this["province_id"]
        set(v) { this["province_id"] = v }
    var city_id: String?
        get() = this["city_id"]
        set(v) { this["city_id"] = v }
    var org_name: String?
        get() = this["org_name"]
        set(v) { this["org_name"] = v }
    var contact: String?
        get() = this["contact"]
        set(v) { this["contact"] = v }
    var tel: String?
        get() = this["tel"]
        set(v) { this["tel"] = v }
    var org_type: String?
        get() = this["org_type"]
        set(v) { this["org_type"] = v }
}
