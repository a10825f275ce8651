/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk;

public class GameUserLoginResult {
	int loginResult;
	String sid;

	public void setLoginResult(int loginResult) {
		this.loginResult = loginResult;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
