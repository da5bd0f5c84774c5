/*
 * Creates and lists projects at the /projects path and hands out per-project resources. Both calls
 * build a WebTarget from the stored URL and add optional query parameters and headers only when
 * their values are non-null. They then set a bearer Authorization header and send the request. A
 * non-2xx status throws ApiDesignerXapiException; otherwise the decoded JSON body, the headers and
 * the Response are wrapped in an ApiDesignerXapiResponse. projectId reuses the same URL and client
 * for the nested path.
 */
package org.mule.apidesigner.resource.projects;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status.Family;
import javax.ws.rs.core.Response.StatusType;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.Project;
import org.mule.apidesigner.model.ProjectCreate;
import org.mule.apidesigner.resource.projects.model.ProjectsGETHeader;
import org.mule.apidesigner.resource.projects.model.ProjectsGETQueryParam;
import org.mule.apidesigner.resource.projects.model.ProjectsPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Projects {
    
    private String _baseUrl;
    
    private Client _client;
    
    /**
     * Leaves the client null; post and get read the field directly, so they need an instance from
     * the two-argument constructor.
     */
    public Projects() {
        _baseUrl = null;
        _client = null;
    }

    public Projects(String baseUrl, Client _client) {
        this._baseUrl = (baseUrl+"/projects");
        this._client = _client;
    }
    
    protected Client getClient() {
        return _client;
    }

    private String getBaseUri() {
        return _baseUrl;
    }
    
    /**
    Create a new project

    @param body
    @param headers
    @param authorizationToken
    */
    public ApiDesignerXapiResponse<Project> post(ProjectCreate body, ProjectsPOSTHeader headers, String authorizationToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        // headers itself must not be null because it is read unconditionally, but a null field
        // simply leaves that header out of the request.
        if (headers.getXOrganizationId() != null) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId() != null) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
        invocationBuilder.header("Authorization", "bearer "+authorizationToken);
        // The body is marked application/json and serialized by the Client's JSON message body
        // writer.
        Response response = invocationBuilder.method("POST", Entity.json(body));
        if (response.getStatusInfo().getFamily()!= Family.SUCCESSFUL) {
            StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        // Decodes into org.mule.apidesigner.model.Project, a different type from the Project that
        // get returns in its list.
        return new ApiDesignerXapiResponse<Project>(response.readEntity(Project.class), response.getStringHeaders(), response);
    }
    
    /**
    List User projects

    @param queryParameters
    @param headers
    @param authorizationToken
    */
    public ApiDesignerXapiResponse<List<org.mule.apidesigner.resource.projects.model.Project>> get(ProjectsGETQueryParam queryParameters, ProjectsGETHeader headers, String authorizationToken) {
        WebTarget target = _client.target(getBaseUri());
        // WebTarget is immutable, so each queryParam result must be reassigned. Parameters are
        // added in this fixed order, and an Integer of 0 is still sent because only null is
        // skipped.
        if (queryParameters.getSearchTerm() != null) {
            target = target.queryParam("searchTerm", queryParameters.getSearchTerm());
        }
        if (queryParameters.getPageIndex() != null) {
            target = target.queryParam("pageIndex", queryParameters.getPageIndex());
        }
        if (queryParameters.getValidProjectTypes() != null) {
            target = target.queryParam("validProjectTypes", queryParameters.getValidProjectTypes());
        }
        if (queryParameters.getOrderBy() != null) {
            target = target.queryParam("orderBy", queryParameters.getOrderBy());
        }
        // For example, setting only pageIndex 0 and pageSize 20 yields
        // "/projects?pageIndex=0&pageSize=20".
        if (queryParameters.getPageSize() != null) {
            target = target.queryParam("pageSize", queryParameters.getPageSize());
        }
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        if (headers.getXOrganizationId() != null) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId() != null) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
        invocationBuilder.header("Authorization", "bearer "+authorizationToken);
        Response response = invocationBuilder.method("GET");
        if (response.getStatusInfo().getFamily()!= Family.SUCCESSFUL) {
            StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        // The anonymous GenericType subclass keeps the List element type at runtime, which
        // readEntity needs to decode a JSON array into a typed list.
        return new ApiDesignerXapiResponse<List<org.mule.apidesigner.resource.projects.model.Project>>(response.readEntity(new GenericType<List<org.mule.apidesigner.resource.projects.model.Project>>(){}), response.getStringHeaders(), response);
    }
    
    /**
     * Passes the /projects URL, this client and the given id to the new object; no request is made
     * here.
     */
    public org.mule.apidesigner.resource.projects.projectId.ProjectId projectId(String projectId) {
        return new org.mule.apidesigner.resource.projects.projectId.ProjectId(getBaseUri(), getClient(), projectId);
    }
}
