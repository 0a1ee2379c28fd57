// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment backed by a file: path is the local file (null on a received copy until
 * MsgService.downloadAttachment fetches it), url where the file can be fetched from.
 */
public class FileAttachment implements MsgAttachment, Cloneable {

    private String path;
    private String thumbPath;
    private String url;
    private long size;
    private String displayName;
    private String extension;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /** Same fields in a new object, so a received copy can get its own paths. */
    public FileAttachment copy() {
        try {
            return (FileAttachment) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("size", size);
            json.put("name", displayName);
            json.put("ext", extension);
            if (!send) {
                json.put("path", path);
                json.put("thumbPath", thumbPath);
            }
            putExtra(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** Subclasses add their own fields to the wire form. */
    protected void putExtra(JSONObject json) throws JSONException {
    }
}
