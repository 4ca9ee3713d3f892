package com.valderex.center.bill.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.center.bill.api.IWaterBillApi;
import com.valderex.center.bill.dto.request.AddDeliveryBillDto;
import com.valderex.center.bill.dto.request.AddReceiptDto;
import com.valderex.center.bill.dto.request.ModifyReceiptDto;
import com.valderex.center.bill.enums.BillStatus;
import com.valderex.center.bill.enums.BillType;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.BillLogEo;
import com.valderex.center.bill.eo.WaterBillEo;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the bill centre's water bill API. A completed receipt adds its amount to the
 * customer's account balance; a completed delivery bill adds what was paid and takes off what is
 * payable. Voiding a receipt, or replacing it by a reverse audit, takes its amount back off.
 */
public class WaterBillApiImpl implements IWaterBillApi {

    @Resource
    private BillCenterStore billCenterStore;

    @Override
    public synchronized ResponseDto<Long> addDeliveryBill(AddDeliveryBillDto dto) {
        WaterBillEo bill = new WaterBillEo();
        BeanUtils.copyProperties(dto, bill, "billItemEoList");
        bill.setBillItemEoList(dto.getBillItemEoList());
        bill.setBillType(BillType.BULTER_DELIVERY.getCode());
        bill.setStatus(dto.getStatus() != null ? dto.getStatus().getCode() : BillStatus.COMPLETE.getCode());
        bill.setBillPayType(dto.getBillPayType() != null ? dto.getBillPayType().getCode() : null);
        bill.setActualPayment(dto.getAmount());
        save(bill, "CK");
        if (BillStatus.COMPLETE.getCode().equals(bill.getStatus())) {
            billCenterStore.book(bill, zeroIfNull(dto.getAmount()).subtract(zeroIfNull(dto.getPayable())));
        }
        return ResponseDto.success(bill.getId());
    }

    @Override
    public synchronized ResponseDto<Long> addReceiptWaterBill(AddReceiptDto dto) {
        return ResponseDto.success(addReceipt(dto, dto.getStatus()).getId());
    }

    @Override
    public synchronized ResponseDto<Void> updateReceiptWaterBill(ModifyReceiptDto dto, BillStatus status) {
        WaterBillEo bill = find(dto.getId());
        if (!BillStatus.DRAFT.getCode().equals(bill.getStatus())) {
            throw new CommonBusinessRuntimeException("只有草稿收款单可以修改");
        }
        if (dto.getCustomerId() != null) {
            bill.setCustomerId(dto.getCustomerId());
            bill.setCustomerCode(dto.getCustomerCode());
            bill.setCustomerName(dto.getCustomerName());
            bill.setCustomerOrgId(dto.getCustomerOrgId());
            bill.setCustomerTenantId(dto.getCustomerTenantId());
        }
        if (dto.getBusinessDate() != null) {
            bill.setBusinessDate(dto.getBusinessDate());
        }
        if (dto.getAmount() != null) {
            bill.setAmount(dto.getAmount());
            bill.setActualPayment(dto.getAmount());
        }
        if (dto.getBillPayType() != null) {
            bill.setBillPayType(dto.getBillPayType().getCode());
        }
        if (dto.getRemark() != null) {
            bill.setRemark(dto.getRemark());
        }
        if (status != null) {
            bill.setStatus(status.getCode());
        }
        if (BillStatus.COMPLETE.getCode().equals(bill.getStatus())) {
            billCenterStore.book(bill, zeroIfNull(bill.getAmount()));
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> deleteReceiptDraftBill(Long id) {
        WaterBillEo bill = find(id);
        if (!BillStatus.DRAFT.getCode().equals(bill.getStatus())) {
            throw new CommonBusinessRuntimeException("只有草稿收款单可以删除");
        }
        billCenterStore.waterBills.remove(id);
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> invalidReceiptWaterBill(Long id, String remark, Integer limitMonths) {
        WaterBillEo bill = completed(id, "只有已完成的收款单可以作废");
        takeBack(bill, BillStatus.INVALID);
        if (remark != null) {
            bill.setRemark(remark);
        }
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> antiAuditReceiptWaterBill(Long id, String remark, Integer limitMonths, AddReceiptDto dto) {
        WaterBillEo old = completed(id, "只有已完成的收款单可以反审核");
        takeBack(old, BillStatus.ANTI_AUDIT);
        WaterBillEo bill = addReceipt(dto, dto.getStatus() != null ? dto.getStatus() : BillStatus.COMPLETE);
        BillLogEo log = new BillLogEo();
        log.setId(billCenterStore.nextId());
        log.setBillId(old.getId());
        log.setBillNo(old.getBillNo());
        log.setNewBillId(bill.getId());
        log.setNewBillNo(bill.getBillNo());
        log.setRemark(remark);
        log.setOperator(dto.getMarker());
        log.setCreateTime(new Date());
        billCenterStore.billLogs.put(log.getId(), log);
        return ResponseDto.success(bill.getId());
    }

    private WaterBillEo addReceipt(AddReceiptDto dto, BillStatus status) {
        WaterBillEo bill = new WaterBillEo();
        BeanUtils.copyProperties(dto, bill);
        bill.setBillType(BillType.BULTER_RECEIVABLES.getCode());
        bill.setStatus((status != null ? status : BillStatus.DRAFT).getCode());
        bill.setBillPayType(dto.getBillPayType() != null ? dto.getBillPayType().getCode() : null);
        bill.setMaker(dto.getMarker());
        bill.setActualPayment(dto.getAmount());
        save(bill, "SK");
        if (BillStatus.COMPLETE.getCode().equals(bill.getStatus())) {
            billCenterStore.book(bill, zeroIfNull(dto.getAmount()));
        }
        return bill;
    }

    private void save(WaterBillEo bill, String prefix) {
        bill.setId(billCenterStore.nextId());
        if (bill.getBillNo() == null) {
            bill.setBillNo(prefix + DateUtil.format(new Date(), "yyyyMMdd") + bill.getId());
        }
        bill.setCreateTime(new Date());
        billCenterStore.waterBills.put(bill.getId(), bill);
    }

    private WaterBillEo find(Long id) {
        WaterBillEo bill = id == null ? null : billCenterStore.waterBills.get(id);
        if (bill == null || !BillType.BULTER_RECEIVABLES.getCode().equals(bill.getBillType())) {
            throw new CommonBusinessRuntimeException("收款单不存在");
        }
        return bill;
    }

    private WaterBillEo completed(Long id, String message) {
        WaterBillEo bill = find(id);
        if (!BillStatus.COMPLETE.getCode().equals(bill.getStatus())) {
            throw new CommonBusinessRuntimeException(message);
        }
        return bill;
    }

    private void takeBack(WaterBillEo bill, BillStatus status) {
        AccountEo account = billCenterStore.account(bill.getCustomerId(), bill.getCustomerCode(), bill.getCustomerName(),
                bill.getBusinessOrgId(), bill.getBusinessTenantId());
        account.setMoneyBalance(zeroIfNull(account.getMoneyBalance()).subtract(zeroIfNull(bill.getAmount())));
        bill.setStatus(status.getCode());
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value != null ? value : BigDecimal.ZERO;
    }
}
