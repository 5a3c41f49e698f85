/*
 * Registers each activity subclass instance in the shared AppConfig.activities list when it is
 * created.
 */
package app.nature.road;

import android.app.Activity;
import android.os.Bundle;

import app.config.AppConfig;

public class BaseActivity extends Activity {
	
@Override
public void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	
	boolean added = false;
	
	// Compares entries with equals and skips nulls, so the same instance is never added twice.
	for (int ind = 0; ind < AppConfig.activities.size(); ind++) {
		if (AppConfig.activities.get(ind) != null) {
			if (AppConfig.activities.get(ind).equals(this)) {
				added = true;
			}
		}
	}
	
	if (!added) {
		AppConfig.activities.add(this);
	}
}
}
