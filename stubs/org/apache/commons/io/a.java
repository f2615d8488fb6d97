// Shortened name of commons-io's FileUtils (appears: a.a(in, file) = copyInputStreamToFile),
// handing on to the served library.
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class a {
    public static void a(InputStream source, File destination) throws IOException {
        FileUtils.copyInputStreamToFile(source, destination);
    }
}
