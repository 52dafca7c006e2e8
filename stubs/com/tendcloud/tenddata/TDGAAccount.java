// Stand-in for TalkingData's player account: each call is logged.
package com.tendcloud.tenddata;

/**
 * setAccount returns a new, unlinked object on each call.
 */
public class TDGAAccount {

	public enum AccountType { ANONYMOUS }

	public enum Gender { UNKNOW }

	public static TDGAAccount setAccount( String accountId ) {
		TalkingDataGA.log( "setAccount", accountId );
		return new TDGAAccount();
	}

	public void setAccountName( String name ) {
		TalkingDataGA.log( "setAccountName", name );
	}

	public void setAccountType( AccountType type ) {
		TalkingDataGA.log( "setAccountType", type );
	}

	public void setGender( Gender gender ) {
		TalkingDataGA.log( "setGender", gender );
	}

	public void setLevel( int level ) {
		TalkingDataGA.log( "setLevel", level );
	}
}
