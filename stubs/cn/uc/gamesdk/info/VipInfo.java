/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk.info;

import java.util.ArrayList;

/**
 * Nothing here fills these fields, so the getters give only defaults.
 */
public class VipInfo {
	private int status;
	private int grade;
	private String validFrom;
	private String validTo;
	private ArrayList<PrivilegeInfo> privilegeList = new ArrayList<PrivilegeInfo>();

	public int getStatus() {
		return status;
	}

	public int getGrade() {
		return grade;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	public ArrayList<PrivilegeInfo> getPrivilegeList() {
		return privilegeList;
	}
}
