package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * A price policy to add to the chosen ones; their SKUs may not repeat.
 */
public class PriceCkeckReqDto implements Serializable {

    private Long priceId;
    /**
     * Nothing here stops priceId from also appearing in priceIdList, or the list from being null.
     */
    private List<Long> priceIdList;

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public List<Long> getPriceIdList() {
        return priceIdList;
    }

    public void setPriceIdList(List<Long> priceIdList) {
        this.priceIdList = priceIdList;
    }
}
