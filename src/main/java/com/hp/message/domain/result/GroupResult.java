package com.hp.message.domain.result;

import lombok.Data;

/**
 * A group of a project as the platform lists it.
 */
@Data
public class GroupResult {
    private int groupId;
    private int projectId;
    private String groupName;
    private int groupSort;
    private String groupDesc;
}
