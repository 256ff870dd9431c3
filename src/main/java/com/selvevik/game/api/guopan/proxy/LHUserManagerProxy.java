/*
 * Carries out the game's IUserManager login over the GPApiFactory API: login starts the SDK login,
 * then a real-name certification query, and only a certified account yields a user. That user's
 * city key is the login UIN and token joined by "|". Uncertified accounts get the certification
 * window, and a window result of 2 runs the query again. Results go to the IUserListener stored by
 * setUserListener, which is expected to be called before login because the certification failure
 * paths call the listener with no null check. setUserListener also passes the listener to
 * GuoPanHelper, so SDK-initiated logout and account-switch events reach it too.
 */
package com.selvevik.game.api.guopan.proxy;

import android.app.Activity;
import android.widget.Toast;

import com.data.api.TSIDataSDK;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPOpenCertWindowResult;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPOpenCertWindowObsv;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.selvevik.game.api.common.LHTeenRequest;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.connector.IUserManager;
import com.selvevik.game.api.guopan.utils.GuoPanHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LHUserManagerProxy implements IUserManager {
    Activity mActivity;
    IUserListener mUserListener;

    @Override
    public void login(Activity activity, Object cParams) {
        guopanLogin(activity, cParams);
    }

    /**
     * 果盘
     */
    private void guopanLogin(final Activity activity, final Object cParams) {
        GPApiFactory.getGPApi().login(activity, new IGPUserObsv() {

            @Override
            public void onFinish(GPUserResult result) {
                // Error code 0 continues to the certification query, and 1 reports onLogin code 3
                // with no user. Any other code reports nothing, so the caller gets no callback.
                switch (result.mErrCode) {
                    case 0: {
                        queryCertInfo(activity, cParams);
                    }
                    break;
                    case 1: {
                        if (mUserListener != null)
                            mUserListener.onLogin(3, null, cParams);
                    }
                    break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Can loop through the certification window: each window result of 2 issues a fresh query. The
     * loop ends once the account is certified or the window returns 0 or 1; other window codes end
     * it with no callback.
     */
    private void queryCertInfo(final Activity activity, final Object cParams) {
        GPApiFactory.getGPApi().queryCertInfo(
                new IGPQueryCertInfoObsv() {
                    @Override
                    public void onQueryCertInfoFinish(
                            GPQueryCertResult certResult, GPQueryCertInfo certInfo) {
                        if (certResult.mErrCode == 0) {
                            if (certInfo.mHasCertified) {
                                // 已通过实名认证
                                int age = certInfo.mAge;
                                try {
                                    // For an age under 18, for example 16, extJson becomes
                                    // {"age":"16","acc_type":"1"} with the age stored as a string,
                                    // isAdult becomes "1", and the TSIDataSDK alarm manager
                                    // starts. Adults skip all three and go straight to
                                    // loginSuccess.
                                    if(age<18){
                                        JSONObject object = new JSONObject();
                                        object.put("age", age+"");
                                        object.put("acc_type", "1");
                                        LHTeenRequest.getInstance().setExtJson(object.toString());
                                        LHTeenRequest.getInstance().setIsAdult("1");
                                        //TSI
                                        TSIDataSDK.getInstance(activity).startAlarmManager(activity);
                                    }
                                    // Sits inside the try, so a JSONException from put skips it
                                    // and the listener gets no login callback.
                                    loginSuccess(cParams);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // 没有进行实名认证
                                GPApiFactory.getGPApi()
                                        .openCertWindow(
                                                new IGPOpenCertWindowObsv() {

                                                    @Override
                                                    public void onOpenCertWindowFinish(
                                                            GPOpenCertWindowResult windowResult) {
                                                        // Codes 0 and 1 both show a toast and report onLogin
                                                        // code 3. Only the toast text differs: a
                                                        // certification error versus the user cancelling.
                                                        if(windowResult.mErrCode==2){
                                                            queryCertInfo(activity,cParams);
                                                        }else if(windowResult.mErrCode==0){
                                                            Toast.makeText(activity, "实名过程发生错误，请重试", Toast.LENGTH_LONG).show();
                                                            mUserListener.onLogin(3, null, cParams);
                                                        }else if (windowResult.mErrCode==1){
                                                            Toast.makeText(activity, "您取消了实名认证", Toast.LENGTH_LONG).show();
                                                            mUserListener.onLogin(3, null, cParams);
                                                        }
                                                    }
                                                });

                            }
                        }else {
                            // A failed query also reports code 3 after a toast asking the user to
                            // retry.
                            Toast.makeText(activity, "查询实名信息失败，请重试", Toast.LENGTH_LONG).show();
                            mUserListener.onLogin(3, null, cParams);
                        }
                    }
                });
    }

    /**
     * Builds the user from the SDK's current session. For example, UIN "12345" and token "abc"
     * give city key "12345|abc", reported with onLogin code 2.
     */
    private void loginSuccess(Object cParams) {
        LHUser user = new LHUser();
        user.setCityKey(GPApiFactory.getGPApi().getLoginUin() + "|"+ GPApiFactory.getGPApi().getLoginToken());
        if (mUserListener != null)
            mUserListener.onLogin(2, user, cParams);
    }

    @Override
    public void loginGuest(Activity activity, Object cParams) {

    }

    @Override
    public void switchAccount(Activity activity, Object cParams) {

    }

    @Override
    public void guestRegist(Activity activity, String tips) {

    }

    @Override
    public void updateUserInfo(Activity activity, LHUser luser) {

    }

    /**
     * Logs out of the SDK first, then reports onLogout code 11 with the caller's cParams.
     * GuoPanHelper reports the same code for logouts that start inside the SDK, but with empty
     * params.
     */
    @Override
    public void logout(Activity activity, Object cParams) {
        GPApiFactory.getGPApi().logout();
        if (mUserListener != null)
            mUserListener.onLogout(11, "玩家注销登录", cParams);
    }

    @Override
    public void setUserListener(Activity activity,IUserListener listener) {
        // Also stored in GuoPanHelper, so events raised by the SDK itself reach the same listener
        // as explicit login and logout.
        this.mActivity = activity;
        this.mUserListener = listener;
        GuoPanHelper.getInstance().setListener(listener);
    }


}
