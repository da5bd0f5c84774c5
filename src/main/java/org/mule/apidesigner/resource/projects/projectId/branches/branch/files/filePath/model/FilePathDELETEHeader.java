/*
 * Carries the organization and owner ids for FilePath.delete. That method sends x-organization-id
 * and x-owner-id only for values that are non-null. Both fields stay mutable through the setters
 * after construction.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model;

public class FilePathDELETEHeader {
    
    private String _xOrganizationId;
    private String _xOwnerId;
    
    public FilePathDELETEHeader(String xOrganizationId, String xOwnerId) {
        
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
