// Stand-in for TalkingData's payment analytics: each call is logged.
package com.tendcloud.tenddata;

/**
 * Nothing is reported to the analytics service.
 */
public class TDGAVirtualCurrency {

	public static void onChargeRequest( String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType ) {
		TalkingDataGA.log( "onChargeRequest", orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType );
	}

	public static void onChargeSuccess( String orderId ) {
		TalkingDataGA.log( "onChargeSuccess", orderId );
	}

	public static void onReward( double virtualCurrencyAmount, String reason ) {
		TalkingDataGA.log( "onReward", virtualCurrencyAmount, reason );
	}
}
