/* Replaces the maker's tbu androidtools library: a pay point of assets/appinfo.px. */
package com.tbu.androidtools.app.configuration.plugin;

public class PayPoint {
	/** the price in fen */
	private final int money;
	private final String desc;

	public PayPoint(int money, String desc) {
		this.money = money;
		this.desc = desc;
	}

	public int getMoney() {
		return money;
	}

	public String getDesc() {
		return desc;
	}
}
