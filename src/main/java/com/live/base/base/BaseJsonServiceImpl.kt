/*
 * ARouter serialization service registered at this route path; each conversion is handed to
 * GsonTools. init keeps no state, so the service is ready as soon as it is built.
 */
package com.live.base.base

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.live.library_utils.GsonTools

import java.lang.reflect.Type

@Route(path = "/service_bean/datas_bean")
class BaseJsonServiceImpl : SerializationService {
    override fun init(context: Context?) {
    }

    override fun <T : Any?> json2Object(input: String, clazz: Class<T>): T? {
        return GsonTools.fromJson2(input, clazz)
    }

    override fun object2Json(instance: Any): String {
        return GsonTools.toJson2(instance)
    }

    override fun <T : Any?> parseObject(input: String, clazz: Type): T? {
        return GsonTools.fromJsonType(input, clazz)
    }
}
