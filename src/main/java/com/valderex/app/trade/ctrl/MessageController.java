/*
 * Serves the system message endpoints: paged listing, marking as read, deletion, single lookup and
 * an unread count. Each handler takes what it needs from the request DTO and passes it to the
 * injected message service, then wraps the result in a RestResponse. The controller keeps no state
 * between calls.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.message.YzMessageDeleteReqDto;
import com.valderex.app.trade.dto.message.YzMessageDetailReqDto;
import com.valderex.app.trade.dto.message.YzMessagePageReqDto;
import com.valderex.app.trade.dto.message.YzMessagePageRespDto;
import com.valderex.app.trade.service.IMessageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 消息服务控制层
 */
@RestController
@Api(tags = "消息管理接口")
@RequestMapping("/v1/sys/message")
public class MessageController implements IMessageController {

    @Resource
    private IMessageService messageService;

    @Override
    @ResponseBody
    @ApiOperation(value = "消息分页查询")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public RestResponse queryMessagePage(@RequestBody YzMessagePageReqDto yzMessagePageReqDto) {
        YzMessagePageRespDto yzMessagePageRespDto = messageService.queryMessagePage(yzMessagePageReqDto);
        return new RestResponse<>(yzMessagePageRespDto);
    }

    @Override
    @ResponseBody
    @ApiOperation(value = "消息标记已读")
    @RequestMapping(value = "/sign", method = RequestMethod.POST)
    public RestResponse signMessage(@RequestBody YzMessageDeleteReqDto yzMessageDeleteReqDto) {
        // Only the id list is taken from the body, so the delete DTO type also serves marking as
        // read. The service's result is returned as the payload.
        return new RestResponse<>(messageService.signMessageByIds(yzMessageDeleteReqDto.getIds()));
    }

    @Override
    @ResponseBody
    @ApiOperation(value = "消息删除")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public RestResponse deleteMessage(@RequestBody YzMessageDeleteReqDto yzMessageDeleteReqDto) {
        // Passes the id list from the body to the service and returns whatever result the service
        // reports for the deletion.
        return new RestResponse<>(messageService.deleteMessageByIds(yzMessageDeleteReqDto.getIds()));
    }

    @Override
    @ResponseBody
    @ApiOperation(value = "查询消息")
    @RequestMapping(value = "/get", method = RequestMethod.POST)
    public RestResponse getMessageById(@RequestBody YzMessageDetailReqDto yzMessageDetailReqDto) {
        // Only the single id is passed on, not the whole DTO, and the service's message is
        // returned as the payload.
        return new RestResponse<>(messageService.getMessageById(yzMessageDetailReqDto.getId()));
    }

    @Override
    @ResponseBody
    @ApiOperation(value = "获取未读消息条数")
    @RequestMapping(value = "/getMessageNoReadCount", method = RequestMethod.POST)
    public RestResponse getMessageNoReadCount() {
        // Takes no request body at all, so the service alone decides which messages are counted as
        // unread.
        return new RestResponse<>(messageService.getMessageNoReadCount());
    }

}
