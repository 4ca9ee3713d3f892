/*
 * Declares five endpoint methods returning RestResponse. signMessage and deleteMessage share
 * YzMessageDeleteReqDto, and the unread count takes no arguments.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.message.YzMessageDeleteReqDto;
import com.valderex.app.trade.dto.message.YzMessageDetailReqDto;
import com.valderex.app.trade.dto.message.YzMessagePageReqDto;

/**
 * 消息管理接口
 */
public interface IMessageController {

    RestResponse queryMessagePage(YzMessagePageReqDto yzMessagePageReqDto);

    /**
     * Takes the delete DTO type, so any change to YzMessageDeleteReqDto also changes the input of
     * this method.
     */
    RestResponse signMessage(YzMessageDeleteReqDto yzMessageDeleteReqDto);

    RestResponse deleteMessage(YzMessageDeleteReqDto yzMessageDeleteReqDto);

    RestResponse getMessageById(YzMessageDetailReqDto yzMessageDetailReqDto);

    RestResponse getMessageNoReadCount();
}
