/*
 * Holds one process-wide wrapper around a chosen PayInterface plugin and forwards every payment
 * call to it. setPayPlugin builds the wrapper and runs the plugin's initialization, and
 * getInstance returns null until that has happened. Swapping plugins is refused while the static
 * onPaySession flag is true, so a payment already in progress keeps the plugin it started with.
 * Two static helpers work out which plugin IDs are allowed. One reads application meta-data and
 * the other reads a properties file in the assets. Both fall back to the SKY and LETU IDs joined
 * by a comma.
 */
package com.taltaren.buffett;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tbu.androidtools.Debug;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Buffett implements PayInterface
{
    /**
     * Global guard checked by setPayPlugin, and set by callers around a payment. While it is true,
     * no new plugin can be installed.
     */
    public static boolean onPaySession=false;

    /**
     * Plugin ID strings. The fallback list used by both lookup helpers is SKY_PAY_PLUGIN + "," +
     * LETU_PAY_PLUGIN, which gives "2,3", the same text as FUSE_PAY_PLUGIN_SKY_AND_LETU.
     */
    public static final String POXIAO_PAY_PLUGIN="0";
    /**计费第2次ID*/
    public static final String POXIAO_PAY_PLUGIN_SECOIND="4";
    /**飞天支付id */
    public static final String SKY_PAY_PLUGIN="2";
    /**飞天支付第2次id */
    public static final String SKY_PAY_PLUGIN_SECOND="5";
    public static final String LETU_PAY_PLUGIN="3";
    public static final String LETU_PAY_PLUGIN_SECOND="6";
    public static final String UNICOME_PAY_PLUGIN="10";
    /**融合支付*/
    public static final String FUSE_PAY_PLUGIN_SKY_AND_LETU="2,3";
    /**中国电信支付id */
    public static final String TELECOM_PAY_PLUGIN="11";
    public static final String CHIANUNICOME_PAY_PLUGIN="7";
    /**中国联通支付第二次中睿支付 */
    public static final String CHIANUNICOME_PAY_SECOND="8";
    /**中国移动支付*/
    public static final String CHINAMOBILE_PAY_PLUGIN="9";

    private static Buffett instance;
    /**
     * Set to true by each successful setPayPlugin, and nothing in this class sets it back to
     * false.
     */
    private static boolean initSuccess=false;

    /**
     * The wrapped plugin. pay, getPayVersionId, getPayPluginName and initPayPlugin all delegate to
     * it unchanged.
     */
    private PayInterface payInterface;

    /**
     * UI mode codes that callers pass as pay's uiType. The wrapper forwards them as they are.
     */
    public static final int UI_SHOW_NONE=1;
    public static final int UI_SHOW_NORMAL=2;
    public static final int UI_SHOW_HYBIRD=3;
    public static final int UI_SHOW_NORMAL_HYBIRD=4;
    public static final int UI_SHOW_NORMAL_SECOND=5;

    /**付费类型*/
    public static final String PAY_PLUGINTYPE_SKY="sky";
    public static final String PAY_PLUGINTYPE_LETU="letu";
    public static final String PAY_PLUGINTYPE_POXIAO="poxiao";
    public static final String PAY_PLUGINTYPE_SECOND="second";
    /**中睿二次支付 */
    public static final String PAY_PLUGINTYPE_CHINAUNICOM_ZHONGRUI="unicome_zr";
    public static final String PAY_PLUGINTYPE_TONGYU="tongyu";
    /**九州支付 */
    public static final String PAY_PLUGINTYPE_JIUZHOU="jiuzhou";
    /**中国移动mm支付 */
    public static final String PAY_PLUGINTYPE_CM_MM="cmmm";
    /**中国移动G计费 */
    public static final String PAY_PLUGINTYPE_CM_G="cmg";
    /**中国电信 */
    public static final String PAY_PLUGINTYPE_CT="ct";
    /**中国联通 */
    public static final String PAY_PLUGINTYPE_CU="cu";
    /**免费上线渠道使用 */
    public static final String PAY_PLUGINTYPE_FREE="free";

    /**
     * Property key and asset file name read by getPayPluginTypeFromPx.
     */
    private static final String PROP_KEY_ENTERID="PAYPLUGIN_TYPE";
    private static final String PROP_FILE_NAME="payplugintype.px";

    /**
     * Meta-data key read by getPayPluginTypeFromMeta.
     */
    private static final String ALLOW_PLUGIN_TYPE="allow_plugin_type";

    /**
     * 设置计费插件并进行初始化，支付进行中时设置失败
     */
    public static boolean setPayPlugin(PayInterface payInterface, Activity activity, Context context)
    {
        // Refuses before touching instance, so the current plugin stays in place and the caller
        // gets false.
        if(onPaySession)
        {
            Debug.e("Buffett set pay plgin fail. Because onPaySession");
            return false;
        }
        if (instance != null)
            instance = null;
        // The new wrapper is published before its plugin is initialized. If initPayPlugin throws,
        // the exception propagates and this call does not set initSuccess.
        instance = new Buffett(payInterface);
        instance.initPayPlugin(activity, context);
        initSuccess = true;
        Debug.e("Buffett set pay plgin success");
        return true;
    }

    public static boolean successInit()
    {
        return initSuccess;
    }

    /**
     * Returns null until setPayPlugin has succeeded at least once.
     */
    public static Buffett getInstance()
    {
        return instance;
    }

    /**
     * Private, so setPayPlugin is the only way to create an instance.
     */
    private Buffett(PayInterface payInterface)
    {
        this.payInterface = payInterface;
    }

    @Override
    public void pay(Activity activity, OrderInfo orderInfo, PayCallback payCallback, int uiType)
    {
        payInterface.pay(activity,orderInfo,payCallback,uiType);
    }

    @Override
    public int getPayVersionId()
    {
        return payInterface.getPayVersionId();
    }

    @Override
    public String getPayPluginName()
    {
        return payInterface.getPayPluginName();
    }

    @Override
    public void initPayPlugin(Activity mActivity,Context mContext){
        payInterface.initPayPlugin(mActivity,mContext);
    }

    public static String getPayPluginTypeFromMeta(Context mContext)
    {
        // Stays the default "2,3" only when the package lookup throws NameNotFoundException.
        String pluginTypes = SKY_PAY_PLUGIN+","+LETU_PAY_PLUGIN;
        ApplicationInfo appInfo = null;
        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns any meta-data value into text. For example, an integer value 2
            // in the manifest becomes "2".
            pluginTypes = String.valueOf(appInfo.metaData.get(ALLOW_PLUGIN_TYPE));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pluginTypes;
    }

    public static String getPayPluginTypeFromPx(Context mContext)
    {
        Properties pro = new Properties();
        InputStream is = null;
        // Returned whenever the file cannot be opened or read, or when it lacks the PAYPLUGIN_TYPE
        // key.
        String str_def = SKY_PAY_PLUGIN+","+LETU_PAY_PLUGIN;  //配置文件读取失败时的默认计费版本

        Debug.i("Buffett -> getPayPluginTypeFromPx start...");
        try {
            is = mContext.getAssets().open(PROP_FILE_NAME);
            pro.load(is);
            String payPluginObj = pro.getProperty(PROP_KEY_ENTERID);
            // A file that loads but has no such key falls through to the default, and no error is
            // logged in that case.
            if(payPluginObj != null){
                Debug.i("Buffett -> getPayPluginTypeFromPx:payPluginObj = " + payPluginObj);
                return payPluginObj;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Debug.e("Buffett -> getPayPluginTypeFromPx:open IOException " + e.toString());
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                Debug.e("Buffett -> getPayPluginTypeFromPx:close IOException " + e.toString());
            }
        }

        return str_def;
    }
}
