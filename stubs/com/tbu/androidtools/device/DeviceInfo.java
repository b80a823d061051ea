/* Replaces the maker's tbu androidtools library: what the device tells of itself. */
package com.tbu.androidtools.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class DeviceInfo {
	public static int sdk;
	public static int screenWidth;
	public static int screenHeight;
	public static long totalRom;
	public static long totalRam;
	/** the active network's type (ConnectivityManager.TYPE_*), -1 when there is none */
	public static int newAccessType = -1;
	/** the manufacturer */
	public static String product = "";
	public static String modle = "";
	public static String imei = "";
	public static String imsi = "";
	/** the SIM's operator code (MCC and MNC) */
	public static String carrier = "";
	public static String simSerialNumber = "";
	public static String macAddress = "";

	public static void init(Context context) {
		sdk = Build.VERSION.SDK_INT;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		totalRom = new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		totalRam = memory.totalMem;
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		newAccessType = network == null ? -1 : network.getType();
		product = orEmpty(Build.MANUFACTURER);
		modle = orEmpty(Build.MODEL);
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		imei = orEmpty(telephony.getDeviceId());
		imsi = orEmpty(telephony.getSubscriberId());
		carrier = orEmpty(telephony.getSimOperator());
		simSerialNumber = orEmpty(telephony.getSimSerialNumber());
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		macAddress = orEmpty(wifi.getConnectionInfo().getMacAddress());
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
