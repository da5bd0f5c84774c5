/*
 * Posts an arbitrary object as JSON to the base URL plus "/platform" through a shared JAX-RS
 * Client, adding optional owner and organization headers and a bearer Authorization header. A 2xx
 * reply yields a response with a null payload plus the headers and raw Response; any other status
 * throws ApiDesignerXapiException.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.platform;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.platform.model.PlatformPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

/**
 * Platform Resource
 *
 */
public class Platform {

    private String _baseUrl;
    private Client _client;

    public Platform(){
        _baseUrl = null;
        _client = null;
    }

    /**
     * With the URL Publish passes, ".../publish" becomes ".../publish/platform". The no-argument
     * constructor leaves _client null, so post needs this one.
     */
    public Platform(final String baseUrl, final Client client){
        _baseUrl = baseUrl + "/platform";
        _client = client;
    }

    protected Client getClient(){
        return _client;
    }

    private String getBaseUri(){
        return _baseUrl;
    }

    
    
    /**
     * body is typed Object, so any value the client's JSON providers can write is accepted.
     * headers must be non-null because both of its getters are called.
     */
    public ApiDesignerXapiResponse<Void> post(final Object body, final PlatformPOSTHeader headers, final String authorizationToken) {
        final WebTarget target = _client.target(getBaseUri());
        final Invocation.Builder invocationBuilder =  target.request(MediaType.APPLICATION_JSON_TYPE);

        
        if(headers.getXOrganizationId() != null) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
    
        
        if(headers.getXOwnerId() != null) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
    
        

        // The token is appended after "bearer " unchanged.
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        
        
        Response response = invocationBuilder.method("POST", Entity.json(body));
        

        // For example, a 401 falls in CLIENT_ERROR and throws.
        if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL){
            final Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),
                        response.getStringHeaders(),response);
        }else{
            return new ApiDesignerXapiResponse<Void>(
            
                null,
                
            response.getStringHeaders(), response);

        }
            
    }
    
}
