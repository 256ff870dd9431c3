/*
 * The tests register the listener first, because login and logout results come back only through
 * it, together with the same cParams object that the game passed.
 */
package com.selvevik.game.api.connector;

import android.app.Activity;

import com.selvevik.game.api.common.LHUser;

/**
 * Account operations that a channel adapter offers the game.
 */
public interface IUserManager {

	public void login(Activity activity, Object cParams);

	public void loginGuest(Activity activity, Object cParams);

	public void switchAccount(Activity activity, Object cParams);

	public void guestRegist(Activity activity, String tips);

	public void updateUserInfo(Activity activity, LHUser luser);

	public void logout(Activity activity, Object cParams);

	public void setUserListener(Activity activity, IUserListener listener);
}
