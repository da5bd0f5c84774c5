package org.mule.apidesigner.resource.projects.projectId.branches.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One item of the branch list.
 * Unknown fields in a response are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Branch {

    /**
     * Names come back in creation order with "master" first, as the tests check.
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
