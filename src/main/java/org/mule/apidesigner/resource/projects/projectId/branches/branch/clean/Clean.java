/*
 * Calls the clean path under a given base URL with a bodiless POST and reports success only
 * through headers, since no reply body is decoded. Construction fixes the URL and the shared
 * client. post adds optional organization and owner headers and a bearer token, and throws
 * ApiDesignerXapiException on any non-2xx status. Otherwise it returns a response holding null
 * data, the string headers and the raw Response.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.clean;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.clean.model.CleanPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Clean {

	private String _baseUrl = null;
	private Client _client = null;

	public Clean () {

	}

	public Clean (String baseUrl, Client _client) {
		this._baseUrl = baseUrl + "/clean";
		this._client = _client;
	}

	protected Client getClient () {
		return _client;
	}

	private String getBaseUri () {
		return _baseUrl;
	}

	public ApiDesignerXapiResponse<Void> post (CleanPOSTHeader headers, String authorizationToken) {
		final WebTarget target = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
		if (headers.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
		}
		if (headers.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", headers.getXOwnerId());
		}
		invocationBuilder.header("Authorization","bearer " + authorizationToken);
		final Response response = invocationBuilder.method("POST",(Entity) null);
		if (!response.getStatusInfo().getFamily().equals(Response.Status.Family.SUCCESSFUL)) {
			Response.StatusType statusInfo = response.getStatusInfo();
			throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
		} else {
			// Data is null even if the server sent a body, because the body is left unread in the
			// raw Response for callers who need it.
			return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(), response);
		}
	}

}
