/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk.info;

public class PrivilegeInfo {
	private int pId;
	private boolean enjoy;

	public int getpId() {
		return pId;
	}

	public boolean getEnjoy() {
		return enjoy;
	}
}
