package com.hp.message.domain.result;

import lombok.Data;

/**
 * A piece of equipment as the platform lists it.
 */
@Data
public class EquiResult {
    private int equiId;
    private int projectId;
    private int groupId;
    private String cloudEquiName;
    private int equiStatus;
}
