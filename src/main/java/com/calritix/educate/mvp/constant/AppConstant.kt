package com.calritix.educate.mvp.constant

import com.bumptech.glide.request.RequestOptions
import com.calritix.educate.R
import com.calritix.educate.http.HttpService

/**
 * A single object, so defaultHeaderOption is built once and every load shares it.
 */
object AppConstant {
    /**
     * The top-level lazy httpService of AppConstantHttpService.kt (named in full: the member would
     * otherwise read itself).
     */
    val httpService: HttpService
        get() = com.calritix.educate.mvp.constant.httpService

    /**
     * Glide options for avatars and photos: the default picture while loading and on failure.
     */
    val defaultHeaderOption: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.ic_launcher)
        .error(R.mipmap.ic_launcher)
}
