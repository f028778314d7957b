/*
 * Drives MokBillingManager purchases and the quit dialog through the billing stub, which calls
 * back at once with the code set by answerForTest. Work posted to the main looper is flushed by
 * idle(). Expected game messages are looked for in the captured standard output.
 */
package com.mireto.mechstorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MokBillingManagerTest
{
	/**
	 * Result code handed to the stub so that purchases come back paid.
	 */
	private static final int PAID = 1;
	
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream told = new ByteArrayOutputStream();
	private MainActivity activity;
	private MokBillingManager manager;
	
	@Before
	public void startGame() throws Exception {
		// Redirected before the activity starts, so output from its creation is captured too, with
		// autoflush on.
		System.setOut(new PrintStream(told, true, "UTF-8"));
		activity = Robolectric.setupActivity(MainActivity.class);
		manager = activity.billingManager;
	}
	
	@After
	public void restore() {
		System.setOut(console);
		// The stub's answer is static, so without this reset a PAID answer would leak into later
		// tests in the same JVM.
		GameInterface.answerForTest(0);
	}
	
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/**
	 * Idles first so posted work has run, then returns everything written since setup, not just
	 * the newest output.
	 */
	private String told() throws Exception {
		idle();
		return told.toString("UTF-8");
	}
	
	@Test
	public void paidPurchasesReachTheGame() throws Exception {
		GameInterface.answerForTest(PAID);
		manager.billing_for_buy_coin4();
		assertTrue(told().contains("game: modifyforbuycoiner 4\n"));
		manager.billing_for_buy_jiesuo2();
		// Because told() accumulates, this check also sees the output of the first purchase.
		assertTrue(told().contains("game: modifyforbuyjiesuo 2\n"));
	}
	
	@Test
	public void unpaidPurchaseIsToldToTheGame() throws Exception {
		manager.billing_for_buy_coin2();
		assertTrue(told().contains("game: modifyforbuycoinerfailed\n"));
		// Checking without the trailing newline still passes for the failure message, which lacks
		// the space and count.
		assertFalse(told().contains("game: modifyforbuycoiner 2"));
		assertEquals("购买道具：[012] 取消！", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void loginCountAndPaidPacksAreKeptAcrossStarts() throws Exception {
		manager.saveLoginTime(3);
		manager.billing_for_buy_xinshou();
		idle();
		assertFalse(manager.isXianShiLibaoPayed());
		// A fresh manager reading 3 shows the login count is stored outside the first instance.
		assertEquals(3, new MokBillingManager(activity).getLoginTime());
		GameInterface.answerForTest(PAID);
		manager.billing_for_buy_xinshou();
		manager.billing_for_buy_qiandao();
		idle();
		// A new manager built after the paid purchases must read both packs back as paid.
		MokBillingManager restarted = new MokBillingManager(activity);
		assertTrue(restarted.isXianShiLibaoPayed());
		assertTrue(restarted.isLoginLibaoPayed());
	}
	
	@Test
	public void cancellingQuitKeepsTheGameGoing() throws Exception {
		manager.QuitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// In the stub the negative button is wired to onCancelExit.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
