/*
 * Backs the trade app's user-facing base features: menu resource trees, mobile and password
 * checks, user lookup by social credit code, and the user's saved common operations. Each
 * user-scoped method first reads the requesting user id from ServiceContext through getUserId,
 * which throws when nobody is logged in. Both resource trees are built by fetching the user's flat
 * resource list once, then recursively attaching the entries whose parentId, as a string, equals a
 * node's id. Saving common operations inserts new entries first and then deletes relations, and
 * deletions are limited to relation ids the current user owns.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.IResourceApi;
import com.dtyunxi.yundt.center.user.api.IUserApi;
import com.dtyunxi.yundt.center.user.api.query.IApplicationQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IResourceQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.request.UserInfoReqDto;
import com.dtyunxi.yundt.center.user.eo.ApplicationEo;
import com.dtyunxi.yundt.center.user.eo.ResourceEo;
import com.dtyunxi.yundt.center.user.eo.UserCommResEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.common.UserComOperationDto;
import com.valderex.app.trade.dto.common.UserComOperationReqDto;
import com.valderex.app.trade.dto.common.UserPasswordUpdateReqDto;
import com.valderex.app.trade.dto.common.UserResourceReqDto;
import com.valderex.app.trade.dto.common.UserResourceTreeResp;
import com.valderex.app.trade.service.IBaseService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * base服务类
 */
@Service
public class BaseServiceImpl implements IBaseService {

    @Autowired
    private IResourceQueryApi resourceQueryApi;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    @Autowired
    private IApplicationQueryApi applicationQueryApi;

    @Autowired
    private IResourceApi resourceApi;

    /**
     * Returns a one-element list holding a synthetic root node whose descendants are the user's
     * resources under the requested parent, or an empty list when the API returns no data.
     */
    @Override
    public List<UserResourceTreeResp> queryUserResourceTree(UserResourceReqDto userResourceReqDto) {
        List<UserResourceTreeResp> respList;
        Long userId = getUserId();
        ResponseDto<List<ResourceEo>> dto =
            resourceQueryApi.queryListByUserId(userId, userResourceReqDto.getParentId());
        respList = Lists.newArrayList();
        if (dto.getData() != null) {
            List<ResourceEo> listEo = dto.getData();
            UserResourceTreeResp respDto = new UserResourceTreeResp();
            // The root id must be a string so the recursive matcher can compare it with
            // String.valueOf(parentId). A null parent id maps to "0", so for parentId 5 the root
            // id is "5" and resources with parentId 5 become its children.
            respDto.setId(userResourceReqDto.getParentId() != null ? userResourceReqDto.getParentId().toString() : "0");
            getUserResourceTree(listEo, respDto);
            respList.add(respDto);
        }
        return respList;
    }

    /**
     * Scans the whole list for each node, so building a tree of n resources costs about n²
     * comparisons. Each matching resource becomes a child and is expanded in turn.
     */
    private void getUserResourceTree(List<ResourceEo> list, UserResourceTreeResp dto) {
        List<UserResourceTreeResp> children = Lists.newArrayList();
        for (ResourceEo eo : list) {
            // A resource with a null parentId gives "null" here, which never equals a node id, so
            // it is left out of the tree.
            if (dto.getId().equals(String.valueOf(eo.getParentId()))) {
                UserResourceTreeResp treeDto = new UserResourceTreeResp();
                treeDto.setName(eo.getName());
                treeDto.setId(eo.getId().toString());
                treeDto.setParentId(eo.getParentId().toString());
                treeDto.setKey(eo.getRouteUrl());
                treeDto.setIcon(eo.getIcon());
                treeDto.setResType(eo.getResType());
                children.add(treeDto);
                getUserResourceTree(list, treeDto);
            }
        }
        // Leaves keep child unset rather than receiving an empty list.
        if (children.size() > 0) {
            dto.setChild(children);
        }
    }

    /**
     * A blank mobile throws error code 200. A registered mobile counts only when the stored phone
     * matches exactly and the user is linked to the "seller" application.
     */
    @Override
    public boolean checkMobileExist(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            throw new CommonBusinessRuntimeException(String.valueOf(200), "手机号不能为空");
        }
        UserEo data = userQueryApi.queryByMobile(null, mobile).getData();
        if (data != null && mobile.equals(data.getPhone())) {
            // 判断当前账号是否有交易权限
            ApplicationEo applicationEo = applicationQueryApi.queryEo("seller").getData();
            if (applicationEo == null) {
                // A missing seller application is a setup error (code 500), not a false result.
                throw new CommonBusinessRuntimeException(String.valueOf(500), "未初始化交易应用");
            }
            Boolean isExitst = userQueryApi.checkUserAppRelation(data.getId(), applicationEo.getId()).getData();
            return isExitst;
        } else {
            return false;
        }
    }

    @Override
    public Void updatePasswordByPhone(String phone, String password) {
        ResponseDto<Void> resp = userApi.updatePasswordByPhone(null, phone, password);
        return resp == null ? null : resp.getData();
    }

    @Override
    public boolean checkUserPwd(String userName, String newpassword) {
        ResponseDto<Boolean> resp = userQueryApi.checkPassWord(userName, newpassword);
        // Treats a null response or null data as a failed password check.
        return resp == null || resp.getData() == null ? false : resp.getData();
    }

    @Override
    public Void updatePassword(UserPasswordUpdateReqDto pwdUpdateDto) {
        // The password is changed by user name within the tenant given in the request.
        ResponseDto<Void> resp = userApi.updatePasswordByUserName(pwdUpdateDto.getUserName(), pwdUpdateDto.getNewpassword(), pwdUpdateDto.getTenantId());
        return resp == null ? null : resp.getData();
    }

    @Override
    public UserEo selectUserBySocialCode(String socialCreditCode, Integer registType) {
        // The user is looked up by registration type together with social credit code.
        UserInfoReqDto dto = new UserInfoReqDto();
        dto.setRegistType(registType);
        dto.setSocialCreditCode(socialCreditCode);
        UserEo userEo = userQueryApi.loadUserInfo(dto).getData();
        return userEo;
    }

    /**
     * Always builds from root "0", so it covers the user's full resource tree, but only with
     * resources marked as in use.
     */
    @Override
    public List<UserResourceTreeResp> queryUserComOperationResourceTree() {
        List<UserResourceTreeResp> respList;
        Long userId = getUserId();
        ResponseDto<List<ResourceEo>> dto =
                resourceQueryApi.queryListByUserId(userId,null);
        respList = Lists.newArrayList();
        if (dto.getData() != null) {
            List<ResourceEo> listEo = dto.getData();
            UserResourceTreeResp respDto = new UserResourceTreeResp();
            respDto.setId("0");
            getCommOperationResourceTree(listEo, respDto);
            respList.add(respDto);
        }
        return respList;
    }

    @Override
    public void addUserComOperation(UserComOperationReqDto operationReqDto) {
        Long userId = getUserId();
        List<UserComOperationDto> operationDtos =
                operationReqDto.getOperationDtos();
        // 保存
        if (CollectionUtils.isNotEmpty(operationDtos)) {
            // Each entry copies same-named properties from the DTO, then gets the current user's
            // id and takes its icon from usedIcon. Setting userId after the copy keeps the DTO
            // from choosing another user.
            List<UserCommResEo> userCommResEoList = new ArrayList<>(operationDtos.size());
            UserCommResEo userCommResEo = null;
            for (UserComOperationDto operationDto : operationDtos) {
                userCommResEo = new UserCommResEo();
                BeanUtils.copyProperties(operationDto, userCommResEo);
                userCommResEo.setUserId(userId);
                userCommResEo.setIcon(operationDto.getUsedIcon());
                userCommResEoList.add(userCommResEo);
            }
            resourceApi.addUserCommRes(userCommResEoList);
        }
        // 删除
        List<Long> relationIds = operationReqDto.getRelationIds();
        // Deletion runs after saving and only for relation ids the user owns. If none survive the
        // filter, the delete API is not called.
        if (CollectionUtils.isNotEmpty(relationIds)) {
            List<Long> userRelationIds = filterUserRelationIds(userId, relationIds);
            if (CollectionUtils.isNotEmpty(userRelationIds)) {
                resourceApi.delUserCommRes(userRelationIds);
            }
        }
    }

    /**
     * Returns null rather than an empty list when the user has no saved operations.
     */
    @Override
    public List<UserComOperationDto> getUserSelectOperation() {
        Long userId = getUserId();
        List<UserCommResEo> data = resourceQueryApi.selectCommResByUserId(userId).getData();
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        List<UserComOperationDto> userComOperationDtoList = new ArrayList<>(data.size());
        UserComOperationDto userComOperationDto = null;
        for (UserCommResEo userCommResEo : data) {
            userComOperationDto = new UserComOperationDto();
            BeanUtils.copyProperties(userCommResEo, userComOperationDto);
            // relationId carries the record id, the same id that deletion requests send back and
            // filterUserRelationIds checks against.
            userComOperationDto.setRelationId(userCommResEo.getId());
            userComOperationDto.setUsedIcon(userCommResEo.getIcon());
            userComOperationDtoList.add(userComOperationDto);
        }
        return userComOperationDtoList;
    }


    /**
     * Works like getUserResourceTree but keeps only resources with isUsed equal to 1. A skipped
     * resource's descendants are dropped too, since recursion only continues through included
     * nodes. Each node also carries restUrl and usedIcon.
     */
    private void getCommOperationResourceTree(List<ResourceEo> list, UserResourceTreeResp dto) {
        List<UserResourceTreeResp> children = Lists.newArrayList();
        for (ResourceEo eo : list) {
            if (dto.getId().equals(String.valueOf(eo.getParentId()))) {
                if (eo.getIsUsed().equals(new Integer(1))) {
                    UserResourceTreeResp treeDto = new UserResourceTreeResp();
                    treeDto.setName(eo.getName());
                    treeDto.setId(eo.getId().toString());
                    treeDto.setParentId(eo.getParentId().toString());
                    treeDto.setKey(eo.getRouteUrl());
                    treeDto.setIcon(eo.getIcon());
                    treeDto.setResType(eo.getResType());
                    treeDto.setRestUrl(eo.getRestUrl());
                    treeDto.setUsedIcon(eo.getUsedIcon());
                    children.add(treeDto);
                    getCommOperationResourceTree(list, treeDto);
                }
            }
        }
        if (children.size() > 0) {
            dto.setChild(children);
        }
    }

    /**
     * 只保留属于当前用户的常用操作关系id
     */
    private List<Long> filterUserRelationIds(Long userId, List<Long> relationIds) {
        // Collects the ids of the user's saved relations and keeps only requested ids found among
        // them. For example, if the user owns [10, 11] and the request holds [11, 12, null], the
        // result is [11].
        List<UserCommResEo> userCommResList = resourceQueryApi.selectCommResByUserId(userId).getData();
        List<Long> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(userCommResList)) {
            // A user with no saved relations gets an empty list, so nothing is deleted.
            return result;
        }
        List<Long> ownedIds = new ArrayList<>(userCommResList.size());
        for (UserCommResEo userCommResEo : userCommResList) {
            ownedIds.add(userCommResEo.getId());
        }
        for (Long relationId : relationIds) {
            if (relationId != null && ownedIds.contains(relationId)) {
                result.add(relationId);
            }
        }
        return result;
    }

    /**
     * 获取用户id
     */
    private Long getUserId() {
        // 获取用户id
        Long userId = ServiceContext.getContext().getRequestUserId();
        // Every user-scoped method depends on this check, so a request without a logged-in user
        // fails with code 500 before any remote call.
        if (userId == null) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "获取用户信息错误，当前用户未登陆");
        }
        return userId;
    }

}
