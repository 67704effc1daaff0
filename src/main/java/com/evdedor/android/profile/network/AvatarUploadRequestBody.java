/*
 * Builds the upload payload for an avatar: the constructor hands the assignment id and file to the
 * shared file-upload body, and createUploadObject wraps the file's name and a fixed image string
 * in an Avatar object.
 */
package com.evdedor.android.profile.network;

import com.evdedor.android.core.network.FileUploadRequestBody;
import com.evdedor.android.profile.model.Avatar;

import java.io.File;

public class AvatarUploadRequestBody extends FileUploadRequestBody {

    public AvatarUploadRequestBody(Long assignmentId, File file) {
        super(assignmentId, null, null, file);
    }

    @Override protected void createUploadObject() {
        objectToUpload = Avatar.builder()
            .filename(file.getName())
            .image("XXX-TOKEN-XXX")
            .build();
    }
}
