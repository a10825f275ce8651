/*
 * Helpers that start the app's launcher activity under Robolectric and fill in its sign-in dialog.
 * A runnable test uses them to sign in with credentials from system properties and prints which
 * activity opened, if any.
 */
package cn.cytenex.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// 启动游戏: mvn test -Dtest=Play -Daccount=NAME -Dpassword=WORD
@RunWith(RobolectricTestRunner.class)
public class Play {
	// 启动清单里的入口界面
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest must declare a launcher activity; otherwise the launch intent is null and
		// the next line throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so any dialog the activity shows at
		// launch is already up.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	// 在登录框里填写账号和密码并确定
	static Activity signIn(Activity activity, String account, String password) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Relies on the form built by UCGameSDK.login: the account field is the first child and
		// the password field the second.
		ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
		((EditText) form.getChildAt(0)).setText(account);
		((EditText) form.getChildAt(1)).setText(password);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		// Missing properties become empty strings.
		Activity activity = signIn(start(), System.getProperty("account", ""), System.getProperty("password", ""));
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("打开的界面: " + (next == null ? "无" : next.getComponent().getClassName()));
	}
}
