package org.mule.apidesigner.resource.projects.projectId.branches;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.Branch;
import org.mule.apidesigner.resource.projects.projectId.branches.model.BranchesGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.model.BranchesPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

/**
 * Collection resource for a project's branches. It creates one, lists all, or hands out a single
 * branch by name.
 */
public class Branches {

    private String _baseUrl;

    private Client _client;

    public Branches(){
        _baseUrl = null;
        _client = null;
    }

    /**
     * The "/branches" suffix is literal and not encoded. For parent ".../projects/p1" the URL is
     * ".../projects/p1/branches".
     */
    public Branches(String baseUriParent,Client client){
        this._baseUrl=baseUriParent+ "/branches";
        this._client=client;
    }
    protected Client getClient(){
        return _client;
    }
    private String getBaseUri(){
        return _baseUrl;
    }

    /**
     * Creates a new branch.
     * @param body branch sent as the JSON request body.
     * @param headers object used to setup all headers needed for this request.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<Void> post(Branch body, BranchesPOSTHeader headers, String bearerToken) {
        // The body is the shared model Branch sent as JSON. The list returned by get uses the
        // separate branches.model.Branch class.
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        // Each header is added only when non-null. A null headers object throws a
        // NullPointerException.
        if (headers.getXOrganizationId()!=null) {
        	builder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId()!=null) {
        	builder.header("x-owner-id", headers.getXOwnerId());
        }
        builder.header("Authorization", "bearer "+bearerToken);
        // Entity.json marks the body as application/json, matching the JSON Accept type set above.
        Response response = builder.method("POST", Entity.json(body));
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(),response);
        } else {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

    /**
     * Get branches.
     * @param headers object used to setup all headers needed for this request.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<List<org.mule.apidesigner.resource.projects.projectId.branches.model.Branch>> get(BranchesGETHeader headers, String bearerToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        if (headers.getXOrganizationId()!=null) {
        	builder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId()!=null) {
        	builder.header("x-owner-id", headers.getXOwnerId());
        }
        builder.header("Authorization", "bearer "+bearerToken);
        Response response = builder.method("GET");
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            // The anonymous GenericType subclass keeps the List element type at runtime, so the
            // JSON array is read into branches.model.Branch items.
            return new ApiDesignerXapiResponse<List<org.mule.apidesigner.resource.projects.projectId.branches.model.Branch>>(response.readEntity(new GenericType<List<org.mule.apidesigner.resource.projects.projectId.branches.model.Branch>>(){}),response.getStringHeaders(),response);
        } else {
            // Any status outside 2xx, redirects included, becomes an exception carrying the code,
            // reason phrase, headers and response.
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

    /**
     * Returns a child resource the identifier of which matches the template.
     * @param branch identifier for an instance of the resource.
     * @return child resource for the given identifier.
     */
    public org.mule.apidesigner.resource.projects.projectId.branches.branch.Branch branch(String branch) {
        // A new child is built on each call from this URL plus the encoded branch name.
        return new org.mule.apidesigner.resource.projects.projectId.branches.branch.Branch(this.getBaseUri(), this.getClient(), branch);
    }

}
