/*
 * Connects a Unity game to a game proxy library. Unity code calls methods on the one shared
 * instance, and each call is forwarded as a static HTGameProxy request. Results come back through
 * mProxyListener, which switches on a numeric code and sends some outcomes to the Unity object
 * "HTSDKCallBack" with UnitySendMessage. Exit has two paths: one notifies Unity directly, and the
 * other first shows a confirmation dialog guarded by mIsShowingExitDialog. Payment and role
 * details are packed into proxy objects or string maps before they are forwarded.
 */
package com.renlania;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.zaltevel.api.HTGameProxy;
import com.zaltevel.listener.HTProxyListener;
import com.zaltevel.model.HTAppUpdateInfo;
import com.zaltevel.model.HTBaseEntity;
import com.zaltevel.model.HTError;
import com.zaltevel.model.HTPayInfo;
import com.zaltevel.model.HTUser;
import com.zaltevel.model.HTWXBindInfo;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HTSDK {
	private static HTSDK m_instance = null;
    private static final String LOG_TAG = "HTSDK";
    // 退出confirm 标记
    private boolean mIsShowingExitDialog = false;
    
    /**
     * The instance is created on the first call and reused after that, so the exit-dialog flag is
     * shared by every caller.
     */
    public static HTSDK GetInstance() {
    	if(m_instance == null) {
    		m_instance = new HTSDK();
    	}
    	
    	return m_instance;
    }
    
    // 接收SDK回调
    public HTProxyListener mProxyListener = new HTProxyListener() {
    	// 回调
    	@Override
        public void onCallBack(int code, HTBaseEntity data) {
            // The runtime type of data depends on code, and each case casts it. A code paired with
            // another entity type throws ClassCastException. Codes not listed here are ignored.
            switch (code) {
                case 10: // 登录成功
                    HTUser user = (HTUser) data;
                    Log.i(LOG_TAG,"登录成功，user=" + user.toString());
                    // The payload joins token and userId with a pipe. For example, token "abc" and
                    // userId "42" give "abc|42", so the Unity side has to split on '|'.
                    UnityPlayer.UnitySendMessage("HTSDKCallBack", "OnSDKLoginSuccess",
                    		String.format("%s|%s", user.token, user.userId));
                    break;
                case 11: // 登录失败
                    HTError loginError = (HTError) data;
                    Log.e(LOG_TAG, "登录失败，message=" + loginError.message);
                    // Unity receives an empty payload here, so the failure message only reaches
                    // the log.
                    UnityPlayer.UnitySendMessage("HTSDKCallBack", "OnSDKLoginFailed", "");
                    break;
                case 20: // 切换账号成功
                    Log.i(LOG_TAG, "切换账号成功");
                    break;
                case 21: // 切换账号失败
                    HTError switchError = (HTError) data;
                    Log.e(LOG_TAG, "切换账号失败，message=" + switchError.message);
                    break;
                case 30: // 支付成功
                    Log.i(LOG_TAG, "支付成功");
                    break;
                case 31: // 支付失败
                    HTError payError = (HTError) data;
                    Log.e(LOG_TAG, "支付失败，message=" + payError.message);
                    break;
                case 40: // 第三方渠道退出
                    Log.i(LOG_TAG, "第三方渠道退出");
                    // Unlike case 41, this path shows no dialog and sends the same
                    // OnGameExitConfirm message straight to Unity.
                    UnityPlayer.UnitySendMessage("HTSDKCallBack", "OnGameExitConfirm", "");
                    break;
                case 41: // 游戏自带退出
                    Log.i(LOG_TAG, "游戏自带退出");
                    // 游戏需要弹窗, 用户点击退出按钮后, 游戏弹窗让用户确认退出
                    if (!mIsShowingExitDialog) {
                        // Guarded by mIsShowingExitDialog so repeated exit callbacks open only one
                        // dialog. The flag is cleared by the two buttons below, or when the dialog is
                        // cancelled with the back key or an outside tap.
                        AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                        builder.setMessage("确定要退出游戏吗？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIsShowingExitDialog = false;
                                // The proxy is told the exit is confirmed before Unity gets
                                // OnGameExitConfirm.
                                HTGameProxy.onConfirmExit();
                                Log.i(LOG_TAG, "游戏自带退出");
                                UnityPlayer.UnitySendMessage("HTSDKCallBack", "OnGameExitConfirm", "");
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIsShowingExitDialog = false;
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mIsShowingExitDialog = false;
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // The flag is set only after show(), so the guard blocks further code-41
                        // dialogs once this one is on screen.
                        mIsShowingExitDialog = true;
                    }
                    break;
                case 50: // APP需要更新
                    HTAppUpdateInfo appUpdateInfo = (HTAppUpdateInfo) data;
                    Log.i(LOG_TAG, "APP需要更新，appUpdateInfo=" + appUpdateInfo.toString());
                    break;
                case 60: // 微信绑定查询完成
                    HTWXBindInfo wxBindInfo = (HTWXBindInfo) data;
                    Log.i(LOG_TAG, "微信绑定查询完成，info=" + wxBindInfo.toString());
                    break;
            }
        }
    };
    
    /***** game call *****/
	public void SDKLogin() {
		Log.i(LOG_TAG,"SDKLogin");
		// mProxyListener handles the login outcome codes 10 and 11, and Unity hears only through
		// those cases.
		HTGameProxy.doLogin();
	}
    
    public void SDKChangeAccount(){
    	// mProxyListener only logs switch results (codes 20 and 21), so Unity is not notified.
    	HTGameProxy.doSwitchAccount();  
	}
	
	public void SDKExitGame() {
        HTGameProxy.doExit();
	}
	
	public void SDKPay(String orderSerial, float price, String pID, String serverID, String name, String description,
			String uBalance, String vip, String lv) {
		// org.json drops a key whose value is null, so a null vip leaves vip_level out of the
		// JSON. If put throws, the stack trace is printed and payment goes on with the fields
		// added so far.
		JSONObject customJsonObject = new JSONObject();
          try {
              customJsonObject.put("user_balance", uBalance);
              customJsonObject.put("vip_level", vip);
              customJsonObject.put("role_level", lv);
              customJsonObject.put("user_party", "");
              customJsonObject.put("is_pay_month", "0");
              customJsonObject.put("coin_image_name", "gold.png");
          } catch (JSONException e) {
              e.printStackTrace();
          }
          HTPayInfo payInfo = new HTPayInfo();
          // The price float is passed through unchanged. rate, count, fixedMoney and unitName are
          // fixed values that the caller cannot override.
          payInfo.price = price;
          payInfo.rate = 10;
          payInfo.count = 1;
          payInfo.fixedMoney = 1;
          payInfo.unitName = "元宝";
          payInfo.productId = pID;
          payInfo.serverId = serverID;
          payInfo.name = name;
          payInfo.callbackUrl = null;
          payInfo.description = description;
          // The game's order serial travels in cpExtendInfo, and callbackUrl stays null. The
          // custom JSON is sent as a string.
          payInfo.cpExtendInfo = orderSerial;
          payInfo.custom = customJsonObject.toString();
          HTGameProxy.doPay(payInfo);	
	}
	
	/**
	 * Every value, including level and the new-role flag, is passed as the caller's string without
	 * parsing. A null argument becomes a null map value.
	 */
	public void  OnPlayerEnterGame(String serverID, String serverName, String rID,String rName, String lv,String isNew) {
       Map<String, String> parsMap = new HashMap<String, String>();
        parsMap.put("cp_server_id", serverID);
        parsMap.put("cp_server_name", serverName);
        parsMap.put("role_id", rID);
        parsMap.put("role_name", rName);
        parsMap.put("role_level", lv);
        parsMap.put("is_new_role", isNew);
        HTGameProxy.onEnterGame(parsMap);
	}
	
	public void OnLvChange(int lv) {
		// Unlike OnPlayerEnterGame, the level here is an int passed straight to the proxy.
		HTGameProxy.onGameLevelChanged(lv);
	}
	
	public void OnUseGiftCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("cardno", code);
        // The gift code is sent under the key "cardno" with the action name "gamegiftuse". Any
        // result is not handled by the listener's switch.
        HTGameProxy.doSendData("gamegiftuse", params);
	}
	
	public void OnRoleNameChanged(String name) {
		// The first argument is always false here, and only the new name varies.
		HTGameProxy.onPlayerRoleNameChanged(false, name);
	}	
}
