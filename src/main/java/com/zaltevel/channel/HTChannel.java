/*
 * Connects the base game channel to two login sources and to Google in-app billing. onCreate must
 * run first, because it initializes HTPlatform, registers the listener for the Google login
 * button, creates mGoogle and reads the AppsFlyer and Facebook ad IDs that the lifecycle methods
 * use. A login ends in doLoginCompleted with a map whose "from" value is "google" or "xiaoyao". A
 * payment passes from doPay to a server order number, then to a Google purchase built from the
 * order data, then to an AppsFlyer purchase event, and ends with a server check in doPayVerify.
 * One progress dialog field is shared by these steps: it is shown before the purchase and before
 * verification, and hidden in their callbacks or in onActivityResult.
 */
package com.zaltevel.channel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AppEventsLogger;
import com.zaltevel.common.HTConsts;
import com.zaltevel.common.HTDataCenter;
import com.zaltevel.common.HTJSONHelper;
import com.zaltevel.common.HTLog;
import com.zaltevel.common.HTMapHelper;
import com.zaltevel.common.HTUtils;
import com.zaltevel.google.HTGoogle;
import com.zaltevel.google.HTGoogleAccount;
import com.zaltevel.google.HTGoogleLog;
import com.zaltevel.google.HTGoogleLoginListener;
import com.zaltevel.google.HTGooglePayInfo;
import com.zaltevel.google.HTGooglePayListener;
import com.zaltevel.google.pay.util.IabResult;
import com.zaltevel.google.pay.util.Purchase;
import com.zaltevel.listener.HTPayOrderListener;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.model.HTError;
import com.zaltevel.model.HTGameInfo;
import com.zaltevel.model.HTPayInfo;
import com.zaltevel.model.HTPayResult;
import com.zaltevel.platform.api.HTPlatform;
import com.zaltevel.platform.listener.HTPLoginListener;
import com.zaltevel.platform.listener.HTPThirdPartyLoginListener;
import com.zaltevel.platform.model.HTPError;
import com.zaltevel.platform.model.HTPUser;
import com.zaltevel.request.HTPayOrderNumber;
import com.zaltevel.request.HTRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HTChannel extends HTBaseChannel {
	
	/**
	 * Values for the "from" key of the login and pay maps, naming which source produced them.
	 */
	private final String FROM_GOOGLE = "google";
	private final String FROM_XIAOYAO = "xiaoyao";
	
	/**
	 * google sdk 工具类
	 */
	private HTGoogle mGoogle = null;
	/**
	 * 登入來源
	 *
	 */
	enum LoginFrom{None, Google, XiaoYao};
	/**
	 * None until a login succeeds; each successful login callback sets it to Google or XiaoYao.
	 */
	LoginFrom mLoginFrom = LoginFrom.None;
	
	/**
	 * appsFlyerAppID
	 */
	private String mAppFlyerAppID = null;
	
	/**
	 * faceBookAdsAppID
	 */
	private String mFaceBookAdsAppID = null;
	
	/**
	 * 进度对话框
	 */
	private ProgressDialog mProgressDialog = null;
	
	/**
	 * Sends the purchase fields as a "pay" GET request, with the dialog shown until either
	 * callback hides it. An unparsable body or a request failure is also reported as a pay
	 * failure.
	 */
	private void doPayVerify(Map<String, String> args){
		showProgressDialog("支付結果驗證中···");
		HTGoogleLog.send("doPayVerify", args.toString());
		//做服務端支付校驗
		HTRequest request = new HTRequest();
		request.get("pay", args, new HTRequestListener() {
			@Override
			public void onSuccess(String info) {
				hideProgressDialog();
				HTGoogleLog.send("doPayVerify onSuccess", info);
				try {
					JSONObject object = new JSONObject(info);
					int code = HTJSONHelper.getInt(object, "errno");
					String message = HTJSONHelper.getString(object, "errmsg");
					// Success needs errno to be present and equal to 0. With {"errno":0} the pay
					// completes, but a body without errno fails through the isNull check, whatever
					// getInt returns for a missing key.
					if(code == 0 && !object.isNull("errno")){//支付成功
						HTLog.i("支付成功");
						doPayCompleted(HTPayResult.getPayCompleteResult(null));
						HTGoogleLog.send("doPayVerify pay success", "支付成功");
					}else{//支付失败
						HTLog.e("支付失败，error=" + message);
						doPayFailed(HTError.getPayFailError());
						HTGoogleLog.send("doPayVerify pay fail", "支付失败，" + message);
					}
				} catch (Exception e) {
					HTLog.e("支付解析失败，error=" + e.toString());
					doPayFailed(HTError.getPayFailError());
					HTGoogleLog.send("doPayVerify parse fail", "解析失败，" + e.toString());
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				doPayFailed(HTError.getPayFailError());
				hideProgressDialog();
				HTGoogleLog.send("doPayVerify request fail", "请求失败，" + error.toString());
			}
		}, true);
	}

	
	/**
	 * Turns null or empty into "", so every purchase field put into the verify map is a non-null
	 * string.
	 */
	private String getSafetyValue(String string){
		if(HTUtils.isNullOrEmpty(string)){
			return "";
		}
		return string;
	}
	
	/**
	 * Logs the Base64 SHA-1 digest of each signing certificate of this package. Failures are only
	 * logged, so onCreate goes on.
	 */
	private void getKeyHash(){
		try{
		    PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
		    for (Signature signature : info.signatures){
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        HTLog.i("KeyHash=" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
		    }
		}catch(PackageManager.NameNotFoundException e){
		    HTLog.e("NameNotFoundException e=" + e.toString());
		}catch(NoSuchAlgorithmException e){
		    HTLog.e("NoSuchAlgorithmException e=" + e.toString());
		}
	}
	
	/**
	 * 显示进度对话框
	 * @param message	进度对话框显示消息
	 */
	private void showProgressDialog(String message){
		// Each call replaces the field with a new dialog, so hideProgressDialog only reaches the
		// most recent one.
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage(message);
		// The dialog can't be dismissed by touch or back, so it stays until hideProgressDialog
		// runs.
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}
	
	/**
	 * 隐藏进度对话框
	 */
	private void hideProgressDialog(){
		// The null and showing checks let this run twice for one purchase, from the pay callback
		// and from onActivityResult. The field is cleared after the first call, so the second does
		// nothing.
		if(mProgressDialog != null && mProgressDialog.isShowing()){
			mProgressDialog.cancel();
			mProgressDialog.hide();
			mProgressDialog = null;
		}
	}
	
	@Override
	public void onCreate(Context context) {
		super.onCreate(context);
		
		getKeyHash();
		
		//初始化SDK环境
		HTPlatform.getInstance().init(mContext, 
									  HTDataCenter.getInstance().mGameInfo.direction == HTGameInfo.HTDirection.Portrait ? HTPlatform.HTPlatformDirection.Portrait : HTPlatform.HTPlatformDirection.Landscape, 
									  mSDKInfo.appKey, 
									  mSDKInfo.secretKey, 
									  mSDKInfo.customChannelId);
		
		//开启测试模式
		HTPlatform.setDebugEnable(HTConsts.HTSDK_DEBUG);
		//开启写日志
		HTPlatform.setLogEnable(HTConsts.HTSDK_DEBUG);
		//设置第三方登入监听器
		HTPlatform.setThirdPartyLoginListener(new HTPThirdPartyLoginListener() {
			@Override
			public void onLoginButtonClicked(HTPLoginFrom fromValue) {
				// Only the Google button is handled. Other values hit default and give no login
				// callback.
				switch (fromValue) {
				case Google:
					// mGoogle is assigned further down in onCreate. This listener runs later on a
					// button click, so mGoogle is set by then.
					mGoogle.connect(new HTGoogleLoginListener() {
						@Override
						public void onHTGoogleLoginFailed(HTError error) {
							HTLog.e("google login fail. error=" + error.toString());
							doLoginFailed(error);
						}
						
						@Override
						public void onHTGoogleLoginCompleted(HTGoogleAccount account) {
							HTLog.d("google login succeed. account=" + account.toString());
							mLoginFrom = LoginFrom.Google;
							// The Google account name and access token are passed under
							// "from"="google". The platform login path sends uid and token
							// instead.
							Map<String, String> verify = new HashMap<String, String>();
							verify.put("account_name", account.accountName);
							verify.put("access_token", account.accessToken);
							verify.put("from", FROM_GOOGLE);
							doLoginCompleted(verify, null, true);
						}
					});
					break;
				default:
					break;
				}
			}
		});
		
		//初始化google sdk
		mGoogle = HTGoogle.getInstance();
		// Sets up Google sign-in and billing with the configured payKey.
		mGoogle.init(mContext, null, mSDKInfo.payKey);
		
		//初始化appsflyer
		if(HTUtils.isNullOrEmpty(mSDKInfo.extendKey) || mSDKInfo.extendKey.split("\\|").length != 2){
			HTUtils.doShowDialog("错误", "JSON参数配置有误", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Pressing the dialog button exits through the third-party exit path.
					doThirdPartyExit();
				}
			});
		}else{
			String[] arrAds = mSDKInfo.extendKey.split("\\|");
			mAppFlyerAppID = arrAds[0];
			mFaceBookAdsAppID = arrAds[1];
			// AppsFlyer tracking starts only for a non-empty ID. The Facebook ID is used in
			// onPause and onResume.
			if(!HTUtils.isNullOrEmpty(mAppFlyerAppID)){
				AppsFlyerLib.setAppsFlyerKey(mAppFlyerAppID);
				AppsFlyerLib.sendTracking(mContext);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stays null if the extendKey check failed, so Facebook activation is skipped in both
		// pause and resume.
		if(!HTUtils.isNullOrEmpty(mFaceBookAdsAppID)){
			AppEventsLogger.deactivateApp(mContext, mFaceBookAdsAppID);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(!HTUtils.isNullOrEmpty(mFaceBookAdsAppID)){
			AppEventsLogger.activateApp(mContext, mFaceBookAdsAppID);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Depends on onCreate having assigned mGoogle.
		mGoogle.onDestroy();
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results go to the Google helper so its sign-in and purchase flows receive them.
		// For the purchase request code the pay progress dialog is also closed.
		mGoogle.onActivityResult(requestCode, resultCode, data);
		if(HTGoogle.RC_REQUEST == requestCode){
			hideProgressDialog();
		}
	}
	
	@Override
	public String getChannelKey() {
		return "google";
	}
	
	@Override
	public String getChannelSDKVersion() {
		return "2.0.1";
	}
	
	@Override
	public void doLogin(Map<String, String> customParsMap) {
		super.doLogin(customParsMap);
		
		HTPlatform.getInstance().doLogin(new HTPLoginListener() {
			@Override
			public void onLoginFailed(HTPError error) {
				doLoginFailed(HTError.getLoginFailError());
			}
			
			@Override
			public void onLoginCompleted(HTPUser user) {
				mLoginFrom = LoginFrom.XiaoYao;
				Map<String, String> verify = new HashMap<String, String>();
				verify.put("uid", user.userId);
				verify.put("token", user.token);
				verify.put("from", FROM_XIAOYAO);
				doLoginCompleted(verify, null, true);
			}
		});
	}

	@Override
	public void doLogout(Map<String, String> customParsMap) {
		// Reports logout as complete, then at once starts a new platform login.
		super.doLogout(customParsMap);
		doLogoutCompleted(null);
		doLogin(null);
	}
	
	@Override
	public void doPay(HTPayInfo payInfo) {
		super.doPay(payInfo);
		// The toast shows the chosen total before the override; for example, price 30 and count 2
		// show 60, while "amount" below is sent as 1.
		if(HTConsts.HTSDK_DEBUG){
			HTUtils.doShowToast("当前为Debug模式，选择金额为" + mPayInfo.price * mPayInfo.count + "元，实际充值金额为1元。");
			mPayInfo.price = 1;
			mPayInfo.count = 1;
		}
		
		// Clears a pending async flag in the Google helper before this purchase starts.
		if(mGoogle.getAsyncInProgress()){
			mGoogle.flagEndAsync();
		}
		
		// Order request fields. Only psid is guarded against null, and mUser must be set, since
		// its userId is read here.
		final Map<String, String> parsMap = new HashMap<String, String>();
		parsMap.put("psid", mServerId == null ? "" : mServerId);
		parsMap.put("uid", mUser.userId);
		parsMap.put("amount", (mPayInfo.price * mPayInfo.count) + "");
		parsMap.put("extinfo", payInfo.cpExtendInfo);
		parsMap.put("psname", mServerName);
		parsMap.put("rolename", mRoleName);
		parsMap.put("level", mRoleLevel + "");
		parsMap.put("roleid", mRoleId);
		parsMap.put("from", FROM_GOOGLE);
		
		// Order creation runs on the main looper; its callbacks show a toast and the progress
		// dialog.
		doRunnableOnMainLooper(new Runnable() {
			@Override
			public void run() {
				HTPayOrderNumber orderNumber = new HTPayOrderNumber();
				orderNumber.doCreatePayOrderNumber(parsMap, new HTPayOrderListener() {
					@Override
					public void onHTPayOrderNumberFailed(HTError error) {
						// Clears the order state so that no later step reads values from an
						// earlier order.
						mCustomOrderNumber = null;
						mCustomServerId = null;
						mCustomOrderData = null;
						if(error != null && !HTUtils.isNullOrEmpty(error.message)){
							HTUtils.doShowToast(error.message);
						}
						doPayFailed(error);
					}
					
					@Override
					public void onHTPayOrderNumberCompleted(String orderNumber, String cpServerOrderId, JSONObject orderJSONData){
						mCustomOrderNumber = orderNumber;
						mCustomServerId = cpServerOrderId;
						mCustomOrderData = orderJSONData;
						// A completed order without JSON data starts no purchase.
						if(mCustomOrderData != null){
							showProgressDialog("支付處理中···");
							final HTGooglePayInfo payInfo = new HTGooglePayInfo();
							// The sku, type and amount come from the server order. The amount is
							// also used as AppsFlyer revenue.
							payInfo.sku = HTJSONHelper.getString(mCustomOrderData, "sku");
							payInfo.type = HTJSONHelper.getInt(mCustomOrderData, "type");
							payInfo.amount = HTJSONHelper.getInt(mCustomOrderData, "amount");
							mGoogle.purchaseAndConsume(payInfo, new HTGooglePayListener() {
								@Override
								public void onHTGooglePayFailed(HTError error) {
									doPayFailed(error);
									hideProgressDialog();
									HTGoogleLog.send("onHTGooglePayFailed", error.message);
								}
								
								@Override
								public void onHTGooglePayCompleted(IabResult result, Purchase purchase) {
									hideProgressDialog();
									HTGoogleLog.send("onHTGooglePayCompleted", purchase.toString());
									// Only a result that did not fail goes on to the event and to
									// verification.
									if(!result.isFailure()){
										final Map<String, String> args = new HashMap<String, String>();
										args.put("from", FROM_GOOGLE);
										args.put("developer_payload", getSafetyValue(purchase.getDeveloperPayload()));
										args.put("item_type", getSafetyValue(purchase.getItemType()));
										args.put("order_id", getSafetyValue(purchase.getOrderId()));
										args.put("original_json", getSafetyValue(purchase.getOriginalJson()));
										args.put("package_name", getSafetyValue(purchase.getPackageName()));
										args.put("signature", getSafetyValue(purchase.getSignature()));
										args.put("sku", getSafetyValue(purchase.getSku()));
										args.put("token", getSafetyValue(purchase.getToken()));
										args.put("purchase_state", getSafetyValue(purchase.getPurchaseState() + ""));
										args.put("purchase_time", getSafetyValue(purchase.getPurchaseTime() + ""));
										// Links the verification to the server order created
										// above.
										args.put("order_number", mCustomOrderNumber);
										
										doRunnableOnMainLooper(new Runnable() {
											@Override
											public void run() {
												Map<String, Object> eventValue = new HashMap<String, Object>();
												eventValue.put("af_revenue", payInfo.amount);
												eventValue.put("af_content_type", HTMapHelper.getString(args, "item_type"));
												eventValue.put("af_content_id", HTMapHelper.getString(args, "sku"));
												// Revenue is sent with a fixed currency code
												// whatever the store price was.
												eventValue.put("af_currency", "TWD");
												AppsFlyerLib.trackEvent(mContext, "af_purchase", eventValue);
												//做服務端支付校驗
												doPayVerify(args);
											}
										});
									}
								}
							}, mCustomOrderNumber);
						}
					}
				});
			}
		});
	}
	@Override
	public void doExit() {
		super.doExit();
		// Exit skips any channel dialog and goes straight to the game exit.
		doGameExit();
	}
	
	/**
	 * No function menu is created for this channel, whatever isCanFloat is.
	 */
	@Override
	protected void doCreateFuntionMenu(boolean isCanFloat) {
	}
	
	@Override
	public void onEnterGame(Map<String, String> customParsMap) {
		super.onEnterGame(customParsMap);
		// Null or empty role fields are sent as "". uid here is platformUserId, while doPay sends
		// userId.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", HTUtils.isNullOrEmpty(mServerId)?"":mServerId);
		map.put("sname", HTUtils.isNullOrEmpty(mServerName)?"":mServerName);
		map.put("roleid", HTUtils.isNullOrEmpty(mRoleId)?"":mRoleId);
		map.put("rolename", HTUtils.isNullOrEmpty(mRoleName)?"":mRoleName);
		map.put("rolelevel", mRoleLevel+"");
		map.put("isnew", HTUtils.isNullOrEmpty(mIsNewRole)?"":mIsNewRole);
		map.put("uid", mUser.platformUserId);
		//上报
		HTPlatform.statistics("stat/role", map);
	}
	
	@Override
	public void onGameLevelChanged(int level) {
		// Level changes are only passed on to the base class.
		super.onGameLevelChanged(level);
	}
}
