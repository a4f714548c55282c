/*
 * Each get call works in four steps: it can show a progress dialog on the main looper, runs doGet
 * on a new thread, posts the outcome back to the main looper, then dismisses the dialog and calls
 * the listener. serverUrl and isShowProgressDialog must be set before get. The worker thread reads
 * serverUrl while building the address, and the flag is read at the start of get. One dialog field
 * serves both the show and the dismiss, so an instance holds one dialog at a time.
 */
package com.zaltevel.request;

import android.app.ProgressDialog;
import android.content.Context;

import com.zaltevel.common.HTDataCenter;
import com.zaltevel.common.HTLog;
import com.zaltevel.common.HTUtils;
import com.zaltevel.listener.HTRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 向SDK服务端发送 GET 请求：serverUrl + action + "?" + 参数，结果在主线程回调
 */
public class HTRequest {
	public boolean isShowProgressDialog = true;
	/**
	 * 服务器地址，默认为配置文件的 serverUrl
	 */
	public String serverUrl = HTDataCenter.getInstance().mServerUrl;

	private ProgressDialog mProgressDialog = null;

	/**
	 * @param isShowError	请求失败时是否以 Toast 提示错误
	 */
	public void get(final String action, final Map<String, String> params, final HTRequestListener listener, final boolean isShowError) {
		// The context comes from HTDataCenter, not from the caller. It is used both for the dialog
		// and for posting to the main looper.
		final Context context = HTDataCenter.getInstance().mContext;
		if (isShowProgressDialog) {
			// Posting lets get be called from any thread. The result runnable is posted to the
			// same looper later, so the dismiss finds the dialog already shown.
			HTUtils.doRunnableOnMainLooper(context, new Runnable() {
				@Override
				public void run() {
					mProgressDialog = ProgressDialog.show(context, null, "loading···");
				}
			});
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Only IOException is caught. The outcome is copied into final locals so the
				// main-looper runnable can read it.
				String content = null;
				Throwable error = null;
				try {
					content = doGet(action, params);
				} catch (IOException e) {
					error = e;
				}
				final String result = content;
				final Throwable failure = error;
				HTUtils.doRunnableOnMainLooper(context, new Runnable() {
					@Override
					public void run() {
						if (mProgressDialog != null) {
							mProgressDialog.dismiss();
							mProgressDialog = null;
						}
						// A null failure means doGet returned normally, so result is the body
						// text, which may be empty.
						if (failure == null) {
							listener.onSuccess(result);
						} else {
							HTLog.e("request " + action + " fail, error=" + failure);
							// isShowError controls only the toast; onFailure is called in either
							// case.
							if (isShowError) {
								HTUtils.doShowToast(failure.toString());
							}
							listener.onFailure(failure);
						}
					}
				});
			}
		}).start();
	}

	private String doGet(String action, Map<String, String> params) throws IOException {
		// The address is serverUrl with action appended directly, so any separator must already
		// end serverUrl. Every pair gets a trailing '&', and a null value is sent as empty. For
		// example, base + login with {a=1} gives base + login?a=1&, and with no params it ends in
		// a bare '?'.
		StringBuilder url = new StringBuilder(serverUrl).append(action).append('?');
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				url.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8")).append('&');
			}
		}
		// Ten-second connect and read timeouts. A timeout throws SocketTimeoutException, an
		// IOException, which get reports as a failure.
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Any status other than 200 becomes an IOException naming the code, so even other 2xx
			// codes count as failures.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Reads the body in 4096-byte chunks until the end of the stream, then decodes it as
			// UTF-8. The finally block disconnects on success and on failure.
			while ((count = is.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
