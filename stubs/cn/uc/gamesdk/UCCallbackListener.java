/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
