/*
 * Supplies the organization and owner ids for FilePath.get. That method adds each as a request
 * header only when it is non-null. The values can be swapped through the setters before the call.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model;

public class FilePathGETHeader {
    
    private String _xOrganizationId;
    private String _xOwnerId;
    
    public FilePathGETHeader(String xOrganizationId, String xOwnerId) {
        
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
