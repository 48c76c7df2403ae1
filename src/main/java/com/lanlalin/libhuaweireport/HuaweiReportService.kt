/*
 * Routes reporting calls from the IHuaweiReportService interface to LogManager. The four-argument
 * event overloads pass an empty map to the five-argument ones, which do the checks and forwarding;
 * context is never passed on.
 */
package com.lanlalin.libhuaweireport

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.lanlalin.center.router.moduleApi.IHuaweiReportService

/**
 * ARouter resolves this implementation by this path string.
 */
@Route(path = "/huaweireport/service")
class HuaweiReportService : IHuaweiReportService {
    override fun saveMemoryEvent() = LogManager.saveMemoryEvent()

    override fun setEventEnable(enable: Boolean) = LogManager.setEventEnable(enable)

    override fun onAccountEvent(context: Context?, category: String?, eventId: String?, label: String?) {
        onAccountEvent(context, category, eventId, label, hashMapOf())
    }

    override fun onAccountEvent(context: Context?, category: String?, eventId: String?, label: String?, params: Map<String, Any>?) {
        // Events with a null or empty eventId are dropped; after this check the compiler treats
        // eventId as non-null.
        if (eventId.isNullOrEmpty()) return
        // Null category and label become empty strings, and null params an empty map, so
        // LogManager receives no nulls.
        LogManager.onAccountEvent(category ?: "", eventId, label ?: "", params ?: hashMapOf())
    }

    override fun onEvent(context: Context?, category: String?, eventId: String?, label: String?) {
        onEvent(context, category, eventId, label, hashMapOf())
    }

    override fun onEvent(context: Context?, category: String?, eventId: String?, label: String?, params: Map<String, Any>?) {
        if (eventId.isNullOrEmpty()) return
        LogManager.onEvent(category ?: "", eventId, label ?: "", params ?: hashMapOf())
    }
}
