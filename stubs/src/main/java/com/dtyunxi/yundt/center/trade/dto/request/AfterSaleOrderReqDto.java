package com.dtyunxi.yundt.center.trade.dto.request;

import com.dtyunxi.yundt.center.trade.dto.response.TrAfterSaleOrderDto;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderItemEo;
import com.dtyunxi.yundt.center.trade.eo.TrAfterSaleOrderMediaEo;
import com.dtyunxi.yundt.center.trade.eo.TrReturnDeliveryEo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the trade centre's whole after-sale order: the order with its items, media and
 * return delivery, as written and as read back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleOrderReqDto extends TrAfterSaleOrderDto {

    private List<TrAfterSaleOrderItemEo> itemEos;
    private List<TrAfterSaleOrderMediaEo> mediaEos;
    private TrReturnDeliveryEo deliveryEo;
}
