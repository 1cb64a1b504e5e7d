/*
 * Runs scheduled local notifications from a JSON schedule that MainActivity.push writes to
 * notify.txt in the app data directory. onStartCommand reads the file's first line and rebuilds
 * the PushItem list, each item holding its next firing time. A worker thread started in onCreate
 * calls runTask about once a minute; runTask posts every item whose time has come. Type "1" items
 * repeat, daily or on chosen weekdays, while type "2" items fire once and are removed. Both
 * onStartCommand and runTask are synchronized on the service, so the list is never rebuilt while
 * runTask iterates it.
 */
package com.talnora.android.ddx;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PushService extends Service {
	/**
	 * One scheduled notification: id is the notification id, type is "1" (repeating) or "2"
	 * (one-shot), nextTime is epoch milliseconds, and delta is the step added to nextTime after a
	 * repeating item fires.
	 */
	class PushItem{
		public int id;
		public String type;
		public String title;
		public String text;
		public long nextTime;
		public long delta;
		
	}
	
	/**
	 * Null until the first onStartCommand parses the file; runTask throws on null, which the
	 * worker loop swallows before retrying a minute later.
	 */
	List<PushItem> PushItems;
	int ID = 0;
	/**
	 * Raw first line of notify.txt; the whole schedule must be one JSON array on that line.
	 */
	String OBJ = "";
	NotificationManager mNotificationManager = null;
	android.app.Notification notify = null;
	PendingIntent pi = null;
	/**
	 * 7*24*60*60*1000 = 604,800,000 ms and 24*60*60*1000 = 86,400,000 ms; both fit in int, so the
	 * int product is exact before widening to long.
	 */
	long week_delta = 7*24*60*60*1000;
	long day_delta = 24*60*60*1000;
	/**
	 * volatile so the worker thread sees the flag set by onDestroy on the main thread and ends its
	 * loop.
	 */
	volatile boolean destroyed = false;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		System.out.println("PushService::onCreate");
		super.onCreate();
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
		// The worker thread starts once per service instance; it does not wait for onStartCommand,
		// hence the null list case in runTask.
		Thread getArticlesThread = new Thread(null, mTask,
				"getPushMessage");
		getArticlesThread.start();
		
	}
	
	@SuppressLint("SdCardPath")
	@Override
	public synchronized int onStartCommand(Intent intent, int flags, int startId) {
		System.out.println("PushService::onStartCommand");
		// Maps schedule days 1..7 (Monday first) to Calendar constants, where SUNDAY is 1 and
		// MONDAY is 2; day 7 maps to 1, Sunday.
		int[] dayFlag = {2,3,4,5,6,7,1};
		File f = new File(getApplicationInfo().dataDir + "/notify.txt");
		if(f.exists()){
			try {
				BufferedReader Input = new BufferedReader(new FileReader(f));
	    		OBJ = Input.readLine();
	    		Input.close();
	    		
	    		// The list is cleared and rebuilt from scratch on every start, so items from an
	    		// older schedule never survive a new one.
	    		if(PushItems == null)
			          PushItems = new ArrayList<PushItem>(); 
		          PushItems.clear();
		          
		          long curTime =  System.currentTimeMillis();
		          // Ids restart at 1 on each parse and are assigned in order of entries and days,
		          // so reposting with the same id replaces the notification shown earlier.
		          int id = 0;
		          JSONArray js_objs = new JSONArray(OBJ);
		          for(int  i = 0; i< js_objs.length(); i++){
		        	  JSONObject js_obj = js_objs.getJSONObject(i);
		        	  // Entries without both "id" and "type" are skipped; the "id" value itself is
		        	  // never used, only its presence.
		        	  if(js_obj.has("id") && js_obj.has("type")){
		        		  //添加item
		        		  if(js_obj.get("type").toString().equals("1")){
		        			  // A type "1" entry without "days" fires every day at "time", given
		        			  // as HHmmss.
		        			  if(!js_obj.has("days")){
		        				  String dst_time = js_obj.get("time").toString();
		        			      // For "083000" this gives hour 8, minute 30, second 0; a time
		        			      // shorter than six characters throws and the catch below
		        			      // abandons the rest of the list.
		        			      int dst_hour = Integer.parseInt(dst_time.substring(0, 2));
		        			      int dst_minute = Integer.parseInt(dst_time.substring(2, 4));
		        			      int dst_second = Integer.parseInt(dst_time.substring(4, 6));
		        			      Calendar curCalender = Calendar.getInstance();
		        			      curCalender.setTimeInMillis(curTime);
		        			      // Both names refer to the same Calendar object; curTime still
		        			      // holds the original moment for the comparison below.
		        			      Calendar nextCalender = curCalender;
		        			      nextCalender.set(Calendar.HOUR_OF_DAY, dst_hour);
		        			      nextCalender.set(Calendar.MINUTE, dst_minute);
		        			      nextCalender.set(Calendar.SECOND, dst_second);
		        			      long nextTime = nextCalender.getTimeInMillis();
		        			      
		        				  // If today's time has passed, the first firing moves to
		        				  // tomorrow; at 09:00 with time "083000", nextTime becomes
		        				  // tomorrow 08:30.
		        				  if(curTime > nextTime){
		        					  nextTime = nextTime + day_delta;
		        				  }
		        				  
		        				  PushItem item = new PushItem();
		        				  // Pre-increment makes the first id 1.
		        				  item.id = ++id;
		        				  item.type = js_obj.get("type").toString();
		        				  item.title = js_obj.get("title").toString();
		        				  item.text = js_obj.get("text").toString();
		        				  item.nextTime = nextTime;
		        				  item.delta = day_delta;
		        				  PushItems.add(item);
		        			  }else{	        				  
		        				  // With "days", one item is made per valid weekday, each
		        				  // repeating weekly at the same time.
		        				  JSONArray js_days = js_obj.getJSONArray("days");
		        				  String dst_time = js_obj.get("time").toString();
		        			      int dst_hour = Integer.parseInt(dst_time.substring(0, 2));
		        			      int dst_minute = Integer.parseInt(dst_time.substring(2, 4));
		        			      int dst_second = Integer.parseInt(dst_time.substring(4, 6));
		        			      for(int j = 0 ;j < js_days.length(); j++){
                                      int dst_day = Integer.parseInt(js_days.get(j).toString());
                                      // Days outside 1..7 are skipped so dayFlag[dst_day-1] cannot
                                      // go out of range.
                                      if(dst_day < 1 || dst_day > 7)
                                    	  continue;
                                      
                                      Calendar curCalender = Calendar.getInstance();
	        			              curCalender.setTimeInMillis(curTime);
	        			              Calendar nextCalender = curCalender;
                                      // Setting DAY_OF_WEEK moves within the Calendar's current
                                      // week; a moment already in the past is pushed one week
                                      // ahead below.
                                      nextCalender.set(Calendar.DAY_OF_WEEK, dayFlag[dst_day-1]);
                                      nextCalender.set(Calendar.HOUR_OF_DAY, dst_hour);
                                      nextCalender.set(Calendar.MINUTE, dst_minute);
                                      nextCalender.set(Calendar.SECOND, dst_second);
                                      long nextTime = nextCalender.getTimeInMillis();
                                      // For example, day 1 (Monday) at 08:30 seen on a Wednesday
                                      // lies earlier this week, so it moves to next Monday 08:30.
                                      if(curTime > nextTime){
							        	   nextTime = nextTime + week_delta;
	    							  }
                                     
                                      PushItem item = new PushItem();
			        				  item.id = ++id;
			        				  item.type = js_obj.get("type").toString();
			        				  item.title = js_obj.get("title").toString();
			        				  item.text = js_obj.get("text").toString();
			        				  item.nextTime = nextTime;
			        				  item.delta = week_delta;
			        				  PushItems.add(item);
		        			      }
		        			  }
		        		  }
		        		  else if(js_obj.get("type").toString().equals("2")){

		        			  // Type "2" uses an absolute local time, yyyyMMddHHmmss, so
		        			  // "20240102083000" means 2 January 2024 at 08:30:00.
		        			  String dst_time = js_obj.get("time").toString();
		        			  int dst_year = Integer.parseInt(dst_time.substring(0, 4));
		        		      int dst_month = Integer.parseInt(dst_time.substring(4, 6));
		        		      int dst_day = Integer.parseInt(dst_time.substring(6, 8));
		        			  int dst_hour = Integer.parseInt(dst_time.substring(8,10));
		        			  int dst_minute = Integer.parseInt(dst_time.substring(10,12));
		        			  int dst_second = Integer.parseInt(dst_time.substring(12,14));
		        			  Calendar curCalender = Calendar.getInstance();
		        			  curCalender.setTimeInMillis(curTime);
		        			  Calendar nextCalender = curCalender;
		        			  nextCalender.set(Calendar.YEAR, dst_year);
		        			  // Calendar months run from 0, so the one-based month from the string
		        			  // is reduced by 1.
		        			  nextCalender.set(Calendar.MONTH, dst_month-1);
		        			  nextCalender.set(Calendar.DAY_OF_MONTH, dst_day);
		        			  nextCalender.set(Calendar.HOUR_OF_DAY, dst_hour);
		        			  nextCalender.set(Calendar.MINUTE, dst_minute);
		        			  nextCalender.set(Calendar.SECOND, dst_second);
		        			  long nextTime = nextCalender.getTimeInMillis();
		        			  // One-shot entries already in the past are dropped at parse time and
		        			  // never fire.
		        			  if(curTime < nextTime){
		        				  PushItem item = new PushItem();
		        				  item.id = ++id;
		        				  item.type = js_obj.get("type").toString();
		        				  item.title = js_obj.get("title").toString();
		        				  item.text = js_obj.get("text").toString();
		        				  item.nextTime = nextTime;
		        				  item.delta = week_delta;
		        				  PushItems.add(item);
		        			  }
		        		  }			        		  
		        	  }
		          }
			} catch(Exception e){
				e.printStackTrace();
			}
		} else {
			System.out.println("file not existed");
		}
		
		// START_STICKY asks the system to recreate the service after it is killed; the method
		// ignores the intent and re-reads the file, so a null intent on restart makes no
		// difference.
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops this instance's worker loop, then sends a start request for the service again.
		destroyed = true;
		startService(new Intent(this,PushService.class));
	}
	
	Runnable mTask = new Runnable() {
        public void run()
        {
            // The flag is checked once per pass, so the thread can keep sleeping for up to a
            // minute after destroyed is set.
            while(!destroyed)
            {
                try
                {
                	runTask();
                }
                catch(Exception e)
                {
                }
                
                // With a 60-second pass, a notification fires up to about a minute after its
                // nextTime.
                sleep(60000);                
            }                	
        }            
    };
    
    public static void sleep(long mseconds)
    {		
    	try {
    		Thread.sleep(mseconds);
        } catch (InterruptedException e){
        	e.printStackTrace();
        }		 
    } 
	
	@SuppressLint("SimpleDateFormat")
	public synchronized void runTask() throws Exception {
		System.out.println("PushService::runTask");
		// Looks up the launcher icon by name; getIdentifier returns 0 when no such drawable
		// exists.
		int ic_launcherID = getResources().getIdentifier("ic_launcher", "drawable", getPackageName());
		long curTime =  System.currentTimeMillis();
		// An explicit Iterator is used so type "2" items can be removed during the loop without a
		// ConcurrentModificationException.
		Iterator<PushItem> it = PushItems.iterator();
		while(it.hasNext()){
			PushItem item = it.next();
			if(item.type.equals("1")){
				if(curTime >= item.nextTime){
					// nextTime moves on by exactly one delta per firing; if it has fallen several
					// periods behind, the item fires again on each following pass until it is past
					// curTime.
					item.nextTime += item.delta;
					Intent mI = new Intent(this, MainActivity.class);
					mI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// Tapping the notification opens MainActivity; SINGLE_TOP reuses it if it is
					// already on top.
					pi = PendingIntent.getActivity(this, 0, mI, PendingIntent.FLAG_IMMUTABLE);
					notify = new Notification.Builder(this).setAutoCancel(true)  
		            .setTicker("您有一条新消息").setSmallIcon(ic_launcherID)       
		            .setContentTitle(item.title).setContentText(item.text)  
		            .setDefaults(Notification.DEFAULT_ALL)  
		            .setWhen(System.currentTimeMillis())  
		            .setContentIntent(pi)  
		            .build(); 
					// Reusing item.id means a repeating item replaces its own previous
					// notification instead of adding a new one.
					mNotificationManager.notify(item.id, notify);
					 System.out.println("PushService::runTask itemid=" + item.id);
				}
			}else if(item.type.equals("2")){
				if(curTime >= item.nextTime){
					PushItem tempItem = item;
					// The item is removed before posting, so a one-shot notification fires at most
					// once for this parse of the schedule.
					it.remove();
					Intent mI = new Intent(this, MainActivity.class);
					mI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					pi = PendingIntent.getActivity(this, 0, mI, PendingIntent.FLAG_IMMUTABLE);
					notify = new Notification.Builder(this).setAutoCancel(true)  
		            .setTicker("您有一条新消息").setSmallIcon(ic_launcherID)       
		            .setContentTitle(tempItem.title).setContentText(tempItem.text)  
		            .setDefaults(Notification.DEFAULT_ALL)  
		            .setWhen(System.currentTimeMillis())  
		            .setContentIntent(pi)  
		            .build();
					// Uses the removed item's id, so it can replace a notification shown under the
					// same id.
					mNotificationManager.notify(item.id, notify);
					System.out.println("PushService::runTask itemid=" + item.id);
				}
			}
			
		}
		
	}
}
