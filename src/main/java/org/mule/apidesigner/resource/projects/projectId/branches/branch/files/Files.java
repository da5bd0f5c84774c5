/*
 * Lists a branch's files with a GET and hands out FilePath objects for single files. Construction
 * appends "/files" to the caller's base URL and keeps the shared client. get sends the request
 * with the optional headers and a bearer token. filePath passes this same URL and client down, so
 * every child URL extends this one.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.files;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.File;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.FilePath;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.model.FilesGETHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Files {
    
    private String _baseUrl;
    private Client _client;
    
    /**
     * Leaves the URL and client null, so get and filePath work only on instances built with the
     * two-argument constructor.
     */
    public Files() {
        _baseUrl = null;
        _client = null;
    }
    
    public Files(String baseUrl, Client client) {
        _baseUrl = baseUrl + "/files";
        _client = client;
    }
    
    protected Client getClient() {
        return _client;
    }
    
    private String getBaseUri() {
        return _baseUrl;
    }
    
    public ApiDesignerXapiResponse<List<File>> get(FilesGETHeader headers, String authorizationToken) {
        
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        
        // headers itself is dereferenced and must not be null; a null value inside it just leaves
        // that header off the request.
        if(null != headers.getXOrganizationId()) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
        if(null != headers.getXOwnerId()) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
        
        
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        
        Response response = invocationBuilder
                                    .method("GET");
        
        // Any status outside 2xx, such as 404 or 500, becomes an ApiDesignerXapiException carrying
        // the code, reason phrase, headers and raw response.
        if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
            final Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        
        // The anonymous GenericType subclass keeps the List<File> type argument at runtime, so the
        // reader can build File elements despite erasure.
        return new ApiDesignerXapiResponse<List<File>>(
                    response.readEntity(new GenericType<List<File>>() {
                    }),
                    response.getStringHeaders(), response);
        
    }
    
    public FilePath filePath(String filePath) {
        return new FilePath(getBaseUri(), getClient(), filePath);
    }
    

}
