package com.hp.message.domain.result;

import lombok.Data;

/**
 * A project as the platform lists it.
 */
@Data
public class ProjectResult {
    private int projectId;
    private String projectName;
    private boolean enableTransfer;
}
