/*
 * Hosts a Phantom-engine activity and connects it to the MM purchase SDK. onCreate registers the
 * activity as the surface callback and builds an IAPHandler and an IAPListener around it. It then
 * configures and initialises the shared Purchase instance with that listener. showBuy later places
 * orders through the same instance and listener, so it relies on onCreate having run. Most of the
 * other callback methods do nothing.
 */
package dayday.cs.com;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.android.phantom.PhantomActivity;
import com.android.phantom.PhantomCallback;
import com.android.phantom.PhantomSurface;

import mm.purchasesdk.Purchase;

public class DayDayCSActivity extends PhantomActivity implements PhantomCallback  {
   
	public static final int ITEM0 = 1;
	public static final int ITEM1 = 2;
	public static final int ITEM2 = 3;
	//应用在MM商城的唯一编码
	private static final String APPID = "YOUR_APP_ID";
	//应用在MM商城的计费密匙
	private static final String APPKEY = "YOUR_APP_KEY";
	private static final String LEASE_PAYCODE = "00000000000000";
	private static final int PRODUCT_NUM = 1;
	private boolean isNextTrue = false;
	private IAPListener mListener;
	private int mProductNum = PRODUCT_NUM;
	private String mPaycode;
	private EditText mPaycodeView;
	private EditText mProductNumView;
	private Context context;
	private Button queryButton;

	private Button billButton;
	private Button unsubButton;
	private Button billNextButton;
	private Button cleanButton;

	private ProgressDialog mProgressDialog;

	/**
	 * Shared singleton, assigned in onCreate and null until then.
	 */
	public static Purchase purchase;

	private final String TAG = "DayDayCSActivity";

	/**
	 * super.onKeyDown runs for every key. The back key then finishes the activity and ends the
	 * whole process with System.exit(0).
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			super.finish();
			System.exit(0);
			return true;
		}
		return b;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
        PhantomSurface.SetCallback(this);
       	// The handler and listener must exist before purchase.init, which receives the listener
       	// that reports init and billing results.
       	IAPHandler iapHandler = new IAPHandler(this);
    	mListener = new IAPListener(this, iapHandler);
    	purchase = Purchase.getInstance();
		// Each SDK step only prints its exception. A failed setAppInfo still goes on to init, and
		// the activity keeps running with whatever state Purchase reached.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			purchase.init(this, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Demo1 resume");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("Demo1 onRestart");
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("Demo1 onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("Demo1 onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Uses the context field set in onCreate, so it must be called after that. A null message is
	 * shown as a fixed error text.
	 */
	public void showDialog(String title,String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        Drawable icon = this.context.getResources().getDrawable(R.drawable.icon);
        builder.setIcon(icon);
        if(message == null){
        	message = "Undefined error";
        }
        builder.setMessage(message);
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });  
        AlertDialog ad = builder.create();  
        ad.show();
	}

	/**
	 * These callback methods are no-ops in this activity.
	 */
	public void restoreBuy(String arg0) {
	}

	
	public void showAd(int arg0, int arg1) {
	}

	public void hideAd() {
	}

	public void openEdit(String arg0, int arg1, int arg2, int arg3, int arg4) {
	}

	public void closeEdit() {
	}

	/**
	 * Orders the item whose paycode is data, with quantity mProductNum (1 unless changed), through
	 * the shared Purchase. The outcome reaches mListener, and an exception is only printed.
	 */
	public void showBuy(String data) {
		try {
			purchase.order(this, data, mProductNum, "test", false, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void onFrameMove() {
	}
	

}
