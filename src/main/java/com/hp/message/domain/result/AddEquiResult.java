package com.hp.message.domain.result;

import lombok.Data;

/**
 * The id the platform gave to a piece of equipment it added.
 */
@Data
public class AddEquiResult {
    private int equiId;
    private String cloudEquiName;
}
