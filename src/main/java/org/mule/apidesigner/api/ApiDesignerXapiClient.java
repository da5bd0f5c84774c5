/*
 * Entry point that builds one resource object for each top-level path (ping, status, projects,
 * exchange) from a single base URL. Each resource appends its own path segment and sends requests
 * through the JAX-RS Client it was given. The no-argument constructor and create() use a fixed
 * default base URL.
 */
package org.mule.apidesigner.api;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

public class ApiDesignerXapiClient {
    
    private String _baseUrl;
    
    public final org.mule.apidesigner.resource.ping.Ping ping;
    
    public final org.mule.apidesigner.resource.status.Status status;
    
    public final org.mule.apidesigner.resource.projects.Projects projects;
    
    public final org.mule.apidesigner.resource.exchange.Exchange exchange;
    
    /**
     * getClient() is called once per resource, so each of the four resources gets its own Client
     * instance. A subclass overriding getClient or getBaseUri changes what all four receive.
     */
    public ApiDesignerXapiClient(String baseUrl) {
        _baseUrl = baseUrl;
        ping = new org.mule.apidesigner.resource.ping.Ping(getBaseUri(), getClient());
        status = new org.mule.apidesigner.resource.status.Status(getBaseUri(), getClient());
        projects = new org.mule.apidesigner.resource.projects.Projects(getBaseUri(), getClient());
        exchange = new org.mule.apidesigner.resource.exchange.Exchange(getBaseUri(), getClient());
    }

    public ApiDesignerXapiClient() {
        this("https://anypoint.mulesoft.com/designcenter/api-designer");
    }

    protected Client getClient() {
        return ClientBuilder.newClient();
    }

    protected String getBaseUri() {
        return _baseUrl;
    }

    public static ApiDesignerXapiClient create(String baseUrl) {
        return new ApiDesignerXapiClient(baseUrl);
    }
    
    public static ApiDesignerXapiClient create() {
        return new ApiDesignerXapiClient();
    }
}
