/*
 * Reads device facts: a SandboxDeviceInfo built from the context, a new random event id, the
 * OpenGL ES version from the activity manager's configuration info, and whether Vulkan hardware is
 * declared.
 */
package com.lanlalin.center.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanlalin.center.entity.SandboxDeviceInfo;

import java.util.UUID;

public class SystemHelper {

    public static SandboxDeviceInfo getDeviceInfo(Context context) {
        return new SandboxDeviceInfo(context);
    }

    /**
     * A new id for one reported event.
     */
    public static String getEventId(Context context) {
        // The context is not used; each call makes a new random UUID string.
        return UUID.randomUUID().toString();
    }

    /**
     * The OpenGL ES version the device supports, e.g. "3.2".
     */
    public static String getLocalOpenGLVersion(Context context) {
        ConfigurationInfo info = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo();
        // getGlEsVersion gives the packed major and minor numbers as text, such as "3.2".
        return info.getGlEsVersion();
    }

    public static boolean isVulkanSupported(Context context) {
        // The SDK check runs first because the Vulkan feature constant exists only from Android N
        // (API 24); below that the answer is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_VULKAN_HARDWARE_VERSION);
    }
}
