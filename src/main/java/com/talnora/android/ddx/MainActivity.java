/*
 * Bridges a Unity game to the platform SDK for login, the floating button, Google and web payment,
 * sharing, logout and push setup, and sends results back to Unity. Unity-facing methods receive
 * JSON strings, parse them into shared fields, then post the SDK call to the main looper and
 * report back through UnitySendMessage. Login must succeed first, because it fills playerId, which
 * the float button and web payment read later. The fields orderObj and paramSku are reused by each
 * request, so the latest call's values are what a pending runnable or callback sees.
 */
package com.talnora.android.ddx;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.callback.GuanWangFinishCallback;
import com.talnora.os.callback.OnPayListener;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.pushnotification.ScheduleService;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(9)
public class MainActivity extends UnityPlayerActivity {
    /**
     * Name of the Unity GameObject that every UnitySendMessage call targets; the game must have an
     * object with this exact name for results to arrive.
     */
    private String objUnity = "UI Root";
    /**
     * Shared by createFloatButton, generateOrder and webGenerate; each overwrites it, and its
     * posted runnable reads it later on the main thread.
     */
    JSONObject orderObj = null;
    String orderPC = "";
    /**
     * Stays "" until a login finishes with a success code, so createFloatButton and webGenerate
     * called before that pass an empty player id to the SDK.
     */
    String playerId = "";
    JSONObject zone = null;
    String orderNum = "";
    /**
     * Kept as a field so the payment success callback can report the product id after the posting
     * runnable has returned.
     */
    String paramSku = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the SDK's ad hook and a separate scheduling service as soon as the activity is
        // created, before any Unity call arrives.
        EfunPlatform.getInstance().efunAds(this);
        startService(new Intent(this, ScheduleService.class));
    }
    
    /**
     * 登陆
     */
    public void login() {
        // Posting to the main looper runs the SDK call on the UI thread whatever thread invokes
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                EfunPlatform.getInstance().efunLogin(MainActivity.this, new OnEfunLoginListener() {
                    @Override
                    public void onFinishLoginProcess(LoginParameters parameters) {
                        // Codes "1000" and "1006" both count as success; "1101" is reported as
                        // failure, and any other code sends nothing to Unity.
                        if("1000".equals(parameters.getCode()) || "1006".equals(parameters.getCode())){
                            String uId =  parameters.getUserId().toString();
                            // Stored for later calls that need the player id, such as the float
                            // button and web payment.
                            playerId = uId;
                            String sign =parameters.getSign();
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("uid", uId);
                                obj.put("token", sign);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Unity receives a JSON string such as {"uid":"123","token":"abc"}
                            // built from the user id and the login signature.
                            UnityPlayer.UnitySendMessage(objUnity, "loginSuccess", obj.toString());
                        }else if("1101".equals(parameters.getCode())){
                            //失败code=1101
                            Log.d("EFUN","login err "+parameters.getCode());
                            // Failure sends an empty message; Unity only learns that login failed,
                            // not the code.
                            UnityPlayer.UnitySendMessage(objUnity, "loginFailed", "");
                        }
                    }
                });
            }
        });
    }
    
    /**
     * 登陆完成后，创建悬浮按钮
     */
    public void createFloatButton(String obj) {

        try {
            Log.d("EFUN", "create float obj = " + obj);
            // Parsing happens on the calling thread; if obj isn't valid JSON, orderObj keeps
            // whatever the previous request stored.
            orderObj = new JSONObject(obj);
            Log.d("EFUN", "create float orderObj = " +orderObj.toString());
        } catch (JSONException e) {
            Log.d("EFUN", "create float err = " + e);
            e.printStackTrace();
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String creditId = "";
                String serverCode = "";
                String remark = "";
                String roleId = "";
                String efunRole = "";
                String efunLevel = "";
                try {
                    Log.d("EFUN","aaaaaaaa create float msg = "+orderObj.toString());
                      // getString throws at the first missing key, so every later field stays "";
                      // for example, a missing "remark" leaves remark, roleId, efunRole and
                      // efunLevel empty while creditId and serverCode are set.
                      creditId=orderObj.getString("creditId");

                      serverCode=orderObj.getString("serverCode");

                      remark=orderObj.getString("remark");

                      roleId =orderObj.getString("roleId");

                      efunRole = orderObj.getString("efunRole");

                      efunLevel = orderObj.getString("efunLevel");
                    }catch (Exception e){
                    Log.d("EFUN","aaaaaaaaa create float err "+e);
                }
                // Called even when parsing failed, so the SDK may get empty strings; the catch
                // above takes Exception so a null orderObj also lands here.
                EfunPlatform.getInstance().efunCreateFloatView(MainActivity.this, playerId, serverCode, roleId, efunRole, efunLevel, remark, creditId, true);
            }
        });
    }

    /**
     * 解析游戏区服信息
     */
    public void setZone(String obj) {
        Log.d("EFUN", "aaaaaaaaaaa java setzone msg = " + obj);
        try {
            // zone keeps its previous value when obj isn't valid JSON.
            zone = new JSONObject(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // get throws JSONException on any missing key, which is caught below and ends the
            // method.
            String zoneID = zone.get("zoneID").toString();
            String zoneName = zone.get("zoneName").toString();
            String platformUID = zone.get("platformUID").toString();
            String playerID = zone.get("playerID").toString();
            String playerName = zone.get("playerName").toString();
            String playerLevel = zone.get("playerLevel").toString();
            String playerVIP = zone.get("playerVIP").toString();
            String Time = zone.get("Time").toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起google支付
     */
    public void generateOrder(String obj) {

        try {
            // The JSON keys come from Unity's zone format (platformUID, playerID, zoneID,
            // productID and so on) and are mapped to the SDK's payment arguments below.
            orderObj = new JSONObject(obj);
            Log.d("EFUN","aaaaaaaa order = "+orderObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("EFUN","aaaaaaaa order 1 ");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("EFUN","aaaaaaaa order 2 ");
                String userId = "";
                String creditId="";
                String serverCode="";
                String paramWing ="";
                String  paramMoney = "";
                String level="";
                String role="";
                String remark = "";
                Log.d("EFUN","aaaaaaaa order 3 ");
                try {
                    Log.d("EFUN","aaaaaaaa order 4 ");
                    userId  = orderObj.getString("platformUID");
                    creditId  = orderObj.getString("playerID");
                    serverCode  = orderObj.getString("zoneID");
                     // Written to the field, not a local, so OnSuccess reads it; a later
                     // generateOrder that overwrites it before the callback fires changes what
                     // Unity receives.
                     paramSku = orderObj.getString("productID");
                    paramWing = orderObj.getString("productName");
                    paramMoney = orderObj.getString("productPrice");
                    level  = orderObj.getString("playerLevel");
                    role = orderObj.getString("playerName");
                    Log.d("EFUN","aaaaaaaa order 5 ");
                    Log.d("EFUN","aaaaaaaa order paramSku = "+paramSku);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("EFUN","aaaaaaaa order 6 ");
                }
                // remark is always "" here; the SDK call starts the Google Play purchase and
                // reports through the OnPayListener.
                EfunPlatform.getInstance().efunGooglePlay(MainActivity.this,userId,creditId,serverCode,paramSku,paramWing,paramMoney,level,role,remark, new OnPayListener() {

                    @Override
                    public void OnSuccess() {
                        Log.d("EFUN","aaaaaaaa order 7 ");
                        // Success sends the product id to Unity, so the game can tell which
                        // purchase completed.
                        UnityPlayer.UnitySendMessage(objUnity, "orderSuccess",paramSku);
                    }

                    @Override
                    public void OnOthers() {
                        Log.d("EFUN","aaaaaaaa order 8 ");
                        // Failure sends the orderNum field as it stands when the callback runs.
                        UnityPlayer.UnitySendMessage(objUnity, "orderFailed",orderNum);
                    }
                });
            }
        });
    }

    /**
     * 调起Web支付
     */
    public void webGenerate(String obj) {

        try {
            orderObj = new JSONObject(obj);
            Log.d("EFUN","aaaaaaaa weborder = "+orderObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String creditId="";
                String serverCode="";
                String role="";
                String level="";
                String remark="";
                try {
                    // Keys differ from generateOrder's: web payment uses the creditId, serverCode,
                    // efunLevel and efunRole keys.
                    creditId  = orderObj.getString("creditId");
                    serverCode  = orderObj.getString("serverCode");
                    level  = orderObj.getString("efunLevel");
                    role = orderObj.getString("efunRole");
                    // remark becomes "platform" only if all four reads above succeed; the empty
                    // catch leaves the earlier fields set and the rest "".
                    remark = "platform";
                } catch (Exception e) {
                }
                // Uses playerId saved by login; when the SDK signals finish, Unity gets
                // "webGenerate" with no payload, whatever the result.
                EfunPlatform.getInstance().efunGuanWang(MainActivity.this, playerId, creditId, serverCode, level, role, remark, new GuanWangFinishCallback.GuanWangFinishListener() {
                    @Override
                    public void onFinish() {
                        UnityPlayer.UnitySendMessage(objUnity, "webGenerate", "");
                    }
                });
            }
        });
    }
    
    /** * Facebook分享 */
    public void fbShare(String imgpath) {
        Log.d("EFUN", "hcwylog Facebook分享 图片路径：" + imgpath);
        // Copied into a final local so the anonymous runnable can capture it.
        final String imgpathA = imgpath;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Shares the local image at imgpathA with fixed promotional text; the result
                // arrives through the listener, fed by onActivityResult.
                EfunPlatform.getInstance().efunFbShareLocalPic(MainActivity.this, imgpathA, "我在大侠的世界等你们来挑战,https://social.example/gamepage", new FbFeedCallback.FbFeedListener() {
                    @Override
                    public void onSuccess() {
                        UnityPlayer.UnitySendMessage(objUnity, "shareSuccess", "");
                        Log.d("EFUN", "hcwylog 分享成功");
                        // Both branches tell Unity first and then show a toast, since the callback
                        // may fire when the game UI has no feedback of its own.
                        Toast.makeText(MainActivity.this, "分享成功", 2000).show();
                    }

                    @Override
                    public void onFail() {
                        UnityPlayer.UnitySendMessage(objUnity, "shareFail", "");
                        Toast.makeText(MainActivity.this, "分享失败", 2000).show();
                        Log.d("EFUN", "hcwylog 分享失败");
                    }
                });
            }
        });
    }

    /**
     * 注销时调用
     */
    public void logout() {
        //注销时调用这个方法来移除悬浮窗
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Same removal as onDestroy, run on the main thread because logout may be called
                // from another thread.
                EfunPlatform.getInstance().efunRemoveFloatView(MainActivity.this);
            }
        });
    }

    /**
     * 保存推送配置并启动推送服务
     */
    @SuppressLint({"NewApi", "SdCardPath"})
    public void push(final String obj) {
        // The file lives in the app's private data directory; PushService reads the same path, so
        // both must stay in step.
        File f = new File(getApplicationInfo().dataDir + "/notify.txt");
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            // FileWriter without append overwrites the file, so each call replaces the whole
            // schedule; PushService reads only the first line, so obj must be single-line JSON.
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(f));
            bufferedWriter.write(obj);
            bufferedWriter.newLine();
            bufferedWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting an already running service only delivers a new onStartCommand, which makes
        // PushService re-read the file just written.
        Intent serviceIntent = new Intent(this, PushService.class);
        startService(serviceIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed on to the SDK's share-result handler so the share
        // listener can be called.
        super.onActivityResult(requestCode, resultCode, data);
        //处理Facebook分享回调结果
        EfunPlatform.getInstance().efunFbShareResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the float view when the activity goes away.
        EfunPlatform.getInstance().efunRemoveFloatView(this);        //destroy时移除悬浮窗
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause show and hide the float view, so it is visible only while the
        // activity is in the foreground.
        EfunPlatform.getInstance().efunVisibilityFloatView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hidden rather than removed, so onResume can show it again without recreating it.
        EfunPlatform.getInstance().efunHiddenFloatView(this);
    }

   @SuppressLint("NewApi")
   public void restart() {
       // Builds the app's launch intent; CLEAR_TOP removes any activities above the target in the
       // task.
       Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
       i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       startActivity(i);
       // Terminates the current process right after requesting the launch activity.
       System.exit(0);
   }
}
