/*
 * Static wrapper over the TalkingData game analytics API. initAccount must run first: it
 * initialises the SDK and creates an anonymous account keyed by the device id, which
 * setAccountLevel later updates. The remaining methods forward item, mission, reward and custom
 * events straight to the matching TalkingData calls.
 */
package com.seltavan.games.slash;

import android.content.Context;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TDProxy {
	
	/**
	 * Null until initAccount runs, so setAccountLevel before it throws NullPointerException.
	 */
	private static TDGAAccount account = null;
	
	public static void initAccount( Context ctx ) {
		TalkingDataGA.init(ctx, "YOUR_TALKINGDATA_APP_ID", "slash_android_huawei");
		// The device id is both account id and name, so each device keeps one account.
		account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(ctx));
		account.setAccountName(TalkingDataGA.getDeviceId(ctx));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		account.setGender(TDGAAccount.Gender.UNKNOW); 
		// New accounts start at level 0.
		account.setLevel(0);
	}
	
	public static void setAccountLevel( int newLevel ) {
		account.setLevel( newLevel );

        Log.i( TDProxy.class.getName(), "setAccountLevel: " + newLevel );
	}
	
	/**
	 * param must be a JSON object string; each top-level key becomes a map entry, e.g. {"stage":3}
	 * gives stage -> 3. Any exception, including malformed JSON, is swallowed and no event is
	 * sent.
	 */
	public static void onEvent( String eventID, String param ) {
        try {
            JSONObject jsonObject = new JSONObject( param );
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> it = jsonObject.keys();
            while( it.hasNext() ) {
                String key = it.next();
                map.put( key, jsonObject.get( key ) );
            }

            TalkingDataGA.onEvent( eventID, map );

            Log.i( TDProxy.class.getName(), "onEvent: " + eventID );
        } catch( Exception e ) {

        }
    }
	
	/**
	 * Values pass through unchecked.
	 */
	public static void onItemPurchase( String name, int itemNumber, float priceInVirtualCurrency ) {
		TDGAItem.onPurchase( name, itemNumber, priceInVirtualCurrency );
	}
	
	public static void onItemUse( String name, int itemNumber ) {
		TDGAItem.onUse( name, itemNumber );
	}
	
	public static void onMissionBegin( String missionId ) {
		TDGAMission.onBegin( missionId );
	}
	
	public static void onMissionCompleted( String missionId ) {
		TDGAMission.onCompleted( missionId );
	}
	
	public static void onMissionFailed( String missionId, String cause ) {
		TDGAMission.onFailed( missionId, cause );
	}
	
	public static void onReward( int virtualCurrencyAmount, String reason ) {
		TDGAVirtualCurrency.onReward( virtualCurrencyAmount, reason );
	}
		
}
