/*
 * Connects the game's script layer to the UC game SDK for in-app payments and reports charges to
 * TalkingData analytics. init stores the activity and registers the event receiver, then
 * initialises the SDK. buy parses a JSON item, builds an order id, asks the SDK to pay and records
 * a charge request. SDK events reach the receiver, whose pay handlers call doCallback; doCallback
 * notifies script on the GL thread and, on success, reports the charge for the stored orderID.
 * Only one order id is held, so each buy replaces the previous one.
 */
package com.seltavan.games.slash;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentProxy {

	private static final String TAG = PaymentProxy.class.getSimpleName();
	
	/**
	 * Set by init; exit and buy pass it to the SDK, so init must run before them.
	 */
	private static Activity myActivity;

	/**
	 * Written by every buy and read by doCallback on success, so it always names the most recent
	 * order.
	 */
	private static String orderID;
	
	/**
	 * Double-brace initialisation: an anonymous HashMap subclass whose instance initializer adds
	 * these three entries.
	 */
	private static Map<String, String> ProductIDMap = new HashMap<String, String>()
	{
		{
            put("100002", "ABagOfLingShi");
            put("100007", "Aesurgence");
            put("100008", "BreakTheStrongest");
		}
	};
	
	public static void init( Activity activity ) {
		
		myActivity = activity;
		// Registered before initSdk and removed again in onDestroy, keeping the two calls paired.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

		try {
			/**
			 * LANDSCAPE: sdk横屏登陆界面
			 * PORTRAIT: sdk竖屏登陆界面
			 */
			GameParamInfo gpi = new GameParamInfo();
			gpi.setGameId(0);
			gpi.setOrientation(UCOrientation.LANDSCAPE);

			SDKParams sdkParams = new SDKParams();
			// The game settings reach the SDK only through this "gameParams" key.
			sdkParams.put("gameParams", gpi);

			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
		} catch (AliLackActivityException e) {
		}
	}
	
	public static void onDestroy()
	{
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}
	
	
	public static void login()
	{
		
	}
	
	public static void getOrder()
	{

	}
	
	public static void exit()
	{
		// Any exception is printed and swallowed, so exit never throws to its caller.
		try {
			UCGameSdk.defaultSdk().exit(myActivity, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * jsonItemStr must contain prodID, prodName, price and amount; a missing key or malformed JSON
	 * throws JSONException, which the outer catch ends quietly, so nothing is paid or tracked.
	 */
	public static void buy( String jsonItemStr )
	{
		try {
			JSONObject jsonObj = new JSONObject( jsonItemStr );
			final String itemID = jsonObj.getString( "prodID" );
			// Read as Number so integer and decimal JSON prices both work; the SDK gets it as is
			// and analytics gets doubleValue.
			Number price = (Number) jsonObj.get( "price" );
			final String itemName = jsonObj.getString("prodName");
			final int amount = jsonObj.getInt("amount");
			
			// For example, time 1700000000000 and prodID 100002 give "1700000000000_100002".
			orderID = String.format( "%s_%s", System.currentTimeMillis(), itemID );
			// 1,初始化SDKParams
			SDKParams sdkParams = new SDKParams();
			// 2,设置游戏in-app商品参数，sdkParams中是Key和Value键值对
			// 游戏名称
			sdkParams.put("app_name", "山海之痕");
			// 商品道具名称
			sdkParams.put("product_name", itemName);
			// 商品道具价格
			sdkParams.put("order_amount", price);
			// 支付结果通知地址
			sdkParams.put("notify_url", "");
			// 附加信息
			sdkParams.put("attach_info", "");
			// 游戏方订单号
			sdkParams.put("cp_order_id", orderID);
			
			// 3,使用sdkParams象调用支付接口
			try {
				// If pay throws one of these, execution still goes on to onChargeRequest below.
				UCGameSdk.defaultSdk().pay(myActivity, sdkParams);
			} catch (IllegalArgumentException | AliNotInitException
					| AliLackActivityException e) {

			}
			
			// Records the request under orderID so that onChargeSuccess in doCallback can match
			// it.
			TDGAVirtualCurrency.onChargeRequest(orderID, itemID, price.doubleValue(), "CNY", amount, PayConfig.PAY_TYPE);
		} catch (JSONException e) {
		}
	}
	
	private static SDKEventReceiver eventReceiver = new SDKEventReceiver() {
		@Subscribe(event = 1)
		private void onInitSucc() {
			
		}

		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			
		}

		@Subscribe(event = 15)
		private void onExit(String msg) {
			android.os.Process.killProcess(android.os.Process.myPid());
			
			Log.d("=====test===", "ON_EXIT_SUCC");
		}

		@Subscribe(event = 16)
		private void onExitCanceled(String msg) {
		}

		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
		}

		@Subscribe(event = 7)
		private void onPaySucc(Bundle data) {
			// The script is notified before the Bundle is read or logged.
			doCallback(PayConfig.PAY_SUCCESS,"");
			
			data.getString( "response" );
			
			data.putString("result", "00");
			Log.i("alisdk", "pay succ" + data);
		}

		@Subscribe(event = 8)
		private void onPayFail(String msg) {
			// Every failure is reported as PAY_ERROR; this file never sends PAY_CANCEL.
			doCallback(PayConfig.PAY_ERROR,"");
			
			Log.i("alisdk", "pay exit");
		}
	};
	
	public static void doCallback(final int result, final String msg)
	{
		// runOnGLThread queues the work so the JavaScript bridge is called on the GL thread.
		AppActivity.instance.runOnGLThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// For example, result 0 evaluates PaymentCallback("0"); the code is passed as a
				// string.
				Cocos2dxJavascriptJavaBridge.evalString(String.format("PaymentCallback(\"%s\");", result));
				
				switch(result)
				{
				// Only success goes to analytics, using the orderID from the latest buy.
				case PayConfig.PAY_SUCCESS:
					TDGAVirtualCurrency.onChargeSuccess(orderID);
					break;
				default:
				}
			}
		});
	}

}
