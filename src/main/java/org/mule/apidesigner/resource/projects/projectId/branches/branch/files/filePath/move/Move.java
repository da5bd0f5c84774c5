/*
 * Sends the POST that moves one file, to the URL of its FilePath resource plus "/move". The
 * request carries the optional org and owner headers, a bearer token and a JSON body. Success
 * yields no content, and any non-2xx status raises ApiDesignerXapiException.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.move;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.FilePath;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.move.model.MovePOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Move {
    
    private String _baseUrl;
    private Client _client;
    
    public Move() {
        _baseUrl = null;
        _client = null;
    }
    
    /**
     * The "/move" suffix is appended verbatim, with no encoding, unlike the file path segment that
     * FilePath encodes.
     */
    public Move(String baseUrl, Client client) {
        _baseUrl = baseUrl + "/move";
        _client = client;
    }
    
    protected Client getClient() {
        return _client;
    }
    
    private String getBaseUri() {
        return _baseUrl;
    }
    
    /**
     * body is the model class org.mule.apidesigner.model.FilePath, not the resource class of the
     * same name in the parent package. Entity.json serializes it with whatever JSON provider the
     * client has registered.
     */
    public ApiDesignerXapiResponse<Void> post(FilePath body, MovePOSTHeader headers, String authorizationToken) {
        
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        
        if(null != headers.getXOrganizationId()) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
        if(null != headers.getXOwnerId()) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
        
        
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        
        Response response = invocationBuilder
                                    .method("POST", Entity.json(body));
        
        if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
            final Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        
        
        // No response body is read. The result holds null plus the response headers and the raw
        // response.
        return new ApiDesignerXapiResponse<Void>(
                null,
                response.getStringHeaders(), response);
        
    }
    

}
