/*
 * Receives results from the MM purchase SDK and turns each one into readable result text, which is
 * printed to standard output. Only init results go to the IAPHandler, as an INIT_FINISH message
 * whose obj holds that text. A successful billing also reports the paycode to the activity's
 * engine as message 100. The activity passed in is cast once in the constructor and kept for that
 * engine call.
 */
package dayday.cs.com;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public  class IAPListener implements OnPurchaseListener {
	private DayDayCSActivity context;
	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";
	public IAPListener(Context context, IAPHandler iapHandler) {
		super();
		// The Context must be a DayDayCSActivity, otherwise this cast throws ClassCastException.
		this.context = (DayDayCSActivity) context;
		this.iapHandler = iapHandler;
	}
	public void onAfterApply() {}
	public void onAfterDownload() {}
	public void onBeforeApply() {}
	public void onBeforeDownload() {}

	/**
	 * Non-blank fields from arg1 are appended in a fixed order. For example, code 102 with OrderId
	 * "A1" and no other fields prints the success text followed by ",OrderID ： A1". Any other code
	 * replaces the text with the SDK's reason for that code.
	 */
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);

		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// 102, 104 and 1001 are the successful order codes
		if (code == 102 || code == 104 
				|| code == 1001) {
			if (arg1 != null) {
				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result += "," + "剩余时间 ： " + leftday;
				}
				String orderID = (String) arg1.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += "," + "OrderID ： " + orderID;
				}
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += "," + "Paycode:" + paycode;
				}
				String  tradeID= (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += "," + "tradeID:" + tradeID;
				}
				// Sent whenever arg1 is present, even when paycode is null or blank.
				context.engine.sendMessage(100, paycode);
				String ordertype = (String) arg1.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result += "," + "ORDERTYPE:" + ordertype;
				}
			}
		} else {
			String reason = Purchase.getReason(code);
			result = "订购结果：" + reason;
		}
		System.out.println(result);
	}

	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result = "初始化结果：" + Purchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 101 takes the detail branch, which needs a non-null arg1. Every other code
		// shows the SDK's reason instead.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += "," + "剩余时间 ： " + leftday;
			}
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += "," + "OrderID ： " + orderID;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += "," + "Paycode:" + paycode;
			}
		}
		System.out.println(result);
	}

	/**
	 * Unsubscribe results are only printed and are not forwarded anywhere.
	 */
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}

}
