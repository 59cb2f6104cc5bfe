/*
 * Runs the host's side by hand, printing the launch dialog and then buying each requested paycode
 * through the engine callback, with all output on stdout.
 */
package dayday.cs.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.phantom.PhantomSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, not a test: does the host's part. Robolectric launches the activity as Android would
 * and the dialog on screen is printed; then, as the engine would, each paycode given in -Dbuy is
 * bought. Run: mvn -q test -Dtest=Start -Dbuy=CODE1,CODE2
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Robolectric.buildActivity(DayDayCSActivity.class).setup();
		// Idling lets the posted init message create the dialog before it is looked up; otherwise
		// there would be no latest dialog to read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("dialog: " + dialog.getTitle() + " / " + dialog.getMessage());
		// With no -Dbuy the property is "", which splits to a single empty item. That item, like
		// the empty ones in "A,,B", is skipped by the isEmpty check.
		for (String paycode : System.getProperty("buy", "").split(",")) {
			if (!paycode.isEmpty()) {
				System.out.println("engine asks showBuy(" + paycode + ")");
				PhantomSurface.callback.showBuy(paycode);
			}
		}
	}
}
