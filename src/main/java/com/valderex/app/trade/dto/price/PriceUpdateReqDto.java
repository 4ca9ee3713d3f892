package com.valderex.app.trade.dto.price;

/**
 * An edit of a stored price policy.
 */
public class PriceUpdateReqDto extends PriceAddReqDto {

    /**
     * The only field added to the inherited add request; null when not sent.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
