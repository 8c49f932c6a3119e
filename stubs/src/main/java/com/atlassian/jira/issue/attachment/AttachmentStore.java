// Stand-in for the host's AttachmentStore: attachment files by key, in a temporary directory.
package com.atlassian.jira.issue.attachment;

import com.atlassian.jira.util.io.InputStreamConsumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class AttachmentStore {
    private final Path directory;

    public AttachmentStore() {
        try {
            // Files go to a new temporary directory per instance, not to the attachment directory
            // under the Jira home.
            directory = Files.createTempDirectory("attachments");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void putAttachment(String key, File file) {
        try {
            Files.copy(file.toPath(), directory.resolve(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> T getAttachmentData(String key, InputStreamConsumer<T> consumer) {
        try (InputStream in = Files.newInputStream(directory.resolve(key))) {
            return consumer.withInputStream(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void deleteAttachment(String key) {
        directory.resolve(key).toFile().delete();
    }
}
