/*
 * Lets the user with the saved login uid choose a game, server, role and event type from four
 * choice buttons, attach a cropped picture, and submit them in two network steps. On creation it
 * reads the saved uid and the game, server and role codes. It then chains three list tasks (games,
 * then servers for the saved game code, then roles for the saved server code) to preselect the
 * entries that match those codes, and it loads the event type list separately. The index fields
 * hold positions into the lists the tasks last returned: picking a game clears the server and role
 * indices, and picking a server clears the role index. Submitting sends the image first as request
 * type 11, and only a response code "1000" triggers the event request, type 10. Both results come
 * back through requstFromService.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.contants.Constants.ActResult;
import com.talnora.enmulti.game.bean.GameEventInfoBean;
import com.talnora.enmulti.game.bean.GameInfoBean;
import com.talnora.enmulti.game.bean.GameRoleInfoBean;
import com.talnora.enmulti.game.bean.GameServiceInfoBean;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqEventAreaBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaImageBean;
import com.talnora.enmulti.game.http.task.IPlatCustomGameRoleTypeTask;
import com.talnora.enmulti.game.http.task.IPlatCustomServiceGameTypeTask;
import com.talnora.enmulti.game.http.task.IPlatCustomServiceServiceTypeTask;
import com.talnora.enmulti.game.http.task.IPlatEventAreaEventTypeTask;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.ui.activity.EventAreaChangeHeadPictureActivity;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseEventAreaContentView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.IPlatImageManager;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.enmulti.game.utils.MD5;

import java.util.ArrayList;

public class EventAreaFragment extends BaseFragment {
    /**
     * Content view that supplies the four choice buttons, the head icon tap target and the picture
     * preview.
     */
    private BaseEventAreaContentView eventAreaView;
    /**
     * Request of type 10 that submits the event; it is built only after the image request
     * succeeds.
     */
    private Request mRequest;
    /**
     * Request of type 11 that uploads the picture; it is sent first on submit.
     */
    private Request mImageRequest;
    /**
     * Controller for the type 10 request; requstFromService reads the response from this
     * controller when the type is 10.
     */
    private IPlatController controller;
    /**
     * Controller for the type 11 request; requstFromService reads its response when the type is
     * 11.
     */
    private IPlatController imageController;
    private CustomLoadingView mLoadingView;
    /**
     * Buttons indexed 0 game, 1 server, 2 role, 3 event type; the gates compare their text with
     * the hint strings to tell whether a choice has been made.
     */
    private TextView[] choiceItems;
    /**
     * The game list task is created once in initDatas, and the game button rereads its list on
     * every tap.
     */
    private IPlatCustomServiceGameTypeTask gameTypeTask;
    /**
     * Replaced each time a game is picked, so the server button always reads the list for the
     * latest game.
     */
    private IPlatCustomServiceServiceTypeTask gameServiceTypeTask;
    /**
     * Replaced each time a server is picked; the role button reads its list.
     */
    private IPlatCustomGameRoleTypeTask gameRoleTypeTask;
    /**
     * Loads event types independently of the game, server and role chain.
     */
    private IPlatEventAreaEventTypeTask gameEventTypeTask;
    private ArrayList<GameInfoBean> gameInfoBeanslist;
    private ArrayList<GameServiceInfoBean> gameServiceInfoBeanslist;
    private ArrayList<GameRoleInfoBean> gameRoleInfoBeanslist;
    private ArrayList<GameEventInfoBean> gameEventInfoBeanslist;
    /**
     * One request bean shared by both requests. The picture sets the file name and encoded file,
     * submit sets the four codes, and a successful image upload sets imgSrc before the event
     * request reuses it.
     */
    private ReqEventAreaBean mreqEventAreaBean;
    /**
     * Uid and the three saved codes below are read once in onCreateView and used only to preselect
     * entries when the lists first load.
     */
    private String mUid;
    private String gameCode;
    private String serverCode;
    private String roleId;
    /**
     * Each index is -1 until a choice is made; submit refuses to send while any of the four is -1.
     */
    private int currentIndex = -1;// 默认下标为-1
    private int ServiceCurrentIndex = -1;// 默认下标为-1
    private int gameRoleCurrentIndex = -1;// 默认角色下标为-1
    private int eventTypeCurrentIndex = -1;// 默认下标为-1
    /**
     * TextView used as the tap target that opens the picture activity.
     */
    private TextView headIconIV;
    /**
     * Set only after a picture comes back; while empty, submit shows a toast instead of sending.
     */
    private String imgSrc;
    /**
     * Area value read in initDatas; it selects the host for every list URL through
     * EfunPlayAreasChoiceUtils.
     */
    private String playerArea;

    /**
     * Views are looked up by resource name before allListeners runs, because the listeners use
     * choiceItems and headIconIV, and the saved codes are read before initDatas because its
     * callbacks compare against them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_event_area"), container, false);
        v.setOnTouchListener(new IPlatOnTouchListener());
        mBaseTitleView = (BaseTitleView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
        mTitleLeftView = mBaseTitleView.getLeftView();
        mTitleRightView = mBaseTitleView.getRightView();
        mLoadingView = (CustomLoadingView) v.findViewById(getResId("loadingView"));
        eventAreaView = (BaseEventAreaContentView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext,
                "menu_event_area_contentView"));
        // The buttons array must hold at least four entries, since the listeners use indices 0 to
        // 3.
        choiceItems = eventAreaView.getButtons();
        headIconIV = eventAreaView.getHeadIconIV();
        mUid = LoginInfoSaveUtil.getInstanse().getUid();
        gameCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
        serverCode = GameToPlatformParamsSaveUtil.getInstanse().getServerCode();
        roleId = GameToPlatformParamsSaveUtil.getInstanse().getRoleId();
        mreqEventAreaBean = new ReqEventAreaBean();
        // Listeners refer to the tasks built in initDatas; initDatas runs synchronously right
        // after, so every task field is set before a click can arrive.
        allListeners();
        initDatas();
        return v;
    }

    /**
     * Starts two independent loads: the game, server and role chain that preselects saved choices,
     * and the event type list.
     */
    @Override
    public void initDatas() {
        // The area read here feeds getButtonUrl and getBaseOrLoginUrl, so every request URL in
        // this fragment depends on it.
        playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");

        String gameNameUrl = EfunPlayAreasChoiceUtils.getButtonUrl(mContext,playerArea) + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_all_game_names");
        String dept = "33";
        String pid = "1";
        // The dept and pid values are passed unchanged to the game list task.
        gameTypeTask = new IPlatCustomServiceGameTypeTask(mContext, gameNameUrl, dept,
                pid, new IPlatCustomServiceGameTypeTask.OnCallBack() {

            @Override
            public void callBack() {
                // The loading view is shown when the game list arrives, and every exit branch of
                // the chain below hides it again: missing code, null list, failure, or the role
                // step finishing.
                mLoadingView.setVisibility(View.VISIBLE);
                // With no saved game code the chain stops here and nothing is preselected.
                if (!TextUtils.isEmpty(gameCode)) {
                    gameInfoBeanslist = gameTypeTask
                            .getGameInfoBeanslist();
                    if (gameInfoBeanslist != null) {
                        // No break, so the last matching entry wins; for codes [a, b, a] and a
                        // saved code a, currentIndex ends at 2.
                        for (int i = 0; i < gameInfoBeanslist.size(); i++) {
                            if (gameInfoBeanslist.get(i).getGameCode()
                                    .equals(gameCode)) {
                                currentIndex = i;
                                choiceItems[0].setText(gameInfoBeanslist.get(i)
                                        .getGameName());
                            }
                        }

                        // The server list is requested with the saved game code even when no game
                        // entry matched it.
                        String serviceTypeUrl = EfunPlayAreasChoiceUtils.getButtonUrl(mContext,playerArea) + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_all_game_to_service_list");
                        String dept = "31";
                        gameServiceTypeTask = new IPlatCustomServiceServiceTypeTask(
                                mContext, serviceTypeUrl, dept, gameCode,
                                new IPlatCustomServiceServiceTypeTask.OnCallBack() {

                                    @Override
                                    public void callBack() {
                                        // Server preselection needs a saved server code. If the
                                        // game button still shows the game hint, no game was
                                        // chosen, so the chain stops.
                                        if (!TextUtils.isEmpty(serverCode)) {
                                            if (choiceItems[0].getText().toString().equals(mContext.getResources().getString(
                                                    EfunResourceUtil.findStringIdByName(mContext, "en_multi_hint_cs_game_type")))) {
                                                mLoadingView.setVisibility(View.GONE);
                                            } else {
                                                gameServiceInfoBeanslist = gameServiceTypeTask
                                                        .getGameServiceInfoBeanslist();
                                                if (gameServiceInfoBeanslist != null) {
                                                    // Same last-match scan as for games;
                                                    // ServiceCurrentIndex stays -1 if no server code
                                                    // matches.
                                                    for (int i = 0; i < gameServiceInfoBeanslist
                                                            .size(); i++) {
                                                        if (gameServiceInfoBeanslist
                                                                .get(i).getServerCode()
                                                                .equals(serverCode)) {
                                                            ServiceCurrentIndex = i;
                                                            choiceItems[1]
                                                                    .setText(gameServiceInfoBeanslist
                                                                            .get(i)
                                                                            .getServerName());
                                                        }
                                                    }

                                                    String gameRoleTypeUrl = EfunPlayAreasChoiceUtils.getButtonUrl(mContext,playerArea) + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_all_game_role_list");
                                                    // The role task is built with the saved uid, game
                                                    // code and server code, not the values from the
                                                    // matched entries.
                                                    gameRoleTypeTask = new IPlatCustomGameRoleTypeTask(
                                                            mContext, gameRoleTypeUrl, mUid,
                                                            gameCode, serverCode,
                                                            new IPlatCustomGameRoleTypeTask.OnCallBack() {

                                                                @Override
                                                                public void callBack() {
                                                                    // The role match sets gameRoleCurrentIndex and the
                                                                    // role label; the chain ends here, so the loading
                                                                    // view is hidden on every branch.
                                                                    if (!TextUtils.isEmpty(roleId)) {
                                                                        gameRoleInfoBeanslist = gameRoleTypeTask
                                                                                .getGameRoleInfoBeanslist();
                                                                        if (gameRoleInfoBeanslist != null) {
                                                                            for (int i = 0; i < gameRoleInfoBeanslist
                                                                                    .size(); i++) {
                                                                                if (gameRoleInfoBeanslist
                                                                                        .get(i)
                                                                                        .getRoleid()
                                                                                        .equals(roleId)) {
                                                                                    gameRoleCurrentIndex = i;
                                                                                    choiceItems[2]
                                                                                            .setText(gameRoleInfoBeanslist
                                                                                                    .get(i)
                                                                                                    .getName());
                                                                                }
                                                                            }
                                                                            mLoadingView.setVisibility(View.GONE);
                                                                        } else {
                                                                            mLoadingView.setVisibility(View.GONE);
                                                                        }
                                                                    } else {
                                                                        mLoadingView.setVisibility(View.GONE);
                                                                    }
                                                                }

                                                                @Override
                                                                public void getRoleInfoFail() {
                                                                    // On role failure only the role label falls back to
                                                                    // its hint; the indices are left unchanged.
                                                                    choiceItems[2].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_role_type")));// 恢复默认
                                                                    mLoadingView.setVisibility(View.GONE);
                                                                }
                                                            });
                                                    gameRoleTypeTask.execute();
                                                } else {
                                                    mLoadingView.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            mLoadingView.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void getServiceInfoFail() {
                                        // On server failure the server and role labels fall back
                                        // to their hints.
                                        choiceItems[1].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_service_type")));// 恢复默认
                                        choiceItems[2].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_role_type")));// 恢复默认
                                        mLoadingView.setVisibility(View.GONE);
                                    }
                                });
                        gameServiceTypeTask.execute();
                    } else {
                        mLoadingView.setVisibility(View.GONE);
                    }
                } else {
                    mLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void getGameInfoFail() {
                // On game list failure all three labels are reset and the loading view is hidden,
                // so the gates treat nothing as chosen.
                choiceItems[0].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_game_type")));// 恢复默认
                choiceItems[1].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_service_type")));// 恢复默认
                choiceItems[2].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_role_type")));// 恢复默认
                mLoadingView.setVisibility(View.GONE);
            }
        });
        gameTypeTask.execute();

        // The event list uses the first element of getBaseOrLoginUrl as its host, unlike the other
        // lists, which use getButtonUrl.
        String[] strs = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(mContext, playerArea);
        String baseUrl = strs[0];
        String method = EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_all_game_event_names");
        String actType = EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_event_type_value");
        gameEventTypeTask = new IPlatEventAreaEventTypeTask(mContext, baseUrl + method, actType, new IPlatEventAreaEventTypeTask.OnCallBack() {
            @Override
            public void getGameEventInfoFail() {
                // toast takes a string resource name, as with every toast call here.
                toast("en_multi_toast_en_area_event_get_events_list_fail");
            }

            @Override
            public void callBack() {
                // Caches the list, although the event button rereads it from the task on each tap.
                gameEventInfoBeanslist = gameEventTypeTask.getGameEventInfoBeanslist();
            }
        });
        gameEventTypeTask.execute();
    }

    /**
     * Wires the title buttons, the head icon and the four choice buttons; the right title button
     * is the submit action.
     */
    private void allListeners() {
        if (mTitleLeftView != null) {
            mTitleLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnToggleListener comes from BaseFragment; the left title button only
                    // toggles.
                    mOnToggleListener.toggle();
                }
            });
        }

        headIconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EventAreaChangeHeadPictureActivity.class);
                // Request code 22222 must match the check in onActivityResult, or the picture is
                // ignored.
                startActivityForResult(intent, 22222);
            }
        });

        choiceItems[0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the game list has not loaded or failed, the tap does nothing.
                gameInfoBeanslist = gameTypeTask
                        .getGameInfoBeanslist();
                if (gameInfoBeanslist != null) {
                    String[] games = new String[gameInfoBeanslist
                            .size()];
                    for (int i = 0; i < gameInfoBeanslist.size(); i++) {
                        games[i] = gameInfoBeanslist.get(i)
                                .getGameName();
                    }
                    // The dialog's which index matches the list position, because games is filled
                    // in list order.
                    GameNamesDialog(games);
                    // The server and role labels are reset as soon as the dialog opens, even if it
                    // is dismissed without a choice; the indices are cleared only when a game is
                    // picked.
                    choiceItems[1].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_service_type")));// 恢复默认
                    choiceItems[2].setText(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"en_multi_hint_cs_role_type")));// 恢复默认
                }
            }
        });

        choiceItems[1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The server list opens only once the game label differs from the game hint.
                if (!choiceItems[0].getText().toString().equals(mContext.getResources().getString(
                        EfunResourceUtil.findStringIdByName(mContext, "en_multi_hint_cs_game_type")))) {
                    gameServiceInfoBeanslist = gameServiceTypeTask
                            .getGameServiceInfoBeanslist();
                    // A null list covers a server load that has not finished or has failed; the
                    // same tip dialog is shown.
                    if (gameServiceInfoBeanslist != null) {
                        String[] ServerNames = new String[gameServiceInfoBeanslist
                                .size()];
                        for (int i = 0; i < gameServiceInfoBeanslist
                                .size(); i++) {
                            ServerNames[i] = gameServiceInfoBeanslist
                                    .get(i).getServerName();
                        }
                        GameServicesDialog(ServerNames);
                    } else {// 获取服务器失败
                        commondDialog(EfunResourceUtil.findStringByName(mContext, "en_multi_toast_custom_service_games_type_tips"));// 提示先选择游戏
                    }
                } else {
                    commondDialog(EfunResourceUtil.findStringByName(mContext, "en_multi_toast_custom_service_games_type_tips"));// 提示先选择游戏
                }
                // The role label is reset on every server tap, whatever branch ran above.
                choiceItems[2].setText(mContext.getResources().getString(
                        EfunResourceUtil.findStringIdByName(mContext, "en_multi_hint_cs_role_type")));// 恢复默认
            }
        });

        choiceItems[2].setOnClickListener(new View.OnClickListener() {

            // Role choice needs both a game and a server label that differ from their hints; each
            // missing step shows its own tip dialog.
            @Override
            public void onClick(View v) {
	    /*
	     * 1.先判断有没有选择游戏
	     */
                if (!choiceItems[0].getText().toString().equals(mContext.getResources().getString(
                        EfunResourceUtil.findStringIdByName(mContext, "en_multi_hint_cs_game_type")))) {
	      /*
	       * 2.判断有没有选择服务器
	       */
                    if (!choiceItems[1].getText().toString().equals(mContext.getResources().getString(
                            EfunResourceUtil.findStringIdByName(mContext, "en_multi_hint_cs_service_type")))) {
                        // Reads from the latest role task, which was built either by the
                        // preselection chain or by GameServicesDialog.
                        gameRoleInfoBeanslist = gameRoleTypeTask
                                .getGameRoleInfoBeanslist();
                        if (gameRoleInfoBeanslist != null) {
                            String[] gameRoleNames = new String[gameRoleInfoBeanslist
                                    .size()];
                            for (int i = 0; i < gameRoleInfoBeanslist.size(); i++) {
                                gameRoleNames[i] = gameRoleInfoBeanslist
                                        .get(i).getName();
                            }
                            GameRoleDialog(gameRoleNames);
                        } else {
                            commondDialog(EfunResourceUtil.findStringByName(mContext, "en_multi_toast_custom_service_services_type_tips"));// 没有获取到角色
                        }
                    } else {
                        commondDialog(EfunResourceUtil.findStringByName(mContext, "en_multi_toast_custom_service_services_type_tips"));// 提示先选择服务器
                    }
                } else {
                    commondDialog(EfunResourceUtil.findStringByName(mContext, "en_multi_toast_custom_service_games_type_tips"));// 提示先选择游戏
                }
            }
        });

        choiceItems[3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event list does not depend on the game choice; a null list shows the tip
                // dialog.
                gameEventInfoBeanslist = gameEventTypeTask.getGameEventInfoBeanslist();
                if (gameEventInfoBeanslist != null) {
                    String[] EventNames = new String[gameEventInfoBeanslist
                            .size()];
                    for (int i = 0; i < gameEventInfoBeanslist
                            .size(); i++) {
                        EventNames[i] = gameEventInfoBeanslist
                                .get(i).getActivityName();
                    }
                    EyentTypeDialog(EventNames);
                } else {
                    commondDialog(EfunResourceUtil.findStringByName(mContext, "en_multi_toast_custom_service_games_type_tips"));// 提示先选择游戏
                }
            }
        });

        // The checks run in the order game, server, role, event, picture, and the first one that
        // fails shows its toast. Each check needs a non-empty list and an index other than -1.
        mTitleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameInfoBeanslist != null &&
                        gameInfoBeanslist.size() != 0 &&
                        currentIndex != -1) {
                    if (gameServiceInfoBeanslist != null &&
                            gameServiceInfoBeanslist.size() != 0 &&
                            ServiceCurrentIndex != -1) {
                        if (gameRoleInfoBeanslist != null &&
                                gameRoleInfoBeanslist.size() != 0 &&
                                gameRoleCurrentIndex != -1) {
                            if (gameEventInfoBeanslist != null &&
                                    gameEventInfoBeanslist.size() != 0 &&
                                    eventTypeCurrentIndex != -1) {
                                if (TextUtils.isEmpty(imgSrc)) {
                                    toast("en_multi_toast_en_area_event_image_empty");
                                } else {
                                    // The bean is filled from the current lists at the chosen
                                    // indices, so the indices must still fall inside those lists.
                                    mreqEventAreaBean.setUid(mUid);
                                    mreqEventAreaBean.setGameCode(gameInfoBeanslist
                                            .get(currentIndex).getGameCode());
                                    mreqEventAreaBean
                                            .setServerCode(gameServiceInfoBeanslist
                                                    .get(ServiceCurrentIndex)
                                                    .getServerCode());
                                    mreqEventAreaBean
                                            .setRoleId(gameRoleInfoBeanslist
                                                    .get(gameRoleCurrentIndex)
                                                    .getRoleid());
                                    mreqEventAreaBean
                                            .setActCode(gameEventInfoBeanslist
                                                    .get(eventTypeCurrentIndex)
                                                    .getActivityCode());
                                    EfunLogUtil.logI("efun", "GameCode--->" + gameInfoBeanslist
                                            .get(currentIndex).getGameCode());
                                    EfunLogUtil.logI("efun", "ServerCode--->" + gameServiceInfoBeanslist
                                            .get(ServiceCurrentIndex)
                                            .getServerCode());
                                    EfunLogUtil.logI("efun", "RoleId--->" + gameRoleInfoBeanslist
                                            .get(gameRoleCurrentIndex)
                                            .getRoleid());
                                    EfunLogUtil.logI("efun", "ActCode--->" + gameEventInfoBeanslist
                                            .get(eventTypeCurrentIndex)
                                            .getActivityCode());
                                    EfunLogUtil.logI("efun", "imgSrc--->" + imgSrc);

                                    // The image goes first as type 11; requstFromService sends the
                                    // event request only after this response succeeds.
                                    mImageRequest = new Request(mContext);
                                    mImageRequest.setRequestType(11);
                                    mImageRequest.setRequestBean(mreqEventAreaBean);
                                    imageController = new IPlatController(mImageRequest, mObserver);
                                    // The controller receives the loading view and reports back
                                    // through mObserver, which leads to requstFromService.
                                    imageController.execute(mLoadingView);
                                }
                            } else {
                                toast("en_multi_toast_en_area_event_event_type_empty");
                            }
                        } else {
                            toast("en_multi_toast_custom_service_roles_type_tips");
                        }
                    } else {
                        toast("en_multi_toast_custom_service_services_type_tips");
                    }
                } else {
                    toast("en_multi_toast_custom_service_games_type_tips");
                }
            }
        });
    }

    /**
     * A picture is taken only when the request code is 22222 and the result code is
     * PHOTO_REQUEST_CUT; null data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 22222 && resultCode == ActResult.PHOTO_REQUEST_CUT) {
                setPicToView(data);
            }
        }
    }

    /**
     * The Bitmap is read from the "data" extra, shown in the preview, and stored in the bean as a
     * file name and a Base64 string; imgSrc is set here so submit can proceed.
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data"); // 这里的data是在源代码下确定KEY值的
            eventAreaView.setImageDrawable(photo);

            // The name is the MD5 of the Bitmap's toString plus ".png"; the same expression fills
            // the bean's file name on the next line.
            imgSrc = MD5.Md5(photo.toString()) + ".png";

            mreqEventAreaBean.setFileName(MD5.Md5(photo.toString()) + ".png");
            // bitmap2Base64 runs twice here, once for the log line and once for the bean.
            EfunLogUtil.logI("efun", "bitmap2Base64------>" + IPlatImageManager.bitmap2Base64(photo));
            mreqEventAreaBean.setEncodeFile(IPlatImageManager.bitmap2Base64(photo));
        }

    }

    /**
     * Shows a non-cancelable tip whose neutral and negative buttons both just dismiss it; the
     * button labels are resolved as string resource ids.
     */
    public void commondDialog(String msg) {
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(msg)
                .setNeutralButton(
                        EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_choice_area_alert_button_ok"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton(
                EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_choice_area_alert_button_cancel"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows the game names; the chosen index maps straight to gameInfoBeanslist, since the names
     * were built in list order.
     */
    public void GameNamesDialog(final String[] games) {
        new AlertDialog.Builder(mContext).setItems(games,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        choiceItems[0].setText(games[which]);
                        currentIndex = which;
                        // The event index is kept, because the event choice does not depend on the
                        // game.
                        ServiceCurrentIndex = -1;// 换了游戏，服务器和角色要重选
                        gameRoleCurrentIndex = -1;

                        String serviceTypeUrl = EfunPlayAreasChoiceUtils.getButtonUrl(mContext,playerArea) + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_all_game_to_service_list");
                        String dept = "33";
                        // A new server task for the picked game's code replaces the previous one.
                        // Its callbacks are empty, so no label or loading view changes; the list
                        // is read later when the server button is tapped.
                        gameServiceTypeTask = new IPlatCustomServiceServiceTypeTask(
                                mContext,
                                serviceTypeUrl,
                                dept,
                                gameInfoBeanslist.get(which).getGameCode(),
                                new IPlatCustomServiceServiceTypeTask.OnCallBack() {
                                    @Override
                                    public void callBack() {

                                    }

                                    @Override
                                    public void getServiceInfoFail() {

                                    }
                                });
                        gameServiceTypeTask.execute();
                    }
                }).show();
    }

    /**
     * Shows the server names; the chosen index refers to gameServiceInfoBeanslist in the same
     * order.
     */
    public void GameServicesDialog(final String[] gameServices) {
        new AlertDialog.Builder(mContext).setItems(gameServices,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        choiceItems[1].setText(gameServices[which]);
                        ServiceCurrentIndex = which;
                        gameRoleCurrentIndex = -1;// 换了服务器，角色要重选

                        String gameRoleTypeUrl = EfunPlayAreasChoiceUtils.getButtonUrl(mContext,playerArea) + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_all_game_role_list");
                        // The role task is built from the codes at currentIndex and
                        // ServiceCurrentIndex, so a game must have been picked first. Its empty
                        // callbacks leave the list for the role button to read.
                        gameRoleTypeTask = new IPlatCustomGameRoleTypeTask(
                                mContext,
                                gameRoleTypeUrl,
                                mUid,
                                gameInfoBeanslist.get(currentIndex)
                                        .getGameCode(),
                                gameServiceInfoBeanslist.get(
                                        ServiceCurrentIndex).getServerCode(),
                                new IPlatCustomGameRoleTypeTask.OnCallBack() {
                                    @Override
                                    public void callBack() {
                                    }

                                    @Override
                                    public void getRoleInfoFail() {
                                    }
                                });
                        gameRoleTypeTask.execute();
                    }
                }).show();
    }

    /**
     * Sets only the role label and index; no further load follows.
     */
    public void GameRoleDialog(final String[] gameRoles) {
        new AlertDialog.Builder(mContext).setItems(gameRoles,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        choiceItems[2].setText(gameRoles[which]);
                        gameRoleCurrentIndex = which;
                    }
                }
        ).show();
    }
    /**
     * Sets only the event label and index; this choice is independent of the other three.
     */
    public void EyentTypeDialog(final String[] EventNames) {
        new AlertDialog.Builder(mContext).setItems(EventNames,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        choiceItems[3].setText(EventNames[which]);
                        eventTypeCurrentIndex = which;
                    }
                }
        ).show();
    }

    /**
     * Called after each controller finishes, with the request type. Each branch checks the efun
     * code for the literal "TIMEOUNT", then "ERROR", and only then the server code "1000".
     */
    @Override
    public void requstFromService(int reqType) {
        if (reqType == 11) {
            RespEventAreaImageBean bean = (RespEventAreaImageBean) imageController
                    .getResponse().getBaseResponseBean();
            if (bean.getEfunCode().equals("TIMEOUNT")) {
                toast("en_multi_toast_timeout");
            } else if (bean.getEfunCode().equals("ERROR")) {
                toast("en_multi_toast_error");
            } else if (bean.getCode().equals("1000")) {
                // The message of a successful upload becomes the bean's imgSrc, and the same bean,
                // still holding the encoded file, is sent as the type 10 event request.
                mreqEventAreaBean.setImgSrc(bean.getMsg());
                EfunLogUtil.logI("efun", "imgSrc:" + bean.getMsg());
                mRequest = new Request(mContext);
                mRequest.setRequestType(10);
                mRequest.setRequestBean(mreqEventAreaBean);
                controller = new IPlatController(mRequest, mObserver);
                controller.execute(mLoadingView);
            } else {
                toast("en_multi_toast_en_area_event_submit_fail");
            }
        }

        // A separate if for type 10; only the type passed in is handled, and the outcome is shown
        // as a toast.
        if (reqType == 10) {
            RespEventAreaBean bean = (RespEventAreaBean) controller
                    .getResponse().getBaseResponseBean();
            if (bean.getEfunCode().equals("TIMEOUNT")) {
                toast("en_multi_toast_timeout");
            } else if (bean.getEfunCode().equals("ERROR")) {
                toast("en_multi_toast_error");
            } else if (bean.getCode().equals("1000")) {
                toast("en_multi_toast_en_area_event_submit_success");
            } else {
                toast("en_multi_toast_en_area_event_submit_fail");
            }
        }
    }

}
