/*
 * Holds one process-wide set of minor-protection login data (account ID, login type, guest ID,
 * extension strings, adult flag, heartbeat flag) behind a lazily created singleton.
 * LHUserManagerProxy writes extJson and isAdult into the object returned by getInstance(), and
 * that object stays shared until setInstance replaces it.
 */
package com.selvevik.game.api.common;

public class LHTeenRequest {
	private String tcAccountID;  //用户帐号
	private String loginType;//登录帐号类型
	private String guestID;//游客ID
	private String teenExt;//扩展数据
	private String channelUid;//渠道用户ID
	/**
	 * Starts as "0"; LHUserManagerProxy sets it to "1" when the certified age is below 18.
	 */
	private String isAdult = "0";
	private boolean forceHeartbeat = false;
	private String extJson;//游戏扩展Json数据

	public String getIsAdult() {
		return isAdult;
	}

	public void setIsAdult(String isAdult) {
		this.isAdult = isAdult;
	}

	public String getTCAccountID() {
		return tcAccountID;
	}
	public void setTCAccountID(String tCAccountID) {
		tcAccountID = tCAccountID;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public String getGuestID() {
		return guestID;
	}
	public void setGuestID(String guestID) {
		this.guestID = guestID;
	}
	public String getTeenExt() {
		return teenExt;
	}
	public void setTeenExt(String teenExt) {
		this.teenExt = teenExt;
	}
	public String getChannelUid() {
		return channelUid;
	}
	public void setChannelUid(String channelUid) {
		this.channelUid = channelUid;
	}
	public boolean isForceHeartbeat() {
		return forceHeartbeat;
	}
	public void setForceHeartbeat(boolean forceHeartbeat) {
		this.forceHeartbeat = forceHeartbeat;
	}
	public String getExtJson(){return extJson;}
	public void setExtJson(String extJson){this.extJson = extJson;}

	private LHTeenRequest() {

	}

	/**
	 * volatile lets the double-checked lock in getInstance publish a fully constructed object to
	 * other threads.
	 */
	private static volatile LHTeenRequest instance = null;

	/**
	 * 获取LHTeenRequest的实例
	 */
	public static LHTeenRequest getInstance() {
		if (instance == null) {
			synchronized (LHTeenRequest.class) {
				if (instance == null) {
					instance = new LHTeenRequest();
				}
			}
		}
		return instance;
	}
	/**
	 * Replaces the shared object without locking; passing null makes the next getInstance build a
	 * fresh, empty one.
	 */
	public static void setInstance(LHTeenRequest request){
		instance = request;
	}
}
