package com.hp.message.domain.result;

import lombok.Data;

/**
 * The status of one piece of equipment.
 */
@Data
public class EquiStatusResult {
    private int equiId;
    private int equiStatus;
}
