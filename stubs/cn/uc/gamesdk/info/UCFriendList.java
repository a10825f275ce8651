/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk.info;

import java.util.ArrayList;

public class UCFriendList {
	private ArrayList<Object> entityList = new ArrayList<Object>();

	public int getTotalCount() {
		return entityList.size();
	}

	public ArrayList<Object> getEntityList() {
		return entityList;
	}
}
