package com.live.module_message.utils;

import java.util.List;

/**
 * Result of showUploadDialog: the picked paths and whether they are a video (true) or pictures.
 */
public interface PermissionCallback {
    void onResult(List<String> path, boolean video);
}
