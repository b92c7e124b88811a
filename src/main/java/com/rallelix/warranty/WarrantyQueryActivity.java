/*
 * Runs a warranty lookup screen. It takes the device's IMEI from the telephony service, or from a
 * numeric input dialog, appends it to a request URL sent through httpClient, and shows fields from
 * the JSON reply in a result dialog. Every button, dialog and network reply is routed to one
 * handler method. The dialogs report where they came from by an integer requester tag that
 * handleDialogResult switches on. rg_n9 must run before any query, because it sets
 * telephonyManager and progressDialog, which the click and response handlers use.
 */
package com.rallelix.warranty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.rg_JSONdxl;
import hsh.Java.jb.rg_wbxl;
import hsh.anzh.layout.AndroidView;
import hsh.anzh.layout.AndroidViewGroup;
import hsh.anzh.layout.rg_ann;
import hsh.anzh.layout.rg_anzhwlczl;
import hsh.anzh.layout.rg_chk;
import hsh.anzh.layout.rg_dshdhkl;
import hsh.anzh.layout.rg_jddhkl;
import hsh.anzh.layout.rg_shrdhkl;
import hsh.anzh.layout.rg_wbk;
import hsh.anzh.layout.rg_xxbjq;
import hsh.anzh.layout.rg_yychx;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class WarrantyQueryActivity extends rg_chk {
	protected rg_xxbjq rootContainer;
	protected rg_xxbjq topSection;
	protected rg_xxbjq bottomSection;
	protected rg_ann imeiQueryButton;
	protected rg_ann manualInputButton;
	protected rg_ann aboutButton;
	protected rg_wbk statusText;

	/**
	 * Created at construction so the constructor can attach the response handler to it.
	 */
	protected rg_anzhwlczl httpClient = new rg_anzhwlczl();
	/**
	 * Both this field and progressDialog are set only in rg_n9 and stay null until then.
	 */
	protected TelephonyManager telephonyManager;
	protected rg_jddhkl progressDialog;

	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		return rootContainer;
	}

	/**
	 * Registers one response handler with tag 0, so every reply to a request made through
	 * httpClient, including each queryByImei call, ends in handleQueryResponse.
	 */
	public WarrantyQueryActivity() {
		httpClient.rl_anzhwlczl_n21013(
				new rg_anzhwlczl.re_n21013() {
					@Override
					public int dispatch(rg_anzhwlczl HttpProtocolExchangeControl, int TaskStatus, byte ResponseContent[], String StatusLine, String CharsetName,
							int TheRequester) {
						return handleQueryResponse(HttpProtocolExchangeControl, TaskStatus, ResponseContent, StatusLine, CharsetName, TheRequester);
					}
				}, 0);
	}

	@Override
	protected boolean onInitAndroidActivity() {
		// If the base setup fails, nothing below runs and every view field stays null.
		if (!super.onInitAndroidActivity()) {
			return false;
		}
		// The layout must be set before the findViewById calls, or they would find nothing to
		// wrap.
		setContentView(R.layout.rg_qdl);
		rootContainer = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.rg_qdl));
		rootContainer.onInitControlContent(this, null);

		topSection = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.rg_n));
		topSection.onInitControlContent(this, null);

		bottomSection = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.rg_n1));
		bottomSection.onInitControlContent(this, null);

		imeiQueryButton = new rg_ann(this, (Button) findViewById(R.id.rg_n2));
		imeiQueryButton.onInitControlContent(this, null);
		// All three buttons share handleButtonClick, which tells them apart by object identity.
		imeiQueryButton.rl_AndroidView_n13496(new AndroidView.re_n13496() {
			@Override
			public int dispatch(AndroidView ThisVisualControl, int TheRequester) {
				return handleButtonClick((rg_ann) ThisVisualControl, TheRequester);
			}
		}, 0);

		manualInputButton = new rg_ann(this, (Button) findViewById(R.id.rg_n3));
		manualInputButton.onInitControlContent(this, null);
		manualInputButton.rl_AndroidView_n13496(new AndroidView.re_n13496() {
			@Override
			public int dispatch(AndroidView ThisVisualControl, int TheRequester) {
				return handleButtonClick((rg_ann) ThisVisualControl, TheRequester);
			}
		}, 0);

		aboutButton = new rg_ann(this, (Button) findViewById(R.id.rg_n4));
		aboutButton.onInitControlContent(this, null);
		aboutButton.rl_AndroidView_n13496(new AndroidView.re_n13496() {
			@Override
			public int dispatch(AndroidView ThisVisualControl, int TheRequester) {
				return handleButtonClick((rg_ann) ThisVisualControl, TheRequester);
			}
		}, 0);

		statusText = new rg_wbk(this, (TextView) findViewById(R.id.rg_n5));
		statusText.onInitControlContent(this, null);
		return true;
	}

	protected int handleButtonClick(rg_ann button, int TheRequester) {
		if (button == imeiQueryButton) {
			String imei = null;
			// A SecurityException, such as when the phone-state permission is not granted, is
			// swallowed and leaves imei null, which leads to the dialog path below.
			try {
				// On API 26 and above the IMEI of slot 0 is read through getImei; older versions
				// fall back to getDeviceId.
				if (rg_yychx.rg_n8151() >= Build.VERSION_CODES.O) {
					imei = telephonyManager.getImei(0);
				}
				else {
					imei = telephonyManager.getDeviceId();
				}
			}
			catch (SecurityException e) {
			}

			// Only a value of exactly 15 characters is queried; null, 14 or any other length opens
			// a dialog tagged 1, whose positive button leads to manual entry.
			if (imei != null && imei.length() == 15) {
				queryByImei(imei);
			}
			else {
				rg_dshdhkl queryOption = rg_dshdhkl.rg_n21283(this);
				queryOption.rg_n21300("手动输入", DialogInterface.BUTTON_POSITIVE);
				queryOption.rg_n21300("取消", DialogInterface.BUTTON_NEGATIVE);
				queryOption.rg_n21262(String.valueOf(getTitle()));
				// A 14-character id gets a more specific message about older Android versions and
				// the SIM card type.
				if (imei != null && imei.length() == 14) {
					queryOption.rg_n21298("抱歉，您的安卓版本为8.0以下，并且手机卡为电信卡，受安卓系统限制，无法获取IMEI号，请手动输入查询。");
				}
				else {
					queryOption.rg_n21298("抱歉，无法自动获取到您手机的IMEI号，请手动查询。");
				}
				queryOption.rl_dshdhkl_n21313(new rg_dshdhkl.re_n21313() {
					@Override
					public int dispatch(rg_dshdhkl ThisDialog, int TaskStatus, int TheRequester) {
						return handleDialogResult(ThisDialog, TaskStatus, TheRequester);
					}
				}, 1);
				queryOption.rg_n21268();
			}
		}
		else if (button == manualInputButton) {
			showImeiInputDialog();
		}
		else if (button == aboutButton) {
			showAbout();
		}
		return 0;
	}

	/**
	 * The IMEI is appended to the query string as it stands; the progress dialog call here pairs
	 * with the one at the top of handleQueryResponse.
	 */
	protected void queryByImei(String imei) {
		progressDialog.rg_n21268();
		httpClient.rg_n20988("http://www.360shouji.com/api/phoneservice/?imei=" + imei, 0);
	}

	protected int handleManualImeiInput(rg_shrdhkl source, int TaskStatus, String content) {
		// Only the length is checked: a 15-character entry is queried, while a 5-digit entry, for
		// example, opens an error dialog tagged 0, whose positive button reopens the input.
		if (content.length() == 15) {
			queryByImei(content);
		}
		else {
			rg_dshdhkl invalidInputDialog = rg_dshdhkl.rg_n21283(this);
			invalidInputDialog.rg_n21300("重新输入", DialogInterface.BUTTON_POSITIVE);
			invalidInputDialog.rg_n21300("取消", DialogInterface.BUTTON_NEGATIVE);
			invalidInputDialog.rg_n21262(String.valueOf(getTitle()));
			invalidInputDialog.rg_n21298("您的输入有误，请重新输入");
			invalidInputDialog.rl_dshdhkl_n21313(new rg_dshdhkl.re_n21313() {
				@Override
				public int dispatch(rg_dshdhkl ThisDialog, int TaskStatus, int TheRequester) {
					return handleDialogResult(ThisDialog, TaskStatus, TheRequester);
				}
			}, 0);
			invalidInputDialog.rg_n21268();
		}
		return 0;
	}

	protected int handleQueryResponse(rg_anzhwlczl source, int TaskStatus, byte content[], String StatusLine, String CharsetName, int TheRequester) {
		progressDialog.rg_n21271();
		// The reply bytes are converted to text and parsed. The payload sits two levels deep under
		// data.data, and a missing level at either step leaves resultObj null, which selects the
		// failure message.
		JSONObject resultObj = rg_JSONdxl.rg_n5294(rg_wbxl.rg_n2536(content));
		resultObj = resultObj.optJSONObject("data");
		if (resultObj != null) {
			resultObj = resultObj.optJSONObject("data");
		}
		rg_dshdhkl resultDialog = rg_dshdhkl.rg_n21283(this);
		resultDialog.rg_n21262("您的手机保修信息：");
		resultDialog.rg_n21300("确定", DialogInterface.BUTTON_POSITIVE);
		resultDialog.rg_n21300("继续查询", DialogInterface.BUTTON_NEGATIVE);
		resultDialog.rg_n21300("关于软件", DialogInterface.BUTTON_NEUTRAL);
		// Tag 2 lets the negative button reopen manual input and the neutral button open the about
		// dialog.
		resultDialog.rl_dshdhkl_n21313(new rg_dshdhkl.re_n21313() {
			@Override
			public int dispatch(rg_dshdhkl ThisDialog, int TaskStatus, int TheRequester) {
				return handleDialogResult(ThisDialog, TaskStatus, TheRequester);
			}
		}, 2);
		if (resultObj == null) {
			resultDialog.rg_n21298("查询失败,可能是您的输入有误或机型为特殊机型或网络有问题或其他原因.");
		}
		else {
			// Each date is read as epoch milliseconds from the time field of its nested object;
			// when that object or field is absent, 0 is used, so the date shown is the start of
			// the epoch. The warranty line is formatted from activationDate.
			resultDialog.rg_n21298("手机型号：" + resultObj.optString("modleName", "") + "\n出厂日期：" + new SimpleDateFormat("yyyy-MM-dd")
					.format(new Date(resultObj.optJSONObject("factoryDate") != null ? resultObj.optJSONObject("factoryDate").optLong("time", 0) : 0)) + "\n保修截止日期：" + new SimpleDateFormat("yyyy-MM-dd")
							.format(new Date(resultObj.optJSONObject("activationDate") != null ? resultObj.optJSONObject("activationDate").optLong("time", 0) : 0)) + "\n(本保修查询结果仅供参考,请以售后为准)");
		}
		resultDialog.rg_n21268();
		return 0;
	}

	protected void showAbout() {
		// Tagged 3, so only its neutral button acts, passing a fixed web address to rg_n19719; the
		// version text comes from rg_yychx.rg_n8150().
		rg_dshdhkl about = rg_dshdhkl.rg_n21283(this);
		about.rg_n21262("关于");
		about.rg_n21300("确定", DialogInterface.BUTTON_POSITIVE);
		about.rg_n21300("网站", DialogInterface.BUTTON_NEUTRAL);
		about.rl_dshdhkl_n21313(new rg_dshdhkl.re_n21313() {
			@Override
			public int dispatch(rg_dshdhkl ThisDialog, int TaskStatus, int TheRequester) {
				return handleDialogResult(ThisDialog, TaskStatus, TheRequester);
			}
		}, 3);
		about.rg_n21298("360手机保修查询工具 V" + rg_yychx.rg_n8150() + "\n作者：张三");
		about.rg_n21268();
	}

	protected void showImeiInputDialog() {
		// The number input type brings up a digit keyboard, and the entered text goes to
		// handleManualImeiInput.
		rg_shrdhkl input = rg_shrdhkl.rg_n21439(this, InputType.TYPE_CLASS_NUMBER, "请手动输入要查询手机的IMEI：");
		input.rl_shrdhkl_n21450(new rg_shrdhkl.re_n21450() {
			@Override
			public int dispatch(rg_shrdhkl source, int TaskStatus, String content) {
				return handleManualImeiInput(source, TaskStatus, content);
			}
		}, 0);
	}

	// Requester tags: 0 invalid input, 1 IMEI unavailable, 2 query result, 3 about dialog.
	protected int handleDialogResult(rg_dshdhkl source, int TaskStatus, int TheRequester) {
		// Tag 2 reacts to the negative and neutral buttons and tag 3 to neutral only. Tags 0 and 1
		// fall through to the last branch, where positive reopens manual input. Any other button
		// does nothing here.
		if (TheRequester == 2) {
			if (TaskStatus == DialogInterface.BUTTON_NEGATIVE) {
				showImeiInputDialog();
			}
			else if (TaskStatus == DialogInterface.BUTTON_NEUTRAL) {
				showAbout();
			}
		}
		else if (TheRequester == 3) {
			if (TaskStatus == DialogInterface.BUTTON_NEUTRAL) {
				rg_n19719("http://www.appmaker.example/");
			}
		}
		else if (TaskStatus == DialogInterface.BUTTON_POSITIVE) {
			showImeiInputDialog();
		}
		return 0;
	}

	@Override
	public void rg_n9(Intent intent, Object savedState[], int TheRequester) {
		super.rg_n9(intent, savedState, TheRequester);
		// Without the telephony service no IMEI can be read, so a null result shows a message and
		// ends the process.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager == null) {
			rg_n19648(0, "无法获取系统电话服务数据！", String.valueOf(getTitle()));
			System.exit(0);
		}
		// The progress dialog is built once here and reused for every query.
		progressDialog = rg_jddhkl.rg_n21320(this);
		progressDialog.rg_n21332(true);
		progressDialog.rg_n21298("正在查询，请稍后……");
	}
}
