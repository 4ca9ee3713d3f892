/*
 * Thin Spring service that forwards area lookups to the remote area API and unwraps the payload
 * from each ResponseDto. The three list methods return getData() as it comes back, without
 * checking the result code. The address lookup is the only method that checks the result and
 * substitutes a fallback value.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.log.LoggerFactory;
import com.valderex.app.trade.service.IAreaService;
import com.valderex.center.area.api.query.IAreaApi;
import com.valderex.center.area.eo.AreaAllEo;
import com.valderex.center.area.eo.CmptAreaEo;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地区逻辑
 */
@Service("areaService")
public class AreaServiceImpl implements IAreaService {

    private static final Logger logger = LoggerFactory.getLogger(AreaServiceImpl.class);

    @Autowired
    private IAreaApi areaApi;

    /**
     * Passes the code straight through to the area API and returns the payload without checking
     * whether the call succeeded.
     */
    @Override
    public List<CmptAreaEo> getCmptAreaList(String code) {
        ResponseDto<List<CmptAreaEo>> cmptAreaEoResponseDto = this.areaApi.getCmptAreaList(code);
        return cmptAreaEoResponseDto.getData();
    }

    @Override
    public List<CmptAreaEo> getProvincesList() {
        ResponseDto<List<CmptAreaEo>> provincesList = this.areaApi.getProvincesList();
        return provincesList.getData();
    }

    @Override
    public List<AreaAllEo> getAreaAllList() {
        ResponseDto<List<AreaAllEo>> provincesList = this.areaApi.getAreaAllList();
        return provincesList.getData();
    }

	/**
	 * Builds an address text from the province, city and district codes through the remote API.
	 */
	@Override
	public String getAddressByCode(String provinceCode, String cityCode, String districtCode) {
        ResponseDto<String> responseDto = this.areaApi.getAddressByCode(provinceCode,cityCode,districtCode);
        // Requires both a SUCCESS result and non-null data, so a failed call or a missing address
        // yields an empty string instead of null.
        if("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null){
            return responseDto.getData();
        }
        return "";
    }

}
