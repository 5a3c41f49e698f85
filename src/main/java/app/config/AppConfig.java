/*
 * Holds process-wide settings and shared mutable state as public static fields that other classes
 * read and write directly, with no instance involved. BaseActivity appends each created activity
 * to the activities list, and Leaf animates and draws only while state is 0. SwipeController reads
 * screenWidth and speedMultiplier to bound its offset, and decodes encodedPackage to compare it
 * with the running package name. Fields without initializers stay null or zero until something
 * assigns them, so readers must handle those values.
 */
package app.config;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cmm.ads.AdManager;
import app.nature.road.Scene;
import app.nature.road.SwipeController;
import cmm.util.ImageLoader;
import cmm.util.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppConfig {

	public static String tag = "tilents";
	
	public static String appTitle = "Live Wallpaper Galaxy";
	public static String settingsLabel = "Seting";

	public static boolean enabled = false;
	public static boolean loaded = false;
	
	public static SwipeController swipeController;
	
	public static String separator = ",";
	
	public static Map<String, String> params = new HashMap<String, String>();
	
	public static int mode = 0;
	/**
	 * Leaf.draw moves and paints only when this is 0; any other value leaves every leaf frozen and
	 * undrawn.
	 */
	public static int state = 0;
	
	public static int clickCount = 0;
	
	public static String encodedStatsUrl = "aHR0cDovL3N0cm9uZ2xpdmV3YWxscGFwZXIuYXBwc3BvdC5jb20vZ3VhbmdmYUFk";
	public static String encodedAdConfigUrl = "aHR0cDovL2xpdmV3YWxscGFwZXIuc2luYWFwcC5jb20vYWQvY2pxMjAxMzA2MDMucGhw";
	
	public static String marketUrlCute = "market://details?id=com.example.appone"; 
	public static String marketUrlFeather = "market://details?id=com.example.apptwo";
	
	/**
	 * Grows by one entry per distinct BaseActivity instance, and nothing in this class removes
	 * entries.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();
	
	/**
	 * SwipeController.snap lets offset fall only while its magnitude stays within screenWidth
	 * times (speedMultiplier - 1). With a 1080-pixel screen the bound is 324.
	 */
	public static float speedMultiplier = 1.3f;
	
	public static String defaultValue = "0";
	
	public static String configText;
	
	public static float minDistance = 50;
	public static float maxDistance = 500;
	
	public static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	
	public static int delay = 100;
	public static int counter = 0;
	
	/**
	 * Until this is assigned it is 0, and the bound used by SwipeController.snap is then 0 as
	 * well.
	 */
	public static int screenWidth;
	public static int screenHeight;
	
	public static String encodedAds = "ZnVsbGFkcGljdXJsLWh0dHA6Ly9zdHJvbmdsaXZld2FsbHBhcGVyLmFwcHNwb3QuY29tL2ltZy9m ZWF0aGVyL2Z1bGxwYWdlLnBuZ11dZnVsbGJha2FkcGljdXJsLWh0dHA6Ly9zdHJvbmdsaXZld2Fs bHBhcGVyLmFwcHNwb3QuY29tL2ltZy9mZWF0aGVyL2Z1bGxwYWdlLnBuZ11dZnVsbGFkY2xpY2t1 cmwtbWFya2V0Oi8vZGV0YWlscz9pZD1jb20uY2pxMjAxMzA2MDMuZmVhdGhlcl1dYWRwaWN1cmwt aHR0cDovL3N0cm9uZ2xpdmV3YWxscGFwZXIuYXBwc3BvdC5jb20vaW1nL2N1dGUvNDgwLmpwZ11d YmFrYWRwaWN1cmwtaHR0cDovL3N0cm9uZ2xpdmV3YWxscGFwZXIuYXBwc3BvdC5jb20vaW1nL2N1 dGUvNjQwLmpwZ11dYWRjbGlja3VybC1tYXJrZXQ6Ly9kZXRhaWxzP2lkPWNtbS5janEyMDEzMDYw My5jdXRlXV1tZWRpYWFkY2xhc3MtY21tLmFuaS5hZC5Hb29nbGVNZWRpYV1dcGdtYS1jbW0uY2px MjAxMzA2MDMubmF0dXJlLnJvYWRdXXJlY29tbWVuZC1jbW0uYW5kcm9pZGRldmFwcDAzLmJhbGxv b24uc3VuXV1tYXJrZXRkZXZlbG9wZXItU3Ryb25nIFdhbGxwYXBlcg==";
	/**
	 * SwipeController decodes this and sets its mismatch flag when the result differs from the
	 * running package name.
	 */
	public static String encodedPackage = "Y21tLmNqcTIwMTMwNjAzLm5hdHVyZS5yb2Fk";
	
	public static String placeholder = "aaa";
	public static String lastError = null;
	public static boolean paused = false;
	
	public static boolean exitPrompted = false;
	
	public static AdManager adManager;
	
	public static ImageLoader loader;
	public static Settings settings;
	public static Scene currentScene;
	
	public static Bitmap preview;
	public static Bitmap background;
	
	public static ImageView imageView;
	
	public static String packageName;

	public AppConfig() {
		
	}
}
