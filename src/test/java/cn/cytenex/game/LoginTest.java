/*
 * Robolectric tests that start the app and sign in through Play, then check what follows. An
 * accepted pair opens llw with the float button placed. A refused pair stays at sign-in and logs
 * code -201. No network leads through the settings screen back to sign-in, and the float button's
 * logout reopens sign-in.
 */
package cn.cytenex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Returns the content frame's last child, because addContentView appends the float button
	 * after the layout the activity set.
	 */
	private static View floatButton(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void sameAccountAndPasswordOpensGameWithFloatButton() throws Exception {
		Activity activity = Play.signIn(Play.start(), "player", "player");
		assertEquals(llw.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		View button = floatButton(activity);
		assertEquals(View.VISIBLE, button.getVisibility());
		// showFloatButton copies x and y straight into setX and setY, so these are the coordinates
		// the game asks for.
		assertEquals(100f, button.getX(), 0);
		assertEquals(50f, button.getY(), 0);
	}

	@Test
	public void refusedAccountStaysAtSignIn() throws Exception {
		Activity activity = Play.signIn(Play.start(), "player", "other");
		// The stub dismisses the dialog only on result 0, so a refused pair leaves it showing and
		// nothing is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(ShadowLog.getLogsForTag("UCGameSDK").stream().anyMatch(log -> log.msg.contains("code=-201")));
	}

	@Test
	public void noNetworkAsksForSettingsAndSignsInOnReturn() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Null active info makes APNUtil report no network; the saved info is restored before
		// returning from settings.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity activity = Play.start();
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络未连接,请设置网络", shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.SETTINGS", settings.getAction());
		shadowOf(cm).setActiveNetworkInfo(network);
		// A canceled result is sent, so the test expects the game to retry sign-in on any return
		// from settings, not only on success.
		shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("鬼面战神", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void floatButtonLogoutBringsSignInBack() throws Exception {
		Activity activity = Play.signIn(Play.start(), "player", "player");
		// The stub's click hides the button, clears the sid and calls the logout listener; the
		// game is expected to reopen sign-in.
		floatButton(activity).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("鬼面战神", shadowOf(dialog).getTitle());
	}
}
