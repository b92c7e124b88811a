/*
 * Robolectric tests that run the warranty service as a child Java process, point the HTTP proxy at
 * the port it prints, and drive the activity by clicking views and dialog buttons. Each helper
 * that returns a dialog first idles the main looper, so posted callbacks run before the newest
 * dialog is read. The proxy properties are set before each activity is built and cleared after
 * each test. One test moves the port to a closed socket to force a failed query.
 */
package com.rallelix.warranty;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import hsh.anzh.layout.AndroidLayout;
import hsh.anzh.layout.FrameContainer;
import hsh.anzh.layout.UnitConverter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app with the stubs/ warranty service as its HTTP proxy and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyQueryActivityTest
{
	/**
	 * An IMEI the service has warranty data for; tests expect a model and dates back for it.
	 */
	private static final String KNOWN_IMEI = "861234567890123";
	/**
	 * Shared by all tests in the class; started once and destroyed after the last test.
	 */
	private static Process service;
	/**
	 * Taken from the first line the service prints.
	 */
	private static String servicePort;
	private WarrantyQueryActivity activity;

	@BeforeClass
	public static void startService() throws Exception
	{
		// Runs the service source file with the same JDK in single-file source mode; the relative
		// path means tests must run from the project folder.
		service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/WarrantyService.java").start();
		// Blocks until the service prints its first line, which is taken as the port number.
		servicePort = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
	}

	@AfterClass
	public static void stopService()
	{
		// Stops the child process so it doesn't outlive the test run.
		service.destroy();
	}

	@Before
	public void start()
	{
		// Set before the activity is built, so plain HTTP requests through HttpURLConnection go to
		// the local service as proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", servicePort);
		activity = Robolectric.buildActivity(WarrantyQueryActivity.class).setup().get();
	}

	@After
	public void clearProxy()
	{
		// Cleared so a changed port from one test can't leak into the next.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static AlertDialog latest()
	{
		// Runs everything posted to the main looper, such as dialogs shown from callbacks, before
		// the newest dialog is read.
		shadowOf(getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private AlertDialog click(int id)
	{
		// performClick runs the click listener at once; latest then gives the dialog it opened.
		activity.findViewById(id).performClick();
		return latest();
	}

	private static AlertDialog press(AlertDialog dialog, int which)
	{
		// Pressing runs the button's listener and closes the dialog; latest gives any dialog the
		// listener opened, or the same dialog if none was shown.
		dialog.getButton(which).performClick();
		return latest();
	}

	private static String message(AlertDialog dialog)
	{
		// Reads the message text through the shadow, since AlertDialog has no getter for it.
		return shadowOf(dialog).getMessage().toString();
	}

	private static boolean isInput(AlertDialog dialog)
	{
		// An input dialog is told apart by its EditText view, and it must still be showing.
		return dialog.isShowing() && shadowOf(dialog).getView() instanceof EditText;
	}

	private static AlertDialog enter(AlertDialog input, String imei)
	{
		// Fails early if the given dialog isn't an open input dialog.
		assertTrue(isInput(input));
		((EditText)shadowOf(input).getView()).setText(imei);
		// The positive button hands the entered text to the input dialog's listener.
		return press(input, BUTTON_POSITIVE);
	}

	/** Waits for the query's answer; the progress dialog is closed by then. */
	private static AlertDialog answer() throws InterruptedException
	{
		// Polls up to 200 times at 50 ms, about 10 seconds, while the newest dialog is still the
		// progress dialog. Each latest call idles the looper, so the posted result can replace it.
		for(int i = 0; i < 200 && latest() instanceof ProgressDialog; i++)
		{
			Thread.sleep(50);
		}
		// No progress dialog may still be showing, so the answer path must dismiss it, not just
		// show a dialog over it.
		for(Dialog dialog : ShadowDialog.getShownDialogs())
		{
			assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
		}
		return latest();
	}

	@Test
	public void startShowsTitleButtonsAndStatus()
	{
		// Checks the activity's title, then that the container is the layout view with id rg_qdl.
		assertEquals("360手机保修查询工具", activity.getTitle().toString());
		assertSame(activity.findViewById(R.id.rg_qdl), activity.GetAndroidActivityContainer().GetView());
		// Each of the four views must be shown and carry some text.
		for(int id : new int[] { R.id.rg_n2, R.id.rg_n3, R.id.rg_n4, R.id.rg_n5 })
		{
			TextView view = activity.findViewById(id);
			assertTrue(view.isShown() && view.getText().length() > 0);
		}
	}

	@Test
	public void queryThisPhoneShowsProgressThenWarranty() throws Exception
	{
		// Gives slot 0 an IMEI, so the automatic query has one to send.
		shadowOf(activity.telephonyManager).setImei(0, KNOWN_IMEI);
		activity.findViewById(R.id.rg_n2).performClick();
		// Right after the click, before the looper idles, the newest dialog must be the progress
		// dialog shown while the request runs.
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// The result lists the model, the factory date and the warranty end date, with the
		// service's millisecond times shown as dates.
		assertEquals("手机型号：Phone X1\n出厂日期：2023-03-15\n保修截止日期：2024-03-15\n(本保修查询结果仅供参考,请以售后为准)", message(answer()));
		// Calls the response handler directly with a body holding only the model; the message must
		// still begin with the model and the factory-date label.
		activity.handleQueryResponse(activity.httpClient, 200, "{\"data\":{\"data\":{\"modleName\":\"Phone Z\"}}}".getBytes(), "HTTP/1.1 200 OK", "UTF-8", 0);
		assertTrue(message(latest()).startsWith("手机型号：Phone Z\n出厂日期："));
	}

	@Test
	public void unreadableImeiOffersManualInput()
	{
		// With no IMEI set, the automatic query falls back to a message offering manual input.
		AlertDialog dialog = click(R.id.rg_n2);
		assertEquals("抱歉，无法自动获取到您手机的IMEI号，请手动查询。", message(dialog));
		// The message's positive button opens the input dialog.
		assertTrue(isInput(press(dialog, BUTTON_POSITIVE)));
		// A 14-digit IMEI gets a different message instead of a query.
		shadowOf(activity.telephonyManager).setImei(0, "86123456789012");
		assertTrue(message(click(R.id.rg_n2)).startsWith("抱歉，您的安卓版本为8.0以下"));
		// Without the phone-state permission, the same fallback as with no IMEI appears.
		shadowOf(activity.telephonyManager).setReadPhoneStatePermission(false);
		assertEquals("抱歉，无法自动获取到您手机的IMEI号，请手动查询。", message(click(R.id.rg_n2)));
	}

	@Test
	public void enteredImeiIsCheckedAndFailedQueriesSaySo() throws Exception
	{
		// A 5-digit entry is rejected before any request, with an error dialog.
		AlertDialog wrong = enter(click(R.id.rg_n3), "12345");
		assertEquals("您的输入有误，请重新输入", message(wrong));
		// The error dialog's positive button reopens input.
		AlertDialog input = press(wrong, BUTTON_POSITIVE);
		assertTrue(isInput(input));
		// The negative button closes the input dialog without opening another one.
		assertSame(input, press(input, BUTTON_NEGATIVE));
		assertFalse(input.isShowing());

		// Fifteen zeros pass the input check, but the service has no data for them, so the query
		// must report failure.
		enter(click(R.id.rg_n3), "000000000000000");
		assertTrue(message(answer()).startsWith("查询失败"));
		// Binds a free port and closes it at once, so the proxy then points at a port nobody
		// listens on and the request can't connect.
		try(ServerSocket closed = new ServerSocket(0))
		{
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		// A known IMEI must still give the failure message when the connection fails.
		enter(click(R.id.rg_n3), KNOWN_IMEI);
		assertTrue(message(answer()).startsWith("查询失败"));
	}

	@Test
	public void resultDialogQueriesAgainOrShowsAbout() throws Exception
	{
		// The result dialog's negative button opens input for another query.
		enter(click(R.id.rg_n3), KNOWN_IMEI);
		assertTrue(isInput(press(answer(), BUTTON_NEGATIVE)));
		enter(latest(), KNOWN_IMEI);
		// Its neutral button shows the about text with the version.
		assertTrue(message(press(answer(), BUTTON_NEUTRAL)).contains("V1.0"));
	}

	@Test
	public void aboutShowsVersionAndOpensSite()
	{
		// The about dialog has a fixed title and a message that contains the version.
		AlertDialog about = click(R.id.rg_n4);
		assertEquals("关于", shadowOf(about).getTitle().toString());
		assertTrue(message(about).contains("V1.0"));
		// The neutral button starts an ACTION_VIEW intent for the site address.
		press(about, BUTTON_NEUTRAL);
		Intent site = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.appmaker.example/", site.getDataString());
	}

	@Test
	public void frameContainerAndUnitConverter()
	{
		// FrameContainer tags its frame layout with itself.
		FrameContainer frame = FrameContainer.sNewInstance(activity);
		assertSame(frame, frame.GetFrameLayout().getTag());
		TextView content = new TextView(activity);
		AndroidLayout layout = new AndroidLayout(content);
		// SetLayoutContent returns the given layout and makes the content a child of the frame.
		assertSame(layout, frame.SetLayoutContent(layout, true, null, null));
		assertSame(frame.GetFrameLayout(), content.getParent());

		// For unit types 0 to 5, LP2DP followed by DP2LP gives back 10 within 1e-9.
		for(int type = 0; type < 6; type++)
		{
			assertEquals(10, UnitConverter.DP2LP(type, UnitConverter.LP2DP(type, 10)), 1e-9);
		}
		// Type 4 converts one unit to xdpi pixels.
		assertEquals(activity.getResources().getDisplayMetrics().xdpi, UnitConverter.LP2DP(4, 1), 1e-9);
		// Type 6 gives 0 both ways.
		assertEquals(0, UnitConverter.DP2LP(6, 10), 0);
		assertEquals(0, UnitConverter.LP2DP(6, 10), 0);
		// loadDrawable gives a drawable for a real resource and null for id 0.
		assertNotNull(UnitConverter.loadDrawable(R.drawable.logo));
		assertNull(UnitConverter.loadDrawable(0));
	}
}
