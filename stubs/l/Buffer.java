// Stand-in for okio's Buffer under the shortened name l.Buffer (G = outputStream, z =
// readByteString), handing on to the real okio Buffer.
package l;

import java.io.OutputStream;

import okio.ByteString;

public class Buffer {
  private final okio.Buffer mBuffer = new okio.Buffer();

  public OutputStream G() {
    return mBuffer.outputStream();
  }

  public ByteString z() {
    return mBuffer.readByteString();
  }
}
