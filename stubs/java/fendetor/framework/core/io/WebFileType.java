// Stand-in for the ERP's kinds of file that an action writes, with their file-name extension.
package fendetor.framework.core.io;

public enum WebFileType {

  Pdf("pdf");

  private final String extension;

  WebFileType(String extension) {
    this.extension = extension;
  }

  public String getExtension() {
    return this.extension;
  }
}
