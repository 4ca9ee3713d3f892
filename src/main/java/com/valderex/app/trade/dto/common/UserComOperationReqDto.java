/*
 * Batches a change to a user's common operations in one request: entries to save and saved-record
 * ids to delete, each list possibly null or empty.
 */
package com.valderex.app.trade.dto.common;

import java.io.Serializable;
import java.util.List;

/**
 * Common operations to save and saved ones (by relation id) to delete.
 */
public class UserComOperationReqDto implements Serializable {

    private List<UserComOperationDto> operationDtos;
    /**
     * These ids match UserComOperationDto.relationId, not resourceId.
     */
    private List<Long> relationIds;

    public List<UserComOperationDto> getOperationDtos() {
        return operationDtos;
    }

    public void setOperationDtos(List<UserComOperationDto> operationDtos) {
        this.operationDtos = operationDtos;
    }

    public List<Long> getRelationIds() {
        return relationIds;
    }

    public void setRelationIds(List<Long> relationIds) {
        this.relationIds = relationIds;
    }
}
