/*
 * Mutable holder for the optional query parameters of Projects.get. Every field starts null, and
 * Projects.get adds only the non-null ones to the URL.
 */
package org.mule.apidesigner.resource.projects.model;

public class ProjectsGETQueryParam {
    
    private String _searchTerm;
    
    /**
     * A boxed Integer, so that absent (null) differs from 0, which is still sent.
     */
    private Integer _pageIndex;
    
    /**
     * Sent as one string value; this class does no splitting or validation of its contents.
     */
    private String _validProjectTypes;
    
    private String _orderBy;
    
    private Integer _pageSize;
    
    /**
    <br>
    (optional)

    @param searchTerm
    */
    public ProjectsGETQueryParam withSearchTerm(String searchTerm) {
        _searchTerm = searchTerm;
        // Returns this so that calls chain. For example, new
        // ProjectsGETQueryParam().withSearchTerm("api").withPageSize(10) yields
        // searchTerm=api&pageSize=10.
        return this;
    }

    /**
     * Writes the same field as withSearchTerm but returns nothing, so it cannot be chained.
     */
    public void setSearchTerm(String searchTerm) {
        this._searchTerm = searchTerm;
    }

    public String getSearchTerm() {
        return _searchTerm;
    }
    
    /**
    <br>
    (optional)

    @param pageIndex
    */
    public ProjectsGETQueryParam withPageIndex(Integer pageIndex) {
        _pageIndex = pageIndex;
        return this;
    }

    public void setPageIndex(Integer pageIndex) {
        this._pageIndex = pageIndex;
    }

    public Integer getPageIndex() {
        return _pageIndex;
    }
    
    /**
    <br>
    (optional)

    @param validProjectTypes
    */
    public ProjectsGETQueryParam withValidProjectTypes(String validProjectTypes) {
        _validProjectTypes = validProjectTypes;
        return this;
    }

    public void setValidProjectTypes(String validProjectTypes) {
        this._validProjectTypes = validProjectTypes;
    }

    public String getValidProjectTypes() {
        return _validProjectTypes;
    }
    
    /**
    <br>
    (optional)

    @param orderBy
    */
    public ProjectsGETQueryParam withOrderBy(String orderBy) {
        _orderBy = orderBy;
        return this;
    }

    public void setOrderBy(String orderBy) {
        this._orderBy = orderBy;
    }

    public String getOrderBy() {
        return _orderBy;
    }
    
    /**
    <br>
    (optional)

    @param pageSize
    */
    public ProjectsGETQueryParam withPageSize(Integer pageSize) {
        _pageSize = pageSize;
        return this;
    }

    public void setPageSize(Integer pageSize) {
        this._pageSize = pageSize;
    }

    public Integer getPageSize() {
        return _pageSize;
    }
}
