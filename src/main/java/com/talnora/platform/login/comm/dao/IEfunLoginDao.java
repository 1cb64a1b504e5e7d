package com.talnora.platform.login.comm.dao;

import com.talnora.core.exception.EfunException;

public interface IEfunLoginDao {
	/**
	 * efun登陆服务端交互
	 * @return
	 */
	public String efunLogin() throws EfunException;
	/**
	 * efun注册服务端交互
	 * @return
	 */
	public String efunRegister() throws EfunException;
	/**
	 * 第三方平台账号登陆（注册）服务端的交互
	 * @return
	 */
	public String efunThirdPlatLoginOrReg() throws EfunException;
	/**
	 * 第三方平台账号与efun账号绑定
	 * @return
	 */
	public String efunBind() throws EfunException;
	
	/**
	 * 绑定邮箱
	 * @return
	 */
	public String efunBindEmail() throws EfunException;
	
	/**
	 * 修改密码
	 * @return
	 */
	public String efunChangePwd() throws EfunException;
	
	/**
	 * 忘记密码
	 * @return
	 */
	public String efunForgetPwdByEmail() throws EfunException;
}
