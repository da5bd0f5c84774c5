/*
 * Groups the calls under the exchange path. The two-argument constructor extends the base URL and
 * hands it, with the same client, to a Dependencies child. The no-argument constructor leaves
 * dependencies null.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange;

import javax.ws.rs.client.Client;

import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.Dependencies;

public class Exchange {

	private String _baseUrl = null;
	private Client _client = null;

	public final Dependencies dependencies;

	public Exchange () {
		dependencies = null;
	}

	public Exchange (String baseUrl, Client _client) {
		this._baseUrl = baseUrl + "/exchange";
		this._client = _client;
		dependencies = new Dependencies(getBaseUri(), getClient());
	}

	protected Client getClient () {
		return _client;
	}

	private String getBaseUri () {
		return _baseUrl;
	}

}
