/*
 * Implements IApiService by forwarding each call unchanged to the Retrofit client handed in by
 * ApiAutoConfigure and returning its reply as is. There is no validation, retry, caching or error
 * handling here, so any exception thrown by the client reaches the caller directly.
 */
package com.hp.message.service;

import com.hp.message.domain.ApiResp;
import com.hp.message.domain.param.AddEquiParam;
import com.hp.message.domain.result.AddEquiResult;
import com.hp.message.domain.result.EquiResult;
import com.hp.message.domain.result.EquiStatusResult;
import com.hp.message.domain.result.GroupResult;
import com.hp.message.domain.result.ProjectResult;
import com.hp.message.interfaces.IApiService;
import com.hp.message.interfaces.IRetrofitApiService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ApiService  implements IApiService {

    /**
     * Set once by the constructor and shared by all methods; a null client would surface only as a
     * NullPointerException on the first call.
     */
    private IRetrofitApiService retrofitApiService;

    /**
     * Built by ApiAutoConfigure rather than by component scanning, so this constructor is the only
     * place the client is supplied.
     */
    public ApiService(IRetrofitApiService retrofitApiService) {
        this.retrofitApiService = retrofitApiService;
    }

    @Override
    public ApiResp addProject(String projectName) {
        return retrofitApiService.addProject(projectName);
    }

    @Override
    public ApiResp<List<ProjectResult>> getAppProjectList() {
        return retrofitApiService.getAppProjectList();
    }

    @Override
    public ApiResp alterProject(int projectId, String projectName) {
        return retrofitApiService.alterProject(projectId,projectName);
    }

    @Override
    public ApiResp alterProjectTransferStatus(int projectId, boolean enableTransfer) {
        return retrofitApiService.alterProjectTransferStatus(projectId,enableTransfer);
    }

    @Override
    public ApiResp removeProjectById(int projectId) {
        return retrofitApiService.removeProjectById(projectId);
    }

    @Override
    public ApiResp<List<GroupResult>> getGroupList(int projectId, String groupName) {
        return retrofitApiService.getGroupList(projectId, groupName);
    }

    @Override
    public ApiResp addGroup(int projectId, String groupName, int groupSort, String groupDesc) {
        // The four values follow the order the client declares; projectId and groupSort are both
        // int, so swapping them would compile yet send them in the wrong fields.
        return retrofitApiService.addGroup(projectId,groupName,groupSort,groupDesc);
    }

    @Override
    public ApiResp alterGroup(int groupId, String groupName, int groupSort, String groupDesc) {
        return retrofitApiService.alterGroup(groupId,groupName,groupSort, groupDesc);
    }

    @Override
    public ApiResp removeGroupById(int groupId) {
        return retrofitApiService.removeGroupById(groupId);
    }

    @Override
    public ApiResp<EquiResult> getEquiInfo(int equiId) {
        return retrofitApiService.getEquiInfo(equiId);
    }

    @Override
    public ApiResp<List<EquiResult>> getEquiList(int projectId, int groupId, int equiStatus) {
        // All three int arguments reach the query as given, and zero is sent as 0 rather than
        // omitted.
        return retrofitApiService.getEquiList(projectId,groupId,equiStatus);
    }

    @Override
    public ApiResp<List<EquiStatusResult>> getEquiStatusList() {
        return retrofitApiService.getEquiStatusList();
    }

    @Override
    public ApiResp<AddEquiResult> addEqui(AddEquiParam addEquiParam) {
        return retrofitApiService.addEqui(addEquiParam);
    }

    @Override
    public ApiResp<List<AddEquiResult>> addEquiByList(List<AddEquiParam> addEquiParamList) {
        // The list reference is handed over as is; a null list reaches the client unchanged.
        return retrofitApiService.addEquiByList(addEquiParamList);
    }

    @Override
    public ApiResp removeEquiById(int equiId) {
        return retrofitApiService.removeEquiById(equiId);
    }

    @Override
    public ApiResp removeEquiByIds(String equiIds) {
        return retrofitApiService.removeEquiByIds(equiIds);
    }

    @Override
    public ApiResp alterEquiById(int equiId, int projectId, int groupId,String cloudEquiName, String cloudPassword) {
        // The five positional arguments, three of them int, must keep this order to land in the
        // matching form fields.
        return retrofitApiService.alterEquiById(equiId, projectId, groupId, cloudEquiName, cloudPassword);
    }
}
