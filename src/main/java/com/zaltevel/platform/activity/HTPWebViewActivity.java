/*
 * Shows a payment page in a WebView loaded from the intent's "URL" extra and reports the outcome
 * to the HTPSDKWebPay singleton. Navigating to the finish-close address reports payFinish, the
 * back key reports payCancel, and either way the activity closes.
 */
package com.zaltevel.platform.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltevel.platform.R;
import com.zaltevel.platform.common.HTPLog;
import com.zaltevel.platform.common.HTPUtils;
import com.zaltevel.platform.pay.webpay.HTPSDKWebPay;

/**
 * <p>
 * 该Activity用于打开支付页面
 * <p/>
 * <p>
 * 初始化HTPWebViewActivity:传入url
 * <p/>
 */
@SuppressLint("SetJavaScriptEnabled")
public class HTPWebViewActivity extends HTPBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htp_pay_webview);

		WebView webView = findViewById(R.id.htp_webview);
		webView.setWebViewClient(new HTPWebViewClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Cache is turned off and cleared, so each payment session loads fresh.
		webView.clearCache(true);
		webView.clearHistory();

		String url = getIntent().getStringExtra("URL");
		if (url != null && url.length() > 0) {
			webView.loadUrl(url);
		} else {
			HTPLog.e(HTPUtils.getStringByR("url_cannot_null"));
			finish();
		}

	}

	protected void onPayFinished() {
		HTPSDKWebPay.getInstance().payFinish();
		finish();
	}

	class HTPWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Matches the address anywhere in the URL, and returning true keeps the WebView from
			// loading it.
			if (url.indexOf("http://pay.gamepay.example/pay/finishclose") != -1) {
				view.stopLoading();
				onPayFinished();
				return true;
			}

			return super.shouldOverrideUrlLoading(view, url);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			HTPSDKWebPay.getInstance().payCancel();
			finish();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
