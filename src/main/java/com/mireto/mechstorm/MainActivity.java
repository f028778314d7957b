/*
 * Loads the native "game" library when the class is first used, and ties one MokBillingManager to
 * the activity, passing pause, resume and destroy on to it.
 */
package com.mireto.mechstorm;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity
{
	static {
		System.loadLibrary("game");
	}
	
	MokBillingManager billingManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		billingManager = new MokBillingManager(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		billingManager.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		billingManager.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The manager is torn down before the superclass destroys the activity, the reverse of the
		// order used when creating, pausing and resuming.
		billingManager.onDestroy();
		super.onDestroy();
	}
}
