/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
