// Stand-in for the billing SDK's listener interface (the billing SDK is not part of this project).
package mm.purchasesdk;

import java.util.HashMap;

/** What the billing SDK calls back with its results. */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);
}
