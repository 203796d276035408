/*
 * Declares the HTTP calls to the platform's SDK endpoints as a Retrofit client, and Retrofit
 * generates the implementation at runtime. Each method maps to one path relative to the base URL
 * from the hp.iot.api.api-host property. Bodies and replies pass through FastJsonConverterFactory,
 * and every reply is read into an ApiResp.
 */
package com.hp.message.interfaces;

import com.github.lianjiatech.retrofit.spring.boot.annotation.RetrofitClient;
import com.github.lianjiatech.retrofit.spring.boot.interceptor.LogLevel;
import com.github.lianjiatech.retrofit.spring.boot.interceptor.LogStrategy;
import com.hp.message.annotation.ApiSign;
import com.hp.message.convert.FastJsonConverterFactory;
import com.hp.message.domain.ApiResp;
import com.hp.message.domain.param.AddEquiParam;
import com.hp.message.domain.result.AddEquiResult;
import com.hp.message.domain.result.EquiResult;
import com.hp.message.domain.result.EquiStatusResult;
import com.hp.message.domain.result.GroupResult;
import com.hp.message.domain.result.ProjectResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The include pattern covers every path declared below, since all of them start with api/sdk/.
 */
@ApiSign(include = "/api/sdk/**")
@RetrofitClient(baseUrl = "${hp.iot.api.api-host}",
        logLevel = LogLevel.INFO,
        logStrategy = LogStrategy.BASIC,
        converterFactories = {FastJsonConverterFactory.class}
)
public interface IRetrofitApiService{

    // Form-encoded POSTs send each @Field argument as a name=value pair in the body; int and
    // boolean values are written as strings, and a null String is left out.
    @FormUrlEncoded
    @POST("api/sdk/addProject")
    ApiResp addProject(@Field("projectName")  String projectName);

    @GET("api/sdk/getAppProjectList")
    ApiResp<List<ProjectResult>> getAppProjectList();

    @FormUrlEncoded
    @POST("api/sdk/alterProject")
    ApiResp alterProject(@Field("projectId")  int projectId, @Field("projectName")  String projectName);

    @FormUrlEncoded
    @POST("api/sdk/alterProjectTransferStatus")
    ApiResp alterProjectTransferStatus(@Field("projectId")  int projectId, @Field("enableTransfer")  boolean enableTransfer);

    @FormUrlEncoded
    @POST("api/sdk/removeProjectById")
    ApiResp removeProjectById(@Field("projectId")  int projectId);

    // GET arguments go into the query string; a null groupName is left out rather than sent empty.
    @GET("api/sdk/getGroupList")
    ApiResp<List<GroupResult>> getGroupList(@Query("projectId")  int projectId, @Query("groupName")  String groupName);

    @FormUrlEncoded
    @POST("api/sdk/addGroup")
    ApiResp addGroup(@Field("projectId")  int projectId, @Field("groupName")  String groupName, @Field("groupSort")  int groupSort, @Field("groupDesc")  String groupDesc);

    @FormUrlEncoded
    @POST("api/sdk/alterGroup")
    ApiResp alterGroup(@Field("groupId")  int groupId, @Field("groupName")  String groupName, @Field("groupSort")  int groupSort, @Field("groupDesc")  String groupDesc);

    @FormUrlEncoded
    @POST("api/sdk/removeGroupById")
    ApiResp removeGroupById(@Field("groupId")  int groupId);

    @GET("api/sdk/getEquiInfo")
    ApiResp<EquiResult> getEquiInfo(@Query("equiId")  int equiId);

    @GET("api/sdk/getEquiList")
    ApiResp<List<EquiResult>> getEquiList(@Query("projectId")  int projectId, @Query("groupId")  int groupId, @Query("equiStatus")  int equiStatus);

    @GET("api/sdk/getEquiStatusList")
    ApiResp<List<EquiStatusResult>> getEquiStatusList();

    // Without @FormUrlEncoded, the converter factory serializes the parameter object into the
    // request body.
    @POST("api/sdk/addEqui")
    ApiResp<AddEquiResult> addEqui(@Body AddEquiParam addEquiParam);

    // The whole list becomes one serialized body, so one request carries every item.
    @POST("api/sdk/addEquiByList")
    ApiResp<List<AddEquiResult>> addEquiByList(@Body List<AddEquiParam> addEquiParamList);

    @FormUrlEncoded
    @POST("api/sdk/removeEquiById")
    ApiResp removeEquiById(@Field("equiId")  int equiId);

    @FormUrlEncoded
    @POST("api/sdk/removeEquiByIds")
    ApiResp removeEquiByIds(@Field("equiIds")  String equiIds);

    @FormUrlEncoded
    @POST("api/sdk/alterEquiById")
    ApiResp alterEquiById(@Field("equiId")  int equiId, @Field("projectId")  int projectId, @Field("groupId")  int groupId, @Field("cloudEquiName")  String cloudEquiName, @Field("cloudPassword")  String cloudPassword);

}
