// Billing stand-in, not the billing SDK: it takes no payment and answers every order unpaid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	/** The stand-in's own codes: init done, and an order left unpaid. */
	public static final int INIT_DONE = 100;
	public static final int UNPAID = 401;

	private static Purchase instance;

	protected Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String paycode, int count, String userData, boolean next,
			OnPurchaseListener listener) {
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_DONE:
			return "billing stand-in ready, it takes no payment";
		case UNPAID:
			return "unpaid: the billing stand-in takes no payment";
		case 101:
			return "already bought";
		case 102:
		case 104:
		case 1001:
			return "paid";
		default:
			return "code " + code;
		}
	}
}
