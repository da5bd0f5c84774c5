/*
 * Holds two mutable string values, xOrganizationId and xOwnerId, set together by the constructor
 * or one at a time by the setters. No value is checked, so either may be null.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.move.model;

public class MovePOSTHeader {

    private String _xOrganizationId;

    
    

    private String _xOwnerId;

    
    

    public MovePOSTHeader(String xOrganizationId, String xOwnerId) {

        _xOrganizationId = xOrganizationId;

        _xOwnerId = xOwnerId;

    }

    


    
    public void setXOrganizationId(String xOrganizationId){
        _xOrganizationId = xOrganizationId;
    }

    public String getXOrganizationId(){
        return _xOrganizationId;
    }

    
    public void setXOwnerId(String xOwnerId){
        _xOwnerId = xOwnerId;
    }

    public String getXOwnerId(){
        return _xOwnerId;
    }

    

}
