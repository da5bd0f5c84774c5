/*
 * Names one dependency to remove by its group id and asset id. BranchTest leaves the version
 * unset, sends a list of these, and afterwards gets 404 when it updates that asset.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model;

/**
 * A dependency of the branch to remove.
 */
public class DependenciesDELETEBody {

    private String _groupId;

    private String _assetId;

    private String _version;

    public DependenciesDELETEBody() {
    }

    public void setGroupId(String groupId) {
        this._groupId = groupId;
    }

    public String getGroupId() {
        return _groupId;
    }

    public void setAssetId(String assetId) {
        this._assetId = assetId;
    }

    public String getAssetId() {
        return _assetId;
    }

    public void setVersion(String version) {
        this._version = version;
    }

    public String getVersion() {
        return _version;
    }
}
