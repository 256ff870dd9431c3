/*
 * Starts the platform SDK for an activity and relays its internal logout and account-switch events
 * to the game's IUserListener. onCreate reads the config and obtains the IGPApi, through an
 * asynchronous callback when targetSdkVersion is 23 (M) or higher and directly otherwise. It then
 * switches logging on or off, registers the event observer and calls initSdk, which maps the init
 * error code into an LHResult for the IInitCallback. The listener comes from
 * LHUserManagerProxy.setUserListener; the role is only stored and returned.
 */
package com.selvevik.game.api.guopan.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.selvevik.game.api.common.LHResult;
import com.selvevik.game.api.common.LHRole;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IInitCallback;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.util.LogUtil;

public class GuoPanHelper {

    /**
     * Created on the first getInstance call and kept for the life of the process; the null check
     * is not synchronized.
     */
    private static GuoPanHelper instance;

    private GuoPanHelper(){

    }

    public static GuoPanHelper getInstance(){
        if (instance==null){
            instance = new GuoPanHelper();
        }
        return instance;
    }

    private IGPApi iGPApi;

    private IUserListener listener;


    private LHRole role;

    public void onCreate(final Activity activity, final IInitCallback callback){
        final GuoPanConfig config = GuoPanSDKConfig.getInstance().getConfig(activity);
        int targetVersion = activity.getApplicationInfo().targetSdkVersion;
        // When targeting API 23 or higher, the API arrives in a callback. Observer registration,
        // initSdk and the IInitCallback result all wait until that callback fires.
        if (targetVersion >= Build.VERSION_CODES.M) {
            GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
                @Override
                public void onCallBack(IGPApi iGPApi) {
                    GuoPanHelper.this.iGPApi = iGPApi;
                    // Logging is enabled only when the configured value equals "0"; any other
                    // value, including null, disables it.
                    GuoPanHelper.this.iGPApi.setLogOpen("0".equals(config.getLogOpen()));// 按配置开关log
                    GuoPanHelper.this.iGPApi.onCreate(activity);
                    // SDK logout reports onLogout code 11. An account switch reports onLogin code
                    // 2 with a fresh "uin|token" city key, built the same way as
                    // LHUserManagerProxy.loginSuccess, so the game handles a switch like a new
                    // login. Both events are dropped while no listener is set.
                    GuoPanHelper.this.iGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                        @Override
                        public void onSdkLogout() {
                            if (listener!=null){
                                listener.onLogout(11,"logout","");
                            }
                        }

                        @Override
                        public void onSdkSwitchAccount() {
                            LHUser user = new LHUser();
                            user.setCityKey(GPApiFactory.getGPApi().getLoginUin() + "|"+ GPApiFactory.getGPApi().getLoginToken());
                            if (listener!=null){
                                listener.onLogin(2,user,"");
                            }
                        }
                    });
                    initSdk(activity,callback);
                }
            });
        } else {
            //android6.0以下的版本取消callback接口
            iGPApi = GPApiFactory.getGPApi();
            iGPApi.setLogOpen("0".equals(config.getLogOpen()));// 按配置开关log
            iGPApi.onCreate(activity);
            // Same observer as the API 23 branch, except that logout also writes an error-level
            // log entry.
            iGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                @Override
                public void onSdkLogout() {
                    if (listener != null) {
                        listener.onLogout(11, "logout", "");
                    }
                    Log.e("玩家操作：", "注销");
                }

                @Override
                public void onSdkSwitchAccount() {
                    LHUser user = new LHUser();
                    user.setCityKey(GPApiFactory.getGPApi().getLoginUin() + "|" + GPApiFactory.getGPApi().getLoginToken());
                    if (listener != null) {
                        listener.onLogin(2, user, "");
                    }
                }
            });
            initSdk(activity,callback);
        }
    }

    /**
     * Reads the config again for the app ID and key, and always fills a new LHResult before
     * invoking the callback.
     */
    private void initSdk(final Activity activity, final IInitCallback callback) {
        final LHResult result = new LHResult();
        GuoPanConfig config = GuoPanSDKConfig.getInstance().getConfig(activity);
        GPApiFactory.getGPApi().initSdk(
                activity,
                config.getAppId(),
                config.getAppKey(),
                new IGPSDKInitObsv() {
                    @Override
                    public void onInitFinish(GPSDKInitResult initResult) {

                        LogUtil.e("GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
                        LogUtil.e("loginToken"+ GPApiFactory.getGPApi().getLoginToken());

                        // Init code 0 gives result code 0 with a success message. Codes 1, 2 and 3
                        // all give result code 1, each with its own message. Any other value
                        // leaves code and data unset here, yet the callback still fires.
                        switch(initResult.mInitErrCode) {
                            case 0: {
                                result.setCode(0);
                                result.setData("初始化成功");
                            }
                            break;

                            case 1: {
                                result.setCode(1);
                                result.setData("初始化网络错误");
                            }
                            break;

                            case 2: {
                                result.setCode(1);
                                result.setData("初始化配置错误");
                            }
                            break;

                            case 3: {
                                result.setCode(1);
                                result.setData("游戏需要更新");
                            }
                            break;

                            default:
                                break;
                        }
                        // A null callback means the init result is only logged. Otherwise extra is
                        // set to "" and the result is delivered.
                        if (callback!=null){
                            result.setExtra("");
                            callback.onFinished(result);
                        }
                    }
                });
    }

    /**
     * Returns null until onCreate has obtained the API; on the API 23+ path that happens only
     * after the asynchronous callback.
     */
    public IGPApi getiGPApi() {
        return iGPApi;
    }


    public IUserListener getListener() {
        return listener;
    }

    public void setListener(IUserListener listener) {
        this.listener = listener;
    }

    public LHRole getRole() {
        return role;
    }

    public void setRole(LHRole role) {
        this.role = role;
    }
}
