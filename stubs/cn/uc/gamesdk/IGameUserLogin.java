/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk;

// 游戏账号的校验,由游戏实现
public interface IGameUserLogin {
	GameUserLoginResult process(String userName, String passWord);
}
