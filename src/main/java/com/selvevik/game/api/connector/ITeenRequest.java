package com.selvevik.game.api.connector;

/**
 * Callbacks for teen-protection events: forced logout, curfew and rest-time prompts.
 */
public interface ITeenRequest {

	/**
	 * 	退出登录
	 */
	public void kickOff();


	/**
	 * 	宵禁
	 */
	public void curfew();

	/**
	 * 未成年人防沉迷休息提示；
	 * msg为 提示的消息；
	 */
	public void showRestTime(int flag, String msg);


}
