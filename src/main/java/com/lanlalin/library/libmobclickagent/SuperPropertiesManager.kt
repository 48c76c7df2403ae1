/*
 * Builds a JSON object of device, app, build and engine properties, caches it for the process and
 * returns the same object to every caller, so changes any caller makes to it are seen by all.
 * Values are read only on the first call, so later changes to language, network type and the like
 * are not picked up. Only the A/B test scene mix is applied again on every call.
 */
package com.lanlalin.library.libmobclickagent

import android.os.Build

import com.lanlalin.center.router.manager.ABTestManager
import com.lanlalin.center.router.moduleApplication.BaseModuleApp
import com.lanlalin.center.router.moduleInfo.game.Engine1Env
import com.lanlalin.center.router.moduleInfo.game.Engine2Env
import com.lanlalin.center.utils.SystemHelper
import com.lanlalin.common.base.app.BaseApplication
import com.lanlalin.common.utils.CommonHelper
import com.lanlalin.common.utils.ProcessHelper

import org.json.JSONObject

object SuperPropertiesManager {
    private var superProperties: JSONObject? = null
    fun getSuperProperties(): JSONObject {
        // Everything in this block runs only while nothing is cached, so the device lookups happen
        // once.
        if (superProperties == null) {
            val deviceInfo = SystemHelper.getDeviceInfo(BaseApplication.getContext())
            val properties = JSONObject()
            properties.put("env", BaseModuleApp.getEnv())
            properties.put("os_platform", "android") //操作系统
            properties.put("app_type", "mobile") //应用类型
            properties.put("package_name", deviceInfo.packageName) //应用包名
            properties.put("language", deviceInfo.language) //应用语言
            //device info
            properties.put("manufacturer", deviceInfo.name) //手机制造商
            properties.put("device_id", deviceInfo.deviceId)
            properties.put("android_advertising_id", deviceInfo.aaid) //android广告ID
            properties.put("cpu", deviceInfo.cpu) //cpu型号
            properties.put("cpu_count", deviceInfo.cpu_count) //cpu核数
            properties.put("cpu_hardware", deviceInfo.hardware) //硬件型号
            // A non-numeric frequency string becomes 0; for example "1800" gives 1800 but "1.8GHz"
            // gives 0.
            properties.put("cpu_frequency_num", deviceInfo.cpu_frequency.toIntOrNull() ?: 0)  //cpu频率
            // toString() stores dpi as text, for example "480", not as a number.
            properties.put("dpi", deviceInfo.dpi.toString()) //屏幕dpi
            properties.put("screen_height", deviceInfo.screen_height) //屏幕分辨率高
            properties.put("screen_width", deviceInfo.screen_width) //屏幕分辨率宽
            properties.put("os_version", deviceInfo.version) //操作系统版本
            properties.put("ram_memory", deviceInfo.ram) //运行内存
            properties.put("rom_memory", deviceInfo.rom) //机身内存
            properties.put("memory", deviceInfo.ramk) //内存
            properties.put("network_type", deviceInfo.networkType) //网络类型
            properties.put("telecom_oper", deviceInfo.telecomOper.toString()) //NETWORK_OPERATOR
            properties.put("language_device", CommonHelper.getLanguage()) //language_device 设备语言
            properties.put("language_game", CommonHelper.getGameLanguage()) //language_game 游戏语言
            properties.put("board", Build.BOARD.toString())
            properties.put("device", Build.DEVICE.toString())
            // Build.MODEL is stored under both device_model and phone_model.
            properties.put("device_model", Build.MODEL.toString())
            properties.put("brand", Build.BRAND.toString())
            properties.put("phone_model", Build.MODEL.toString())
            properties.put("GlEsVersion", SystemHelper.getLocalOpenGLVersion(BaseApplication.getContext()))
            properties.put("VulkanSupported", SystemHelper.isVulkanSupported(BaseApplication.getContext()))
            properties.put("app_version", deviceInfo.appVersion) //版本号
            // The version code is narrowed to Int before it is stored.
            properties.put("version_code", deviceInfo.getAppVersionCode().toInt())
            //Engine Ver.
            properties.put("engine_version_1", Engine1Env().engineVersion)
            properties.put("engine_version_2", Engine2Env().engineVersion)
            properties.put("process_name", ProcessHelper.getCurrentProcessName(BaseApplication.getContext()))
            superProperties = properties
        }
        // Any null along this chain yields null and the key is left as it was, so a scene mix
        // stored by an earlier call stays after the configuration goes away.
        val sceneMix = ABTestManager.getAllABTestAction()?.getABTestConfiguration()?.reportSceneMix
        if (sceneMix != null) {
            superProperties?.put("abtest_scene_mix", sceneMix)
        }
        // The cast cannot fail, because the block above fills the field whenever it is null.
        return superProperties as JSONObject
    }
}
