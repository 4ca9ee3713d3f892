/*
 * Provides shared account endpoints: token-to-tenant decoding, the user resource tree, password
 * reset and change, and the user's common operations. Password reset takes two calls in order.
 * sendValidateCode checks that the phone is registered, generates a four-digit code and sends it
 * by SMS, and only after a successful send stores it in an in-memory map keyed by phone.
 * forgetPassword then consumes that map entry before resetting the password through the base
 * service. Expected failures return result code -1 with a message instead of throwing.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.huieryun.comm.api.IMessageSender;
import com.dtyunxi.huieryun.comm.vo.CommonResult;
import com.dtyunxi.huieryun.comm.vo.MessageVo;
import com.dtyunxi.huieryun.identity.auth.api.AuthTokenUtil;
import com.dtyunxi.huieryun.identity.vo.LoginVo;
import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.common.AuthReverseReqDto;
import com.valderex.app.trade.dto.common.AuthReverseRespDto;
import com.valderex.app.trade.dto.common.UserComOperationDto;
import com.valderex.app.trade.dto.common.UserComOperationReqDto;
import com.valderex.app.trade.dto.common.UserPasswordForgetReqDto;
import com.valderex.app.trade.dto.common.UserPasswordUpdateReqDto;
import com.valderex.app.trade.dto.common.UserResourceReqDto;
import com.valderex.app.trade.dto.common.UserResourceTreeResp;
import com.valderex.app.trade.dto.common.UserValidCodeSendReqDto;
import com.valderex.app.trade.service.IBaseService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @description: 公用接口
 */
@RestController
@Api(tags = "公用接口")
@RequestMapping(value = "/v1/valderex/trade/common")
public class BaseController implements IBaseController {

    /**
     * Logs the failed-send result in sendValidateCode.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BaseController.class);

    @Autowired
    private IBaseService baseService;

    /**
     * Pending verification codes by phone number, held only in this bean's memory and shared by
     * concurrent requests. A later send for the same phone replaces the entry, and forgetPassword
     * removes it.
     */
    private ConcurrentMap<String, String> phoneValidateCodeMap = new ConcurrentHashMap<String, String>();

    @Autowired
    private IMessageSender messageSender;

    /**
     * 反解析auth,获取租户id
     *
     * @param auth
     * @return
     */
    @ResponseBody
    @ApiOperation("auth反解析出租户ID")
    @RequestMapping(value = "/auth/reverse", method = RequestMethod.POST)
    @Override
    public RestResponse authReverse(@RequestBody AuthReverseReqDto auth) {
        // A token that cannot be decoded yields a null LoginVo, which is answered with a -1 error
        // instead of a tenant id.
        LoginVo loginVo = AuthTokenUtil.decodeToken(auth.getAuth());
        if (loginVo == null) {
            return new RestResponse(-1, "反解析auth失败!");
        }
        return new RestResponse(new AuthReverseRespDto(String.valueOf(loginVo.getTenantId())));
    }

    /**
     * 获取用户所属资源
     */
    @ResponseBody
    @ApiOperation("获取用户所属资源")
    @RequestMapping(value = "/userresource", method = RequestMethod.POST)
    @Override
    public RestResponse getUserResourceTree(@RequestBody UserResourceReqDto userResourceReqDto) {

        List<UserResourceTreeResp> treeRespDtos = baseService.queryUserResourceTree(userResourceReqDto);

        return new RestResponse(treeRespDtos);
    }

    /**
     * 发送验证码
     */
    @ResponseBody
    @ApiOperation("发送验证码短信")
    @RequestMapping(value = "/validateCode/send", method = RequestMethod.POST)
    @Override
    public RestResponse sendValidateCode(@RequestBody  UserValidCodeSendReqDto phone) {
    	// Codes are sent only to phone numbers the service reports as registered.
    	boolean exist = baseService.checkMobileExist(phone.getPhone());
    	if(!exist){
    		return new RestResponse(-1, "该手机号未被注册");
    	}
        Random rd = new SecureRandom();
        // nextInt(9000) yields 0 to 8999, and adding 1000 gives 1000 to 9999, so the code always
        // has four digits. For example, 0 becomes "1000" and 8999 becomes "9999".
        String randomValidateCode = String.valueOf(rd.nextInt(9000) + 1000);
        CommonResult<String> result = sendMsg(randomValidateCode,phone.getPhone());
        //判断发送验证码短信是否成功，成功返回success，失败返回失败提示。
        if (null != result && result.getSuccess()) {
            // The code is stored only after the SMS send reports success, so a failed send leaves
            // any earlier code for this phone in place.
            phoneValidateCodeMap.put(phone.getPhone(),randomValidateCode);
            return RestResponse.SUCCESS;
        }else{
            // A null result from the sender is logged as null, not dereferenced.
            LOGGER.info("valderex global send validate code failed,result:{}", result == null ? null : result.getData());
        }
        return new RestResponse(-1, "验证码发送失败!");
    }

    /**
     * Builds the SMS message: the target is the phone number, the code fills the "{code}"
     * placeholder, and the message is dispatched through the sender under the VERIFICATION_CODE
     * event code.
     */
    public CommonResult<String> sendMsg(String randomValidateCode,String phone){
        MessageVo smsMessageVo = new MessageVo();
        smsMessageVo.setTaget(phone);
        smsMessageVo.addValue("{code}",randomValidateCode);
        smsMessageVo.setSendUserName("admin");
        CommonResult<String> result = messageSender.sendByEventCode(smsMessageVo, "VERIFICATION_CODE");
        return result;
    }

    /**
     * 忘记用户密码,校验验证码后按手机号重置密码
     */
    @ResponseBody
    @ApiOperation("忘记用户密码")
    @RequestMapping(value = "/validateCode/pwdforget", method = RequestMethod.POST)
    @Override
    public RestResponse forgetPassword(@RequestBody UserPasswordForgetReqDto pwdForgetDto) {
        // The passwords are compared before the map is read, so mismatched input does not use up a
        // pending code.
        if (!samePwd(pwdForgetDto.getPassword(), pwdForgetDto.getConfirmpassword())) {
            return new  RestResponse(-1, "密码和确认密码不一致!");
        }
        String validateCode = phoneValidateCodeMap.get(pwdForgetDto.getPhone());
        if (StringUtils.isBlank(validateCode)){
            return new  RestResponse(-1, "获取不到验证码,请重新发送验证码!");
        }
        //移除key
        if (!phoneValidateCodeMap.remove(pwdForgetDto.getPhone(), validateCode)) {
            return new  RestResponse(-1, "获取不到验证码,请重新发送验证码!");
        }
        // A null code from the client makes equalsIgnoreCase return false, so it is reported as an
        // incorrect code.
        if (!validateCode.equalsIgnoreCase(pwdForgetDto.getValidateCode())){
            return new  RestResponse(-1, "验证码输入不正确!");
        }
        return new RestResponse(baseService.updatePasswordByPhone(pwdForgetDto.getPhone(),pwdForgetDto.getPassword()));
    }

    private boolean samePwd(String password,String newpassword){
        // A null first argument never counts as a match, so samePwd(null, null) is false.
        return password != null && password.equals(newpassword);
    }

    /**
     * 更新用户密码
     */
    @ResponseBody
    @ApiOperation("更新用户密码")
    @RequestMapping(value = "/password/update", method = RequestMethod.POST)
    @Override
    public RestResponse updatePassword(@RequestBody UserPasswordUpdateReqDto pwdUpdateDto) {
        // The checks run in order: confirmation match, new password differs from current, then
        // current password verified by the service. Only the last check needs the service.
        if (!samePwd(pwdUpdateDto.getNewpassword(), pwdUpdateDto.getConfirmpassword())) {
            return new RestResponse(-1, "新密码两次输入不一致!");
        }
        // If the current password is null, samePwd is false here, so the request moves on to
        // checkUserPwd.
        if(samePwd(pwdUpdateDto.getPassword(), pwdUpdateDto.getNewpassword())) {
            return new RestResponse(-1, "新密码不能与当前密码一致!");
        }
        if(!baseService.checkUserPwd(pwdUpdateDto.getUserName(), pwdUpdateDto.getPassword())) {
            return new RestResponse(-1, "当前密码不正确!");
        }
        return new RestResponse(baseService.updatePassword(pwdUpdateDto));
    }

    /**
     * 获取当前登录用户所有的常用操作
     */
    @ResponseBody
    @ApiOperation("获取当前登录用户所有的常用操作")
    @RequestMapping(value = "/all/Operation", method = RequestMethod.GET)
    @Override
    public RestResponse getUserAllCommonOperation(){
        //获取当前登录用户所有常用操作
        List<UserResourceTreeResp> userResourceTreeResps = baseService.queryUserComOperationResourceTree();
        return new RestResponse(userResourceTreeResps);
    }

    /**
     * 保存用户常用操作
     */
    @ResponseBody
    @ApiOperation("保存用户常用操作")
    @RequestMapping(value = "/Operation/save", method = RequestMethod.POST)
    @Override
    public RestResponse saveUserCommonOperation(@RequestBody UserComOperationReqDto comOperationReqDto){
        //保存用户常用操作
        baseService.addUserComOperation(comOperationReqDto);
        // Returns the shared SUCCESS response whatever the service did, because any failure would
        // have to surface as an exception.
        return RestResponse.SUCCESS;
    }

    /**
     * 获取当前登录用户选中的常用操作
     */
    @ResponseBody
    @ApiOperation("获取当前登录用户已选择的常用操作")
    @RequestMapping(value = "/select/Operation", method = RequestMethod.GET)
    @Override
    public RestResponse queryUserComOperation(){
        //获取当前登录用户已选择的常用操作
        List<UserComOperationDto> userSelectOperation = baseService.getUserSelectOperation();
        return new RestResponse(userSelectOperation);
    }

}
