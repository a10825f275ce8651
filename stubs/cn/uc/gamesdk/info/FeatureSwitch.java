/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean first, boolean second) {
	}
}
