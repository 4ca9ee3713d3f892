/*
 * Groups everything about one activity as a header object plus flat lists of its parts. No list is
 * nested inside another, so each is set and read on its own, and the class keeps no link between
 * entries of different lists. Every getter returns the stored list itself, so edits to a returned
 * list change this object. Lists start as null rather than empty, so callers must check before
 * iterating.
 */
package com.valderex.app.trade.dto.item.operator;

import com.valderex.app.trade.dto.promotion.ActivityItemDeliveryPointDto;

import java.io.Serializable;
import java.util.List;

/**
 * One activity shown on a sku, with its delivery points, items, members, types, rules and gifts.
 */
public class ItemActivityDetailDto implements Serializable {

    /**
     * A single header object rather than a list; it is null until set.
     */
    private ItemActivityDto itemActivityDto;
    /**
     * Holds entries of this package's ItemActivityItemDeliveryPointDto. It is a separate field
     * from activityItemDeliveryPointDtos, which holds the promotion package's type, and neither
     * list is filled from the other here.
     */
    private List<ItemActivityItemDeliveryPointDto> itemActivityItemDeliveryPointDtos;
    private List<ItemActivityItemDto> itemActivityItemDtos;
    private List<ItemActivityMemberDto> itemActivityMemberDtos;
    private List<ItemActivityTypeDto> itemActivityTypeDtos;
    private List<ItemActivityTypeRuleDto> itemActivityTypeRuleDtos;
    /**
     * Gifts carry an activityTypeRuleId instead of sitting under a rule. Grouping them with
     * itemActivityTypeRuleDtos is left to whoever reads this object.
     */
    private List<ItemActivityGiftDto> itemActivityGiftDtos;
    private List<ActivityItemDeliveryPointDto> activityItemDeliveryPointDtos;

    public ItemActivityDto getItemActivityDto() {
        return itemActivityDto;
    }

    public void setItemActivityDto(ItemActivityDto itemActivityDto) {
        this.itemActivityDto = itemActivityDto;
    }

    public List<ItemActivityItemDeliveryPointDto> getItemActivityItemDeliveryPointDtos() {
        return itemActivityItemDeliveryPointDtos;
    }

    public void setItemActivityItemDeliveryPointDtos(List<ItemActivityItemDeliveryPointDto> itemActivityItemDeliveryPointDtos) {
        this.itemActivityItemDeliveryPointDtos = itemActivityItemDeliveryPointDtos;
    }

    public List<ItemActivityItemDto> getItemActivityItemDtos() {
        return itemActivityItemDtos;
    }

    public void setItemActivityItemDtos(List<ItemActivityItemDto> itemActivityItemDtos) {
        this.itemActivityItemDtos = itemActivityItemDtos;
    }

    public List<ItemActivityMemberDto> getItemActivityMemberDtos() {
        return itemActivityMemberDtos;
    }

    public void setItemActivityMemberDtos(List<ItemActivityMemberDto> itemActivityMemberDtos) {
        this.itemActivityMemberDtos = itemActivityMemberDtos;
    }

    public List<ItemActivityTypeDto> getItemActivityTypeDtos() {
        return itemActivityTypeDtos;
    }

    public void setItemActivityTypeDtos(List<ItemActivityTypeDto> itemActivityTypeDtos) {
        this.itemActivityTypeDtos = itemActivityTypeDtos;
    }

    public List<ItemActivityTypeRuleDto> getItemActivityTypeRuleDtos() {
        return itemActivityTypeRuleDtos;
    }

    public void setItemActivityTypeRuleDtos(List<ItemActivityTypeRuleDto> itemActivityTypeRuleDtos) {
        this.itemActivityTypeRuleDtos = itemActivityTypeRuleDtos;
    }

    public List<ItemActivityGiftDto> getItemActivityGiftDtos() {
        return itemActivityGiftDtos;
    }

    public void setItemActivityGiftDtos(List<ItemActivityGiftDto> itemActivityGiftDtos) {
        this.itemActivityGiftDtos = itemActivityGiftDtos;
    }

    public List<ActivityItemDeliveryPointDto> getActivityItemDeliveryPointDtos() {
        return activityItemDeliveryPointDtos;
    }

    public void setActivityItemDeliveryPointDtos(List<ActivityItemDeliveryPointDto> activityItemDeliveryPointDtos) {
        this.activityItemDeliveryPointDtos = activityItemDeliveryPointDtos;
    }
}
