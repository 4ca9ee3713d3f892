package com.dtyunxi.eo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the platform's base entity: the id, tenant, who made and changed a record and when,
 * and its deleted flag (dr).
 */
@Data
public class BaseEo implements Serializable {

    private Long id;
    private Long tenantId;
    private String createPerson;
    private Date createTime;
    private String updatePerson;
    private Date updateTime;
    private Integer dr;
}
