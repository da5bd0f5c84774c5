/*
 * Holds the name, description and type sent in a project create request, filled by setters before
 * posting. ProjectsTest shows that a name made of a single space is refused with 400.
 */
package org.mule.apidesigner.model;

/**
 * Body of a project create request.
 */
public class ProjectCreate {

    private String _name;

    private String _description;

    private String _type;

    public ProjectCreate() {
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
