/*
 * Runs Lua chunks against the plug-in through the stubbed host, and a failed Lua assert raises out
 * of call and fails the test. Cached ads sit in the static Chartboost stub set and persist between
 * tests within one JVM, so each test uses its own location names.
 */
package plugin.chartboost;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Drives the plug-in as an app does: each test runs Lua that requires it and asserts in Lua.
 */
public class ChartboostTest {
	
	private static void run(String chunk) {
		LuaState L = CoronaActivity.start();
		L.load("local ads = require 'plugin.chartboost'\n" + chunk, "test");
		L.call(0, 0);
	}
	
	@Test
	public void cachesInterstitial() {
		run("ads.cache('interstitial', 'I1')\n"
			+ "assert(ads.hasCachedInterstitial('I1') == true)\n"
			+ "assert(ads.hasCachedInterstitial('I2') == false)\n"
			+ "assert(ads.hasCachedRewardedVideo('I1') == false)");
	}
	
	@Test
	public void cachesRewardedVideo() {
		run("ads.cache('rewardedVideo', 'V1')\n"
			+ "assert(ads.hasCachedRewardedVideo('V1') == true)\n"
			+ "assert(ads.hasCachedRewardedVideo('V2') == false)\n"
			+ "assert(ads.hasCachedMoreApps('V1') == false)");
	}
	
	@Test
	public void cachesMoreApps() {
		run("ads.cache('moreApps', 'M1')\n"
			+ "assert(ads.hasCachedMoreApps('M1') == true)\n"
			+ "assert(ads.hasCachedMoreApps('M2') == false)\n"
			+ "assert(ads.hasCachedInterstitial('M1') == false)");
	}
	
	@Test
	public void readsTypeAndLocation() {
		// Expects a nil type to mean interstitial, and an unknown first argument such as 'T2' to
		// become the location, with the second argument then ignored.
		run("ads.cache(nil, 'T1')\n"
			+ "assert(ads.hasCachedInterstitial('T1') == true)\n"
			+ "ads.cache('T2', 'Other')\n"
			+ "assert(ads.hasCachedInterstitial('T2') == true)\n"
			+ "assert(ads.hasCachedInterstitial('Other') == false)");
	}
	
	@Test
	public void usesDefaultLocation() {
		// Expects a missing or non-string location, here true or a table, to mean 'Default'.
		run("ads.cache('rewardedVideo')\n"
			+ "assert(ads.hasCachedRewardedVideo('Default') == true)\n"
			+ "ads.cache('moreApps', true)\n"
			+ "assert(ads.hasCachedMoreApps() == true)\n"
			+ "assert(ads.hasCachedMoreApps({}) == true)");
	}
	
	@Test
	public void answersFalseWithoutActivity() throws Exception {
		LuaState L = CoronaActivity.start();
		Field activity = CoronaEnvironment.class.getDeclaredField("activity");
		activity.setAccessible(true);
		// Clears the package-private activity that start just set, so every query must answer
		// false.
		activity.set(null, null);
		L.load("local ads = require 'plugin.chartboost'\n"
			+ "assert(ads.hasCachedInterstitial('N1') == false)\n"
			+ "assert(ads.hasCachedRewardedVideo('N1') == false)\n"
			+ "assert(ads.hasCachedMoreApps() == false)", "test");
		L.call(0, 0);
	}
}
