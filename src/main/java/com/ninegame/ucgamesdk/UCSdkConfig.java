/*
 * Holds the platform ids and debug switch as public, changeable statics.
 */
package com.ninegame.ucgamesdk;

// 平台分配给游戏的参数,此处为占位值
public class UCSdkConfig {
	public static int cpId = 1;
	public static int gameId = 1;
	public static int serverId = 1;
	public static boolean debugMode = true;
}
