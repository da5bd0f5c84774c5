/*
 * Checks the project collection calls. A project is created, listed, read and deleted, after which
 * a read answers 404. Each list query parameter is shown to change the result on its own. A null
 * organization header is left out, not sent as a string, and a blank project name is refused. Each
 * test uses its own organization, so the lists it checks hold only the projects that test created.
 */
package org.mule.apidesigner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.model.ProjectCreate;
import org.mule.apidesigner.resource.projects.model.ProjectsGETHeader;
import org.mule.apidesigner.resource.projects.model.ProjectsGETQueryParam;
import org.mule.apidesigner.resource.projects.model.ProjectsPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.ProjectId;
import org.mule.apidesigner.resource.projects.projectId.model.ProjectIdDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.model.ProjectIdGETHeader;

class ProjectsTest extends ServerTest {

    /**
     * Keeps the names in the order the server answered, so assertions also check ordering.
     */
    private static List<String> names(ProjectsGETQueryParam query, String organization) {
        List<String> names = new ArrayList<>();
        for (org.mule.apidesigner.resource.projects.model.Project project
                : client.projects.get(query, new ProjectsGETHeader(organization, OWNER), TOKEN).getBody()) {
            names.add(project.getName());
        }
        return names;
    }

    @Test
    void createListGetAndDelete() {
        Project created = createProject("orders", "raml", "org-crud");
        assertNotNull(created.getId());
        // The create answer echoes the description set by createProject.
        assertEquals("about orders", created.getDescription());

        List<org.mule.apidesigner.resource.projects.model.Project> listed =
                client.projects.get(new ProjectsGETQueryParam(), new ProjectsGETHeader("org-crud", OWNER), TOKEN).getBody();
        // Only the one project of org-crud is listed.
        assertEquals(1, listed.size());
        assertEquals(created.getId(), listed.get(0).getId());

        ProjectId project = client.projects.projectId(created.getId());
        assertEquals("orders", project.get(new ProjectIdGETHeader("org-crud", OWNER), TOKEN).getBody().getName());
        // A delete answers 204 with no content, and the read after it gets 404.
        assertEquals(204, project.delete(new ProjectIdDELETEHeader("org-crud", OWNER), TOKEN).getResponse().getStatus());
        assertEquals(404, statusOf(() -> project.get(new ProjectIdGETHeader("org-crud", OWNER), TOKEN)));
    }

    @Test
    void queryParametersEachChangeTheList() {
        createProject("beta api", "raml", "org-query");
        createProject("Gamma", "raml", "org-query");
        createProject("Alpha api", "oas", "org-query");
        // With no parameters the projects come back in creation order.
        assertEquals(Arrays.asList("beta api", "Gamma", "Alpha api"), names(new ProjectsGETQueryParam(), "org-query"));
        // Search ignores case: "API" matches both "beta api" and "Alpha api".
        assertEquals(Arrays.asList("beta api", "Alpha api"), names(new ProjectsGETQueryParam().withSearchTerm("API"), "org-query"));
        // The type list is comma-separated, so "raml,json" keeps both raml projects and drops the
        // oas one.
        assertEquals(Arrays.asList("beta api", "Gamma"), names(new ProjectsGETQueryParam().withValidProjectTypes("raml,json"), "org-query"));
        // Ordering by name is case-sensitive: "Alpha api" comes before "Gamma", which comes before
        // "beta api", because capital letters sort before lowercase ones.
        assertEquals(Arrays.asList("Alpha api", "Gamma", "beta api"), names(new ProjectsGETQueryParam().withOrderBy("name"), "org-query"));
        // Pages count from zero, so with three projects and size 2, page 0 holds beta api and
        // Gamma and page 1 holds only Alpha api.
        assertEquals(Arrays.asList("Alpha api"), names(new ProjectsGETQueryParam().withPageIndex(1).withPageSize(2), "org-query"));
    }

    @Test
    void nullHeaderFieldsAreNotSent() {
        Project created = createProject("no organization", "raml", null);
        // A null organization is left out of the headers, so listing with null finds the project
        // created without one.
        assertTrue(names(new ProjectsGETQueryParam(), null).contains(created.getName()));
        // The literal string "null" matches nothing, which shows the null header was not sent as
        // that text.
        assertTrue(names(new ProjectsGETQueryParam(), "null").isEmpty());
    }

    @Test
    void blankProjectNameIsRefused() {
        ProjectCreate create = new ProjectCreate();
        // A name of a single space counts as blank, so the create answers 400.
        create.setName(" ");
        assertEquals(400, statusOf(() -> client.projects.post(create, new ProjectsPOSTHeader(ORG, OWNER), TOKEN)));
    }
}
