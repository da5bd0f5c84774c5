package org.mule.apidesigner.resource.projects.projectId;

import java.net.URLEncoder;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.resource.projects.projectId.api.Api;
import org.mule.apidesigner.resource.projects.projectId.branches.Branches;
import org.mule.apidesigner.resource.projects.projectId.model.ProjectIdDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.model.ProjectIdGETHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

/**
 * Resource for a single project. Its URL is the parent URL plus the encoded project id, and the
 * branches and api children extend that URL.
 */
public class ProjectId {

    private String _baseUrl;

    private Client _client;

    /**
     * Every final child field must be assigned here too, so they are set to null. Request methods
     * on such an instance fail with a NullPointerException on the null client.
     */
    public ProjectId(){
        _baseUrl = null;
        _client = null;
        branches= null;
        api= null;
    }

    public ProjectId(String baseUriParent,Client client,String projectId){
        // URLEncoder uses form encoding, with its "+" for a space made "%20", so "my project/1"
        // becomes "my%20project%2F1" and stays one path segment. This must run before the children
        // below, which copy this URL.
        this._baseUrl=baseUriParent+ "/"+ URLEncoder.encode(projectId).replace("+", "%20");
        this._client=client;
        branches = new Branches(getBaseUri(),getClient());
        api = new Api(getBaseUri(),getClient());
    }
    protected Client getClient(){
        return _client;
    }
    private String getBaseUri(){
        return _baseUrl;
    }

    /**
     * Get a project.
     * @param headers object used to setup all headers needed for this request.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<Project> get(ProjectIdGETHeader headers, String bearerToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        // A null header value is left off the request. The headers object itself must not be null.
        if (headers.getXOrganizationId()!=null) {
        	builder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId()!=null) {
        	builder.header("x-owner-id", headers.getXOwnerId());
        }
        builder.header("Authorization", "bearer "+bearerToken);
        Response response = builder.method("GET");
        // Only a 2xx status counts as success. Redirects and errors end in the exception below.
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            return new ApiDesignerXapiResponse<Project>(response.readEntity(Project.class),response.getStringHeaders(),response);
        } else {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

    /**
     * Delete a project.
     * @param headers object used to setup all headers needed for this request.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<Void> delete(ProjectIdDELETEHeader headers, String bearerToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        if (headers.getXOrganizationId()!=null) {
        	builder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId()!=null) {
        	builder.header("x-owner-id", headers.getXOwnerId());
        }
        builder.header("Authorization", "bearer "+bearerToken);
        Response response = builder.method("DELETE");
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(),response);
        } else {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

    
    public final Branches branches;

    
    public final Api api;


}
