package com.example.librarypicture;

import java.util.List;

/**
 * Receives the paths picked (and possibly cropped and compressed) by MediaPicker.
 */
public interface PictureCallback<T> {
    void onResult(List<T> list);
}
