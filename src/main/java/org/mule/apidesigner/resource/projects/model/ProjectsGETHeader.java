/*
 * Mutable holder for the two optional headers of Projects.get; a null value means that header is
 * left off the request.
 */
package org.mule.apidesigner.resource.projects.model;

public class ProjectsGETHeader {
    
    private String _xOrganizationId;
    
    private String _xOwnerId;

    /**
     * Either argument may be null, and the setters can change values after construction.
     */
    public ProjectsGETHeader(String xOrganizationId, String xOwnerId) {
        this._xOrganizationId = xOrganizationId;
        this._xOwnerId = xOwnerId;
    }
    
    /**
    (optional)

    @param xOrganizationId
    */
    public void setXOrganizationId(String xOrganizationId) {
        this._xOrganizationId = xOrganizationId;
    }

    public String getXOrganizationId() {
        return _xOrganizationId;
    }
    
    /**
    (optional)

    @param xOwnerId
    */
    public void setXOwnerId(String xOwnerId) {
        this._xOwnerId = xOwnerId;
    }

    public String getXOwnerId() {
        return _xOwnerId;
    }
}
