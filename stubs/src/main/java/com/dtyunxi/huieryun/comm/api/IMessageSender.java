package com.dtyunxi.huieryun.comm.api;

import com.dtyunxi.huieryun.comm.vo.CommonResult;
import com.dtyunxi.huieryun.comm.vo.MessageVo;

/**
 * Stand-in for the platform's message (SMS) sender.
 */
public interface IMessageSender {

    CommonResult<String> sendByEventCode(MessageVo messageVo, String eventCode);
}
