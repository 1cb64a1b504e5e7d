/*
 * Builds a title bar from custom XML attributes: an inner RelativeLayout holding three TextViews
 * for a left, right and center slot. Each attribute names a resource: heights come from string
 * arrays, indexed by the inherited index field, and widths come from strings that getWidgetWidth
 * turns into pixels together with the computed height. The attributes are read only when the view
 * is inflated with an AttributeSet. Callers reach the left and right slots through getLeftView and
 * getRightView.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;

public class BaseTitleView extends BaseRelativeLayout {
    /**
     * The left slot is a TextView, not an image view; it shows a back or menu label over a
     * background resource.
     */
    protected TextView leftIV;
    protected TextView centerTV,rightTV;

    public BaseTitleView(Context context) {
        super(context);
        init(null);
    }

    public BaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Reads every attribute first and then adds views. The outer bar is sized by its own
     * attributes, and each slot is placed only when its attributes are complete. The right and
     * center slots each have two mutually exclusive modes: a sized background, or plain text.
     */
    @SuppressLint("ResourceAsColor")
	private void init(AttributeSet attrs) {
        RelativeLayout titleLayout=new RelativeLayout(mContext);
        leftIV=new TextView(mContext);
        rightTV=new TextView(mContext);
        centerTV=new TextView(mContext);
        int resId;
        String[] layoutHeight=null;
        String layoutWidth=null;
        // -2 means "attribute absent". getAttributeResourceValue returns the default 0 when the
        // attribute is missing, and a resource id is copied only when it is non-zero.
        int layoutBgResId=-2;
        String[] layoutMargins=null;

        int leftResId=-2;
        String[] leftHeight=null;
        String leftWidth=null;

        int rightResId=-2;
        String[] rightHeight=null;
        String rightWidth=null;
        int rightResStringId=-2;

        int centerResId=-2;
        String[] centerHeight=null;
        String centerWidth=null;
        int centerResStringId=-2;
        // Views built in code stop here, so the title layout is never added. The getters then
        // return the three TextViews, which are never attached.
        if (attrs==null){// 代码创建：没有布局属性
            return;
        }

        // Heights are string arrays so that one entry can be chosen by the inherited index rather
        // than read as a single value.
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutParamsHeight",0);
        if (resId!=0){
            layoutHeight=mContext.getResources().getStringArray(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutParamsWidth",0);
        if (resId!=0){
            layoutWidth=mContext.getResources().getString(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutBackground",0);
        if (resId!=0){
            layoutBgResId=resId;
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutMargins",0);
        if (resId!=0){
            layoutMargins=mContext.getResources().getStringArray(resId);
        }
        RelativeLayout.LayoutParams prams=null;
        // Both height and width must be present; otherwise prams stays null.
        if (layoutHeight!=null && layoutWidth!=null){
            // A width of "-1" matches MATCH_PARENT's value, so the bar spans the parent. Any other
            // width is derived from the resolved height.
            if (layoutWidth.equals("-1")){
                prams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getWidgetHeight(layoutHeight[index]));
            }else{
                int layoutHeights=getWidgetHeight(layoutHeight[index]);
                int layoutWidths=getWidgetWidth(layoutHeights,layoutWidth);
                prams=new RelativeLayout.LayoutParams(layoutWidths,layoutHeights);
            }
        }
        if (layoutBgResId!=-2){
            titleLayout.setBackgroundResource(layoutBgResId);
        }
        // Margins apply only when layout params were built. If either size attribute is missing,
        // any margin attribute is ignored.
        if (prams!=null && layoutMargins!=null){
            Integer[] margins=new Integer[4];
            // Each of the four array entries must parse as an integer and is scaled by marginSize.
            // For example, {"1","0","1","0"} with a marginSize of 10 gives left 10, top 0, right
            // 10, bottom 0. Non-numeric entries throw NumberFormatException, and fewer than four
            // entries throw an index error.
            margins[0]=Integer.parseInt(layoutMargins[0])*marginSize;
            margins[1]=Integer.parseInt(layoutMargins[1])*marginSize;
            margins[2]=Integer.parseInt(layoutMargins[2])*marginSize;
            margins[3]=Integer.parseInt(layoutMargins[3])*marginSize;
            prams.setMargins(margins[0],margins[1],margins[2],margins[3]);
        }
        // The bar is attached before its children; the slots are added to titleLayout below.
        addView(titleLayout,prams);
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleLeftHeight",0);
        if(resId!=0){
            leftHeight=mContext.getResources().getStringArray(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleLeftWidth",0);
        if (resId!=0){
            leftWidth=mContext.getResources().getString(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleLeftBackground",0);
        if (resId!=0){
            leftResId=resId;
        }

        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleRightHeight",0);
        if(resId!=0){
            rightHeight=mContext.getResources().getStringArray(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleRightWidth",0);
        if (resId!=0){
            rightWidth=mContext.getResources().getString(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleRightBackground",0);
        if (resId!=0){
            rightResId=resId;
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleRightText",0);
        if (resId!=0){
            rightResStringId=resId;
        }

        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleCenterHeight",0);
        if(resId!=0){
            centerHeight=mContext.getResources().getStringArray(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleCenterWidth",0);
        if (resId!=0){
            centerWidth=mContext.getResources().getString(resId);
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleCenterBackground",0);
        if (resId!=0){
            centerResId=resId;
        }
        resId=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultititleCenterText",0);
        if (resId!=0){
            centerResStringId=resId;
        }

        // The left slot appears only when its background, height and width are all set; any one
        // missing leaves it out entirely.
        if (leftResId!=-2 && leftHeight!=null && leftWidth!=null){
            leftIV.setBackgroundResource(leftResId);
            // The label depends on the hosting context: the menu string inside
            // EfunPlatformMainActivity, and the back string anywhere else.
            leftIV.setText(EfunResourceUtil.findStringByName(mContext, mContext instanceof EfunPlatformMainActivity ? "efun_platform_en_multi_title_menu_value" : "efun_platform_en_multi_title_back_value"));
            leftIV.setGravity(Gravity.CENTER);
            leftIV.setTextColor(Color.WHITE);
            leftIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int height=getWidgetHeight(leftHeight[index]);
            int width=getWidgetWidth(height,leftWidth);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMargins(marginSize,0,0,0);
            titleLayout.addView(leftIV,params);
        }

        // Background mode wins. When a background and both sizes are set, any right text attribute
        // is ignored and no text is set.
        if (rightResId!=-2 && rightHeight!=null && rightWidth!=null){
            rightTV.setBackgroundResource(rightResId);
            int height=getWidgetHeight(rightHeight[index]);
            int width=getWidgetWidth(height,rightWidth);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0,0,marginSize,0);
            titleLayout.addView(rightTV,params);
        }else if (rightResStringId!=-2){
            rightTV.setText(rightResStringId);
            rightTV.getPaint().setFakeBoldText(true);
            rightTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,"efun_platform_en_multi_bg")));
            rightTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (!isPhone){
                rightTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0,0,marginSize,0);
            titleLayout.addView(rightTV,params);
        }

        // The center slot follows the same two modes, but it is centered both ways and has no
        // margin.
        if (centerResId!=-2 && centerHeight!=null && centerWidth!=null){
            centerTV.setBackgroundResource(centerResId);
            // When getTortStatue() is true, the configured background is replaced by a drawable
            // looked up by name, so the earlier setBackgroundResource only holds otherwise.
            if (EfunPlatformMainActivity.getTortStatue()) {
				centerTV.setBackgroundDrawable(mContext.getResources()
						.getDrawable(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_logo_untort")));
			}
            int height=getWidgetHeight(centerHeight[index]);
            int width=getWidgetWidth(height,centerWidth);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleLayout.addView(centerTV,params);
        }else if (centerResStringId!=-2){
            centerTV.setText(centerResStringId);
            centerTV.getPaint().setFakeBoldText(true);
            centerTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,"efun_platform_en_multi_bg")));
			centerTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			if (!isPhone){
				centerTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleLayout.addView(centerTV,params);
        }
    }

    /**
     * This is never null, but the view is part of the layout only when the left slot's attributes
     * were complete.
     */
    public View getLeftView(){
        return leftIV;
    }

    /**
     * This is never null either. The right view is attached only when one of its two modes
     * applied.
     */
    public View getRightView(){
        return rightTV;
    }
}
