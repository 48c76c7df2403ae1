/*
 * Gathers the device facts once, in the constructor, from Build, the system services, a sysfs file
 * and the package manager, and leaves them in public fields for the caller to read or serialize.
 * Lookups that can fail leave their defaults: "" for the CPU frequency and the app version, 0 for
 * the version code. getIpRegion does not use the gathered fields and reads the default locale
 * again on each call.
 */
package com.lanlalin.center.entity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The device, app and network facts that go with every reported event. ram and rom are in MB,
 * ramk is the RAM in kB, the CPU frequency is in MHz ("" where the device does not say).
 */
public class SandboxDeviceInfo {
    public String packageName;
    public String language;
    public String name;
    public String deviceId;
    public String aaid = "";
    public String cpu;
    public int cpu_count;
    public String hardware;
    public String cpu_frequency = "";
    public int dpi;
    public int screen_height;
    public int screen_width;
    public String version;
    public long ram;
    public long rom;
    public long ramk;
    public String networkType;
    public String telecomOper;
    public String appVersion = "";
    private int appVersionCode;

    public SandboxDeviceInfo(Context context) {
        packageName = context.getPackageName();
        language = Locale.getDefault().getLanguage();
        name = Build.MANUFACTURER;
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The first entry of SUPPORTED_ABIS is the device's preferred ABI; an empty array gives
        // "".
        cpu = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        cpu_count = Runtime.getRuntime().availableProcessors();
        hardware = Build.HARDWARE;
        try {
            // This file holds cpu0's maximum frequency in kHz, and trim removes the trailing
            // newline so parseLong accepts it. For example, "2400000" becomes "2400". A missing
            // file, a read refused by the system or text that is not a number all end in the catch
            // and leave "".
            String khz = new String(Files.readAllBytes(
                    new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").toPath()),
                    StandardCharsets.US_ASCII).trim();
            cpu_frequency = String.valueOf(Long.parseLong(khz) / 1000);
        } catch (Exception e) {
            // the device does not tell its CPU frequency
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        dpi = metrics.densityDpi;
        screen_height = metrics.heightPixels;
        screen_width = metrics.widthPixels;
        version = Build.VERSION.RELEASE;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Shifting right by 20 divides by 1,048,576 and drops the remainder, so 8,000,000,000
        // bytes gives 7629. Shifting right by 10 divides by 1024, which gives 7,812,500 for ramk.
        ram = memoryInfo.totalMem >> 20;
        ramk = memoryInfo.totalMem >> 10;
        // This is the total size of the data partition, not its free space.
        rom = new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() >> 20;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // A missing service, no active network or a network that is not connected all give "none".
        // Only TYPE_WIFI gives "wifi", and every other connected type is reported as "mobile".
        networkType = network == null || !network.isConnected() ? "none"
                : network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A device without a telephony service gives "".
        telecomOper = telephony == null ? "" : telephony.getNetworkOperatorName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // versionName may be absent from the package, so null is stored as "" and appVersion
            // is never null.
            appVersion = info.versionName == null ? "" : info.versionName;
            appVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed as a package: no version
        }
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * The region the user's IP is in: the country the server found for it, else the device's
     * own region.
     */
    public String getIpRegion(String country) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the locale's country.
        // That country can itself be "" when the locale names no region.
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
