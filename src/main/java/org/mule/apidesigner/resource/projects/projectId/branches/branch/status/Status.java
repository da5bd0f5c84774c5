/*
 * Queries a branch's status endpoint with an authenticated GET and reports whether it succeeded.
 * The URL is fixed at construction as the base plus "/status", and the JAX-RS client is kept for
 * every call. Each get copies the optional organization and owner headers, adds a bearer token,
 * and throws ApiDesignerXapiException for any non-2xx status.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.status;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.status.model.StatusGETHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Status{

	private String _baseUrl = null;
	private Client _client = null;

	public Status() { }

	public Status(String baseUrl, Client client) {
		// For example, a base of ".../branches/main" targets ".../branches/main/status".
		_baseUrl = baseUrl + "/status";
		_client = client;
	}

	protected Client getClient() {
		return _client;
	}

	private String getBaseUri() {
		return _baseUrl;
	}



	public ApiDesignerXapiResponse<Void> get(StatusGETHeader statusHeader, String authorizationOAuthToken) {

		WebTarget webTarget = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = webTarget.request(MediaType.APPLICATION_JSON_TYPE);
		// A null id leaves that header out, but statusHeader itself must not be null.
		if (statusHeader.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", statusHeader.getXOrganizationId());
		}
		if (statusHeader.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", statusHeader.getXOwnerId());
		}
		invocationBuilder.header("Authorization", "bearer " + authorizationOAuthToken);
		// The GET is sent without an entity.
		Response httpResponse = invocationBuilder.method("GET");
		if (httpResponse.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL)
		{
			Response.StatusType status = httpResponse.getStatusInfo();
			throw new ApiDesignerXapiException(status.getStatusCode(), status.getReasonPhrase(), httpResponse.getStringHeaders(), httpResponse);
		}

		// The body is not parsed here, so the result's value is always null; any status data has
		// to be read from the raw response passed into the result.
		return new ApiDesignerXapiResponse<Void>(null, httpResponse.getStringHeaders(), httpResponse);
	}

}
