/*
 * Opens third-party pickers and hands their results to caller lambdas: a one-item gallery picker
 * through PictureSelector, a year-month-day TimePicker dialog, and a one-level OptionPicker.
 * Nothing is kept between calls; each method builds, configures and shows its own picker. Two
 * isEmpty overloads check form values and stop at the first null or empty one.
 */
package com.calritix.educate.mvp.manager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.fragment.app.Fragment

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.calritix.educate.mvp.imageselector.GlideEngine

import java.util.Date

import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.picker.TimePicker

object PickerManager {

    /**
     * 显示图片选择器
     * @param context 显示的Activity或Fragment
     */
    fun showImageSelector(context: Context, action: (Any, String, Boolean) -> Unit) {
        ((if (context is Activity) PictureSelector.create(context) else if (context is Fragment) PictureSelector.create(
            context
        ) else return)
            .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first chosen item is used: a content URI path reaches action as a Uri
                // and any other path as its String, followed by realPath or an empty string, and
                // false for not cancelled.
                override fun onResult(result: List<LocalMedia>) {
                    Log.d("picker", "result $result")
                    // An empty result invokes nothing, so the caller gets no callback in that
                    // case.
                    if (result.isNotEmpty()) {
                        result[0].let {
                            val target = if (PictureMimeType.isContent(it.path)) {
                                Uri.parse(it.path)
                            } else {
                                it.path
                            }
                            action.invoke(
                                target,
                                it.realPath ?: "",
                                false
                            )
                        }
                    }
                }

                override fun onCancel() {
                    // Cancel reports empty strings and true, so callers tell cancellation apart by
                    // the third argument.
                    action.invoke("", "", true)
                }
            }))
    }


    /**
     * The range runs from 0 to the current time, so no future day can be chosen, and the picker
     * opens on selectTime; action receives the Date and its yyyy-MM-dd text from FormatManager.
     */
    fun showTimePicker(context: Context, selectTime: Long = 946684800000, action: (Date, String) -> Unit) {
        // 7: year, month and day columns
        TimePicker.Builder(context, 7, object : TimePicker.OnTimeSelectListener {
            override fun onTimeSelect(picker: TimePicker?, date: Date) {
                action.invoke(date, FormatManager.getDateFormat(date))
            }
        })
            .setRangDate(0, Date().time)
            .setSelectedDate(selectTime)
            .setInterceptor { view, params ->
                view.setVisibleItemCount(5) // always show 5 items
                // Each column view carries its column type as an Int tag, which decides whether
                // the column loops.
                val type = view.getTag() as Int
                if (type == TimePicker.TYPE_YEAR
                    || type == TimePicker.TYPE_MONTH) { // year and month columns loop
                    view.setIsCirculation(true)
                }
            }
            .setFormatter(object : TimePicker.DefaultFormatter() {
                override fun format(
                    picker: TimePicker?,
                    type: Int,
                    position: Int,
                    num: Long
                ): CharSequence {
                    // Year and month labels get a suffix, e.g. num 2020 gives "2020年" and num 3
                    // gives "3月"; other columns keep the default text.
                    if (type == TimePicker.TYPE_YEAR) {
                        return "" + num + "年"
                    }
                    if (type == TimePicker.TYPE_MONTH) {
                        return String.format("%d月", num)
                    }
                    return super.format(picker, type, position, num)
                }
            }).create().dialog().showDialog()
    }

    /**
     * Shows a one-level option picker whose data is set after create(); action is not called when
     * nothing is selected or the first option is not a PickerBean.
     */
    fun <T> show1Picker(context: Context, list: List<PickerBean<T>>, action: (PickerBean<T>) -> Unit) {
        OptionPicker.Builder(
            context,
            1, // one level of options
            object : OptionPicker.OnOptionSelectListener {
                override fun onOptionSelect(
                    picker: OptionPicker?,
                    selectedPosition: IntArray?,
                    selectedOptions: Array<out OptionDataSet>?
                ) {
                    // The cast checks only PickerBean, since T is erased at runtime.
                    @Suppress("UNCHECKED_CAST")
                    (selectedOptions?.firstOrNull() as? PickerBean<T>)?.let(action)
                }
            }
        )
            .create()
            .apply {
                setData(list)
                show()
            }
    }

    fun isEmpty(
        vararg vars: String?,
    ): Boolean {
        // Returns true at the first null or empty argument, e.g. ("a", "") gives true; blank text
        // such as " " counts as filled, and no arguments gives false.
        vars.forEach {
            if (it == null) {
                return true
            } else if (it.isEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * 示例
     * ```
     * val (errorGlobal, errorMsg) =
     *     PickerManager.isEmpty(
     *         mData.schoolName.to("学校名称"),
     *         mData.address.to("地址"),
     *         mData.schoolType.to("学校类型"),
     *         mData.educateType.to("教育形式"),
     *         mData.level.to("学校类型"),
     *         mData.nature.to("机构性质"),
     *         mData.boardingStatus.to("住宿情况"),
     *         mData.eatStatus.to("招生套餐")
     *     )
     * if (errorGlobal) {
     *     ToastUtils.showShort("请输入${errorMsg}")
     *     return@mItemConfirm
     * }
     *
     * ```
     */
    fun isEmpty(
        vararg propertyWithHeader: Pair<String?, String>,
    ): Pair<Boolean, String> {
        // Each pair holds a value and its label; the first null or empty value, in argument order,
        // returns true with that label, e.g. ("x" to "Name", null to "Address") gives (true,
        // "Address"), and all filled gives (false, "").
        propertyWithHeader.forEach {
            if (it.first == null || it.first?.isEmpty() == true) {
                return true to it.second
            }
        }
        return false to ""
    }

}
