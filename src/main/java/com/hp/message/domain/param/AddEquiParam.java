package com.hp.message.domain.param;

import lombok.Data;

/**
 * One piece of equipment to add.
 */
@Data
public class AddEquiParam {
    private int projectId;
    private int groupId;
    private String cloudEquiName;
    private String cloudPassword;
}
