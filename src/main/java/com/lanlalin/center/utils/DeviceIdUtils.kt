package com.lanlalin.center.utils

import android.content.Context
import android.provider.Settings
import com.lanlalin.common.utils.MmkvUtils
import java.util.UUID

/**
 * The device's id, by which the server knows a visitor: the Android id, else an id made once and kept.
 */
object DeviceIdUtils {
    private const val KEY_DEVICE_ID = "device.id"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let { return it }
        return MmkvUtils.getStringValue(context, KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { MmkvUtils.putStringValue(context, KEY_DEVICE_ID, it) }
    }
}
