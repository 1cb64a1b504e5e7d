/*
 * Shows a platform announcement for one or two games and sends the player to the chosen game's
 * store page. onCreateView reads the announcement bean from the intent, takes its child views from
 * the announcements view and picks the layout by game count. The image listeners store the chosen
 * game's link in downLoadUrl. The download button first posts an install-account record, then
 * builds the store link from downLoadUrl and the returned params. onDestroy saves the
 * announcement's start time and the save moment when the hide checkbox is ticked.
 */
package com.talnora.enmulti.game.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.AnnouncentmentsInfoBean;
import com.talnora.enmulti.game.http.task.IPlatAppInstallAccountTask;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;
import com.talnora.enmulti.game.ui.widget.base.BasePlatformAnnouncementsView;
import com.talnora.enmulti.game.utils.DownloadUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.IPlatImageManager;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

public class PlatformAnnouncementsActivity extends BaseActivity {

	private BasePlatformAnnouncementsView announcementsView;
	private RelativeLayout mAnnouncementBodyLayout;
	private TextView CloseIV;
	private ImageView leftGameIV;
	private ImageView rightGameIV;
	private ImageView cententGameIV;
	private TextView contentTV;
	private Button downBtn;
	private String noticeFlag;
	private CustomCheckBox hiddenCheckBox;
	private AnnouncentmentsInfoBean bean;
	private String downLoadUrl;

	@Override
	public String xml() {
		return "efun_platform_en_multi_platform_announcements";
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void requstFromService(int requestType) {

	}

	@Override
	public void onCreateView() {
		// The code below uses bean without a null check, so whoever starts this activity must put
		// the "announcent" extra.
		bean = (AnnouncentmentsInfoBean) getIntent().getSerializableExtra("announcent");
		noticeFlag = EfunDatabase.getSimpleString(mContext, "platform.db", "DATA_NOTICE_0");// 公告保存为的日期
		announcementsView = (BasePlatformAnnouncementsView) findViewById(EfunResourceUtil
				.findViewIdByName(mContext, "platform_announcements_body"));
		mAnnouncementBodyLayout = announcementsView.getBodyLayout();
		CloseIV = announcementsView.getCloseIV();
		downBtn = announcementsView.getDownBtn();
		hiddenCheckBox = announcementsView.getHiddenCheckBox();
		leftGameIV = announcementsView.getLeftGameIV();
		rightGameIV = announcementsView.getRightGameIV();
		cententGameIV = announcementsView.getCententGameIV();
		contentTV = announcementsView.getContentTV();
		// allListeners uses the view fields assigned just above, so it must run after them.
		allListeners();

		IPlatImageManager  iPlatImageManager = IPlatImageManager.from(mContext);
		// With one game the link is set at once, so download works without a tap. With two games
		// downLoadUrl stays null until a side image is tapped. Any other count keeps the default
		// background and sets no link.
		if (bean.getGameInfoList().size() == 1) {
			mAnnouncementBodyLayout.setBackgroundDrawable(mContext.getResources().getDrawable(
					EfunResourceUtil.findDrawableIdByName(mContext,
							"efun_platform_en_multi_platform_announcements_bodylayout_bd")));
			iPlatImageManager.displayImage(cententGameIV, bean.getGameInfoList().get(0).getSmallpic(), -1, true);
			downLoadUrl = bean.getGameInfoList().get(0).getAndroidDownload();
			announcementsView.setOneGameAnnouncements();
		} else if (bean.getGameInfoList().size() == 2) {
			mAnnouncementBodyLayout.setBackgroundDrawable(mContext.getResources().getDrawable(
					EfunResourceUtil.findDrawableIdByName(mContext,
							"efun_platform_en_multi_platform_announcements_bodylayout_two_bg")));
			iPlatImageManager.displayImage(leftGameIV, bean.getGameInfoList().get(0).getSmallpic(), -1, true);
			iPlatImageManager.displayImage(rightGameIV, bean.getGameInfoList().get(1).getSmallpic(), -1, true);
			// Both images start dimmed at alpha 50 out of 255. Tapping one raises it to 100 to
			// mark the choice.
			leftGameIV.setAlpha(50);
			rightGameIV.setAlpha(50);
			announcementsView.setTwoGameAnnouncements();
		}
		contentTV.setText(bean.getContext());
	}

	private void allListeners() {
		CloseIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		downBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EfunLogUtil.logI("efun", "down_notice:"+bean.getActivityCode());
				// An announcement without startTime sends nothing; the same startTime is what
				// onDestroy saves as the announcement's key.
				if (TextUtils.isEmpty(bean.getStartTime())) {// 公告startTime作为本地保存的唯一公告
					return;
				}
				// The server base URL depends on the saved player area, and the announcement
				// endpoint path from string resources is added to it.
				String area = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
				String mUrl = EfunPlayAreasChoiceUtils.getFbBaseUrl(mContext, area);
				mUrl += EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_app_annount");
				// With no logged-in uid the button does nothing.
				if (!TextUtils.isEmpty(LoginInfoSaveUtil.getInstanse().getUid()))
					new IPlatAppInstallAccountTask(mContext, mUrl, LoginInfoSaveUtil.getInstanse().getUid(), new IPlatAppInstallAccountTask.OnAppInstallAccountListener() {

						@Override
						public void onSuccess(String params) {
						    // downLoadUrl is read when the reply arrives, so a game tapped while
						    // the request is in flight is the one opened.
						    String url = downLoadUrl;
							if (TextUtils.isEmpty(downLoadUrl)) {
								Toast.makeText(mContext, "请先点击选择游戏图标，再点击下载按钮", Toast.LENGTH_SHORT).show();
							} else {
							    // If the link already has a referrer, params is appended as is.
							    // Otherwise a referrer field is added: "…?id=x" with params "p"
							    // becomes
							    // "…?id=x&referrer=utm_source%3D%2520%26utm_medium%3D%2520p".
							    if (downLoadUrl.contains("referrer")) {
							        url += params;
                                } else {
                                    url += "&referrer=utm_source%3D%2520%26utm_medium%3D%2520"+params;
                                }
								EfunLogUtil.logD("efun", "announcementUrl:"+url);
								DownloadUtil.comeDownloadPageInGooglePlay(mContext, url);
							}
						}
						@Override
						public void onFail(String message) {
							// message is the server's text, or null when the reply was not valid
							// JSON.
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						}
					}).execute();
			}
		});
		leftGameIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				leftGameIV.setAlpha(100);
				// Only the stored link changes here; the download button reads it later.
				downLoadUrl = bean.getGameInfoList().get(0).getAndroidDownload();
			}
		});
		rightGameIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rightGameIV.setAlpha(100);
				downLoadUrl = bean.getGameInfoList().get(1).getAndroidDownload();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The values are saved only if the box is ticked when the activity is destroyed, so
		// unticking it before closing saves nothing.
		if (hiddenCheckBox.getSelected()) {
			EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_NOTICE_0",
					bean.getStartTime());// 存入当前公告id
			EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME",
					System.currentTimeMillis()); // 公告存入日期
		}
	}
}
