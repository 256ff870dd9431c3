package com.selvevik.game.api.connector;

import com.selvevik.game.api.common.LHUser;

/**
 * The game's listener for login and logout results.
 */
public interface IUserListener {

	/**
	 * 登录结果；code 2 成功，3 失败或取消
	 */
	public void onLogin(int code, LHUser user, Object cParams);

	/**
	 * 注销结果
	 */
	public void onLogout(int code, String msg, Object cParams);
}
