/*
 * Carries a stock count to save, with its lines as InventoryCheckDetailBaseRespDto entries.
 * Because the request reuses that line type, it carries every line field as sent, including the
 * differences.
 */
package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;
import java.util.List;

/**
 * A stock count to add: who counted, a remark and the counted lines.
 */
public class InventoryCheckAddReqDto implements Serializable {

    /**
     * id is a boxed Long that stays null when the caller does not set it.
     */
    private Long id;
    private String operPerson;
    private String remark;
    private List<InventoryCheckDetailBaseRespDto> dataList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOperPerson() {
        return operPerson;
    }

    public void setOperPerson(String operPerson) {
        this.operPerson = operPerson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<InventoryCheckDetailBaseRespDto> getDataList() {
        return dataList;
    }

    public void setDataList(List<InventoryCheckDetailBaseRespDto> dataList) {
        this.dataList = dataList;
    }
}
