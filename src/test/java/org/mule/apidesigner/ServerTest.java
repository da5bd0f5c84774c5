/*
 * Gives each test class one XapiServer on a free port and an ApiDesignerXapiClient pointed at it,
 * plus helpers that create projects, lock a fresh master branch, build file bodies and read the
 * status of a failing call. The static fields are set only in startServer, so the helpers work
 * only between startServer and stopServer.
 */
package org.mule.apidesigner;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.function.Executable;
import org.mule.apidesigner.api.ApiDesignerXapiClient;
import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.FileContent;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.model.ProjectCreate;
import org.mule.apidesigner.resource.projects.model.ProjectsPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.Branch;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock.model.AcquireLockPOSTHeader;
import org.mule.apidesigner.stubs.XapiServer;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the stand-in server once per test class; the tests reach it only through the client.
 */
abstract class ServerTest {

    static final String TOKEN = "test-token";

    static final String ORG = "org-1";

    static final String OWNER = "owner-1";

    /**
     * Gives each project from lockedMaster its own name, such as "project 1" and then "project 2".
     * The server answers 409 to a second project with the same name in one organization.
     */
    private static final AtomicInteger NAMES = new AtomicInteger();

    static HttpServer server;

    static String baseUrl;

    static ApiDesignerXapiClient client;

    @BeforeAll
    static void startServer() throws IOException {
        server = XapiServer.start(0);
        // With port 0 the system picks the port, so the bound port is read back here.
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        client = ApiDesignerXapiClient.create(baseUrl);
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    static Project createProject(String name, String type, String organization) {
        ProjectCreate create = new ProjectCreate();
        create.setName(name);
        create.setDescription("about " + name);
        create.setType(type);
        return client.projects.post(create, new ProjectsPOSTHeader(organization, OWNER), TOKEN).getBody();
    }

    /** The master branch of a new project, its lock held by OWNER. */
    static Branch lockedMaster() {
        Project project = createProject("project " + NAMES.incrementAndGet(), "raml", ORG);
        Branch master = client.projects.projectId(project.getId()).branches.branch("master");
        // Branch calls that change content, such as save, move or a file delete, answer 409 unless
        // OWNER holds this lock.
        master.acquireLock.post(new AcquireLockPOSTHeader(ORG, OWNER), TOKEN);
        return master;
    }

    static FileContent content(String path, String content) {
        FileContent file = new FileContent();
        file.setPath(path);
        file.setContent(content);
        return file;
    }

    static int statusOf(Executable call) {
        // Fails the test unless the call throws ApiDesignerXapiException, and returns its status.
        // For example, releasing a lock that another owner holds gives 409.
        return assertThrows(ApiDesignerXapiException.class, call).getStatusCode();
    }
}
