/*
 * Holds the organization id and owner id meant to travel as headers on a dependency DELETE call.
 * Both are plain strings, may be null, and can be replaced through the setters after construction.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model;

public class DependenciesDELETEHeader {
    
    private String _xOrganizationId;
    private String _xOwnerId;
    
    public DependenciesDELETEHeader(String xOrganizationId, String xOwnerId) {
        
        _xOrganizationId = xOrganizationId;
        _xOwnerId = xOwnerId;
        
    }
    
    public void setXOrganizationId(String xOrganizationId) {
        _xOrganizationId = xOrganizationId;
    }
    
    public String getXOrganizationId() {
        return _xOrganizationId;
    }
    
    
    public void setXOwnerId(String xOwnerId) {
        _xOwnerId = xOwnerId;
    }
    
    public String getXOwnerId() {
        return _xOwnerId;
    }
    

}
