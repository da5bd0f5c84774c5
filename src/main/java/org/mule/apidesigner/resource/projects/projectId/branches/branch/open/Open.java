/*
 * Sends a body-less POST to the base URL plus "/open" through a shared JAX-RS Client and returns
 * the reply as a list of File objects. post adds optional owner and organization headers and a
 * bearer token, then throws ApiDesignerXapiException on any non-2xx status.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.open;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.File;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.open.model.OpenPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

/**
 * Open Resource
 *
 */
public class Open {

    private String _baseUrl;
    private Client _client;

    public Open(){
        _baseUrl = null;
        _client = null;
    }

    /**
     * Appends the path segment, so a base of ".../branches/main" yields ".../branches/main/open".
     * post needs this constructor because the no-argument one leaves _client null.
     */
    public Open(final String baseUrl, final Client client){
        _baseUrl = baseUrl + "/open";
        _client = client;
    }

    protected Client getClient(){
        return _client;
    }

    private String getBaseUri(){
        return _baseUrl;
    }

    
    
    public ApiDesignerXapiResponse<List<File>> post(final OpenPOSTHeader headers, final String authorizationToken) {
        final WebTarget target = _client.target(getBaseUri());
        final Invocation.Builder invocationBuilder =  target.request(MediaType.APPLICATION_JSON_TYPE);

        
        if(headers.getXOrganizationId() != null) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
    
        
        if(headers.getXOwnerId() != null) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
    
        

        // The token is prefixed with "bearer " as given, so callers pass it without a scheme word.
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        
        
        Response response = invocationBuilder.method("POST", (Entity<?>) null);
        

        // Any status outside 200–299, for example 404 or 500, becomes an exception carrying the
        // code, reason phrase, headers and raw response.
        if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL){
            final Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),
                        response.getStringHeaders(),response);
        }else{
            // The anonymous GenericType subclass keeps the List<File> element type at runtime,
            // which erasure would otherwise lose, so the JSON array is read into File objects.
            return new ApiDesignerXapiResponse<List<File>>(
            

                        response.readEntity(new GenericType<List<File>>(){}), 
                
            response.getStringHeaders(), response);

        }
            
    }
    
}
