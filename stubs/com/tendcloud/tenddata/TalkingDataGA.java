// Stand-in for TalkingData's game analytics service: each call is logged with its values.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * init keeps no state, so no call here needs it first.
 */
public class TalkingDataGA {

	static void log( String call, Object... values ) {
		Log.i( "TalkingData", call + " " + Arrays.toString( values ) );
	}

	public static void init( Context ctx, String appId, String channelId ) {
		log( "init", appId, channelId );
	}

	public static String getDeviceId( Context ctx ) {
		return Settings.Secure.getString( ctx.getContentResolver(), Settings.Secure.ANDROID_ID );
	}

	public static void onEvent( String eventId, Map<String, Object> params ) {
		log( "onEvent", eventId, params );
	}
}
