package com.valderex.center.content.dto;

import com.valderex.center.content.eo.AnnouncementEo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the content centre's announcement data and query: the record, the orgs to look in
 * (quoted ids joined by commas) and the org's name.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AnnouncementDto extends AnnouncementEo {

    private String orgIdStr;
    private String orgName;
}
