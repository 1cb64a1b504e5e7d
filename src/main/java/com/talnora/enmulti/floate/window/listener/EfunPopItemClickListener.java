/*
 * Receives the function bean of a clicked pop-up item.
 */
package com.talnora.enmulti.floate.window.listener;

import com.talnora.enmulti.floate.window.bean.FunctionBean;

public interface EfunPopItemClickListener {
	void itemClicked(FunctionBean bean);
}
