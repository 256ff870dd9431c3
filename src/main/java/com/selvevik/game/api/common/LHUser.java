/*
 * Carries only the city key, which the GuoPan login tests expect as uin and token joined by a bar,
 * as in 123|abc.
 */
package com.selvevik.game.api.common;

/**
 * A player signed in through a channel SDK. The city key identifies the account to the game
 * server.
 */
public class LHUser {
	private String cityKey;

	public String getCityKey() {
		return cityKey;
	}

	public void setCityKey(String cityKey) {
		this.cityKey = cityKey;
	}
}
