package org.mule.apidesigner.model;

/**
 * Body of a move request; path is the file's new path.
 */
public class FilePath {

    /**
     * New path within the same branch; after the move the old path answers 404.
     */
    private String _path;

    public FilePath() {
    }

    public void setPath(String path) {
        this._path = path;
    }

    public String getPath() {
        return _path;
    }
}
