/*
 * Carries out one Facebook action and returns its outcome to the caller. The action is an invite
 * request, a feed post dialog or a photo upload. onCreate reuses, restores or creates the active
 * Session and starts opening it. Every session state change calls SessionStatusCallback, and that
 * callback runs updateView. Once the session is open, updateView dispatches on EXTRA_ACTION. Each
 * action ends with setResult(EXTRA_SUCCESS or EXTRA_FAIL) and finish(). onDestroy closes the
 * session and clears its token.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.talnora.core.tools.EfunLogUtil;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName:EfunFBFunctionActivity
 * @Description:facebook功能页面，在此页面可以实现登录，分享（照片，动态，邀请好友）
 */
public class EfunFBFunctionActivity extends Activity {

	/**
	 * Parameter names for the Graph API POST to /me/photos: "message" is the optional caption and
	 * "source" is the image file.
	 */
	private static final String MESSAGE_PARAM = "message";
	private static final String PICTURE_PARAM = "source";
	private static final String MY_PHOTOS = "/me/photos";
	public static final String EXTRA_LINK = "EXTRA_LINK";
	public static final String EXTRA_PICTURE = "EXTRA_PICTURE";
	public static final String EXTRA_NAME = "EXTRA_NAME";
	public static final String EXTRA_CAPTION = "EXTRA_CAPTION";
	public static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";
	public static final String EXTRA_ACTION = "EXTRA_ACTION";
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	public static final String EXTRA_SHAPE_PHOTOS_SOURCE = "EXTRA_SHAPE_PHOTOS_SOURCE";
	
	/**
	 * Result codes handed back through setResult. They are not Activity.RESULT_OK or
	 * RESULT_CANCELED.
	 */
	public static final int EXTRA_SUCCESS = 10000;
	public static final int EXTRA_FAIL = 20000;
	/**
	 * Values of EXTRA_ACTION that updateView understands. Any other value, including the default
	 * 0, runs no action.
	 */
	public static final int EXTRA_INVITE_FLAG=1;
	private static final List<String> PUBLISH_ACTIONS = Arrays.asList("publish_actions");
	public static final int EXTRA_SHARE_DIALOG_FLAG=2;
	public static final int EXTRA_SHARE_PHOTO_FLAG=3;
	
	/**
	 * Becomes true when checking or requesting publish permission throws. Later uploads then skip
	 * the permission step and post directly.
	 */
	private boolean unsupportedOperation = false;
	/**
	 * Makes sure the publish permission is requested only once per activity instance. On the
	 * second pass through publishPhotos the count is 1, so the code posts even if the permission
	 * was refused.
	 */
	private int requestPermissionsCount = 0;
	 
	private int fb_action=0;

	private Session.StatusCallback statusCallback = new SessionStatusCallback();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
		
		// A session that is already active is reused as it is. Otherwise the code restores one
		// from saved state or creates a new one. If a cached token was loaded, that session is
		// opened for read right away.
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, statusCallback,
						savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
			}
		}

		// An opened or closed session goes through openActiveSession, which may show the login UI.
		// A session in any other state is opened for read with the status callback attached.
		if (session.isOpened() || session.isClosed()) {
			Session.openActiveSession(this, true, statusCallback);
		} else {
			session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
		}
		
		fb_action=getIntent().getIntExtra(EXTRA_ACTION, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result so that login and permission flows can finish inside the session. If
		// the session is still not open afterwards, for example because login was cancelled, the
		// screen closes without a result code.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		
		Session session = Session.getActiveSession();
		if(!session.isOpened()){
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Session session = Session.getActiveSession();
		// Clearing the token information means the next launch does not find a cached token.
		if (!session.isClosed()) {
			session.closeAndClearTokenInformation();
		}
	}

	private void executeMeRequestAsync(Session session) {
		Request request = Request.newMeRequest(session,
				new Request.GraphUserCallback() {

					@Override
					public void onCompleted(GraphUser user, Response response) {
						boolean error=false;
						if (user != null) {
							EfunLogUtil.logD("at executeMeRequestAsync userId = " + user.getId());
							
							String userId = user.getId();
							if(TextUtils.isEmpty(userId)){
								error=true;
							}
							
						}else{
							error=true;
						}
						
						if(error){
							finish();
						}
					}

				});
		request.executeAsync();
	}

	/**
	 * Runs on every state change, including the one that follows a granted publish permission.
	 * This is how publishPhotos gets called a second time after it returns early.
	 */
	private class SessionStatusCallback implements Session.StatusCallback {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			updateView();
		}
	}

	private void updateView() {
		Session session = Session.getActiveSession();
		// Nothing happens until the session is open. An action value the switch does not know
		// leaves the screen open.
		if (session.isOpened()) {
			switch (fb_action) {
			case EXTRA_INVITE_FLAG:
				String inviteMssage = getIntent().getStringExtra(EXTRA_MESSAGE);
				invite(session, inviteMssage);
				break;
			case EXTRA_SHARE_DIALOG_FLAG:
				String link = getIntent().getStringExtra(EXTRA_LINK);
				String picture = getIntent().getStringExtra(EXTRA_PICTURE);
				String name = getIntent().getStringExtra(EXTRA_NAME);
				String caption = getIntent().getStringExtra(EXTRA_CAPTION);
				String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
				feed(session, link, picture, name, caption, description);
				break;
			case EXTRA_SHARE_PHOTO_FLAG:
				String imagePath = getIntent().getStringExtra(EXTRA_SHAPE_PHOTOS_SOURCE);
				String shareMessage = getIntent().getStringExtra(EXTRA_MESSAGE);
				publishPhotos(session, imagePath, shareMessage);
			   break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;// 消费事件标记
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键
			// Only the first Back press counts, not the auto-repeats from a held key. Other keys
			// return false and do not call super.
			if (event.getRepeatCount() == 0) {
				finish();
				ret = true;
			}
		}
		return ret;
	}


	/**
	 * @MethodName publishPhotos
	 * @Description 分享图片
	 */
	public void publishPhotos(Session session,String path,final String shareMessage) {
		// With a null path the activity finishes without calling setResult, so the caller gets the
		// default RESULT_CANCELED instead of EXTRA_FAIL.
		if(path == null){
			finish();
			return;
		}
		  Bundle params = new Bundle();  
		  File f = new File(path); 
		  try {
			  // A file that does not exist throws FileNotFoundException, which the outer catch
			  // turns into finish().
			  final ParcelFileDescriptor pfd = ParcelFileDescriptor.open(f , ParcelFileDescriptor.MODE_READ_ONLY);
			  if(pfd == null){
				  finish();
				  return;  
			  }
			  params.putParcelable(PICTURE_PARAM, pfd); 
			  
			  if(!TextUtils.isEmpty(shareMessage)){
				  params.putString(MESSAGE_PARAM, shareMessage);  
			  }
	       
	       if(!unsupportedOperation){
	    	   try {
		    	   // Example: on the first call without publish_actions, the count goes from 0 to
		    	   // 1, the permission is requested and the method returns. The status callback
		    	   // then calls updateView, which calls this method again. That second call skips
		    	   // the request and uploads.
		    	   if( !session.getPermissions().containsAll(PUBLISH_ACTIONS)){
		    		   if(requestPermissionsCount == 0){		    				    		   
			    		   Log.d("efun", "at newPermissionsRequest:");
			    		   
			    		   
			    		   requestPermissionsCount++;
				    	   // we do not have the permission to publish photos yet.
			        	   Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(this, PUBLISH_ACTIONS);
			        	   session.requestNewPublishPermissions(newPermissionsRequest);
			        	   session.addCallback(statusCallback);
			        	   // The descriptor is closed before returning because the second call
			        	   // opens a fresh one.
			        	   pfd.close();
			        	   return;
		    		   }else{
		    			   Log.d("efun", "at newPermissionsRequest:" + requestPermissionsCount);
		    		   }
		    	   }
	    	   } catch (Exception e) {
	    		   e.printStackTrace();
	    		   unsupportedOperation=true;
	    	   }
	       }
	       
			  // The callback closes the descriptor and then reports the result. A failure when
			  // closing is only printed, and setResult and finish still run.
			  Request r = new Request(session, MY_PHOTOS, params, HttpMethod.POST, new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					int result=EXTRA_FAIL;
					try {
						   if(response != null && response.getError() == null){
							   EfunLogUtil.logD("fb photo share success");
							   result = EXTRA_SUCCESS;
						   }
						   else{
							   EfunLogUtil.logD("fb photo share fail");
						   }
						   
						   pfd.close();
							
					} catch (IOException e) {
						e.printStackTrace();
					}
					   setResult(result);  
					   finish();
				}
				});
			  r.executeAsync();
	  } catch (FileNotFoundException e) {  
	  e.printStackTrace();  
	   finish();
	  }
	}


	/**
	 * @MethodName invite
	 * @Description 邀请好友,邀请好友功能是，点阿发送邀请按钮之后，将客户端关闭
	 */
	private void invite(Session session,String inviteMssage) {
		// Shows the Requests dialog with the given message. A cancel or any error reports
		// EXTRA_FAIL.
		Bundle params = new Bundle();
	      params.putString("message", inviteMssage);
	      WebDialog requestDialog = (
	          new WebDialog.RequestsDialogBuilder(EfunFBFunctionActivity.this,
	              session,
	              params))
	              .setOnCompleteListener(new WebDialog.OnCompleteListener() {

	          @Override
	            public void onComplete(Bundle values,
	              FacebookException error) {
	        	 int invite_flag=EXTRA_FAIL;
	            if (error != null) {
	              if (error instanceof FacebookOperationCanceledException) {
	            	  EfunLogUtil.logE("FacebookOperationCanceledException");
	              } else {
	            	  EfunLogUtil.logE("invite error : " + error.getMessage());
	              }
	            } else {
	              // A completed dialog counts as success only when it returns a "request" id.
	              final String requestId = values.getString("request");
	              if (requestId != null) {
	            	  invite_flag = EXTRA_SUCCESS;
	              } else {
	            	  invite_flag=EXTRA_FAIL;
	              }
	            }
	            setResult(invite_flag);  
				finish();
	          }

	        })
	        .build();
	      
	      requestDialog.show();
	}
	



	/**
	 * Opens a feed dialog pre-filled with the link, picture, name, caption and description. The
	 * result is reported once the dialog completes.
	 */
	public void feed(Session session,String link,String picture,String name, String caption
			,String description) {
		EfunLogUtil.logD("feed link=" + link + " picture=" + picture + " name=" + name 
				+ " caption=" + caption + " description=" + description);
			WebDialog.FeedDialogBuilder webBuilder = new WebDialog.FeedDialogBuilder(EfunFBFunctionActivity.this, session);
			webBuilder.setOnCompleteListener(new WebDialog.OnCompleteListener() {
		        @Override
		        public void onComplete(Bundle values,
		            FacebookException error) {
		        	
		        	int result = EXTRA_FAIL;
		        	// Success needs a returned post_id and no error. Closing the dialog without
		        	// posting gives EXTRA_FAIL.
		        	if(values != null && values.getString("post_id") != null && error == null){
		        		result = EXTRA_SUCCESS;
		        	}
		        	if(error != null){
		        		error.printStackTrace();
		        	}
		    		EfunLogUtil.logD("feed. webDialog onComplete result:" + result);
		    		setResult(result);  
					finish();
		        }

		    });
			
			WebDialog webDialog = webBuilder.setLink(link)
		      						.setPicture(picture)
		      						.setName(name)
		      						.setCaption(caption)
		      						.setDescription(description)
		      						.build();
		  webDialog.show();
	}

}
