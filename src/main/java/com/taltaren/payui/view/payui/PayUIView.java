/*
 * Builds the confirmation content in code: a column with the pay point's description, its price
 * and a row holding a confirm and a cancel button, over a translucent black background. The pay
 * point is looked up by id through AppInfo. The Dialog passed in is only closed here, never shown.
 * Each button dismisses it and then calls one PayUICallBack method. Sizes are multiplied by
 * ScaleUtil's factors so they grow with the screen.
 */
package com.taltaren.payui.view.payui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltaren.payui.callback.PayUICallBack;
import com.taltaren.payui.util.ScaleUtil;
import com.tbu.androidtools.app.AppInfo;
import com.tbu.androidtools.app.configuration.plugin.PayPoint;

/** The pay confirmation: the pay point's description and price, a confirm and a cancel button. */
public class PayUIView extends LinearLayout {

	public PayUIView(Context context, final Dialog dialog, int paypoint, String pluginName, final PayUICallBack callback) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Alpha 160 of 255, so the black is about 63% opaque and the screen behind stays faintly
		// visible.
		setBackgroundColor(Color.argb(160, 0, 0, 0));
		float scaleX = ScaleUtil.getScaleX();
		float scaleY = ScaleUtil.getScaleY();

		// The result is used without a null check, so paypoint must be an id that AppInfo knows.
		PayPoint payPoint = AppInfo.getPayPointByPointId(paypoint);
		addView(newText(context, payPoint.getDesc(), scaleY));
		// The money is divided by 100 to show yuan, so 1000 is shown as "资费：10.00元".
		addView(newText(context, String.format("资费：%.2f元", payPoint.getMoney() / 100f), scaleY));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.CENTER);
		Button confirm = new Button(context);
		confirm.setText("确定");
		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, so it is already closed when the callback runs.
				dialog.dismiss();
				callback.payConfirm();
			}
		});
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				callback.payCancel();
			}
		});
		// Both buttons share this one params object: 160 by 60 scaled units with 20-unit margins
		// on left, top and right. At scale 1.5 that is 240 by 90 px.
		LayoutParams params = new LayoutParams((int) (160 * scaleX), (int) (60 * scaleY));
		params.setMargins((int) (20 * scaleX), (int) (20 * scaleY), (int) (20 * scaleX), 0);
		buttons.addView(confirm, params);
		buttons.addView(cancel, params);
		addView(buttons);
	}

	private static TextView newText(Context context, String text, float scaleY) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		// TextView.setTextSize(float) takes sp, so 24 is scaled by scaleY and then by the font
		// scale.
		view.setTextSize(24 * scaleY);
		view.setGravity(Gravity.CENTER);
		return view;
	}
}
