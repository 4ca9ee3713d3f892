package com.valderex.datahub.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.datahub.dto.eas.CreditAjustDto;
import com.valderex.datahub.dto.eas.CreditInfoDto;
import com.valderex.datahub.dto.eas.ReceivingBillDto;
import com.valderex.dto.BasePageResDto;

import java.math.BigDecimal;

/**
 * Stand-in for the ERP sync's account service: credit figures, credit adjustments, money balance
 * and receive bills.
 */
public interface IAccountEasSyncApi {

    ResponseDto<CreditInfoDto> getCreditInfo(String companyId, String customerId);

    ResponseDto<BasePageResDto<CreditAjustDto>> getCreditAjustInfo(Integer pageNum, Integer pageSize, String companyId, String customerId);

    ResponseDto<BigDecimal> getRecBalance(String companyId, String customerId);

    void setReceiveBillInfo(Integer type, ReceivingBillDto receivingBillDto);
}
