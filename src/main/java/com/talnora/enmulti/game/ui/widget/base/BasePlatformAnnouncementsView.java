/*
 * Builds an announcement panel in code: a title, a framed body holding either one centred game
 * image or a row of two game images with an optional middle icon, a close control, a download
 * button and a checkbox with a tip label. Everything is assembled in init from custom attributes
 * in the res-auto namespace. Each attribute names a resource: sizes come from a string array of
 * heights plus a single width string, and backgrounds come from resource ids. Widgets refer to
 * each other through the fixed ids 3001 to 3007 in RelativeLayout rules. Callers reach the widgets
 * through the getters and choose one layout or the other with setOneGameAnnouncements or
 * setTwoGameAnnouncements.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;

/**
 * 公告
 */
public class BasePlatformAnnouncementsView extends BaseRelativeLayout{
	/**
	 * CloseIV, downBtn and HiddenCheckBox are exposed through getters so the owner can attach
	 * click and check handlers; HiddenCheckBox stays null unless all three checkbox attributes are
	 * supplied.
	 */
	private  TextView titleTV;
	private  TextView  CloseIV;
	private  Button     downBtn;
	private CustomCheckBox HiddenCheckBox;
	
	/**
	 * bodyLayout, the framed area that later receives one of the game layouts, is assigned only
	 * after the attribute null check in init.
	 */
	private RelativeLayout bodyLayout;
	private ImageView  leftGameIV;
	private ImageView  rightGameIV;
	private ImageView  cententGameIV;
	private  TextView contentTV;
	
	/**
	 * Prepared in init with its own layout params but attached to bodyLayout only by
	 * setTwoGameAnnouncements.
	 */
	private RelativeLayout mbodyFirstLayout;
	private ImageView middleIconIV;

	/**
	 * Every constructor delegates to init, so XML inflation and code creation share one build
	 * path.
	 */
	public BasePlatformAnnouncementsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public BasePlatformAnnouncementsView(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		init(attrs);
	}

	/**
	 * Passing null attributes makes init stop after creating bare widget objects, so nothing is
	 * added to the view tree and bodyLayout and mbodyFirstLayout remain null.
	 */
	public BasePlatformAnnouncementsView(Context context) {
		
		super(context);
		init(null);
	}

	/**
	 * Works in two phases: first every attribute is resolved into local ids and strings, then the
	 * widgets are sized and attached in parent-to-child order so that each RelativeLayout rule's
	 * anchor id has been set before it is referenced.
	 */
	private void init(AttributeSet attrs) {
	
		RelativeLayout  commonButtonLayout = new RelativeLayout(mContext);  
		titleTV   =new TextView(mContext);
		CloseIV = new TextView(mContext);
		downBtn = new Button(mContext);
		 leftGameIV = new ImageView(mContext);
		 rightGameIV = new ImageView(mContext);
		 cententGameIV  = new ImageView(mContext);
		 middleIconIV = new ImageView(mContext);
		 contentTV = new TextView(mContext);
		 
		 // -2 marks a resource id as not supplied; getAttributeResourceValue returns the default 0
		 // for a missing attribute, and the ifs below copy only non-zero ids over the -2.
		 int titleValueResId  = -2;
		 String[] bodyLayoutHeightStr = null;
		 String bodyLayoutWidthStr = null;
 		 String[] middleIconIVHeightStr = null;
 		 String middleIconIVWidthStr = null;
 		 int middleIconIVBackgroundResId  = -2;
 		 String[] gameIconIVHeightStr = null;
		 String gameIconIVWidthStr = null;
 		 int bodyRightCloseIconBackgroundResId  = -2;
		 String[] bodyRightCloseIconHeightStr = null;
		 String bodyRightCloseIconWidthStr = null;

		 String[] downLoadBtnHeightStr = null;
		 String downLoadBtnWidthStr = null;
		 int downLoadBtnBackgroundResId  = -2;
 		 String checkBoxBtnBackgroundStr[] = null;
		 String [] checkBoxBtnHeightStr = null;
		 String checkBoxBtnWidthStr = null;
		 if (attrs == null) {// 代码创建：没有布局属性
			 return;
		 }
			
		 attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
		
		 // The -1 defaults equal LayoutParams.MATCH_PARENT, so an unsized body or game icon is
		 // laid out as match-parent in that dimension.
		 int bodyLayoutHeight = -1;
		 int bodyLayoutWidth = -1;
		 
		 int gameIconHeight = -1;
		 int gameIconWidth = -1;
		 
		 int closeIVHeight =0 ;
		 int closeIVWidth = 0 ;
		 
		 int downLoadBtnHeight = 0 ;
		 int downLoadBtnWidth =  0 ;
		 
		 int checkBoxBtnHeight  = 0;
		 int checkBoxBtnWidth = 0;
		// A full-size inner container holds every widget, centred horizontally inside this view.
		RelativeLayout.LayoutParams	params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		 params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		 this.addView(commonButtonLayout, params);
		 
		 // Each lookup below follows one pattern: a 0 result leaves the local at its null or -2
		 // default, which later disables the matching widget block.
		 int titleValueId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiPlatformAnnouncementsTitleValue", 0);
		 if(titleValueId != 0){
			 titleValueResId = titleValueId;
		 }
		 
		 // Heights are string arrays, and one entry is chosen with the inherited index; widths are
		 // single strings that getWidgetWidth combines with the chosen height.
		 int bodyLayoutHeightId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsBodyLayoutHeight", 0);
		 if (bodyLayoutHeightId != 0) {
			 bodyLayoutHeightStr = mContext.getResources().getStringArray(bodyLayoutHeightId);
		}
		 
		 int bodyLayoutWidthId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsBodyLayoutWidth", 0);
		 if (bodyLayoutWidthId != 0) {
			 bodyLayoutWidthStr = mContext.getResources().getString(bodyLayoutWidthId);
		}
		 
		 int bodyLayoutBackgroundId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsBodyLayoutBackground", 0);
		 if (bodyLayoutBackgroundId != 0) {
		}
		 
		 
		 int middleIconIVHeightId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsMiddleIconIVHeight", 0);
		 if (middleIconIVHeightId != 0) {
			 middleIconIVHeightStr = mContext.getResources().getStringArray(middleIconIVHeightId);
		 }
		 
		 
		 int middleIconIVWidthId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsMiddleIconIVWidth", 0);
		 if (middleIconIVWidthId != 0) 
		 {
			 middleIconIVWidthStr = mContext.getResources().getString(middleIconIVWidthId);
		 }
		 
		 
		 int middleIconIVBackgroundId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsMiddleIconIVBackground", 0);
		 if(middleIconIVBackgroundId != 0){
			 middleIconIVBackgroundResId = middleIconIVBackgroundId;
		 }
		 
		 int gameIconIVHeightId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsGameIconIVHeight", 0);
		 if (gameIconIVHeightId != 0) {
			 gameIconIVHeightStr = mContext.getResources().getStringArray(gameIconIVHeightId);
		 }
		 
		 
		 int gameIconIVWidthId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsGameIconIVWidth", 0);
		 if (gameIconIVWidthId != 0) 
		 {
			 gameIconIVWidthStr = mContext.getResources().getString(gameIconIVWidthId);
		 }
		 
		 int bodyRightCloseIconHeightId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsBodyRightCloseIconHeight", 0);
		 if (bodyRightCloseIconHeightId != 0) {
			 bodyRightCloseIconHeightStr = mContext.getResources().getStringArray(bodyRightCloseIconHeightId);
		 }
		 
		 
		 int bodyRightCloseIconWidthId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsBodyRightCloseIconWidth", 0);
		 if (bodyRightCloseIconWidthId != 0) 
		 {
			 bodyRightCloseIconWidthStr = mContext.getResources().getString(bodyRightCloseIconWidthId);
		 }
		 
		 int bodyRightCloseIconBackgroundId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsBodyRightCloseIconBackground", 0);
		 if(bodyRightCloseIconBackgroundId != 0){
			 bodyRightCloseIconBackgroundResId = bodyRightCloseIconBackgroundId;
		 }
		 
		 int downLoadBtnHeightId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsDownLoadBtnHeight", 0);
		 if (downLoadBtnHeightId != 0) {
			 downLoadBtnHeightStr = mContext.getResources().getStringArray(downLoadBtnHeightId);
		 }
		 
		 
		 int downLoadBtnWidthId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsDownLoadBtnWidth", 0);
		 if (downLoadBtnWidthId != 0) 
		 {
			 downLoadBtnWidthStr = mContext.getResources().getString(downLoadBtnWidthId);
		 }
		 
		 int downLoadBtnBackgroundId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsDownLoadBtnBackground", 0);
		 if(downLoadBtnBackgroundId != 0){
			 downLoadBtnBackgroundResId = downLoadBtnBackgroundId;
		 }
		 
		 // The checkbox background array must hold at least two drawable names, because entries 0
		 // and 1 are read when the checkbox is built.
		 int checkBoxBtnBackgroundId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsCheckBoxBtnBackground", 0);
		 if(checkBoxBtnBackgroundId != 0){
			 checkBoxBtnBackgroundStr = mContext.getResources().getStringArray(checkBoxBtnBackgroundId);
		 }
		 
		 int checkBoxBtnHeightId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsCheckBoxBtnHeight", 0);
		 if (checkBoxBtnHeightId != 0) {
			 checkBoxBtnHeightStr = mContext.getResources().getStringArray(checkBoxBtnHeightId);
		 }
		 
		 int checkBoxBtnWidthId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAnnounceMentsCheckBoxBtnWidth", 0);
		 if (checkBoxBtnWidthId != 0) 
		 {
			 checkBoxBtnWidthStr = mContext.getResources().getString(checkBoxBtnWidthId);
		 }
		  
		  // Id 3001 anchors the body and the close-icon row through BELOW rules, so the id is set
		  // even when no title text is supplied.
		  titleTV.setId(3001);
		  if (titleValueResId != -2) {
			  titleTV.setText(titleValueResId);
			  titleTV.getPaint().setFakeBoldText(true);
			  // The colour is looked up by resource name at runtime; tablets (isPhone false) get
			  // 32sp text instead of 24sp.
			  titleTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_platform_announcements_title_value_color")));
			  titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			  if (!isPhone) {
				  titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			  }
			  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			  params.setMargins(0, marginSize * 4, 0, 0);
			  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			  commonButtonLayout.addView(titleTV, params);
		}
		  
		  // Sized only when both the height array and the width string exist; otherwise bodyLayout
		  // is created with id 3002 but never added, and bodyLayoutWidth and bodyLayoutHeight stay
		  // -1.
		  bodyLayout = new RelativeLayout(mContext);
		  bodyLayout.setId(3002);
		  // The height comes first because the width is computed from it, so the body keeps the
		  // proportion that the width string describes.
		  if (bodyLayoutHeightStr != null && bodyLayoutWidthStr != null ) {
			  bodyLayoutHeight = getWidgetHeight(bodyLayoutHeightStr[index]);
			  bodyLayoutWidth = getWidgetWidth(bodyLayoutHeight, bodyLayoutWidthStr);
			  params = new RelativeLayout.LayoutParams(bodyLayoutWidth,bodyLayoutHeight);
			  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			  params.addRule(RelativeLayout.BELOW, 3001); 
			  params.setMargins(0, marginSize/4, 0, 0);
			  commonButtonLayout.addView(bodyLayout, params);
		}
		  
		  // Game icon sizes are shared by the left, right and centre images, so all three render
		  // at the same size.
		  if (gameIconIVHeightStr != null && gameIconIVWidthStr != null) {
			  gameIconHeight = getWidgetHeight(gameIconIVHeightStr[index]);
			  gameIconWidth = getWidgetWidth(gameIconHeight, gameIconIVWidthStr);
		}
		  
		  // The two-game row is as wide as the body and as tall as its tallest child; the top
		  // margin uses integer maths, for example marginSize 10 gives 10 * 3 / 2 = 15.
		  mbodyFirstLayout = new RelativeLayout(mContext);
		  mbodyFirstLayout.setId(3007);
		  params = new RelativeLayout.LayoutParams(bodyLayoutWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
		  mbodyFirstLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		  params.setMargins(0, marginSize * 3/2, 0, 0);
		  mbodyFirstLayout.setLayoutParams(params);
		  
		  // Id 3005 is the anchor for the middle icon's RIGHT_OF rule, which builds the row left,
		  // middle, right.
		  leftGameIV.setId(3005);
		  RelativeLayout.LayoutParams leftGameParams = new RelativeLayout.LayoutParams(gameIconWidth,gameIconHeight);
		  mbodyFirstLayout.addView(leftGameIV, leftGameParams);
		  
		  middleIconIV.setId(3006);
		  // The middle icon is added only when its background and both size attributes are
		  // present; it is vertically centred against the game images with marginSize/2 on each
		  // side.
		  if (middleIconIVBackgroundResId != -2 && middleIconIVHeightStr != null && middleIconIVWidthStr != null) {
			  middleIconIV.setBackgroundResource(middleIconIVBackgroundResId);
			  int middleIconIVHeight =  getWidgetHeight(middleIconIVHeightStr[index]);
			  int middleIconIVWidth  = getWidgetWidth(middleIconIVHeight, middleIconIVWidthStr);
			  
			  RelativeLayout.LayoutParams middleIconParams = new RelativeLayout.LayoutParams(middleIconIVWidth,middleIconIVHeight);
			  middleIconParams.addRule(RelativeLayout.RIGHT_OF, 3005);
			  middleIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			  middleIconParams.setMargins(marginSize/2, 0, marginSize/2, 0);
			  mbodyFirstLayout.addView(middleIconIV, middleIconParams);
		}
		  
		  // The right image sits to the right of id 3006, the middle icon, which places it after
		  // the middle icon in the row.
		  RelativeLayout.LayoutParams rightGameParams = new RelativeLayout.LayoutParams(gameIconWidth,gameIconHeight);
		  rightGameParams.addRule(RelativeLayout.RIGHT_OF, 3006);
		  mbodyFirstLayout.addView(rightGameIV, rightGameParams);
		  
		  
		  // The top margin is 26 percent of the body height, for example 500 px gives 500 * 13 /
		  // 50 = 130; with the -1 default the integer result is 0.
		  RelativeLayout.LayoutParams centerGameParams = new RelativeLayout.LayoutParams(gameIconWidth,gameIconHeight);
		  centerGameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		  centerGameParams.setMargins(0, bodyLayoutHeight * 13/50, 0, 0);
		  cententGameIV.setLayoutParams(centerGameParams);
		  
		  RelativeLayout mNoticesLayout = new RelativeLayout(mContext);
		  
		  // The notice area is two thirds of the body width and one fifth of its height, pinned to
		  // the bottom; for a 600 x 500 body that is 400 x 100. With the -1 defaults both values
		  // truncate to 0.
		  RelativeLayout.LayoutParams noticesParams = new RelativeLayout.LayoutParams(bodyLayoutWidth * 2/3,bodyLayoutHeight/5);
		  noticesParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		  noticesParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
          noticesParams.setMargins(0, 0, 0, marginSize * 2);
		  bodyLayout.addView(mNoticesLayout, noticesParams);
		  // Initial multi-line text; callers can replace it through getContentTV.
		  contentTV.setText("下载陌陌争霸.\n可以领取大礼包.\n多一行\n多一行");
		  contentTV.getPaint().setFakeBoldText(true);
		  contentTV.setTextColor(Color.WHITE);
		  contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		  if (!isPhone) {
			  contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		  }
		  mNoticesLayout.addView(contentTV);
		  // A scrolling movement method lets text longer than the fixed notice area be scrolled
		  // inside it instead of being clipped without access.
		  contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
		  
		  // The close control gets its own row that overlaps the body rather than living inside
		  // it, so it can extend past the body's edge.
		  RelativeLayout bodyRightIconLayout = new RelativeLayout(mContext);
		 
		  if (bodyRightCloseIconBackgroundResId != -2
				   && bodyRightCloseIconHeightStr != null && bodyRightCloseIconWidthStr != null) {
			  CloseIV.setBackgroundResource(bodyRightCloseIconBackgroundResId);
			  CloseIV.setText(EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_platform_announcements_close_value"));
			  CloseIV.setGravity(Gravity.CENTER);
			  CloseIV.setTextColor(Color.WHITE);
			  closeIVHeight = getWidgetHeight(bodyRightCloseIconHeightStr[index]);
			  closeIVWidth = getWidgetWidth(closeIVHeight, bodyRightCloseIconWidthStr);
			  
			  // The row is wider than the body by one close width and centred, so it sticks out
			  // half that width on each side. With body 600 and close 60 the row is 660, and the
			  // right-aligned close spans from 30 px inside the body's right edge to 30 px outside
			  // it. Being added after bodyLayout, it draws above the body.
			  params = new RelativeLayout.LayoutParams(bodyLayoutWidth + closeIVWidth,closeIVHeight);
			  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			  params.addRule(RelativeLayout.BELOW, 3001); 
			  commonButtonLayout.addView(bodyRightIconLayout, params);
			  
			  // The close sizes keep their 0 defaults when any close attribute is missing, and
			  // then neither the row nor the close control is added.
			  RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeIVWidth,closeIVHeight);
			  closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			  bodyRightIconLayout.addView(CloseIV, closeParams);
		}
		  
		
		  // Id 3003 anchors the checkbox row below the download button, so it is assigned even
		  // when the button itself is not added.
		  downBtn.setId(3003);
		  if (downLoadBtnBackgroundResId != -2 && downLoadBtnHeightStr != null && downLoadBtnWidthStr != null) {
			  downBtn.setBackgroundResource(downLoadBtnBackgroundResId);
			  downLoadBtnHeight = getWidgetHeight(downLoadBtnHeightStr[index]);
			  downLoadBtnWidth = getWidgetWidth(downLoadBtnHeight, downLoadBtnWidthStr);
			  params = new RelativeLayout.LayoutParams(downLoadBtnWidth,downLoadBtnHeight);
			  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			  params.addRule(RelativeLayout.BELOW, 3002); 
			  params.setMargins(0, marginSize, 0, 0);
			  commonButtonLayout.addView(downBtn, params);
		}
		  
		 
		  // Text and styling are applied regardless of whether the button was added above, so the
		  // getter always returns a configured Button.
		  downBtn.setText(EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_platform_announcements_download_button_value"));
		  downBtn.setGravity(Gravity.CENTER);
		  downBtn.getPaint().setFakeBoldText(true);
		  downBtn.setTextColor(Color.WHITE);
		  downBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		  if (!isPhone) {
			  downBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
		  }
		  
		  // A wrap-content row centred below the download button holds the checkbox followed by
		  // its tip label.
		  RelativeLayout mCheckBoxLayout = new RelativeLayout(mContext);
		  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		  params.addRule(RelativeLayout.BELOW, 3003); 
		  params.setMargins(0, marginSize, 0, 0);
		  commonButtonLayout.addView(mCheckBoxLayout, params);
		  
		  // The two drawable names in the background array are turned into ids at runtime and
		  // handed to CustomCheckBox, with entry 0 as the first state and entry 1 as the second.
		  if (checkBoxBtnBackgroundStr != null && checkBoxBtnHeightStr != null && checkBoxBtnWidthStr != null) {
			  int hiddenCheckBoxLeftBtnBackground = EfunResourceUtil.findDrawableIdByName(mContext,checkBoxBtnBackgroundStr[0]);
			  int hiddenCheckBoxRightBtnBackground = EfunResourceUtil.findDrawableIdByName(mContext,checkBoxBtnBackgroundStr[1]);
			  HiddenCheckBox = new CustomCheckBox(mContext,hiddenCheckBoxLeftBtnBackground,hiddenCheckBoxRightBtnBackground);
			  HiddenCheckBox.setId(3004);
			  checkBoxBtnHeight = getWidgetHeight(checkBoxBtnHeightStr[index]);
			  checkBoxBtnWidth = getWidgetWidth(checkBoxBtnHeight, checkBoxBtnWidthStr);
			  RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(checkBoxBtnWidth,checkBoxBtnHeight);
			
			  mCheckBoxLayout.addView(HiddenCheckBox, checkBoxParams);
		}
		  
		  // The tip label is always added to the checkbox row, even when no checkbox was created
		  // for it to sit beside.
		  TextView checkBoxTV = new TextView(mContext);
		  
		  checkBoxTV.setText(EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_platform_announcements_checkbox_tips_value"));
		  checkBoxTV.getPaint().setFakeBoldText(true);
		  checkBoxTV.setTextColor(Color.WHITE);
		  checkBoxTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		  if (!isPhone) {
			  checkBoxTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
		  }
		  
		  // RIGHT_OF 3004 places the label after the checkbox with a gap of half marginSize,
		  // vertically centred against it.
		  RelativeLayout.LayoutParams checkBoxTVParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		  checkBoxTVParams.addRule(RelativeLayout.RIGHT_OF, 3004);
		  checkBoxTVParams.setMargins(marginSize/2, 0, 0, 0);
		  checkBoxTVParams.addRule(RelativeLayout.CENTER_VERTICAL);
		  mCheckBoxLayout.addView(checkBoxTV, checkBoxTVParams);
	}
	

	public TextView getCloseIV() {
		return CloseIV;
	}

	public Button getDownBtn() {
		return downBtn;
	}

	/**
	 * Returns null when the checkbox attributes were not all supplied, so callers should check
	 * before attaching listeners.
	 */
	public CustomCheckBox getHiddenCheckBox() {
		return HiddenCheckBox;
	}
   
	public RelativeLayout getBodyLayout() {
		return bodyLayout;
	}

	public ImageView getLeftGameIV() {
		return leftGameIV;
	}

	public ImageView getRightGameIV() {
		return rightGameIV;
	}

	/**
	 * The centre image has its layout params set in init but is added to the tree only by
	 * setOneGameAnnouncements.
	 */
	public ImageView getCententGameIV() {
		return cententGameIV;
	}
	

	public TextView getContentTV() {
		return contentTV;
	}
	
	/**
	 * Adds the single centred game image to the body using the params prepared in init. It needs a
	 * view built from attributes, because bodyLayout is assigned only on that path, and it must be
	 * called at most once, because Android rejects adding a child that already has a parent.
	 */
	public void setOneGameAnnouncements(){
		bodyLayout.addView(cententGameIV);
	}
	
	/**
	 * Adds the two-game row to the body. It has the same preconditions as setOneGameAnnouncements:
	 * attributes must be present, and the call may be made only once per view.
	 */
	public void setTwoGameAnnouncements(){
		bodyLayout.addView(mbodyFirstLayout);
	}

}
