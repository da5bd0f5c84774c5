/*
 * Exercises the branch resources of one new project per test. It covers branch create, list and
 * delete, the lock between two owners, save, open, clean and status, and listing, reading, moving
 * and deleting files. It also covers exchange dependencies, publishing and api name registration.
 * Most tests start from lockedMaster, whose lock belongs to OWNER, while OTHER acts as a second
 * owner. The helpers turn file lists into "path:type" strings so a whole listing is checked in one
 * assertion. Names holding a slash or a space check that such names pass through request paths
 * intact.
 */
package org.mule.apidesigner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mule.apidesigner.model.File;
import org.mule.apidesigner.model.FilePath;
import org.mule.apidesigner.model.Lock;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.resource.projects.projectId.ProjectId;
import org.mule.apidesigner.resource.projects.projectId.branches.Branches;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.Branch;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock.model.AcquireLockPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.clean.model.CleanPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesDELETEBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPOSTBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPUTBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPUTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model.FilePathDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model.FilePathGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.move.model.MovePOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.model.FilesGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.model.BranchDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.open.model.OpenPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.model.ExchangePOSTBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.model.ExchangePOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.platform.model.PlatformPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.releaseLock.model.ReleaseLockPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.save.model.SavePOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.status.model.StatusGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.model.BranchesGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.model.BranchesPOSTHeader;

class BranchTest extends ServerTest {

    /**
     * The second owner, used to show what an owner without the lock is refused.
     */
    private static final String OTHER = "owner-2";

    /**
     * Keeps the list order, so a saved file a.raml becomes "a.raml:FILE" and a folder dir becomes
     * "dir:FOLDER".
     */
    private static List<String> paths(List<File> files) {
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath() + ":" + file.getType());
        }
        return paths;
    }

    /**
     * Always lists as OWNER.
     */
    private static List<String> files(Branch branch) {
        return paths(branch.files.get(new FilesGETHeader(ORG, OWNER), TOKEN).getBody());
    }

    /**
     * Saves one file as a one-item list, sent as OWNER.
     */
    private static void save(Branch branch, String path, String content) {
        branch.save.post(Collections.singletonList(content(path, content)), new SavePOSTHeader(ORG, OWNER), TOKEN);
    }

    /**
     * Returns the raw JSON text, so tests match fragments such as "changed":false instead of
     * mapping the body.
     */
    private static String statusBody(Branch branch) {
        return branch.status.get(new StatusGETHeader(ORG, OWNER), TOKEN).getResponse().readEntity(String.class);
    }

    @Test
    void branchesCreateListAndDeleteWithANameThatHoldsASlashAndASpace() {
        Project project = createProject("branches", "raml", ORG);
        Branches branches = client.projects.projectId(project.getId()).branches;
        org.mule.apidesigner.model.Branch body = new org.mule.apidesigner.model.Branch();
        // A slash and a space in one name check that the branch name survives being placed in the
        // request path.
        body.setName("feature/a b");
        assertEquals(201, branches.post(body, new BranchesPOSTHeader(ORG, OWNER), TOKEN).getResponse().getStatus());

        List<String> names = new ArrayList<>();
        for (org.mule.apidesigner.resource.projects.projectId.branches.model.Branch branch
                : branches.get(new BranchesGETHeader(ORG, OWNER), TOKEN).getBody()) {
            names.add(branch.getName());
        }
        // The default master branch comes first, then the new one.
        assertEquals(Arrays.asList("master", "feature/a b"), names);

        branches.branch("feature/a b").delete(new BranchDELETEHeader(ORG, OWNER), TOKEN);
        // Deleting by the same name leaves only master.
        assertEquals(1, branches.get(new BranchesGETHeader(ORG, OWNER), TOKEN).getBody().size());
    }

    @Test
    void lockIsHeldByOneOwnerUntilReleased() {
        Branch master = lockedMaster();
        // A refused acquire is not an error: the body says locked is false and names the current
        // holder.
        Lock refused = master.acquireLock.post(new AcquireLockPOSTHeader(ORG, OTHER), TOKEN).getBody();
        assertFalse(refused.getLocked());
        assertEquals(OWNER, refused.getOwner());

        // Releasing is refused with 409 for an owner who does not hold the lock, and the lock
        // stays with OWNER.
        assertEquals(409, statusOf(() -> master.releaseLock.post(new ReleaseLockPOSTHeader(ORG, OTHER), TOKEN)));
        master.releaseLock.post(new ReleaseLockPOSTHeader(ORG, OWNER), TOKEN);
        // Once OWNER has released it, OTHER takes the lock and is reported as its owner.
        Lock taken = master.acquireLock.post(new AcquireLockPOSTHeader(ORG, OTHER), TOKEN).getBody();
        assertTrue(taken.getLocked());
        assertEquals(OTHER, taken.getOwner());
    }

    @Test
    void changingABranchWithoutItsLockIsRefused() {
        Branch master = lockedMaster();
        // The header's owner, not the request, decides whether the save is allowed, so the same
        // call as OWNER would pass.
        assertEquals(409, statusOf(() -> master.save.post(Collections.singletonList(content("a.raml", "a")),
                new SavePOSTHeader(ORG, OTHER), TOKEN)));
    }

    @Test
    void saveOpenCleanAndStatus() {
        Branch master = lockedMaster();
        List<File> saved = master.save.post(Arrays.asList(content("a.raml", "a"), content("b.raml", "b")),
                new SavePOSTHeader(ORG, OWNER), TOKEN).getBody();
        // The saved entries come back in the order they were sent.
        assertEquals(Arrays.asList("a.raml:FILE", "b.raml:FILE"), paths(saved));

        // Opening lists the branch files and makes the status report no change.
        List<File> opened = master.open.post(new OpenPOSTHeader(ORG, OWNER), TOKEN).getBody();
        assertEquals(Arrays.asList("a.raml:FILE", "b.raml:FILE"), paths(opened));
        assertTrue(statusBody(master).contains("\"changed\":false"));

        save(master, "c.raml", "c");
        // Saving a new file after open flips changed to true.
        assertTrue(statusBody(master).contains("\"changed\":true"));
        master.clean.post(new CleanPOSTHeader(ORG, OWNER), TOKEN);
        // Clean drops c.raml and returns the listing to the two files present at open, with
        // changed false again.
        assertEquals(Arrays.asList("a.raml:FILE", "b.raml:FILE"), files(master));
        assertTrue(statusBody(master).contains("\"changed\":false"));
    }

    @Test
    void filesListReadMoveAndDeleteWithAPathThatHoldsASlashAndASpace() {
        Branch master = lockedMaster();
        save(master, "dir/a b.raml", "#%RAML 1.0\ntitle: A\n");
        save(master, "root.raml", "root");
        // The folder dir is listed as its own entry, ahead of the file inside it.
        assertEquals(Arrays.asList("dir:FOLDER", "dir/a b.raml:FILE", "root.raml:FILE"), files(master));
        // The read returns the content exactly as saved, newlines included.
        assertEquals("#%RAML 1.0\ntitle: A\n",
                master.files.filePath("dir/a b.raml").get(new FilePathGETHeader(ORG, OWNER), TOKEN).getBody());

        FilePath target = new FilePath();
        target.setPath("moved.raml");
        master.files.filePath("root.raml").move.post(target, new MovePOSTHeader(ORG, OWNER), TOKEN);
        master.files.filePath("dir/a b.raml").delete(new FilePathDELETEHeader(ORG, OWNER), TOKEN);
        // Only moved.raml is left, and the dir folder is gone once its one file is deleted.
        assertEquals(Collections.singletonList("moved.raml:FILE"), files(master));
        // After the move the old path answers 404.
        assertEquals(404, statusOf(() -> master.files.filePath("root.raml").get(new FilePathGETHeader(ORG, OWNER), TOKEN)));
    }

    @Test
    void dependenciesAddUpdateAndRemove() {
        Branch master = lockedMaster();
        DependenciesPOSTBody added = new DependenciesPOSTBody();
        added.setGroupId("g");
        added.setAssetId("a");
        added.setVersion("1.0.0");
        assertEquals(201, master.exchange.dependencies.post(added, new DependenciesPOSTHeader(ORG, OWNER), TOKEN).getResponse().getStatus());
        // Reusing the same body with asset id kept adds a second dependency, g/kept/1.0.0.
        added.setAssetId("kept");
        master.exchange.dependencies.post(added, new DependenciesPOSTHeader(ORG, OWNER), TOKEN);

        DependenciesPUTBody updated = new DependenciesPUTBody();
        updated.setGroupId("g");
        updated.setAssetId("a");
        updated.setVersion("2.0.0");
        List<DependenciesPUTBody> update = Collections.singletonList(updated);
        // The PUT answer lists every dependency folder, so a moves to 2.0.0 while kept stays at
        // 1.0.0.
        assertEquals(Arrays.asList("exchange_modules/g/a/2.0.0:FOLDER", "exchange_modules/g/kept/1.0.0:FOLDER"),
                paths(master.exchange.dependencies.put(update, new DependenciesPUTHeader(ORG, OWNER), TOKEN).getBody()));

        DependenciesDELETEBody removed = new DependenciesDELETEBody();
        removed.setGroupId("g");
        removed.setAssetId("a");
        // Removal needs only group id and asset id; the version is left unset.
        master.exchange.dependencies.delete(Collections.singletonList(removed), new DependenciesDELETEHeader(ORG, OWNER), TOKEN);
        // The removed asset can no longer be updated, so the PUT answers 404.
        assertEquals(404, statusOf(() -> master.exchange.dependencies.put(update, new DependenciesPUTHeader(ORG, OWNER), TOKEN)));
        // The list built earlier holds this same object, so this change retargets the next PUT to
        // kept.
        updated.setAssetId("kept");
        // Only kept remains, now moved from 1.0.0 to 2.0.0.
        assertEquals(Collections.singletonList("exchange_modules/g/kept/2.0.0:FOLDER"),
                paths(master.exchange.dependencies.put(update, new DependenciesPUTHeader(ORG, OWNER), TOKEN).getBody()));
    }

    @Test
    void publishToExchangeShowsInGraphqlAndToThePlatform() {
        Branch master = lockedMaster();
        save(master, "api.raml", "#%RAML 1.0\n");
        ExchangePOSTBody asset = new ExchangePOSTBody();
        asset.setName("Published");
        asset.setGroupId("g");
        asset.setAssetId("published-asset");
        asset.setVersion("1.0.0");
        asset.setMain("api.raml");
        assertEquals(201, master.publish.exchange.post(asset, new ExchangePOSTHeader(ORG, OWNER), TOKEN).getResponse().getStatus());
        // The graphql body is a raw JSON string, and the answer is read as text.
        String answer = client.exchange.graphql.post("{\"query\":\"{ assets { assetId } }\"}", TOKEN).getResponse().readEntity(String.class);
        assertTrue(answer.contains("\"assetId\":\"published-asset\""));

        // Unlike exchange publishing, the platform publish takes a plain map as its body.
        assertEquals(201, master.publish.platform.post(Collections.singletonMap("name", "Published"),
                new PlatformPOSTHeader(ORG, OWNER), TOKEN).getResponse().getStatus());
    }

    @Test
    void apiVersionRegisteredThenItsNameIsFound() {
        ProjectId project = client.projects.projectId(createProject("apis", "raml", ORG).getId());
        // The name is not registered yet, so the lookup answers 404.
        assertEquals(404, statusOf(() -> project.api.name("Orders API").get(TOKEN)));
        // Registering one version is enough for the name to be found; spaces in both name and
        // version are carried through the path.
        assertEquals(201, project.api.name("Orders API").version("1.0 beta").post(TOKEN).getResponse().getStatus());
        assertEquals(200, project.api.name("Orders API").get(TOKEN).getResponse().getStatus());
    }
}
