/*
 * Declares integer codes for pay plugins, and implementers report theirs through getPlugin.
 */
package com.taltaren.buffett;

public interface BaseRules
{
	/**飞天支付  */
	public static final int PLUGIN_SKY=1;
	public static final int PLUGIN_NGSTEM=2;
	
	public int getPlugin();
}
