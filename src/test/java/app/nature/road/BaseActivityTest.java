/*
 * Checks that BaseActivity adds itself to AppConfig.activities once, even after a second onCreate
 * and with a null already in the list.
 */
package app.nature.road;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Test
	public void registersItselfOncePassingOverNulls() {
		AppConfig.activities.clear();
		// The null stays in the list, so the expected size of 2 is the null plus one activity.
		AppConfig.activities.add(null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// A second onCreate after setup must not add the activity again.
		activity.onCreate(null);
		
		assertEquals(2, AppConfig.activities.size());
		assertEquals(1, Collections.frequency(AppConfig.activities, activity));
	}
}
