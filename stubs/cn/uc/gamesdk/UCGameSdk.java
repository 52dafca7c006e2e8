// Stand-in for the UC game SDK (billing and sign-in service): sends events to the receivers' @Subscribe methods; pay answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class UCGameSdk {

	private static final UCGameSdk sdk = new UCGameSdk();
	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver( SDKEventReceiver receiver ) {
		receivers.add( receiver );
	}

	public void unregisterSDKEventReceiver( SDKEventReceiver receiver ) {
		receivers.remove( receiver );
	}

	public void initSdk( Activity activity, SDKParams params ) throws AliLackActivityException {
		send( 1, null );
	}

	public void pay( Activity activity, SDKParams params ) throws AliNotInitException, AliLackActivityException {
		Log.i( "UCGameSdk", "pay " + params.get( "product_name" ) + " " + params.get( "order_amount" ) + " " + params.get( "cp_order_id" ) );
		// No payment screen opens, so no order is charged.
		send( 8, "unpaid" );
	}

	public void exit( Activity activity, SDKParams params ) throws AliLackActivityException {
		send( 15, "exit" );
	}

	public void send( int event, Object arg ) {
		for( SDKEventReceiver receiver : receivers ) {
			for( Method m : receiver.getClass().getDeclaredMethods() ) {
				Subscribe s = m.getAnnotation( Subscribe.class );
				try {
					if( s != null && s.event() == event ) {
						m.setAccessible( true );
						m.invoke( receiver, m.getParameterCount() == 0 ? new Object[0] : new Object[] { arg } );
					}
				} catch( ReflectiveOperationException e ) {
					throw new RuntimeException( e );
				}
			}
		}
	}
}
