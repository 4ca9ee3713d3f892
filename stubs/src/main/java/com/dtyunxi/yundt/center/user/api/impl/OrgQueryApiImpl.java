package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.query.OrgQueryDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.github.pagehelper.PageInfo;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the user centre's organisation query service, answering from UserCenterStore.
 */
public class OrgQueryApiImpl implements IOrgQueryApi {

    private final UserCenterStore store;

    public OrgQueryApiImpl(UserCenterStore store) {
        this.store = store;
    }

    private List<OrgEo> find(Predicate<OrgEo> filter) {
        return store.orgs.values().stream().filter(filter).sorted(Comparator.comparing(OrgEo::getId))
                .map(UserCenterStore::copy).collect(Collectors.toList());
    }

    @Override
    public ResponseDto<OrgEo> loadByOrgID(Long orgId) {
        return ResponseDto.success(UserCenterStore.copy(orgId == null ? null : store.orgs.get(orgId)));
    }

    @Override
    public ResponseDto<OrgDto> loadDetailsById(Long orgId) {
        OrgEo eo = orgId == null ? null : store.orgs.get(orgId);
        if (eo == null) {
            return ResponseDto.success(null);
        }
        OrgDto dto = new OrgDto();
        BeanUtils.copyProperties(eo, dto);
        dto.setUserList(store.userOrgs.stream().filter(r -> orgId.equals(r.getOrgId()))
                .map(r -> UserCenterStore.copy(store.users.get(r.getUserId()))).filter(Objects::nonNull)
                .distinct().collect(Collectors.toList()));
        return ResponseDto.success(dto);
    }

    @Override
    public ResponseDto<List<OrgEo>> queryListByIdS(List<Long> orgIds) {
        return ResponseDto.success(find(o -> orgIds != null && orgIds.contains(o.getId())));
    }

    @Override
    public ResponseDto<Collection<OrgEo>> queryListByUserId(Long userId) {
        return ResponseDto.success(find(o -> store.userOrgs.stream()
                .anyMatch(r -> r.getUserId().equals(userId) && r.getOrgId().equals(o.getId()))));
    }

    @Override
    public ResponseDto<List<OrgEo>> queryListByUserIdAndProp(Long userId, Integer prop) {
        return ResponseDto.success(find(o -> store.userOrgs.stream().anyMatch(r -> r.getUserId().equals(userId)
                && r.getOrgId().equals(o.getId()) && (prop == null || prop.equals(r.getProp())))));
    }

    @Override
    public ResponseDto<List<OrgEo>> selectByOrgName(String orgName) {
        return ResponseDto.success(find(o -> orgName != null && orgName.equals(o.getFullName())));
    }

    @Override
    public ResponseDto<List<OrgEo>> selectList(OrgQueryDto queryDto) {
        return ResponseDto.success(find(o -> UserCenterStore.matches(queryDto, o)));
    }

    @Override
    public ResponseDto<List<OrgEo>> selectUserOrg(String socialCreditCode) {
        return ResponseDto.success(find(o -> socialCreditCode != null && socialCreditCode.equals(o.getSocialCreditCode())));
    }

    @Override
    public ResponseDto<PageInfo<OrgEo>> queryPageOrg(Integer pageSize, Integer pageNum, OrgEo example) {
        return ResponseDto.success(PageData.of(find(o -> example == null || UserCenterStore.matches(example, o)), pageNum, pageSize));
    }
}
