package org.mule.apidesigner.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One file or folder of a branch, as listed by the server.
 * Unknown fields in a response are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class File {

    private String _path;

    /**
     * In the answers the tests check, this is "FILE" or "FOLDER", and a folder such as "dir" is
     * listed as its own entry.
     */
    private String _type;

    public File() {
    }

    public void setPath(String path) {
        this._path = path;
    }

    public String getPath() {
        return _path;
    }

    public void setType(String type) {
        this._type = type;
    }

    public String getType() {
        return _type;
    }
}
