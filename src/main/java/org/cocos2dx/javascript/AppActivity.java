/*
 * Entry activity: onCreate lets the engine set up first, stores this object in the static
 * instance, then passes it to PaymentProxy.init and TDProxy.initAccount; onDestroy calls
 * PaymentProxy.onDestroy before the engine's own teardown.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.seltavan.games.slash.PaymentProxy;
import com.seltavan.games.slash.TDProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	public static AppActivity instance;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		instance = this;
		PaymentProxy.init( this );
		TDProxy.initAccount( this );
	}

	@Override
	protected void onDestroy() {
		PaymentProxy.onDestroy();
		super.onDestroy();
	}
}
