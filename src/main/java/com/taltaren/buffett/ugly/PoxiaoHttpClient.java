/*
 * Asks a remote server whether SMS payment is switched on. It sends a form body of game, channel
 * and device fields in an HTTP POST on a background AsyncTask. The body is built on the caller's
 * thread before the task starts, so the static SmsPayConfiguration, AppInfo and DeviceInfo values
 * must already be filled in. The server's raw response text goes to the SwitchCallback through
 * onPostExecute. If any exception occurs, the callback gets "1" instead.
 */
package com.taltaren.buffett.ugly;

import android.content.Context;
import android.os.AsyncTask;

import com.tbu.androidtools.Debug;
import com.tbu.androidtools.app.AppInfo;
import com.tbu.androidtools.app.configuration.SmsPayConfiguration;
import com.tbu.androidtools.device.DeviceInfo;
import com.tbu.androidtools.ugly.http.KeyValue;
import com.tbu.androidtools.ugly.http.PoxiaoHttpUtil;
import com.tbu.androidtools.ugly.http.SwitchCallback;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PoxiaoHttpClient
{

    /**
     * Default endpoint, used only when the system property paySwitchUrl is not set.
     */
    public static final String paySwitchUrlAddress="http://203.0.113.10:8088/charge/judgeIfBlack.htm";
    
    /**
     * Returns at once, and the switch result arrives later through callback.result.
     */
    public static void getSmsPaySwitch(final Context context,String productName,String gameVersion,String plugins,
    		final String bVersion,final String chargeVersion,final SwitchCallback callback)
    {
    	Debug.i("Buffett:PoxiaoHttpClient->getSmsPaySwitch star...");
    	// Built eagerly and kept final so the anonymous task can capture it. Device fields are
    	// therefore read at call time, not when the request runs.
    	final String strContent=getSwitchStrContent(productName, gameVersion,plugins,bVersion,chargeVersion);
    	
    	Debug.i("Buffett:PoxiaoHttpClient->getSmsPaySwitch, strContent="+strContent);
    	
        AsyncTask<String,Integer,String> task =new AsyncTask<String,Integer,String>()
        {
            @Override
            protected String doInBackground(String... params)
            {
            	 String result;
            	 try
                 {
                     // A paySwitchUrl system property overrides the default endpoint for each
                     // request.
                     URL url=new URL(System.getProperty("paySwitchUrl", paySwitchUrlAddress));

                     HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                     connection.setRequestMethod("POST");
                     //setting the connection can input and output
                     connection.setDoInput(true);
                     connection.setDoOutput(true);
                     connection.setUseCaches(false);
                     // Connect and read each time out after 10 seconds. A timeout throws into the
                     // catch below and yields "1".
                     connection.setConnectTimeout(10000);
                     connection.setReadTimeout(10000);

                     connection.connect();

                     DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                     // DataOutputStream.writeBytes sends only the low eight bits of each char in
                     // the body.
                     dos.writeBytes(strContent);
                     dos.flush();
                     dos.close();

                     InputStream is = connection.getInputStream();
                     byte[] resBytes = PoxiaoHttpUtil.input2byte(is);
                     // Decodes the response with the platform default charset and passes the text
                     // on without parsing it.
                     result = new String(resBytes);

                     is.close();
                     connection.disconnect();
                 }
                 catch(Exception e)
                 {
                     e.printStackTrace();
                     // Every failure (bad URL, refused connection, timeout, read error) collapses
                     // to the same "1". A caller cannot tell this apart from a server that
                     // answered "1".
                     result="1";
                 }
                 return result;
            }

            @Override
            protected void onPostExecute(String result)
            {
                super.onPostExecute(result);
                // onPostExecute runs on the UI thread, so the callback is invoked there and not on
                // the worker.
                callback.result(result);
            }
        };
        task.execute(paySwitchUrlAddress);
    }
    
    
    /**获取开关接口拼接的字符串
     * @return 返回拼接好的字符串*/
    private static String getSwitchStrContent(String productName,String gameVersion,String plugins, String bVersion,
			String chargeVersion)
	{
 	   KeyValue pluginId=new KeyValue("pluginId","");
		KeyValue gameId= new KeyValue("gameId",String.valueOf(SmsPayConfiguration.gameId));
		KeyValue appId= new KeyValue("appId",String.valueOf(SmsPayConfiguration.appId));
		KeyValue channelId =new KeyValue("channelId",AppInfo.entrance);
		
		KeyValue plugIn =new KeyValue("plugins",plugins);
		// Sent as the literal text "payPoint" rather than a real charge point.
		KeyValue payPoint =new KeyValue("payPoint","payPoint");//收费点
		
		KeyValue productName1=new KeyValue("productName",productName);
		KeyValue gameVersion1=new KeyValue("gameVersion",gameVersion);
		KeyValue osType=new KeyValue("platformType","1");//操作系统
 	   KeyValue osVersion=new KeyValue("osVersion",String.valueOf(DeviceInfo.sdk));
 	   // Width and height joined with "*". For example, a 1080 by 1920 screen gives "1080*1920".
 	   KeyValue resolution = new KeyValue("resolution", DeviceInfo.screenWidth + "*" + DeviceInfo.screenHeight); //宽 * 高
        KeyValue rom = new KeyValue("rom", String.valueOf(DeviceInfo.totalRom));
        KeyValue ram = new KeyValue("ram", String.valueOf(DeviceInfo.totalRam));
        KeyValue netAccessType = new KeyValue("netAccessType", String.valueOf(DeviceInfo.newAccessType));
        KeyValue factoryCode = new KeyValue("factoryCode", DeviceInfo.product); //厂商代码
        KeyValue terminalCode = new KeyValue("terminalCode", DeviceInfo.modle); //终端代码
        KeyValue imei = new KeyValue("imei", DeviceInfo.imei);
        KeyValue imsi = new KeyValue("imsi",DeviceInfo.imsi);
        KeyValue ip = new KeyValue("ip",""); //外网 ip
        KeyValue carrier = new KeyValue("carrier", String.valueOf(DeviceInfo.carrier)); //运营商标识 

        // The uid field carries the SIM serial number from DeviceInfo.
        KeyValue uid = new KeyValue("uid", DeviceInfo.simSerialNumber); //用户唯一标识
        
        KeyValue macs = new KeyValue("MAC", DeviceInfo.macAddress); //MAC 地址
        
        // The two version strings come straight from the caller of getSmsPaySwitch.
        KeyValue b_version=new KeyValue("b_version",bVersion);
        KeyValue chargeVersions=new KeyValue("chargeVersion",chargeVersion);		
		
		   //拼接参数
		return PoxiaoHttpUtil.DoContentJoint(
				pluginId,gameId,appId,channelId,plugIn,payPoint,
				productName1,gameVersion1,osType,osVersion,resolution,rom,ram,netAccessType,factoryCode,terminalCode,imei,imsi,
				ip,carrier,uid,macs,b_version,chargeVersions);
	}
    
}
