/*
 * Activity that checks the network, initializes the game SDK with ids from UCSdkConfig, and starts
 * the SDK login once init reports code 0. A successful login creates the floating button and
 * launches llw. Logout notices, init retries and user-center callbacks send control back into
 * ucSdkInit or ucSdkLogin, depending on the status code. ucSdkInit shows a progress dialog that
 * stays up until the offline branch or the init callback dismisses it. The remaining private
 * helpers wrap the SDK calls for pay, friend list, VIP queries, zone notice and extended data, and
 * mostly just log their results.
 */
package cn.cytenex.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;
import cn.uc.gamesdk.info.PrivilegeInfo;
import cn.uc.gamesdk.info.UCFriendList;
import cn.uc.gamesdk.info.VipInfo;

import com.ninegame.ucgamesdk.APNUtil;
import com.ninegame.ucgamesdk.UCSdkConfig;

import java.util.ArrayList;

import org.json.JSONObject;

public class login extends Activity {
	/**
	 * Game-currency amount passed to PaymentInfo.setAmount in ucSdkPay; it starts at 0.
	 */
	private float amount = 0;
	// 订单结果回调
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {
			// Only a zero status with a non-null order is read; any other status produces no
			// output.
			if (statuscode == 0 && orderInfo != null) {
				String orderId = orderInfo.getOrderId();// 订单ID
				float orderAmount = orderInfo.getOrderAmount();// 订单支付的游戏币数量
				int payWay = orderInfo.getPayWay();// 订单的支付方式代码
				String payWayName = orderInfo.getPayWayName();// 订单的支付方式名称
				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ucSdkInit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs when the settings screen opened by checkNetwork returns. requestCode and resultCode
		// are not checked, so any returning activity triggers a fresh network check and SDK init.
		ucSdkInit(); // 从网络设置返回后重新初始化
	}

	/**
	 * 检测网络是否可用
	 */
	public boolean checkNetwork() {
		// Returns false at once when offline. The dialog is shown without blocking, so the caller
		// goes on before the user picks a button.
		boolean flag = true;
		if (!APNUtil.isNetworkAvailable(this)) {
			flag = false;
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent("android.settings.SETTINGS");
					// Started for a result so that onActivityResult re-runs ucSdkInit when the
					// user comes back.
					startActivityForResult(intent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// System.exit ends the whole process, not just this activity.
					System.exit(0); // 退出整个游戏
				}
			});
			ab.show();
		}
		return flag;
	}

	private void ucSdkInit() {
		// The dialog is not cancelable, so it stays up until the offline branch below or the init
		// callback dismisses it.
		final ProgressDialog dialog = ProgressDialog.show(this, "", "正在初始化", true);
		dialog.setCancelable(false);
		if (!checkNetwork()) {
			dialog.dismiss();
			return;
		}
		try { // 注册用户退出时的通知函数
			// Registered before initSDK. Code -10 re-inits, -11 and 0 log in again, and -2 logs
			// out, which itself logs in again. Any other code is only logged.
			UCGameSDK.defaultSDK()
					.setLogoutNotifyListener(new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String msg) {
							Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + statuscode);
							if (statuscode == -10) {
								ucSdkInit();
							}
							if (statuscode == -11) {
								ucSdkLogin();
							}
							if (statuscode == 0) {
								ucSdkLogin();
							}
							if (statuscode == -2) {
								ucSdkLogout();
							}
						}
					});
		} catch (UCCallbackListenerNullException e1) {
			
		}
		try {
			// The cp, game and server ids come from UCSdkConfig, and both FeatureSwitch flags are
			// enabled.
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			gpi.setFeatureSwitch(new FeatureSwitch(true, true));

			UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK.defaultSDK().initSDK(getApplicationContext(),
					UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi,
					new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							// The dialog is dismissed first, whatever the code. Code 0 goes on to
							// login, while -100 retries init recursively, each retry showing a new
							// dialog. Any other code leaves the activity idle behind no dialog.
							dialog.dismiss();
							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据"
									+ " msg:" + msg + "," + "code:" + code+ ",debug:" + UCSdkConfig.debugMode
									+ "\n");
							switch (code) {
							case 0:
								ucSdkLogin();
								break;
							case -100:
								ucSdkInit();
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String verifyGameUser(String name, String password) {
		String sid = "";
		// Returns the fixed sid only when the name equals the password, and an empty string
		// otherwise. A null name throws here.
		if(name.equals(password)){
			sid = "YOUR_GAME_SID";
		} else {
			sid = "";
		}		
		return sid;
	}

	/**
	 * 调用SDK登录,可使用游戏账号登录
	 */
	private void ucSdkLogin() {
		// This local is true, so only the login call with the game-account hook is taken.
		boolean gameAccountEnable = true;
		try {
			String gameAccountTitle = "鬼面战神";
			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
				public void callback(int code, String msg) {
					Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
					// On code 0 the floating button is created and llw is started. No finish() is
					// called, so this activity stays on the back stack. The value returned by
					// getSid is discarded. Code -10 re-runs init.
					if (code == 0) {
						UCGameSDK.defaultSDK().getSid();
						ucSdkFloatButton();//悬浮球
						Intent intent = new Intent();
				        intent.setClass(login.this, llw.class);
				        startActivity(intent);
					}
					if (code == -10) {
						ucSdkInit();
					}
				}
			};
			if (gameAccountEnable) {
				// The hook checks credentials through verifyGameUser. A null or empty sid maps to
				// result -201 with an empty sid; otherwise the result is 0 with that sid.
				IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
					@Override
					public GameUserLoginResult process(String userName,
							String passWord) {
						GameUserLoginResult galr = new GameUserLoginResult();
						String sid = verifyGameUser(userName, passWord);
						if (null == sid || sid == "" || sid.length() <= 0) {
							galr.setLoginResult(-201);
							galr.setSid("");
						} else {
							galr.setLoginResult(0);
							galr.setSid(sid);
						}
						return galr;
					}

				};
				UCGameSDK.defaultSDK().login(this, loginCallbackListener, gameUserLoginHook,
						gameAccountTitle);
			} else {
				UCGameSDK.defaultSDK().login(this, loginCallbackListener);
			}
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	private void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK();
	}

	private void ucSdkLogout() {
		try {
			// Logs out, then opens the login view again at once. A null-listener exception is
			// swallowed and skips the re-login.
			UCGameSDK.defaultSDK().logout();
			ucSdkLogin();
		} catch (UCCallbackListenerNullException e) {
		}
	}

	private void ucSdkFloatButton() {
		// runOnUiThread runs the block directly when already on the UI thread and posts it
		// otherwise, because the button is created from inside a login callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(login.this,
							new UCCallbackListener<String>() {

						@Override
						public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback",
											"statusCode == " + statuscode + "  data == " + data);
								}
							});
					UCGameSDK.defaultSDK().showFloatButton(login.this, 100, 50,true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkEnterUserCenter() {
		try {
			UCGameSDK.defaultSDK().enterUserCenter(getApplicationContext(),
							new UCCallbackListener<String>() {
								public void callback(int statuscode, String data) {
									// Same routing as the logout listener: -11 re-runs login, -10
									// re-runs init, and other statuses are ignored.
									switch (statuscode) {
									case -11:
										ucSdkLogin();
										break;
									case -10:
										ucSdkInit();
										break;
									}
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 充值
	 */
	private void ucSdkPay() {
		PaymentInfo pInfo = new PaymentInfo();
		// Role id, role name and grade are fixed strings; only the amount comes from the field.
		pInfo.setCustomInfo("callback");
		pInfo.setServerId(UCSdkConfig.serverId);
		pInfo.setRoleId("102");
		pInfo.setRoleName("游戏角色名");
		pInfo.setGrade("12");
		pInfo.setAmount(amount);
		try {
			UCGameSDK.defaultSDK().pay(getApplicationContext(), pInfo,
					payResultListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}

	/**
	 * 获取UC好友
	 */
	private void ucGetUCZoneFriend() {
		try {
			// The arguments 1, 10 and 1 are passed as they are. On success the count and list
			// getters are called, but their results are discarded and only the log line remains.
			UCGameSDK.defaultSDK().getUCZoneFriendList(getApplicationContext(),
					1, 10, 1,
					new UCCallbackListener<UCFriendList>() {
						@Override
						public void callback(int statuscode, UCFriendList uFriends) {
							if (statuscode == 0 && uFriends != null) {
								uFriends.getTotalCount();// 好友总数
								uFriends.getEntityList();// 好友列表
								Log.e("UCGameSDK", "获取UC乐园好友接口调用成功");
							}
						}
					});
		} catch (UCCallbackListenerNullException e1) {
		}
	}

	/**
	 * 检测当前用户是否是UC会员
	 */
	private void ucSdkIsUCVip() {
		try {
			UCGameSDK.defaultSDK().isUCVip(getApplicationContext(),
					new UCCallbackListener<Boolean>() {
						public void callback(int statuscode, Boolean data) {
							// The log line at the end is written for every status code, failures
							// included.
							String texts = "";
							if (statuscode == 0) {
								texts = texts + "current user vip status is :"
										+ data + "\n";
							} else {
								System.out.println("获取是否会员信息失败,失败的代码是:"
										+ statuscode);
								texts = texts + "获取是否会员信息失败,失败的代码是:"
										+ statuscode + "\n";
							}
							Log.e("UCGameSDK", "获取当前登录用户是否UC会员接口调用成功");
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前用户会员信息的方法.
	 */
	private void ucSdkGetUCVipInfo() {
		try {
			UCGameSDK.defaultSDK().getUCVipInfo(getApplicationContext(),
					new UCCallbackListener<VipInfo>() {

						public void callback(int statuscode, VipInfo data) {
							String texts = "";
							if (statuscode == 0) {
								// data is dereferenced only when the status is 0, and its
								// privilege list goes through getVipPrivilegeListStr.
								texts += ("vipinfo is ," + "会员的状态标识:"
										+ data.getStatus() + "," + "会员等级:"
										+ data.getGrade() + ","
										+ "会员身份有效期开始时间:"
										+ data.getValidFrom() + ","
										+ "会员身份有效期结束时间:"
										+ data.getValidTo() + ","
										+ "会员享受特权集合:"
										+ getVipPrivilegeListStr(data
												.getPrivilegeList())) + "\n";
							} else {
								System.out.println("获取会员特权信息失败,失败的代码是:"
										+ statuscode);
								texts = texts + "获取会员特权信息失败,失败的代码是:"
										+ statuscode + "\n";
							}
							Log.e("UCGameSDK", "获取当前用户UC会员信息接口调用成功");
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

	}

	private String getVipPrivilegeListStr(
			ArrayList<PrivilegeInfo> privilegeList) {
		String ret = "";
		// Appends "pId,enjoy;" for each entry; for example, two entries give "p1,e1;p2,e2;". An
		// empty list yields an empty string, and a null list throws.
		for (int i = 0; i < privilegeList.size(); i++) {
			ret = ret + privilegeList.get(i).getpId() + ","
					+ privilegeList.get(i).getEnjoy() + ";";
		}
		return ret;
	}

	private void ucSdkNotifyZone() {
		UCGameSDK.defaultSDK().notifyZone("龙吟虎啸", "111", "傲红尘");
		Log.e("UCGameSDK", "通知SDK用户进入游戏分区功能调用成功");
	}

	private void ucSdkSubmitExtendData() {
		try {
			// The four role and server keys are submitted under the createGameRole type. Any
			// exception, including a JSON error, is swallowed, and the success log is then
			// skipped.
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", "R0010");
			jsonExData.put("roleName", "令狐一冲");
			jsonExData.put("serverId", 192825);
			jsonExData.put("serverName", "笑傲少年");

			UCGameSDK.defaultSDK().submitExtendData("createGameRole",
					jsonExData);

			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
		}
	}



}
