// Stand-in for the UC game SDK's game parameters (no login screen here to use them).
package cn.uc.gamesdk.open;

public class GameParamInfo {

	public void setGameId( int gameId ) {
	}

	public void setOrientation( UCOrientation orientation ) {
	}
}
