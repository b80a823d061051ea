/* Replaces the maker's tbu androidtools library: the app's version, channel and pay points (assets/appinfo.px). */
package com.tbu.androidtools.app;

import android.content.Context;

import com.tbu.androidtools.Debug;
import com.tbu.androidtools.app.configuration.SmsPayConfiguration;
import com.tbu.androidtools.app.configuration.plugin.PayPoint;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppInfo {
	private static final String FILE_NAME = "appinfo.px";
	private static final String PAYPOINT_PREFIX = "PAYPOINT_";

	public static String version = "";
	/** the channel */
	public static String entrance = "";
	private static final Map<Integer, PayPoint> payPoints = new HashMap<Integer, PayPoint>();

	public static void init(Context context) {
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			Properties pro = new Properties();
			InputStream is = context.getAssets().open(FILE_NAME);
			try {
				pro.load(new InputStreamReader(is, "UTF-8"));
			} finally {
				is.close();
			}
			entrance = pro.getProperty("ENTRANCE", "");
			SmsPayConfiguration.gameId = pro.getProperty("GAME_ID");
			SmsPayConfiguration.appId = pro.getProperty("APP_ID");
			for (String key : pro.stringPropertyNames()) {
				if (key.startsWith(PAYPOINT_PREFIX)) {
					String[] value = pro.getProperty(key).split(",", 2);
					payPoints.put(Integer.parseInt(key.substring(PAYPOINT_PREFIX.length())),
							new PayPoint(Integer.parseInt(value[0].trim()), value[1].trim()));
				}
			}
		} catch (Exception e) {
			Debug.e("AppInfo -> init: " + e);
		}
	}

	public static PayPoint getPayPointByPointId(int pointId) {
		return payPoints.get(pointId);
	}
}
