/*
 * Holds one entry of the project list answer, which Jackson fills through the setters, skipping
 * JSON fields it does not know. It has the same four fields as the model Project. Example and
 * ProjectsTest use both types, so they write this one with its full package name.
 */
package org.mule.apidesigner.resource.projects.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One item of the project list.
 * Unknown fields in a response are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Project {

    private String _id;

    private String _name;

    private String _description;

    private String _type;

    public Project() {
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getId() {
        return _id;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getName() {
        return _name;
    }

    public void setDescription(String description) {
        this._description = description;
    }

    public String getDescription() {
        return _description;
    }

    public void setType(String type) {
        this._type = type;
    }

    public String getType() {
        return _type;
    }
}
