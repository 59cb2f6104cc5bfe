/*
 * Handles messages on the main thread: for the init result code it shows the message text as a
 * dialog on the activity, and any other code only reaches the base Handler.
 */
package dayday.cs.com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows on screen the SDK results that IAPListener posts; only the init result (10000) is posted.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private DayDayCSActivity context;

	public IAPHandler(DayDayCSActivity context) {
		// Binding to the main looper means the dialog is built on the UI thread, whichever thread
		// posts the message.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			context.showDialog("提示", (String) msg.obj);
		}
	}
}
