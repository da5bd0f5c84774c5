/*
 * Groups the two publish sub-resources under the base URL plus "/publish". Each gets the extended
 * URL and the same Client, so its own path segment is added after "/publish".
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.publish;

import javax.ws.rs.client.Client;

/**
 * Publish Resource
 *
 */
public class Publish {

    private String _baseUrl;
    private Client _client;

    public final org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.platform.Platform platform;
    
    public final org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.Exchange exchange;
    

    public Publish(){
        _baseUrl = null;
        _client = null;

        
        // The fields are final, so the no-argument constructor must still assign them. It sets
        // them to null, which leaves no usable sub-resources.
        platform = null;
        
        exchange = null;
        
    }

    public Publish(final String baseUrl, final Client client){
        _baseUrl = baseUrl + "/publish";
        _client = client;

        
        // For a base of ".../branches/main" this gives ".../branches/main/publish/platform".
        platform = new org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.platform.Platform(getBaseUri(), client);
    
        exchange = new org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.exchange.Exchange(getBaseUri(), client);
    
    }

    protected Client getClient(){
        return _client;
    }

    private String getBaseUri(){
        return _baseUrl;
    }

}
