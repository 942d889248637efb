// Stand-in for the ERP's web file: an uploaded file, or a file that an action sends back as a download.
package fendetor.framework.core.io;

import java.io.InputStream;

public class WebFile {

  private final String fileName;

  private final long length;

  private final InputStream inputStream;

  public WebFile(String fileName, long length, InputStream inputStream) {
    this.fileName = fileName;
    this.length = length;
    this.inputStream = inputStream;
  }

  public String getFileName() {
    return this.fileName;
  }

  public long getLength() {
    return this.length;
  }

  public InputStream getInputStream() {
    return this.inputStream;
  }
}
