/*
 * Starts SdkApiStub on a free port and one application context from ExampleApplication that points
 * at it. The tests then drive that context's IApiService, check the code, message and data of each
 * ApiResp, and read changes back through list and info calls. The server and context live for the
 * whole class and are never reset, so tests share stored rows. Each test therefore creates the
 * projects it needs, and the count check compares before and after rather than against a fixed
 * total.
 */
package com.hp.message;

import com.github.lianjiatech.retrofit.spring.boot.core.BasicTypeConverterFactory;
import com.hp.message.domain.ApiResp;
import com.hp.message.domain.param.AddEquiParam;
import com.hp.message.domain.result.AddEquiResult;
import com.hp.message.domain.result.EquiResult;
import com.hp.message.domain.result.GroupResult;
import com.hp.message.domain.result.ProjectResult;
import com.hp.message.example.ExampleApplication;
import com.hp.message.interfaces.IApiService;
import com.hp.message.service.ApiService;
import com.hp.message.stub.SdkApiStub;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs each job through the application's IApiService against the stand-in, with fastjson as the only JSON converter.
 */
class ApiServiceTest {
    /**
     * Set once by start() before any test and shared by all of them.
     */
    static HttpServer platform;
    static ConfigurableApplicationContext context;
    static IApiService api;

    /**
     * Added as an extra source in applicationServiceReplacesDefault, so that context holds a
     * Mockito mock as its IApiService bean.
     */
    static class OwnApiService {
        @Bean
        IApiService apiService() {
            return Mockito.mock(IApiService.class);
        }
    }

    /**
     * Boots a further context whose host is the running server's port, so platform must already be
     * started. appSecret decides whether signatures match the server's, and the converter setting
     * lists only BasicTypeConverterFactory as a global converter factory.
     */
    static ConfigurableApplicationContext start(String appSecret, Class<?>... sources) {
        return new SpringApplicationBuilder(sources).run(
                "--hp.iot.api.api-host=http://127.0.0.1:" + platform.getAddress().getPort() + "/",
                "--hp.iot.api.app-key=key", "--hp.iot.api.app-secret=" + appSecret,
                "--retrofit.global-converter-factories=" + BasicTypeConverterFactory.class.getName());
    }

    /**
     * Port 0 lets the system pick a free port, which the two-argument start reads back from
     * platform's address.
     */
    @BeforeAll
    static void start() throws Exception {
        platform = SdkApiStub.start(0, "key", "secret");
        context = start("secret", ExampleApplication.class);
        api = context.getBean(IApiService.class);
    }

    /**
     * The context closes before the server stops, and stop(0) does not wait for open exchanges.
     */
    @AfterAll
    static void stop() {
        context.close();
        platform.stop(0);
    }

    /**
     * Add calls carry the new id as data; the cast throws ClassCastException unless that data is
     * an Integer.
     */
    static int id(ApiResp resp) {
        return (int) resp.getData();
    }

    /**
     * Reads a fresh project list on each call and gives null when no project has that id, which is
     * how a removal is checked.
     */
    static ProjectResult project(int projectId) {
        return api.getAppProjectList().getData().stream().filter(p -> p.getProjectId() == projectId).findAny().orElse(null);
    }

    static AddEquiParam equi(int projectId, int groupId, String name) {
        AddEquiParam param = new AddEquiParam();
        param.setProjectId(projectId);
        param.setGroupId(groupId);
        param.setCloudEquiName(name);
        return param;
    }

    @Test
    void projects() {
        int first = id(api.addProject("7"));
        int second = id(api.addProject("north plant"));
        assertEquals("north plant", project(second).getProjectName());
        api.alterProject(first, "renamed");
        api.alterProjectTransferStatus(first, true);
        api.removeProjectById(second);
        assertEquals("renamed", project(first).getProjectName());
        assertTrue(project(first).isEnableTransfer());
        assertEquals(null, project(second));
    }

    /**
     * west gets sort 2 and east sort 1, so east coming first in the unfiltered list shows that
     * groups are ordered by groupSort, not by insertion. After the rename only "north" contains
     * "nor", so one group with description "n" is expected.
     */
    @Test
    void groups() {
        int projectId = id(api.addProject("p"));
        int west = id(api.addGroup(projectId, "west", 2, "w"));
        int east = id(api.addGroup(projectId, "east", 1, "e"));
        assertEquals(east, api.getGroupList(projectId, null).getData().get(0).getGroupId());
        api.alterGroup(east, "north", 3, "n");
        List<GroupResult> found = api.getGroupList(projectId, "nor").getData();
        assertEquals(List.of(1, "n"), List.of(found.size(), found.get(0).getGroupDesc()));
        api.removeGroupById(west);
        assertEquals(1, api.getGroupList(projectId, null).getData().size());
    }

    /**
     * The last getEquiList argument is the status filter. New equipment has status 0, so all three
     * items added to groupId are listed. removeEquiByIds takes ids joined by commas, such as
     * "5,6".
     */
    @Test
    void equipment() {
        int projectId = id(api.addProject("p"));
        int groupId = id(api.addGroup(projectId, "g", 1, "d"));
        int otherGroupId = id(api.addGroup(projectId, "h", 2, "d"));
        int one = api.addEqui(equi(projectId, groupId, "one")).getData().getEquiId();
        List<AddEquiResult> two = api.addEquiByList(List.of(equi(projectId, groupId, "a"), equi(projectId, groupId, "b"))).getData();
        assertEquals("b", two.get(1).getCloudEquiName());
        assertEquals(3, api.getEquiList(projectId, groupId, 0).getData().size());
        api.alterEquiById(one, projectId, otherGroupId, "moved", "pw");
        EquiResult info = api.getEquiInfo(one).getData();
        assertEquals(List.of("moved", otherGroupId), List.of(info.getCloudEquiName(), info.getGroupId()));
        api.removeEquiById(one);
        assertEquals(404, api.getEquiInfo(one).getCode());
        api.removeEquiByIds(two.get(0).getEquiId() + "," + two.get(1).getEquiId());
        assertTrue(api.getEquiList(projectId, groupId, 0).getData().isEmpty());
    }

    /**
     * anyMatch is used because equipment from earlier tests may also be listed.
     */
    @Test
    void equipmentStatus() {
        int projectId = id(api.addProject("p"));
        int equiId = api.addEqui(equi(projectId, id(api.addGroup(projectId, "g", 1, "d")), "one")).getData().getEquiId();
        assertTrue(api.getEquiStatusList().getData().stream().anyMatch(s -> s.getEquiId() == equiId && s.getEquiStatus() == 0));
    }

    /**
     * Signing with the wrong secret must get code 401 in the answer, and the unchanged count shows
     * that the refused add stored nothing.
     */
    @Test
    void wrongSecretIsRefusedAndChangesNothing() {
        int projects = api.getAppProjectList().getData().size();
        try (ConfigurableApplicationContext wrong = start("wrong", ExampleApplication.class)) {
            assertEquals(401, wrong.getBean(IApiService.class).addProject("p").getCode());
        }
        assertEquals(projects, api.getAppProjectList().getData().size());
    }

    @Test
    void applicationServiceReplacesDefault() {
        assertTrue(api instanceof ApiService);
        try (ConfigurableApplicationContext own = start("secret", ExampleApplication.class, OwnApiService.class)) {
            assertFalse(own.getBean(IApiService.class) instanceof ApiService);
        }
    }

    /**
     * Ids start at 1 in the server, so -1 never exists and the answer must carry 404 with this
     * exact message.
     */
    @Test
    void unknownIdComesBackAsNotFound() {
        ApiResp resp = api.alterProject(-1, "x");
        assertEquals(List.of(404, "project -1 not found"), List.of(resp.getCode(), resp.getMsg()));
    }
}
