/*
 * Shows the splash layout with the action bar hidden, then starts Main and finishes this activity
 * from a background thread. The thread sleeps in 100 ms steps, so twenty sleeps reach the 2000 ms
 * limit. An interrupt ends the wait early with the same start-and-finish step.
 */
package com.talnono.pratapgarhlive;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

public class SplashActivity extends SherlockActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		getSupportActionBar().hide();
		// Polls in 100 ms steps until 2000 ms, about two seconds, then opens Main. An
		// interrupt opens it early.
		Thread splashThread = new Thread() {
			public void run() {
				int waited = 0;
				while (waited < 2000) {
					try {
						sleep(100);
						waited += 100;
					} catch (InterruptedException e) {
						Intent i = new Intent(getApplicationContext(),
								Main.class);
						startActivity(i);
						finish();
						return;
					} catch (Throwable e) {
						Intent i = new Intent(getApplicationContext(),
								Main.class);
						startActivity(i);
						finish();
						// Main is started and this activity finished before the throwable is
						// rethrown, so navigation still happens when the thread dies with it.
						throw e;
					}
				}
				Intent i = new Intent(getApplicationContext(),
						Main.class);
				startActivity(i);
				finish();
			}
		};
		splashThread.start();
	}
}
