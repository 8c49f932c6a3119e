// Stand-in for the host's InputStreamConsumer: reads a stream and answers a result.
package com.atlassian.jira.util.io;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamConsumer<T> {
    T withInputStream(InputStream is) throws IOException;
}
