/*
 * Describes the asset a branch is published as: a display name, group id, asset id, version and
 * main. Example and BranchTest save the file named by main before publishing, and BranchTest then
 * finds the asset id in a graphql answer.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.model;

/**
 * The asset to publish to exchange; main is the path of the root file.
 */
public class ExchangePOSTBody {

    private String _name;

    private String _groupId;

    private String _assetId;

    private String _version;

    private String _main;

    public ExchangePOSTBody() {
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getName() {
        return _name;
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

    public void setMain(String main) {
        this._main = main;
    }

    public String getMain() {
        return _main;
    }
}
