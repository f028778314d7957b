/*
 * Finds the app's launcher activity through the package manager and runs it through a full
 * Robolectric lifecycle. It then checks that the activity's manager is the very object
 * MokBillingManager.getInstance() returns, and that it points back to that activity.
 */
package com.mireto.mechstorm;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void launcherStartsTheGameWithItsBillingManager() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// If no launcher activity is declared, this returns null and the next line fails with a
		// NullPointerException.
		ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
		Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// The cast throws ClassCastException when the launcher entry names an activity other than
		// MainActivity.
		MainActivity activity = (MainActivity) Robolectric.buildActivity(start, launcher).setup().get();
		assertSame(activity.billingManager, MokBillingManager.getInstance());
		assertSame(activity, activity.billingManager.getThis());
	}
}
