/*
 * Login screen started by HTPlatform.doLogin, which sets its orientation from the direction stored
 * by HTPlatform.init. It either sends the typed account and password to the platform server, or
 * hands a Google click to the static third-party listener. A reply with errno 0 becomes an HTPUser
 * passed to HTPlatform's login listener, and every other outcome goes through onLoginFailed. The
 * screen finishes after any attempt that passes the empty-field checks, and after a Google click
 * whether or not a listener exists. The caller therefore learns the result only through the
 * listeners.
 */
package com.zaltevel.platform.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltevel.common.HTDataCenter;
import com.zaltevel.common.HTJSONHelper;
import com.zaltevel.listener.HTRequestListener;
import com.zaltevel.platform.R;
import com.zaltevel.platform.api.HTPlatform;
import com.zaltevel.platform.common.HTPLog;
import com.zaltevel.platform.common.HTPUtils;
import com.zaltevel.platform.listener.HTPLoginListener;
import com.zaltevel.platform.listener.HTPThirdPartyLoginListener;
import com.zaltevel.platform.model.HTPError;
import com.zaltevel.platform.model.HTPUser;
import com.zaltevel.request.HTRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面：账号密码登录或第三方（Google）登录
 */
public class HTPFirstLoginActivity extends HTPBaseActivity {

	private EditText mAccountEt = null;
	private EditText mPasswordEt = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕方向跟随初始化时的设置
		if (HTPlatform.getInstance().getDirection() == HTPlatform.HTPlatformDirection.Landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.htp_activity_first_login);

		TextView versionTxt = findViewById(R.id.txt_version_first_login);
		versionTxt.setText("v" + HTPlatform.VERSION);

		mAccountEt = findViewById(R.id.login_account_et);
		mPasswordEt = findViewById(R.id.login_password_et);

		Button loginBtn = findViewById(R.id.login_login_btn);
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doAccountLogin();
			}
		});

		Button googleBtn = findViewById(R.id.first_login_google_login_btn);
		googleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The third-party listener may be unset, yet the screen still finishes, so with no
				// listener a Google click simply ends the login with no callback.
				HTPThirdPartyLoginListener listener = HTPlatform.getThirdPartyLoginListener();
				if (listener != null) {
					listener.onLoginButtonClicked(HTPThirdPartyLoginListener.HTPLoginFrom.Google);
				}
				finish();
			}
		});
	}

	private void doAccountLogin() {
		String account = mAccountEt.getText().toString();
		String password = mPasswordEt.getText().toString();
		// Both checks run before any request. An empty field only shows a toast and leaves the
		// screen open, with nothing sent to the server.
		if (account.length() == 0) {
			Toast.makeText(this, HTPUtils.getStringByR("account_cannot_null"), Toast.LENGTH_SHORT).show();
			return;
		}
		if (password.length() == 0) {
			Toast.makeText(this, HTPUtils.getStringByR("pwd_cannot_null"), Toast.LENGTH_SHORT).show();
			return;
		}

		// The app key comes from HTPlatform.init. The request goes to the platform URL from
		// HTDataCenter in place of HTRequest's default server URL.
		Map<String, String> params = new HashMap<String, String>();
		params.put("account", account);
		params.put("password", password);
		params.put("appkey", HTPlatform.getInstance().getAppKey());

		HTRequest request = new HTRequest();
		request.serverUrl = HTDataCenter.getInstance().mPlatformUrl;
		// Passing true makes HTRequest toast transport failures. Both listener methods are posted
		// to the main looper, so they may finish the activity directly.
		request.get("login", params, new HTRequestListener() {
			@Override
			public void onSuccess(String content) {
				HTPUser user = null;
				HTPError error = null;
				try {
					JSONObject object = new JSONObject(content);
					// errno 必须存在且为 0 才算登录成功
					if (!object.isNull("errno") && object.getInt("errno") == 0) {
						// getJSONObject throws if data is missing or is not an object, and the
						// catch below turns that into an error holding the exception text.
						JSONObject data = object.getJSONObject("data");
						user = new HTPUser();
						user.userId = HTJSONHelper.getString(data, "uid");
						user.token = HTJSONHelper.getString(data, "token");
					} else {
						// A nonzero or null errno uses the server's errmsg as the error text. A
						// non-numeric errno makes getInt throw, which the catch handles instead.
						error = new HTPError(HTJSONHelper.getString(object, "errmsg"));
					}
				} catch (Exception e) {
					error = new HTPError(e.toString());
				}
				// A set user takes precedence. Otherwise error holds either the server's errmsg or
				// the text of the exception that was caught.
				if (user != null) {
					onLoginCompleted(user);
				} else {
					onLoginFailed(error);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				onLoginFailed(new HTPError(error.toString()));
			}
		}, true);
	}

	/**
	 * Reports to the listener stored by doLogin and then closes the screen; with no listener the
	 * user is dropped.
	 */
	private void onLoginCompleted(HTPUser user) {
		HTPLoginListener listener = HTPlatform.getInstance().getLoginListener();
		if (listener != null) {
			listener.onLoginCompleted(user);
		}
		finish();
	}

	/**
	 * Logs every failure, including transport failures that HTRequest has already shown as a
	 * toast.
	 */
	private void onLoginFailed(HTPError error) {
		HTPLog.e("login fail, error=" + error);
		HTPLoginListener listener = HTPlatform.getInstance().getLoginListener();
		if (listener != null) {
			listener.onLoginFailed(error);
		}
		finish();
	}
}
