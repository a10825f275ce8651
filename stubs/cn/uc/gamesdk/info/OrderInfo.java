/* A stand-in for the game platform's SDK, which no registry serves. */
package cn.uc.gamesdk.info;

public class OrderInfo {
	private String orderId;
	private float orderAmount;
	private int payWay;
	private String payWayName;

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}

	public String getPayWayName() {
		return payWayName;
	}
}
