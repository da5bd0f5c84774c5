package org.mule.apidesigner.resource.projects.projectId.api;

import javax.ws.rs.client.Client;

import org.mule.apidesigner.resource.projects.projectId.api.name.Name;

/**
 * Groups the api names of a project under "/api". It sends no requests itself.
 */
public class Api {

    private String _baseUrl;

    private Client _client;

    /**
     * Leaves both fields null, so name() on such an instance builds on a null URL and client.
     */
    public Api(){
        _baseUrl = null;
        _client = null;
    }

    public Api(String baseUriParent,Client client){
        // Appends "/api" to the parent URL, so a parent "X" gives "X/api"; the parent is expected
        // without a trailing slash.
        this._baseUrl=baseUriParent+ "/api";
        this._client=client;
    }
    protected Client getClient(){
        return _client;
    }
    private String getBaseUri(){
        return _baseUrl;
    }

    /**
     * Returns a child resource the identifier of which matches the template.
     * @param name identifier for an instance of the resource.
     * @return child resource for the given identifier.
     */
    public Name name(String name) {
        // The same client is passed down, so requests made under the name go through it.
        return new Name(this.getBaseUri(), this.getClient(), name);
    }

}
