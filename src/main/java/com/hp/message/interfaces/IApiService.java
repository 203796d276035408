/*
 * Declares the operations callers use to manage projects, groups and equipment on the remote
 * platform, each returning an ApiResp wrapper. ApiService fulfils it by passing every argument
 * straight to the matching IRetrofitApiService method, so the two method lists must stay in step.
 */
package com.hp.message.interfaces;

import com.hp.message.domain.ApiResp;
import com.hp.message.domain.param.AddEquiParam;
import com.hp.message.domain.result.AddEquiResult;
import com.hp.message.domain.result.EquiResult;
import com.hp.message.domain.result.EquiStatusResult;
import com.hp.message.domain.result.GroupResult;
import com.hp.message.domain.result.ProjectResult;

import java.util.List;

public interface IApiService {

    ApiResp addProject(String projectName);

    ApiResp<List<ProjectResult>> getAppProjectList();

    ApiResp alterProject(int projectId, String projectName);

    ApiResp alterProjectTransferStatus(int projectId, boolean enableTransfer);

    ApiResp removeProjectById(int projectId);

    ApiResp<List<GroupResult>> getGroupList(int projectId, String groupName);

    ApiResp addGroup(int projectId, String groupName, int groupSort, String groupDesc);

    ApiResp alterGroup(int groupId, String groupName, int groupSort, String groupDesc);

    ApiResp removeGroupById(int groupId);

    ApiResp<EquiResult> getEquiInfo(int equiId);

    ApiResp<List<EquiResult>> getEquiList(int projectId, int groupId, int equiStatus);

    ApiResp<List<EquiStatusResult>> getEquiStatusList();

    ApiResp<AddEquiResult> addEqui(AddEquiParam addEquiParam);

    /**
     * Sends the whole list in one call rather than one request per item.
     */
    ApiResp<List<AddEquiResult>> addEquiByList(List<AddEquiParam> addEquiParamList);

    ApiResp removeEquiById(int equiId);

    /**
     * Takes the ids as a single string, which is passed on unparsed as one form field.
     */
    ApiResp removeEquiByIds(String equiIds);

    ApiResp alterEquiById(int equiId, int projectId, int groupId,String cloudEquiName, String cloudPassword);
}
