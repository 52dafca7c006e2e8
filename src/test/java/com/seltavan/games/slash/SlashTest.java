/*
 * Robolectric tests that drive AppActivity's lifecycle and the static PaymentProxy and TDProxy
 * calls. They check the results only through the Log.i lines written under the TalkingData,
 * UCGameSdk and Cocos2dxJavascriptJavaBridge tags. Every test starts from an activity built by
 * start, and ShadowLog collects every line logged since then. So a test either clears the log or
 * matches only its end when lines from setup would get in the way.
 */
package com.seltavan.games.slash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSdk;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {

	/**
	 * A valid item: the tests expect name, price and prodID in the pay line, and price and amount
	 * in the charge request.
	 */
	private static final String ITEM = "{\"prodID\":\"100002\",\"price\":6,\"prodName\":\"ABagOfLingShi\",\"amount\":60}";
	private ActivityController<AppActivity> controller;

	@Before
	public void start() {
		// ANDROID_ID must be set before setup because the account created in onCreate takes the
		// device id; the first test expects device42 as both account id and name.
		Settings.Secure.putString( RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device42" );
		controller = Robolectric.buildActivity( AppActivity.class ).setup();
	}

	/**
	 * Joins the messages logged under one tag, each followed by a newline, so a whole sequence of
	 * calls can be compared as one string.
	 */
	private static String logs( String tag ) {
		StringBuilder sb = new StringBuilder();
		for( ShadowLog.LogItem item : ShadowLog.getLogsForTag( tag ) ) {
			sb.append( item.msg ).append( '\n' );
		}
		return sb.toString();
	}

	@Test
	public void startSetsUpAndDestroyUnregisters() {
		assertSame( controller.get(), AppActivity.instance );
		// Uses endsWith because other TalkingData lines logged during setup may come before the
		// account calls.
		assertTrue( logs( "TalkingData" ).endsWith( "setAccount [device42]\nsetAccountName [device42]\nsetAccountType [ANONYMOUS]\nsetGender [UNKNOW]\nsetLevel [0]\n" ) );
		PaymentProxy.buy( ITEM );
		controller.destroy();
		PaymentProxy.buy( ITEM );
		// Exactly one PaymentCallback is expected, so the buy made after destroy must reach no
		// script at all.
		assertEquals( "PaymentCallback(\"1\");\n", logs( "Cocos2dxJavascriptJavaBridge" ) );
	}

	@Test
	public void buyPaysAndReportsTheItemOrNothing() {
		PaymentProxy.buy( "not json" );
		PaymentProxy.buy( ITEM.replace( ",\"amount\":60", "" ) );
		// Both bad inputs, text that is not JSON and an item without amount, must be dropped
		// before any pay call or script callback.
		assertEquals( "", logs( "UCGameSdk" ) + logs( "Cocos2dxJavascriptJavaBridge" ) );
		// Clearing the log means the checks below see only the lines from the valid buy.
		ShadowLog.clear();
		PaymentProxy.buy( ITEM );
		// The order id is digits, an underscore and the prodID, as in 123_100002, and the price 6
		// is passed as the amount.
		assertTrue( logs( "UCGameSdk" ).matches( "pay ABagOfLingShi 6 \\d+_100002\n" ) );
		// The price 6 and the amount 60 arrive as doubles 6.0 and 60.0, with currency CNY and
		// payment type android_hw.
		assertTrue( logs( "TalkingData" ).matches( "onChargeRequest \\[\\d+_100002, 100002, 6.0, CNY, 60.0, android_hw\\]\n" ) );
	}

	@Test
	public void paymentResultReachesTheScript() {
		PaymentProxy.buy( ITEM );
		// Sending event 7 by hand stands for a payment result; it must add PaymentCallback("0")
		// after the "1" that followed pay's own answer.
		UCGameSdk.defaultSdk().send( 7, new Bundle() );
		assertEquals( "PaymentCallback(\"1\");\nPaymentCallback(\"0\");\n", logs( "Cocos2dxJavascriptJavaBridge" ) );
		// The pay line has the form "pay ABagOfLingShi 6 123_100002\n", so index 3 of the split is
		// the order id once its newline is trimmed.
		String orderId = logs( "UCGameSdk" ).split( " " )[3].trim();
		assertTrue( logs( "TalkingData" ).endsWith( "onChargeSuccess [" + orderId + "]\n" ) );
	}

	@Test
	public void exitKillsTheProcess() {
		PaymentProxy.exit();
		// ShadowProcess records the kill instead of ending the test JVM, so the assertion can run
		// after exit.
		assertTrue( ShadowProcess.wasKilled( Process.myPid() ) );
	}

	@Test
	public void analyticsReachTalkingData() {
		// Drops the account lines from setup so that the exact list below starts at setLevel [7].
		ShadowLog.clear();
		TDProxy.setAccountLevel( 7 );
		TDProxy.onEvent( "share", "{\"to\":\"wx\",\"n\":2}" );
		TDProxy.onEvent( "bad", "not json" );
		TDProxy.onItemPurchase( "sword", 2, 1.5f );
		TDProxy.onItemUse( "sword", 1 );
		TDProxy.onMissionBegin( "m1" );
		TDProxy.onMissionCompleted( "m1" );
		TDProxy.onMissionFailed( "m2", "boss" );
		TDProxy.onReward( 30, "login" );
		// The non-JSON "bad" event logs nothing. The share params arrive as a map printed in the
		// JSON's key order. The purchase price 1.5 and the reward 30 are passed on as doubles.
		assertEquals( "setLevel [7]\nonEvent [share, {to=wx, n=2}]\nonPurchase [sword, 2, 1.5]\nonUse [sword, 1]\n"
				+ "onBegin [m1]\nonCompleted [m1]\nonFailed [m2, boss]\nonReward [30.0, login]\n", logs( "TalkingData" ) );
	}
}
