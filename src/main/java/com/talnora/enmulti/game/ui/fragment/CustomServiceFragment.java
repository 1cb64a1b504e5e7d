/*
 * Customer-service page built as a three-level chain: game, then server, then role. Loading the
 * page fetches the game list. Picking a game fetches its servers, and picking a server fetches
 * that player's roles. Each level needs the one before it, and a new pick clears itself and every
 * later level. mIndex holds the chosen row in each list. The right title button submits the
 * question as request 6. The reply is judged on two levels: efunCode "SUCCESS" for the request
 * itself and code "1000" for the question.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.bean.ReqCsBean;
import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;
import com.talnora.enmulti.game.http.task.IPlatCustomGameRoleTypeTask;
import com.talnora.enmulti.game.http.task.IPlatCustomServiceGameTypeTask;
import com.talnora.enmulti.game.http.task.IPlatCustomServiceServiceTypeTask;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseEventAreaContentView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.List;

/**
 * 客服中心：选择游戏、服务器、角色，填写问题后提交（请求 6）
 */
public class CustomServiceFragment extends BaseFragment {
	/**
	 * HINTS and TIPS are indexed like mIndex: 0 for game, 1 for server, 2 for role.
	 */
	private static final String[] HINTS = { "en_multi_hint_cs_game_type", "en_multi_hint_cs_service_type", "en_multi_hint_cs_role_type" };
	private static final String[] TIPS = { "en_multi_toast_custom_service_games_type_tips",
			"en_multi_toast_custom_service_services_type_tips", "en_multi_toast_custom_service_roles_type_tips" };
	private TextView[] choiceItems;
	private EditText mContentET;
	private CustomLoadingView mLoadingView;
	private IPlatController controller;
	private IPlatCustomServiceGameTypeTask gameTypeTask;
	private IPlatCustomServiceServiceTypeTask gameServiceTypeTask;
	private IPlatCustomGameRoleTypeTask gameRoleTypeTask;
	// 已选的游戏、服务器、角色下标，-1 为未选
	private int[] mIndex = { -1, -1, -1 };
	private String mButtonUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflate(inflater, container, "efun_platform_en_multi_custom_service");
		mLoadingView = (CustomLoadingView) v.findViewById(getResId("loadingView"));
		mContentET = (EditText) v.findViewById(getResId("cs_content"));
		BaseEventAreaContentView choiceView = (BaseEventAreaContentView) v.findViewById(getResId("cs_choice"));
		choiceView.getHeadIconIV().setVisibility(View.GONE);
		choiceItems = choiceView.getButtons();
		// The shared choice view has a fourth button; it is hidden, and only buttons 0 to 2 get
		// listeners.
		choiceItems[3].setVisibility(View.GONE);
		for (int i = 0; i < 3; i++) {
			// The loop index is copied to a final local so each listener keeps its own level.
			final int which = i;
			choiceItems[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					choose(which);
				}
			});
		}
		// The right title button acts as submit on this page.
		mTitleRightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submit();
			}
		});
		initDatas();
		return v;
	}

	@Override
	public void initDatas() {
		// initDatas can be called before onCreateView has run; returning here avoids touching
		// views that do not exist yet.
		if (choiceItems == null) {// 页面还未建立
			return;
		}
		// Reloading clears all three choices, because a new game list makes the old indexes
		// meaningless.
		reset(0);
		// All URLs on this page start from a base chosen by the stored player area.
		mButtonUrl = EfunPlayAreasChoiceUtils.getButtonUrl(mContext, EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA"));
		// The values "33" and "1" are sent as dept and pid.
		gameTypeTask = new IPlatCustomServiceGameTypeTask(mContext, url("efun_platform_en_multi_url_all_game_names"), "33", "1",
				new IPlatCustomServiceGameTypeTask.OnCallBack() {
					@Override
					public void callBack() {// 列表在点选时读取
					}

					@Override
					public void getGameInfoFail() {
						toast("en_multi_toast_error");
					}
				});
		gameTypeTask.execute();
	}

	private String url(String name) {
		// The full URL is the area base URL followed by the path taken from a string resource.
		return mButtonUrl + EfunResourceUtil.findStringByName(mContext, name);
	}

	/** 从 from 起的选择恢复默认 */
	private void reset(int from) {
		// For example, reset(1) clears server and role back to their hints but keeps the chosen
		// game.
		for (int i = from; i < 3; i++) {
			mIndex[i] = -1;
			choiceItems[i].setText(EfunResourceUtil.findStringByName(mContext, HINTS[i]));
		}
	}

	private void choose(final int which) {
		// A level can only be opened once the level above it has a choice. For example, tapping
		// role with no server chosen shows the server tip.
		if (which > 0 && mIndex[which - 1] == -1) {
			toast(TIPS[which - 1]);
			return;
		}
		List<?> list = which == 0 ? gameTypeTask.getGameInfoBeanslist()
				: which == 1 ? gameServiceTypeTask.getGameServiceInfoBeanslist() : gameRoleTypeTask.getGameRoleInfoBeanslist();
		// The list is still null while its fetch is running or after it failed. In that case the
		// tip for this level is shown instead of a dialog.
		if (list == null) {
			toast(TIPS[which]);
			return;
		}
		final String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = which == 0 ? gameTypeTask.getGameInfoBeanslist().get(i).getGameName()
					: which == 1 ? gameServiceTypeTask.getGameServiceInfoBeanslist().get(i).getServerName()
							: gameRoleTypeTask.getGameRoleInfoBeanslist().get(i).getName();
		}
		new AlertDialog.Builder(mContext).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				// Resetting from this level clears later choices that depended on the old pick;
				// the new index and name are then set for this level.
				reset(which);
				mIndex[which] = i;
				choiceItems[which].setText(names[i]);
				if (which == 0) {
					// A new server task replaces the old one, so servers from the previous game
					// can no longer be picked; its list stays null until the reply arrives.
					gameServiceTypeTask = new IPlatCustomServiceServiceTypeTask(mContext, url("efun_platform_en_multi_url_all_game_to_service_list"),
							"33", gameCode(), new IPlatCustomServiceServiceTypeTask.OnCallBack() {
								@Override
								public void callBack() {
								}

								@Override
								public void getServiceInfoFail() {
									toast("en_multi_toast_error");
								}
							});
					gameServiceTypeTask.execute();
				} else if (which == 1) {
					// The role fetch needs the logged-in uid and the codes of the chosen game and
					// server.
					gameRoleTypeTask = new IPlatCustomGameRoleTypeTask(mContext, url("efun_platform_en_multi_url_all_game_role_list"),
							LoginInfoSaveUtil.getInstanse().getUid(), gameCode(), serverCode(), new IPlatCustomGameRoleTypeTask.OnCallBack() {
								@Override
								public void callBack() {
								}

								@Override
								public void getRoleInfoFail() {
									toast("en_multi_toast_error");
								}
							});
					gameRoleTypeTask.execute();
				}
			}
		}).show();
	}

	private String gameCode() {
		// Valid only when a game is chosen, meaning mIndex[0] is not -1.
		return gameTypeTask.getGameInfoBeanslist().get(mIndex[0]).getGameCode();
	}

	private String serverCode() {
		// With no server chosen, an empty server code is sent.
		return mIndex[1] == -1 ? "" : gameServiceTypeTask.getGameServiceInfoBeanslist().get(mIndex[1]).getServerCode();
	}

	private void submit() {
		String content = mContentET.getText().toString().trim();
		// Only a game and non-blank text are required; server and role are optional and are sent
		// as empty strings when not chosen.
		if (mIndex[0] == -1) {
			toast(TIPS[0]);
		} else if (TextUtils.isEmpty(content)) {
			toast("en_multi_toast_custom_service_content_empty");
		} else {
			String roleId = mIndex[2] == -1 ? "" : gameRoleTypeTask.getGameRoleInfoBeanslist().get(mIndex[2]).getRoleid();
			// The controller is kept so requstFromService can read this request's response.
			controller = request(6, new ReqCsBean(LoginInfoSaveUtil.getInstanse().getUid(), gameCode(), serverCode(), roleId, content), mLoadingView);
		}
	}

	@Override
	public void requstFromService(int reqType) {
		BaseResponseBean bean = controller.getResponse().getBaseResponseBean();
		// A null bean or an efunCode other than "SUCCESS" means the request itself failed, so only
		// the generic error is shown.
		if (bean == null || !"SUCCESS".equals(bean.getEfunCode())) {
			toast("en_multi_toast_error");
			return;
		}
		Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
		// Only a "1000" code clears the question box; other codes still show the server's message
		// and keep the text.
		if ("1000".equals(bean.getCode())) {
			mContentET.setText("");
		}
	}
}
