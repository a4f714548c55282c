package com.zaltevel.listener;

import com.zaltevel.model.HTBaseEntity;

/**
 * SDK结果回调：10/11 登录，20/21 切换账号，30/31 支付，40 渠道退出，41 游戏自带退出
 */
public interface HTProxyListener {
	void onCallBack(int code, HTBaseEntity data);
}
