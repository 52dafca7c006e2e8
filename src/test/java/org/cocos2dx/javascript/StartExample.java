/*
 * Runnable example with no assertions: it starts the activity as Android would, then buys an item,
 * reports a level, an event, a mission and a reward, and exits. It fails only if a call throws.
 * The output is the log itself.
 */
package org.cocos2dx.javascript;

import android.provider.Settings;

import com.seltavan.games.slash.PaymentProxy;
import com.seltavan.games.slash.TDProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: plays the host's part (Android starts AppActivity), then calls the static methods as the game's scripts do.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		// Printing every log line to standard output is the only way this example shows what each
		// call did.
		ShadowLog.stream = System.out;
		// The device id must be set before setup because the account created in onCreate takes it.
		Settings.Secure.putString( RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c" );
		Robolectric.buildActivity( AppActivity.class ).setup();
		PaymentProxy.buy( "{\"prodID\":\"100007\",\"price\":12,\"prodName\":\"Aesurgence\",\"amount\":1}" );
		TDProxy.setAccountLevel( 3 );
		TDProxy.onEvent( "share", "{\"to\":\"friend\"}" );
		TDProxy.onMissionBegin( "level_1" );
		TDProxy.onMissionCompleted( "level_1" );
		TDProxy.onReward( 100, "level_1" );
		// exit comes last because it kills the process; Robolectric only records the kill.
		PaymentProxy.exit();
	}
}
