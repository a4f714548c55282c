/*
 * Unity player activity that starts the game SDK proxy when it is created and passes every
 * lifecycle callback, plus activity results, to HTGameProxy after the superclass has handled it.
 */
package com.fenvidor.marbleshero;

import android.content.Intent;
import android.os.Bundle;

import com.renlania.HTSDK;
import com.unity3d.player.UnityPlayerActivity;
import com.zaltevel.api.HTGameProxy;

/**
 * 游戏启动 Activity：初始化SDK并转发生命周期
 */
public class MainActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate runs first, so the activity is set up before init stores it. The HTSDK
		// singleton's listener becomes the receiver of the channel's numeric callback codes.
		HTGameProxy.init(this, HTSDK.GetInstance().mProxyListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		HTGameProxy.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		HTGameProxy.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		HTGameProxy.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		HTGameProxy.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		HTGameProxy.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HTGameProxy.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HTGameProxy.onActivityResult(requestCode, resultCode, data);
	}
}
