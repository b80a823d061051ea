package com.taltaren.buffett;

import android.app.Activity;
import android.content.Context;

/** A pay plugin: Buffett wraps the one handed to Buffett.setPayPlugin. */
public interface PayInterface
{
    /**
     * The answer reaches payCallback.result as an OrderResultInfo.
     */
    public void pay(Activity activity, OrderInfo orderInfo, PayCallback payCallback, int uiType);

    public int getPayVersionId();

    public String getPayPluginName();

    public void initPayPlugin(Activity mActivity, Context mContext);
}
