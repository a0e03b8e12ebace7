package com.calritix.educate.mvp.presenter

import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.constant.AppConstant
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Uploads the image file at path and gives back the URL the server stored it under.
 */
internal suspend fun uploadImage(path: String): String {
    val file = File(path)
    val part = MultipartBody.Part.createFormData(
        "file", file.name, RequestBody.create(MediaType.parse("image/*"), file)
    )
    return AppConstant.httpService.uploadImage(part).check()
}
