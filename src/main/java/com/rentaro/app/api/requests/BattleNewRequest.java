/*
 * Bean holding a player uid, a game uid and a secret string on top of RequestNoAuth, with plain
 * getters and setters.
 */
package com.rentaro.app.api.requests;

public class BattleNewRequest extends RequestNoAuth
{

	/**
	 * Fixed serialization version keeps serialized instances readable while the fields stay
	 * unchanged.
	 */
	private static final long serialVersionUID = 5635688782527706145L;

	private int playerUid;
	private int gameUid;
	private String secret;
	
	public int getPlayerUid()
	{
		return playerUid;
	}

	public void setPlayerUid(int playerUid)
	{
		this.playerUid = playerUid;
	}
	
	public String getSecret()
	{
		return secret;
	}

	public void setSecret(String secret)
	{
		this.secret = secret;
	}
	
	public int getGameUid(){
		return gameUid;
	}
	
	public void setGameUid(int gameUid){
		this.gameUid = gameUid;
	}

}
