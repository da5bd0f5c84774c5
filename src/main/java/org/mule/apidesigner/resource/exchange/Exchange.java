/*
 * Holds the /exchange path level and builds its graphql child, which extends the same URL and
 * reuses the same Client.
 */
package org.mule.apidesigner.resource.exchange;

import javax.ws.rs.client.Client;

public class Exchange {
    
    private String _baseUrl;
    
    private Client _client;
    
    public final org.mule.apidesigner.resource.exchange.graphql.Graphql graphql;
    
    /**
     * Leaves graphql and the client null, so only the two-argument constructor yields a usable
     * instance.
     */
    public Exchange() {
        _baseUrl = null;
        _client = null;
        graphql = null;
    }

    public Exchange(String baseUrl, Client _client) {
        this._baseUrl = (baseUrl+"/exchange");
        this._client = _client;
        graphql = new org.mule.apidesigner.resource.exchange.graphql.Graphql(getBaseUri(), getClient());
    }
    
    protected Client getClient() {
        return _client;
    }

    private String getBaseUri() {
        return _baseUrl;
    }
}
