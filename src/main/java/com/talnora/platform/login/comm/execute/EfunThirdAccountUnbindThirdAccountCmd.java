/*
 * Requests removal of the link between a user ID and a third-party platform account. The
 * constructor records the user ID, third-party ID, platform, advertiser and partner in the
 * inherited listenerParameters. execute runs the base step, then the dao's efunBind call, and
 * keeps its string result for getResponse.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.platform.login.comm.dao.impl.EfunThirdAccountUnbindThirdAccountImpl;

/**
 *
 *第三方账号解除绑定接口
 */

public class EfunThirdAccountUnbindThirdAccountCmd extends EfunBaseCmd{


    private static final long serialVersionUID = 1L;
    private String mResponse;


    /**
     *
     * @param mContext android上下文
     * @param efunUserId 用户ID
     * @param thirdPlateId 第三方平台用户ID
     * @param thirdPlate 第三方平台
     * @param advertiser 广告主
     * @param partner 广告来源
     */
    public EfunThirdAccountUnbindThirdAccountCmd(Context mContext,String efunUserId, String thirdPlateId,String thirdPlate,String advertiser,String partner) {
        super(mContext, new EfunThirdAccountUnbindThirdAccountImpl());
        listenerParameters.setThirdPlateId(thirdPlateId);
        listenerParameters.setThirdPlate(thirdPlate);
        listenerParameters.setEfunUserId(efunUserId);
        listenerParameters.setAdvertisersName(advertiser);
        listenerParameters.setPartner(partner);
    }
    @Override
    public String getResponse() {
        // Null until execute has returned normally, so callers should read it only after a
        // successful execute.
        return mResponse;
    }

    @Override
    public void execute()throws Exception {
        super.execute();
        mResponse=dao.efunBind();
    }
}
