package org.mule.apidesigner.model;

/**
 * One file to save: its path and its whole content.
 */
public class FileContent {

    /**
     * Path within the branch with folders joined by "/", as in "types/library.raml".
     */
    private String _path;

    private String _content;

    public FileContent() {
    }

    public void setPath(String path) {
        this._path = path;
    }

    public String getPath() {
        return _path;
    }

    public void setContent(String content) {
        this._content = content;
    }

    public String getContent() {
        return _content;
    }
}
