package org.mule.apidesigner.model;

/**
 * Body of a branch create request.
 */
public class Branch {

    /**
     * Branch name, which may hold a slash and a space, as in "feature/a b".
     */
    private String _name;

    public Branch() {
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getName() {
        return _name;
    }
}
