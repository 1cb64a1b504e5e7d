/*
 * Drives a game-side floating platform button. efunCreateFloatView records the player's identity
 * and role parameters in shared holders, resets the play-time counters and builds the button
 * endpoint from the stored region. It then runs a recharge check whose result sets the status flag
 * before a second request shows the button. Clicking the button either opens
 * EfunPlatformMainActivity or, when no region is stored, first asks the player to pick one in a
 * dialog. Play time lives in the "platform.db" store as a TOTAL_TIME sum plus a FIRST_TIME mark,
 * which the host's pause, resume and destroy calls fold in or restart. One shared instance keeps
 * the endpoint, status flag and config values that creation sets and the button callbacks later
 * read.
 */
package com.talnora.enmulti.game.entrance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.floate.window.FloatingWindowManager;
import com.talnora.enmulti.floate.window.bean.FunctionBean;
import com.talnora.enmulti.floate.window.listener.EfunPopItemClickListener;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.bean.EfunPlatformParamsBean;
import com.talnora.enmulti.game.http.task.IPlatFloatTask;
import com.talnora.enmulti.game.http.task.IPlatReChargeTask;
import com.talnora.enmulti.game.utils.AppInfoUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**
 * EfunPlatformFloatViewManager
 *
 * <p>
 * 平台入口类
 */
public class EfunPlatformFloatViewManager {
    /**
     * Created lazily by getInstance; every later call returns this same object, so all fields
     * below are shared across calls.
     */
    private static EfunPlatformFloatViewManager instance = null;
    /**
     * 浮点按钮和充值检测的Url
     */
    private String floatButtonAndRechargeUrl;
    /**
     * Result of the last recharge check: true after onOpen, false after onClose or when the uid is
     * empty. It is read when the button is clicked rather than when it is built, so the platform
     * screen gets the latest value.
     */
    private boolean platformStatue = false;
    /**
     * Previous session's play time in whole minutes, set by efunStartStatictics before creation
     * builds the online string from it.
     */
    private long oldGameOnlineTime;
    /**
     * Region code read from DATA_PLAYER_AREA during creation; here it only chooses the host of the
     * button endpoint.
     */
    private String playerArea;

    /**
     * Kept across calls and filled from the resource configuration only while empty, so a value
     * given through setGameCode before creation wins.
     */
    private String gameCode;
    /**
     * Channel name sent with both tasks; falls back to "efun" when the resource is empty or its
     * lookup throws.
     */
    protected String payFrom;
    protected String versionCode;
    /**
     * Region code picked in the choice dialog; kept as a field so the confirm button's listener
     * can read what the list listener set.
     */
    private String areaValue = null;

    public static EfunPlatformFloatViewManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new EfunPlatformFloatViewManager();
            return instance;
        }
    }

    /**
     * 创建浮点按钮
     */
    public void efunCreateFloatView(Context context, EfunPlatformParamsBean params) {
        Log.d("efun", "current version:v2.4.7");
        Log.d("efun", "=====floatViewCreate()=====");
        EfunLogUtil.enableInfo(false);
        EfunLogUtil.enableDebug(false);
        // Logs the incoming parameters with the sign replaced by asterisks.
        Log.i("efun", "params:ui:" + params.getUid() + "/un:" + params.getUname() + "/sc:"
                + params.getServerCode() + "/ri:" + params.getRoleId() + "/qq:" + params.isTort() + "/rn:"
                + params.getEfunRole() + "/rl:" + params.getEfunLevel() + "/sign:" + "***"
                + "/timeStamp:" + params.getTimestamp() + "/rm:" + params.getRemark() + "/ci:" + params.getCreditId()
                + "/txz:" + params.isOrderNumber());
        // Validation runs before any stored state is touched; what it checks lives in
        // EfunPlatformParamsBean.
        params.checkParams();
        if (TextUtils.isEmpty(gameCode)) {
            gameCode = EfunResConfiguration.getGameCode(context);
        }
        // Decides whether this call repeats the same player. Only when uid, server code and role
        // id all match the saved ones does it refresh the saved parameters and return early,
        // leaving the button, timer and analytics session as they are. Any exception during the
        // comparison, for example from a null saved value, lands in the catch and is handled like
        // a new player.
        try {
            if (!TextUtils.isEmpty(LoginInfoSaveUtil.getInstanse().getUid())) {
                // 最后保存参数的用户和上次执行的用户uid相同，且服务器和角色id时登陆时和点击浮点按钮时都是一样的
                if (LoginInfoSaveUtil.getInstanse().getUid().equals(params.getUid())
                        && GameToPlatformParamsSaveUtil.getInstanse().getServerCode().equals(params.getServerCode())
                        && GameToPlatformParamsSaveUtil.getInstanse().getRoleId().equals(params.getRoleId())) {
                    LoginInfoSaveUtil.getInstanse().setUid(params.getUid());
                    LoginInfoSaveUtil.getInstanse().setUserName(params.getUname());
                    GameToPlatformParamsSaveUtil.getInstanse().setGameCode(gameCode);
                    GameToPlatformParamsSaveUtil.getInstanse().setServerCode(params.getServerCode());
                    GameToPlatformParamsSaveUtil.getInstanse().setRoleId(params.getRoleId());
                    GameToPlatformParamsSaveUtil.getInstanse().setEfunRole(params.getEfunRole());
                    GameToPlatformParamsSaveUtil.getInstanse().setEfunLevel(params.getEfunLevel());
                    GameToPlatformParamsSaveUtil.getInstanse().setSign(params.getSign());
                    GameToPlatformParamsSaveUtil.getInstanse().setTimestamp(params.getTimestamp());
                    GameToPlatformParamsSaveUtil.getInstanse().setRemark(params.getRemark());
                    GameToPlatformParamsSaveUtil.getInstanse().setCreditId(params.getCreditId());
                    GameToPlatformParamsSaveUtil.getInstanse().setOrderNumber(params.isOrderNumber());
                    // Early exit: none of the setup below runs, so the timer is not reset and
                    // neither task is sent.
                    return;
                } else {
                    // 用户、服务器或角色与上次不一样
                    LoginInfoSaveUtil.getInstanse().setUid(params.getUid());
                    LoginInfoSaveUtil.getInstanse().setUserName(params.getUname());
                }
            } else {
                // 从来没登陆过平台的情况
                LoginInfoSaveUtil.getInstanse().setUid(params.getUid());
                LoginInfoSaveUtil.getInstanse().setUserName(params.getUname());
            }
        } catch (Exception e) {
            // Records the new user and goes on with the full setup.
            LoginInfoSaveUtil.getInstanse().setUid(params.getUid());
            LoginInfoSaveUtil.getInstanse().setUserName(params.getUname());
        }

        /** 浮点对象关闭，每次进入游戏初始化创建 */
        FloatingWindowManager.getInstance().windowManagerFinish();

        // 初始化统计
        String analyticsAccount = EfunResourceUtil.findStringByName(context, "efunGoogleAnalyticsTrackingId");
        EfunLogUtil.logI("efun", "efunGoogleAnalyticsTrackingId" + analyticsAccount);
        // Starts an analytics session with the tracking id read from resources;
        // efunDestoryFloatView stops it.
        EfunGoogleAnalytics.startNewSession(context, analyticsAccount);

        // Region saved by setPlayerArea or by the choice dialog; it may be empty if neither has
        // run.
        playerArea = EfunDatabase.getSimpleString(context, "DATA_PLAYER_AREA", "AREA");

        /** 服务器域名+浮点和充值检测接口 */
        floatButtonAndRechargeUrl = EfunPlayAreasChoiceUtils.getButtonUrl(context, playerArea)
                + EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_floatingButton");

        // Must run here, before plateFormOnline is built, because it sets oldGameOnlineTime from
        // the stored total and then zeroes that total.
        efunStartStatictics(context);

        // The uid from the previous creation is read before it is overwritten; on a first run it
        // defaults to the current uid, so both ends of the string match.
        String oldUid = EfunDatabase.getSimpleString(context, "platform.db", "UID");
        if (TextUtils.isEmpty(oldUid)) {
            oldUid = params.getUid();
        }
        EfunLogUtil.logI("efun", "oldUid:" + oldUid);
        EfunDatabase.saveSimpleInfo(context, "platform.db", "UID", params.getUid());
        // Example: previous uid u1, a stored total of 150000 ms (2 minutes after integer division)
        // and current uid u2 give "u1_2_0-u2".
        final String plateFormOnline = oldUid + "_" + oldGameOnlineTime + "_" + "0" + "-" + params.getUid();
        EfunLogUtil.logI("efun", "plateFormOnline:" + plateFormOnline);
        Log.i("efun", ".......开始记录时间：" + System.currentTimeMillis());

        // Same fields as the early-return branch, written here for a full setup so screens opened
        // from the button read the current role.
        GameToPlatformParamsSaveUtil.getInstanse().setGameCode(gameCode);
        GameToPlatformParamsSaveUtil.getInstanse().setServerCode(params.getServerCode());
        GameToPlatformParamsSaveUtil.getInstanse().setRoleId(params.getRoleId());
        GameToPlatformParamsSaveUtil.getInstanse().setEfunRole(params.getEfunRole());
        GameToPlatformParamsSaveUtil.getInstanse().setEfunLevel(params.getEfunLevel());
        GameToPlatformParamsSaveUtil.getInstanse().setSign(params.getSign());
        GameToPlatformParamsSaveUtil.getInstanse().setTimestamp(params.getTimestamp());
        GameToPlatformParamsSaveUtil.getInstanse().setRemark(params.getRemark());
        GameToPlatformParamsSaveUtil.getInstanse().setCreditId(params.getCreditId());
        GameToPlatformParamsSaveUtil.getInstanse().setOrderNumber(params.isOrderNumber());
        final String flag = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_flag");
        // Version name of the host app's own package, sent with both tasks.
        versionCode = AppInfoUtil.getAppVersionNameByPackageName(context, context.getApplicationContext()
                .getPackageName());
        try {
            payFrom = EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
            if (TextUtils.isEmpty(payFrom)) {
                payFrom = "efun";
            }
        } catch (Exception e) {
            payFrom = "efun";
        }
        // With a uid, the recharge task decides platformStatue and both of its outcomes then
        // request the button, so the flag changes what the platform screen receives, not whether
        // the button appears. Without a uid the flag is false and the button is requested
        // directly.
        if (!TextUtils.isEmpty(params.getUid())) {
            new IPlatReChargeTask(floatButtonAndRechargeUrl, gameCode, flag, versionCode, params.getUid(), payFrom,
                    params.getEfunLevel(), new IPlatReChargeTask.OnReChargeListener() {

                        @Override
                        public void onOpen() {
                            // 开始检测为true，失败为false
                            platformStatue = true;
                            openFloatButton(context, gameCode, plateFormOnline, params.getUid(), params.getUname(),
                                    params.getEfunLevel(), params.isTort());
                        }

                        @Override
                        public void onClose() {
                            // 开始检测为true，失败为false
                            platformStatue = false;
                            openFloatButton(context, gameCode, plateFormOnline, params.getUid(), params.getUname(),
                                    params.getEfunLevel(), params.isTort());
                        }
                    }).execute();
        } else {
            platformStatue = false;
            openFloatButton(context, gameCode, plateFormOnline, params.getUid(), params.getUname(),
                    params.getEfunLevel(), params.isTort());
        }

        EfunLogUtil.logI("efun", "platformStatue:" + platformStatue);
    }

    /**
     * 打开中心平台
     *
     * @param context
     */
    private void openFloatButton(final Context context, String gameCode, String plateFormOnline, final String uid,
                                 final String uname, final String efunLevel, final boolean isTort) {

        // Requests the button state; only the onOpen callback is handled, and it alone builds the
        // floating view. context must be an Activity, since it is cast when the view is created.
        new IPlatFloatTask(floatButtonAndRechargeUrl, gameCode, plateFormOnline, payFrom, versionCode, efunLevel,
                new IPlatFloatTask.OnFloatViewListener() {

                    @Override
                    public void onOpen() {
                        // Each onOpen builds the view with a new click listener that captures the
                        // uid, name and isTort of this creation.
                        FloatingWindowManager.getInstance().initFloatingView((Activity) context, 0, 280,
                                new EfunPopItemClickListener() {
                                    @Override
                                    public void itemClicked(FunctionBean bean) {
                                        // The region is read again on every click instead of using
                                        // the field, so a choice saved from the dialog takes
                                        // effect on the next click without recreating the button.
                                        String playerArea = EfunDatabase.getSimpleString(context,
                                                "DATA_PLAYER_AREA", "AREA");
                                        EfunLogUtil.logI("efun", playerArea);
                                        // Every click is tracked before the icon id is checked.
                                        EfunGoogleAnalytics.trackEvent("Button", "Clicked", "Efun按鈕");
                                        EfunLogUtil.logI("efun", playerArea);
                                        // Icon 1001 opens the platform screen, with the choice
                                        // dialog first when no region is stored; icon 1002 closes
                                        // the floating window; other ids only log and track.
                                        if (bean.getIconID().equals("1001")) {
                                            if (TextUtils.isEmpty(playerArea)) {
                                                dialog(context, uid, uname, isTort);
                                            } else {
                                                String[] strs = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(context,
                                                        playerArea);
                                                // The first entry of the returned array is used as
                                                // the base URL and kept in LoginInfoSaveUtil for the
                                                // platform screen.
                                                LoginInfoSaveUtil.getInstanse().setBaseUrl(strs[0]);

                                                Intent it = new Intent(context, EfunPlatformMainActivity.class);
                                                Bundle b = new Bundle();
                                                b.putBoolean("isTort", isTort);
                                                // Passes the recharge result as it stands at click
                                                // time.
                                                b.putBoolean("platformStatue", platformStatue);

                                                it.putExtras(b);
                                                context.startActivity(it);
                                            }
                                        } else if (bean.getIconID().equals("1002")) {
                                            FloatingWindowManager.getInstance().windowManagerFinish();
                                        }

                                    }
                                });
                    }
                }).execute();
    }

    /**
     * Two-step region choice: a non-cancelable list of region names, then a confirm dialog whose
     * OK button saves the region and opens the platform screen. Cancel closes only the confirm
     * dialog; nothing is saved, so the next click of icon 1001 asks again.
     */
    private void dialog(final Context context, final String uid, final String uname, final boolean isTort) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(
                        EfunResourceUtil.findStringByName(context,
                                "efun_platform_en_multi_choice_area_alert_title"))
                .setItems(
                        EfunResourceUtil.findArrayIdByName(context,
                                "efun_platform_en_multi_choice_area_items_dialog"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                CharSequence string_body = context.getResources().getString(
                                        EfunResourceUtil.findStringIdByName(context,
                                                "efun_platform_en_multi_choice_area_alert_body"));
                                final String[] areaNames = context.getResources().getStringArray(
                                        EfunResourceUtil.findArrayIdByName(context,
                                                "efun_platform_en_multi_choice_area_items_dialog"));
                                // Maps the chosen display name to a region code by comparing it
                                // with each country string resource, and the Europe entry maps to
                                // REG_ZD. If the name matches none of the five, areaValue keeps
                                // whatever it held before.
                                if (areaNames[which].equals(context.getResources().getString(
                                        EfunResourceUtil.findStringIdByName(context,
                                                "efun_platform_en_multi_country_th")))) {
                                    areaValue = "REG_TH";
                                } else if (areaNames[which].equals(context.getResources().getString(
                                        EfunResourceUtil.findStringIdByName(context,
                                                "efun_platform_en_multi_country_vn")))) {
                                    areaValue = "REG_VN";
                                } else if (areaNames[which].equals(context.getResources().getString(
                                        EfunResourceUtil.findStringIdByName(context,
                                                "efun_platform_en_multi_country_eu")))) {
                                    areaValue = "REG_ZD";
                                } else if (areaNames[which].equals(context.getResources().getString(
                                        EfunResourceUtil.findStringIdByName(context,
                                                "efun_platform_en_multi_country_jp")))) {
                                    areaValue = "REG_JP";
                                } else if (areaNames[which].equals(context.getResources().getString(
                                        EfunResourceUtil.findStringIdByName(context,
                                                "efun_platform_en_multi_country_en")))) {
                                    areaValue = "REG_EN";
                                }

                                // The message is the body text followed by the chosen name, for
                                // example body "You chose: " and name "Japan" show "You chose:
                                // Japan".
                                new AlertDialog.Builder(context)
                                        .setCancelable(false)
                                        .setMessage(string_body + areaNames[which])
                                        .setNeutralButton(
                                                EfunResourceUtil.findStringIdByName(context,
                                                        "efun_platform_en_multi_choice_area_alert_button_ok"),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Saving the region first means later clicks go
                                                        // straight to the platform screen without this
                                                        // dialog.
                                                        EfunDatabase.saveSimpleInfo(context,
                                                                "DATA_PLAYER_AREA", "AREA",
                                                                areaValue);
                                                        String[] strs = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(context,
                                                                areaValue);
                                                        LoginInfoSaveUtil.getInstanse().setBaseUrl(strs[0]);
                                                        Intent it = new Intent(context, EfunPlatformMainActivity.class);
                                                        Bundle b = new Bundle();
                                                        b.putBoolean("isTort", isTort);
                                                        b.putBoolean("platformStatue", platformStatue);
                                                        it.putExtras(b);
                                                        it.putExtras(b);
                                                        context.startActivity(it);
                                                    }
                                                })
                                        .setNegativeButton(
                                                EfunResourceUtil.findStringIdByName(context,
                                                        "efun_platform_en_multi_choice_area_alert_button_cancel"),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                            }
                        }).show();
    }

    /**
     * 销毁浮点按钮（彻底销毁）
     */
    public void efunDestoryFloatView(Context context) {
        // Full teardown: folds elapsed time into TOTAL_TIME, clears the saved uid and name so the
        // next creation takes the never-logged-in path, removes the floating window and ends the
        // analytics session.
        Log.d("efun", "=====floatViewDestory()=====");
        Log.i("efun", ".......结束记录时间：" + System.currentTimeMillis());
        /** 停止计时统计 */
        efunStopStatistics(context);

        // 销毁浮点信息
        LoginInfoSaveUtil.getInstanse().setUid("");
        LoginInfoSaveUtil.getInstanse().setUserName("");

        // 销毁浮点
        FloatingWindowManager.getInstance().windowManagerFinish();
        EfunGoogleAnalytics.stopSession();
    }

    /**
     * 暂停和停止资源调用
     *
     * @param context
     */
    public void efunPauseAndStopFloatView(Context context) {
        // Pause keeps the user data and only stops the timer and the floating window;
        // efunResumeFloatView restarts both.
        Log.d("efun", "=====floatViewPauseAndStop()=====");
        Log.i("efun", ".......此时有保存时间：" + System.currentTimeMillis());
        // 停止计时
        efunStopStatistics(context);
        FloatingWindowManager.getInstance().windowManagerStop();
    }

    /**
     * 重启浮点按钮
     */
    public void efunResumeFloatView(Context context) {
        // Restarts the timing mark without adding the paused interval, then restarts the window.
        Log.d("efun", "=====floatViewResume()=====");
        // 再开启计时
        efunContinueStatistics(context);
        FloatingWindowManager.getInstance().windowManagerRestart(context);
    }

    /**
     * 开始存储时间
     *
     * @param context
     */
    private void efunStartStatictics(Context context) {
        // Called on each full creation: the previous total becomes oldGameOnlineTime in minutes,
        // FIRST_TIME is set to now and TOTAL_TIME is reset to 0, so the new session counts from
        // here.
        EfunLogUtil.logI("efun", "=============efunStartStatictics(Context context)======");
        // 先将统计时间复原
        long totalTime = EfunDatabase.getSimpleLong(context, "platform.db", "TOTAL_TIME");
        // Integer division drops partial minutes: 119999 ms gives 1.
        oldGameOnlineTime = totalTime / (60 * 1000);
        EfunLogUtil.logI("efun", "上次登录统计的时间：totalTime===>" + totalTime / (60 * 1000) + "分");
        // 设置第一次登陆时间(覆盖原有的)
        EfunDatabase.saveSimpleInfo(context, "platform.db", "FIRST_TIME",
                System.currentTimeMillis());
        // 重新统计
        EfunDatabase.saveSimpleInfo(context, "platform.db", "TOTAL_TIME", 0L);
    }

    /**
     * 再次打开继续计时接口
     *
     * @param context
     */
    private void efunContinueStatistics(Context context) {
        // Only moves FIRST_TIME to now and leaves TOTAL_TIME alone, so the time between the last
        // stop and this call is not counted.
        EfunLogUtil.logI("efun", "=======efunRestartStatistics(Context context)============");
        // 游戏启动，则重新获取上次保存的时间,不覆盖，上次保存多少就是多少
        long totalTime = EfunDatabase.getSimpleLong(context, "platform.db", "TOTAL_TIME");
        EfunLogUtil.logI("efun", "=efunRestartStatistics(Context context)=====重新开始记录时的当前已有的统计时间：totalTime===>"
                + totalTime);
        // 记录本次开始统计的时间(覆盖原有的)
        EfunDatabase.saveSimpleInfo(context, "platform.db", "FIRST_TIME",
                System.currentTimeMillis());
        EfunLogUtil.logI("efun", "=efunRestartStatistics(Context context)"
                + "=====重新开始记录的时间：firstTime===>" + System.currentTimeMillis());
    }

    /**
     * 停止存储时间
     *
     * @param context
     */
    private void efunStopStatistics(Context context) {
        // 监听停止时间
        EfunLogUtil.logI("efun", "=============efunStopStatistics(Context context)======");
        // 先获取上次保存的时间，累加后再次保存
        long totalTime = EfunDatabase.getSimpleLong(context, "platform.db", "TOTAL_TIME");
        EfunLogUtil.logI("efun", "=efunStopStatistics()=====暂停时，停止记录时间之前的：totalTime===>" + totalTime);
        // 获得首次进入的时间
        long firstTime = EfunDatabase.getSimpleLong(context, "platform.db", "FIRST_TIME");
        // A FIRST_TIME of 0, never set, makes this interval count as zero instead of the whole
        // time since the epoch.
        if (firstTime == 0L) {
            firstTime = System.currentTimeMillis();
        }
        // Example: TOTAL_TIME 30000, FIRST_TIME 1000 and now 61000 store 30000 + 60000 = 90000,
        // and FIRST_TIME becomes 61000, so a second stop without a resume adds only the time since
        // this one.
        EfunLogUtil.logI("efun", "=efunStopStatistics()=====暂停时，获得此前保存的开始统计时间：firstTime===>" + firstTime);
        // 此次停止时间减去首次进入的时间，得到此次停止时间之前的时间
        EfunDatabase.saveSimpleInfo(context, "platform.db", "TOTAL_TIME", System.currentTimeMillis()
                - firstTime + totalTime);
        // 重置首次进入的时间
        EfunDatabase.saveSimpleInfo(context, "platform.db", "FIRST_TIME", System.currentTimeMillis());
        // 查看当前保存的时间是多少
        long totalTimel = EfunDatabase.getSimpleLong(context, "platform.db", "TOTAL_TIME");
        EfunLogUtil.logI("efun", "=efunStopStatistics()=====暂停时，停止记录的时间：totalTimel===>" + totalTimel);
    }


    /**
     * 保存玩家所在地区
     *
     * @param area
     */
    public void setPlayerArea(Context context, String area) {
        // REG_ARAB is stored under AREA as REG_ZD, the key the click and endpoint lookups read,
        // plus a separate DATA_COUNTRY_ARAB marker; any other code is stored as given. area must
        // not be null, since equals is called on it.
        if (area.equals("REG_ARAB")) {
            EfunDatabase.saveSimpleInfo(context, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB", "REG_ARAB");
            EfunDatabase.saveSimpleInfo(context, "DATA_PLAYER_AREA", "AREA", "REG_ZD");
        } else {
            EfunDatabase.saveSimpleInfo(context, "DATA_PLAYER_AREA", "AREA", area);
        }

        // The checks below only log the region and change nothing that was saved.
        if (area.equals("REG_EN")) {
            Log.e("efun", "当前游戏对接地区为:东南亚不侵权地区");
        }
        if (area.equals("REG_SEA")) {
            Log.e("efun", "当前游戏对接地区为:东南亚侵权地区");
        }
        if (area.equals("REG_TH")) {
            Log.e("efun", "当前游戏对接地区为:泰国地区");
        }
        if (area.equals("REG_VN")) {
            Log.e("efun", "当前游戏对接地区为:越南地区");
        }
        if (area.equals("REG_ZD")) {
            Log.e("efun", "当前游戏对接地区为:欧洲中东地区");
        }
        if (area.equals("REG_JP")) {
            Log.e("efun", "当前游戏对接地区为:日本地区");
        }
        if (area.equals("REG_ARAB")) {
            Log.e("efun", "当前游戏对接地区为:欧洲阿拉伯地区");
        }
    }


    /**
     * Takes effect only before efunCreateFloatView, which fills gameCode from resources only when
     * it is empty.
     */
    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

}
