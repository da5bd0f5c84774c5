/*
 * Checks client-wide behaviour against the server set up by ServerTest. Ping and status must
 * answer 200, and a null token gets 401. A non-2xx answer becomes an ApiDesignerXapiException that
 * keeps the status, reason, headers and an unread response. A subclass overriding getClient must
 * be used for every request, including those made through nested resources.
 */
package org.mule.apidesigner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestFilter;

import org.junit.jupiter.api.Test;
import org.mule.apidesigner.api.ApiDesignerXapiClient;
import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.resource.projects.projectId.model.ProjectIdGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.model.FilesGETHeader;

class ApiDesignerXapiClientTest extends ServerTest {

    @Test
    void pingAndStatusAnswer() {
        assertEquals(200, client.ping.get(TOKEN).getResponse().getStatus());
        assertEquals(200, client.status.get(TOKEN).getResponse().getStatus());
    }

    @Test
    void nonSuccessfulAnswerThrowsWithStatusReasonHeadersAndUnreadResponse() {
        ApiDesignerXapiException error = assertThrows(ApiDesignerXapiException.class,
                () -> client.projects.projectId("no-such-project").get(new ProjectIdGETHeader(ORG, OWNER), TOKEN));
        assertEquals(404, error.getStatusCode());
        assertEquals("Not Found", error.getReason());
        assertEquals("application/json", error.getHeaders().getFirst("Content-Type"));
        // The entity can still be read from the exception and names the missing id.
        assertTrue(error.getResponse().readEntity(String.class).contains("no-such-project"));
    }

    @Test
    void nullTokenIsRefused() {
        assertEquals(401, statusOf(() -> client.ping.get(null)));
    }

    @Test
    void everyResourceUsesTheClientOfASubclass() {
        List<String> seen = new ArrayList<>();
        // Records the method and the still-encoded path of each request made by a client built
        // below.
        ClientRequestFilter recorder = request -> seen.add(request.getMethod() + " " + request.getUri().getRawPath());
        ApiDesignerXapiClient configured = new ApiDesignerXapiClient(baseUrl) {
            @Override
            protected Client getClient() {
                // Each call builds a new Client, but every one registers the same recorder, so all
                // requests land in one list.
                return ClientBuilder.newClient().register(recorder);
            }
        };
        Project project = createProject("configured", "raml", ORG);
        configured.ping.get(TOKEN);
        configured.status.get(TOKEN);
        configured.projects.projectId(project.getId()).get(new ProjectIdGETHeader(ORG, OWNER), TOKEN);
        configured.projects.projectId(project.getId()).branches.branch("master").files.get(new FilesGETHeader(ORG, OWNER), TOKEN);
        // One entry is recorded per call made through configured.
        assertEquals(4, seen.size());
        // The fourth entry shows that the nested branch and files resources built their path on
        // the overriding client.
        assertEquals("GET /projects/" + project.getId() + "/branches/master/files", seen.get(3));
    }
}
