// Stand-in for the carrier's billing SDK: it charges nothing, and every purchase is answered as not paid
// unless a test's own call to answerForTest sets another result code.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class GameInterface
{
	public interface IPayCallback {
		void onResult(int resultCode, String productCode, Object content);
	}
	
	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}
	
	private static final int NOT_PAID = 0;
	
	private static int answer = NOT_PAID;
	
	public static void answerForTest(int resultCode) {
		answer = resultCode;
	}
	
	public static void initializeApp(Activity activity) {
	}
	
	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String productCode, String order, IPayCallback callback) {
		callback.onResult(answer, productCode, null);
	}
	
	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity)
			.setMessage("Quit the game?")
			.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.onConfirmExit();
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.onCancelExit();
				}
			})
			.show();
	}
}
