/*
 * Lazily created singleton around the private "angel_game_info" SharedPreferences file, holding
 * integer flags and counters plus the player id and nickname strings. init(context) must be called
 * before any getter or setter, because sp stays null until then. Since sp is static, every caller
 * shares the same store.
 */
package com.taltaren.violenceangel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.tbu.androidtools.device.DeviceInfo;

public class GameInfoUtil {
	
	/**首次运行标记*/
	public static final String KEY_FIRST_PLAYING = "KEY_FIRST_PLAYING"; 
	
	public final static String NAME = "angel_game_info";
	public final static String PLAYER_ID = "playerId";
	public final static String USER_TYPE = "userType";
	public final static String CREATE_PLAYER_SUCCESS ="creatPlayerSuccess";
	public final static String PAY_COUNT = "payCount";
	public final static String PAY_MONEY = "payMoney";
	public final static String NICK_NAME = "angel";
	private static SharedPreferences sp;
	private boolean successInit = false;
	
	private static GameInfoUtil instance;
	
	public static GameInfoUtil getInstance() {
		if (instance == null) {
			instance = new GameInfoUtil();
		}
		return instance;
	}
	
	private GameInfoUtil() {

	}
	
	public boolean init(Context context){
		// Later calls do nothing and return true. The first call writes KEY_FIRST_PLAYING = 1 when
		// it reads the default 0.
		if (!successInit) {
			sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
			successInit = true;
			//首次运行时写入标记
			if (getData(KEY_FIRST_PLAYING)==0) {
				setData(KEY_FIRST_PLAYING, 1);
			}
		}
		
		return successInit;
	}
	
	public void markUserCostom(Activity activity,float posX,float posY){
	}	
	
	public int getData(String key){
		// A missing key reads as 0, which GameApplication treats as a "new" USER_TYPE.
		return sp.getInt(key, 0);
	}
	
	public boolean setData(String key,int value){
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}
	
	public boolean setPlayerId(String playerId){
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(PLAYER_ID, playerId);
		return editor.commit();
	}
	public String getPlayerId(){
		// Falls back to the IMSI when no player id has been stored.
		return sp.getString(PLAYER_ID, DeviceInfo.imsi);
	}
	
	public boolean setNickName(String nickName){
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(NICK_NAME, nickName);
		return editor.commit();
	}
	
	public String getNickName(){
		// Defaults to the product name plus the IMEI's last four characters, so product "X1" with
		// an IMEI ending in "1234" gives "X11234". An IMEI shorter than four characters makes
		// substring throw.
		return sp.getString(NICK_NAME, DeviceInfo.product+DeviceInfo.imei.substring(DeviceInfo.imei.length()-4, DeviceInfo.imei.length()));
	}
}
