/*
 * Sends an authenticated POST with no body to a branch's releaseLock endpoint and reports whether
 * it succeeded. The constructor fixes the URL by appending "/releaseLock" to the base URL and
 * keeps the JAX-RS client for every call. Each post copies the optional organization and owner ids
 * from the header object, adds a bearer token, and turns any non-2xx reply into an
 * ApiDesignerXapiException.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.releaseLock;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.releaseLock.model.ReleaseLockPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class ReleaseLock{

	private String _baseUrl = null;
	private Client _client = null;

	/**
	 * This constructor leaves the URL and client null, so post would throw a NullPointerException
	 * at _client.target; use the two-argument form before calling post.
	 */
	public ReleaseLock() { }

	public ReleaseLock(String baseUrl, Client client) {
		// For example, a base of ".../branches/main" becomes ".../branches/main/releaseLock".
		_baseUrl = baseUrl + "/releaseLock";
		_client = client;
	}

	protected Client getClient() {
		return _client;
	}

	private String getBaseUri() {
		return _baseUrl;
	}



	public ApiDesignerXapiResponse<Void> post(ReleaseLockPOSTHeader releaseLockHeader, String authorizationOAuthToken) {

		WebTarget webTarget = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = webTarget.request(MediaType.APPLICATION_JSON_TYPE);
		// A null id leaves that header out rather than sending an empty value, but
		// releaseLockHeader itself must not be null.
		if (releaseLockHeader.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", releaseLockHeader.getXOrganizationId());
		}
		if (releaseLockHeader.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", releaseLockHeader.getXOwnerId());
		}
		invocationBuilder.header("Authorization", "bearer " + authorizationOAuthToken);
		// The null entity makes this a POST without a request body.
		Response httpResponse = invocationBuilder.method("POST", (Entity<?>) null);
		if (httpResponse.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL)
		{
			Response.StatusType status = httpResponse.getStatusInfo();
			// Any status outside 200-299, such as 409, is thrown with its code, reason, headers
			// and raw response for the caller to inspect.
			throw new ApiDesignerXapiException(status.getStatusCode(), status.getReasonPhrase(), httpResponse.getStringHeaders(), httpResponse);
		}

		return new ApiDesignerXapiResponse<Void>(null, httpResponse.getStringHeaders(), httpResponse);
	}

}
