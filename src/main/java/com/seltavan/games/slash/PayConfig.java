/*
 * Shared payment settings: app identifiers, result codes sent to the script callback, and the
 * payment-type tag.
 */
package com.seltavan.games.slash;

public class PayConfig {
	
	public static String appId = "YOUR_APP_ID";
	public static String cpId = "YOUR_CP_ID";
	
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_ERROR = 1;
	public static final int PAY_CANCEL = 2;
	
	public static String PAY_TYPE = "android_hw";

}
