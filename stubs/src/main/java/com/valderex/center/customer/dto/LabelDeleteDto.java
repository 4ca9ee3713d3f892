package com.valderex.center.customer.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the customer centre's label deletion.
 */
@Data
public class LabelDeleteDto implements Serializable {

    private Long id;
}
