/*
 * A stand-in for the game platform's SDK, which no registry serves: only what login uses.
 * It has no platform accounts: players sign in with game accounts that login's own hook checks.
 * Billing answers unpaid, and the member services answer that there is nothing to give.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;
import cn.uc.gamesdk.info.UCFriendList;
import cn.uc.gamesdk.info.VipInfo;

import org.json.JSONObject;

public class UCGameSDK {
	private static final int FAILED = -1;
	private static final UCGameSDK sdk = new UCGameSDK();
	private UCCallbackListener<String> logoutListener;
	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;
	private String sid;
	private Button floatButton;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static <T> UCCallbackListener<T> check(UCCallbackListener<T> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		return listener;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		logoutListener = check(listener);
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParamInfo,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		// Answers success at once and ignores every argument but the listener, whereas the
		// platform's SDK initialises against its servers before reporting back.
		check(listener).callback(0, "初始化成功");
	}

	public String getSid() {
		return sid;
	}

	// 登录框:账号和密码交给游戏的校验,通过才关闭
	public void login(Activity activity, final UCCallbackListener<String> listener, final IGameUserLogin hook,
			String title) throws UCCallbackListenerNullException {
		check(listener);
		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText account = new EditText(activity);
		account.setHint("账号");
		final EditText password = new EditText(activity);
		password.setHint("密码");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		form.addView(account);
		form.addView(password);
		final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(form)
				.setCancelable(false).setPositiveButton("确定", null).show();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameUserLoginResult result = hook.process(account.getText().toString(), password.getText().toString());
				if (result.loginResult == 0) {
					sid = result.sid;
					dialog.dismiss();
				}
				listener.callback(result.loginResult, result.sid);
			}
		});
	}

	/**
	 * Fails at once with -1 and shows no login screen, unlike the platform's SDK, which presents
	 * its own account sign-in.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener).callback(FAILED, "没有平台账号");
	}

	public void exitSDK() {
		sid = null;
	}

	public void logout() throws UCCallbackListenerNullException {
		sid = null;
	}

	public void createFloatButton(Activity activity, final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		floatButton = new Button(activity);
		floatButton.setText("退出");
		floatButton.setVisibility(View.GONE);
		floatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				listener.callback(0, "退出");
				sid = null;
				logoutListener.callback(0, "用户退出");
			}
		});
		activity.addContentView(floatButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCFloatButtonCreateException {
		if (floatButton == null) {
			throw new UCFloatButtonCreateException();
		}
		floatButton.setX(x);
		floatButton.setY(y);
		floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) {
		listener.callback(sid == null ? -11 : 0, sid);
	}

	public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		// Reports -1 with a null order and opens no payment screen, unlike the platform's SDK,
		// which takes the player through payment.
		check(listener).callback(FAILED, null);
	}

	public void getUCZoneFriendList(Context context, int page, int count, int type,
			UCCallbackListener<UCFriendList> listener) throws UCCallbackListenerNullException {
		check(listener).callback(FAILED, null);
	}

	public void isUCVip(Context context, UCCallbackListener<Boolean> listener) throws UCCallbackListenerNullException {
		check(listener).callback(0, false);
	}

	public void getUCVipInfo(Context context, UCCallbackListener<VipInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener).callback(FAILED, null);
	}

	/**
	 * Empty here, as is submitExtendData below, while the platform's SDK passes this role data on
	 * to its servers.
	 */
	public void notifyZone(String zoneName, String roleId, String roleName) {
	}

	public void submitExtendData(String type, JSONObject data) {
	}
}
