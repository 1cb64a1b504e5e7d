package com.talnora.platform.login.comm;

import static org.junit.Assert.assertEquals;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.bean.ListenerParameters;
import com.talnora.platform.login.comm.dao.impl.*;
import com.talnora.platform.login.comm.execute.*;
import com.talnora.stub.server.StubServer;
import com.talnora.test.JobBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class LoginLibraryTest extends JobBase {

	/**
	 * JUnit builds a new instance per test, so each test gets its own account name.
	 */
	final String name = "u" + System.nanoTime();

	@Before
	public void start() {
		// Starts the game activity that run() and dao() use as their context.
		game();
	}

	JSONObject run(final EfunCommand cmd) throws Exception {
		final String[] out = new String[1];
		cmd.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand c) {
				out[0] = c.getResponse();
			}
		});
		EfunCommandExecute.getInstance().asynExecute(main, cmd);
		await(new Check() {
			public boolean done() {
				return out[0] != null;
			}
		});
		return new JSONObject(out[0]);
	}

	JSONObject login(String pwd) throws Exception {
		return run(new EfunUserLoginCmd(main, name, pwd, "adv", "partner"));
	}

	JSONObject dao(EfunBaseLoginDao dao, String user, String plate, String id) throws Exception {
		ListenerParameters p = new ListenerParameters();
		p.setPreferredUrl(EfunResourceUtil.findStringByName(main, "efunLoginPreferredUrl"));
		p.setUserName(user);
		p.setPassword("pw-1");
		p.setThirdPlate(plate);
		p.setThirdPlateId(id);
		dao.setParameters(p);
		// A null plate selects efunRegister, and any plate selects efunBind with thirdPlateId.
		return new JSONObject(plate == null ? dao.efunRegister() : dao.efunBind());
	}

	String code(JSONObject json) {
		// optString returns "" when code is absent, so an assertion fails instead of throwing.
		return json.optString("code");
	}

	@Test // registered account logs in with the server's uid; wrong password gets 1004
	public void userLogin() throws Exception {
		String uid = dao(new EfunRegisterImpl(), name, null, null).getString("userid");
		assertEquals(uid, login("pw-1").getString("userid"));
		// The same account with a wrong password gets 1004.
		assertEquals("1004", code(login("bad")));
	}

	@Test // change password, then only the new one logs in
	public void changePassword() throws Exception {
		dao(new EfunRegisterImpl(), name, null, null);
		assertEquals("1000", code(run(new EfunChangePasswordCmd(main, name, "pw-1", "pw-2"))));
		assertEquals("1000", code(login("pw-2")));
		assertEquals("1004", code(login("pw-1")));
	}

	@Test // bind an email, then the forgotten-password request is answered for that email only
	public void bindEmailThenForgetPassword() throws Exception {
		dao(new EfunRegisterImpl(), name, null, null);
		assertEquals("1000", code(run(new EfunBindEmailCmd(main, name, "pw-1", "a@x.org"))));
		assertEquals("1000", code(run(new EfunForgetPasswordCmd(main, name, "a@x.org"))));
		// A forgotten-password request for an email other than the bound one gets 1005.
		assertEquals("1005", code(run(new EfunForgetPasswordCmd(main, name, "b@x.org"))));
	}

	@Test // third-party login gives the same uid again; after unbind a new one
	public void thirdLoginThenUnbind() throws Exception {
		JSONObject first = run(new EfunThirdPlatLoginOrRegCmd(main, name, "adv", "partner", "android", "fb"));
		JSONObject again = run(new EfunThirdPlatLoginOrRegCmd(main, name, "adv", "partner", "android", "fb"));
		// The repeated third-party login answers 1006 with the first uid.
		assertEquals("1006 " + first.getString("userid"), code(again) + " " + again.getString("userid"));
		assertEquals("1000", code(run(new EfunThirdAccountUnbindThirdAccountCmd(main, first.getString("userid"), name, "fb", "adv", "partner"))));
		// After unbinding, the same third-party id registers afresh and gets 1000.
		assertEquals("1000", code(run(new EfunThirdPlatLoginOrRegCmd(main, name, "adv", "partner", "android", "fb"))));
	}

	@Test // register, bind a third id to a new account (EfunBindImpl) and to an existing one (EfunBindImpl2)
	public void registerAndBind() throws Exception {
		assertEquals("1000", code(dao(new EfunRegisterImpl(), name, null, null)));
		// Registering the same name again gets 1003.
		assertEquals("1003", code(dao(new EfunRegisterImpl(), name, null, null)));
		// EfunBindImpl creates account name+"b" tied to google id name, and a later Google login
		// returns its uid.
		String bound = dao(new EfunBindImpl(), name + "b", "google", name).getString("userid");
		assertEquals(bound, run(new EfunThirdPlatLoginOrRegCmd(main, name, "", "", "android", "google")).getString("userid"));
		// EfunBindImpl2 ties fb id name to the existing account, so password and Facebook logins
		// share one uid.
		String uid = dao(new EfunBindImpl2(), name, "fb", name).getString("userid");
		assertEquals(uid, login("pw-1").getString("userid"));
		assertEquals(uid, run(new EfunThirdPlatLoginOrRegCmd(main, name, "", "", "android", "fb")).getString("userid"));
	}

	@Test // rules: empty account or password answers 1007 without a request; a dead preferred URL falls back to the spare one
	public void emptyInputAndSpareUrl() throws Exception {
		int before = StubServer.received.size();
		// Empty input gets 1007, and the unchanged request count shows no request was made.
		assertEquals("1007", code(run(new EfunUserLoginCmd(main, "", "pw", "", ""))));
		assertEquals(before, StubServer.received.size());
		EfunUserLoginCmd cmd = new EfunUserLoginCmd(main, name, "pw", "", "");
		// Port 1 is unreachable: with only the preferred URL dead the answer is 1001, and with
		// both dead it is 1010.
		cmd.setPreferredUrl("http://127.0.0.1:1/");
		assertEquals("1001", code(run(cmd)));
		cmd.setSparedUrl("http://127.0.0.1:1/");
		assertEquals("1010", code(run(cmd)));
	}
}
