/*
 * Computes horizontal and vertical scale factors by dividing the real screen size by a design size
 * of 800x480 for landscape or 480x800 for portrait. The results sit in static fields shared by
 * every caller. Until init runs, both getters return 1.
 */
package com.taltaren.payui.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class ScaleUtil {
	private static float scaleX = 1.0f;

	private static float scaleY = 1.0f;
	
	private static float realwidth;
	private static float realheight;
	
	private final static float HORIZONTAL_SCREEN_WIDTH = 800.0F;
	private final static float HORIZONTAL_SCREEN_HEIGHT = 480.0F;
	private final static float PORTPRAIT_SCREEN_WIDTH = 480.0F;
	private final static float PORTPRAIT_SCREEN_HEIGHT = 800.0F;
	public final static int ORIENTATION_PORTPRAIT = 1;
	public final static int ORIENTATION_HORIZONTAL = 2;
	/**
     * 当前屏幕方向
     */
	public static int ORIENTATION_MODEL = ORIENTATION_PORTPRAIT;
	
	public static float DEFAULT_SCREEN_WIDTH = HORIZONTAL_SCREEN_WIDTH;
	public static float DEFAULT_SCREEN_HEIGHT = HORIZONTAL_SCREEN_HEIGHT;
	
	public static void init(Context context){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		realwidth = dm.widthPixels;
		realheight = dm.heightPixels;
		
		// A square screen, with equal width and height, counts as portrait.
		if(realwidth > realheight) { 
			ORIENTATION_MODEL = ORIENTATION_HORIZONTAL;
		} else{
			ORIENTATION_MODEL = ORIENTATION_PORTPRAIT;
		}
		
		if(ORIENTATION_MODEL == ORIENTATION_PORTPRAIT){
			DEFAULT_SCREEN_WIDTH = PORTPRAIT_SCREEN_WIDTH;
			DEFAULT_SCREEN_HEIGHT = PORTPRAIT_SCREEN_HEIGHT;
		}
		Log.e("TBU_DEBUG","ORIENTATION_MODEL = "+ORIENTATION_MODEL);
		// For example, a 1080x1920 screen is portrait, so scaleX = 1080/480 = 2.25 and scaleY =
		// 1920/800 = 2.4.
		scaleX = realwidth/DEFAULT_SCREEN_WIDTH;
		scaleY = realheight/DEFAULT_SCREEN_HEIGHT;
	}
	
	public static float getScaleX(){
		return scaleX;
	}
	
	public static float getScaleY(){
		return scaleY;
	}
}
