/*
 * The steps depend on each other and must run in this order: the id from the create call builds
 * the branch path, the lock is taken before any save, and publish names a main file that the save
 * has just stored. One client and the three constants are shared by every call, and each answer's
 * body or status is printed to standard output. Nothing is released or deleted at the end.
 */
package org.mule.apidesigner.example;

import java.util.Arrays;

import org.mule.apidesigner.api.ApiDesignerXapiClient;
import org.mule.apidesigner.model.File;
import org.mule.apidesigner.model.FileContent;
import org.mule.apidesigner.model.Lock;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.model.ProjectCreate;
import org.mule.apidesigner.resource.projects.model.ProjectsGETHeader;
import org.mule.apidesigner.resource.projects.model.ProjectsGETQueryParam;
import org.mule.apidesigner.resource.projects.model.ProjectsPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.Branch;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock.model.AcquireLockPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model.FilePathGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.model.FilesGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.model.ExchangePOSTBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.model.ExchangePOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.save.model.SavePOSTHeader;

/**
 * Walks through one project against the base URL in args[0]: create it, lock its master branch,
 * save two files, list and read them, publish to exchange and list the projects.
 */
public class Example {

    private static final String TOKEN = "example-token";

    /**
     * Used as the organization header on every call and also as the group id of the published
     * asset.
     */
    private static final String ORGANIZATION = "example-org";

    private static final String OWNER = "example-owner";

    public static void main(String[] args) {
        // Falls back to a local address when no argument is given; any argument past the first is
        // ignored.
        ApiDesignerXapiClient client = ApiDesignerXapiClient.create(args.length > 0 ? args[0] : "http://localhost:8080");

        ProjectCreate create = new ProjectCreate();
        // Appending the current time in milliseconds gives each run a different project name.
        create.setName("Example project " + System.currentTimeMillis());
        create.setDescription("made by the example");
        create.setType("raml");
        Project project = client.projects.post(create, new ProjectsPOSTHeader(ORGANIZATION, OWNER), TOKEN).getBody();
        System.out.println("project: " + project.getId() + " " + project.getName());

        Branch master = client.projects.projectId(project.getId()).branches.branch("master");
        // Taken before the save below, because BranchTest shows that a save by an owner who does
        // not hold the lock answers 409.
        Lock lock = master.acquireLock.post(new AcquireLockPOSTHeader(ORGANIZATION, OWNER), TOKEN).getBody();
        System.out.println("lock: locked=" + lock.getLocked() + " owner=" + lock.getOwner());

        FileContent api = new FileContent();
        api.setPath("api.raml");
        // This file refers to types/library.raml, which goes into the same save request, so both
        // files exist after that one call.
        api.setContent("#%RAML 1.0\ntitle: Example\nuses:\n  types: types/library.raml\n");
        FileContent library = new FileContent();
        library.setPath("types/library.raml");
        library.setContent("#%RAML 1.0 Library\n");
        // A single save call sends both files as one list, and its body lists the saved entries.
        for (File saved : master.save.post(Arrays.asList(api, library), new SavePOSTHeader(ORGANIZATION, OWNER), TOKEN).getBody()) {
            System.out.println("saved: " + saved.getPath());
        }
        // Each entry's type tells a file from a folder, so a folder such as types can appear among
        // the listed entries.
        for (File file : master.files.get(new FilesGETHeader(ORGANIZATION, OWNER), TOKEN).getBody()) {
            System.out.println("file: " + file.getPath() + " (" + file.getType() + ")");
        }
        String content = master.files.filePath("api.raml").get(new FilePathGETHeader(ORGANIZATION, OWNER), TOKEN).getBody();
        System.out.println("api.raml:\n" + content);

        ExchangePOSTBody asset = new ExchangePOSTBody();
        asset.setName("Example");
        asset.setGroupId(ORGANIZATION);
        // The asset id is derived from the project id, so a project with id p1 publishes the asset
        // example-p1.
        asset.setAssetId("example-" + project.getId());
        asset.setVersion("1.0.0");
        asset.setMain("api.raml");
        // Only the HTTP status is kept and the entity is not read; BranchTest expects 201 for this
        // call.
        int published = master.publish.exchange.post(asset, new ExchangePOSTHeader(ORGANIZATION, OWNER), TOKEN).getResponse().getStatus();
        System.out.println("published to exchange: " + published);

        // Written in full because the model Project already holds the short name; list items are a
        // separate type.
        for (org.mule.apidesigner.resource.projects.model.Project listed
                : client.projects.get(new ProjectsGETQueryParam(), new ProjectsGETHeader(ORGANIZATION, OWNER), TOKEN).getBody()) {
            System.out.println("listed: " + listed.getId() + " " + listed.getName());
        }
    }
}
