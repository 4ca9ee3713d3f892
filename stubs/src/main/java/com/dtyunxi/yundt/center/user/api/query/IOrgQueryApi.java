package com.dtyunxi.yundt.center.user.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.query.OrgQueryDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.github.pagehelper.PageInfo;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the user centre's organisation query service.
 */
public interface IOrgQueryApi {

    ResponseDto<OrgEo> loadByOrgID(Long orgId);

    ResponseDto<OrgDto> loadDetailsById(Long orgId);

    ResponseDto<List<OrgEo>> queryListByIdS(List<Long> orgIds);

    ResponseDto<Collection<OrgEo>> queryListByUserId(Long userId);

    ResponseDto<List<OrgEo>> queryListByUserIdAndProp(Long userId, Integer prop);

    ResponseDto<List<OrgEo>> selectByOrgName(String orgName);

    ResponseDto<List<OrgEo>> selectList(OrgQueryDto queryDto);

    ResponseDto<List<OrgEo>> selectUserOrg(String socialCreditCode);

    ResponseDto<PageInfo<OrgEo>> queryPageOrg(Integer pageSize, Integer pageNum, OrgEo example);
}
