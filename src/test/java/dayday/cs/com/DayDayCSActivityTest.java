/*
 * Robolectric tests that launch the activity, drive it through the engine callback and through
 * IAPListener, and check what it prints and which dialog it shows. Before each test, launch()
 * sends System.out to an in-memory buffer and runs the main looper, so the init result is already
 * in a dialog. After each test, restore() puts System.out back. Paid orders come from swapping
 * DayDayCSActivity.purchase for PaidPurchase, because the default Purchase answers every order
 * with UNPAID. Exit on back is seen through a SecurityManager that turns System.exit into an
 * exception.
 */
package dayday.cs.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.android.phantom.PhantomSurface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DayDayCSActivityTest {
	/**
	 * Collects everything printed, including the "engine got message" lines from
	 * PhantomSurface.sendMessage, so tests can assert on it as text.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	private DayDayCSActivity activity;

	/** Test-only billing that answers paid with the given details. */
	static class PaidPurchase extends Purchase {
		private final HashMap details;

		PaidPurchase(HashMap details) {
			this.details = details;
		}

		@Override
		public void order(Context context, String paycode, int count, String userData, boolean next,
				OnPurchaseListener listener) {
			listener.onBillingFinish(102, details);
		}
	}

	@Before
	public void launch() {
		stdout = System.out;
		// Autoflush makes each println appear in the buffer straight away, before the assertions
		// read it.
		System.setOut(new PrintStream(out, true));
		activity = Robolectric.buildActivity(DayDayCSActivity.class).setup().get();
		// Runs messages posted to the main looper, such as the init result that IAPHandler turns
		// into a dialog; without this, dialog() could find no dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String printed() {
		return out.toString();
	}

	private ShadowAlertDialog dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void startShowsInitResultInDialog() {
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_DONE), dialog().getMessage());
		assertTrue(printed().contains("Demo1 resume"));
	}

	@Test
	public void unpaidOrderPrintsReasonAndTellsEngineNothing() {
		PhantomSurface.callback.showBuy("30000001");
		assertTrue(printed().contains("订购结果：" + Purchase.getReason(Purchase.UNPAID)));
		assertFalse(printed().contains("engine got"));
	}

	@Test
	public void paidOrderPrintsDetailsAndTellsEngine() {
		HashMap details = new HashMap();
		details.put("Paycode", "30000001");
		details.put("OrderId", "O7");
		details.put("LeftDay", "3");
		DayDayCSActivity.purchase = new PaidPurchase(details);
		PhantomSurface.callback.showBuy("30000001");
		// From the map, LeftDay 3, OrderId O7 and Paycode 30000001 are joined in that order after
		// "订购成功".
		assertTrue(printed().contains("订购结果：订购成功,剩余时间 ： 3,OrderID ： O7,Paycode:30000001"));
		// Code 100 with the paycode is what reaches the engine surface on a paid order with
		// details.
		assertTrue(printed().contains("engine got message 100: 30000001"));
	}

	@Test
	public void paidOrderWithoutDetailsTellsEngineNothing() {
		// A paid code with a null map still prints success, but no message is sent to the engine.
		DayDayCSActivity.purchase = new PaidPurchase(null);
		PhantomSurface.callback.showBuy("30000001");
		assertTrue(printed().contains("订购结果：订购成功"));
		assertFalse(printed().contains("engine got"));
	}

	@Test
	public void queryPrintsOwnedDetailsOnlyFor101() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap details = new HashMap();
		details.put("Paycode", "30000001");
		listener.onQueryFinish(101, details);
		// Code 101 prints the owned paycode; code 102 prints only its reason, which is "查询结果：paid"
		// here.
		listener.onQueryFinish(102, details);
		assertTrue(printed().contains("查询成功,该商品已购买,Paycode:30000001"));
		assertTrue(printed().contains("查询结果：" + Purchase.getReason(102)));
	}

	@Test
	public void unsubscribePrintsReason() {
		new IAPListener(activity, new IAPHandler(activity)).onUnsubscribeFinish(Purchase.UNPAID);
		assertTrue(printed().contains("退订结果：" + Purchase.getReason(Purchase.UNPAID)));
	}

	@Test
	public void backFinishesAndExitsWithZeroOtherKeysDoNot() {
		// A value of -1 tells "exit never called" apart from exit(0).
		int[] status = {-1};
		// checkPermission allows everything else; checkExit records the code and throws, so
		// System.exit cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, KeyEvent.KEYCODE_A)));
			assertFalse(activity.isFinishing());
			// Back is expected to finish the activity and then call System.exit. The
			// SecurityException thrown there is caught below, so the assertions after the block
			// still run.
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		} catch (SecurityException exitRefused) {
		} finally {
			// Removed in finally, so a failing assertion cannot leave the manager in place for
			// later tests.
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
		assertEquals(0, status[0]);
	}

	@Test
	public void dialogShowsUndefinedErrorForNullAndOkDismisses() {
		activity.showDialog("t", null);
		assertEquals("Undefined error", dialog().getMessage());
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// The click's dismissal is only processed once the looper is idled on the next line.
		shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown.isShowing());
	}
}
