/*
 * On startup, derives a pay plugin name from the SIM's IMSI prefix and initialises GamePay only
 * when that name is "cu". It then sets up push, the GameInfoUtil preference store and the cloud
 * service. The mark* overrides send payment request, confirm-click and result events to
 * TbuCloudForAngel. Each event carries the pay point's money and description, the player id, IMSI,
 * pay version, plugin name, and "new" or "old" depending on whether the stored user type is 0.
 */
package com.taltaren.violenceangel;

import android.util.Log;

import com.poxiao.pay.xbll.GamePay;
import com.taltaren.android.AppApplication;
import com.taltaren.android.cloud.TbuCallback;
import com.taltaren.android.cloud.TbuCloud;
import com.taltaren.android.statistics.TbuCloudForAngel;
import com.taltaren.buffett.Buffett;
import com.taltaren.buffett.OrderResultInfo;
import com.tbu.androidtools.app.AppInfo;
import com.tbu.androidtools.app.configuration.plugin.PayPoint;
import com.tbu.androidtools.device.DeviceInfo;

public class GameApplication extends AppApplication {
	
	public static final String TAG = GameApplication.class.getCanonicalName();

	private static GameApplication instance;
	
	private GameInfoUtil gameInfo;
	private String playerId;
	/**
	 * Holds 0 until onCreate fills it from getProvidersName.
	 */
	private int ProvidersName = 0;
	private final int ChinaUnicom =1;	//中国联通 
	private final int ChinaTelecom =2;	// 中国电信
	private final int ChinaMobile =3;	// 中国移动
	
	@Override
	public void onCreate() {
		Log.i("unity log", "GameApplication onCreate");
		super.onCreate();
		ProvidersName = getProvidersName();
		
		// Code 1 gives "cu" and code 2 gives "ct"; code 3 and the unknown code 0 both fall through
		// to "cmg".
		String payPlginName = "cmg";
		if(ProvidersName == ChinaUnicom){
			payPlginName = "cu";
		}else if(ProvidersName == ChinaTelecom){
			payPlginName = "ct";
		}else{
			payPlginName = "cmg";
		}
		
		Log.i("unity log", "payPlginName = " + payPlginName);  
		if(payPlginName == "cu"){
			Log.i("unity log", "tbuCloud init in Application");
			// GamePay is initialised with a null first argument here, and only for "cu".
			GamePay.getInstance().init(null, getApplicationContext(), payPlginName);
		}else{
			Log.i("unity log", "tbuCloud init not in Application");
		}
		initPush();
		instance = this;
		gameInfo = GameInfoUtil.getInstance();
		// Must complete before any mark* callback, because each one reads the user type through
		// gameInfo.
		gameInfo.init(this);
		initAvos();
	}
	
	/**
	 * 获取运营商
	 * @return 
	 */
	private int getProvidersName(){
		// Returns 3 for prefixes 46000 or 46002, 1 for 46001, 2 for 46003, and 0 for anything
		// else. For example, an IMSI starting with 46001 gives 1, which selects plugin "cu".
		String IMSI = DeviceInfo.imsi;
		if (IMSI.startsWith("46000")|| IMSI.startsWith("46002")) {
			return ChinaMobile;
		} else if (IMSI.startsWith("46001")) {
			return ChinaUnicom;
		} else if (IMSI.startsWith("46003")) {
			return ChinaTelecom;
		}else{
			return 0;
		}
	}
		
	public void initAvos(){
		
		// The success flag passed to the callback is ignored.
		TbuCloud.initCloud(getApplicationContext(), new TbuCallback() {
			
			@Override
			public void result(boolean success) {
			}
		}, "YOUR_APP_ID", "YOUR_APP_KEY",AppInfo.version);		
	}
	
	@Override
	public void markPayStart(int payCount, String orderId, String id) {
		
		// The id must be a decimal pay point id, or Integer.parseInt throws NumberFormatException.
		PayPoint payPoint = AppInfo.getPayPointByPointId(Integer.parseInt(id));
		
		// The fixed code "100" tags the request stage.
		TbuCloudForAngel.setPayInfo("request", GameInfoUtil.getInstance().getPlayerId(), payPoint.getMoney(), id,
				payPoint.getDesc(), payCount, orderId, "100", "请求", Buffett.getInstance().getPayVersionId()+"", "0",
				DeviceInfo.imsi,Buffett.getInstance().getPayPluginName(),gameInfo.getData(GameInfoUtil.USER_TYPE)==0?"new":"old");
	}
	
	@Override
	public void markPayResult(String payState, int payCount, String orderId, String id, OrderResultInfo result) {
		
		// Only a "success" state marks the user as paying, but the report below is sent for every
		// state and carries the result's own error code and message.
		if ("success".equals(payState)) {
			TbuCloud.markUserPay(getApplicationContext(), 1);
		}
		
		PayPoint payPoint = AppInfo.getPayPointByPointId(Integer.parseInt(id));
		TbuCloudForAngel.setPayInfo("success", GameInfoUtil.getInstance().getPlayerId(),payPoint.getMoney(), id,
				payPoint.getDesc(), payCount, orderId, result.getErrorCode(), result.getErrorMsg(), Buffett.getInstance().getPayVersionId()+"", "0",
				DeviceInfo.imsi,Buffett.getInstance().getPayPluginName(),gameInfo.getData(GameInfoUtil.USER_TYPE)==0?"new":"old");
	}
	
	@Override
	public void markClickOk(int payCount,String orderId,String id) {
		PayPoint payPoint = AppInfo.getPayPointByPointId(Integer.parseInt(id));
		// The fixed code "101" tags the confirm-click stage.
		TbuCloudForAngel.setPayInfo("clickOk", GameInfoUtil.getInstance().getPlayerId(),payPoint.getMoney(), id , payPoint.getDesc(),payCount, orderId, "101", "确定", Buffett.getInstance().getPayVersionId()+"","0", 
				DeviceInfo.imsi,Buffett.getInstance().getPayPluginName(),gameInfo.getData(GameInfoUtil.USER_TYPE)==0?"new":"old");
	}
}
